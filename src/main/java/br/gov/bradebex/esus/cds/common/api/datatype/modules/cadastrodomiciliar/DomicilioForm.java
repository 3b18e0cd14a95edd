/*
 * Holds the property type and address of a household record; equality and hashing go by reflection
 * over these two fields.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.endereco.EnderecoForm;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Address and type of property of the cadastro domiciliar.
 */
public class DomicilioForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private TipoImovelSelectDto tipoDeImovel;
    /**
     * Created empty, so the getter returns non-null until the setter is given null.
     */
    private EnderecoForm enderecoForm = new EnderecoForm();

    public TipoImovelSelectDto getTipoDeImovel() {
        return tipoDeImovel;
    }

    public void setTipoDeImovel(TipoImovelSelectDto tipoDeImovel) {
        this.tipoDeImovel = tipoDeImovel;
    }

    public EnderecoForm getEnderecoForm() {
        return enderecoForm;
    }

    public void setEnderecoForm(EnderecoForm enderecoForm) {
        this.enderecoForm = enderecoForm;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares every non-static, non-transient field, and the address is compared with
        // EnderecoForm's own equals.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, so equal instances hash alike.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
