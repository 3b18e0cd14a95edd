/*
 * Carries the filter values for a paged listing of cadastros individuais on top of
 * BasePageSeletor. It only stores the values through plain accessors; the filtering itself is done
 * by whatever code reads the selector.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.Date;

/**
 * Filters of the listing of cadastros individuais; codCadastroDomiciliar restricts it to the
 * families of one household. Sent fichas are left out until enviado is true; null takes
 * them all.
 */
public class FichaCadastroIndividualPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private String cpfCnsCidadao;
    /**
     * This is the only filter with a default. A new selector starts at FALSE, so callers must call
     * setEnviado(null) explicitly to drop it.
     */
    private Boolean enviado = Boolean.FALSE;
    private String nomeCidadao;
    private Date dataNascimento;
    private String nomeMaeCidadao;
    /**
     * This and the remaining filters start as null; unlike enviado, the class gives them no
     * default.
     */
    private Boolean inativas;
    private Boolean erroInativacao;
    private Long municipioId;
    private Long codCadastroDomiciliar;

    public String getCpfCnsCidadao() {
        return cpfCnsCidadao;
    }

    public void setCpfCnsCidadao(String cpfCnsCidadao) {
        this.cpfCnsCidadao = cpfCnsCidadao;
    }

    public Boolean getEnviado() {
        return enviado;
    }

    /**
     * Accepts null as well as TRUE and FALSE, with no check.
     */
    public void setEnviado(Boolean enviado) {
        this.enviado = enviado;
    }

    public String getNomeCidadao() {
        return nomeCidadao;
    }

    public void setNomeCidadao(String nomeCidadao) {
        this.nomeCidadao = nomeCidadao;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public String getNomeMaeCidadao() {
        return nomeMaeCidadao;
    }

    public void setNomeMaeCidadao(String nomeMaeCidadao) {
        this.nomeMaeCidadao = nomeMaeCidadao;
    }

    public Boolean getInativas() {
        return inativas;
    }

    public void setInativas(Boolean inativas) {
        this.inativas = inativas;
    }

    public Boolean getErroInativacao() {
        return erroInativacao;
    }

    public void setErroInativacao(Boolean erroInativacao) {
        this.erroInativacao = erroInativacao;
    }

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }

    public Long getCodCadastroDomiciliar() {
        return codCadastroDomiciliar;
    }

    /**
     * Stored as given, with no check that the code exists.
     */
    public void setCodCadastroDomiciliar(Long codCadastroDomiciliar) {
        this.codCadastroDomiciliar = codCadastroDomiciliar;
    }
}
