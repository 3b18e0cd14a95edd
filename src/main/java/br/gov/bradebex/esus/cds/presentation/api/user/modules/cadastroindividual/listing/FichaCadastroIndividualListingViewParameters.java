package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of cadastros individuais: whether it lists the cadastros of
 * one household (families mode) and whether there are cadastros inactivated in error.
 */
public class FichaCadastroIndividualListingViewParameters extends ErpBaseListingViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Both flags are independent primitives, false until set, and nothing here stops both from
     * being true at once.
     */
    private boolean familiasMode;
    private boolean erroInativacao;

    public boolean isFamiliasMode() {
        return familiasMode;
    }

    public void setFamiliasMode(final boolean familiasMode) {
        this.familiasMode = familiasMode;
    }

    public boolean isErroInativacao() {
        return erroInativacao;
    }

    public void setErroInativacao(final boolean erroInativacao) {
        this.erroInativacao = erroInativacao;
    }
}
