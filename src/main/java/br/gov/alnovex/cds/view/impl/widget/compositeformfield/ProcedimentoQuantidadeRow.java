/*
 * Shows one fixed procedure as a row: a small quantity input followed by the procedure's
 * description label. The row acts as a form field for ProcedimentoQuantidadeForm. Only the
 * quantity is bound, through the row's own FieldBinder. The procedure comes from the constructor
 * and is set on each form read out, so the procedure in a value passed in is neither shown nor
 * kept.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.databinding.converter.IntegerDoubleFieldConverter;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.alnovex.cds.view.impl.widget.panel.FormPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.MProcedimentoQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.ProcedimentoQuantidadeForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;

import com.lantanor.faces.PeLabel;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeNumberInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.Map;

public class ProcedimentoQuantidadeRow extends FormPanel implements CompositeFormField<ProcedimentoQuantidadeForm>, WidgetFormField<ProcedimentoQuantidadeForm> {
    
    private PeNumberInput quantidade;
    /**
     * Set once per row and never taken from incoming values. It decides both the label text and
     * the procedure of every form that getFieldValue returns.
     */
    private final ProcedimentoDbEnum procedimento;
    private final FieldBinder<ProcedimentoQuantidadeForm> fieldBinder = new FieldBinder<ProcedimentoQuantidadeForm>(ProcedimentoQuantidadeForm.class);
    
    
    public ProcedimentoQuantidadeRow(final ProcedimentoDbEnum procedimento) {
        this.procedimento = procedimento;
        final PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(5);
        final PeHorizontalPanel horizontalPanel = new PeHorizontalPanel(attrs);
        final PeNumberInput.Attributes attrs1 = new PeNumberInput.Attributes();
        // Only whole, non-negative numbers of at most two characters are accepted, so the quantity
        // ranges from 0 to 99.
        attrs1.setAllowDecimals(false);
        attrs1.setAllowNegative(false);
        attrs1.setWidth(25);
        attrs1.setMaxLength(2);
        quantidade = new PeNumberInput(attrs1);
        horizontalPanel.add(quantidade);
        fieldBinder.bind(MProcedimentoQuantidadeForm.meta.quantidade, quantidade, new IntegerDoubleFieldConverter());
		final PeLabel.Attributes attrs2 = new PeLabel.Attributes();
		// The label text is derived from the procedure itself, so each row labels itself without
		// extra input.
		attrs2.setText(this.procedimento.getDescricao());
		attrs2.setWrap(true);
		attrs2.setFont(EsusFonte.NORMAL);
		final PeHorizontalData layoutData = new PeHorizontalData();
		layoutData.verticalAlignment = PeVerticalAlignment.MIDDLE;
		horizontalPanel.add(new PeLabel(attrs2), layoutData);
		add(horizontalPanel);
    }
    
    @Override
    public void setEnable(final boolean enabled) {
        super.setEnable(enabled);
        // The input is switched explicitly as well, so enabling or disabling the row always
        // reaches the quantity field.
        quantidade.setEnable(enabled);
    }
    
    
    
    @Override
    public ProcedimentoQuantidadeForm getFieldValue() {
        // fillOut builds a form from the bound quantity only. The procedure is set afterwards
        // because it has no bound widget. For example, a row for procedure P with 3 entered yields
        // a form with quantity 3 and procedure P.
        final ProcedimentoQuantidadeForm form = fieldBinder.fillOut();
        form.setProcedimento(this.procedimento);
        return form;
    }

    @Override
    public void setFieldValue(final ProcedimentoQuantidadeForm value) {
        // Only the quantity reaches the input. The value's procedure is ignored because the row
        // keeps its own.
        fieldBinder.fillIn(value);
    }

    @Override
    public void clearFieldValue() {
        // Clearing fills in a newly constructed form, so the input shows whatever quantity a fresh
        // ProcedimentoQuantidadeForm holds.
        setFieldValue(new ProcedimentoQuantidadeForm());
    }

    public Class<ProcedimentoQuantidadeForm> getTypeClass() {
        return ProcedimentoQuantidadeForm.class;
    }

    @Override
    public void markInvalid(final Map<String, Exception> errors) {
        
    }
    
    /**
     * Marks only the quantity input, which is the row's sole editable widget.
     */
    public void markInvalid(final String errorMessage) {
        quantidade.markInvalid(errorMessage);
    }

}
