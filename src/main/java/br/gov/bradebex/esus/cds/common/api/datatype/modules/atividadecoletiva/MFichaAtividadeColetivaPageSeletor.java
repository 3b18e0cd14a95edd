/*
 * Builds one key node per filter property of FichaAtividadeColetivaPageSeletor, each naming the
 * property and its Java type and taking this node as parent, with the static meta instance as
 * root.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaAtividadeColetivaPageSeletor: one typed key per property that the screens
 * bind.
 */
public class MFichaAtividadeColetivaPageSeletor extends MetaField<FichaAtividadeColetivaPageSeletor> {

    /**
     * Root node with null parent and name; the public constructor builds nodes nested under some
     * other parent.
     */
    public static final MFichaAtividadeColetivaPageSeletor meta = new MFichaAtividadeColetivaPageSeletor(null, null);

    /**
     * Name strings must stay equal to the seletor's property names, because a rename in the
     * seletor is not caught by the compiler here.
     */
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<Boolean> enviadas = new MetaField<Boolean>(this, "enviadas", Boolean.class);
    public final MetaField<Date> dataAtividade = new MetaField<Date>(this, "dataAtividade", Date.class);
    public final MetaField<CdsTipoAtividadeColetivaDbEnum> tipoAtividade = new MetaField<CdsTipoAtividadeColetivaDbEnum>(this, "tipoAtividade", CdsTipoAtividadeColetivaDbEnum.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaAtividadeColetivaPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaAtividadeColetivaPageSeletor.class);
    }
}
