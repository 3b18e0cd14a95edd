/*
 * Names every procedure, exam, rapid test and route of medication the fichas record, and each
 * constant carries the label shown for it. The static getters split the constants into the groups
 * of each ficha, and each getter returns a new fixed-size list in the order written there, which
 * is not always declaration order. Every constant falls in at least one group, and five fall in
 * two. ELETROCARDIOGRAMA is in the exams and the pequenas cirurgias. CATETERISMO_VESICAL_ALIVIO,
 * CUIDADOS_ESTOMAS, CURATIVO_ESPECIAL and RETIRADA_PONTOS are in the atendimento domiciliar and
 * the pequenas cirurgias.
 */
package br.gov.bradebex.esus.cds.common.api.enums.common;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Procedures the fichas list by name: exams of the atendimento individual, procedures of the
 * atendimento domiciliar, odontológico and of the ficha de procedimentos.
 */
public enum ProcedimentoDbEnum implements EnumDescription {

    /**
     * The blocks of constants follow the groups, from these exams down to the routes of
     * medication. ordinal() and values() follow this order, so inserting or moving a constant
     * shifts the ordinal of every one after it.
     */
    COLESTEROL_TOTAL("Colesterol total"),
    CREATININA("Creatinina"),
    EAS_EQU("EAS / EQU"),
    ELETROCARDIOGRAMA("Eletrocardiograma"),
    ELETROFORESE_HEMOGLOBINA("Eletroforese de hemoglobina"),
    ESPIROMETRIA("Espirometria"),
    EXAME_ESCARRO("Exame de escarro"),
    GLICEMIA("Glicemia"),
    HDL("HDL"),
    HEMOGLOBINA_GLICADA("Hemoglobina glicada"),
    HEMOGRAMA("Hemograma"),
    LDL("LDL"),
    RETINOGRAFIA("Retinografia / Fundo de olho com oftalmologista"),
    SOROLOGIA_SIFILIS("Sorologia de sífilis (VDRL)"),
    SOROLOGIA_DENGUE("Sorologia para dengue"),
    SOROLOGIA_HIV("Sorologia para HIV"),
    TESTE_ANTIGLOBULINA("Teste indireto de antiglobulina humana (TIA)"),
    TESTE_DA_ORELHINHA("Teste da orelhinha"),
    TESTE_GRAVIDEZ("Teste de gravidez"),
    TESTE_DO_OLHINHO("Teste do olhinho"),
    TESTE_DO_PEZINHO("Teste do pezinho"),
    ULTRASSONOGRAFIA_OBSTETRICA("Ultrassonografia obstétrica"),
    UROCULTURA("Urocultura"),
    /**
     * The ten constants from here to TERAPIA_REIDRATACAO belong to getProcedimentosAd. That list
     * also takes CURATIVO_ESPECIAL and RETIRADA_PONTOS from the pequenas cirurgias block, so it is
     * not a contiguous run of the declarations.
     */
    ANTIBIOTICOTERAPIA_PARENTERAL("Antibioticoterapia parenteral"),
    CATETERISMO_VESICAL_ALIVIO("Cateterismo vesical de alívio"),
    CATETERISMO_VESICAL_DEMORA("Cateterismo vesical de demora"),
    COLETA_MATERIAL_EXAME("Coleta de material para exame laboratorial"),
    CUIDADOS_ESTOMAS("Cuidados com estomas"),
    CUIDADOS_TRAQUEOSTOMIA("Cuidados com traqueostomia"),
    ENEMA("Enema"),
    OXIGENOTERAPIA("Oxigenoterapia"),
    SONDAGEM_GASTRICA("Sondagem gástrica"),
    TERAPIA_REIDRATACAO("Terapia de reidratação"),
    /**
     * The odontológico block runs from ACESSO_POLPA to ULOTOMIA_ULECTOMIA and maps one to one, in
     * the same order, onto getProcedimentosOdontologico. Several labels carry their unit of count,
     * such as per tooth or per sextant.
     */
    ACESSO_POLPA("Acesso à polpa dentária e medicação (por dente)"),
    ADAPTACAO_PROTESE("Adaptação de prótese dentária"),
    APLICACAO_CARIOSTATICO("Aplicação de cariostático (por dente)"),
    APLICACAO_SELANTE("Aplicação de selante (por dente)"),
    APLICACAO_TOPICA_FLUOR("Aplicação tópica de flúor (individual por sessão)"),
    CAPEAMENTO_PULPAR("Capeamento pulpar"),
    CIMENTACAO_PROTESE("Cimentação de prótese dentária"),
    CURATIVO_DEMORA("Curativo de demora com ou sem preparo biomecânico"),
    /**
     * Its label is word for word that of DRENAGEM_ABSCESSO below, so the label alone cannot tell
     * the two constants apart; only the constant itself or the group it came from can.
     */
    DRENAGEM_ABSCESSO_BUCAL("Drenagem de abscesso"),
    EVIDENCIACAO_PLACA("Evidenciação de placa bacteriana"),
    EXODONTIA_DECIDUO("Exodontia de dente decíduo"),
    EXODONTIA_PERMANENTE("Exodontia de dente permanente"),
    INSTALACAO_PROTESE("Instalação de prótese dentária"),
    MOLDAGEM_PROTESE("Moldagem dentogengival para construção de prótese dentária"),
    ORIENTACAO_HIGIENE_BUCAL("Orientação de higiene bucal"),
    PROFILAXIA("Profilaxia / Remoção da placa bacteriana"),
    PULPOTOMIA("Pulpotomia dentária"),
    RADIOGRAFIA("Radiografia periapical / interproximal"),
    RASPAGEM_SUPRAGENGIVAL("Raspagem, alisamento e polimento supragengivais (por sextante)"),
    RASPAGEM_SUBGENGIVAL("Raspagem, alisamento subgengivais (por sextante)"),
    RESTAURACAO_DECIDUO("Restauração de dente decíduo"),
    RESTAURACAO_PERMANENTE_ANTERIOR("Restauração de dente permanente anterior"),
    RESTAURACAO_PERMANENTE_POSTERIOR("Restauração de dente permanente posterior"),
    RETIRADA_PONTOS_ODONTO("Retirada de pontos de cirurgias básicas (por paciente)"),
    SELAMENTO_PROVISORIO("Selamento provisório de cavidade dentária"),
    TRATAMENTO_ALVEOLITE("Tratamento de alveolite"),
    ULOTOMIA_ULECTOMIA("Ulotomia / Ulectomia"),
    /**
     * The nineteen constants from here to TRIAGEM_OFTALMOLOGICA belong to
     * getProcedimentosPequenasCirurgias. That list adds three from earlier blocks:
     * CATETERISMO_VESICAL_ALIVIO, CUIDADOS_ESTOMAS and ELETROCARDIOGRAMA.
     */
    ACUPUNTURA("Acupuntura com inserção de agulhas"),
    ADMINISTRACAO_VITAMINA_A("Administração de vitamina A"),
    CAUTERIZACAO_QUIMICA("Cauterização química de pequenas lesões"),
    CIRURGIA_UNHA("Cirurgia de unha (cantoplastia)"),
    COLETA_CITOPATOLOGICO("Coleta de material para exame citopatológico de colo uterino"),
    CURATIVO_ESPECIAL("Curativo especial"),
    CURATIVO_SIMPLES("Curativo simples"),
    DRENAGEM_ABSCESSO("Drenagem de abscesso"),
    EXAME_PE_DIABETICO("Exame do pé diabético"),
    EXERESE_BIOPSIA("Exérese / Biópsia / Punção de tumores superficiais de pele"),
    FUNDOSCOPIA("Fundoscopia (exame de fundo de olho)"),
    INFILTRACAO_CAVIDADE_SINOVIAL("Infiltração em cavidade sinovial"),
    REMOCAO_CORPO_ESTRANHO_AUDITIVO_NASAL("Remoção de corpo estranho da cavidade auditiva e nasal"),
    REMOCAO_CORPO_ESTRANHO_SUBCUTANEO("Remoção de corpo estranho subcutâneo"),
    RETIRADA_CERUME("Retirada de cerume"),
    RETIRADA_PONTOS("Retirada de pontos de cirurgias básicas"),
    SUTURA_SIMPLES("Sutura simples"),
    TAMPONAMENTO_EPISTAXE("Tamponamento de epistaxe"),
    TRIAGEM_OFTALMOLOGICA("Triagem oftalmológica"),
    /**
     * The rapid tests are constants apart from the exams of the same subject, such as
     * TESTE_RAPIDO_HIV beside SOROLOGIA_HIV, so a choice from getTesteRapido never yields one of
     * the exams.
     */
    TESTE_RAPIDO_GRAVIDEZ("Teste rápido de gravidez"),
    TESTE_RAPIDO_PROTEINURIA("Teste rápido para dosagem de proteinúria"),
    TESTE_RAPIDO_HIV("Teste rápido para HIV"),
    TESTE_RAPIDO_HEPATITE_C("Teste rápido para hepatite C"),
    TESTE_RAPIDO_SIFILIS("Teste rápido para sífilis"),
    /**
     * The labels from here to MEDICAMENTO_TOPICA give only the route of administration, such as
     * Oral, and make sense only under the heading of the administração de medicamentos group.
     */
    MEDICAMENTO_ORAL("Oral"),
    MEDICAMENTO_INTRAMUSCULAR("Intramuscular"),
    MEDICAMENTO_ENDOVENOSA("Endovenosa"),
    MEDICAMENTO_INALACAO_NEBULIZACAO("Inalação / Nebulização"),
    MEDICAMENTO_TOPICA("Tópica"),
    PENICILINA_SIFILIS("Penicilina para tratamento de sífilis");

