/*
 * Declares typed property keys for the history row item's date, professional CNS, unit CNES, ine
 * and micro-area, each a final field with this instance as parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link FichaCadastroDomiciliarHistoricoRowItem}.
 */
public class MFichaCadastroDomiciliarHistoricoRowItem extends MetaField<FichaCadastroDomiciliarHistoricoRowItem> {

    public static final MFichaCadastroDomiciliarHistoricoRowItem meta = new MFichaCadastroDomiciliarHistoricoRowItem(null, null);

    /**
     * Typed Date to match getDataCadastro; the name string must equal that property name, or the
     * key no longer matches the row.
     */
    public final MetaField<Date> dataCadastro = new MetaField<Date>(this, "dataCadastro", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cnesUnidadeSaude = new MetaField<String>(this, "cnesUnidadeSaude", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);
    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);

    public MFichaCadastroDomiciliarHistoricoRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaCadastroDomiciliarHistoricoRowItem.class);
    }
}
