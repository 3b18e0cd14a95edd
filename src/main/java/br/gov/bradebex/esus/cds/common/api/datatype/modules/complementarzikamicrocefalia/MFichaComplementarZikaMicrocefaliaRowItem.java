/*
 * Gives typed keys for two properties of FichaComplementarZikaMicrocefaliaRowItem, the record date
 * and the turno, and builds keys for its two CPF/CNS properties on demand. Each key is created
 * with this instance as its parent, and this instance with whatever parent and name its creator
 * passes.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaComplementarZikaMicrocefaliaRowItem: one typed key per property that the
 * screens bind.
 */
public class MFichaComplementarZikaMicrocefaliaRowItem extends MetaField<FichaComplementarZikaMicrocefaliaRowItem> {

    /**
     * Root instance with null parent and null name, the starting point for keys of a row bound at
     * top level.
     */
    public static final MFichaComplementarZikaMicrocefaliaRowItem meta = new MFichaComplementarZikaMicrocefaliaRowItem(null, null);

    public final MetaField<Date> dtFichaComplementar = new MetaField<Date>(this, "dtFichaComplementar", Date.class);
    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);

    public MFichaComplementarZikaMicrocefaliaRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaComplementarZikaMicrocefaliaRowItem.class);
    }

    /**
     * Each call builds a new key object rather than returning a stored field, so two calls give
     * distinct instances for the same property.
     */
    public MetaField<CpfCnsValue> cpfCnsCidadao() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsCidadao", CpfCnsValue.class);
    }

    public MetaField<CpfCnsValue> cpfCnsResponsavelFamiliar() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsResponsavelFamiliar", CpfCnsValue.class);
    }
}
