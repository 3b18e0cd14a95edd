/*
 * Builds a fieldset asking whether the household has animals and binds three inputs to an
 * AnimaisNoDomicilioForm through the inherited binder: a yes/no group, a check group of animal
 * types and a numeric count. The constructor creates and binds the widgets first and lays them out
 * second. The yes/no answer drives the other two inputs: no disables and clears them, while yes or
 * a cleared answer enables them. Changes in the count or check group go to a
 * CdsBooleanGroupEventHandler, where each is registered against the yes/no group. setEnable(false)
 * wipes all three values before disabling them.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.frame.FormComponentRow;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.SimNaoGroupInput;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.AnimaisNoDomicilioForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MAnimaisNoDomicilioForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractHorizontalCompositeFormField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

public class AnimaisNoDomicilioFieldSetPanel extends AbstractHorizontalCompositeFormField<AnimaisNoDomicilioForm> {
	/**
	 * Fixed at construction; when true, every input starts disabled and the yes/no change handler
	 * does nothing.
	 */
	private Boolean readOnly;
	private RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum> checkGroupAnimaisNoDomicilio;
	private SimNaoGroupInput stPossuiAnimaisNoDomicilio;
	private PeTextInput nuAnimais;
	/**
	 * Receives value changes from the count and the check group, each of which is registered with
	 * the yes/no group as its parent.
	 */
	private CdsBooleanGroupEventHandler booleanGroupEventHandler;
	private FieldSetPanel animaisNoDomicilioFieldsetPanel;

	/**
	 * Construtor
	 */
	public AnimaisNoDomicilioFieldSetPanel(boolean readOnly) {
		this.readOnly = readOnly;
		this.booleanGroupEventHandler = new CdsBooleanGroupEventHandler();
		this.createComponents();
		this.renderComponents();
	}

	/**
	 * Cria os componentes
	 */
	private void createComponents() {
		// The change handler is named by a string, so renaming
		// slotOnstPossuiAnimaisNoDomicilioChanged would break this link without any compile error.
		SimNaoGroupInput.Attributes simNaoGroup = new SimNaoGroupInput.Attributes("Possui animais?", false, new PeDelegate(this, "slotOnstPossuiAnimaisNoDomicilioChanged"));
		this.stPossuiAnimaisNoDomicilio = new SimNaoGroupInput(simNaoGroup);
		this.stPossuiAnimaisNoDomicilio.setEnable(!this.readOnly);
		this.binder.bind(MAnimaisNoDomicilioForm.meta.stAnimaisNoDomicilio, this.stPossuiAnimaisNoDomicilio);
		this.booleanGroupEventHandler.addParentComponent(this.stPossuiAnimaisNoDomicilio);

		// The binder both builds and binds this numbers-only input, passing on the read-only flag.
		// The max length set next caps the count at two digits.
		this.nuAnimais = this.binder.novoTextInputOnlyNumber("Quantos", MAnimaisNoDomicilioForm.meta.quantosAnimaisNoDomicilio, this.readOnly);
		this.nuAnimais.setMaxLength(2);
		this.nuAnimais.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this.booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		this.booleanGroupEventHandler.addGroupRelation(this.nuAnimais, this.stPossuiAnimaisNoDomicilio);

		// The group is sized from the same animal option list that supplies its values, so the two
		// always match.
		GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum> animaisNoDomicilioView = new GroupFieldSetPanelBooleanInput.Attributes<PerguntaDetalheDbEnum>(PerguntaDetalheDbEnum.getAnimaisNoDomicilioView().size());
		animaisNoDomicilioView.setCaption("Qual(is)?");
		animaisNoDomicilioView.setGroupRadioName("QUAIS_ANIMAIS");
		animaisNoDomicilioView.setDelegateEventToParent(true);
		animaisNoDomicilioView.setValues(PerguntaDetalheDbEnum.getAnimaisNoDomicilioView());
		this.checkGroupAnimaisNoDomicilio = new RespostaFormularioCheckGroupFieldSetPanel<PerguntaDetalheDbEnum>();
		// Built empty, then rendered from the attributes set above, so all attribute changes must
		// come before this call.
		this.checkGroupAnimaisNoDomicilio.render(animaisNoDomicilioView);
		this.checkGroupAnimaisNoDomicilio.setEnable(!this.readOnly);
		this.checkGroupAnimaisNoDomicilio.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(booleanGroupEventHandler, "slotOnCheckBooleanGroup"));
		this.booleanGroupEventHandler.addGroupRelation(this.checkGroupAnimaisNoDomicilio, this.stPossuiAnimaisNoDomicilio);
		this.binder.bind(MAnimaisNoDomicilioForm.meta.animaisNoDomicilio, this.checkGroupAnimaisNoDomicilio);
	}

	/**
	 * Renderiza
	 */
	private void renderComponents() {
		PeHorizontalPanel panel = new PeHorizontalPanel();

		this.animaisNoDomicilioFieldsetPanel = new FieldSetPanel("Animais no domicílio?");
		this.animaisNoDomicilioFieldsetPanel.setContent(panel);
		this.animaisNoDomicilioFieldsetPanel.setEnable(!this.readOnly);

		PeHorizontalData horizontalData = new PeHorizontalData();
		horizontalData.horizontalAlignment = PeHorizontalAlignment.FILL;
		// One FILL layout with a full width share is used both for the row inside the fieldset and
		// for the fieldset inside this panel.
		horizontalData.grabWidth = 100.0D;

		FormComponentRow.Attributes frameAttrs = new FormComponentRow.Attributes();
		frameAttrs.setWidth(924);
		FormComponentRow row = new FormComponentRow(frameAttrs);

		row.addComponent(this.stPossuiAnimaisNoDomicilio, PeHorizontalAlignment.LEFT, 150);

		PeHorizontalData horizontalData1 = new PeHorizontalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE);
		horizontalData1.width = 550;
		horizontalData1.marginLeft = 10;
		horizontalData1.marginTop = 0;
		row.add(this.checkGroupAnimaisNoDomicilio, horizontalData1);

		PeHorizontalData horizontalData2 = new PeHorizontalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.MIDDLE);
		horizontalData2.marginLeft = 60;
		row.add(nuAnimais, horizontalData2);

		// adiciona o row no painel do fieldset
		panel.add(row, horizontalData);
		add(this.animaisNoDomicilioFieldsetPanel, horizontalData);
	}

	public Class<AnimaisNoDomicilioForm> getTypeClass() {
		return AnimaisNoDomicilioForm.class;
	}

	@Override
	public void setEnable(boolean enable) {
		// Disabling wipes all three values first, so a disabled section carries no old answers
		// into the form; enabling leaves the values as they are.
		if (!enable) {
			this.stPossuiAnimaisNoDomicilio.clearFieldValue();
			this.checkGroupAnimaisNoDomicilio.clearFieldValue();
			this.nuAnimais.clearFieldValue();
		}

		this.animaisNoDomicilioFieldsetPanel.setEnable(enable);
		this.stPossuiAnimaisNoDomicilio.setEnable(enable);
		this.checkGroupAnimaisNoDomicilio.setEnable(enable);
		this.nuAnimais.setEnable(enable);
	}

	protected void slotOnstPossuiAnimaisNoDomicilioChanged(PeEventObject evt) {
		// On a read-only panel the answer is ignored, so the inputs stay disabled as built.
		if (!readOnly) {
			Boolean sim = this.stPossuiAnimaisNoDomicilio.getFieldValue();
			// For yes, both inputs are enabled. For no, they are disabled and cleared, so the form
			// holds no animal types and no count.
			if (sim != null) {
				this.checkGroupAnimaisNoDomicilio.setEnable(sim);
				this.nuAnimais.setEnable(sim);
				if (!sim) {
					this.checkGroupAnimaisNoDomicilio.clearFieldValue();
					this.nuAnimais.clearFieldValue();
				}
			} else {
				// A null answer means no choice was made, and both inputs are enabled again;
				// readOnly is false on this path, so !readOnly is always true here.
				this.checkGroupAnimaisNoDomicilio.setEnable(!this.readOnly);
				this.nuAnimais.setEnable(!this.readOnly);
			}
		}
	}

	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		super.clearFieldValue();
	}
}
