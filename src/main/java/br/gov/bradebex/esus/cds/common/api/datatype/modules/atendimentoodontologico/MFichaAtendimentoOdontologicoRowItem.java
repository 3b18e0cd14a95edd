/*
 * Typed keys for the columns of a dental listing row. Tables bind them through the static root,
 * and each key is named as its bean property.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaAtendimentoOdontologicoRowItem: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoOdontologicoRowItem extends MetaField<FichaAtendimentoOdontologicoRowItem> {

    /**
     * Root key, with a null parent and a null name.
     */
    public static final MFichaAtendimentoOdontologicoRowItem meta = new MFichaAtendimentoOdontologicoRowItem(null, null);

    /**
     * The Date key matches the bean's java.util.Date property. The four String keys follow it.
     */
    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    /**
     * Builds the row meta under the given parent, bound to FichaAtendimentoOdontologicoRowItem.
     */
    public MFichaAtendimentoOdontologicoRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoOdontologicoRowItem.class);
    }
}
