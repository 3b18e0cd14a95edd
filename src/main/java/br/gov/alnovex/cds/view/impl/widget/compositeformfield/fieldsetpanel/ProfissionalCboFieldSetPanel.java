/*
 * Wraps an editable flex list of professionals and their CBO rows in a bordered fieldset captioned
 * "Profissionais participantes". The constructor copies the enable flag from Attributes into the
 * list's own attributes and gives the list the header presenter. The list then holds all the
 * state, and every value, clear and enable call on this panel is forwarded to it.
 */
package br.gov.alnovex.cds.view.impl.widget.compositeformfield.fieldsetpanel;

import br.gov.braretro.view.impl.enums.style.EsusCSS;
import br.gov.braretro.view.impl.widget.fieldsetpanel.AbstractFieldSetPanel;
import br.gov.braretro.view.impl.widget.listingdetail.EditableComponentFlexList;
import br.gov.alnovex.cds.view.impl.widget.flexlist.ProfissionalCboComponentFlexList;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.ProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.List;

public class ProfissionalCboFieldSetPanel extends
		AbstractFieldSetPanel<List<ProfissionalCboRowItem>> {

	private ProfissionalCboComponentFlexList profissionalFlexList;

	public ProfissionalCboFieldSetPanel(Attributes attrs) {
		super("Profissionais participantes");
		super.setCss(EsusCSS.ROUND_BORDER_GRAY_BACKGROUND_WHITE);
		
		EditableComponentFlexList.Attributes attrsProfissionais = new EditableComponentFlexList.Attributes();
		// Only the enable flag is copied across; the Boolean from Attributes is passed on as it
		// is, even when it was never set and is null.
		attrsProfissionais.setEnable(attrs.getEnable());
		
		// The presenter from Attributes goes straight to the list, which uses it for its
		// professional/CBO rows.
		profissionalFlexList = new ProfissionalCboComponentFlexList(attrsProfissionais, attrs.getProfissionalCboPresenter());
		
		PeVerticalPanel horizontalPanel = new PeVerticalPanel();
		// FILL in both directions lets the list stretch over the whole content area of the
		// fieldset.
		PeVerticalData peVerticalData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		horizontalPanel.add(profissionalFlexList, peVerticalData);
		
		setContent((PeWidget) horizontalPanel);
	}

	@Override
	public List<ProfissionalCboRowItem> getFieldValue() {
		return profissionalFlexList.getFieldValue();
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		profissionalFlexList.setEnable(enabled);
	}

	@Override
	public void setFieldValue(List<ProfissionalCboRowItem> value) {
		profissionalFlexList.setFieldValue(value);
	}

	@Override
	public void clearFieldValue() {
		profissionalFlexList.clearFieldValue();
	}

	public static class Attributes{

		/**
		 * Presenter handed to the flex list when it is built.
		 */
		private BaseHeaderFichaCdsPresenter profissionalCboPresenter;

		private Boolean enable;

		public BaseHeaderFichaCdsPresenter getProfissionalCboPresenter() {
			return profissionalCboPresenter;
		}

		public Boolean getEnable() {
			return enable;
		}

		public void setProfissionalCboPresenter(
				BaseHeaderFichaCdsPresenter profissionalCboPresenter) {
			this.profissionalCboPresenter = profissionalCboPresenter;
		}

		public void setEnable(Boolean enable) {
			this.enable = enable;
		}
		
	}
	
	public Class<List<ProfissionalCboRowItem>> getTypeClass() {
		// List<ProfissionalCboRowItem>.class cannot be written in Java, so the raw List class is
		// cast through Class<?>, and the element type is not checked at runtime.
		return (Class<List<ProfissionalCboRowItem>>) (Class<?>) List.class;
	}

}
