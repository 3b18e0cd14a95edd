/*
 * A bean for one row of the dental attendance listing. It adds the date and four professional and
 * unit identifiers to FichaBaseListingRow. The base row is parameterised by the row action type
 * nested in FichaAtendimentoOdontologicoRowActionHandler, which ties the row's actions to that
 * handler. The properties are bound through MFichaAtendimentoOdontologicoRowItem.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoOdontologicoRowActionHandler;

import java.util.Date;

/**
 * Row of the listing of fichas de atendimento odontológico.
 */
public class FichaAtendimentoOdontologicoRowItem extends FichaBaseListingRow<FichaAtendimentoOdontologicoRowActionHandler.FichaAtendimentoOdontologicoRowAction> {

    /**
     * Set explicitly because the row is Serializable through its base class. Changing it breaks
     * compatibility with rows already serialized.
     */
    private static final long serialVersionUID = 1L;

    /**
     * All row fields start null and are filled through setters.
     */
    private Date dataAtendimento;
    private String cnsProfissional;
    private String cboProfissional;
    private String numeroCnes;
    private String ine;

    public Date getDataAtendimento() {
        return dataAtendimento;
    }

    /**
     * Stores the given Date instance as is, without copying it.
     */
    public void setDataAtendimento(Date dataAtendimento) {
        this.dataAtendimento = dataAtendimento;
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
