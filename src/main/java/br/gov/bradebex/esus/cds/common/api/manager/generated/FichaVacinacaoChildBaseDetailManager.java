package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaochildform.FichaVacinacaoChildFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaVacinacaoChildBaseDetailManager extends ErpBaseDetailManagerImpl<FichaVacinacaoChildForm, Integer>{

    public FichaVacinacaoChildBaseDetailManager(){
        super();
    }

    public FichaVacinacaoChildBaseDetailManager(ErpBaseDetailService<FichaVacinacaoChildForm, Integer> detailService){
        // The service's key type must be Integer to match this manager.
        super(detailService);
    }

    protected FormValidator<FichaVacinacaoChildForm> getValidator() {
        return FichaVacinacaoChildFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaVacinacaoChildForm newForm) {
        // True when CompareUtils finds the form held by the superclass and newForm unequal.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaVacinacaoChildForm createNewForm() {
        return new FichaVacinacaoChildForm();
    }
}
