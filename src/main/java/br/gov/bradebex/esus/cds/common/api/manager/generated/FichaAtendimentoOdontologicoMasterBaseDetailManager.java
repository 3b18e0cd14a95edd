/*
 * Abstract base detail manager for FichaAtendimentoOdontologicoMasterForm records keyed by Long,
 * built on ErpBaseDetailManagerImpl. It supplies the form's validator, a blank-form factory and a
 * change test based on equality. It declares no fields, so all state, including the form currently
 * held, lives in the superclass.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicomasterform.FichaAtendimentoOdontologicoMasterFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaAtendimentoOdontologicoMasterBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoOdontologicoMasterForm, Long>{

    public FichaAtendimentoOdontologicoMasterBaseDetailManager(){
        super();
    }

    public FichaAtendimentoOdontologicoMasterBaseDetailManager(ErpBaseDetailService<FichaAtendimentoOdontologicoMasterForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaAtendimentoOdontologicoMasterForm> getValidator() {
        // Each call goes through the validator class's newInstance factory. The method is
        // protected, so a concrete subclass may return a different validator.
        return FichaAtendimentoOdontologicoMasterFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaAtendimentoOdontologicoMasterForm newForm) {
        // A change is any difference CompareUtils finds between the superclass's current form,
        // read through getForm, and the candidate newForm.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaAtendimentoOdontologicoMasterForm createNewForm() {
        return new FichaAtendimentoOdontologicoMasterForm();
    }
}
