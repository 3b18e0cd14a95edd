/*
 * Builds a list of exam rows for an individual attendance. The static getDefaultAttrs appends four
 * columns to the caller's Attributes before the base constructor runs. createComponent makes the
 * OutrosSiaAtendimentoIndividualPanel used to enter a row, getValidator checks that row, and
 * compareEntries rejects a second row for the same procedure. The panel exists only once
 * createComponent has run, and setSiaPresenter forwards to it, so the presenter must be set after
 * that.
 */
package br.gov.alnovex.cds.view.impl.widget.flexlist;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValueRequiredException;
import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.util.converter.fieldconverter.StatusExameDbEnumSimNaoFieldConverter;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.OutrosSiaAtendimentoIndividualPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.MOutrosSiaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.OutrosSiaForm;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.StatusExameDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import com.lantanor.faces.core.api.WidgetFormField;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;
import com.obdelix.seriet10.common.business.exceptions.T10ValueNotUniqueException;

import java.util.Map;

/**
 * List of the other exams (SIGTAP) of an individual attendance: the exam combo with its
 * requested / evaluated checks, and the chosen exams (code, name, S and A), each exam at most once
 * and each requested or evaluated.
 */
public class OutrosSiaAtendimentoIndividualComponentFlexList extends EditableComponentFlexList<OutrosSiaForm> {

    private OutrosSiaAtendimentoIndividualPanel outrosSiaPanel;

    public OutrosSiaAtendimentoIndividualComponentFlexList(Attributes attrs) {
        super(getDefaultAttrs(attrs));
        initialize();
    }

    /**
     * Mutates and returns the given Attributes, so each list needs its own. The columns are 100,
     * 450, 50 and 50 wide, 650 in all.
     */
    private static Attributes getDefaultAttrs(Attributes attrs) {
        attrs.addRowData(new RowData<String>("Código", MOutrosSiaForm.meta.siaSelectDto().codigoMs, 100, null));
        attrs.addRowData(new RowData<String>("Exame", MOutrosSiaForm.meta.siaSelectDto().nomeProcedimento, 450, null));
        // S shows the status through a converter bound to SOLICITADO, so it answers only whether
        // the exam was requested.
        attrs.addRowData(new RowData<>("S", MOutrosSiaForm.meta.status, 50,
                new StatusExameDbEnumSimNaoFieldConverter(StatusExameDbEnum.SOLICITADO)));
        // A row binds each key once, so this column reads the status through the whole row.
        final StatusExameDbEnumSimNaoFieldConverter avaliado = new StatusExameDbEnumSimNaoFieldConverter(StatusExameDbEnum.AVALIADO);
        attrs.addRowData(new RowData<>("A", MOutrosSiaForm.meta, 50, new FieldConverter<OutrosSiaForm, String>() {
            @Override
            public Class<OutrosSiaForm> getAttributeType() {
                return OutrosSiaForm.class;
            }

            @Override
            public OutrosSiaForm convertToAttributeType(String value) {
                // The A column is shown but not edited: turning its text back gives no form.
                return null;
            }

            @Override
            public String convertToViewType(OutrosSiaForm value) {
                // Uses the same conversion as the S column, but against AVALIADO, applied to the
                // row's status.
                return avaliado.convertToViewType(value.getStatus());
            }
        }));
        return attrs;
    }

    public void setSiaPresenter(TypedComboPresenter<SiaSelectDto> presenter) {
        // Needs createComponent to have run, since outrosSiaPanel is set only there.
        outrosSiaPanel.setSiaPresenter(presenter);
    }

    @Override
    protected WidgetFormField<OutrosSiaForm> createComponent() {
        outrosSiaPanel = new OutrosSiaAtendimentoIndividualPanel();
        return outrosSiaPanel;
    }

    @Override
    protected FormValidator<OutrosSiaForm> getValidator() {
        return new FormValidator<OutrosSiaForm>() {
            @Override
            protected void validateForm(OutrosSiaForm form, Map<String, Exception> errors) {
                // Both checks run, so a row with neither exam nor status reports two errors. Each
                // error is keyed by its field alias so the panel can mark that field.
                if (form.getSiaSelectDto() == null) {
                    addError(errors, MOutrosSiaForm.meta.siaSelectDto().getAlias(), new CoreValueRequiredException());
                }
                // A null status and an empty one both count as missing.
                if (form.getStatus() == null || form.getStatus().isEmpty()) {
                    addError(errors, MOutrosSiaForm.meta.status.getAlias(), new CoreValueRequiredException());
                }
            }
        };
    }

    @Override
    protected boolean compareEntries(OutrosSiaForm value, OutrosSiaForm entry) throws T10SetException {
        // Needs value to have a SiaSelectDto with a non-null procedure id. Matching ids throw an
        // error keyed to the exam field; any other pair returns true.
        if (value.getSiaSelectDto().getProcedimentoId().equals(entry.getSiaSelectDto().getProcedimentoId())) {
            throw new T10SetException(MOutrosSiaForm.meta.siaSelectDto().getAlias(), new T10ValueNotUniqueException("Exame"));
        }
        return true;
    }
}
