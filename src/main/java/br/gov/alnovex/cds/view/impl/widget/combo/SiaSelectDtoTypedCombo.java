/*
 * Configures a typed combo over SiaSelectDto rows whose list item shows a reference line and then
 * a line with a code label and the procedure name. The nested Attributes declares the fields and
 * the HTML template. The data provider fills each option under those same keys, choosing the code
 * label by whether reference data exists and by the procedimentoDab flag. A chosen row is
 * identified by procedimentoId and shown by its trimmed procedure name.
 */
package br.gov.alnovex.cds.view.impl.widget.combo;

import br.gov.braretro.view.impl.widget.typedcombo.TypedComboInput;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import com.lantanor.core.PeEventObject;
import com.lantanor.faces.structs.PeViewFields;
import com.lantanor.util.StringUtils;

import java.util.Map;

public class SiaSelectDtoTypedCombo extends TypedComboInput<SiaSelectDto> {
    public SiaSelectDtoTypedCombo(Attributes attrs){
        // Here Attributes is the nested type below, so callers must pass it to get these fields
        // and this template.
        super(null, attrs);
    }

    public static class Attributes extends TypedComboInput.Attributes {
        public Attributes(){
            PeViewFields fields = new PeViewFields();
            fields.addField("code", int.class);
            fields.addField("codigo", String.class);
            fields.addField("descricao", String.class);
            fields.addField("codigo_referencia", String.class);
            fields.addField("descricao_referencia", String.class);
            setFields(fields);

            setListTemplate("<div class=\"search-item\"><h3><table>"+
                    "<tr><td><b>{codigo_referencia}</b> {descricao_referencia}</td>" +
                    "<tr><td><b>{codigo}</b> {descricao}</td></tr>"+
                    "</tr></table></h3></div>", "div.search-item");
        }
    }

    protected TypedComboInput.TypedDataProvider<SiaSelectDto> createProvider(PeEventObject e){
        return new TypedComboInput.TypedDataProvider<SiaSelectDto>(e) {
            @Override
            public Map<String, Object> createOption(int index, SiaSelectDto row){
                Map<String, Object> result = super.createOption(index, row);
                String codigo = StringUtils.castToString(row.getCodigoMs(), "").trim();
                String descricao = StringUtils.castToString(row.getNomeProcedimento(), "").trim();

                String codigoReferencia = StringUtils.castToString(row.getCodigoReferencia(), "").trim();
                String descricaoReferencia = StringUtils.castToString(row.getDescricaoReferencia(), "").trim();

                // the procedure's own code is shown only when there is no reference and it is not a DAB procedure
                if(StringUtils.isNotBlank(codigoReferencia) || StringUtils.isNotBlank(descricaoReferencia)) {
                    result.put("codigo", "CDS" + " -");
                }
                else {
                    // Boolean.FALSE.equals is false for a null flag, so a null procedimentoDab
                    // takes the same branch as true. For example, with no reference data, a false
                    // flag and codigoMs "123", the label is "123 -".
                    if (Boolean.FALSE.equals(row.getProcedimentoDab())) {
                        result.put("codigo", codigo + " -");
                    } else {
                        result.put("codigo", "CDS" + " -");
                    }
                }

                result.put("descricao", descricao);
                result.put("codigo_referencia", codigoReferencia);
                // The char '-' plus a String concatenates to "- ", so "Y" becomes "- Y"; a blank
                // value passes through unchanged.
                result.put("descricao_referencia", StringUtils.isNotBlank(descricaoReferencia) ? '-' + " " + descricaoReferencia : descricaoReferencia);

                return result;
            }
        };
    }

    @Override
    protected String getCodeValue(SiaSelectDto row){
        // toString is called on procedimentoId directly, so it must not be null.
        return row.getProcedimentoId().toString();
    }

    @Override
    protected String getTextValue(SiaSelectDto row){
        return row.getNomeProcedimento().trim();
    }

    public Class<SiaSelectDto> getTypeClass(){
        return SiaSelectDto.class;
    }
}
