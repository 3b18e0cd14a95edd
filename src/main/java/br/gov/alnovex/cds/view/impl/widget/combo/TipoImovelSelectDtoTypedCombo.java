/*
 * Adapts TipoImovelSelectDto rows to a typed combo that identifies each row by its id converted
 * with castToString and shows its nome. It also adds the nome to each list option map under the
 * key nome.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class TipoImovelSelectDtoTypedCombo extends TypedComboInput<TipoImovelSelectDto>{
	public TipoImovelSelectDtoTypedCombo(Attributes attrs){
		super(attrs);
	}
	
	@Override
	protected String getCodeValue(TipoImovelSelectDto row){
		return StringUtils.castToString(row.getId());
	}
	
	@Override
	protected String getTextValue(TipoImovelSelectDto row){
		return row.getNome(); 
	}	
		
	protected TypedComboInput.TypedDataProvider<TipoImovelSelectDto> createProvider(PeEventObject e){
		return new TypedComboInput.TypedDataProvider<TipoImovelSelectDto>(e) {
			@Override
			public Map<String, Object> createOption(int index, TipoImovelSelectDto row){
				// The superclass map is extended rather than replaced, so its own keys remain
				// alongside nome.
				Map<String, Object> result = super.createOption(index, row);
				
				result.put("nome", row.getNome());
				
				return result;
			}
		};
	}	

	public Class<TipoImovelSelectDto> getTypeClass(){
		return TipoImovelSelectDto.class;
	}
}
