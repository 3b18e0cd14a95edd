/*
 * Holds one entry of a household's record history for display in a listing: registration date,
 * professional's CNS, unit CNES, ine, micro-area and refusal status. The row actions come from the
 * FichaBaseListingRow parent, typed with the history row action.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaCadastroDomiciliarHistoricoRowActionHandler.FichaCadastroDomiciliarHistoricoRowAction;

import java.util.Date;

/**
 * Row of the history of the cadastros domiciliares of one household.
 */
public class FichaCadastroDomiciliarHistoricoRowItem extends FichaBaseListingRow<FichaCadastroDomiciliarHistoricoRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * java.util.Date is mutable and the getter returns the stored reference, so changing the
     * returned Date changes this row.
     */
    private Date dataCadastro;
    private String cnsProfissional;
    private String cnesUnidadeSaude;
    private String ine;
    private String microArea;
    /**
     * Boolean wrapper with no default: null, true and false are all possible, so unbox only after
     * a null check.
     */
    private Boolean statusRecusaCadastro;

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

    public Boolean getStatusRecusaCadastro() {
        return statusRecusaCadastro;
    }

    public void setStatusRecusaCadastro(Boolean statusRecusaCadastro) {
        this.statusRecusaCadastro = statusRecusaCadastro;
    }
}
