/*
 * Abstract detail manager for CadastroIndividualForm records with Long ids. It adds change
 * detection against the form it holds, blank-form creation and a form validator to
 * ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.cadastroindividualform.CadastroIndividualFormValidator;

public abstract class CadastroIndividualBaseDetailManager extends ErpBaseDetailManagerImpl<CadastroIndividualForm, Long> {

	public CadastroIndividualBaseDetailManager() {
	}

	public CadastroIndividualBaseDetailManager(ErpBaseDetailService<CadastroIndividualForm, Long> cadastroindividualService) {
		super(cadastroindividualService);
	}

	@Override
	public boolean hasChanges(CadastroIndividualForm newForm) {
		// Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
		// false when they match.
		return !CompareUtils.isEqual(this.getForm(), newForm);
	}

	@Override
	public CadastroIndividualForm createNewForm() {
		return new CadastroIndividualForm();
	}

	protected FormValidator<CadastroIndividualForm> getValidator() {
		// The validator is obtained from newInstance on each call.
		return CadastroIndividualFormValidator.newInstance();
	}

}
