/*
 * Holds one row of the procedures ficha listing: the registration date and the professional and
 * unit codes, on top of what FichaBaseListingRow holds, parameterized with the
 * FichaProcedimentosRowAction type.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;

import java.util.Date;

/**
 * Row of the listing of fichas de procedimentos.
 */
public class FichaProcedimentosRowItem extends FichaBaseListingRow<FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * Its key in MFichaProcedimentosRowItem is also the string dataCadastro, so the two must be
     * renamed together.
     */
    private Date dataCadastro;
    /**
     * The four codes are plain strings, stored as given with no trimming or validation.
     */
    private String cnsProfissional;
    private String cboProfissional;
    private String numeroCnes;
    private String ine;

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
}
