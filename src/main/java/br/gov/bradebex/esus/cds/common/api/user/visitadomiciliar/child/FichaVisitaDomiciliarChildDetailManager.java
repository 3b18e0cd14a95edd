/*
 * Detail manager for a home-visit child row: new forms start empty and are checked by the
 * child-form validator. A follow-up form inherits only the current form's codigoAtendimento, so
 * rows created one after another share that code.
 */
package br.gov.bradebex.esus.cds.common.api.user.visitadomiciliar.child;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavisitadomiciliarchildform.FichaVisitaDomiciliarChildFormValidator;

public class FichaVisitaDomiciliarChildDetailManager
		extends ErpBaseDetailManagerImpl<FichaVisitaDomiciliarChildForm, Integer> {

	@Override
	public FichaVisitaDomiciliarChildForm createNewForm() {

		return new FichaVisitaDomiciliarChildForm();

	}

	protected FormValidator<FichaVisitaDomiciliarChildForm> getValidator() {

		return FichaVisitaDomiciliarChildFormValidator.newInstance();

	}

	@Override
	protected void updateNewFormFields(FichaVisitaDomiciliarChildForm newForm) {

		newForm.setCodigoAtendimento(form.getCodigoAtendimento());

	}

}
