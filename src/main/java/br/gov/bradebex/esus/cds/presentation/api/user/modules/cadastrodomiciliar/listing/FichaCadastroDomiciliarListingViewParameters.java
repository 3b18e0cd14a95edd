package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;

/**
 * Parameters of the view of the listing of cadastros domiciliares: whether households are
 * registered through it (the add button).
 */
public class FichaCadastroDomiciliarListingViewParameters extends ErpBaseListingViewParameters {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here assigns it, so it is false until set, and a read before the setter runs sees
     * registering turned off.
     */
    private boolean cadastroDomiciliarViaCdsEnabled;

    public boolean isCadastroDomiciliarViaCdsEnabled() {
        return cadastroDomiciliarViaCdsEnabled;
    }

    public void setCadastroDomiciliarViaCdsEnabled(final boolean cadastroDomiciliarViaCdsEnabled) {
        this.cadastroDomiciliarViaCdsEnabled = cadastroDomiciliarViaCdsEnabled;
    }
}
