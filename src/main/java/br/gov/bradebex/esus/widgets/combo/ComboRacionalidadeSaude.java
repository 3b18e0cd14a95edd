/*
 * Offers a picker over RacionalidadeSaudeDto entries, keyed by their Long codigo and labelled with
 * a zero-prefixed code followed by the name. loadItems turns the current items into options, so it
 * must run after items is filled and again whenever items changes; selection lookups scan the same
 * list.
 */
package br.gov.bradebex.esus.widgets.combo;

import br.gov.braretro.view.impl.widget.combo.ComboLookUp;
import br.gov.bradebex.esus.racionalidadesaude.RacionalidadeSaudeDto;

import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComboRacionalidadeSaude extends ComboLookUp<RacionalidadeSaudeDto> {

	private static final long serialVersionUID = 1L;

	public ComboRacionalidadeSaude(PeComboInput.Attributes attrs) {
		super(getdefaultAttributes(attrs));
	}

	/**
	 * Changes the passed attributes object itself, so the caller's instance ends up with LONG type
	 * and forced selection.
	 */
	private static PeComboInput.Attributes getdefaultAttributes(PeComboInput.Attributes attrs) {
		attrs.setType(PeComboInput.Type.LONG);
		attrs.setForceSelection(true);
		return attrs;
	}

	public void loadItems() {
		Map<Object, String> options = new LinkedHashMap<Object, String>();
		for (RacionalidadeSaudeDto dto : items) {
			options.put(dto.getCodigo(), getDescricao(dto));
		}
		setListItems(options);
	}

	private String getDescricao(RacionalidadeSaudeDto dto) {
		// For codigo 3 and nome Abc the label is "03 - Abc"; the zero is always prepended, so
		// codigo 12 gives "012 - Abc".
		return "0" + dto.getCodigo() + " - " + dto.getNome();
	}

	@Override
	public RacionalidadeSaudeDto getSelectedValue() {
		Long id = getLongValue();
		return getDtoById(id);
	}

	private RacionalidadeSaudeDto getDtoById(Long id) {
		if (id != null) {
			for (RacionalidadeSaudeDto dto : items) {
				if (id.equals(dto.getCodigo())) {
					return dto;
				}
			}
		}
		return null;
	}

	@Override
	public void setSelectedValue(RacionalidadeSaudeDto value) {
		if (value != null) {
			// A blank name is filled in from the item with the same codigo and written into the
			// passed dto, so the label is not built from an empty name; a null value is ignored.
			if (StringUtils.isBlank(value.getNome())) {
				value.setNome(getNomeById(value.getCodigo()));
			}
			super.setValue(value.getCodigo(), getDescricao(value));
		}
	}

	private String getNomeById(Long id) {
		RacionalidadeSaudeDto dto = getDtoById(id);
		if (dto != null) {
			return dto.getNome();
		}
		return null;
	}

	public Class<RacionalidadeSaudeDto> getTypeClass() {
		return RacionalidadeSaudeDto.class;
	}

}
