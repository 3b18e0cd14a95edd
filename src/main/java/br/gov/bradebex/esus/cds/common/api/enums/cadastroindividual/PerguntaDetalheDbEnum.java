/*
 * Holds in one enum the answer options of many separate questions of the cadastro forms, each with
 * a Long id and a display label. Ids run from 1 to 143 in declaration order with no gaps, and each
 * question owns a contiguous id range. Each of the 27 static getters returns one question's
 * options in that order, and together they cover every constant once. getDbEnumById goes the other
 * way, from a stored id back to its constant. Because labels such as "Outro" or "Creche" repeat,
 * an option is told apart by its constant or id, not by its label.
 */
package br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Answers of the questions of the cadastro individual and of the cadastro domiciliar e
 * territorial, grouped by question.
 */
public enum PerguntaDetalheDbEnum implements EnumDescription {

    /**
     * Ids 1–10: kinship with the responsável familiar, returned by getRelacaoParentesco.
     */
    CONJUGE_COMPANHEIRO(1L, "Cônjuge / Companheiro(a)"),
    FILHO(2L, "Filho(a)"),
    ENTEADO(3L, "Enteado(a)"),
    NETO_BISNETO(4L, "Neto(a) / Bisneto(a)"),
    PAI_MAE(5L, "Pai / Mãe"),
    SOGRO(6L, "Sogro(a)"),
    IRMAO(7L, "Irmão / Irmã"),
    GENRO_NORA(8L, "Genro / Nora"),
    OUTRO_PARENTE(9L, "Outro parente"),
    NAO_PARENTE(10L, "Não parente"),
    /**
     * Ids 11–25: highest course attended; CRECHE here is a school level.
     */
    CRECHE(11L, "Creche"),
    PRE_ESCOLA(12L, "Pré-escola (exceto CA)"),
    CLASSE_ALFABETIZACAO(13L, "Classe de alfabetização - CA"),
    FUNDAMENTAL_1_A_4(14L, "Ensino fundamental 1ª a 4ª séries"),
    FUNDAMENTAL_5_A_8(15L, "Ensino fundamental 5ª a 8ª séries"),
    FUNDAMENTAL_COMPLETO(16L, "Ensino fundamental completo"),
    FUNDAMENTAL_ESPECIAL(17L, "Ensino fundamental especial"),
    FUNDAMENTAL_EJA_INICIAIS(18L, "Ensino fundamental EJA - séries iniciais (supletivo 1ª a 4ª)"),
    FUNDAMENTAL_EJA_FINAIS(19L, "Ensino fundamental EJA - séries finais (supletivo 5ª a 8ª)"),
    MEDIO(20L, "Ensino médio, médio 2º ciclo (científico, técnico etc.)"),
    MEDIO_ESPECIAL(21L, "Ensino médio especial"),
    MEDIO_EJA(22L, "Ensino médio EJA (supletivo)"),
    SUPERIOR(23L, "Superior, aperfeiçoamento, especialização, mestrado, doutorado"),
    ALFABETIZACAO_ADULTOS(24L, "Alfabetização para adultos (Mobral, etc.)"),
    NENHUM_CURSO(25L, "Nenhum"),
    /**
     * Ids 26–35: situation in the labour market.
     */
    EMPREGADOR(26L, "Empregador"),
    ASSALARIADO_COM_CARTEIRA(27L, "Assalariado com carteira de trabalho"),
    ASSALARIADO_SEM_CARTEIRA(28L, "Assalariado sem carteira de trabalho"),
    AUTONOMO_COM_PREVIDENCIA(29L, "Autônomo com previdência social"),
    AUTONOMO_SEM_PREVIDENCIA(30L, "Autônomo sem previdência social"),
    APOSENTADO_PENSIONISTA(31L, "Aposentado / Pensionista"),
    DESEMPREGADO(32L, "Desempregado"),
    NAO_TRABALHA(33L, "Não trabalha"),
    SERVIDOR_PUBLICO_MILITAR(34L, "Servidor público / Militar"),
    OUTRO_TRABALHO(35L, "Outro"),
    /**
     * Ids 36–41: who children aged 0 to 9 stay with. CRECHE_CRIANCA (40) shares the label "Creche"
     * with CRECHE (11) but answers a different question.
     */
    ADULTO_RESPONSAVEL(36L, "Adulto responsável"),
    OUTRAS_CRIANCAS(37L, "Outra(s) criança(s)"),
    ADOLESCENTE(38L, "Adolescente"),
    SOZINHA(39L, "Sozinha"),
    CRECHE_CRIANCA(40L, "Creche"),
    OUTRO_COM_QUEM_FICA(41L, "Outro"),
    /**
     * Ids 42–45: sexual orientation.
     */
    HETEROSSEXUAL(42L, "Heterossexual"),
    HOMOSSEXUAL(43L, "Homossexual (gay / lésbica)"),
    BISSEXUAL(44L, "Bissexual"),
    OUTRA_ORIENTACAO(45L, "Outro"),
    /**
     * Ids 46–49: gender identity.
     */
    HOMEM_TRANSEXUAL(46L, "Homem transexual"),
    MULHER_TRANSEXUAL(47L, "Mulher transexual"),
    TRAVESTI(48L, "Travesti"),
    OUTRA_IDENTIDADE(49L, "Outro"),
    /**
     * Ids 50–54: disabilities.
     */
    DEFICIENCIA_AUDITIVA(50L, "Auditiva"),
    DEFICIENCIA_VISUAL(51L, "Visual"),
    DEFICIENCIA_INTELECTUAL(52L, "Intelectual / Cognitiva"),
    DEFICIENCIA_FISICA(53L, "Física"),
    OUTRA_DEFICIENCIA(54L, "Outra"),
    /**
     * Ids 55–56: why the cidadão left the cadastro.
     */
    SAIDA_CIDADAO_MUDANCA_TERRITORIO(55L, "Mudança de território"),
    SAIDA_CIDADAO_OBITO(56L, "Óbito"),
    /**
     * Ids 57–59: how the cidadão sees their own weight.
     */
    ABAIXO_DO_PESO(57L, "Abaixo do peso"),
    PESO_ADEQUADO(58L, "Peso adequado"),
    ACIMA_DO_PESO(59L, "Acima do peso"),
    /**
     * Ids 60–62 (heart), 63–65 (kidneys) and 66–69 (respiratory) share one shape: the named
     * condition or conditions, then "Outro", then "Não sabe".
     */
    INSUFICIENCIA_CARDIACA(60L, "Insuficiência cardíaca"),
    OUTRA_DOENCA_CARDIACA(61L, "Outro"),
    NAO_SABE_DOENCA_CARDIACA(62L, "Não sabe"),
    INSUFICIENCIA_RENAL(63L, "Insuficiência renal"),
    OUTRO_PROBLEMA_RINS(64L, "Outro"),
    NAO_SABE_PROBLEMA_RINS(65L, "Não sabe"),
    ASMA(66L, "Asma"),
    DPOC_ENFISEMA(67L, "DPOC / Enfisema"),
    OUTRA_DOENCA_RESPIRATORIA(68L, "Outro"),
    NAO_SABE_DOENCA_RESPIRATORIA(69L, "Não sabe"),
    /**
     * Ids 70–73: time in situação de rua, with the bands ordered from shortest to longest.
     */
    MENOS_DE_6_MESES(70L, "< 6 meses"),
    DE_6_A_12_MESES(71L, "6 a 12 meses"),
    DE_1_A_5_ANOS(72L, "1 a 5 anos"),
    MAIS_DE_5_ANOS(73L, "> 5 anos"),
    /**
     * Ids 74–76: meals per day.
     */
    UMA_VEZ(74L, "1 vez"),
    DUAS_OU_TRES_VEZES(75L, "2 ou 3 vezes"),
    MAIS_DE_TRES_VEZES(76L, "Mais de 3 vezes"),
    /**
     * Ids 77–81: where the food comes from.
     */
    RESTAURANTE_POPULAR(77L, "Restaurante popular"),
    DOACAO_GRUPO_RELIGIOSO(78L, "Doação grupo religioso"),
    DOACAO_RESTAURANTE(79L, "Doação de restaurante"),
    DOACAO_POPULAR(80L, "Doação de popular"),
    OUTRAS_ORIGENS(81L, "Outras"),
    /**
     * Ids 82–85: access to personal hygiene.
     */
    BANHO(82L, "Banho"),
    ACESSO_SANITARIO(83L, "Acesso ao sanitário"),
    HIGIENE_BUCAL(84L, "Higiene bucal"),
    OUTRAS_HIGIENES(85L, "Outras"),
    /**
     * Ids 86–93: situação de moradia. SITUACAO_DE_RUA (92) is an answer of this question and is
     * separate from the time-in-street answers 70–73.
     */
    PROPRIO(86L, "Próprio"),
    FINANCIADO(87L, "Financiado"),
    ALUGADO(88L, "Alugado"),
    ARRENDADO(89L, "Arrendado"),
    CEDIDO(90L, "Cedido"),
    OCUPACAO(91L, "Ocupação"),
    SITUACAO_DE_RUA(92L, "Situação de rua"),
    OUTRA_SITUACAO(93L, "Outra"),
    /**
     * Ids 94–95: urban or rural location.
     */
    URBANA(94L, "Urbana"),
    RURAL(95L, "Rural"),
    /**
     * Ids 96–99: type of domicílio.
     */
    CASA(96L, "Casa"),
    APARTAMENTO(97L, "Apartamento"),
    COMODO(98L, "Cômodo"),
    OUTRO_TIPO_DOMICILIO(99L, "Outro"),
    /**
     * Ids 100–103: access to the domicílio.
     */
    PAVIMENTO(100L, "Pavimento"),
    CHAO_BATIDO(101L, "Chão batido"),
    FLUVIAL(102L, "Fluvial"),
    OUTRO_ACESSO(103L, "Outro"),
    /**
     * Ids 104–111: land tenure and use, ending in NAO_SE_APLICA.
     */
    PROPRIETARIO(104L, "Proprietário"),
    PARCEIRO_MEEIRO(105L, "Parceiro(a) / Meeiro(a)"),
    ASSENTADO(106L, "Assentado(a)"),
    POSSEIRO(107L, "Posseiro"),
    ARRENDATARIO(108L, "Arrendatário(a)"),
    COMODATARIO(109L, "Comodatário(a)"),
    BENEFICIARIO_BANCO_TERRA(110L, "Beneficiário(a) do banco da terra"),
    NAO_SE_APLICA(111L, "Não se aplica"),
    /**
     * Ids 112–119: material of the outer walls.
     */
    ALVENARIA_COM_REVESTIMENTO(112L, "Alvenaria / Tijolo com revestimento"),
    ALVENARIA_SEM_REVESTIMENTO(113L, "Alvenaria / Tijolo sem revestimento"),
    TAIPA_COM_REVESTIMENTO(114L, "Taipa com revestimento"),
    TAIPA_SEM_REVESTIMENTO(115L, "Taipa sem revestimento"),
    MADEIRA_APARELHADA(116L, "Madeira aparelhada"),
    MATERIAL_APROVEITADO(117L, "Material aproveitado"),
    PALHA(118L, "Palha"),
    OUTRO_MATERIAL(119L, "Outro material"),
    /**
     * Ids 120–124: water supply.
     */
    REDE_ENCANADA(120L, "Rede encanada até o domicílio"),
    POCO_NASCENTE(121L, "Poço / Nascente no domicílio"),
    CISTERNA(122L, "Cisterna"),
    CARRO_PIPA(123L, "Carro pipa"),
    OUTRO_ABASTECIMENTO(124L, "Outro"),
    /**
     * Ids 125–129: drinking-water treatment.
     */
    FILTRADA(125L, "Filtrada"),
    FERVIDA(126L, "Fervida"),
    CLORADA(127L, "Clorada"),
    MINERAL(128L, "Mineral"),
    SEM_TRATAMENTO(129L, "Sem tratamento"),
    /**
     * Ids 130–135: drainage. CEU_ABERTO_ESCOAMENTO (134) and CEU_ABERTO_LIXO (138) share the label
     * "Céu aberto" but belong to different questions.
     */
    REDE_COLETORA(130L, "Rede coletora de esgoto ou pluvial"),
    FOSSA_SEPTICA(131L, "Fossa séptica"),
    FOSSA_RUDIMENTAR(132L, "Fossa rudimentar"),
    DIRETO_RIO_LAGO_MAR(133L, "Direto para um rio, lago ou mar"),
    CEU_ABERTO_ESCOAMENTO(134L, "Céu aberto"),
    OUTRA_FORMA_ESCOAMENTO(135L, "Outra forma"),
    /**
     * Ids 136–139: waste disposal.
     */
    COLETADO(136L, "Coletado"),
    QUEIMADO_ENTERRADO(137L, "Queimado / Enterrado"),
    CEU_ABERTO_LIXO(138L, "Céu aberto"),
    OUTRO_DESTINO_LIXO(139L, "Outro"),
    /**
     * Ids 140–143: animals; OUTROS_ANIMAIS holds the highest id, 143.
     */
    GATO(140L, "Gato"),
    CACHORRO(141L, "Cachorro"),
    PASSARO(142L, "Pássaro"),
    OUTROS_ANIMAIS(143L, "Outros");

