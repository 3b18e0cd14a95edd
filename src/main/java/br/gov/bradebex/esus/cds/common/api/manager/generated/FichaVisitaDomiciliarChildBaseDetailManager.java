package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarchildform.FichaVisitaDomiciliarChildFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaVisitaDomiciliarChildBaseDetailManager extends ErpBaseDetailManagerImpl<FichaVisitaDomiciliarChildForm, Integer>{

    public FichaVisitaDomiciliarChildBaseDetailManager(){
        super();
    }

    public FichaVisitaDomiciliarChildBaseDetailManager(ErpBaseDetailService<FichaVisitaDomiciliarChildForm, Integer> detailService){
        // The service is forwarded unchanged; its key type must be Integer.
        super(detailService);
    }

    protected FormValidator<FichaVisitaDomiciliarChildForm> getValidator() {
        return FichaVisitaDomiciliarChildFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaVisitaDomiciliarChildForm newForm) {
        // The answer is the negation of CompareUtils.isEqual on getForm() and newForm, so any
        // reported difference means changed.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaVisitaDomiciliarChildForm createNewForm() {
        return new FichaVisitaDomiciliarChildForm();
    }
}
