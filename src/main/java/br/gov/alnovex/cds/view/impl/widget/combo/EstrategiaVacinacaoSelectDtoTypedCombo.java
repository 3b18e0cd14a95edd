/*
 * Adapts EstrategiaVacinacaoSelectDto rows to a typed combo that identifies each row by its id
 * converted with castToString and shows it as its code followed by its name. List options add the
 * name under the key nome.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.EstrategiaVacinacaoSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class EstrategiaVacinacaoSelectDtoTypedCombo extends TypedComboInput<EstrategiaVacinacaoSelectDto> {
    public EstrategiaVacinacaoSelectDtoTypedCombo(Attributes attrs){
        super(attrs);
    }

    @Override
    protected String getCodeValue(EstrategiaVacinacaoSelectDto row){
        return StringUtils.castToString(row.getId());
    }

    @Override
    protected String getTextValue(EstrategiaVacinacaoSelectDto row){
        // For example, codigo 5 and nome "X" give "5 - X".
        return row.getCodigo() + " - " + row.getNome();
    }

    protected TypedComboInput.TypedDataProvider<EstrategiaVacinacaoSelectDto> createProvider(PeEventObject e){
        return new TypedComboInput.TypedDataProvider<EstrategiaVacinacaoSelectDto>(e){
            @Override
            public Map<String, Object> createOption(int index, EstrategiaVacinacaoSelectDto row){
                // Only nome is added to the superclass option map; the code appears just in the
                // text value.
                Map<String, Object> result = super.createOption(index, row);
                result.put("nome", row.getNome());
                return result;
            }
        };
    }

    public Class<EstrategiaVacinacaoSelectDto> getTypeClass(){
        return EstrategiaVacinacaoSelectDto.class;
    }
}
