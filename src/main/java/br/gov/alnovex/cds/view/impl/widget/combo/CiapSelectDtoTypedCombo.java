/*
 * Configures a typed combo over CiapSelectDto rows whose drop-down list shows each row's code,
 * description, and inclusion and exclusion notes. The static helper adds field definitions and an
 * HTML list template to the caller's attributes before the superclass constructor receives them.
 * The data provider then fills each option map under the same keys that the template's
 * placeholders name. A chosen row is identified by its id converted with castToString and is shown
 * in the input as its name followed by its code.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class CiapSelectDtoTypedCombo extends TypedComboInput<CiapSelectDto> {
    public CiapSelectDtoTypedCombo(TypedComboInput.Attributes attrs){
        super(null, addDefaultAttrs(attrs));
    }

    /**
     * Mutates and returns the caller's attrs, so the defaults are in place before the superclass
     * constructor runs.
     */
    private static TypedComboInput.Attributes addDefaultAttrs(TypedComboInput.Attributes attrs){
        PeViewFields fields = new PeViewFields();
        fields.addField("code", int.class);
        fields.addField("codigo", String.class);
        fields.addField("descricao", String.class);
        fields.addField("inclusao", String.class);
        fields.addField("exclusao", String.class);
        attrs.setFields(fields);
        attrs.setListTemplate("<div class=\"search-item\"><h3><table>"+
            "<tr><td><b>{codigo}</b></td><td>&nbsp;</td><td><b>{descricao}</b><br>incl: {inclusao}<br>excl: {exclusao}</td></tr>"+
            "</table></h3></div>", "div.search-item");

        return attrs;
    }

    @Override
    protected String getCodeValue(CiapSelectDto row){
        return StringUtils.castToString(row.getId());
    }

    @Override
    protected String getTextValue(CiapSelectDto row){
        // For example, nome "X" and codigoCiap "A01" give "X - A01".
        return row.getNome() + " - " + row.getCodigoCiap();
    }

    protected TypedComboInput.TypedDataProvider<CiapSelectDto> createProvider(PeEventObject e){
        return new TypedComboInput.TypedDataProvider<CiapSelectDto>(e) {
            @Override
            public Map<String, Object> createOption(int index, CiapSelectDto row){
                Map<String, Object> result = super.createOption(index, row);
                // Each value is trimmed so the template shows it without surrounding whitespace.
                String codigo = StringUtils.castToString(row.getCodigoCiap(), "").trim();
                String descricao = StringUtils.castToString(row.getNome(), "").trim();
                String inclusao = StringUtils.castToString(row.getInclui(), "").trim();
                String exclusao = StringUtils.castToString(row.getExclui(), "").trim();
                result.put("codigo", codigo);
                result.put("descricao", descricao);
                result.put("inclusao", inclusao);
                result.put("exclusao", exclusao);
                return result;
            }
        };
    }

    public Class<CiapSelectDto> getTypeClass(){
        return CiapSelectDto.class;
    }
}
