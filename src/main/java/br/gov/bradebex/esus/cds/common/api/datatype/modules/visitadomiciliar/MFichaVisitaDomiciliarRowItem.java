/*
 * Describes FichaVisitaDomiciliarRowItem to the metafy library as a tree of typed keys. There is
 * one shared root, meta, and five child MetaFields. Each child is created with this instance as
 * parent, a name string equal to its field name, and its value class.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaVisitaDomiciliarRowItem: one typed key per property that the screens bind.
 */
public class MFichaVisitaDomiciliarRowItem extends MetaField<FichaVisitaDomiciliarRowItem> {

    /**
     * Root key with no parent and no name; the child keys are reached through it, as in meta.ine
     * or meta.dataAtendimento.
     */
    public static final MFichaVisitaDomiciliarRowItem meta = new MFichaVisitaDomiciliarRowItem(null, null);

    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaVisitaDomiciliarRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaVisitaDomiciliarRowItem.class);
    }
}