    /**
     * The id is kept apart from ordinal(): reordering the constants would shift ordinal() but
     * leave every id as written, so the ids are what lookups compare.
     */
    private final Long id;
    private final String descricao;

    PerguntaDetalheDbEnum(final Long id, final String descricao) {
        this.id = id;
        this.descricao = descricao;
    }

    public Long getId() {
        return id;
    }

    /**
     * Labels repeat across questions, for example "Outro" in several groups, so a label cannot be
     * turned back into a single constant.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Kinship with the responsável familiar.
     */
    public static List<PerguntaDetalheDbEnum> getRelacaoParentesco() {
        // Like every getter here, builds a new fixed-size list on each call: add and remove throw
        // UnsupportedOperationException, and set changes only that copy.
        return Arrays.asList(CONJUGE_COMPANHEIRO, FILHO, ENTEADO, NETO_BISNETO, PAI_MAE, SOGRO, IRMAO, GENRO_NORA,
                OUTRO_PARENTE, NAO_PARENTE);
    }

    /**
     * Highest course attended, now or in the past.
     */
    public static List<PerguntaDetalheDbEnum> getCursoElevado() {
        return Arrays.asList(CRECHE, PRE_ESCOLA, CLASSE_ALFABETIZACAO, FUNDAMENTAL_1_A_4, FUNDAMENTAL_5_A_8,
                FUNDAMENTAL_COMPLETO, FUNDAMENTAL_ESPECIAL, FUNDAMENTAL_EJA_INICIAIS, FUNDAMENTAL_EJA_FINAIS, MEDIO,
                MEDIO_ESPECIAL, MEDIO_EJA, SUPERIOR, ALFABETIZACAO_ADULTOS, NENHUM_CURSO);
    }

