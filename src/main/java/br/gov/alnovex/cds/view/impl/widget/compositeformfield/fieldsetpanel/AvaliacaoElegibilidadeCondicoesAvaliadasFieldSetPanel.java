/*
 * Builds a form fieldset that shows two side-by-side columns of SituacaoPresenteDbEnum checkboxes
 * and reads or writes them as one list. The constructor renders one check group per column into a
 * horizontal panel, which becomes the fieldset content. Reads join both groups' selections, while
 * writes and clears go to both groups.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.groupinput.GroupFieldSetPanelBooleanInput;
import br.gov.braretro.view.impl.widget.groupinput.RespostaFormularioCheckGroupFieldSetPanel;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;

import java.util.List;

public class AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel extends AbstractFieldSetPanel<List<SituacaoPresenteDbEnum>> {

	public static String LABEL = "Condição(ões) avaliada(s)";
	
	private PeHorizontalPanel hPanel;

	private RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum> chkGroup1;
	
	private RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum> chkGroup2;
	
	public AvaliacaoElegibilidadeCondicoesAvaliadasFieldSetPanel(Attributes attrs) {
		super(LABEL, Boolean.FALSE);
		
		this.setEnable(attrs.isEnabled());
		
		PeHorizontalPanel.Attributes hPanelAttributes = new PeHorizontalPanel.Attributes();
		hPanelAttributes.setSpacing(250);
		
		// hPanel must exist before the renderFieldPanel calls below, because each call adds its
		// group to it.
		this.hPanel = new PeHorizontalPanel(hPanelAttributes);
		this.chkGroup1 = new RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum>(new PeVerticalPanel.Attributes());
		this.chkGroup2 = new RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum>(new PeVerticalPanel.Attributes());
		
		// Groups are added in call order, so the first column's group comes before the second's.
		renderFieldPanel(chkGroup1, attrs, attrs.getFirstColumn());
		renderFieldPanel(chkGroup2, attrs, attrs.getSecondColumn());
		
		PeVerticalPanel vPanel = new PeVerticalPanel();
		
		vPanel.add((PeWidget<?>) hPanel);
		
		this.setContent((PeWidget<?>) vPanel);
	}

	/**
	 * Gives one check group the column list as its options and the panel-wide enabled flag,
	 * renders it, then appends it to hPanel.
	 */
	private void renderFieldPanel(RespostaFormularioCheckGroupFieldSetPanel<SituacaoPresenteDbEnum> chkGroup, Attributes attributes, List<SituacaoPresenteDbEnum> column) {
		GroupFieldSetPanelBooleanInput.Attributes<SituacaoPresenteDbEnum> attrs = 
				new GroupFieldSetPanelBooleanInput.Attributes<SituacaoPresenteDbEnum>(1);
		attrs.setMargin(new int[] {3});
		attrs.setValues(column);
		attrs.setEnable(attributes.isEnabled());
		
		chkGroup.render(attrs);
		hPanel.add(chkGroup);
	}
	
	public Class<List<SituacaoPresenteDbEnum>> getTypeClass() {
		// List.class is a raw Class, so it is cast through Class<?> to get the generic type; the
		// element type is not checked.
		return (Class<List<SituacaoPresenteDbEnum>>)(Class<?>) List.class;
	}
	
	@Override
	public List<SituacaoPresenteDbEnum> getFieldValue() {
		// The second group's selections are appended to the list the first group returns, e.g. [A]
		// and [B, C] give [A, B, C].
		List<SituacaoPresenteDbEnum> fieldValue = chkGroup1.getFieldValue();
		fieldValue.addAll(chkGroup2.getFieldValue());
		return fieldValue;
	}

	@Override
	public void setFieldValue(List<SituacaoPresenteDbEnum> value) {
		// A null value leaves both groups as they are instead of clearing them. Otherwise the full
		// list goes to both groups.
		if (value != null) {
			chkGroup1.setFieldValue(value);
			chkGroup2.setFieldValue(value);	
		}
	}

	@Override
	public void clearFieldValue() {
		chkGroup1.clearFieldValue();
		chkGroup2.clearFieldValue();
	}

	/**
	 * Holds one option list per column, plus the enabled flag the constructor reads.
	 */
	public static class Attributes extends PeVerticalPanel.Attributes{
		List<SituacaoPresenteDbEnum> firstColumn;
		List<SituacaoPresenteDbEnum> secondColumn;
		
		public List<SituacaoPresenteDbEnum> getFirstColumn() {
			return firstColumn;
		}
		
		public List<SituacaoPresenteDbEnum> getSecondColumn() {
			return secondColumn;
		}
		
		public void setFirstColumn(final List<SituacaoPresenteDbEnum> firstColumn) {
			this.firstColumn = firstColumn;
		}
		
		public void setSecondColumn(final List<SituacaoPresenteDbEnum> secondColumn) {
			this.secondColumn = secondColumn;
		}
	}
}
