/*
 * Gives typed keys for filter fields of FichaAtendimentoDomiciliarPageSeletor, each a final field
 * built with the instance, with a name string equal to the field name and a class equal to the
 * field type.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaAtendimentoDomiciliarPageSeletor: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoDomiciliarPageSeletor extends MetaField<FichaAtendimentoDomiciliarPageSeletor> {

    /**
     * Root instance with null parent and null name, from which the filter screen takes its keys.
     */
    public static final MFichaAtendimentoDomiciliarPageSeletor meta = new MFichaAtendimentoDomiciliarPageSeletor(null, null);

    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<Boolean> enviadas = new MetaField<Boolean>(this, "enviadas", Boolean.class);
    /**
     * Boolean key like enviadas; the bound value can be null as well as true or false.
     */
    public final MetaField<Boolean> rascunho = new MetaField<Boolean>(this, "rascunho", Boolean.class);
    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    public MFichaAtendimentoDomiciliarPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoDomiciliarPageSeletor.class);
    }
}
