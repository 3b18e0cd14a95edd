/*
 * Holds the animal answers of the household form as a plain bean whose equality and hash are
 * computed by reflection over its fields.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Animals in the household: whether there are any, which and how many.
 */
public class AnimaisNoDomicilioForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean stAnimaisNoDomicilio;
    /**
     * Starts as an empty ArrayList, so a new form can be added to without a null check; the setter
     * can still replace it with null or with a list the caller keeps using.
     */
    private List<PerguntaDetalheDbEnum> animaisNoDomicilio = new ArrayList<PerguntaDetalheDbEnum>();
    private String quantosAnimaisNoDomicilio;

    public Boolean getStAnimaisNoDomicilio() {
        return stAnimaisNoDomicilio;
    }

    public void setStAnimaisNoDomicilio(Boolean stAnimaisNoDomicilio) {
        this.stAnimaisNoDomicilio = stAnimaisNoDomicilio;
    }

    public List<PerguntaDetalheDbEnum> getAnimaisNoDomicilio() {
        return animaisNoDomicilio;
    }

    public void setAnimaisNoDomicilio(List<PerguntaDetalheDbEnum> animaisNoDomicilio) {
        this.animaisNoDomicilio = animaisNoDomicilio;
    }

    public String getQuantosAnimaisNoDomicilio() {
        return quantosAnimaisNoDomicilio;
    }

    public void setQuantosAnimaisNoDomicilio(String quantosAnimaisNoDomicilio) {
        this.quantosAnimaisNoDomicilio = quantosAnimaisNoDomicilio;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every non-static, non-transient field, the list by List.equals, so the same
        // animals in another order make two forms unequal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals; they are mutable, so a form changed after going
        // into a HashSet stays under its old hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
