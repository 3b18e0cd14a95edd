/*
 * Adapts DoseImunobiologicoSelectDto rows to a typed combo. A row is identified by its id
 * converted with castToString and is shown in the input by its sigla, and each list option map
 * also carries that sigla, untrimmed, under the key sigla.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class DoseImunobiolgicoSelectDtoTypedCombo extends TypedComboInput<DoseImunobiologicoSelectDto> {
    public DoseImunobiolgicoSelectDtoTypedCombo(Attributes attrs){
        super(attrs);
    }

    public Class<DoseImunobiologicoSelectDto> getTypeClass(){
        return DoseImunobiologicoSelectDto.class;
    }

    @Override
    protected String getCodeValue(DoseImunobiologicoSelectDto row){
        return StringUtils.castToString(row.getId());
    }

    @Override
    protected String getTextValue(DoseImunobiologicoSelectDto row){
        return row.getSigla();
    }

    protected TypedComboInput.TypedDataProvider<DoseImunobiologicoSelectDto> createProvider(PeEventObject e){
        return new TypedComboInput.TypedDataProvider<DoseImunobiologicoSelectDto>(e){
            @Override
            public Map<String, Object> createOption(int index, DoseImunobiologicoSelectDto row){
                // The superclass map is kept and extended, so whatever keys it sets stay in each
                // option.
                Map<String, Object> result = super.createOption(index, row);
                result.put("sigla", row.getSigla());
                return result;
            }
        };
    }
}
