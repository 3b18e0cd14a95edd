/*
 * Gives typed MetaField keys for the five columns of FichaProcedimentosRowItem, each built with
 * this instance as parent, its property name and its value class.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaProcedimentosRowItem: one typed key per property that the screens bind.
 */
public class MFichaProcedimentosRowItem extends MetaField<FichaProcedimentosRowItem> {

    public static final MFichaProcedimentosRowItem meta = new MFichaProcedimentosRowItem(null, null);

    /**
     * The name string must match the property dataCadastro in the row class, and the compiler does
     * not check it, so a rename there must be repeated here.
     */
    public final MetaField<Date> dataCadastro = new MetaField<Date>(this, "dataCadastro", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaProcedimentosRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaProcedimentosRowItem.class);
    }
}
