/*
 * Typed keys for the properties of InformacoesSocioDemograficasForm, one MetaField or MetaList per
 * property, each built with this instance as parent and the property's name as a string. The
 * static meta instance is the root, with no parent and no name. A meta class that holds this form
 * as a property builds its own instance with itself as parent. Keys held in final fields are built
 * once per instance, while ocupacao() builds a new key on each call.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link InformacoesSocioDemograficasForm}.
 */
public class MInformacoesSocioDemograficasForm extends MetaField<InformacoesSocioDemograficasForm> {

    /**
     * Root instance, built with a null parent and a null name; every key below takes it as parent
     * through this.
     */
    public static final MInformacoesSocioDemograficasForm meta = new MInformacoesSocioDemograficasForm(null, null);

    /**
     * Java runs these initializers after super() returns, so this is already a built MetaField
     * when each key takes it as parent. Each string is the property's name in the form, so
     * renaming either side means renaming both.
     */
    public final MetaField<PerguntaDetalheDbEnum> relacaoParentescoCidadao = new MetaField<PerguntaDetalheDbEnum>(this, "relacaoParentescoCidadao", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusFrequentaEscola = new MetaField<Boolean>(this, "statusFrequentaEscola", Boolean.class);
    public final MetaField<PerguntaDetalheDbEnum> grauInstrucaoCidadao = new MetaField<PerguntaDetalheDbEnum>(this, "grauInstrucaoCidadao", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> situacaoMercadoTrabalhoCidadao = new MetaField<PerguntaDetalheDbEnum>(this, "situacaoMercadoTrabalhoCidadao", PerguntaDetalheDbEnum.class);
    /**
     * MetaList instead of MetaField, because the property holds several PerguntaDetalheDbEnum
     * values; the class passed is the element type.
     */
    public final MetaList<PerguntaDetalheDbEnum> responsavelPorCrianca = new MetaList<PerguntaDetalheDbEnum>(this, "responsavelPorCrianca", PerguntaDetalheDbEnum.class);
    /**
     * The string is kept letter for letter as statusFrenquentaBezendeira, the same spelling as the
     * field name.
     */
    public final MetaField<Boolean> statusFrenquentaBezendeira = new MetaField<Boolean>(this, "statusFrenquentaBezendeira", Boolean.class);
    public final MetaField<Boolean> statusParticipaGrupoComunitario = new MetaField<Boolean>(this, "statusParticipaGrupoComunitario", Boolean.class);
    public final MetaField<Boolean> statusPossuiPlanoSaudePrivado = new MetaField<Boolean>(this, "statusPossuiPlanoSaudePrivado", Boolean.class);
    public final MetaField<Boolean> statusDesejaInformarOrientacaoSexual = new MetaField<Boolean>(this, "statusDesejaInformarOrientacaoSexual", Boolean.class);
    public final MetaField<PerguntaDetalheDbEnum> orientacaoSexualCidadao = new MetaField<PerguntaDetalheDbEnum>(this, "orientacaoSexualCidadao", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusDesejaInformarIdentidadeGenero = new MetaField<Boolean>(this, "statusDesejaInformarIdentidadeGenero", Boolean.class);
    public final MetaField<PerguntaDetalheDbEnum> identidadeGenero = new MetaField<PerguntaDetalheDbEnum>(this, "identidadeGenero", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusTemAlgumaDeficiencia = new MetaField<Boolean>(this, "statusTemAlgumaDeficiencia", Boolean.class);
    public final MetaList<PerguntaDetalheDbEnum> deficienciasCidadao = new MetaList<PerguntaDetalheDbEnum>(this, "deficienciasCidadao", PerguntaDetalheDbEnum.class);
    public final MetaField<String> povoComunidadeTradicional = new MetaField<String>(this, "povoComunidadeTradicional", String.class);
    public final MetaField<Boolean> statusMembroPovoComunidadeTradicional = new MetaField<Boolean>(this, "statusMembroPovoComunidadeTradicional", Boolean.class);

    public MInformacoesSocioDemograficasForm(MetaField<?> parent, String name) {
        super(parent, name, InformacoesSocioDemograficasForm.class);
    }

    /**
     * Unlike the final fields, this builds a fresh CboSelectDto key on every call, so two calls
     * return two distinct objects.
     */
    public MetaField<CboSelectDto> ocupacao() {
        return new MetaField<CboSelectDto>(this, "ocupacao", CboSelectDto.class);
    }
}
