package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichacomplementarzikamicrocefaliaform.FichaComplementarZikaMicrocefaliaFormValidator;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaComplementarZikaMicrocefaliaBaseDetailManager extends ErpBaseDetailManagerImpl<FichaComplementarZikaMicrocefaliaForm, Long>{

    public FichaComplementarZikaMicrocefaliaBaseDetailManager(){
        super();
    }

    public FichaComplementarZikaMicrocefaliaBaseDetailManager(ErpBaseDetailService<FichaComplementarZikaMicrocefaliaForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaComplementarZikaMicrocefaliaForm> getValidator() {
        // The validator is obtained through its newInstance factory on every call rather than kept
        // in a field.
        return FichaComplementarZikaMicrocefaliaFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaComplementarZikaMicrocefaliaForm newForm) {
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaComplementarZikaMicrocefaliaForm createNewForm() {
        // Each call gives a new, separate form with its constructor defaults, so callers never
        // share one blank instance.
        return new FichaComplementarZikaMicrocefaliaForm();
    }

}
