/*
 * Holds the institution name and its technical responsible's name, CNS, role and phone as plain
 * strings, with a flag for other linked professionals. Equality and hashing are reflective over
 * all six fields, so two forms with the same answers are equal whatever their identity.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Institution of permanence and its technical responsible, for a property of that kind.
 */
public class InstituicaoPermanenciaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private String nomeInstituicaoPermanencia;
    /**
     * Boolean wrapper with no default, so null, true and false each reach equals distinctly; a
     * blank form differs from one answered false.
     */
    private Boolean stOutrosProfissionaisVinculados;
    private String nomeResponsavelTecnico;
    private String cnsResponsavelTecnico;
    private String cargoInstituicao;
    /**
     * Kept as free text, and no format or length is enforced here.
     */
    private String telefoneResponsavelTecnico;

    public String getNomeInstituicaoPermanencia() {
        return nomeInstituicaoPermanencia;
    }

    public void setNomeInstituicaoPermanencia(String nomeInstituicaoPermanencia) {
        this.nomeInstituicaoPermanencia = nomeInstituicaoPermanencia;
    }

    public Boolean getStOutrosProfissionaisVinculados() {
        return stOutrosProfissionaisVinculados;
    }

    public void setStOutrosProfissionaisVinculados(Boolean stOutrosProfissionaisVinculados) {
        this.stOutrosProfissionaisVinculados = stOutrosProfissionaisVinculados;
    }

    public String getNomeResponsavelTecnico() {
        return nomeResponsavelTecnico;
    }

    public void setNomeResponsavelTecnico(String nomeResponsavelTecnico) {
        this.nomeResponsavelTecnico = nomeResponsavelTecnico;
    }

    public String getCnsResponsavelTecnico() {
        return cnsResponsavelTecnico;
    }

    public void setCnsResponsavelTecnico(String cnsResponsavelTecnico) {
        this.cnsResponsavelTecnico = cnsResponsavelTecnico;
    }

    public String getCargoInstituicao() {
        return cargoInstituicao;
    }

    public void setCargoInstituicao(String cargoInstituicao) {
        this.cargoInstituicao = cargoInstituicao;
    }

    public String getTelefoneResponsavelTecnico() {
        return telefoneResponsavelTecnico;
    }

    public void setTelefoneResponsavelTecnico(String telefoneResponsavelTecnico) {
        this.telefoneResponsavelTecnico = telefoneResponsavelTecnico;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares each non-static, non-transient field with equals, so Strings match by content
        // and null only matches null.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal forms hash alike; mutating a form held in
        // a hashed set changes its hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
