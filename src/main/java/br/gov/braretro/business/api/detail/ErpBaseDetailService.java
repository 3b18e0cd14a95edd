/*
 * Service of a ficha as seen by the detail alone, without the listing: saves and loads the form.
 */
package br.gov.braretro.business.api.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;

/**
 * Object fills ROW and SELETOR, as a detail alone has no listing.
 */
public interface ErpBaseDetailService<FORM, ID> extends ErpBaseCrudService<Object, FORM, ID, Object> {
}
