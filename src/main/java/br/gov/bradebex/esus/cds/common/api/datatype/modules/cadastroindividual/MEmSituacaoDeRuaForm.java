/*
 * Lists a form's street-situation answers as MetaField and MetaList entries created eagerly with
 * this instance as parent. A validateRequired Boolean entry is declared beside them. The static
 * root has a null parent and name and is built once at class initialization.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link EmSituacaoDeRuaForm}.
 */
public class MEmSituacaoDeRuaForm extends MetaField<EmSituacaoDeRuaForm> {

    /**
     * Root shared by every use of MEmSituacaoDeRuaForm.meta. Its entries below are created as part
     * of building it.
     */
    public static final MEmSituacaoDeRuaForm meta = new MEmSituacaoDeRuaForm(null, null);

    public final MetaField<Boolean> statusSituacaoRua = new MetaField<Boolean>(this, "statusSituacaoRua", Boolean.class);
    /**
     * Enum-valued entries carry PerguntaDetalheDbEnum as their type, the same type the list
     * entries use for their elements, so the type alone does not say which question a value
     * answers.
     */
    public final MetaField<PerguntaDetalheDbEnum> tempoSituacaoRua = new MetaField<PerguntaDetalheDbEnum>(this, "tempoSituacaoRua", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusRecebeBeneficio = new MetaField<Boolean>(this, "statusRecebeBeneficio", Boolean.class);
    public final MetaField<Boolean> statusPossuiReferenciaFamiliar = new MetaField<Boolean>(this, "statusPossuiReferenciaFamiliar", Boolean.class);
    public final MetaField<Boolean> statusAcompanhadoPorOutraInstituicao = new MetaField<Boolean>(this, "statusAcompanhadoPorOutraInstituicao", Boolean.class);
    public final MetaField<String> outraInstituicaoQueAcompanha = new MetaField<String>(this, "outraInstituicaoQueAcompanha", String.class);
    public final MetaField<Boolean> statusVisitaFamiliarFrequentemente = new MetaField<Boolean>(this, "statusVisitaFamiliarFrequentemente", Boolean.class);
    public final MetaField<String> grauParentescoFamiliarFrequentado = new MetaField<String>(this, "grauParentescoFamiliarFrequentado", String.class);
    public final MetaField<PerguntaDetalheDbEnum> quantidadeAlimentacoesAoDiaSituacaoRua = new MetaField<PerguntaDetalheDbEnum>(this, "quantidadeAlimentacoesAoDiaSituacaoRua", PerguntaDetalheDbEnum.class);
    /**
     * List-valued answers use MetaList with the element type as the class argument. The two in
     * this class are origemAlimentoSituacaoRua and higienePessoalSituacaoRua.
     */
    public final MetaList<PerguntaDetalheDbEnum> origemAlimentoSituacaoRua = new MetaList<PerguntaDetalheDbEnum>(this, "origemAlimentoSituacaoRua", PerguntaDetalheDbEnum.class);
    public final MetaField<Boolean> statusTemAcessoHigienePessoalSituacaoRua = new MetaField<Boolean>(this, "statusTemAcessoHigienePessoalSituacaoRua", Boolean.class);
    public final MetaList<PerguntaDetalheDbEnum> higienePessoalSituacaoRua = new MetaList<PerguntaDetalheDbEnum>(this, "higienePessoalSituacaoRua", PerguntaDetalheDbEnum.class);
    /**
     * Declared exactly like the answer entries, with this instance as parent and Boolean as type.
     * MIdentificacaoUsuarioCidadaoForm declares an entry with the same name.
     */
    public final MetaField<Boolean> validateRequired = new MetaField<Boolean>(this, "validateRequired", Boolean.class);

    public MEmSituacaoDeRuaForm(MetaField<?> parent, String name) {
        super(parent, name, EmSituacaoDeRuaForm.class);
    }
}
