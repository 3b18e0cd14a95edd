/*
 * Holds one household record as a row of the main listing. The address is split into text parts
 * (address, number, complement, CEP, neighbourhood) next to the micro-area, date, refusal status
 * and household uuid. The row actions come from FichaBaseListingRow, typed with the listing's row
 * action.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarRowActionHandler.FichaCadastroDomiciliarRowAction;

import java.util.Date;

/**
 * Row of the listing of cadastros domiciliares.
 */
public class FichaCadastroDomiciliarRowItem extends FichaBaseListingRow<FichaCadastroDomiciliarRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * Mutable Date returned by reference, so copy it before altering.
     */
    private Date data;
    /**
     * The address is kept as one String alongside number, complement, CEP and neighbourhood, not
     * as an EnderecoForm.
     */
    private String endereco;
    private String numero;
    private String complemento;
    private String cep;
    private String bairro;
    private String microArea;
    private Boolean statusRecusaCadastro;
    /**
     * Same key that FichaCadastroDomiciliarHistoricoPageSeletor filters by, so a row's value can
     * be copied there to list that household's history.
     */
    private String uuidDomicilio;

    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getEndereco() {
        return endereco;
    }

    public void setEndereco(String endereco) {
        this.endereco = endereco;
    }

    public String getNumero() {
        return numero;
    }

    public void setNumero(String numero) {
        this.numero = numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public void setComplemento(String complemento) {
        this.complemento = complemento;
    }

    public String getCep() {
        return cep;
    }

    public void setCep(String cep) {
        this.cep = cep;
    }

    public String getBairro() {
        return bairro;
    }

    public void setBairro(String bairro) {
        this.bairro = bairro;
    }

    public String getMicroArea() {
        return microArea;
    }

    public void setMicroArea(String microArea) {
        this.microArea = microArea;
    }

    public Boolean getStatusRecusaCadastro() {
        return statusRecusaCadastro;
    }

    public void setStatusRecusaCadastro(Boolean statusRecusaCadastro) {
        this.statusRecusaCadastro = statusRecusaCadastro;
    }

    public String getUuidDomicilio() {
        return uuidDomicilio;
    }

    public void setUuidDomicilio(String uuidDomicilio) {
        this.uuidDomicilio = uuidDomicilio;
    }
}
