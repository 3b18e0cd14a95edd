/*
 * Manages the home-care child form. New forms start empty, and updateNewFormFields copies only
 * codigoAtendimento from the held form. Each validator that getValidator builds gets the cache set
 * through setValidatorCache.
 */
package br.gov.bradebex.esus.cds.common.api.user.fichaatendimentodomiciliarchild;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatendimentodomiciliarchildform.FichaAtendimentoDomiciliarChildFormValidator;

public class FichaAtendimentoDomiciliarChildDetailManager extends ErpBaseDetailManagerImpl<FichaAtendimentoDomiciliarChildForm, Integer> {

    /**
     * Helper passed to each validator; stays null until setValidatorCache is called, and
     * validators built before then receive null.
     */
    private CdsTransportDbValidatorHashHelper validatorCache;
    
    @Override
    public FichaAtendimentoDomiciliarChildForm createNewForm() {
        return new FichaAtendimentoDomiciliarChildForm();
    }

    @Override
    protected void updateNewFormFields(FichaAtendimentoDomiciliarChildForm newForm) {
        // Only the attendance code is carried over; every other field of newForm keeps what it
        // already holds.
        newForm.setCodigoAtendimento(form.getCodigoAtendimento());
    }
    
    @Override
    protected FormValidator<FichaAtendimentoDomiciliarChildForm> getValidator() {
        // A new validator is built on each call, so a cache set later reaches every validator
        // created after it.
        final FichaAtendimentoDomiciliarChildFormValidator validator = FichaAtendimentoDomiciliarChildFormValidator.newInstance();
        validator.setCache(validatorCache);
        return validator;
    };
    
    public void setValidatorCache(
            final CdsTransportDbValidatorHashHelper validatorCache) {
        this.validatorCache = validatorCache;
    }

}
