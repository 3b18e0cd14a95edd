/*
 * Typed property keys for FichaVacinacaoRowItem, rooted at the static meta instance; each key is
 * built with this as parent and the bean property name as a string, so a rename in the row class
 * must be repeated here.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaVacinacaoRowItem: one typed key per property that the screens bind.
 */
public class MFichaVacinacaoRowItem extends MetaField<FichaVacinacaoRowItem> {

    public static final MFichaVacinacaoRowItem meta = new MFichaVacinacaoRowItem(null, null);

    /**
     * Keys exist only for these five properties; qtddVacinacoes and stCancelado have none.
     */
    public final MetaField<Date> dataAplicacao = new MetaField<Date>(this, "dataAplicacao", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaVacinacaoRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaVacinacaoRowItem.class);
    }
}
