package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import br.gov.braretro.common.api.CpfCnsValue;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Header of a ficha for one lotação: the professional (CPF / CNS), CBO, CNES and INE, the
 * date of attendance and the IBGE code of the municipality of the CNES.
 */
public class UnicaLotacaoHeaderForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Values the screen sets for its own validation and the IBGE code that saving takes from
     * the CNES. None is typed by the user, so the comparison for changes leaves them out.
     */
    private static final String[] CAMPOS_FORA_DA_COMPARACAO = { "ineRequired", "isLotacaoPrincipal", "codigoIbgeMunicipio" };

    private CpfCnsValue cpfCns;
    private String cboCodigo_2002;
    private String cnes;
    private String ine;
    private Boolean ineRequired;
    private Date dataAtendimento;
    private String codigoIbgeMunicipio;
    private Boolean isLotacaoPrincipal;

    public CpfCnsValue getCpfCns() {
        return cpfCns;
    }

    public void setCpfCns(CpfCnsValue cpfCns) {
        this.cpfCns = cpfCns;
    }

    public String getCboCodigo_2002() {
        return cboCodigo_2002;
    }

    public void setCboCodigo_2002(String cboCodigo_2002) {
        this.cboCodigo_2002 = cboCodigo_2002;
    }

    public String getCnes() {
        return cnes;
    }

    public void setCnes(String cnes) {
        this.cnes = cnes;
    }

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }

    public Boolean getIneRequired() {
        return ineRequired;
    }

    public void setIneRequired(Boolean ineRequired) {
        this.ineRequired = ineRequired;
    }

    public Date getDataAtendimento() {
        return dataAtendimento;
    }

    public void setDataAtendimento(Date dataAtendimento) {
        this.dataAtendimento = dataAtendimento;
    }

    public String getCodigoIbgeMunicipio() {
        return codigoIbgeMunicipio;
    }

    public void setCodigoIbgeMunicipio(String codigoIbgeMunicipio) {
        this.codigoIbgeMunicipio = codigoIbgeMunicipio;
    }

    public Boolean getIsLotacaoPrincipal() {
        return isLotacaoPrincipal;
    }

    public void setIsLotacaoPrincipal(Boolean isLotacaoPrincipal) {
        this.isLotacaoPrincipal = isLotacaoPrincipal;
    }

    @Override
    public boolean equals(Object obj) {
        // The three excluded names are matched to field names by reflection. A renamed field must
        // be renamed in CAMPOS_FORA_DA_COMPARACAO too, or it silently enters the comparison. Two
        // headers that differ only in ineRequired, isLotacaoPrincipal or codigoIbgeMunicipio are
        // equal, and null gives false.
        return EqualsBuilder.reflectionEquals(this, obj, CAMPOS_FORA_DA_COMPARACAO);
    }

    @Override
    public int hashCode() {
        // Uses the same exclusion list as equals, which keeps the hashes of equal headers equal.
        // The hash changes with any compared field, so a header must not be mutated while it sits
        // in a hash-based collection.
        return HashCodeBuilder.reflectionHashCode(this, CAMPOS_FORA_DA_COMPARACAO);
    }
}
