/*
 * Gives typed keys for filter fields of FichaConsumoAlimentarPageSeletor, each a final field built
 * with the instance and named after the page selector property it stands for.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaConsumoAlimentarPageSeletor: one typed key per property that the screens bind.
 */
public class MFichaConsumoAlimentarPageSeletor extends MetaField<FichaConsumoAlimentarPageSeletor> {

    /**
     * Root instance with null parent and null name, from which filter screens take their keys.
     */
    public static final MFichaConsumoAlimentarPageSeletor meta = new MFichaConsumoAlimentarPageSeletor(null, null);

    /**
     * Each key's name string equals the field name in FichaConsumoAlimentarPageSeletor, and its
     * class equals that field's type.
     */
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<Boolean> enviadas = new MetaField<Boolean>(this, "enviadas", Boolean.class);
    public final MetaField<Date> dataAvaliacao = new MetaField<Date>(this, "dataAvaliacao", Date.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> cnesUbs = new MetaField<String>(this, "cnesUbs", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaConsumoAlimentarPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaConsumoAlimentarPageSeletor.class);
    }
}