    /**
     * Situation in the labour market.
     */
    public static List<PerguntaDetalheDbEnum> getSituacaoMercadoTrabalho() {
        return Arrays.asList(EMPREGADOR, ASSALARIADO_COM_CARTEIRA, ASSALARIADO_SEM_CARTEIRA, AUTONOMO_COM_PREVIDENCIA,
                AUTONOMO_SEM_PREVIDENCIA, APOSENTADO_PENSIONISTA, DESEMPREGADO, NAO_TRABALHA,
                SERVIDOR_PUBLICO_MILITAR, OUTRO_TRABALHO);
    }

    /**
     * Children from 0 to 9 years old: who they stay with.
     */
    public static List<PerguntaDetalheDbEnum> getCriancas0A9AnosComQuemFica() {
        // Returns CRECHE_CRIANCA (40), not CRECHE (11), even though both show "Creche".
        return Arrays.asList(ADULTO_RESPONSAVEL, OUTRAS_CRIANCAS, ADOLESCENTE, SOZINHA, CRECHE_CRIANCA, OUTRO_COM_QUEM_FICA);
    }

    /**
     * Sexual orientation.
     */
    public static List<PerguntaDetalheDbEnum> getOrientacaoSexual() {
        // OUTRA_ORIENTACAO and OUTRA_IDENTIDADE both read "Outro", so the list a constant came
        // from tells them apart.
        return Arrays.asList(HETEROSSEXUAL, HOMOSSEXUAL, BISSEXUAL, OUTRA_ORIENTACAO);
    }

