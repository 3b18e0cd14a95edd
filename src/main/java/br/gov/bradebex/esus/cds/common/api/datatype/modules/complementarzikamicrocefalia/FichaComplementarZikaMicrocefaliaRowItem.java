/*
 * One row of the listing. It adds to the id and send status from FichaBaseListingRow the ficha's
 * date, the CPF/CNS of the citizen and of the family responsible, and the shift. The row action
 * type of the listing is given as the type argument.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.FichaBaseListingRow;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.rowaction.FichaComplementarZikaMicrocefaliaRowActionHandler;
import br.gov.braretro.common.api.CpfCnsValue;

import java.util.Date;

/**
 * Row of the listing of fichas complementares Zika / microcefalia.
 */
public class FichaComplementarZikaMicrocefaliaRowItem extends FichaBaseListingRow<FichaComplementarZikaMicrocefaliaRowActionHandler.FichaComplementarZikaMicrocefaliaRowAction> {

    private static final long serialVersionUID = 1L;

    /**
     * The date shown for the ficha in the row; it starts null, like every field here.
     */
    private Date dtFichaComplementar;
    /**
     * Both people are kept as CpfCnsValue here, while the page filter takes plain CNS strings.
     */
    private CpfCnsValue cpfCnsCidadao;
    private CpfCnsValue cpfCnsResponsavelFamiliar;
    /**
     * Holds one shift per row, whereas the filter can hold several.
     */
    private CdsTurnoDbEnum turno;

    public Date getDtFichaComplementar() {
        return dtFichaComplementar;
    }

    public void setDtFichaComplementar(Date dtFichaComplementar) {
        this.dtFichaComplementar = dtFichaComplementar;
    }

    public CpfCnsValue getCpfCnsCidadao() {
        return cpfCnsCidadao;
    }

    public void setCpfCnsCidadao(CpfCnsValue cpfCnsCidadao) {
        this.cpfCnsCidadao = cpfCnsCidadao;
    }

    public CpfCnsValue getCpfCnsResponsavelFamiliar() {
        return cpfCnsResponsavelFamiliar;
    }

    public void setCpfCnsResponsavelFamiliar(CpfCnsValue cpfCnsResponsavelFamiliar) {
        this.cpfCnsResponsavelFamiliar = cpfCnsResponsavelFamiliar;
    }

    public CdsTurnoDbEnum getTurno() {
        return turno;
    }

    public void setTurno(CdsTurnoDbEnum turno) {
        this.turno = turno;
    }
}
