/*
 * Holds an address as a mutable serializable bean, with both register lookups (street type,
 * street, neighbourhood, município, UF) and free-text fields. Equality and hash code are derived
 * by reflection from every field, so two forms are equal only when all their fields match.
 */
package br.gov.bradebex.esus.endereco;

import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Address of a household or citizen; cds marks an address of the CDS, and buscarBairro and
 * buscarLogradouro whether the neighbourhood and the street are looked up in the register.
 */
public class EnderecoForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cep;
    private TipoLogradouroSelectDto tipoLogradouroSelectDto;
    /**
     * Street name as text, kept alongside logradouroSelectDto; each of the two takes part in
     * equals separately.
     */
    private String logradouro;
    private LogradouroSelectDto logradouroSelectDto;
    private String numero;
    /**
     * A Boolean wrapper, so null, false and true are three distinct values, and equals tells null
     * from false.
     */
    private Boolean semNumero;
    private String complemento;
    private String pontoDeReferencia;
    private String bairroString;
    /**
     * Compared in equals through BairroSelectDto's own equals, which uses the id only, so a
     * changed description alone does not make two forms differ.
     */
    private BairroSelectDto bairroSelectDto;
    private LocalidadeSelectDto municipio;
    private UfDto ufDto;
    private String microArea;
    /**
     * Like the other Boolean flags below, this may be left null; a form with null here and one
     * with false are not equal.
     */
    private Boolean foraArea;
    private Boolean buscarBairro;
    private Boolean buscarLogradouro;
    private Boolean cds;

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public TipoLogradouroSelectDto getTipoLogradouroSelectDto() {
        return tipoLogradouroSelectDto;
    }

    public void setTipoLogradouroSelectDto(TipoLogradouroSelectDto tipoLogradouroSelectDto) {
        this.tipoLogradouroSelectDto = tipoLogradouroSelectDto;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public void setLogradouro(String logradouro) {
        this.logradouro = logradouro;
    }

    public LogradouroSelectDto getLogradouroSelectDto() {
        return logradouroSelectDto;
    }

    public void setLogradouroSelectDto(LogradouroSelectDto logradouroSelectDto) {
        this.logradouroSelectDto = logradouroSelectDto;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public Boolean getSemNumero() {
        return semNumero;
    }

    public void setSemNumero(Boolean semNumero) {
        this.semNumero = semNumero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getPontoDeReferencia() {
        return pontoDeReferencia;
    }

    public void setPontoDeReferencia(String pontoDeReferencia) {
        this.pontoDeReferencia = pontoDeReferencia;
    }

    public String getBairroString() {
        return bairroString;
    }

    public void setBairroString(String bairroString) {
        this.bairroString = bairroString;
    }

    public BairroSelectDto getBairroSelectDto() {
        return bairroSelectDto;
    }

    public void setBairroSelectDto(BairroSelectDto bairroSelectDto) {
        this.bairroSelectDto = bairroSelectDto;
    }

    public LocalidadeSelectDto getMunicipio() {
        return municipio;
    }

    public void setMunicipio(LocalidadeSelectDto municipio) {
        this.municipio = municipio;
    }

    public UfDto getUfDto() {
        return ufDto;
    }

    public void setUfDto(UfDto ufDto) {
        this.ufDto = ufDto;
    }

    public String getMicroArea() {
        return microArea;
    }

    public void setMicroArea(String microArea) {
        this.microArea = microArea;
    }

    public Boolean getForaArea() {
        return foraArea;
    }

    public void setForaArea(Boolean foraArea) {
        this.foraArea = foraArea;
    }

    public Boolean getBuscarBairro() {
        return buscarBairro;
    }

    public void setBuscarBairro(Boolean buscarBairro) {
        this.buscarBairro = buscarBairro;
    }

    public Boolean getBuscarLogradouro() {
        return buscarLogradouro;
    }

    public void setBuscarLogradouro(Boolean buscarLogradouro) {
        this.buscarLogradouro = buscarLogradouro;
    }

    public Boolean getCds() {
        return cds;
    }

    public void setCds(Boolean cds) {
        this.cds = cds;
    }

    @Override
    public boolean equals(Object obj) {
        // reflectionEquals compares each non-static, non-transient field of the two objects with
        // that field's equals, so nested lookups count by their own equals; a null or
        // unrelated-class argument gives false.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Derived from the same fields as equals, so the hash changes whenever a field is set; a
        // form changed while stored in a hash set or used as a map key can no longer be found
        // there.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