    /**
     * Gender identity.
     */
    public static List<PerguntaDetalheDbEnum> getIdentidadeGenero() {
        return Arrays.asList(HOMEM_TRANSEXUAL, MULHER_TRANSEXUAL, TRAVESTI, OUTRA_IDENTIDADE);
    }

    /**
     * Disabilities.
     */
    public static List<PerguntaDetalheDbEnum> getDeficiencia() {
        return Arrays.asList(DEFICIENCIA_AUDITIVA, DEFICIENCIA_VISUAL, DEFICIENCIA_INTELECTUAL, DEFICIENCIA_FISICA,
                OUTRA_DEFICIENCIA);
    }

    /**
     * Reason for the exit of the cidadão from the cadastro.
     */
    public static List<PerguntaDetalheDbEnum> getSaidaCidadao() {
        return Arrays.asList(SAIDA_CIDADAO_MUDANCA_TERRITORIO, SAIDA_CIDADAO_OBITO);
    }

    /**
     * About their weight, the cidadão considers themselves.
     */
    public static List<PerguntaDetalheDbEnum> getConsideracaoPeso() {
        return Arrays.asList(ABAIXO_DO_PESO, PESO_ADEQUADO, ACIMA_DO_PESO);
    }

    /**
     * Heart diseases.
     */
    public static List<PerguntaDetalheDbEnum> getDoencaCardiaca() {
        return Arrays.asList(INSUFICIENCIA_CARDIACA, OUTRA_DOENCA_CARDIACA, NAO_SABE_DOENCA_CARDIACA);
    }