    private final String descricao;

    ProcedimentoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    /**
     * Returns the label stored by the constructor, unchanged; it is never null, since every
     * constant passes a literal.
     */
    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * Exams of the ficha de atendimento individual, requested or evaluated.
     */
    public static List<ProcedimentoDbEnum> getExamesAtendimento() {
        // Arrays.asList builds a new fixed-size list on each call: add or remove throws
        // UnsupportedOperationException, while set changes only the caller's copy. The 23 exams
        // here are exactly the first declared block, in declaration order.
        return Arrays.asList(COLESTEROL_TOTAL, CREATININA, EAS_EQU, ELETROCARDIOGRAMA, ELETROFORESE_HEMOGLOBINA, ESPIROMETRIA,
                EXAME_ESCARRO, GLICEMIA, HDL, HEMOGLOBINA_GLICADA, HEMOGRAMA, LDL, RETINOGRAFIA, SOROLOGIA_SIFILIS, SOROLOGIA_DENGUE,
                SOROLOGIA_HIV, TESTE_ANTIGLOBULINA, TESTE_DA_ORELHINHA, TESTE_GRAVIDEZ, TESTE_DO_OLHINHO, TESTE_DO_PEZINHO,
                ULTRASSONOGRAFIA_OBSTETRICA, UROCULTURA);
    }

