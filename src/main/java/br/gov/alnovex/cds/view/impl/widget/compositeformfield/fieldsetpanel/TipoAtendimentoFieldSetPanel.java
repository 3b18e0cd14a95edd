/*
 * A required radio field for the attendance type, captioned "Tipo de atendimento". It builds one
 * radio group from tipoAtendimento and, when that list is given, a second group captioned "Demanda
 * espontânea"; both use one radio name, so a single choice is held across them. On each change,
 * slotOnTipoDeAtendimentoClicked clears the invalid mark and fires DEMANDA_ESPONTANEA_CHANGE with
 * the chosen enum attached, and the caller's own VALUE_CHANGED listener from Attributes is also
 * called. The field value is the first selected item, or null when nothing is selected.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioRadioGroupFieldSetPanel;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.Arrays;
import java.util.List;

public class TipoAtendimentoFieldSetPanel extends AbstractFieldSetPanel<TipoAtendimentoDbEnum> {
	
	public static final int DEMANDA_ESPONTANEA_CHANGE = 12056;
	public static final String TIPO_ATENDIMENTO_SELECTED = "demandaEspontanea";
	
	private RespostaFormularioRadioGroupFieldSetPanel<TipoAtendimentoDbEnum> panel;
	
	private Attributes attrs;
	
	public TipoAtendimentoFieldSetPanel(TipoAtendimentoFieldSetPanel.Attributes attrs) {
		super("Tipo de atendimento", true);
		// Enables the fieldset itself; each radio group also gets the same flag on its own
		// attributes in renderFieldPanel.
		setEnable(attrs.isEnabled());
		// Must be stored before renderFieldPanel runs, because renderFieldPanel reads the caller's
		// VALUE_CHANGED listener from it.
		this.attrs = attrs;
		super.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		PeVerticalPanel.Attributes panelAttrs = new PeVerticalPanel.Attributes();
		panelAttrs.setSpacing(10);
		panel = new RespostaFormularioRadioGroupFieldSetPanel<TipoAtendimentoDbEnum>(panelAttrs);
		
		// The content panel is set before the groups are rendered, and each later render call adds
		// its group into it.
		setContent(panel);
		
		renderFieldPanel(attrs.isEnabled(), null, attrs.getTipoAtendimento());
		// The second group is optional: a null list skips it and only the uncaptioned group is
		// shown.
		if(attrs.getTipoAtendimentoDemandaEspontanea() != null) {
			renderFieldPanel(attrs.isEnabled(), "Demanda espontânea", attrs.getTipoAtendimentoDemandaEspontanea());
		}
	}

	private void renderFieldPanel(boolean enabled, String caption, List<TipoAtendimentoDbEnum> values) {
		GroupFieldSetPanelBooleanInput.Attributes<TipoAtendimentoDbEnum> groupAttrs = new GroupFieldSetPanelBooleanInput.Attributes<TipoAtendimentoDbEnum>(1);
		groupAttrs.setValues(values);
		groupAttrs.setEnable(enabled);
		groupAttrs.setCaption(caption);
		
		// The same name is used for every group rendered here, which makes the radios of both
		// groups one exclusive set.
		groupAttrs.setGroupRadioName("tipoAtendimentoRadio");
		
		// The internal handler is added before the caller's listener, so each change first clears
		// the invalid mark and fires DEMANDA_ESPONTANEA_CHANGE and only then reaches the caller.
		groupAttrs.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTipoDeAtendimentoClicked"));
		groupAttrs.addEventListener(PeInput.VALUE_CHANGED, attrs.getEventListener(PeInput.VALUE_CHANGED));
		panel.render(groupAttrs);
	}
	
	public void slotOnTipoDeAtendimentoClicked(PeEventObject event){
		// The event's source is the inner radio panel, not this fieldset.
		PeEventObject eventObject = new PeEventObject(panel);
		List<TipoAtendimentoDbEnum> fieldValue = panel.getFieldValue();
		// An empty selection fires nothing, so anyone listening for DEMANDA_ESPONTANEA_CHANGE
		// always finds an enum under TIPO_ATENDIMENTO_SELECTED.
		if(!fieldValue.isEmpty()) {
			clearInvalid();
			eventObject.setObject(TIPO_ATENDIMENTO_SELECTED, panel.getFieldValue().get(0));// Utilizando o objeto value no event, para retornar o enum selecionado.
			this.fireEvent(DEMANDA_ESPONTANEA_CHANGE, eventObject);
		}
	}
	
	@Override
	public TipoAtendimentoDbEnum getFieldValue() {
		List<TipoAtendimentoDbEnum> fieldValue = this.panel.getFieldValue();
		// Takes the first selected item: a group reporting [X] gives X, and an empty list gives
		// null.
		return !fieldValue.isEmpty() ? fieldValue.get(0) : null;
	}

	@Override
	public void setFieldValue(TipoAtendimentoDbEnum value) {
		// Arrays.asList wraps the single value in a list; a null value becomes a one-element list
		// holding null, which is handed to the group as it is.
		this.panel.setFieldValue(Arrays.asList(value));
	}

	public static class Attributes extends PeVerticalPanel.Attributes {
		
		/**
		 * Options for the first group, which has no caption.
		 */
		List<TipoAtendimentoDbEnum> tipoAtendimento;
		/**
		 * Options for the "Demanda espontânea" group; leaving it null leaves that group out.
		 */
		List<TipoAtendimentoDbEnum> tipoAtendimentoDemandaEspontanea;
		
		public List<TipoAtendimentoDbEnum> getTipoAtendimento() {
			return tipoAtendimento;
		}
		
		public List<TipoAtendimentoDbEnum> getTipoAtendimentoDemandaEspontanea() {
			return tipoAtendimentoDemandaEspontanea;
		}
		
		public void setTipoAtendimento(List<TipoAtendimentoDbEnum> tipoAtendimento) {
			this.tipoAtendimento = tipoAtendimento;
		}
		
		public void setTipoAtendimentoDemandaEspontanea(List<TipoAtendimentoDbEnum> tipoAtendimentoDemandaEspontanea) {
			this.tipoAtendimentoDemandaEspontanea = tipoAtendimentoDemandaEspontanea;
		}
		
	}

	public Class<TipoAtendimentoDbEnum> getTypeClass() {
		return TipoAtendimentoDbEnum.class;
	}
}
