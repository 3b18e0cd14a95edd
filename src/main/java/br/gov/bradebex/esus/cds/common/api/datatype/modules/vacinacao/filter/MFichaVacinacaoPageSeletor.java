/*
 * Gives typed MetaField keys for the filters of FichaVacinacaoPageSeletor, each named by the same
 * string as its bean property and typed with its class.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaVacinacaoPageSeletor: one typed key per property that the screens bind.
 */
public class MFichaVacinacaoPageSeletor extends MetaField<FichaVacinacaoPageSeletor> {

    /**
     * Root instance with null parent and name, built once when the class loads.
     */
    public static final MFichaVacinacaoPageSeletor meta = new MFichaVacinacaoPageSeletor(null, null);

    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<Boolean> enviadas = new MetaField<Boolean>(this, "enviadas", Boolean.class);
    public final MetaField<Boolean> rascunho = new MetaField<Boolean>(this, "rascunho", Boolean.class);
    public final MetaField<Date> dataAplicacao = new MetaField<Date>(this, "dataAplicacao", Date.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);
    /**
     * Citizen document keys; the strings cnsCidadao and cpfCidadao must follow any rename of those
     * bean properties, since the compiler does not check them.
     */
    public final MetaField<String> cnsCidadao = new MetaField<String>(this, "cnsCidadao", String.class);
    public final MetaField<String> cpfCidadao = new MetaField<String>(this, "cpfCidadao", String.class);

    public MFichaVacinacaoPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaVacinacaoPageSeletor.class);
    }
}
