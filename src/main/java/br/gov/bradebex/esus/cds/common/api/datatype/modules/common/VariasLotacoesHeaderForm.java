/*
 * Pairs two UnicaLotacaoHeaderForm headers and compares the pair by value through reflection.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Header of a ficha with two lotações: the principal one and the one of the shared attendance.
 */
public class VariasLotacoesHeaderForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields start as empty headers, so the getters return non-null until a setter passes
     * null.
     */
    private UnicaLotacaoHeaderForm lotacaoFormPrincipal = new UnicaLotacaoHeaderForm();
    private UnicaLotacaoHeaderForm lotacaoFormAtendimentoCompartilhado = new UnicaLotacaoHeaderForm();

    public UnicaLotacaoHeaderForm getLotacaoFormPrincipal() {
        return lotacaoFormPrincipal;
    }

    public void setLotacaoFormPrincipal(UnicaLotacaoHeaderForm lotacaoFormPrincipal) {
        this.lotacaoFormPrincipal = lotacaoFormPrincipal;
    }

    public UnicaLotacaoHeaderForm getLotacaoFormAtendimentoCompartilhado() {
        return lotacaoFormAtendimentoCompartilhado;
    }

    public void setLotacaoFormAtendimentoCompartilhado(UnicaLotacaoHeaderForm lotacaoFormAtendimentoCompartilhado) {
        this.lotacaoFormAtendimentoCompartilhado = lotacaoFormAtendimentoCompartilhado;
    }

    @Override
    public boolean equals(Object obj) {
        // reflectionEquals compares each lotação through its own equals, so ineRequired,
        // isLotacaoPrincipal and codigoIbgeMunicipio are left out there too. A null or unrelated
        // obj gives false.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Built by reflection over the same fields as equals, so equal pairs get equal hashes.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
