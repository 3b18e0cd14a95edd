package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaavaliacaoelegibilidadeform.FichaAvaliacaoElegibilidadeFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaAvaliacaoElegibilidadeBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAvaliacaoElegibilidadeForm, Long>{

    public FichaAvaliacaoElegibilidadeBaseDetailManager(){
        super();
    }

    /**
     * The service is only forwarded to the superclass; this class stores nothing itself.
     */
    public FichaAvaliacaoElegibilidadeBaseDetailManager(ErpBaseDetailService<FichaAvaliacaoElegibilidadeForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaAvaliacaoElegibilidadeForm> getValidator() {
        return FichaAvaliacaoElegibilidadeFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaAvaliacaoElegibilidadeForm newForm) {
        // True whenever CompareUtils reports that the held form and newForm are not equal.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaAvaliacaoElegibilidadeForm createNewForm() {
        return new FichaAvaliacaoElegibilidadeForm();
    }

}
