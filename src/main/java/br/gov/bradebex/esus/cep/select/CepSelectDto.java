/*
 * Holds one CEP entry as a mutable serializable bean: the CEP text together with its street type,
 * street and neighbourhood lookups. It defines no equals or hashCode of its own, so two entries
 * compare by identity even when every field matches, and a set or map of them treats each object
 * as distinct.
 */
package br.gov.bradebex.esus.cep.select;

import br.gov.bradebex.esus.endereco.BairroSelectDto;
import br.gov.bradebex.esus.endereco.LogradouroSelectDto;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;

import java.io.Serializable;

/**
 * An entry of the CEP register: the CEP with its street and neighbourhood.
 */
public class CepSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cep;
    private TipoLogradouroSelectDto tipoLogradouro;
    private LogradouroSelectDto logradouro;
    private BairroSelectDto bairro;

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public TipoLogradouroSelectDto getTipoLogradouro() {
        return tipoLogradouro;
    }

    public void setTipoLogradouro(TipoLogradouroSelectDto tipoLogradouro) {
        this.tipoLogradouro = tipoLogradouro;
    }

    public LogradouroSelectDto getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(LogradouroSelectDto logradouro) {
        this.logradouro = logradouro;
    }

    public BairroSelectDto getBairro() {
        return bairro;
    }

    public void setBairro(BairroSelectDto bairro) {
        this.bairro = bairro;
    }
}
