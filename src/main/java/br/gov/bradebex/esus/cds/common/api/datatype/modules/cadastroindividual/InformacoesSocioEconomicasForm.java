/*
 * Holds two yes/no food-security answers as a serializable bean with getters, setters and
 * reflection-based equality. Each answer is a boxed Boolean, so null is a third state beside true
 * and false. Two forms are equal only when both answers match, with null equal only to null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Food security answers of the cadastro individual.
 */
public class InformacoesSocioEconomicasForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean statusAlimentosAcabaramAntesTerDinheiroComprarMais;
    private Boolean statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou;

    public Boolean getStatusAlimentosAcabaramAntesTerDinheiroComprarMais() {
        return statusAlimentosAcabaramAntesTerDinheiroComprarMais;
    }

    public void setStatusAlimentosAcabaramAntesTerDinheiroComprarMais(Boolean statusAlimentosAcabaramAntesTerDinheiroComprarMais) {
        this.statusAlimentosAcabaramAntesTerDinheiroComprarMais = statusAlimentosAcabaramAntesTerDinheiroComprarMais;
    }

    public Boolean getStatusComeuAlgunsAlimentosQueTinhaDinheiroAcabou() {
        return statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou;
    }

    public void setStatusComeuAlgunsAlimentosQueTinhaDinheiroAcabou(Boolean statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou) {
        this.statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou = statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou;
    }

    /**
     * Reflection compares both Boolean fields and skips the static serialVersionUID. A field added
     * later is included automatically, and hashCode below follows the same set.
     */
    @Override
    public boolean equals(Object obj) {
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
