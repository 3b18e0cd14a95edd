/*
 * Holds the values shown in one row of the vaccination ficha listing, filled through setters and
 * read by getters; FichaVacinacaoRowActionHandler reads stCancelado and the inherited send status
 * to choose the row's actions, and MFichaVacinacaoRowItem names five of these properties for
 * binding.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;

import java.util.Date;

/**
 * Row of the listing of fichas de vacinação; a cancelled ficha is shown as excluded.
 */
public class FichaVacinacaoRowItem extends FichaBaseListingRow<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction> {

    private static final long serialVersionUID = 1L;

    private Date dataAplicacao;
    private String cnsProfissional;
    private String cboProfissional;
    private String numeroCnes;
    private String ine;
    /**
     * Count carried with the row; it has no key in MFichaVacinacaoRowItem.
     */
    private Long qtddVacinacoes;
    /**
     * Tri-state flag: only Boolean.TRUE makes the handler keep just VISUALIZAR, while null and
     * FALSE both leave the row treated as not cancelled.
     */
    private Boolean stCancelado;

    public Date getDataAplicacao() {
        return dataAplicacao;
    }

    public void setDataAplicacao(Date dataAplicacao) {
        this.dataAplicacao = dataAplicacao;
    }

    public String getCnsProfissional() {
        return cnsProfissional;
    }

    public void setCnsProfissional(String cnsProfissional) {
        this.cnsProfissional = cnsProfissional;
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

    public Long getQtddVacinacoes() {
        return qtddVacinacoes;
    }

    public void setQtddVacinacoes(Long qtddVacinacoes) {
        this.qtddVacinacoes = qtddVacinacoes;
    }

    public Boolean getStCancelado() {
        return stCancelado;
    }

    public void setStCancelado(Boolean stCancelado) {
        this.stCancelado = stCancelado;
    }
}
