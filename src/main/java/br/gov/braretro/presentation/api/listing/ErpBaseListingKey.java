/*
 * Key of a listing: the seletor of the page shown, with the filters, the page and its size.
 * The listings' keys extend this one with their seletor.
 */
package br.gov.braretro.presentation.api.listing;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.io.Serializable;

/**
 * Subclasses fix SELETOR to their own page seletor.
 */
public class ErpBaseListingKey<SELETOR extends BasePageSeletor> implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set.
     */
    private SELETOR seletor;

    public SELETOR getSeletor() {
        return seletor;
    }

    public void setSeletor(SELETOR seletor) {
        this.seletor = seletor;
    }
}
