/*
 * Abstract detail manager for FichaAtendimentoIndividualChildForm records, keyed by Integer rather
 * than Long. It adds change detection against the form it holds, blank-form creation and a form
 * validator to ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualchildform.FichaAtendimentoIndividualChildFormValidator;

public abstract class FichaAtendimentoIndividualChildBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoIndividualChildForm, Integer> {

    public FichaAtendimentoIndividualChildBaseDetailManager() {
    }

    /**
     * The service passed in must use the same Integer key type.
     */
    public FichaAtendimentoIndividualChildBaseDetailManager(
            ErpBaseDetailService<FichaAtendimentoIndividualChildForm, Integer> fichaAtendimentoIndividualChildService) {
        super(fichaAtendimentoIndividualChildService);
    }

    @Override
    public boolean hasChanges(FichaAtendimentoIndividualChildForm newForm) {
        // Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
        // false when they match.
        return !CompareUtils.isEqual(this.getForm(), newForm);
    }

    @Override
    public FichaAtendimentoIndividualChildForm createNewForm() {
        return new FichaAtendimentoIndividualChildForm();
    }

    protected FormValidator<FichaAtendimentoIndividualChildForm> getValidator() {
        // The validator is obtained from newInstance on each call.
        return FichaAtendimentoIndividualChildFormValidator.newInstance();
    }

}
