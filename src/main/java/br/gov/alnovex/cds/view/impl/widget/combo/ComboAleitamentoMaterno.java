/*
 * Lists the AleitamentoMaternoSelectDto rows held in the inherited items list as forced-selection
 * options keyed by their Long codigo. loadItems must run after items is filled, and
 * getSelectedValue and setSelectedValue both scan items to match a row by codigo.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.combo.ComboLookUp;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.AleitamentoMaternoSelectDto;

import com.lantanor.faces.inputs.PeComboInput;
import com.lantanor.util.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ComboAleitamentoMaterno extends ComboLookUp<AleitamentoMaternoSelectDto> {

	private static final long serialVersionUID = 1L;

	public ComboAleitamentoMaterno(PeComboInput.Attributes attrs) {
		super(getdefaultAttributes(attrs));
	}

	private static PeComboInput.Attributes getdefaultAttributes(PeComboInput.Attributes attrs) {
		attrs.setType(PeComboInput.Type.LONG);
		attrs.setForceSelection(true);

		return attrs;
	}

	public void loadItems() {
		Map<Object, String> options = new LinkedHashMap<>();

		// The LinkedHashMap keeps options in the order of items; a repeated codigo keeps its first
		// position but takes the last label.
		for (AleitamentoMaternoSelectDto dto : items) {
			options.put(dto.getCodigo(), getDescricao(dto));
		}

		setListItems(options);
	}

	private String getDescricao(AleitamentoMaternoSelectDto dto) {
		// For example, codigo 1 and nome "X" give "01 - X".
		return "0"+ dto.getCodigo() + " - " + dto.getNome();
	}

	@Override
	public AleitamentoMaternoSelectDto getSelectedValue() {
		Long id = getLongValue();

		return getDtoById(id);
	}

	private AleitamentoMaternoSelectDto getDtoById(Long id) {
		if (id != null) {
			for (AleitamentoMaternoSelectDto dto : items) {
				if (id.equals(dto.getCodigo())) {
					return dto;
				}
			}
		}

		return null;
	}

	@Override
	public void setSelectedValue(AleitamentoMaternoSelectDto value) {
		// A blank nome is filled from the matching row in items, which writes into the passed dto;
		// with no match it becomes null.
		if (value != null) {
			if (StringUtils.isBlank(value.getNome())) {
				value.setNome(getNomeById(value.getCodigo()));
			}

			super.setValue(value.getCodigo(), value.getNome());
		} else {
			super.clearValue();
		}
	}

	private String getNomeById(Long id) {
		AleitamentoMaternoSelectDto dto = getDtoById(id);

		if (dto != null)
			return dto.getNome();

		return null;
	}

	public Class<AleitamentoMaternoSelectDto> getTypeClass() {
		return AleitamentoMaternoSelectDto.class;
	}
}
