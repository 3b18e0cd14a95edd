/*
 * Gives typed keys for the five properties declared in FichaConsumoAlimentarRowItem, each a final
 * field created with the instance and named after the property it stands for.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaConsumoAlimentarRowItem: one typed key per property that the screens bind.
 */
public class MFichaConsumoAlimentarRowItem extends MetaField<FichaConsumoAlimentarRowItem> {

    /**
     * Root instance with null parent and null name, the starting point for listing columns that
     * read these properties.
     */
    public static final MFichaConsumoAlimentarRowItem meta = new MFichaConsumoAlimentarRowItem(null, null);

    public final MetaField<Date> dataFicha = new MetaField<Date>(this, "dataFicha", Date.class);
    public final MetaField<String> numeroCnsProfissional = new MetaField<String>(this, "numeroCnsProfissional", String.class);
    public final MetaField<String> numeroCboProfissional = new MetaField<String>(this, "numeroCboProfissional", String.class);
    public final MetaField<String> cnesUbs = new MetaField<String>(this, "cnesUbs", String.class);
    public final MetaField<String> ineEquipe = new MetaField<String>(this, "ineEquipe", String.class);

    public MFichaConsumoAlimentarRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaConsumoAlimentarRowItem.class);
    }
}
