/*
 * Abstract detail manager for FichaAtendimentoDomiciliarChildForm records, keyed by Integer rather
 * than Long. It adds change detection against the form it holds, blank-form creation and a form
 * validator to ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarchildform.FichaAtendimentoDomiciliarChildFormValidator;

public abstract class FichaAtendimentoDomiciliarChildBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoDomiciliarChildForm, Integer> {

    public FichaAtendimentoDomiciliarChildBaseDetailManager() {
    }

    /**
     * The service passed in must use the same Integer key type.
     */
    public FichaAtendimentoDomiciliarChildBaseDetailManager(ErpBaseDetailService<FichaAtendimentoDomiciliarChildForm, Integer> fichaatendimentodomiciliarchildService) {
        super(fichaatendimentodomiciliarchildService);
    }

    @Override
    public boolean hasChanges(FichaAtendimentoDomiciliarChildForm newForm) {
        // Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
        // false when they match.
        return !CompareUtils.isEqual(this.getForm(), newForm);
    }

    @Override
    public FichaAtendimentoDomiciliarChildForm createNewForm() {
        return new FichaAtendimentoDomiciliarChildForm();
    }

    protected FormValidator<FichaAtendimentoDomiciliarChildForm> getValidator() {
        // The validator is obtained from newInstance on each call.
        return FichaAtendimentoDomiciliarChildFormValidator.newInstance();
    }

}