    /**
     * Procedures of the ficha de atendimento domiciliar.
     */
    public static List<ProcedimentoDbEnum> getProcedimentosAd() {
        // The order here is alphabetical by name rather than by declaration, which places
        // CURATIVO_ESPECIAL between CUIDADOS_TRAQUEOSTOMIA and ENEMA.
        return Arrays.asList(ANTIBIOTICOTERAPIA_PARENTERAL, CATETERISMO_VESICAL_ALIVIO, CATETERISMO_VESICAL_DEMORA, COLETA_MATERIAL_EXAME,
                CUIDADOS_ESTOMAS, CUIDADOS_TRAQUEOSTOMIA, CURATIVO_ESPECIAL, ENEMA, OXIGENOTERAPIA, RETIRADA_PONTOS, SONDAGEM_GASTRICA,
                TERAPIA_REIDRATACAO);
    }

    /**
     * Procedures of the ficha de atendimento odontológico, each with the quantity done.
     */
    public static List<ProcedimentoDbEnum> getProcedimentosOdontologico() {
        // Holds all 27 dental constants in declaration order; the quantities go with each entry
        // elsewhere and are not held in this list.
        return Arrays.asList(ACESSO_POLPA, ADAPTACAO_PROTESE, APLICACAO_CARIOSTATICO, APLICACAO_SELANTE, APLICACAO_TOPICA_FLUOR,
                CAPEAMENTO_PULPAR, CIMENTACAO_PROTESE, CURATIVO_DEMORA, DRENAGEM_ABSCESSO_BUCAL, EVIDENCIACAO_PLACA, EXODONTIA_DECIDUO,
                EXODONTIA_PERMANENTE, INSTALACAO_PROTESE, MOLDAGEM_PROTESE, ORIENTACAO_HIGIENE_BUCAL, PROFILAXIA, PULPOTOMIA, RADIOGRAFIA,
                RASPAGEM_SUPRAGENGIVAL, RASPAGEM_SUBGENGIVAL, RESTAURACAO_DECIDUO, RESTAURACAO_PERMANENTE_ANTERIOR,
                RESTAURACAO_PERMANENTE_POSTERIOR, RETIRADA_PONTOS_ODONTO, SELAMENTO_PROVISORIO, TRATAMENTO_ALVEOLITE, ULOTOMIA_ULECTOMIA);
    }

