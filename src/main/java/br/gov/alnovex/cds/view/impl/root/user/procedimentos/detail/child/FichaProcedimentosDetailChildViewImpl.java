/*
 * Builds the editable detail panel for one procedures record and binds each input to a property of
 * the child form through fieldBinder. render lays out two blocks in order: a bordered panel of
 * patient and visit fields, then a procedures group holding the small-surgeries panel and the list
 * of other procedures. Changes to the escuta checkbox, the small-surgeries panel or the
 * other-procedures list all call procedimentosValueChanged, which passes the current values to the
 * presenter. The presenter answers through setProcedimentosRequired, setProblemasRequired and
 * setOutrosSiaRequired, which update a hidden flag and the group labels. render must run before
 * fillIn and these callbacks, since it creates every widget they touch.
 */
package br.gov.alnovex.cds.view.impl.root.user.procedimentos.detail.child;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.databinding.StashField;
import br.gov.braretro.view.impl.detail.child.ErpBaseDetailChildViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.util.InputUtil;
import br.gov.alnovex.cds.view.impl.widget.combo.LocalAtendimentoSelectDtoTypedCombo;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.OutrosSiaFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.ProblemasPequenasCirurgiasFieldSetPanel;
import br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel.TurnoFieldSetPanel;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.CpfCnsValueConverter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.MFichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child.FichaProcedimentosDetailChildViewParameters;
import br.gov.bradebex.esus.util.converter.fieldconverter.SexoEnumSexoSelectDtoFieldConverter;
import br.gov.bradebex.esus.widgets.typedcombo.SexoSelectDtoTypedCombo;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;

import java.util.Date;

