/*
 * Declares typed property keys for CondicaoMoradiaForm: two counts typed as String, an electricity
 * Boolean, ten answers typed as PerguntaDetalheDbEnum and a validateRequired Boolean. All are
 * final fields created when the instance is built, so every key exists as soon as meta is
 * initialised.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link CondicaoMoradiaForm}.
 */
public class MCondicaoMoradiaForm extends MetaField<CondicaoMoradiaForm> {

    public static final MCondicaoMoradiaForm meta = new MCondicaoMoradiaForm(null, null);

    /**
     * Counts are declared as String keys, so a reader of the value gets text, not a number.
     */
    public final MetaField<String> nuMoradores = new MetaField<String>(this, "nuMoradores", String.class);
    public final MetaField<String> nuComodos = new MetaField<String>(this, "nuComodos", String.class);
    /**
     * The string must match CondicaoMoradiaForm's property name letter for letter; changing one
     * side alone breaks the key.
     */
    public final MetaField<Boolean> stDiponibilidadeEnergiaEletrica = new MetaField<Boolean>(this, "stDiponibilidadeEnergiaEletrica", Boolean.class);
    /**
     * Each single-answer question uses PerguntaDetalheDbEnum as the value type, declared with
     * MetaField rather than MetaList, so it holds one answer.
     */
    public final MetaField<PerguntaDetalheDbEnum> situacaoMoradiaPosseTerra = new MetaField<PerguntaDetalheDbEnum>(this, "situacaoMoradiaPosseTerra", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> areaProducaoRural = new MetaField<PerguntaDetalheDbEnum>(this, "areaProducaoRural", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> localizacao = new MetaField<PerguntaDetalheDbEnum>(this, "localizacao", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> tipoDomicilio = new MetaField<PerguntaDetalheDbEnum>(this, "tipoDomicilio", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> tipoAcessoDomicilio = new MetaField<PerguntaDetalheDbEnum>(this, "tipoAcessoDomicilio", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> materialPredominanteParedesExtDomicilio = new MetaField<PerguntaDetalheDbEnum>(this, "materialPredominanteParedesExtDomicilio", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> abastecimentoAgua = new MetaField<PerguntaDetalheDbEnum>(this, "abastecimentoAgua", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> tratamentoAguaDomicilio = new MetaField<PerguntaDetalheDbEnum>(this, "tratamentoAguaDomicilio", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> formaEscoamentoBanheiro = new MetaField<PerguntaDetalheDbEnum>(this, "formaEscoamentoBanheiro", PerguntaDetalheDbEnum.class);
    public final MetaField<PerguntaDetalheDbEnum> destinoLixo = new MetaField<PerguntaDetalheDbEnum>(this, "destinoLixo", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> validateRequired = new MetaField<Boolean>(this, "validateRequired", Boolean.class);

    /**
     * Field initialisers run after this super call returns, so every key above is built with a
     * fully constructed parent.
     */
    public MCondicaoMoradiaForm(MetaField<?> parent, String name) {
        super(parent, name, CondicaoMoradiaForm.class);
    }
}
