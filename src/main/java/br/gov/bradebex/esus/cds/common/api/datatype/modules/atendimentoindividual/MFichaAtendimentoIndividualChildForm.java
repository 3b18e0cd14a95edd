/*
 * Describes FichaAtendimentoIndividualChildForm as typed property keys: a shared root instance,
 * one final field per simple or list property and one factory method per object property, together
 * covering every property of the form. Each key is built with this meta as parent and a name
 * string equal to the form's property name, so renaming a form property leaves the matching string
 * here stale.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.lookups.AleitamentoMaternoSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.NasfDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.racionalidadesaude.RacionalidadeSaudeDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Meta class of FichaAtendimentoIndividualChildForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoIndividualChildForm extends MetaField<FichaAtendimentoIndividualChildForm> {

    /**
     * Root of the key tree, built when the class initializes, with null parent and null name.
     */
    public static final MFichaAtendimentoIndividualChildForm meta = new MFichaAtendimentoIndividualChildForm(null, null);

    /**
     * Field initializers run after super(parent, name, ...) returns, so each key is attached to a
     * parent already set up; the keys exist once per meta instance.
     */
    public final MetaField<Integer> codigoAtendimento = new MetaField<Integer>(this, "codigoAtendimento", Integer.class);
    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);
    public final MetaField<String> numeroProntuario = new MetaField<String>(this, "numeroProntuario", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<Sexo> sexo = new MetaField<Sexo>(this, "sexo", Sexo.class);
    /**
     * Enum and scalar properties get a MetaField carrying their class, so a key's value type
     * matches the getter's type, as TipoAtendimentoDbEnum does for getTipoDeAtendimento.
     */
    public final MetaField<TipoAtendimentoDbEnum> tipoDeAtendimento = new MetaField<TipoAtendimentoDbEnum>(this, "tipoDeAtendimento", TipoAtendimentoDbEnum.class);
    public final MetaField<AtencaoDomiciliarModalidadeDbEnum> atencaoDomiciliarModalidade = new MetaField<AtencaoDomiciliarModalidadeDbEnum>(this, "atencaoDomiciliarModalidade", AtencaoDomiciliarModalidadeDbEnum.class);
    public final MetaField<Double> perimetroCefalicoNutricional = new MetaField<Double>(this, "perimetroCefalicoNutricional", Double.class);
    public final MetaField<Double> pesoAcompanhamentoNutricional = new MetaField<Double>(this, "pesoAcompanhamentoNutricional", Double.class);
    public final MetaField<Double> alturaAcompanhamentoNutricional = new MetaField<Double>(this, "alturaAcompanhamentoNutricional", Double.class);
    public final MetaField<Boolean> vacinacaoEmDia = new MetaField<Boolean>(this, "vacinacaoEmDia", Boolean.class);
    public final MetaField<Date> dumDaGestante = new MetaField<Date>(this, "dumDaGestante", Date.class);
    public final MetaField<Boolean> gravidezPlanejada = new MetaField<Boolean>(this, "gravidezPlanejada", Boolean.class);
    public final MetaField<Integer> idadeGestacional = new MetaField<Integer>(this, "idadeGestacional", Integer.class);
    public final MetaField<Integer> gestasPrevias = new MetaField<Integer>(this, "gestasPrevias", Integer.class);
    public final MetaField<Integer> partos = new MetaField<Integer>(this, "partos", Integer.class);
    /**
     * List properties use MetaList with the element class, ProcedimentoDbEnum here, rather than
     * List itself.
     */
    public final MetaList<ProcedimentoDbEnum> examesSolicitados = new MetaList<ProcedimentoDbEnum>(this, "examesSolicitados", ProcedimentoDbEnum.class);
    public final MetaList<ProcedimentoDbEnum> examesAvaliados = new MetaList<ProcedimentoDbEnum>(this, "examesAvaliados", ProcedimentoDbEnum.class);
    /**
     * OutrosSiaForm elements are nested forms, yet the key is still a plain MetaList of that class
     * rather than a nested meta.
     */
    public final MetaList<OutrosSiaForm> outrosSia = new MetaList<OutrosSiaForm>(this, "outrosSia", OutrosSiaForm.class);
    public final MetaField<Boolean> ficouEmObservacao = new MetaField<Boolean>(this, "ficouEmObservacao", Boolean.class);
    public final MetaList<NasfDbEnum> nasfs = new MetaList<NasfDbEnum>(this, "nasfs", NasfDbEnum.class);
    /**
     * Only the key; the FALSE default lives in the form itself.
     */
    public final MetaField<Boolean> stNasf = new MetaField<Boolean>(this, "stNasf", Boolean.class);
    public final MetaList<TipoEncaminhamentoIndividualDbEnum> condutas = new MetaList<TipoEncaminhamentoIndividualDbEnum>(this, "condutas", TipoEncaminhamentoIndividualDbEnum.class);

    public MFichaAtendimentoIndividualChildForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoIndividualChildForm.class);
    }

    /**
     * Unlike the fields, each call builds a new key object, so two calls never return the same
     * instance.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }

    public MetaField<LocalAtendimentoSelectDto> localDeAtendimento() {
        return new MetaField<LocalAtendimentoSelectDto>(this, "localDeAtendimento", LocalAtendimentoSelectDto.class);
    }

    public MetaField<RacionalidadeSaudeDto> racionalidadeSaude() {
        return new MetaField<RacionalidadeSaudeDto>(this, "racionalidadeSaude", RacionalidadeSaudeDto.class);
    }

    public MetaField<AleitamentoMaternoSelectDto> aleitamentoMaternoSelectDto() {
        return new MetaField<AleitamentoMaternoSelectDto>(this, "aleitamentoMaternoSelectDto", AleitamentoMaternoSelectDto.class);
    }

    /**
     * Returns a nested meta, MProblemaCondicaoAvaliadaAIForm, with this key as parent under the
     * name problemaCondicaoAvaliada, so keys of the inner form can be reached through it.
     */
    public MProblemaCondicaoAvaliadaAIForm problemaCondicaoAvaliada() {
        return new MProblemaCondicaoAvaliadaAIForm(this, "problemaCondicaoAvaliada");
    }
}
