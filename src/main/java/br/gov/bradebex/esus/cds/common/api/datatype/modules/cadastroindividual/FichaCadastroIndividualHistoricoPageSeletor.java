package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filters of the history of the cadastros individuais: the group of fichas of one citizen.
 */
public class FichaCadastroIndividualHistoricoPageSeletor extends BasePageSeletor {

    private static final long serialVersionUID = 1L;

    /**
     * Both filters start null, and nothing in this class requires either to be set before the
     * seletor is used.
     */
    private String uuidGrupo;
    private Long localidadeId;

    public String getUuidGrupo() {
        return uuidGrupo;
    }

    public void setUuidGrupo(String uuidGrupo) {
        this.uuidGrupo = uuidGrupo;
    }

    public Long getLocalidadeId() {
        return localidadeId;
    }

    public void setLocalidadeId(Long localidadeId) {
        this.localidadeId = localidadeId;
    }
}