    /**
     * Kidney problems.
     */
    public static List<PerguntaDetalheDbEnum> getProblemaRins() {
        return Arrays.asList(INSUFICIENCIA_RENAL, OUTRO_PROBLEMA_RINS, NAO_SABE_PROBLEMA_RINS);
    }

    /**
     * Respiratory diseases.
     */
    public static List<PerguntaDetalheDbEnum> getDoencaRespiratoria() {
        return Arrays.asList(ASMA, DPOC_ENFISEMA, OUTRA_DOENCA_RESPIRATORIA, NAO_SABE_DOENCA_RESPIRATORIA);
    }

    /**
     * Time in situação de rua.
     */
    public static List<PerguntaDetalheDbEnum> getTempoSitucaoRua() {
        // The bands come back shortest first, so index 0 is "< 6 meses" and index 3 is "> 5 anos".
        return Arrays.asList(MENOS_DE_6_MESES, DE_6_A_12_MESES, DE_1_A_5_ANOS, MAIS_DE_5_ANOS);
    }

    /**
     * How many times a day they eat.
     */
    public static List<PerguntaDetalheDbEnum> getQuantasVezesAlimentacao() {
        return Arrays.asList(UMA_VEZ, DUAS_OU_TRES_VEZES, MAIS_DE_TRES_VEZES);
    }

    /**
     * Source of the food.
     */
    public static List<PerguntaDetalheDbEnum> getOrigemAlimentacao() {
        return Arrays.asList(RESTAURANTE_POPULAR, DOACAO_GRUPO_RELIGIOSO, DOACAO_RESTAURANTE, DOACAO_POPULAR, OUTRAS_ORIGENS);
    }

    /**
     * Access to personal hygiene.
     */
    public static List<PerguntaDetalheDbEnum> getAcessoHigiene() {
        return Arrays.asList(BANHO, ACESSO_SANITARIO, HIGIENE_BUCAL, OUTRAS_HIGIENES);
    }

    /**
     * Situação de moradia / land tenure.
     */
    public static List<PerguntaDetalheDbEnum> getSituacaoMoradia() {
        return Arrays.asList(PROPRIO, FINANCIADO, ALUGADO, ARRENDADO, CEDIDO, OCUPACAO, SITUACAO_DE_RUA, OUTRA_SITUACAO);
    }

