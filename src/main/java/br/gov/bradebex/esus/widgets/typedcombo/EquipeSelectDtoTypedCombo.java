/*
 * Equipe picker over EquipeSelectDto rows that uses the id as code and numeroIne as text. Its
 * Attributes declares nomeEquipe and tipoEquipe fields for a three-row template. The provider from
 * createProvider puts those two keys into every option, so the template shows them under the text.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

/**
 * Combo para Equipe
 * 
 */
public class EquipeSelectDtoTypedCombo extends TypedComboInput<EquipeSelectDto> {

	/**
	 * Every constructor passes a null presenter. The no-argument form uses the nested Attributes,
	 * which carries the team template.
	 */
	public EquipeSelectDtoTypedCombo(){
		this(new EquipeSelectDtoTypedCombo.Attributes());
	}
	
	public EquipeSelectDtoTypedCombo(EquipeSelectDtoTypedCombo.Attributes attrs) {
		super(null, attrs);
		
	}
	
	/**
	 * Accepts any base Attributes, so a caller may supply a template that lacks the nomeEquipe and
	 * tipoEquipe fields.
	 */
	public EquipeSelectDtoTypedCombo(TypedComboInput.Attributes attrs) {
		super(null, attrs);
	}
	
	@Override
	protected String getCodeValue(EquipeSelectDto row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(EquipeSelectDto row) {
		return row.getNumeroIne();
	}
	
	@Override
	public Class<EquipeSelectDto> getTypeClass() {
		return EquipeSelectDto.class;
	}
	
	public static class Attributes extends TypedComboInput.Attributes {

		public Attributes() {
			final String template = //
				"<div class=\"search-item\"><h3>" + //
					"<table>" + //
						"<tr><td colspan=2><b>{text}</b></td></tr>" + //
						"<tr><td><b>Nome da equipe: </b>{nomeEquipe}</td></tr>" + //
						"<tr><td colspan=2><b>Tipo de equipe: </b>{tipoEquipe}</td></tr>" + //
					"</table>" + //
				"</h3></div>";

			final PeViewFields fields = new PeViewFields();
			fields.addField("nomeEquipe", String.class);
			fields.addField("tipoEquipe", String.class);

			setFields(fields);
			setListTemplate(template, "div.search-item");
		}
	}
	
	@Override
	protected TypedDataProvider<EquipeSelectDto> createProvider(PeEventObject e) {
		return new TypedDataProvider<EquipeSelectDto>(e) {

			@Override
			public Map<String, Object> createOption(int index, EquipeSelectDto row) {
				Map<String, Object> result = super.createOption(index, row);
				// Both extra values are trimmed, with "" as the castToString fallback. tipoEquipe
				// is filled from the sigla.
				result.put("nomeEquipe", StringUtils.castToString(row.getNomeEquipe(), "").trim());
				result.put("tipoEquipe", StringUtils.castToString(row.getSiglaTipoEquipe(), "").trim());
				return result;
			}
			
		};

	}
}
