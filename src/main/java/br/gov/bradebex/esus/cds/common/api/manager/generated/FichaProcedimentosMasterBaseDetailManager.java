package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentosmasterform.FichaProcedimentosMasterFormValidator;

/*
 * Detail Manager Base generated.
 *
 * DO NOT MODIFY!
 */

public abstract class FichaProcedimentosMasterBaseDetailManager extends ErpBaseDetailManagerImpl<FichaProcedimentosMasterForm, Long>{

    public FichaProcedimentosMasterBaseDetailManager(){
        super();
    }

    public FichaProcedimentosMasterBaseDetailManager(ErpBaseDetailService<FichaProcedimentosMasterForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaProcedimentosMasterForm> getValidator() {
        // Each call obtains a validator through its newInstance factory. Subclasses may override
        // this protected method.
        return FichaProcedimentosMasterFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaProcedimentosMasterForm newForm) {
        // Any inequality reported by CompareUtils between getForm() and newForm counts as a
        // change.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaProcedimentosMasterForm createNewForm() {
        return new FichaProcedimentosMasterForm();
    }
}
