/*
 * Stores the filter values of the vaccination ficha listing, adding them to what BasePageSeletor
 * holds; it has no logic, so how each value narrows the listing is decided by the code that reads
 * it.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.filter;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.Date;

/**
 * Filters of the listing of fichas de vacinação.
 */
public class FichaVacinacaoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private String cnsProfissional;
    /**
     * Boolean wrappers, so each flag can be null, true or false, and code unboxing them must
     * handle null.
     */
    private Boolean enviadas;
    private Boolean rascunho;
    /**
     * Filters by application date, where the procedures listing uses dataAtendimento; the full
     * Date instant is kept with no time stripped.
     */
    private Date dataAplicacao;
    private String cboProfissional;
    private String numeroCnes;
    private String ine;
    /**
     * Citizen CNS and CPF are kept as two separate plain strings with no format check; setting one
     * does not clear the other.
     */
    private String cnsCidadao;
    private String cpfCidadao;
    /**
     * Wrapper id, null until set.
     */
    private Long municipioId;

    public String getCnsProfissional() {
        return cnsProfissional;
    }

    public void setCnsProfissional(String cnsProfissional) {
        this.cnsProfissional = cnsProfissional;
    }

    public Boolean getEnviadas() {
        return enviadas;
    }

    public void setEnviadas(Boolean enviadas) {
        this.enviadas = enviadas;
    }

    public Boolean getRascunho() {
        return rascunho;
    }

    public void setRascunho(Boolean rascunho) {
        this.rascunho = rascunho;
    }

    public Date getDataAplicacao() {
        return dataAplicacao;
    }

    public void setDataAplicacao(Date dataAplicacao) {
        this.dataAplicacao = dataAplicacao;
    }

    public String getCboProfissional() {
        return cboProfissional;
    }

    public void setCboProfissional(String cboProfissional) {
        this.cboProfissional = cboProfissional;
    }

    public String getNumeroCnes() {
        return numeroCnes;
    }

    public void setNumeroCnes(String numeroCnes) {
        this.numeroCnes = numeroCnes;
    }

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }

    public String getCnsCidadao() {
        return cnsCidadao;
    }

    public void setCnsCidadao(String cnsCidadao) {
        this.cnsCidadao = cnsCidadao;
    }

    public String getCpfCidadao() {
        return cpfCidadao;
    }

    public void setCpfCidadao(String cpfCidadao) {
        this.cpfCidadao = cpfCidadao;
    }

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }
}
