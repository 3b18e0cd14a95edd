/*
 * Manages the detail form for a FichaAtendimentoIndividualChildForm keyed by Integer. It supplies
 * blank forms, carries codigoAtendimento from the current form into each new one, and builds
 * validators that receive the cache injected through setValidatorCache.
 */
package br.gov.bradebex.esus.cds.common.api.user.atendimentoindividual.child;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentoindividualchildform.FichaAtendimentoIndividualChildFormValidator;

public class FichaAtendimentoIndividualChildDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoIndividualChildForm, Integer> {

    /**
     * Handed to every validator built by getValidator, and null until setValidatorCache is called.
     */
    private CdsTransportDbValidatorHashHelper validatorCache;
    
	@Override
	public FichaAtendimentoIndividualChildForm createNewForm() {
		return new FichaAtendimentoIndividualChildForm();
	}

    @Override
    protected void updateNewFormFields(FichaAtendimentoIndividualChildForm newForm) {
        // Keeps the new form on the same codigoAtendimento as the form currently shown.
        newForm.setCodigoAtendimento(this.form.getCodigoAtendimento());
    }
    protected FormValidator<FichaAtendimentoIndividualChildForm> getValidator() {
        // A fresh validator is created on each call, so the cache is the only thing shared between
        // them.
        FichaAtendimentoIndividualChildFormValidator validator = FichaAtendimentoIndividualChildFormValidator.newInstance();
        validator.setCache(validatorCache);
        return validator;
    }

    public void setValidatorCache(final CdsTransportDbValidatorHashHelper validatorCache) {
        this.validatorCache = validatorCache;
    }
	
}
