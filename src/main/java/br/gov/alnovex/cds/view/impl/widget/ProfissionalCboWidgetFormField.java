/*
 * Wraps the shared professional-and-occupation header panel as one form field for a
 * ProfissionalCboRowItem. The constructor builds that panel in collective-activity participant
 * mode and attaches its two combos to this field's binder, so choices made in the panel become the
 * row item's fields. Clearing and enabling are passed on to the inner panel, which keeps it in
 * step with this field.
 */
package br.gov.alnovex.cds.view.impl.widget;

import br.gov.alnovex.cds.view.impl.root.user.common.BaseHeaderFichaCdsViewImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.MProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.ProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;

public class ProfissionalCboWidgetFormField extends
		AbstractVerticalCompositeFormField<ProfissionalCboRowItem> {

	/**
	 * The only child widget; it is created in the constructor, and clearFieldValue and setEnable
	 * rely on it being non-null.
	 */
	private BaseHeaderFichaCdsViewImpl responsavelPanel;
	
	public ProfissionalCboWidgetFormField(boolean readOnly, BaseHeaderFichaCdsPresenter presenter) {
		createComponent(readOnly, presenter);
	}
	private void createComponent(boolean readOnly, BaseHeaderFichaCdsPresenter presenter) {
		
		BaseHeaderFichaCdsViewImpl.Attributes attrs = new BaseHeaderFichaCdsViewImpl.Attributes();
		attrs.setReadOnly(readOnly);
		attrs.setPresenter(presenter);
		// Switches the header panel into its mode for a participating professional in a collective
		// activity, instead of its default header use.
		attrs.setProfissionalParticipanteAtividadeColetiva(true);
		
		responsavelPanel = new BaseHeaderFichaCdsViewImpl(attrs);
		// Ties the professional combo to the item's professional identifier and the next line ties
		// the occupation combo to its cbo field, both through the inherited binder.
		responsavelPanel.attachProfissionalCombo((MetaField) MProfissionalCboRowItem.meta.cpfCnsProfissional(), binder);
		responsavelPanel.attachCboCombo(MProfissionalCboRowItem.meta.cbo, binder);
		responsavelPanel.setEnable(!readOnly);
		add(responsavelPanel, new PeVerticalData());
	}	
	
	@Override
	protected PeVerticalPanel.Attributes createMainPanelAttributes() {
		PeVerticalPanel.Attributes attributes = super
				.createMainPanelAttributes();
		attributes.setMargin(new int[] { 0, 20, 15, 0 });
		return attributes;
	}


	@Override
	public void clearFieldValue() {
		super.clearFieldValue();
		// The inner panel's professional combo is also cleared, through the variant that fires an
		// event, so anything listening to that combo sees it emptied.
		responsavelPanel.clearProfissionalWithEvent();
	}

	@Override
	public void setEnable(boolean enabled) {
		super.setEnable(enabled);
		// The inner panel must follow, or its combos would stay editable while this field is
		// disabled.
		responsavelPanel.setEnable(enabled);
	}

	public Class<ProfissionalCboRowItem> getTypeClass() {
		return ProfissionalCboRowItem.class;
	}

}
