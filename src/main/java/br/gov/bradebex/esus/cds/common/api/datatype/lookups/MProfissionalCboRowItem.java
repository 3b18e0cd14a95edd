/*
 * Typed property keys for ProfissionalCboRowItem: cbo is a final field created once per meta
 * instance, while cpfCnsProfissional() builds a new key on every call.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.lookups;

import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link ProfissionalCboRowItem}.
 */
public class MProfissionalCboRowItem extends MetaField<ProfissionalCboRowItem> {

    /**
     * Root instance, with no parent and no name.
     */
    public static final MProfissionalCboRowItem meta = new MProfissionalCboRowItem(null, null);

    public final MetaField<String> cbo = new MetaField<String>(this, "cbo", String.class);

    public MProfissionalCboRowItem(MetaField<?> parent, String name) {
        super(parent, name, ProfissionalCboRowItem.class);
    }

    public MetaField<CpfCnsValue> cpfCnsProfissional() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsProfissional", CpfCnsValue.class);
    }
}
