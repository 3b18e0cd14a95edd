/*
 * Manages the detail form for a FichaAtendimentoOdontologicoChildForm keyed by Integer. It gives
 * new forms the current codigoAtendimento and validates with an injected validator.
 */
package br.gov.bradebex.esus.cds.common.api.user.atendimentoodontologico.child;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoodontologicochildform.FichaAtendimentoOdontologicoChildFormValidator;

public class FichaAtendimentoOdontologicoChildDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoOdontologicoChildForm, Integer> {

    /**
     * Returned as is by getValidator, so one instance serves every call. It is null until
     * setFormValidator runs.
     */
    private FichaAtendimentoOdontologicoChildFormValidator formValidator;

    @Override
    public FichaAtendimentoOdontologicoChildForm createNewForm() {
        return new FichaAtendimentoOdontologicoChildForm();
    }

    @Override
    protected void updateNewFormFields(FichaAtendimentoOdontologicoChildForm newForm) {
        // A new child form inherits codigoAtendimento from the form being shown.
        newForm.setCodigoAtendimento(this.form.getCodigoAtendimento());
    }

    protected FormValidator<FichaAtendimentoOdontologicoChildForm> getValidator() {
        return formValidator;
    }

    public void setFormValidator(final FichaAtendimentoOdontologicoChildFormValidator formValidator) {
        this.formValidator = formValidator;
    }
}
