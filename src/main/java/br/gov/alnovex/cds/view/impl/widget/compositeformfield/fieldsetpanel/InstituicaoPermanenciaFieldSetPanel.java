/*
 * Builds the permanence-institution block of the household registration form: a field set with the
 * institution name, a yes/no question about other linked health professionals, and a nested field
 * set identifying the responsible technician. createComponents creates every input and binds it
 * through the inherited binder to a property of MInstituicaoPermanenciaForm, and renderComponents
 * then lays those fields out in rows. The constructor runs them in that order because rendering
 * reads the fields that creation fills. readOnly is fixed at construction and disables every
 * input; setRequired and the clearInvalid methods later act on the responsible-technician inputs.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.InstituicaoPermanenciaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MInstituicaoPermanenciaForm;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;

import com.lantanor.faces.PeLabel;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;

public class InstituicaoPermanenciaFieldSetPanel
		extends AbstractVerticalCompositeFormField<InstituicaoPermanenciaForm> {

	/**
	 * Set once in the constructor before createComponents, which reads it to disable each input.
	 */
	private boolean readOnly;
	/**
	 * Base text of the responsible technician's name label; both createComponents and setRequired
	 * append the required marker to it.
	 */
	private String labelNome = "Nome";

	private PeTextInput nomeInstituicaoPermanenciaTextInput;
	private PeLabel outrosProfissionaisLabel;
	private SimNaoGroupInput outrosProfissionaisSimNaoGroupInput;
	private String labelOutrosProfissionais = "Existem outros profissionais de saúde vinculados à instituição (não inclui profissionais da rede pública de saúde)?";
	private PeTextInput nomeResponsavelTecnicoTextInput;
	private PeTextInput cnsResponsavelTecnicoTextInput;
	private PeTextInput cargoInstituicaoTextInput;
	private PeTextInput telefoneContatoTextInput;

	/**
	 * Swapping these two calls would make renderComponents add null components.
	 */
	public InstituicaoPermanenciaFieldSetPanel(final boolean readOnly) {
		this.readOnly = readOnly;
		createComponents();
		renderComponents();
	}

	private void createComponents() {
		// Instituicao
		final PeTextInput.Attributes attrsTextInput = new PeTextInput.Attributes();
		// The text-transform style only changes how the text is shown; the bound value keeps the
		// case that was typed.
		attrsTextInput.setMaxLength(100);
		attrsTextInput.setEnable(!readOnly);
		attrsTextInput.setLabel("Nome da instituição de permanência", true);
		nomeInstituicaoPermanenciaTextInput = new PeTextInput(attrsTextInput);
		nomeInstituicaoPermanenciaTextInput.setInlineStyle("text-transform:uppercase");
		binder.bind(MInstituicaoPermanenciaForm.meta.nomeInstituicaoPermanencia,
				(FormField) nomeInstituicaoPermanenciaTextInput);

		// Outros profissionais
		outrosProfissionaisLabel = new PeLabel(labelOutrosProfissionais);
		outrosProfissionaisLabel.setEnable(!readOnly);
		outrosProfissionaisLabel.setFont(EsusFonte.LABEL);
		outrosProfissionaisSimNaoGroupInput = new SimNaoGroupInput("", false);
		outrosProfissionaisSimNaoGroupInput.setEnable(!readOnly);
		binder.bind(MInstituicaoPermanenciaForm.meta.stOutrosProfissionaisVinculados,
				(FormField) outrosProfissionaisSimNaoGroupInput);

		// Identificação do responsável técnico
		final PeTextInput.Attributes attrsTextInputNome = new PeTextInput.Attributes();
		attrsTextInputNome.setMaxLength(70);
		attrsTextInputNome.setEnable(!readOnly);
		// The marker suffix depends here on !readOnly; a later setRequired call rebuilds the label
		// from labelNome and replaces it.
		attrsTextInputNome.setLabel(labelNome + (readOnly ? "" : "&nbsp;\u263C"), true);
		nomeResponsavelTecnicoTextInput = new PeTextInput(attrsTextInputNome);
		nomeResponsavelTecnicoTextInput.setInlineStyle("text-transform:uppercase");
		binder.bind(MInstituicaoPermanenciaForm.meta.nomeResponsavelTecnico,
				(FormField) nomeResponsavelTecnicoTextInput);

		// The binder's factory both creates and binds this numeric input and receives readOnly
		// directly, so it needs no separate setEnable call.
		this.cnsResponsavelTecnicoTextInput = this.binder.novoTextInputOnlyNumber(null,
				MInstituicaoPermanenciaForm.meta.cnsResponsavelTecnico, readOnly);
		// Limits entry to 15 characters.
		this.cnsResponsavelTecnicoTextInput.setMaxLength(15);
		this.cnsResponsavelTecnicoTextInput.setLabel("CNS do responsável", true);

		// The cargo input gets setEnable like the other inputs, so readOnly disables it here.
		final PeTextInput.Attributes attrsTextInputCargo = new PeTextInput.Attributes();
		attrsTextInputCargo.setMaxLength(100);
		attrsTextInputCargo.setEnable(!readOnly);
		attrsTextInputCargo.setLabel("Cargo na instituição", true);
		// Unlike the other uppercase inputs, this style goes through the attributes before
		// construction rather than onto the built input.
		attrsTextInputCargo.setInlineStyle("text-transform:uppercase");
		cargoInstituicaoTextInput = new PeTextInput(attrsTextInputCargo);
		binder.bind(MInstituicaoPermanenciaForm.meta.cargoInstituicao, (FormField) cargoInstituicaoTextInput);

		// This factory takes no readOnly flag, so the enable state is set on the next lines after
		// creation.
		this.telefoneContatoTextInput = this.binder.novoMaskTelefone(null,
				MInstituicaoPermanenciaForm.meta.telefoneResponsavelTecnico);
		this.telefoneContatoTextInput.setLabel("Tel. contato", true);
		this.telefoneContatoTextInput.setEnable(!readOnly);
	}

	/**
	 * Nesting: the outer field set holds panel, and panel holds the name row, the professionals
	 * row and then the responsible-technician field set, in the order they are added.
	 */
	private void renderComponents() {
		// *************************** Render *******************************

		final PeVerticalPanel.Attributes attrsPanel = new PeVerticalPanel.Attributes();
		attrsPanel.setSpacing(5);
		attrsPanel.setMargin(5);
		PeVerticalPanel panel = new PeVerticalPanel(attrsPanel);

		FieldSetPanel fieldsetPanel = new FieldSetPanel("Instituição de permanência");
		fieldsetPanel.setContent(panel);

		// Panel identificação do responsável técnico da instituição de
		// permanência
		final PeVerticalPanel.Attributes attrsPanelResponsavelTecnico = new PeVerticalPanel.Attributes();
		attrsPanelResponsavelTecnico.setSpacing(10);
		PeVerticalPanel panelResponsavelTecnico = new PeVerticalPanel(attrsPanelResponsavelTecnico);

		FieldSetPanel painelResponsavelTecnico = new FieldSetPanel(
				"Identificação do responsável técnico da instituição de permanência");
		painelResponsavelTecnico.setContent(panelResponsavelTecnico);

		PeVerticalData layoutData = new PeVerticalData();
		layoutData.horizontalAlignment = PeHorizontalAlignment.FILL;

		// Nome da instituição de permanência
		FormComponentRow.Attributes attrs = new FormComponentRow.Attributes();
		// One attributes object with spacing 10 serves all four rows.
		attrs.setSpacing(10);
		FormComponentRow row = new FormComponentRow(attrs);
		row.addComponent(nomeInstituicaoPermanenciaTextInput, PeHorizontalAlignment.FILL);
		panel.add(row, layoutData);

		// Outros profissionais
		FormComponentRow row1 = new FormComponentRow(attrs);
		// The long question label gets a fixed width of 590 so that the yes/no group sits to its
		// right.
		row1.addComponent(outrosProfissionaisLabel, PeHorizontalAlignment.FILL, 590);
		row1.addComponent(outrosProfissionaisSimNaoGroupInput, PeHorizontalAlignment.LEFT);
		panel.add(row1, layoutData);

		FormComponentRow row2 = new FormComponentRow(attrs);
		// The name and cargo inputs both get a width of 580, so the CNS and phone inputs start at
		// the same position in their rows.
		row2.addComponent(nomeResponsavelTecnicoTextInput, PeHorizontalAlignment.FILL, 580);
		row2.addComponent(cnsResponsavelTecnicoTextInput, PeHorizontalAlignment.FILL);
		panelResponsavelTecnico.add(row2, layoutData);

		FormComponentRow row3 = new FormComponentRow(attrs);
		row3.addComponent(cargoInstituicaoTextInput, PeHorizontalAlignment.FILL, 580);
		row3.addComponent(telefoneContatoTextInput, PeHorizontalAlignment.FILL);
		panelResponsavelTecnico.add(row3, layoutData);

		// Added after row1, so the responsible-technician block appears below the institution
		// fields.
		panel.add(painelResponsavelTecnico, layoutData);

		// Only the outer field set is added to this composite.
		add(fieldsetPanel, layoutData);
		// ************************ End Render *****************************
	}

	public Class<InstituicaoPermanenciaForm> getTypeClass() {
		return InstituicaoPermanenciaForm.class;
	}

	/**
	 * Only the label text changes; the input's enable state and any validation stay as they are.
	 */
	public void setRequired(final boolean required) {
		nomeResponsavelTecnicoTextInput.setLabel(labelNome + (required ? "&nbsp;\u263C" : ""));
	}

	/**
	 * Clears the four responsible-technician inputs; the institution name input and the yes/no
	 * group keep their invalid marks.
	 */
	public void clearInvalid() {
		nomeResponsavelTecnicoTextInput.clearInvalid();
		cnsResponsavelTecnicoTextInput.clearInvalid();
		cargoInstituicaoTextInput.clearInvalid();
		telefoneContatoTextInput.clearInvalid();
	}

	/**
	 * Lets a caller clear the CNS input alone without touching the other three.
	 */
	public void clearInvalidCnsResponsavelTecnico() {
		cnsResponsavelTecnicoTextInput.clearInvalid();
	}
}
