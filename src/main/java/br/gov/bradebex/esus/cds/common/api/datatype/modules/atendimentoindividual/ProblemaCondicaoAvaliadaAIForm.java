/*
 * A serializable bean holding the problems and conditions marked in an individual attendance. It
 * keeps a list of checked groups plus four single-value code slots. The slot properties share
 * their names with the keys in MProblemaCondicaoAvaliadaAIForm, which screens use to bind them.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.bradebex.esus.cds.common.api.enums.common.CiapDbEnum;
import br.gov.bradebex.esus.filter.seletor.ciap.CiapSelectDto;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Problems and conditions evaluated in an individual attendance: the checked CIAP groups and up to
 * two other CIAP2 and CID10 codes.
 */
public class ProblemaCondicaoAvaliadaAIForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Initialised to an empty list so that reading the checked groups never needs a null check,
     * unless setProblemasCondicoesAvaliadas is given null.
     */
    private List<CiapDbEnum> problemasCondicoesAvaliadas = new ArrayList<>();
    /**
     * The four slots start null. A null slot means no extra code was chosen for it.
     */
    private CiapSelectDto codigoCiap1ProblemaCondicaoAvaliadaOutros;
    private CiapSelectDto codigoCiap2ProblemaCondicaoAvaliadaOutros;
    private CidSelectDto codigoCid10ProblemaCondicaoAvaliadaOutros;
    private CidSelectDto codigoCid102ProblemaCondicaoAvaliadaOutros;

    public List<CiapDbEnum> getProblemasCondicoesAvaliadas() {
        return problemasCondicoesAvaliadas;
    }

    /**
     * Keeps the given list reference, with no copy, so the caller and this form share one list.
     */
    public void setProblemasCondicoesAvaliadas(List<CiapDbEnum> problemasCondicoesAvaliadas) {
        this.problemasCondicoesAvaliadas = problemasCondicoesAvaliadas;
    }

    public CiapSelectDto getCodigoCiap1ProblemaCondicaoAvaliadaOutros() {
        return codigoCiap1ProblemaCondicaoAvaliadaOutros;
    }

    /**
     * The slot setters take a CiapSelectDto or CidSelectDto, or null to clear the slot. They check
     * nothing against the checked groups.
     */
    public void setCodigoCiap1ProblemaCondicaoAvaliadaOutros(CiapSelectDto codigoCiap1ProblemaCondicaoAvaliadaOutros) {
        this.codigoCiap1ProblemaCondicaoAvaliadaOutros = codigoCiap1ProblemaCondicaoAvaliadaOutros;
    }

    public CiapSelectDto getCodigoCiap2ProblemaCondicaoAvaliadaOutros() {
        return codigoCiap2ProblemaCondicaoAvaliadaOutros;
    }

    public void setCodigoCiap2ProblemaCondicaoAvaliadaOutros(CiapSelectDto codigoCiap2ProblemaCondicaoAvaliadaOutros) {
        this.codigoCiap2ProblemaCondicaoAvaliadaOutros = codigoCiap2ProblemaCondicaoAvaliadaOutros;
    }

    public CidSelectDto getCodigoCid10ProblemaCondicaoAvaliadaOutros() {
        return codigoCid10ProblemaCondicaoAvaliadaOutros;
    }

    public void setCodigoCid10ProblemaCondicaoAvaliadaOutros(CidSelectDto codigoCid10ProblemaCondicaoAvaliadaOutros) {
        this.codigoCid10ProblemaCondicaoAvaliadaOutros = codigoCid10ProblemaCondicaoAvaliadaOutros;
    }

    public CidSelectDto getCodigoCid102ProblemaCondicaoAvaliadaOutros() {
        return codigoCid102ProblemaCondicaoAvaliadaOutros;
    }

    /**
     * Renaming this property also requires changing the matching name string in the meta class.
     */
    public void setCodigoCid102ProblemaCondicaoAvaliadaOutros(CidSelectDto codigoCid102ProblemaCondicaoAvaliadaOutros) {
        this.codigoCid102ProblemaCondicaoAvaliadaOutros = codigoCid102ProblemaCondicaoAvaliadaOutros;
    }
}
