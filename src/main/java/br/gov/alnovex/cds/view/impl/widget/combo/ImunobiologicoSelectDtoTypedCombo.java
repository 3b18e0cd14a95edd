/*
 * Adapts ImunobiologicoSelectDto rows to a typed combo whose list shows each row's sigla and nome.
 * A nested Attributes type presets the fields, the template and a minimum list width, and both
 * constructors take that nested type, which shadows the inherited Attributes name. The data
 * provider fills the sigla and nome keys that the template reads. A chosen row is identified by
 * its id and shown as its sigla followed by its nome.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class ImunobiologicoSelectDtoTypedCombo extends TypedComboInput<ImunobiologicoSelectDto> {
    public ImunobiologicoSelectDtoTypedCombo(Attributes attrs){
        super(attrs);
    }

    public ImunobiologicoSelectDtoTypedCombo(){
        super(new Attributes());
    }

    public Class<ImunobiologicoSelectDto> getTypeClass(){
        return ImunobiologicoSelectDto.class;
    }

    @Override
    protected String getCodeValue(ImunobiologicoSelectDto row){
        return StringUtils.castToString(row.getId());
    }

    @Override
    protected String getTextValue(ImunobiologicoSelectDto row){
        // For example, sigla "AB" and nome "X" give "AB - X".
        return row.getSigla() + " - " + row.getNome();
    }

    public static class Attributes extends TypedComboInput.Attributes {
        public Attributes(){
            super();
	        setListMinWidth(250);
	        
            PeViewFields fields = new PeViewFields();
            // These names must match the keys that createOption puts into each option and the
            // placeholders in the template below.
            fields.addField("sigla", String.class);
            fields.addField("nome", String.class);
            setFields(fields);

            setListTemplate("<div class=\"search-item\"><h3><table><tr><td><b>{sigla}</b></td><td>&nbsp;</td>"+
                    "<tr><td>{nome}</td><td></table></h3></div>", "div.search-item");
        }
    }

    protected TypedComboInput.TypedDataProvider<ImunobiologicoSelectDto> createProvider(PeEventObject e){
        return new TypedComboInput.TypedDataProvider<ImunobiologicoSelectDto>(e){
            @Override
            public Map<String, Object> createOption(int index, ImunobiologicoSelectDto row){
                Map<String, Object> result = super.createOption(index, row);
                result.put("sigla", row.getSigla());
                result.put("nome", row.getNome());
                return result;
            }
        };
    }
}
