/*
 * Builds a forced-selection combo over CdsTipoAtividadeColetivaDbEnum constants taken from the
 * list passed to the constructor, keyed by Integer id and labelled by descricao. Reading the
 * selection maps the id back to a constant by its position in the enum's declaration, so each id
 * must equal its constant's ordinal plus one.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.combo.ComboLookUp;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;

import com.lantanor.faces.inputs.PeComboInput;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ComboTipoAtividadeColetiva extends ComboLookUp<CdsTipoAtividadeColetivaDbEnum> {
	private static final long serialVersionUID = -3227337983470561731L;

	private static PeComboInput.Attributes getdefaultAttribute() {
		PeComboInput.Attributes attrs = new PeComboInput.Attributes();
		attrs.setType(PeComboInput.Type.INTEGER);

		attrs.setForceSelection(true);

		return attrs;
	}

	public ComboTipoAtividadeColetiva(List<CdsTipoAtividadeColetivaDbEnum> tiposAtividadeColetiva) {
		super(getdefaultAttribute());

		// The options, and so the ids a user can pick, come only from this list, while
		// getSelectedValue resolves ids against every enum constant.
		this.items = tiposAtividadeColetiva;

		Map<Object, String> options = new LinkedHashMap<>();

		for (CdsTipoAtividadeColetivaDbEnum tipoAtividade : items) {
			options.put(tipoAtividade.getId(), tipoAtividade.getDescricao());
		}

		setListItems(options);
	}

	@Override
	public CdsTipoAtividadeColetivaDbEnum getSelectedValue() {
		Integer value = getIntegerValue();

		if (value != null) {
			// For example, id 3 selects values()[2], the third declared constant.
			return CdsTipoAtividadeColetivaDbEnum.values()[value - 1];
		}

		return null;
	}

	@Override
	public void setSelectedValue(CdsTipoAtividadeColetivaDbEnum tipoAtividadeColetiva) {
		if (tipoAtividadeColetiva != null) {
			super.setValue(tipoAtividadeColetiva.getId(), tipoAtividadeColetiva.getDescricao());
		} else {
			super.clearValue();
		}
	}

	public Class<CdsTipoAtividadeColetivaDbEnum> getTypeClass() {
		return CdsTipoAtividadeColetivaDbEnum.class;
	}
}
