/*
 * Handles an Integer-keyed child procedure entry: a new entry starts as an empty form,
 * FichaProcedimentosChildFormValidator checks it, and a replacement form keeps the attendance code
 * of the form being edited.
 */
package br.gov.bradebex.esus.cds.common.api.user.procedimentos.child;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaprocedimentoschildform.FichaProcedimentosChildFormValidator;

public class FichaProcedimentosChildDetailManager extends ErpBaseDetailManagerImpl<FichaProcedimentosChildForm, Integer> {

    @Override
    public FichaProcedimentosChildForm createNewForm() {
        return new FichaProcedimentosChildForm();
    }

    @Override
    protected FormValidator<FichaProcedimentosChildForm> getValidator() {
        return FichaProcedimentosChildFormValidator.newInstance();
    }

    @Override
    protected void updateNewFormFields(final FichaProcedimentosChildForm newForm) {
        // Without this copy, the replacement would lose the key that ties it to the existing
        // entry.
        newForm.setCodigoAtendimento(form.getCodigoAtendimento());
    }

}
