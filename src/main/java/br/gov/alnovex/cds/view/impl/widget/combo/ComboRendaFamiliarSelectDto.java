/*
 * Shows the RendaFamiliarSelectDto rows in the inherited items list as forced-selection options
 * keyed by Long id and labelled by nome. loadItems builds the options from items, and the
 * selected-value methods translate between the combo's Long value and the row with that id by
 * scanning items.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.combo.ComboLookUp;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.RendaFamiliarSelectDto;

import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComboRendaFamiliarSelectDto extends ComboLookUp<RendaFamiliarSelectDto> {

	private static final long serialVersionUID = 1L;

	public ComboRendaFamiliarSelectDto() {
		super(getdefaultAttributes());
	}

	private static PeComboInput.Attributes getdefaultAttributes() {
		PeComboInput.Attributes attrs = new PeComboInput.Attributes();
		attrs.setType(PeComboInput.Type.LONG);

		attrs.setForceSelection(true);

		return attrs;
	}

	public void loadItems() {
		Map<Object, String> options = new LinkedHashMap<>();

		// Insertion order follows items; a repeated id keeps its first position but takes the
		// later label.
		for (RendaFamiliarSelectDto dto : items) {
			options.put(dto.getId(), dto.getNome());
		}

		setListItems(options);
	}

	@Override
	public RendaFamiliarSelectDto getSelectedValue() {
		Long id = getLongValue();

		return getDtoById(id);
	}

	private RendaFamiliarSelectDto getDtoById(Long id) {
		if (id != null) {
			for (RendaFamiliarSelectDto dto : items) {
				if (id.equals(dto.getId())) {
					return dto;
				}
			}
		}

		return null;
	}

	@Override
	public void setSelectedValue(RendaFamiliarSelectDto value) {
		if (value != null) {
			// A dto carrying only an id gets its nome from the matching row in items, which
			// mutates the caller's object; without a match nome stays null.
			if (StringUtils.isBlank(value.getNome())) {
				value.setNome(getNomeById(value.getId()));
			}

			super.setValue(value.getId(), value.getNome());
		} else {
			super.clearValue();
		}
	}

	private String getNomeById(Long id) {
		RendaFamiliarSelectDto dto = getDtoById(id);

		if (dto != null)
			return dto.getNome();

		return null;
	}

	public Class<RendaFamiliarSelectDto> getTypeClass() {
		return RendaFamiliarSelectDto.class;
	}
}
