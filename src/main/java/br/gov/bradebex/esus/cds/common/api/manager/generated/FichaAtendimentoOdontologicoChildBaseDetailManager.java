/*
 * Abstract detail manager for FichaAtendimentoOdontologicoChildForm records, keyed by Integer
 * rather than Long. It adds change detection against the form it holds, blank-form creation and a
 * form validator to ErpBaseDetailManagerImpl.
 */
package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicochildform.FichaAtendimentoOdontologicoChildFormValidator;

public abstract class FichaAtendimentoOdontologicoChildBaseDetailManager
		extends ErpBaseDetailManagerImpl<FichaAtendimentoOdontologicoChildForm, Integer> {

	public FichaAtendimentoOdontologicoChildBaseDetailManager() {
	}

	/**
	 * The service passed in must use the same Integer key type.
	 */
	public FichaAtendimentoOdontologicoChildBaseDetailManager(
			ErpBaseDetailService<FichaAtendimentoOdontologicoChildForm, Integer> atendimentoodontologicochildService) {
		super(atendimentoodontologicochildService);
	}

	@Override
	public boolean hasChanges(FichaAtendimentoOdontologicoChildForm newForm) {
		// Returns true when CompareUtils.isEqual finds that the held form and newForm differ, and
		// false when they match.
		return !CompareUtils.isEqual(this.getForm(), newForm);
	}

	@Override
	public FichaAtendimentoOdontologicoChildForm createNewForm() {
		return new FichaAtendimentoOdontologicoChildForm();
	}

	protected FormValidator<FichaAtendimentoOdontologicoChildForm> getValidator() {
		// The validator is obtained from newInstance on each call.
		return FichaAtendimentoOdontologicoChildFormValidator.newInstance();
	}

}
