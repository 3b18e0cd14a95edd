package br.gov.bradebex.esus.cds.common.api.manager.generated;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailManagerImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.user.validator.fichaatividadecoletivaform.FichaAtividadeColetivaFormValidator;

import com.lantanor.util.StringUtils;

/*
 * Detail Manager Base generated.
 * 
 * DO NOT MODIFY!
 */

public abstract class FichaAtividadeColetivaBaseDetailManager extends ErpBaseDetailManagerImpl<FichaAtividadeColetivaForm, Long>{

    public FichaAtividadeColetivaBaseDetailManager(){
        super();
    }

    public FichaAtividadeColetivaBaseDetailManager(ErpBaseDetailService<FichaAtividadeColetivaForm, Long> detailService){
        super(detailService);
    }

    protected FormValidator<FichaAtividadeColetivaForm> getValidator() {
        return FichaAtividadeColetivaFormValidator.newInstance();
    }

    @Override
    public boolean hasChanges(FichaAtividadeColetivaForm newForm) {
        // The result is the negation of CompareUtils.isEqual on the held form and newForm, so it
        // is true as soon as the two differ.
        return !CompareUtils.isEqual(getForm(), newForm);
    }

    @Override
    public FichaAtividadeColetivaForm createNewForm() {
        return new FichaAtividadeColetivaForm();
    }

    /**
     * This overrides the superclass hook for adjusting a new form. Only OutraLocalidade is
     * rewritten; every other field is left as it came in.
     */
    @Override
    protected void updateNewFormFields(FichaAtividadeColetivaForm newForm) {
        // There are two passes, each written back to the same field. The second pass,
        // safeTrimInnerSpaces, works on the output of the first, safeTrim, not on the raw input.
        newForm.setOutraLocalidade(StringUtils.safeTrim(newForm.getOutraLocalidade()));
        newForm.setOutraLocalidade(StringUtils.safeTrimInnerSpaces(newForm.getOutraLocalidade()));
    }
}
