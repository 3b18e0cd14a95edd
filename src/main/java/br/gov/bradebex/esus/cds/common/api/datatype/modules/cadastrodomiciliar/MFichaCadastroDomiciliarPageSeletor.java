/*
 * Declares typed property keys for the household listing's filter selector. The nine scalar
 * filters are final fields, and the micro-area filter goes through a method that builds a nested
 * MMicroAreaSeletor key.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link FichaCadastroDomiciliarPageSeletor}.
 */
public class MFichaCadastroDomiciliarPageSeletor extends MetaField<FichaCadastroDomiciliarPageSeletor> {

    public static final MFichaCadastroDomiciliarPageSeletor meta = new MFichaCadastroDomiciliarPageSeletor(null, null);

    public final MetaField<Boolean> enviado = new MetaField<Boolean>(this, "enviado", Boolean.class);
    public final MetaField<String> nomeLogradouro = new MetaField<String>(this, "nomeLogradouro", String.class);
    public final MetaField<String> numeroResidencia = new MetaField<String>(this, "numeroResidencia", String.class);
    public final MetaField<String> complemento = new MetaField<String>(this, "complemento", String.class);
    public final MetaField<String> nomeMunicipio = new MetaField<String>(this, "nomeMunicipio", String.class);
    /**
     * Typed String here to match the selector's plain-text field, not CpfCnsValue.
     */
    public final MetaField<String> cpfCnsResponsavel = new MetaField<String>(this, "cpfCnsResponsavel", String.class);
    public final MetaField<Boolean> historico = new MetaField<Boolean>(this, "historico", Boolean.class);
    public final MetaField<String> cnesUnidadeProfissional = new MetaField<String>(this, "cnesUnidadeProfissional", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaCadastroDomiciliarPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaCadastroDomiciliarPageSeletor.class);
    }

    /**
     * Builds a new MMicroAreaSeletor under this parent on each call; its microArea and foraDaArea
     * keys then chain beneath it, as in meta.microArea().foraDaArea.
     */
    public MMicroAreaSeletor microArea() {
        return new MMicroAreaSeletor(this, "microArea");
    }
}
