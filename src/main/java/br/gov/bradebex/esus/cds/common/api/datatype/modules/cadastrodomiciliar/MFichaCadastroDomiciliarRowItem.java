/*
 * Declares typed property keys for the listing row's date, address parts (address, number,
 * complement, CEP, neighbourhood) and micro-area, each a final field with this instance as parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link FichaCadastroDomiciliarRowItem}.
 */
public class MFichaCadastroDomiciliarRowItem extends MetaField<FichaCadastroDomiciliarRowItem> {

    public static final MFichaCadastroDomiciliarRowItem meta = new MFichaCadastroDomiciliarRowItem(null, null);

    /**
     * Each key's type and name mirror the row item's property, for example Date for data, so both
     * must change together.
     */
    public final MetaField<Date> data = new MetaField<Date>(this, "data", Date.class);
    public final MetaField<String> endereco = new MetaField<String>(this, "endereco", String.class);
    public final MetaField<String> numero = new MetaField<String>(this, "numero", String.class);
    public final MetaField<String> complemento = new MetaField<String>(this, "complemento", String.class);
    public final MetaField<String> cep = new MetaField<String>(this, "cep", String.class);
    public final MetaField<String> bairro = new MetaField<String>(this, "bairro", String.class);
    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);

    /**
     * Passes FichaCadastroDomiciliarRowItem.class as the target type the keys belong to.
     */
    public MFichaCadastroDomiciliarRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaCadastroDomiciliarRowItem.class);
    }
}
