/*
 * Keeps a list of SiaSelectDto procedures entered through a SiaSelectDtoTypedCombo, which serves
 * as the row editor. getValidator demands a choice, and compareEntries refuses a repeated
 * procedure id. Each add, edit or delete fires OUTROS_SIA_CHANGED with this list as its source. A
 * read-only list is built disabled.
 */
package br.gov.alnovex.cds.view.impl.widget.flexlist;

import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.combo.SiaSelectDtoTypedCombo;
import br.gov.bradebex.esus.filter.seletor.MSiaSelectDto;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.core.api.WidgetFormField;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;
import com.obdelix.seriet10.common.business.exceptions.T10ValueNotUniqueException;

import java.util.Map;

/**
 * List of other SIA procedures: a procedure combo with its "Adicionar" button, and the chosen
 * procedures (code and name), each at most once. Every change of the list fires
 * OUTROS_SIA_CHANGED.
 */
public class OutrosSiaProcedimentosComponentFlexList extends EditableComponentFlexList<SiaSelectDto> {

    public static final Integer OUTROS_SIA_CHANGED = 10051;

    /**
     * Error key shared by the missing-value error and the duplicate error, so both show on the
     * same field.
     */
    private static final String PROCEDIMENTO = "siaSelectDto";

    /**
     * Set only in createComponent; setSiaPresenter needs that to have run.
     */
    private SiaSelectDtoTypedCombo siaCombo;

    public OutrosSiaProcedimentosComponentFlexList(boolean readOnly) {
        // The column attributes go to the base constructor before initialize builds the editor.
        super(getDefaultAttrs(readOnly));
        initialize();
    }

    private static Attributes getDefaultAttrs(boolean readOnly) {
        // Unlike the other lists, this one builds its own Attributes, so the caller passes only
        // readOnly.
        Attributes attrs = new Attributes();
        attrs.setEnable(!readOnly);
        attrs.addRowData(new RowData<String>("Código", MSiaSelectDto.meta.codigoMs, 100, null));
        attrs.addRowData(new RowData<String>("Procedimento", MSiaSelectDto.meta.nomeProcedimento, 500, null));
        return attrs;
    }

    public void setSiaPresenter(TypedComboPresenter<SiaSelectDto> presenter) {
        siaCombo.setPresenter(presenter);
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected WidgetFormField<SiaSelectDto> createComponent() {
        SiaSelectDtoTypedCombo.Attributes attrs = new SiaSelectDtoTypedCombo.Attributes();
        attrs.setLabel("Procedimento (SIGTAP)", true);
        attrs.setWidth(500);
        siaCombo = new SiaSelectDtoTypedCombo(attrs);
        // The combo's value is the chosen SiaSelectDto.
        return (WidgetFormField) siaCombo;
    }

    @Override
    protected FormValidator<SiaSelectDto> getValidator() {
        return new FormValidator<SiaSelectDto>() {
            @Override
            protected void validateForm(SiaSelectDto form, Map<String, Exception> errors) {
                // The row value is the chosen procedure itself, so null means nothing was picked.
                if (form == null) {
                    addError(errors, PROCEDIMENTO, new CoreValueRequiredException());
                }
            }
        };
    }

    @Override
    protected boolean compareEntries(SiaSelectDto value, SiaSelectDto entry) throws T10SetException {
        // Compares by procedure id, not by object identity; value's id must be non-null.
        if (value.getProcedimentoId().equals(entry.getProcedimentoId())) {
            throw new T10SetException(PROCEDIMENTO, new T10ValueNotUniqueException("Procedimento"));
        }
        return true;
    }

    @Override
    protected void afterAddRow(SiaSelectDto row) {
        // Fired from the hook with no extra data; listeners read the list itself.
        fireEvent(OUTROS_SIA_CHANGED, new PeEventObject(this));
    }

    @Override
    protected void afterEditRow(SiaSelectDto row) {
        fireEvent(OUTROS_SIA_CHANGED, new PeEventObject(this));
    }

    @Override
    public void deleteRow(SiaSelectDto row) {
        // Removes the row first, so listeners reacting to the event see the list without it.
        super.deleteRow(row);
        fireEvent(OUTROS_SIA_CHANGED, new PeEventObject(this));
    }
}
