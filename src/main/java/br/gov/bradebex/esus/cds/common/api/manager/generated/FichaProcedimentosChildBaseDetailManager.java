package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentoschildform.FichaProcedimentosChildFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaProcedimentosChildBaseDetailManager extends ErpBaseDetailManagerImpl<FichaProcedimentosChildForm, Integer>{

    public FichaProcedimentosChildBaseDetailManager(){
        super();
    }

    /**
     * The service's key type must also be Integer to match this manager's generic key.
     */
    public FichaProcedimentosChildBaseDetailManager(ErpBaseDetailService<FichaProcedimentosChildForm, Integer> detailService){
        super(detailService);
    }

    protected FormValidator<FichaProcedimentosChildForm> getValidator() {
        return FichaProcedimentosChildFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaProcedimentosChildForm newForm) {
        // The result is true exactly when CompareUtils does not consider the held form and newForm
        // equal.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaProcedimentosChildForm createNewForm() {
        return new FichaProcedimentosChildForm();
    }
}
