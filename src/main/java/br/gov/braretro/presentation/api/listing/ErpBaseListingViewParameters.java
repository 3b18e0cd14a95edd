/*
 * Parâmetros da visão de uma listagem: o que o usuário pode fazer com as linhas. Quem alcança a
 * listagem pode incluir, editar e excluir, a menos que o presenter diga o contrário.
 */
package br.gov.braretro.presentation.api.listing;

import java.io.Serializable;

public class ErpBaseListingViewParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean hasModifyAuthorization = true;
    private boolean hasDeleteAuthorization = true;

    /**
     * Se o usuário pode incluir e editar registros.
     */
    public boolean getHasModifyAuthorization() {
        return hasModifyAuthorization;
    }

    public void setHasModifyAuthorization(boolean hasModifyAuthorization) {
        this.hasModifyAuthorization = hasModifyAuthorization;
    }

    public boolean getHasDeleteAuthorization() {
        return hasDeleteAuthorization;
    }

    public void setHasDeleteAuthorization(boolean hasDeleteAuthorization) {
        this.hasDeleteAuthorization = hasDeleteAuthorization;
    }
}
