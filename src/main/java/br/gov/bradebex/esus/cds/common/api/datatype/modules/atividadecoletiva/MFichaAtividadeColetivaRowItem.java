/*
 * Key nodes for the listing row's properties, one final field per property, each a child of the
 * instance being built and rooted at the static meta instance.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaAtividadeColetivaRowItem: one typed key per property that the screens bind.
 */
public class MFichaAtividadeColetivaRowItem extends MetaField<FichaAtividadeColetivaRowItem> {

    public static final MFichaAtividadeColetivaRowItem meta = new MFichaAtividadeColetivaRowItem(null, null);

    /**
     * Typed Date to match getData in FichaAtividadeColetivaRowItem; keep the class argument in
     * step with the property type whenever either changes.
     */
    public final MetaField<Date> data = new MetaField<Date>(this, "data", Date.class);
    public final MetaField<String> codigoTipoAtividadeComDescricao = new MetaField<String>(this, "codigoTipoAtividadeComDescricao", String.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaAtividadeColetivaRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaAtividadeColetivaRowItem.class);
    }
}
