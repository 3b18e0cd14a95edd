package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaconsumoalimentarform.FichaConsumoAlimentarFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaConsumoAlimentarBaseDetailManager extends ErpBaseDetailManagerImpl<FichaConsumoAlimentarForm, Long>{

    public FichaConsumoAlimentarBaseDetailManager(){
        super();
    }

    public FichaConsumoAlimentarBaseDetailManager(ErpBaseDetailService<FichaConsumoAlimentarForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaConsumoAlimentarForm> getValidator() {
        return FichaConsumoAlimentarFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaConsumoAlimentarForm newForm) {
        // Equality is decided wholly by CompareUtils.isEqual; its negation marks newForm as
        // changed relative to getForm().
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaConsumoAlimentarForm createNewForm() {
        // Each call returns a fresh form with only its constructor defaults set.
        return new FichaConsumoAlimentarForm();
    }

}
