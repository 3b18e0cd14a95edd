/*
 * Carries the filter values for a listing of household records, on top of what BasePageSeletor
 * holds: micro-area, sent flag, street, number, complement, city name and id, responsible CPF/CNS
 * text, history flag, unit CNES and ine. All fields are plain properties, and only microArea and
 * enviado start with a value.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filters of the listing of cadastros domiciliares. Sent fichas are left out until enviado
 * is true.
 */
public class FichaCadastroDomiciliarPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty MicroAreaSeletor so its inner fields can be set through getMicroArea()
     * without a null check; the setter may still replace it with null.
     */
    private MicroAreaSeletor microArea = new MicroAreaSeletor();
    /**
     * Defaults to FALSE rather than null, so a fresh selector already has a definite value for
     * this filter.
     */
    private Boolean enviado = Boolean.FALSE;
    private String nomeLogradouro;
    private String numeroResidencia;
    private String complemento;
    private String nomeMunicipio;
    /**
     * Held as plain text here, unlike the CpfCnsValue type used on FamiliaRowForm.
     */
    private String cpfCnsResponsavel;
    private Boolean historico;
    private String cnesUnidadeProfissional;
    private String ine;
    /**
     * Id counterpart of nomeMunicipio; the two are separate fields, and nothing here keeps them
     * consistent.
     */
    private Long municipioId;

    public MicroAreaSeletor getMicroArea() {
        return microArea;
    }

    public void setMicroArea(MicroAreaSeletor microArea) {
        this.microArea = microArea;
    }

    public Boolean getEnviado() {
        return enviado;
    }

    public void setEnviado(Boolean enviado) {
        this.enviado = enviado;
    }

    public String getNomeLogradouro() {
        return nomeLogradouro;
    }

    public void setNomeLogradouro(String nomeLogradouro) {
        this.nomeLogradouro = nomeLogradouro;
    }

    public String getNumeroResidencia() {
        return numeroResidencia;
    }

    public void setNumeroResidencia(String numeroResidencia) {
        this.numeroResidencia = numeroResidencia;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getNomeMunicipio() {
        return nomeMunicipio;
    }

    public void setNomeMunicipio(String nomeMunicipio) {
        this.nomeMunicipio = nomeMunicipio;
    }

    public String getCpfCnsResponsavel() {
        return cpfCnsResponsavel;
    }

    public void setCpfCnsResponsavel(String cpfCnsResponsavel) {
        this.cpfCnsResponsavel = cpfCnsResponsavel;
    }

    public Boolean getHistorico() {
        return historico;
    }

    public void setHistorico(Boolean historico) {
        this.historico = historico;
    }

    public String getCnesUnidadeProfissional() {
        return cnesUnidadeProfissional;
    }

    public void setCnesUnidadeProfissional(String cnesUnidadeProfissional) {
        this.cnesUnidadeProfissional = cnesUnidadeProfissional;
    }

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }
}
