/*
 * Paging filter for the team combos: as a BasePageSeletor it carries the typed text and the page
 * index and length, and it adds the criteria a team search can be narrowed by. These are the INE,
 * the health unit by id or by CNES, a list of INE ids, a professional's CNS and CBO 2002 code, and
 * three flags. The flags are Boolean wrappers, so each can be null as well as true or false, and
 * every field is a plain property with no checks.
 */
package br.gov.bradebex.esus.user.identificadornacionalequipe.filter;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.util.List;

/**
 * Filter of the team combos; the typed text filters by INE.
 */
public class EquipeLotacaoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    private String ine;
    private Long unidadeSaudeId;
    private String cnesUnidadeSaude;
    private Boolean ativo;
    /**
     * Stored as given, not copied, so later changes the caller makes to the list show through.
     */
    private List<Long> idsIne;
    private Boolean inEmapEmad;
    private Boolean tipoEquipeEmad;
    private String profissionalCNS;
    private String cboCodigo_2002;

    public String getIne() {
        return ine;
    }

    public void setIne(String ine) {
        this.ine = ine;
    }

    public Long getUnidadeSaudeId() {
        return unidadeSaudeId;
    }

    public void setUnidadeSaudeId(Long unidadeSaudeId) {
        this.unidadeSaudeId = unidadeSaudeId;
    }

    public String getCnesUnidadeSaude() {
        return cnesUnidadeSaude;
    }

    public void setCnesUnidadeSaude(String cnesUnidadeSaude) {
        this.cnesUnidadeSaude = cnesUnidadeSaude;
    }

    public Boolean getAtivo() {
        return ativo;
    }

    public void setAtivo(Boolean ativo) {
        this.ativo = ativo;
    }

    public List<Long> getIdsIne() {
        return idsIne;
    }

    public void setIdsIne(List<Long> idsIne) {
        this.idsIne = idsIne;
    }

    public Boolean getInEmapEmad() {
        return inEmapEmad;
    }

    public void setInEmapEmad(Boolean inEmapEmad) {
        this.inEmapEmad = inEmapEmad;
    }

    public Boolean getTipoEquipeEmad() {
        return tipoEquipeEmad;
    }

    public void setTipoEquipeEmad(Boolean tipoEquipeEmad) {
        this.tipoEquipeEmad = tipoEquipeEmad;
    }

    public String getProfissionalCNS() {
        return profissionalCNS;
    }

    public void setProfissionalCNS(String profissionalCNS) {
        this.profissionalCNS = profissionalCNS;
    }

    public String getCboCodigo_2002() {
        return cboCodigo_2002;
    }

    public void setCboCodigo_2002(String cboCodigo_2002) {
        this.cboCodigo_2002 = cboCodigo_2002;
    }
}
