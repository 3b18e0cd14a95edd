/*
 * Abstract detail manager for FichaAtendimentoIndividualMasterForm records with Long ids, unlike
 * the child form's Integer ids. It adds change detection against the form it holds, blank-form
 * creation and a form validator to ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualmasterform.FichaAtendimentoIndividualMasterFormValidator;

public abstract class FichaAtendimentoIndividualMasterBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoIndividualMasterForm, Long> {

    public FichaAtendimentoIndividualMasterBaseDetailManager() {
    }

    public FichaAtendimentoIndividualMasterBaseDetailManager(
            ErpBaseDetailService<FichaAtendimentoIndividualMasterForm, Long> fichaAtendimentoIndividualMasterService) {
        super(fichaAtendimentoIndividualMasterService);
    }

    @Override
    public boolean hasChanges(FichaAtendimentoIndividualMasterForm newForm) {
        // Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
        // false when they match.
        return !CompareUtils.isEqual(this.getForm(), newForm);
    }

    @Override
    public FichaAtendimentoIndividualMasterForm createNewForm() {
        return new FichaAtendimentoIndividualMasterForm();
    }

    protected FormValidator<FichaAtendimentoIndividualMasterForm> getValidator() {
        // The validator is obtained from newInstance on each call.
        return FichaAtendimentoIndividualMasterFormValidator.newInstance();
    }

}
