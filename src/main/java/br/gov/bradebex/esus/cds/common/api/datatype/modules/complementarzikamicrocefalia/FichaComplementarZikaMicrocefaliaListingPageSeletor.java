/*
 * Holds the filter values for the listing of fichas complementares Zika / microcefalia, added to
 * what the base class carries.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.TurnoStatusFilterItem;
import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.Date;

/**
 * Filters of the listing of fichas complementares Zika / microcefalia.
 */
public class FichaComplementarZikaMicrocefaliaListingPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * The CNS filters are plain strings, while the rows carry CpfCnsValue.
     */
    private String cnsCidadao;
    /**
     * A Boolean that starts null, so this filter has three states: null, true and false.
     */
    private Boolean enviadas;
    private Date dataAtendimento;
    private String cnsResponsavelFamiliar;
    /**
     * Several shifts can be chosen together; TurnoStatusFilterItem.toString gives the summary text
     * of the choice.
     */
    private TurnoStatusFilterItem turno;

    public String getCnsCidadao() {
        return cnsCidadao;
    }

    public void setCnsCidadao(String cnsCidadao) {
        this.cnsCidadao = cnsCidadao;
    }

    public Boolean getEnviadas() {
        return enviadas;
    }

    public void setEnviadas(Boolean enviadas) {
        this.enviadas = enviadas;
    }

    public Date getDataAtendimento() {
        return dataAtendimento;
    }

    public void setDataAtendimento(Date dataAtendimento) {
        this.dataAtendimento = dataAtendimento;
    }

    public String getCnsResponsavelFamiliar() {
        return cnsResponsavelFamiliar;
    }

    public void setCnsResponsavelFamiliar(String cnsResponsavelFamiliar) {
        this.cnsResponsavelFamiliar = cnsResponsavelFamiliar;
    }

    public TurnoStatusFilterItem getTurno() {
        return turno;
    }

    public void setTurno(TurnoStatusFilterItem turno) {
        this.turno = turno;
    }
}
