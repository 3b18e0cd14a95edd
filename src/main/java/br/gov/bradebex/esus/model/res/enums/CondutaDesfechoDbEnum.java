package br.gov.bradebex.esus.model.res.enums;

import br.ufsc.bridge.pec.model.common.EnumDescription;

import java.util.Arrays;
import java.util.List;

/**
 * Conduta / desfecho of an atendimento domiciliar: the citizen stays, leaves the service, or is
 * referred elsewhere.
 */
public enum CondutaDesfechoDbEnum implements EnumDescription {

    PERMANENCIA("Permanência"),
    ALTA_CLINICA("Alta clínica"),
    ALTA_ADMINISTRATIVA("Alta administrativa"),
    OBITO("Óbito"),
    /**
     * Its descricao mentions AD1, but nothing here links it to
     * AtencaoDomiciliarModalidadeDbEnum.AD1.
     */
    ENCAMINHADO_ATENCAO_BASICA("Atenção básica (AD1)"),
    ENCAMINHADO_URGENCIA_EMERGENCIA("Serviço de urgência e emergência"),
    ENCAMINHADO_INTERNACAO_HOSPITALAR("Serviço de internação hospitalar");

    private final String descricao;

    CondutaDesfechoDbEnum(final String descricao) {
        this.descricao = descricao;
    }

    @Override
    public String getDescricao() {
        return descricao;
    }

    /**
     * The condutas / desfechos of the ficha de atendimento domiciliar.
     */
    public static List<CondutaDesfechoDbEnum> getCondutaDesfechoFichaAtendimentoAd() {
        // This list and the encaminhamento list split the seven constants with no overlap. A new
        // constant shows in neither until it is added to one. Each call returns a new fixed-size
        // list.
        return Arrays.asList(PERMANENCIA, ALTA_CLINICA, ALTA_ADMINISTRATIVA, OBITO);
    }

    /**
     * The encaminhamentos of the ficha de atendimento domiciliar.
     */
    public static List<CondutaDesfechoDbEnum> getEncaminhamentoFichaAtendimentoAd() {
        return Arrays.asList(ENCAMINHADO_ATENCAO_BASICA, ENCAMINHADO_URGENCIA_EMERGENCIA, ENCAMINHADO_INTERNACAO_HOSPITALAR);
    }
}
