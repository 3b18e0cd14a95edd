/*
 * Occupation picker over CboSelectDto rows that uses the id as each option's code. The shown text
 * is either the name or the 2002 code, chosen once at construction. The nested Attributes declares
 * a descricao field for a two-row list template. The provider from createProvider puts a descricao
 * key into every option, so the template, the field list and the option map must use the same key
 * name.
 */
package br.gov.bradebex.esus.widgets.typedcombo;

import br.gov.braretro.presentation.api.widget.typedcombo.TypedComboPresenter;
import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.user.CboSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

/**
 * Combo para ocupacao
 */
public class CboSelectDtoTypedCombo extends TypedComboInput<CboSelectDto> {

	public enum TipoExibicao {
		NOME, CODIGO_2002
	}

	private final TipoExibicao tipoExibicao;

	/**
	 * The no-argument form uses no presenter, the base Attributes rather than the nested one, and
	 * NOME display.
	 */
	public CboSelectDtoTypedCombo(){
		this(null, new TypedComboInput.Attributes(), TipoExibicao.NOME);
	}

	public CboSelectDtoTypedCombo(TypedComboPresenter<CboSelectDto> comboLookup, TypedComboInput.Attributes attrs, TipoExibicao tipoExibicao) {
		super(comboLookup, attrs);
		this.tipoExibicao = tipoExibicao;
	}

	@Override
	protected String getCodeValue(CboSelectDto row) {
		return StringUtils.castToString(row.getId());
	}

	@Override
	protected String getTextValue(CboSelectDto row) {
		// tipoExibicao must not be null, because a switch on a null enum throws
		// NullPointerException. NOME falls through to the default branch and shows getNome.
		switch (this.tipoExibicao) {
		case CODIGO_2002 : 
			return row.getCodigo2002();
		case NOME :
		default : return row.getNome();
		}
	}
	
	@Override
	public Class<CboSelectDto> getTypeClass() {
		return CboSelectDto.class;
	}
	
	public static class Attributes extends TypedComboInput.Attributes {

		public Attributes() {
			final String template = //
				"<div class=\"search-item\"><h3>" + //
					"<table>" + //
						"<tr><td colspan=2><b>{text}</b></td></tr>" + //
						"<tr><td colspan=2><b>Descrição: </b>{descricao}</td></tr>" + //
					"</table>" + //
				"</h3></div>";

			final PeViewFields fields = new PeViewFields();
			fields.addField("descricao", String.class);

			setFields(fields);
			setListTemplate(template, "div.search-item");
		}
	}
	
	@Override
	protected TypedDataProvider<CboSelectDto> createProvider(PeEventObject e) {
		return new TypedDataProvider<CboSelectDto>(e) {

			@Override
			public Map<String, Object> createOption(int index, CboSelectDto row) {
				Map<String, Object> result = super.createOption(index, row);
				// Fills {descricao} with the trimmed name, with "" given as the castToString
				// fallback.
				result.put("descricao", StringUtils.castToString(row.getNome(), "").trim());
				return result;
			}

		};

	}
}
