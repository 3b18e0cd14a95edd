/*
 * Declares the two property keys of MicroAreaSeletor, a String micro-area and a Boolean
 * out-of-area flag, reached from meta or chained under
 * MFichaCadastroDomiciliarPageSeletor.microArea().
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link MicroAreaSeletor}.
 */
public class MMicroAreaSeletor extends MetaField<MicroAreaSeletor> {

    public static final MMicroAreaSeletor meta = new MMicroAreaSeletor(null, null);

    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);
    public final MetaField<Boolean> foraDaArea = new MetaField<Boolean>(this, "foraDaArea", Boolean.class);

    public MMicroAreaSeletor(MetaField<?> parent, String name) {
        super(parent, name, MicroAreaSeletor.class);
    }
}