    /**
     * Location of the domicílio.
     */
    public static List<PerguntaDetalheDbEnum> getLocalizacao() {
        return Arrays.asList(URBANA, RURAL);
    }

    /**
     * Type of domicílio.
     */
    public static List<PerguntaDetalheDbEnum> getTipoDomicilio() {
        return Arrays.asList(CASA, APARTAMENTO, COMODO, OUTRO_TIPO_DOMICILIO);
    }

    /**
     * Type of access to the domicílio.
     */
    public static List<PerguntaDetalheDbEnum> getTipoAcessoDomicilio() {
        return Arrays.asList(PAVIMENTO, CHAO_BATIDO, FLUVIAL, OUTRO_ACESSO);
    }

    /**
     * Land tenure and use, in a rural production area.
     */
    public static List<PerguntaDetalheDbEnum> getCondicaoDePosseEUsoDaTerraRural() {
        return Arrays.asList(PROPRIETARIO, PARCEIRO_MEEIRO, ASSENTADO, POSSEIRO, ARRENDATARIO, COMODATARIO,
                BENEFICIARIO_BANCO_TERRA, NAO_SE_APLICA);
    }

    /**
     * Predominant material of the outer walls of the domicílio.
     */
    public static List<PerguntaDetalheDbEnum> getMaterialPredominanteNaConstrucaoDasParedesExternasDomicilio() {
        return Arrays.asList(ALVENARIA_COM_REVESTIMENTO, ALVENARIA_SEM_REVESTIMENTO, TAIPA_COM_REVESTIMENTO,
                TAIPA_SEM_REVESTIMENTO, MADEIRA_APARELHADA, MATERIAL_APROVEITADO, PALHA, OUTRO_MATERIAL);
    }

    /**
     * Water supply.
     */
    public static List<PerguntaDetalheDbEnum> getAbastecimentoAgua() {
        return Arrays.asList(REDE_ENCANADA, POCO_NASCENTE, CISTERNA, CARRO_PIPA, OUTRO_ABASTECIMENTO);
    }

    /**
     * Drinking water in the domicílio.
     */
    public static List<PerguntaDetalheDbEnum> getTratamentoAguaNoDomicilio() {
        return Arrays.asList(FILTRADA, FERVIDA, CLORADA, MINERAL, SEM_TRATAMENTO);
    }

    /**
     * Drainage of the bathroom or toilet.
     */
    public static List<PerguntaDetalheDbEnum> getFormaEscoamentoBanheiroOuSanitario() {
        return Arrays.asList(REDE_COLETORA, FOSSA_SEPTICA, FOSSA_RUDIMENTAR, DIRETO_RIO_LAGO_MAR, CEU_ABERTO_ESCOAMENTO,
                OUTRA_FORMA_ESCOAMENTO);
    }

    /**
     * Waste disposal.
     */
    public static List<PerguntaDetalheDbEnum> getDestinoLixo() {
        return Arrays.asList(COLETADO, QUEIMADO_ENTERRADO, CEU_ABERTO_LIXO, OUTRO_DESTINO_LIXO);
    }

    /**
     * Animals in the domicílio.
     */
    public static List<PerguntaDetalheDbEnum> getAnimaisNoDomicilioView() {
        // This is the last group, ending at id 143; with it, the 27 getter lists account for every
        // id from 1 upward.
        return Arrays.asList(GATO, CACHORRO, PASSARO, OUTROS_ANIMAIS);
    }

    /**
     * The answer with this id, or null when there is none.
     */
    public static PerguntaDetalheDbEnum getDbEnumById(final Long id) {
        // Scans the constants in declaration order, so the cost grows with the enum. No constant
        // has a null id and Long.equals(null) is false, so a null argument falls through to null,
        // as does any id outside 1–143. For example, 42L returns HETEROSSEXUAL and 0L returns
        // null.
        for (final PerguntaDetalheDbEnum value : values()) {
            if (value.id.equals(id)) {
                return value;
            }
        }
        return null;
    }
}
