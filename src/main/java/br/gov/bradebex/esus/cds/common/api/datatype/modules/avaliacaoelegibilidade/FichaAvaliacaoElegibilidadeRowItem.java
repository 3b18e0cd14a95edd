/*
 * Carries the values of one row in the listing of fichas de avaliação de elegibilidade, and ties
 * each row to the actions of FichaAvaliacaoElegibilidadeRowActionHandler through
 * FichaBaseListingRow's type parameter. Each field is a plain get/set pair with no checks.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.rowaction.FichaAvaliacaoElegibilidadeRowActionHandler;

import java.util.Date;

/**
 * Row of the listing of fichas de avaliação de elegibilidade. cboSelectDto holds the CBO code shown
 * in its column.
 */
public class FichaAvaliacaoElegibilidadeRowItem extends FichaBaseListingRow<FichaAvaliacaoElegibilidadeRowActionHandler.FichaAvaliacaoElegibilidadeRowAction> {

    private static final long serialVersionUID = 1L;

    private Date dataAtendimento;
    private String cnsProfissional;
    private String cboSelectDto;
    /**
     * The CNES and INE fields are named cnesUnidadeSaude and ineEquipe here, while the filter
     * class calls them numeroCnes and ine. Renaming a field here also means changing the matching
     * string in MFichaAvaliacaoElegibilidadeRowItem.
     */
    private String cnesUnidadeSaude;
    private String ineEquipe;

    public Date getDataAtendimento() {
        return dataAtendimento;
    }

    public void setDataAtendimento(Date dataAtendimento) {
        this.dataAtendimento = dataAtendimento;
    }

    public String getCnsProfissional() {
        return cnsProfissional;
    }

    public void setCnsProfissional(String cnsProfissional) {
        this.cnsProfissional = cnsProfissional;
    }

    public String getCboSelectDto() {
        return cboSelectDto;
    }

    public void setCboSelectDto(String cboSelectDto) {
        this.cboSelectDto = cboSelectDto;
    }

    public String getCnesUnidadeSaude() {
        return cnesUnidadeSaude;
    }

    public void setCnesUnidadeSaude(String cnesUnidadeSaude) {
        this.cnesUnidadeSaude = cnesUnidadeSaude;
    }

    public String getIneEquipe() {
        return ineEquipe;
    }

    public void setIneEquipe(String ineEquipe) {
        this.ineEquipe = ineEquipe;
    }
}
