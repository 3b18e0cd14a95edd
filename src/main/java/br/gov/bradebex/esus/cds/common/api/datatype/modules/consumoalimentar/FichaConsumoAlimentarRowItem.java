/*
 * One line of the consumo alimentar listing: the ficha date and the professional's CNS, CBO, CNES
 * and INE codes, added to what FichaBaseListingRow holds. The row's type argument is the action
 * enum of FichaConsumoAlimentarRowActionHandler, so the row's actions are of that enum's type.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaConsumoAlimentarRowActionHandler;

import java.util.Date;

/**
 * Row of the listing of fichas de consumo alimentar.
 */
public class FichaConsumoAlimentarRowItem extends FichaBaseListingRow<FichaConsumoAlimentarRowActionHandler.FichaConsumoAlimentarRowAction> {

    /**
     * Fixed serial version; changing it breaks deserialization of rows written with the current
     * value.
     */
    private static final long serialVersionUID = 1L;

    private Date dataFicha;
    /**
     * Codes are held as plain strings with no format check in this class; each is null until set.
     */
    private String numeroCnsProfissional;
    private String numeroCboProfissional;
    private String cnesUbs;
    private String ineEquipe;

    public Date getDataFicha() {
        return dataFicha;
    }

    public void setDataFicha(Date dataFicha) {
        this.dataFicha = dataFicha;
    }

    public String getNumeroCnsProfissional() {
        return numeroCnsProfissional;
    }

    public void setNumeroCnsProfissional(String numeroCnsProfissional) {
        this.numeroCnsProfissional = numeroCnsProfissional;
    }

    public String getNumeroCboProfissional() {
        return numeroCboProfissional;
    }

    public void setNumeroCboProfissional(String numeroCboProfissional) {
        this.numeroCboProfissional = numeroCboProfissional;
    }

    public String getCnesUbs() {
        return cnesUbs;
    }

    public void setCnesUbs(String cnesUbs) {
        this.cnesUbs = cnesUbs;
    }

    public String getIneEquipe() {
        return ineEquipe;
    }

    public void setIneEquipe(String ineEquipe) {
        this.ineEquipe = ineEquipe;
    }
}
