/*
 * INEP picker whose options use the id as code and the INEP description as text. Its Attributes
 * sets a minimum list width of 300. It declares codigo, nomeestabelecimento and codigoinep for a
 * template that shows the establishment name above the INEP number. createProvider puts those same
 * keys into each option.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.InepSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

/**
 * Combo de Inep
 */
public class InepTypedCombo extends TypedComboInput<InepSelectDto> {

	public InepTypedCombo() {
		super(new InepTypedCombo.Attributes());
	}

	@Override
	protected String getCodeValue(InepSelectDto row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(InepSelectDto row) {
		return row.getDescricaoInep();
	}

	@Override
	public Class<InepSelectDto> getTypeClass() {
		return InepSelectDto.class;
	}
	
	public static class Attributes extends TypedComboInput.Attributes {
		public Attributes() {
			setListMinWidth(300);
			final String template = "<div class=\"search-item\"><h3>" + //
				"<table>" + //
					"<tr><td><b>{nomeestabelecimento}</b><br>" + //
						"<b>Nº INEP: </b> {codigoinep}" + //
			"</td><tr></table>" + "</h3></div>";

			final PeViewFields fields = new PeViewFields();
			// codigo is declared as long here, but createOption stores it as a trimmed string.
			fields.addField("codigo", long.class);
			fields.addField("nomeestabelecimento", String.class);
			fields.addField("codigoinep", String.class);

			setFields(fields);
			setListTemplate(template, "div.search-item");
		}

	}
	
	@Override
	protected TypedDataProvider<InepSelectDto> createProvider(PeEventObject e) {
		return new TypedDataProvider<InepSelectDto>(e) {

			@Override
			public Map<String, Object> createOption(int index, InepSelectDto row) {
				Map<String, Object> result = super.createOption(index, row);

				// Absent values fall back to "" through the castToString default, and all three
				// values are trimmed.
				String nomeEstabelecimento = StringUtils.castToString(row.getNomeEstabelecimento(), "").trim();
				// codigoinep comes from getDescricaoInep, the same value getTextValue returns,
				// here trimmed.
				String codigoInep = StringUtils.castToString(row.getDescricaoInep(), "").trim();
				result.put("codigo", StringUtils.castToString(row.getId(), "").trim());
				result.put("nomeestabelecimento", nomeEstabelecimento);
				result.put("codigoinep", codigoInep);
				return result;
			}

		};

	}
}
