/*
 * Typed keys for the listing filter FichaComplementarZikaMicrocefaliaListingPageSeletor, each
 * built with this as parent; meta is the root.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.TurnoStatusFilterItem;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaComplementarZikaMicrocefaliaListingPageSeletor: one typed key per property
 * that the screens bind.
 */
public class MFichaComplementarZikaMicrocefaliaListingPageSeletor extends MetaField<FichaComplementarZikaMicrocefaliaListingPageSeletor> {

    public static final MFichaComplementarZikaMicrocefaliaListingPageSeletor meta = new MFichaComplementarZikaMicrocefaliaListingPageSeletor(null, null);

    /**
     * Four plain key fields, built once per instance after super() returns.
     */
    public final MetaField<String> cnsCidadao = new MetaField<String>(this, "cnsCidadao", String.class);
    public final MetaField<Boolean> enviadas = new MetaField<Boolean>(this, "enviadas", Boolean.class);
    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);
    public final MetaField<String> cnsResponsavelFamiliar = new MetaField<String>(this, "cnsResponsavelFamiliar", String.class);

    public MFichaComplementarZikaMicrocefaliaListingPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaComplementarZikaMicrocefaliaListingPageSeletor.class);
    }

    /**
     * Returns a plain MetaField of TurnoStatusFilterItem, not a nested meta class, so the three
     * shift flags inside it have no keys of their own; each call builds a new key.
     */
    public MetaField<TurnoStatusFilterItem> turno() {
        return new MetaField<TurnoStatusFilterItem>(this, "turno", TurnoStatusFilterItem.class);
    }
}
