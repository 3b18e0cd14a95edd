/*
 * Holds the date and the result of one exam; FichaComplementarZikaMicrocefaliaForm keeps six of
 * these, one for each exam.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Date and result of one exam of the ficha complementar Zika / microcefalia.
 */
public class FichaComplementarZikaMicrocefaliaResultadoExameForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other three fields, groupName has no key in
     * MFichaComplementarZikaMicrocefaliaResultadoExameForm.
     */
    private String groupName;
    /**
     * All four fields start null on construction.
     */
    private Date dataRealizacaoExame;
    private FichaComplementarZikaMicrocefaliaResultadoExameDbEnum resultadoExame;
    /**
     * A Boolean that starts null and sits next to the exam's date and result; the meta class has a
     * key for it, groupRequired.
     */
    private Boolean groupRequired;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Date getDataRealizacaoExame() {
        return dataRealizacaoExame;
    }

    public void setDataRealizacaoExame(Date dataRealizacaoExame) {
        this.dataRealizacaoExame = dataRealizacaoExame;
    }

    public FichaComplementarZikaMicrocefaliaResultadoExameDbEnum getResultadoExame() {
        return resultadoExame;
    }

    public void setResultadoExame(FichaComplementarZikaMicrocefaliaResultadoExameDbEnum resultadoExame) {
        this.resultadoExame = resultadoExame;
    }

    public Boolean getGroupRequired() {
        return groupRequired;
    }

    public void setGroupRequired(Boolean groupRequired) {
        this.groupRequired = groupRequired;
    }
}
