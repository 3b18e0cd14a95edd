package br.ufsc.bridge.pec.backend.app.config.security;

import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.model.papel.TipoAtorPapel;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The signed-in user: who he is (usuario), the access he signed in with (acesso: município, unidade
 * de saúde and lotação) and the resources granted to him, which access control reads.
 */
public class UserPrincipal implements Serializable {

    /**
     * Changing this makes instances serialized under the earlier value unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The references are final, but Usuario and Acesso have setters, so their contents can still
     * change.
     */
    private final Usuario usuario;
    private final Acesso acesso;
    private final Set<SimpleResource> recursos;

    public UserPrincipal(final Usuario usuario, final Acesso acesso, final Collection<SimpleResource> recursos) {
        this.usuario = usuario;
        this.acesso = acesso;
        // Equal resources, compared by uri, appear once, in their first order. Later changes to
        // the given collection are not seen, and callers cannot change the set. A null collection
        // throws.
        this.recursos = Collections.unmodifiableSet(new LinkedHashSet<SimpleResource>(recursos));
    }

    public Usuario getUsuario() {
        return usuario;
    }

    public Acesso getAcesso() {
        return acesso;
    }

    /**
     * The resources granted to this user; every action on a granted resource is allowed.
     */
    public Set<SimpleResource> getRecursos() {
        return recursos;
    }

    /**
     * The professional behind the user.
     */
    public static class Usuario implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Every field may be null; nothing here checks them.
         */
        private Long id;
        private String nome;
        private String cpf;
        private String cns;

        public Long getId() {
            return id;
        }

        public void setId(final Long id) {
            this.id = id;
        }

        public String getNome() {
            return nome;
        }

        public void setNome(final String nome) {
            this.nome = nome;
        }

        public String getCpf() {
            return cpf;
        }

        public void setCpf(final String cpf) {
            this.cpf = cpf;
        }

        public String getCns() {
            return cns;
        }

        public void setCns(final String cns) {
            this.cns = cns;
        }
    }

    /**
     * The access in use: the município, the unidade de saúde (with its CNES) and the lotação of the
     * professional there, with its CBO and, when he works in a team, the equipe and its INE.
     */
    public static class Acesso implements Serializable {

        private static final long serialVersionUID = 1L;

        private TipoAtorPapel tipoAcesso;
        private Long municipioId;
        private Long unidadeSaudeId;
        private String unidadeSaudeCnes;
        private String cboCodigo2002;
        private Long equipeId;
        private String equipeIne;

        public TipoAtorPapel getTipoAcesso() {
            return tipoAcesso;
        }

        public void setTipoAcesso(final TipoAtorPapel tipoAcesso) {
            this.tipoAcesso = tipoAcesso;
        }

        public Long getMunicipioId() {
            return municipioId;
        }

        public void setMunicipioId(final Long municipioId) {
            this.municipioId = municipioId;
        }

        public Long getUnidadeSaudeId() {
            return unidadeSaudeId;
        }

        public void setUnidadeSaudeId(final Long unidadeSaudeId) {
            this.unidadeSaudeId = unidadeSaudeId;
        }

        public String getUnidadeSaudeCnes() {
            return unidadeSaudeCnes;
        }

        public void setUnidadeSaudeCnes(final String unidadeSaudeCnes) {
            this.unidadeSaudeCnes = unidadeSaudeCnes;
        }

        public String getCboCodigo2002() {
            return cboCodigo2002;
        }

        public void setCboCodigo2002(final String cboCodigo2002) {
            this.cboCodigo2002 = cboCodigo2002;
        }

        public Long getEquipeId() {
            return equipeId;
        }

        public void setEquipeId(final Long equipeId) {
            this.equipeId = equipeId;
        }

        public String getEquipeIne() {
            return equipeIne;
        }

        public void setEquipeIne(final String equipeIne) {
            this.equipeIne = equipeIne;
        }
    }
}
