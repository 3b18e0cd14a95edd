/*
 * Keeps procedure-and-quantity rows entered through a SiaQuantidadeRow, in three columns 100, 500
 * and 90 wide. The editor row and the validator are both supplied after construction.
 * createComponent creates the row that setSiaTypedComboPresenter configures, and getValidator
 * hands back whatever setSiaQuantidadeValidator stored. compareEntries refuses a second row with
 * the same procedure id.
 */
package br.gov.alnovex.cds.view.impl.widget.flexlist;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.SiaQuantidadeRow;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MSiaQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.SiaQuantidadeForm;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import com.lantanor.faces.core.api.WidgetFormField;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;
import com.obdelix.seriet10.common.business.exceptions.T10ValueNotUniqueException;

/**
 * List of other procedures given by their SIGTAP code, each with its quantity: a SiaQuantidadeRow
 * with its "Adicionar" button, and the chosen procedures (code, name and quantity), each at most
 * once. Each row is checked by the validator given by the presenter.
 */
public class SiaQuantidadeEditableComponentFlexList extends EditableComponentFlexList<SiaQuantidadeForm> {

    private SiaQuantidadeRow siaQuantidadeRow;

    /**
     * Null until setSiaQuantidadeValidator is called; getValidator returns it as is.
     */
    private FormValidator<SiaQuantidadeForm> siaQuantidadeValidator;

    public SiaQuantidadeEditableComponentFlexList(Attributes attrs) {
        super(getDefaultAttrs(attrs));
        initialize();
    }

    /**
     * Mutates and returns the caller's Attributes, so each list needs its own.
     */
    private static Attributes getDefaultAttrs(Attributes attrs) {
        attrs.addRowData(new RowData<String>("Código", MSiaQuantidadeForm.meta.siaSelectDto().codigoMs, 100, null));
        attrs.addRowData(new RowData<String>("Procedimento", MSiaQuantidadeForm.meta.siaSelectDto().nomeProcedimento, 500, null));
        attrs.addRowData(new RowData<Integer>("Quantidade", MSiaQuantidadeForm.meta.quantidade, 90, null));
        return attrs;
    }

    /**
     * Needs createComponent to have run, since siaQuantidadeRow is set there.
     */
    public void setSiaTypedComboPresenter(TypedComboPresenter<SiaSelectDto> presenter) {
        siaQuantidadeRow.setPresenter(presenter);
    }

    public void setSiaQuantidadeValidator(FormValidator<SiaQuantidadeForm> siaQuantidadeValidator) {
        this.siaQuantidadeValidator = siaQuantidadeValidator;
    }

    @Override
    protected WidgetFormField<SiaQuantidadeForm> createComponent() {
        siaQuantidadeRow = new SiaQuantidadeRow();
        return siaQuantidadeRow;
    }

    @Override
    protected FormValidator<SiaQuantidadeForm> getValidator() {
        // A replaced validator takes effect on the next call, as nothing is cached here.
        return siaQuantidadeValidator;
    }

    @Override
    protected boolean compareEntries(SiaQuantidadeForm value, SiaQuantidadeForm entry) throws T10SetException {
        // Rows with different quantities of one procedure still clash, since only procedure ids
        // are compared; value needs a non-null id.
        if (value.getSiaSelectDto().getProcedimentoId().equals(entry.getSiaSelectDto().getProcedimentoId())) {
            throw new T10SetException(MSiaQuantidadeForm.meta.siaSelectDto().getAlias(), new T10ValueNotUniqueException("Procedimento"));
        }
        // Any pair with different ids is accepted.
        return true;
    }

}
