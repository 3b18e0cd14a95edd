/*
 * Describes seven properties as eagerly created MetaField entries with this instance as parent.
 * Four are String or Date values tied to a person, and three are Boolean flags. Each entry is
 * named by the same string as its Java field.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link FichaCadastroIndividualPageSeletor}.
 */
public class MFichaCadastroIndividualPageSeletor extends MetaField<FichaCadastroIndividualPageSeletor> {

    public static final MFichaCadastroIndividualPageSeletor meta = new MFichaCadastroIndividualPageSeletor(null, null);

    /**
     * Here the document is a plain String entry, whereas the row-item metas expose cpfCns as a
     * CpfCnsValue entry through a method, so the two entries have different value types.
     */
    public final MetaField<String> cpfCnsCidadao = new MetaField<String>(this, "cpfCnsCidadao", String.class);
    public final MetaField<Boolean> enviado = new MetaField<Boolean>(this, "enviado", Boolean.class);
    public final MetaField<String> nomeCidadao = new MetaField<String>(this, "nomeCidadao", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<String> nomeMaeCidadao = new MetaField<String>(this, "nomeMaeCidadao", String.class);
    public final MetaField<Boolean> inativas = new MetaField<Boolean>(this, "inativas", Boolean.class);
    public final MetaField<Boolean> erroInativacao = new MetaField<Boolean>(this, "erroInativacao", Boolean.class);

    public MFichaCadastroIndividualPageSeletor(MetaField<?> parent, String name) {
        super(parent, name, FichaCadastroIndividualPageSeletor.class);
    }
}
