/*
 * Path that opens a detail right below it: the listing, its detail; the master ficha, the detail
 * of the child rows.
 */
package br.gov.braretro.presenter.impl.listing;

import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;

public interface HasDetailPath {

    /**
     * The path of the detail opened from this one. Its ID parameter receives the record key or,
     * for a master ficha, the row index.
     */
    ErpBaseDetailPath getDetailPath();
}
