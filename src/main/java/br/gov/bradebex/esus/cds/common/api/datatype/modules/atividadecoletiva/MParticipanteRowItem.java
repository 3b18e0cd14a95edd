/*
 * Describes each property of ParticipanteRowItem as a named, typed key node whose parent is the
 * node being built, with the static meta instance as root and a public constructor for nesting
 * under other nodes.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of ParticipanteRowItem: one typed key per property that the screens bind.
 */
public class MParticipanteRowItem extends MetaField<ParticipanteRowItem> {

    public static final MParticipanteRowItem meta = new MParticipanteRowItem(null, null);

    public final MetaField<Long> id = new MetaField<Long>(this, "id", Long.class);
    /**
     * cpf, naoPossuiCpf and justificativaNaoPossuiCpf are independent keys; nothing here links the
     * flag to the other two.
     */
    public final MetaField<String> cpf = new MetaField<String>(this, "cpf", String.class);
    public final MetaField<Boolean> naoPossuiCpf = new MetaField<Boolean>(this, "naoPossuiCpf", Boolean.class);
    public final MetaField<JustificativaNaoPossuiCpfDbEnum> justificativaNaoPossuiCpf = new MetaField<JustificativaNaoPossuiCpfDbEnum>(this, "justificativaNaoPossuiCpf", JustificativaNaoPossuiCpfDbEnum.class);
    public final MetaField<String> cns = new MetaField<String>(this, "cns", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    /**
     * peso and altura are typed Double, the same wrapper type as in ParticipanteRowItem, so bound
     * values may be null.
     */
    public final MetaField<Double> peso = new MetaField<Double>(this, "peso", Double.class);
    public final MetaField<Double> altura = new MetaField<Double>(this, "altura", Double.class);
    public final MetaField<Boolean> avaliacaoAlterada = new MetaField<Boolean>(this, "avaliacaoAlterada", Boolean.class);
    public final MetaField<Boolean> cessouHabitoFumar = new MetaField<Boolean>(this, "cessouHabitoFumar", Boolean.class);
    public final MetaField<Boolean> abandonouGrupo = new MetaField<Boolean>(this, "abandonouGrupo", Boolean.class);

    /**
     * Child fields are initialized after this super call, so they receive a fully constructed
     * parent.
     */
    public MParticipanteRowItem(MetaField<?> parent, String name) {
        super(parent, name, ParticipanteRowItem.class);
    }
}
