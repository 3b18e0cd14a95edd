/*
 * Holds seven optional counts, one per consolidated procedure, as Long wrappers so an unset count
 * stays null, apart from zero; isEmpty reports whether none has been set. The accessors store and
 * return values with no range check, so negative numbers are accepted.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import java.io.Serializable;

/**
 * Consolidated procedures of a ficha de procedimentos: how many of each were done.
 */
public class ProcedimentosConsolidadosForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null means not filled in, which isEmpty relies on; 0 is a filled-in value.
     */
    private Long afericaoPa;
    private Long afericaoTemperatura;
    private Long curativoSimples;
    private Long coletaMaterialParaExameLaboratorial;
    private Long glicemiaCapilar;
    private Long medicaoAltura;
    private Long medicaoPeso;

    public Long getAfericaoPa() {
        return afericaoPa;
    }

    public void setAfericaoPa(Long afericaoPa) {
        this.afericaoPa = afericaoPa;
    }

    public Long getAfericaoTemperatura() {
        return afericaoTemperatura;
    }

    public void setAfericaoTemperatura(Long afericaoTemperatura) {
        this.afericaoTemperatura = afericaoTemperatura;
    }

    public Long getCurativoSimples() {
        return curativoSimples;
    }

    public void setCurativoSimples(Long curativoSimples) {
        this.curativoSimples = curativoSimples;
    }

    public Long getColetaMaterialParaExameLaboratorial() {
        return coletaMaterialParaExameLaboratorial;
    }

    public void setColetaMaterialParaExameLaboratorial(Long coletaMaterialParaExameLaboratorial) {
        this.coletaMaterialParaExameLaboratorial = coletaMaterialParaExameLaboratorial;
    }

    public Long getGlicemiaCapilar() {
        return glicemiaCapilar;
    }

    public void setGlicemiaCapilar(Long glicemiaCapilar) {
        this.glicemiaCapilar = glicemiaCapilar;
    }

    public Long getMedicaoAltura() {
        return medicaoAltura;
    }

    public void setMedicaoAltura(Long medicaoAltura) {
        this.medicaoAltura = medicaoAltura;
    }

    public Long getMedicaoPeso() {
        return medicaoPeso;
    }

    public void setMedicaoPeso(Long medicaoPeso) {
        this.medicaoPeso = medicaoPeso;
    }

    /**
     * True when no quantity is filled in.
     */
    public boolean isEmpty() {
        // Checks only for null: with afericaoPa set to 0 and the other six null it returns false,
        // so a form holding only zeros is not empty. Any new count field has to be added to this
        // chain or it is ignored here.
        return afericaoPa == null && afericaoTemperatura == null && curativoSimples == null
                && coletaMaterialParaExameLaboratorial == null && glicemiaCapilar == null && medicaoAltura == null
                && medicaoPeso == null;
    }
}
