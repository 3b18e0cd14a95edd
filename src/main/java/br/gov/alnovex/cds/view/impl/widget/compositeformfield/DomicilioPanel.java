package br.gov.alnovex.cds.view.impl.widget.compositeformfield;

import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.view.impl.widget.combo.TipoImovelSelectDtoTypedCombo;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.DomicilioForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.MDomicilioForm;
import br.gov.bradebex.esus.cds.common.api.enums.cadastrodomiciliar.CategoriaTipoImovelEnum;
import br.gov.bradebex.esus.cds.presenter.lookup.TipoImovelSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.endereco.EnderecoPresenter;
import br.gov.bradebex.esus.widgets.compositeformfield.AbstractVerticalCompositeFormField;
import br.gov.bradebex.esus.widgets.compositeformfield.endereco.EnderecoPanelImpl;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

/**
 * Address and tipo de imóvel of the cadastro domiciliar, bound to DomicilioForm. A change of the
 * tipo de imóvel fires ON_TIPO_IMOVEL_CHANGED, so the view can read the category of the imóvel
 * and enable the groups that belong to it.
 */
public class DomicilioPanel extends AbstractVerticalCompositeFormField<DomicilioForm> {

	/**
	 * Fired with no payload; listeners read the new category through
	 * getCategoriaImovelSelecionada.
	 */
	public static final int ON_TIPO_IMOVEL_CHANGED = 10042;

	private final boolean readOnly;
	private final EnderecoPanelImpl<EnderecoPresenter<EnderecoPanel>> enderecoPanel;
	private final TipoImovelSelectDtoTypedCombo tipoImovelCombo;
	// False while a family living in the imóvel locks the tipo de imóvel.
	private boolean tipoImovelComboStatus = true;

	public DomicilioPanel(final EnderecoPresenter<EnderecoPanel> enderecoPresenter, final boolean readOnly) {
		this.readOnly = readOnly;

		final EnderecoPanelImpl.Attributes<EnderecoPresenter<EnderecoPanel>> attrsEndereco = new EnderecoPanelImpl.Attributes<EnderecoPresenter<EnderecoPanel>>(enderecoPresenter);
		attrsEndereco.setEnabled(!readOnly);
		enderecoPanel = new EnderecoPanelImpl<EnderecoPresenter<EnderecoPanel>>(attrsEndereco);
		// At first the address is required whenever the panel is editable; updateFields later
		// narrows this to domicílios.
		enderecoPanel.setRequired(!readOnly);
		binder.bind(MDomicilioForm.meta.enderecoForm(), enderecoPanel);

		final TypedComboInput.Attributes attrsTipoImovel = new TypedComboInput.Attributes();
		attrsTipoImovel.setLabel("Tipo de imóvel" + (readOnly ? "" : "&nbsp;☼"), true);
		attrsTipoImovel.setEnable(!readOnly);
		tipoImovelCombo = new TipoImovelSelectDtoTypedCombo(attrsTipoImovel);
		// The delegate names slotOnTipoImovelChanged as a string, so renaming that method means
		// changing it here too.
		tipoImovelCombo.addEventListener(PeInput.VALUE_CHANGED, new PeDelegate(this, "slotOnTipoImovelChanged"));
		binder.bind(MDomicilioForm.meta.tipoDeImovel(), tipoImovelCombo);

		final PeVerticalPanel panel = new PeVerticalPanel();
		final PeVerticalData layoutData = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL);
		panel.add(enderecoPanel, layoutData);
		panel.add(tipoImovelCombo, new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.FILL));

		final FieldSetPanel fieldSetPanel = new FieldSetPanel("Endereço / Localização");
		fieldSetPanel.setContent(panel);
		// The same FILL/FILL layout serves the address inside the panel and the field set inside
		// this field.
		add(fieldSetPanel, layoutData);
	}

	protected void slotOnTipoImovelChanged(final PeEventObject event) {
		fireEvent(ON_TIPO_IMOVEL_CHANGED);
	}

	public void setTipoImovelPresenter(final TipoImovelSelectDtoTypedComboPresenter presenter) {
		tipoImovelCombo.setPresenter(presenter);
	}

	/**
	 * The category of the chosen tipo de imóvel, or null when none is chosen.
	 */
	public CategoriaTipoImovelEnum getCategoriaImovelSelecionada() {
		final TipoImovelSelectDto tipoImovel = tipoImovelCombo.getFieldValue();
		// The category is looked up from the id of the chosen type.
		return tipoImovel == null ? null : CategoriaTipoImovelEnum.getCategoriaVisitaDomiciliar(tipoImovel.getId());
	}

	/**
	 * The address of a domicílio needs all its fields; that of any other imóvel, none.
	 */
	public void updateFields(final boolean domiciliar) {
		// A read-only panel never requires the address, whatever the category.
		enderecoPanel.setRequired(domiciliar && !readOnly);
	}

	/**
	 * Locks or frees the tipo de imóvel; a read-only panel keeps it locked.
	 */
	public void setTipoImovelComboStatus(final boolean status) {
		tipoImovelComboStatus = status;
		// The combo is enabled only when it is unlocked, the panel is editable and the panel
		// itself is enabled.
		tipoImovelCombo.setEnable(status && !readOnly && isEnabled());
	}

	@Override
	public void setEnable(final boolean enabled) {
		super.setEnable(enabled);
		enderecoPanel.setEnable(enabled && !readOnly);
		// The stored lock survives disabling and re-enabling, so enabling the panel again does not
		// free a combo that a family has locked.
		tipoImovelCombo.setEnable(enabled && tipoImovelComboStatus && !readOnly);
	}
}
