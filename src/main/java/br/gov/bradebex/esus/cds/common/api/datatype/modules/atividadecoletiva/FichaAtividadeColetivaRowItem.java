/*
 * One row of the listing: a date, a ready-made activity text and professional and unit
 * identifiers, all stored as given with no formatting or checks. The type argument of
 * FichaBaseListingRow is the action type nested in FichaAtividadeColetivaRowActionHandler.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaAtividadeColetivaRowActionHandler;

import java.util.Date;

/**
 * Row of the listing of fichas de atividade coletiva.
 */
public class FichaAtividadeColetivaRowItem extends FichaBaseListingRow<FichaAtividadeColetivaRowActionHandler.FichaAtividadeColetivaRowAction> {

    private static final long serialVersionUID = 1L;

    private Date data;
    /**
     * Holds already-combined text; this class does not build it from a code and a description, so
     * whatever fills the row must.
     */
    private String codigoTipoAtividadeComDescricao;
    private String cnsProfissional;
    private String cboProfissional;
    private String numeroCnes;
    private String ine;

    /**
     * Returns the stored Date itself, so a caller that mutates it changes the row.
     */
    public Date getData() {
        return data;
    }

    public void setData(Date data) {
        this.data = data;
    }

    public String getCodigoTipoAtividadeComDescricao() {
        return codigoTipoAtividadeComDescricao;
    }

    public void setCodigoTipoAtividadeComDescricao(String codigoTipoAtividadeComDescricao) {
        this.codigoTipoAtividadeComDescricao = codigoTipoAtividadeComDescricao;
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
