/*
 * Handles an Integer-keyed child vaccination entry: a new entry starts as an empty form,
 * FichaVacinacaoChildFormValidator checks it, and a replacement form inherits the attendance code
 * of the form being edited.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichavacinacaochild;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichavacinacaochildform.FichaVacinacaoChildFormValidator;

public class FichaVacinacaoChildDetailManager extends ErpBaseDetailManagerImpl<FichaVacinacaoChildForm, Integer> {

    @Override
    public FichaVacinacaoChildForm createNewForm() {
        return new FichaVacinacaoChildForm();
    }

    @Override
    protected FormValidator<FichaVacinacaoChildForm> getValidator() {
        return FichaVacinacaoChildFormValidator.newInstance();
    }

    @Override
    protected void updateNewFormFields(final FichaVacinacaoChildForm newForm) {
        // Keeps the attendance key, so the replacement still refers to the same entry.
        newForm.setCodigoAtendimento(form.getCodigoAtendimento());
    }

}
