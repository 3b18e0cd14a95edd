package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarmasterform.FichaVisitaDomiciliarMasterFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaVisitaDomiciliarMasterBaseDetailManager extends ErpBaseDetailManagerImpl<FichaVisitaDomiciliarMasterForm, Long>{

    public FichaVisitaDomiciliarMasterBaseDetailManager(){
        super();
    }

    public FichaVisitaDomiciliarMasterBaseDetailManager(ErpBaseDetailService<FichaVisitaDomiciliarMasterForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaVisitaDomiciliarMasterForm> getValidator() {
        // Each call obtains the validator through newInstance. Being protected, this can be
        // overridden by a subclass.
        return FichaVisitaDomiciliarMasterFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaVisitaDomiciliarMasterForm newForm) {
        // True whenever CompareUtils reports that the held form and newForm differ.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaVisitaDomiciliarMasterForm createNewForm() {
        return new FichaVisitaDomiciliarMasterForm();
    }
}
