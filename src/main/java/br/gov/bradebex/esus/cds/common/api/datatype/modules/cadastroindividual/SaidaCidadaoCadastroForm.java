package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Exit of the citizen from the register: the reason and, for a death, its date and the number
 * of the death certificate (D.O.).
 */
public class SaidaCidadaoCadastroForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Flags the screen sets for its own validation. They are no data of the ficha, so the
     * comparison for changes leaves them out.
     */
    private static final String[] CAMPOS_FORA_DA_COMPARACAO = { "dataObitoRequired" };

    private PerguntaDetalheDbEnum motivoSaidaCidadao;
    private Date dataObito;
    private String numeroDO;
    private Boolean dataObitoRequired;

    public PerguntaDetalheDbEnum getMotivoSaidaCidadao() {
        return motivoSaidaCidadao;
    }

    public void setMotivoSaidaCidadao(PerguntaDetalheDbEnum motivoSaidaCidadao) {
        this.motivoSaidaCidadao = motivoSaidaCidadao;
    }

    public Date getDataObito() {
        return dataObito;
    }

    public void setDataObito(Date dataObito) {
        this.dataObito = dataObito;
    }

    public String getNumeroDO() {
        return numeroDO;
    }

    public void setNumeroDO(String numeroDO) {
        this.numeroDO = numeroDO;
    }

    public Boolean getDataObitoRequired() {
        return dataObitoRequired;
    }

    public void setDataObitoRequired(Boolean dataObitoRequired) {
        this.dataObitoRequired = dataObitoRequired;
    }

    @Override
    public boolean equals(Object obj) {
        // The names in CAMPOS_FORA_DA_COMPARACAO are matched to field names by reflection. If
        // dataObitoRequired is renamed without updating the array, the flag silently comes back
        // into the comparison, with no compile error. A null argument gives false.
        return EqualsBuilder.reflectionEquals(this, obj, CAMPOS_FORA_DA_COMPARACAO);
    }

    @Override
    public int hashCode() {
        // Uses the same exclusion list as equals, so forms that are equal there always hash alike.
        // A form kept in a hash-based collection must not change motivoSaidaCidadao, dataObito or
        // numeroDO while inside it.
        return HashCodeBuilder.reflectionHashCode(this, CAMPOS_FORA_DA_COMPARACAO);
    }
}
