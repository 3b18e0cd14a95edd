/*
 * Localidade picker whose lookups can be narrowed to one UF. setUfId stores the filter, and both
 * the row text and the provider's lookup read it each time they run.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.util.StringUtils;

/**
 * Combo para localidade
 */
public class LocalidadeSelectDtoTypedCombo extends TypedComboInput<LocalidadeSelectDto> {

	private Long ufId;

	public LocalidadeSelectDtoTypedCombo() {
		super(null, new Attributes());
	}

	@Override
	protected String getCodeValue(LocalidadeSelectDto row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(LocalidadeSelectDto row) {
		// With no UF filter the sigla is appended, so description D with sigla S shows as "D - S".
		// With a filter set, only the description shows.
		if (ufId == null && row.getUf() != null) {
			return row.getDescricao() + " - " + row.getUf().getSigla();
		}
		return row.getDescricao();
	}
	
	@Override
	protected TypedDataProvider<LocalidadeSelectDto> createProvider(PeEventObject e) {
		return new TypedDataProvider<LocalidadeSelectDto>(e) {

			@Override
			public void lookup() {
				if (ufId == null) {
					super.lookup();
				} else {
					// Converts the row offset into a page number and passes ufId as the extra
					// filter. For example, a base index of 40 with a page size of 20 asks for page
					// 2.
					comboLookup.lookup(this.getQuery(), this.getBaseIndex() / this.getPageSize(), this.getPageSize(), ufId);
				}
			}

		};
	}

	@Override
	public Class<LocalidadeSelectDto> getTypeClass() {
		return LocalidadeSelectDto.class;
	}
	
	public void setUfId(Long ufId) {
		this.ufId = ufId;
	}

	public static class Attributes extends TypedComboInput.Attributes {
		public Attributes() {
			setListMinWidth(250);
		}
	}

}
