/*
 * Adapts CidSelectDto rows to a typed combo. Each row is identified by its id converted with
 * castToString and is shown in the input as its description followed by its code, while its list
 * option gets the trimmed description and code under the keys descricao and codigo.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class CidSelectDtoTypedCombo extends TypedComboInput<CidSelectDto> {
	
	public CidSelectDtoTypedCombo(Attributes attrs){
		super(attrs);
	}
	
	@Override
	protected String getCodeValue(CidSelectDto row){
		return StringUtils.castToString(row.getId());
	}
	
	@Override
	protected String getTextValue(CidSelectDto row){
		// For example, descricao "X" and codigoCid "A00" give "X - A00".
		return row.getDescricao() + " - " + row.getCodigoCid(); 
	}

	protected TypedComboInput.TypedDataProvider<CidSelectDto> createProvider(PeEventObject e){
		return new TypedComboInput.TypedDataProvider<CidSelectDto>(e) {
			@Override
			public Map<String, Object> createOption(int index, CidSelectDto row){
				// Starts from the superclass option map and adds the two display keys to it.
				Map<String, Object> result = super.createOption(index, row);
				String descricao = StringUtils.castToString(row.getDescricao(), "").trim();
				String codigo = StringUtils.castToString(row.getCodigoCid(), "").trim();
				
				result.put("descricao", descricao);
				result.put("codigo", codigo);
				
				return result;
			}
		};
	}

	public Class<CidSelectDto> getTypeClass(){
		return CidSelectDto.class;
	}
}
