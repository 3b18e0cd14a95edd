/*
 * Abstract detail manager for FichaAtendimentoDomiciliarMasterForm records with Long ids, unlike
 * the child form's Integer ids. It adds change detection against the form it holds, blank-form
 * creation and a form validator to ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarmasterform.FichaAtendimentoDomiciliarMasterFormValidator;

public abstract class FichaAtendimentoDomiciliarMasterBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoDomiciliarMasterForm, Long> {

    public FichaAtendimentoDomiciliarMasterBaseDetailManager() {
    }

    public FichaAtendimentoDomiciliarMasterBaseDetailManager(ErpBaseDetailService<FichaAtendimentoDomiciliarMasterForm, Long> fichaatendimentodomiciliarmasterService) {
        super(fichaatendimentodomiciliarmasterService);
    }

    @Override
    public boolean hasChanges(FichaAtendimentoDomiciliarMasterForm newForm) {
        // Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
        // false when they match.
        return !CompareUtils.isEqual(this.getForm(), newForm);
    }

    @Override
    public FichaAtendimentoDomiciliarMasterForm createNewForm() {
        return new FichaAtendimentoDomiciliarMasterForm();
    }

    protected FormValidator<FichaAtendimentoDomiciliarMasterForm> getValidator() {
        // The validator is obtained from newInstance on each call.
        return FichaAtendimentoDomiciliarMasterFormValidator.newInstance();
    }

}
