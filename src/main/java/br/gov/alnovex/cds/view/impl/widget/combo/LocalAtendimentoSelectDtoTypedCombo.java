/*
 * Adapts LocalAtendimentoSelectDto rows to a typed combo that identifies each row by its codigo
 * rather than an id and shows its nome. It also adds the nome to each list option under the key
 * nome.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class LocalAtendimentoSelectDtoTypedCombo extends TypedComboInput<LocalAtendimentoSelectDto>{
	
	public LocalAtendimentoSelectDtoTypedCombo(Attributes attrs){
		super(attrs);
	}
	
	@Override
	protected String getCodeValue(LocalAtendimentoSelectDto row){
		// The combo's stored value is this codigo converted with castToString, so rows sharing a
		// codigo cannot be told apart.
		return StringUtils.castToString(row.getCodigo());
	}
	
	@Override
	protected String getTextValue(LocalAtendimentoSelectDto row){
		return row.getNome(); 
	}

	protected TypedComboInput.TypedDataProvider<LocalAtendimentoSelectDto> createProvider(PeEventObject e){
		return new TypedComboInput.TypedDataProvider<LocalAtendimentoSelectDto>(e) {
			@Override
			public Map<String, Object> createOption(int index, LocalAtendimentoSelectDto row){
				Map<String, Object> result = super.createOption(index, row);
				result.put("nome", row.getNome());
				
				return result;
			}
		};
	}

	public Class<LocalAtendimentoSelectDto> getTypeClass(){
		return LocalAtendimentoSelectDto.class;
	}
}
