/*
 * Describes the properties of FichaAtividadeColetivaForm as a tree of MetaField and MetaList nodes
 * rooted at the static meta instance. Each public field pairs a name string with a Java class and
 * passes this as parent, so every node refers to the form node above it. List properties use
 * MetaList and the others MetaField, matching whether the form property is a List. Two properties,
 * dadosGerais and procedimento, are reached through methods that build a new node on each call
 * instead of through final fields.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.ProfissionalCboRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPublicoAlvoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTemaReuniaoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Meta class of FichaAtividadeColetivaForm: one typed key per property that the screens bind.
 */
public class MFichaAtividadeColetivaForm extends MetaField<FichaAtividadeColetivaForm> {

    /**
     * Root node, built with a null parent and a null name; nodes for this form nested under
     * another type come from the public constructor with that parent and property name.
     */
    public static final MFichaAtividadeColetivaForm meta = new MFichaAtividadeColetivaForm(null, null);

    /**
     * Each name string must equal the matching property name in FichaAtividadeColetivaForm, as
     * turno matches getTurno and setTurno; strings are not checked by the compiler, so renaming a
     * property without updating its string leaves this key naming a property the form no longer
     * has.
     */
    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<Boolean> pseEducacao = new MetaField<Boolean>(this, "pseEducacao", Boolean.class);
    public final MetaField<Boolean> pseSaude = new MetaField<Boolean>(this, "pseSaude", Boolean.class);
    public final MetaField<Long> coInepEscola = new MetaField<Long>(this, "coInepEscola", Long.class);
    public final MetaField<String> cnesLocalAtividade = new MetaField<String>(this, "cnesLocalAtividade", String.class);
    public final MetaField<String> outraLocalidade = new MetaField<String>(this, "outraLocalidade", String.class);
    public final MetaField<Integer> numeroParticipantes = new MetaField<Integer>(this, "numeroParticipantes", Integer.class);
    public final MetaField<Integer> numeroAvaliacoesAlteradas = new MetaField<Integer>(this, "numeroAvaliacoesAlteradas", Integer.class);
    /**
     * MetaList is used for every property whose form type is a List, and the class argument is the
     * element type, e.g. ProfissionalCboRowItem for List<ProfissionalCboRowItem>.
     */
    public final MetaList<ProfissionalCboRowItem> profissionais = new MetaList<ProfissionalCboRowItem>(this, "profissionais", ProfissionalCboRowItem.class);
    public final MetaField<CdsTipoAtividadeColetivaDbEnum> atividade = new MetaField<CdsTipoAtividadeColetivaDbEnum>(this, "atividade", CdsTipoAtividadeColetivaDbEnum.class);
    public final MetaList<CdsTemaReuniaoDbEnum> temasParaReuniao = new MetaList<CdsTemaReuniaoDbEnum>(this, "temasParaReuniao", CdsTemaReuniaoDbEnum.class);
    public final MetaList<CdsPublicoAlvoDbEnum> publicoAlvo = new MetaList<CdsPublicoAlvoDbEnum>(this, "publicoAlvo", CdsPublicoAlvoDbEnum.class);
    public final MetaList<CdsPraticasTemaSaudeDbEnum> temasParaSaude = new MetaList<CdsPraticasTemaSaudeDbEnum>(this, "temasParaSaude", CdsPraticasTemaSaudeDbEnum.class);
    public final MetaList<CdsPraticasTemaSaudeDbEnum> praticasEmSaude = new MetaList<CdsPraticasTemaSaudeDbEnum>(this, "praticasEmSaude", CdsPraticasTemaSaudeDbEnum.class);
    public final MetaList<ParticipanteRowItem> participantes = new MetaList<ParticipanteRowItem>(this, "participantes", ParticipanteRowItem.class);
    public final MetaField<Boolean> publicoAlvoRequired = new MetaField<Boolean>(this, "publicoAlvoRequired", Boolean.class);
    public final MetaField<Boolean> praticasEmSaudeRequired = new MetaField<Boolean>(this, "praticasEmSaudeRequired", Boolean.class);
    public final MetaField<Boolean> temasParaSaudeRequired = new MetaField<Boolean>(this, "temasParaSaudeRequired", Boolean.class);
    public final MetaField<Boolean> temasParaReuniaoRequired = new MetaField<Boolean>(this, "temasParaReuniaoRequired", Boolean.class);
    public final MetaField<Boolean> participantesRequired = new MetaField<Boolean>(this, "participantesRequired", Boolean.class);

    /**
     * Field initializers above run after this super call returns, so each child node is handed a
     * parent whose own construction is already complete.
     */
    public MFichaAtividadeColetivaForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtividadeColetivaForm.class);
    }

    /**
     * Builds a new MUnicaLotacaoHeaderForm node on every call, so two calls yield distinct
     * objects, unlike the final fields, which are created once per instance.
     */
    public MUnicaLotacaoHeaderForm dadosGerais() {
        return new MUnicaLotacaoHeaderForm(this, "dadosGerais");
    }

    /**
     * Same pattern as dadosGerais: a new node per call, typed with ProcedimentoSelectDto.
     */
    public MetaField<ProcedimentoSelectDto> procedimento() {
        return new MetaField<ProcedimentoSelectDto>(this, "procedimento", ProcedimentoSelectDto.class);
    }
}
