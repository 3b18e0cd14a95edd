/*
 * CNES picker whose options use the unit id as code and the CNES number as text. Its Attributes
 * sets a minimum list width of 250. It declares codigo, nome and cnes fields for a template that
 * shows the name above the number. createProvider adds those three keys to each option so the
 * template placeholders resolve.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

/**
 * Combo para CNES
 */
public class CnesSelectDtoTypedCombo extends TypedComboInput<CnesSelectDto> {

	public CnesSelectDtoTypedCombo() {
		super(new CnesSelectDtoTypedCombo.Attributes());
	}

	@Override
	protected String getCodeValue(CnesSelectDto row) {
		return StringUtils.castToString(row.getIdUnidadeSaude());
	}

	@Override
	protected String getTextValue(CnesSelectDto row) {
		return row.getNumeroCnes();
	}

	@Override
	public Class<CnesSelectDto> getTypeClass() {
		return CnesSelectDto.class;
	}

	public static class Attributes extends TypedComboInput.Attributes {
		public Attributes() {
			setListMinWidth(250);

			final String template = //
				"<div class=\"search-item\"><h3>" + //
					"<table>" + //
						"<tr><td><b>{nome}</b><br>" + //
							"<b>CNES: </b>{cnes}" + //
						"</td></tr>" + //
					"</table>" + //
				"</h3></div>";

			final PeViewFields fields = new PeViewFields();
			// codigo is declared as long here, while createOption stores it as a trimmed string.
			fields.addField("codigo", long.class);
			fields.addField("nome", String.class);
			fields.addField("cnes", String.class);

			setFields(fields);
			setListTemplate(template, "div.search-item");
		}

	}
	
	@Override
	protected TypedDataProvider<CnesSelectDto> createProvider(PeEventObject e) {
		return new TypedDataProvider<CnesSelectDto>(e) {

			@Override
			public Map<String, Object> createOption(int index, CnesSelectDto row) {
				Map<String, Object> result = super.createOption(index, row);
				result.put("codigo", StringUtils.castToString(row.getIdUnidadeSaude(), "").trim());
				result.put("nome", StringUtils.castToString(row.getNome(), "").trim());
				// Unlike codigo and nome, cnes is stored untrimmed and with no fallback value.
				result.put("cnes", row.getNumeroCnes());
				return result;
			}

		};

	}

}
