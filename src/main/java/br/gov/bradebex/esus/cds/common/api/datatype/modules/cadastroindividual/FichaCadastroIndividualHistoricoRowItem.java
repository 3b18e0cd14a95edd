/*
 * Carries the values one row of a citizen's cadastro individual history shows. It extends
 * FichaBaseListingRow typed with FichaCadastroIndividualHistoricoRowAction, so row actions belong
 * to that base. This class adds only plain fields whose accessors store and return values
 * unchanged, and it declares no equals or hashCode of its own.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroIndividualHistoricoRowActionHandler.FichaCadastroIndividualHistoricoRowAction;

import java.util.Date;

/**
 * Row of the history of the cadastros individuais of one citizen.
 */
public class FichaCadastroIndividualHistoricoRowItem extends FichaBaseListingRow<FichaCadastroIndividualHistoricoRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * The Date is stored and returned by reference, so mutating the returned object changes the
     * row.
     */
    private Date dataCadastro;
    private String cnsProfissional;
    private String cnesUnidadeSaude;
    private String ine;
    private String microArea;
    private String uuidGrupo;
    /**
     * This and statusInativo may be null when never set. Unboxing them without a null check throws
     * NullPointerException.
     */
    private Boolean statusRecusaCadastro;
    private Boolean statusInativo;

    public Date getDataCadastro() {
        return dataCadastro;
    }

    public void setDataCadastro(Date dataCadastro) {
        this.dataCadastro = dataCadastro;
    }

    public String getCnsProfissional() {
        return cnsProfissional;
    }

    public void setCnsProfissional(String cnsProfissional) {
        this.cnsProfissional = cnsProfissional;
    }

    public String getCnesUnidadeSaude() {
        return cnesUnidadeSaude;
    }

    public void setCnesUnidadeSaude(String cnesUnidadeSaude) {
        this.cnesUnidadeSaude = cnesUnidadeSaude;
    }

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }

    public String getMicroArea() {
        return microArea;
    }

    public void setMicroArea(String microArea) {
        this.microArea = microArea;
    }

    public String getUuidGrupo() {
        return uuidGrupo;
    }

    public void setUuidGrupo(String uuidGrupo) {
        this.uuidGrupo = uuidGrupo;
    }

    public Boolean getStatusRecusaCadastro() {
        return statusRecusaCadastro;
    }

    public void setStatusRecusaCadastro(Boolean statusRecusaCadastro) {
        this.statusRecusaCadastro = statusRecusaCadastro;
    }

    public Boolean getStatusInativo() {
        return statusInativo;
    }

    public void setStatusInativo(Boolean statusInativo) {
        this.statusInativo = statusInativo;
    }
}
