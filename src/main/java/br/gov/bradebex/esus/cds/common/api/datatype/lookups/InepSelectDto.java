/*
 * Carries one INEP school as an id, the establishment name, a description and a locality code. It
 * is built either empty and filled through the setters, or in one call by the four-argument
 * constructor; equality and hashing use the id alone.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.lookups;

import java.io.Serializable;
import java.util.Objects;

/**
 * School of the INEP register, in the locality of code coLocalidade.
 */
public class InepSelectDto implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String nomeEstabelecimento;
    private String descricaoInep;
    private Long coLocalidade;

    /**
     * Leaves every field null until the setters run.
     */
    public InepSelectDto() {
    }

    /**
     * Arguments go in field order: id, establishment name, INEP description, locality code.
     */
    public InepSelectDto(Long id, String nomeEstabelecimento, String descricaoInep, Long coLocalidade) {
        this.id = id;
        this.nomeEstabelecimento = nomeEstabelecimento;
        this.descricaoInep = descricaoInep;
        this.coLocalidade = coLocalidade;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNomeEstabelecimento() {
        return nomeEstabelecimento;
    }

    public void setNomeEstabelecimento(String nomeEstabelecimento) {
        this.nomeEstabelecimento = nomeEstabelecimento;
    }

    public String getDescricaoInep() {
        return descricaoInep;
    }

    public void setDescricaoInep(String descricaoInep) {
        this.descricaoInep = descricaoInep;
    }

    public Long getCoLocalidade() {
        return coLocalidade;
    }

    public void setCoLocalidade(Long coLocalidade) {
        this.coLocalidade = coLocalidade;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Only id is compared, so two schools with id 42 are equal even when their names or
        // locality codes differ.
        return Objects.equals(id, ((InepSelectDto) obj).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
