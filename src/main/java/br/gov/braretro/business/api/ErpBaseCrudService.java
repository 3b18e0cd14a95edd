/*
 * Service of a ficha, as the detail's manager uses it: saves the form and loads it by its key.
 * ROW and SELETOR are the row and the seletor of the ficha's listing, whose page (getPage) and
 * deletion the ficha's own service interface declares.
 */
package br.gov.braretro.business.api;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

/**
 * ROW and SELETOR appear in no method here; they type the listing side of each ficha's service.
 */
public interface ErpBaseCrudService<ROW, FORM, ID, SELETOR> {

    /**
     * Saves the form and returns its key.
     */
    ID save(FORM form) throws T10Exception;

    /**
     * Loads the form by the key that save returned.
     */
    FORM load(ID id) throws T10Exception;
}