    /**
     * Procedimentos / pequenas cirurgias of the ficha de procedimentos.
     */
    public static List<ProcedimentoDbEnum> getProcedimentosPequenasCirurgias() {
        // Twenty-two entries, alphabetical by name: the nineteen of its own block plus the three
        // shared ones. This puts ELETROCARDIOGRAMA between DRENAGEM_ABSCESSO and
        // EXAME_PE_DIABETICO.
        return Arrays.asList(ACUPUNTURA, ADMINISTRACAO_VITAMINA_A, CATETERISMO_VESICAL_ALIVIO, CAUTERIZACAO_QUIMICA, CIRURGIA_UNHA,
                COLETA_CITOPATOLOGICO, CUIDADOS_ESTOMAS, CURATIVO_ESPECIAL, CURATIVO_SIMPLES, DRENAGEM_ABSCESSO, ELETROCARDIOGRAMA,
                EXAME_PE_DIABETICO, EXERESE_BIOPSIA, FUNDOSCOPIA, INFILTRACAO_CAVIDADE_SINOVIAL, REMOCAO_CORPO_ESTRANHO_AUDITIVO_NASAL,
                REMOCAO_CORPO_ESTRANHO_SUBCUTANEO, RETIRADA_CERUME, RETIRADA_PONTOS, SUTURA_SIMPLES, TAMPONAMENTO_EPISTAXE,
                TRIAGEM_OFTALMOLOGICA);
    }

    /**
     * Testes rápidos of the ficha de procedimentos.
     */
    public static List<ProcedimentoDbEnum> getTesteRapido() {
        // The five rapid tests in declaration order.
        return Arrays.asList(TESTE_RAPIDO_GRAVIDEZ, TESTE_RAPIDO_PROTEINURIA, TESTE_RAPIDO_HIV, TESTE_RAPIDO_HEPATITE_C,
                TESTE_RAPIDO_SIFILIS);
    }

    /**
     * Administração de medicamentos of the ficha de procedimentos, by route.
     */
    public static List<ProcedimentoDbEnum> getAdministracaoDeMedicamentos() {
        // Five routes plus PENICILINA_SIFILIS, the one entry whose label names a drug instead of a
        // route.
        return Arrays.asList(MEDICAMENTO_ORAL, MEDICAMENTO_INTRAMUSCULAR, MEDICAMENTO_ENDOVENOSA, MEDICAMENTO_INALACAO_NEBULIZACAO,
                MEDICAMENTO_TOPICA, PENICILINA_SIFILIS);
    }
}
