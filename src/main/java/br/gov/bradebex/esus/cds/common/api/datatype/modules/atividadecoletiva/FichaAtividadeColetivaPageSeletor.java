/*
 * Plain filter object for the listing: each field declared here starts as null and is read and
 * written directly, with no defaults, trimming or format checks.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsTipoAtividadeColetivaDbEnum;
import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.Date;

/**
 * Filters of the listing of fichas de atividade coletiva.
 */
public class FichaAtividadeColetivaPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * Text filters are stored exactly as given; an empty string and null are different values
     * here.
     */
    private String cnsProfissional;
    /**
     * Boolean wrapper, so the filter has three states: null, true and false; unboxing a null value
     * throws NullPointerException.
     */
    private Boolean enviadas;
    /**
     * Date is mutable and the getter and setter pass the same instance through, so changing the
     * returned object changes this filter.
     */
    private Date dataAtividade;
    private CdsTipoAtividadeColetivaDbEnum tipoAtividade;
    private String cboProfissional;
    private String numeroCnes;
    private String ine;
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

    public Date getDataAtividade() {
        return dataAtividade;
    }

    public void setDataAtividade(Date dataAtividade) {
        this.dataAtividade = dataAtividade;
    }

    public CdsTipoAtividadeColetivaDbEnum getTipoAtividade() {
        return tipoAtividade;
    }

    public void setTipoAtividade(CdsTipoAtividadeColetivaDbEnum tipoAtividade) {
        this.tipoAtividade = tipoAtividade;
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

    public Long getMunicipioId() {
        return municipioId;
    }

    public void setMunicipioId(Long municipioId) {
        this.municipioId = municipioId;
    }
}
