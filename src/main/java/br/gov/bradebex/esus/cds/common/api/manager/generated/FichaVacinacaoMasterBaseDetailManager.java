package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaomasterform.FichaVacinacaoMasterFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaVacinacaoMasterBaseDetailManager extends ErpBaseDetailManagerImpl<FichaVacinacaoMasterForm, Long>{

    public FichaVacinacaoMasterBaseDetailManager(){
        super();
    }

    public FichaVacinacaoMasterBaseDetailManager(ErpBaseDetailService<FichaVacinacaoMasterForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaVacinacaoMasterForm> getValidator() {
        // The validator comes from its newInstance factory on each call and is not cached here.
        return FichaVacinacaoMasterFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaVacinacaoMasterForm newForm) {
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaVacinacaoMasterForm createNewForm() {
        // Each call gives a new form instance with its constructor defaults.
        return new FichaVacinacaoMasterForm();
    }

}
