/*
 * A serializable bean pairing one selected SIA code with the statuses marked for it. Screens bind
 * it through MOutrosSiaForm.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.bradebex.esus.cds.common.api.enums.atendimentoindividual.StatusExameDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Other exam (SIGTAP code) of an individual attendance, with its request / evaluation status.
 */
public class OutrosSiaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private SiaSelectDto siaSelectDto;
    /**
     * Starts as an empty list, so getStatus() is non-null until a setter stores null.
     */
    private List<StatusExameDbEnum> status = new ArrayList<>();

    public SiaSelectDto getSiaSelectDto() {
        return siaSelectDto;
    }

    public void setSiaSelectDto(SiaSelectDto siaSelectDto) {
        this.siaSelectDto = siaSelectDto;
    }

    public List<StatusExameDbEnum> getStatus() {
        return status;
    }

    /**
     * Stores the caller's list itself. Later changes made through either reference are shared.
     */
    public void setStatus(List<StatusExameDbEnum> status) {
        this.status = status;
    }
}
