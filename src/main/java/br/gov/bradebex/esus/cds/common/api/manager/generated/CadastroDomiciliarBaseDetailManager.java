/*
 * Abstract detail manager for CadastroDomiciliarForm records with Long ids. It adds change
 * detection against the form it holds, blank-form creation and a form validator to
 * ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.cadastrodomiciliarform.CadastroDomiciliarFormValidator;

public abstract class CadastroDomiciliarBaseDetailManager extends ErpBaseDetailManagerImpl<CadastroDomiciliarForm, Long> {

	public CadastroDomiciliarBaseDetailManager() {
	}

	public CadastroDomiciliarBaseDetailManager(ErpBaseDetailService<CadastroDomiciliarForm, Long> cadastrodomiciliarService) {
		super(cadastrodomiciliarService);
	}

	@Override
	public boolean hasChanges(CadastroDomiciliarForm newForm) {
		// Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
		// false when they match.
		return !CompareUtils.isEqual(this.getForm(), newForm);
	}

	@Override
	public CadastroDomiciliarForm createNewForm() {
		return new CadastroDomiciliarForm();
	}

	protected FormValidator<CadastroDomiciliarForm> getValidator() {
		// The validator is obtained from newInstance on each call.
		return CadastroDomiciliarFormValidator.newInstance();
	}

}
