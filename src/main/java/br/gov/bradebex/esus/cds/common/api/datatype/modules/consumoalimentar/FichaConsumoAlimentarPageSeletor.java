/*
 * Carries the filter values of the consumo alimentar listing on top of the paging state of
 * BasePageSeletor. Every filter is a nullable field set and read through plain accessors with no
 * validation.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.Date;

/**
 * Filters of the listing of fichas de consumo alimentar.
 */
public class FichaConsumoAlimentarPageSeletor extends BasePageSeletor {

    /**
     * Fixed serial version; changing it breaks deserialization of instances written with the
     * current value.
     */
    private static final long serialVersionUID = 1L;

    private String cnsProfissional;
    /**
     * Boxed Boolean, so it has three states: null as well as true and false.
     */
    private Boolean enviadas;
    private Date dataAvaliacao;
    private String cboProfissional;
    private String cnesUbs;
    private String ine;
    /**
     * Numeric filter, unlike the string codes above; null when not set.
     */
    private Long localidadeOrigem;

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

    public Date getDataAvaliacao() {
        return dataAvaliacao;
    }

    public void setDataAvaliacao(Date dataAvaliacao) {
        this.dataAvaliacao = dataAvaliacao;
    }

    public String getCboProfissional() {
        return cboProfissional;
    }

    public void setCboProfissional(String cboProfissional) {
        this.cboProfissional = cboProfissional;
    }

    public String getCnesUbs() {
        return cnesUbs;
    }

    public void setCnesUbs(String cnesUbs) {
        this.cnesUbs = cnesUbs;
    }

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }

    public Long getLocalidadeOrigem() {
        return localidadeOrigem;
    }

    public void setLocalidadeOrigem(Long localidadeOrigem) {
        this.localidadeOrigem = localidadeOrigem;
    }
}
