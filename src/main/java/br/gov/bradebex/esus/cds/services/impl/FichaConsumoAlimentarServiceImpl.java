/*
 * The fichas de marcadores de consumo alimentar, in memory, and the ficha's three questionnaires,
 * from questionarios-consumo-alimentar.csv: one line per question, with the questionnaire, the
 * answer type and the options separated by |.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarRowItem;
import br.gov.bradebex.esus.cds.services.api.FichaConsumoAlimentarService;
import br.gov.bradebex.esus.questionario.OpcaoPerguntaDto;
import br.gov.bradebex.esus.questionario.PerguntaForm;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.bradebex.esus.questionario.TipoOpcaoPergunta;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.bradebex.esus.services.impl.TabelaCsv;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang3.SerializationUtils;

public class FichaConsumoAlimentarServiceImpl implements FichaConsumoAlimentarService {

    /**
     * Ids of the three questionnaires. Each is both the map key and the QuestionarioForm id, and
     * the CSV's questionario column must hold one of them.
     */
    private static final long MENOR_SEIS_MESES = 1L;
    private static final long SEIS_A_VINTE_E_TRES_MESES = 2L;
    private static final long DOIS_ANOS_OU_MAIS = 3L;

    private final FichasEmMemoria<FichaConsumoAlimentarForm> fichas =
            new FichasEmMemoria<FichaConsumoAlimentarForm>(FichaConsumoAlimentarForm::getCodigo, FichaConsumoAlimentarForm::setCodigo);

    /**
     * Insertion order keeps the three questionnaires in registration order. Each holds the
     * template questions that the load methods clone.
     */
    private final Map<Long, QuestionarioForm> questionarios = new LinkedHashMap<Long, QuestionarioForm>();

    public FichaConsumoAlimentarServiceImpl() {
        // The three questionnaires are registered before the CSV is read, since each line is
        // appended to the one its questionario column names.
        questionarios.put(MENOR_SEIS_MESES, questionario(MENOR_SEIS_MESES, "Crianças menores de 6 meses"));
        questionarios.put(SEIS_A_VINTE_E_TRES_MESES, questionario(SEIS_A_VINTE_E_TRES_MESES, "Crianças de 6 a 23 meses"));
        questionarios.put(DOIS_ANOS_OU_MAIS, questionario(DOIS_ANOS_OU_MAIS, "Crianças com 2 anos ou mais, adolescentes, adultos, gestantes e idosos"));
        // One counter serves all lines, so option ids are unique across the three questionnaires
        // and are numbered in file order. Example: a first question with options Sim | Não gets
        // ids 1 and 2, and the next question's first option gets 3.
        long opcao = 0;
        for (TabelaCsv.Linha linha : TabelaCsv.ler("questionarios-consumo-alimentar.csv")) {
            PerguntaForm pergunta = new PerguntaForm();
            // The question id and the questionário-pergunta id both come from the same pergunta
            // column.
            pergunta.setPerguntaId(linha.numero("pergunta"));
            pergunta.setQuestionarioPerguntaId(linha.numero("pergunta"));
            pergunta.setDescricao(linha.texto("descricao"));
            // valueOf needs the tipo column to spell a TipoOpcaoPergunta constant exactly; any
            // other text throws IllegalArgumentException and stops construction.
            pergunta.setTipoOpcaoPergunta(TipoOpcaoPergunta.valueOf(linha.texto("tipo")));
            // The answer form repeats the question's type and description, copied after both are
            // set on the question.
            pergunta.getRespostaForm().setTipoOpcaoPergunta(pergunta.getTipoOpcaoPergunta());
            pergunta.getRespostaForm().setPerguntaDescricao(pergunta.getDescricao());
            // A line with no options value adds no options. Each option is trimmed, so spaces
            // around | are dropped.
            if (linha.texto("opcoes") != null) {
                for (String descricao : linha.texto("opcoes").split("\\|")) {
                    OpcaoPerguntaDto opcaoPergunta = new OpcaoPerguntaDto();
                    opcaoPergunta.setId(++opcao);
                    opcaoPergunta.setDescricao(descricao.trim());
                    pergunta.getRespostaForm().getOpcoesDeRespostas().add(opcaoPergunta);
                }
            }
            // Questions are appended in file order, so each questionnaire lists its questions as
            // the CSV orders them.
            questionarios.get(linha.numero("questionario")).getPerguntaFormList().add(pergunta);
        }
    }

    private static QuestionarioForm questionario(long id, String descricao) {
        QuestionarioForm questionario = new QuestionarioForm();
        questionario.setId(id);
        questionario.setDescricao(descricao);
        return questionario;
    }

    @Override
    public Long save(FichaConsumoAlimentarForm form) {
        return fichas.gravar(form);
    }

    @Override
    public FichaConsumoAlimentarForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaConsumoAlimentarRowItem> getPage(final FichaConsumoAlimentarPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            // A ficha passes when its header matches the professional, CBO, CNES, INE and
            // origin-locality filters and its attendance falls on the evaluation day; TRUE again
            // stands where other listings pass a rascunho flag.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(null), seletor.getEnviadas(), Boolean.TRUE)
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getCnesUbs(), seletor.getIne(), seletor.getLocalidadeOrigem())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAvaliacao());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            FichaConsumoAlimentarRowItem linha = new FichaConsumoAlimentarRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setDataFicha(cabecalho.getDataAtendimento());
            linha.setNumeroCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setNumeroCboProfissional(cabecalho.getCboCodigo_2002());
            linha.setCnesUbs(cabecalho.getCnes());
            linha.setIneEquipe(cabecalho.getIne());
            return linha;
        });
    }

    @Override
    public QuestionarioForm loadQuestionarioMenorSeisMeses() {
        // Each call returns a serialized deep copy, so answers a caller fills in never change the
        // shared template or another caller's copy; the two methods below do the same.
        return SerializationUtils.clone(questionarios.get(MENOR_SEIS_MESES));
    }

    @Override
    public QuestionarioForm loadQuestionarioMaiorSeisMesesMenosDoisAnos() {
        return SerializationUtils.clone(questionarios.get(SEIS_A_VINTE_E_TRES_MESES));
    }

    @Override
    public QuestionarioForm loadQuestionarioMaiorDoisAnos() {
        return SerializationUtils.clone(questionarios.get(DOIS_ANOS_OU_MAIS));
    }
}