public class FichaProcedimentosDetailChildViewImpl
		extends
		ErpBaseDetailChildViewImpl<FichaProcedimentosDetailChildPresenter, FichaProcedimentosChildForm, FichaProcedimentosDetailChildViewParameters>
		implements FichaProcedimentosDetailChildView {
	
	private PeTextInput edtCns;
	
	private PeDateInput edtDataNascimento;
	
	private PeTextInput edtNumeroDoProntuario;
	
	/**
	 * Read by procedimentosValueChanged and, in fillIn, forced on and locked for ACS users.
	 */
	private PeCheckInput checkEscutaInicialOrientacao;
	
	private LocalAtendimentoSelectDtoTypedCombo localAtendimentoCombo;
	
	/**
	 * Layout data with a margin of 10 on every side, used for both top-level blocks added to
	 * layout.
	 */
	private PeVerticalData verticalData;
	
	private PeVerticalData verticalDataWithoutMarginLeft;
	
	@SuppressWarnings("unused")
	private PeHorizontalData horizontalData;
	
	private PeVerticalLayout layout;
	
	private SexoSelectDtoTypedCombo sexoCombo;
	
	private FieldSetPanel procedimentosFieldSetPanel;
	
	private ProblemasPequenasCirurgiasFieldSetPanel problemas;
	
	private OutrosSiaFieldSetPanel outrosSia;
	
	/**
	 * Has no visible widget: it holds the presenter's decision so the binder can carry it in the
	 * form's procedimentosRequired property.
	 */
	private StashField<Boolean> procedimentosRequired;
	
	/**
	 * Base text of the other-procedures label, shared by createProcedimentos and
	 * setOutrosSiaRequired so the required marker is always appended to the same text.
	 */
	private String outrosSiaFieldSetPanelLabel = "Outros procedimentos";
	
	public FichaProcedimentosDetailChildViewImpl(PeFacesApplication app,
			FichaProcedimentosDetailChildPresenter presenter) {
		super(app, presenter);
	}
	
	@Override
	public void render(
			FichaProcedimentosDetailChildViewParameters param) throws T10Exception {
		// Base rendering runs first; the helpers below read the inherited param field rather than
		// this argument.
		super.render(param);
		
		// Both helpers add their blocks to this layout, so it must exist before they run.
		layout = new PeVerticalLayout(this);
		
		verticalDataWithoutMarginLeft = new PeVerticalData();
		verticalDataWithoutMarginLeft.horizontalAlignment = PeHorizontalAlignment.FILL;
		verticalDataWithoutMarginLeft.grabWidth = 100;
		verticalDataWithoutMarginLeft.marginTop = 10;
		
		verticalData = new PeVerticalData();
		verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
		verticalData.grabWidth = 100;
		verticalData.marginBottom = verticalData.marginRight = verticalData.marginTop = verticalData.marginLeft = 10;
		
		horizontalData = new PeHorizontalData();
		horizontalData.horizontalAlignment = PeHorizontalAlignment.FILL;
		horizontalData.verticalAlignment = PeVerticalAlignment.MIDDLE;
		horizontalData.marginBottom = horizontalData.marginLeft = horizontalData.marginRight = horizontalData.marginTop = 10;
		
		// The first row is added to the layout before the procedures group, which fixes the
		// on-screen order.
		createFirstRow();
		
		createProcedimentos();
		
		// Must follow createProcedimentos, which creates the panel; the whole group is disabled
		// for ACS users or in read-only mode.
		procedimentosFieldSetPanel.setEnable(!this.param.isAcs() && !this.param.isReadOnly());
		
	}
	
	private void createFirstRow() {
		
		// Bound like any input, so the required flag travels with the form even though nothing
		// displays it.
		procedimentosRequired = new StashField<Boolean>(Boolean.class);
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.procedimentosRequired, procedimentosRequired);
		
		PeVerticalData vData;
		
		PeVerticalPanel.Attributes attributes = new PeVerticalPanel.Attributes();
		attributes.setSpacing(10);
		PeVerticalPanel vPanel = new PeVerticalPanel(attributes);
		vPanel.setSkinFromCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE.getCss());
		
		vData = new PeVerticalData();
		vData.horizontalAlignment = PeHorizontalAlignment.LEFT;
		vData.verticalAlignment = PeVerticalAlignment.TOP;
		vData.marginTop = 10;
		vData.marginLeft = 10;
		
		// Every input in this panel is enabled only when the view is not read-only.
		TurnoFieldSetPanel turno = new TurnoFieldSetPanel(!param.isReadOnly());
		turno.setEnable(!param.isReadOnly());
		turno.setWidth(200);
		vPanel.add(turno, vData);
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.turno, turno);
		
		// The turno panel was added with a top margin of 10; the inputs added after it use a top
		// margin of 0.
		vData.marginTop = 0;
		
		PeTextInput.Attributes attrs = new PeTextInput.Attributes();
		attrs.setLabel("Nº do prontuário", true);
		attrs.setEnable(!param.isReadOnly());
		attrs.setMaxLength(30);
		attrs.setWidth(200);
		attrs.setValidator(PeTextInput.Validator.alphanum,
				"Este campo deve conter apenas letras e/ou números.");
		
		vPanel.add(edtNumeroDoProntuario = new PeTextInput(attrs), vData);
		
		fieldBinder.bind(
				MFichaProcedimentosChildForm.meta.numeroProntuario,
				edtNumeroDoProntuario);
		
		PeTextInput.Attributes attrsCns = new PeTextInput.Attributes();
		attrsCns.setLabel("CPF / CNS do cidadão", true);
		InputUtil.setOnlyDigit(attrsCns);
		attrsCns.setWidth(200);
		attrsCns.setMaxLength(15);
		attrsCns.setEnable(!param.isReadOnly());
		
		vPanel.add(edtCns = new PeTextInput(attrsCns), vData);
		
		// The converter is built with the read-only flag, so CPF/CNS conversion can depend on the
		// mode.
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.cpfCns(), edtCns,
				new CpfCnsValueConverter(param.isReadOnly()));
		
		PeDateInput.Attributes attrsDataNascimento = new PeDateInput.Attributes();
		InputUtil.setLabelRequired(attrsDataNascimento, "Data de nascimento",
				true);
		// The cap is the moment render runs, so a birth date later than opening the view is
		// rejected.
		attrsDataNascimento.setMaxValue(new Date(System.currentTimeMillis()));
		attrsDataNascimento.setEnable(!param.isReadOnly());
		attrsDataNascimento.setWidth(200);
		
		vPanel.add(edtDataNascimento = new PeDateInput(attrsDataNascimento), vData);
		
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.dataNascimento,
				edtDataNascimento);
		
		TypedComboInput.Attributes attrsSexo = new TypedComboInput.Attributes();
		InputUtil.setLabelRequired(attrsSexo, "Sexo", true);
		attrsSexo.setEnable(!param.isReadOnly());
		attrsSexo.setWidth(200);
		attrsSexo.setListMinWidth(250);
		
		vPanel.add((sexoCombo = new SexoSelectDtoTypedCombo(attrsSexo)), vData);
		// Each combo gets its own presenter from the view parameters to supply its options.
		sexoCombo.setPresenter(param.getSexoComboPresenter());
		
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.sexo, sexoCombo,
				new SexoEnumSexoSelectDtoFieldConverter());
		
		TypedComboInput.Attributes attrsLocal = new TypedComboInput.Attributes();
		InputUtil.setLabelRequired(attrsLocal, "Local de atendimento", true);
		attrsLocal.setEnable(!param.isReadOnly());
		attrsLocal.setWidth(200);
		attrsLocal.setListMinWidth(250);
		
		vPanel.add((localAtendimentoCombo = new LocalAtendimentoSelectDtoTypedCombo(attrsLocal)), vData);
		localAtendimentoCombo.setPresenter(param.getLocalAtendimentoComboPresenter());
		
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.localAtendimento(), localAtendimentoCombo);
		
		// Set just before the checkbox, the last input, so it gets the bottom spacing of 10.
		vData.marginBottom = 10;
		
		PeCheckInput.Attributes attrsEscuta = new PeCheckInput.Attributes();
		attrsEscuta.setText("Escuta inicial / Orientação");
		attrsEscuta.setEnable(!param.isReadOnly());
		// PeDelegate refers to the handler by its name, so renaming procedimentosValueChanged
		// breaks this listener without a compile error.
		attrsEscuta.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "procedimentosValueChanged"));
		
		vPanel.add(checkEscutaInicialOrientacao = new PeCheckInput(attrsEscuta), vData);
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.statusEscutaInicialOrientacao, checkEscutaInicialOrientacao);
		
		layout.add(vPanel, verticalData);
		
		// codigoAtendimento has no input here; stashing it lets the binder keep the value with the
		// form.
		fieldBinder.stash(MFichaProcedimentosChildForm.meta.codigoAtendimento);
		
	}
	
	private void createProcedimentos() {
		
		// The label starts with the required marker; setProblemasRequired rewrites it when the
		// presenter decides otherwise.
		procedimentosFieldSetPanel = new FieldSetPanel("Procedimentos / Pequenas cirurgias&nbsp;☼");
		
		PeVerticalPanel procedimentosVerticalPanel = new PeVerticalPanel();
		procedimentosFieldSetPanel.setContent(procedimentosVerticalPanel);
		
		// This local shadows the verticalData field: it spaces the two inner panels by 3, while
		// the field is used for the group itself.
		PeVerticalData verticalData = new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
		verticalData.marginBottom = verticalData.marginTop = verticalData.marginRight = verticalData.marginLeft = 3;
		
		ProblemasPequenasCirurgiasFieldSetPanel.Attributes attrs = new ProblemasPequenasCirurgiasFieldSetPanel.Attributes();
		// Each change in the small-surgeries list triggers the same recheck as the checkbox.
		attrs.setProblemasChanged(new PeDelegate(this, "procedimentosValueChanged"));
		
		problemas = new ProblemasPequenasCirurgiasFieldSetPanel(attrs);
		problemas.setEnable(!param.isReadOnly());
		
		procedimentosVerticalPanel.add(problemas, verticalData);
		
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.procedimentos, problemas);
		
		// Changed after problemas is added, so only outrosSia is added with FILL alignment while
		// problemas is added left-aligned.
		verticalData.horizontalAlignment = PeHorizontalAlignment.FILL;
		
		OutrosSiaFieldSetPanel.Attributes attrsOutros = new OutrosSiaFieldSetPanel.Attributes();
		attrsOutros.setSiaTypedComboPresenter(param.getSiaTypedComboPresenter());
		attrsOutros.setLabel(outrosSiaFieldSetPanelLabel);
		// Read-only mode is passed as an attribute here, rather than by calling setEnable as for
		// problemas.
		attrsOutros.setReadOnly(param.isReadOnly());
		attrsOutros.setFlexListChanged(new PeDelegate(this, "procedimentosValueChanged"));
		
		outrosSia = new OutrosSiaFieldSetPanel(attrsOutros);
		
		procedimentosVerticalPanel.add(outrosSia, verticalData);
		
		fieldBinder.bind(MFichaProcedimentosChildForm.meta.siaSelectDtos, outrosSia);
		
		layout.add(procedimentosFieldSetPanel, this.verticalData);
		
	}
	
	@Override
	public void fillIn(FichaProcedimentosChildForm form) throws T10Exception {
		super.fillIn(form);
		
		// In read-only mode the checkbox keeps whatever value the base fillIn gave it.
		if (!param.isReadOnly()) {
			// For ACS users the stored value is overridden: a form saved with false shows as
			// checked and disabled; for other users the form's value is shown and stays editable.
			checkEscutaInicialOrientacao.setFieldValue(param.isAcs() ? Boolean.TRUE : form.getStatusEscutaInicialOrientacao());
			checkEscutaInicialOrientacao.setEnable(!param.isAcs());
		}
	}
	
	/**
	 * The event object is ignored; the current values of all three inputs are read so the
	 * presenter can decide from the full state.
	 */
	public void procedimentosValueChanged(@SuppressWarnings("unused") PeEventObject event) {
		presenter.checkProblemasOutrosSiaRequired(checkEscutaInicialOrientacao.getFieldValue(), problemas.getFieldValue(), outrosSia.getFieldValue());
	}
	
	@Override
	public void setProcedimentosRequired(final boolean procedimentosRequired) {
		// Only stores the flag; the labels change through the two setters below, which the
		// presenter calls separately.
		this.procedimentosRequired.setFieldValue(procedimentosRequired);
	}
	
	@Override
	public void setProblemasRequired(boolean problemasRequired) {
		// The trailing "&nbsp;☼" marks the group as required. clearInvalid drops any error left
		// from before the requirement changed.
		procedimentosFieldSetPanel.changeLabel("Procedimentos / Pequenas cirurgias" + (problemasRequired ? "&nbsp;☼" : ""));
		procedimentosFieldSetPanel.clearInvalid();
	}
	
	@Override
	public void setOutrosSiaRequired(boolean outrosSiaRequired) {
		// For example, true yields "Outros procedimentos&nbsp;☼" and false yields the plain text;
		// old error markers are then cleared.
		outrosSia.changeLabel(outrosSiaFieldSetPanelLabel + (outrosSiaRequired ? "&nbsp;☼" : ""));
		outrosSia.clearInvalid();
	}
	
	@Override
	public void markInvalid(CoreValidationException error) {
		super.markInvalid(error);
		
		// Only the error keyed by the procedimentos alias is shown on the group frame; the base
		// call handles errors tied to individual bound fields.
		Exception procedimentosException = error.getErrors().get(MFichaProcedimentosChildForm.meta.procedimentos.getAlias());
		if (procedimentosException != null) {
			procedimentosFieldSetPanel.markInvalid(procedimentosException.getMessage());
		}
	}
	
}
