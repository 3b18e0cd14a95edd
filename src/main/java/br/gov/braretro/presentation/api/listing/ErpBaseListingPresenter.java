/*
 * Presenter of a listing, as its view calls it.
 */
package br.gov.braretro.presentation.api.listing;

import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowFunction;

import com.obdelix.seriet10.passiveview.Presenter;

import java.util.Map;

/**
 * ACTION is the type of row button, used as the keys of getRowActions.
 */
public interface ErpBaseListingPresenter<ROW, KEY, ACTION extends RowAction> extends Presenter {

    /**
     * Opens the detail for a new record.
     */
    void add();

    void visualize(ROW row);

    void edit(ROW row);

    /**
     * Deletes the row after the user confirms.
     */
    void delete(ROW row);

    /**
     * The key's filters changed: goes back to the first page and reloads.
     */
    void onFilter(KEY key);

    /**
     * Loads the page of the given index with the current key.
     */
    void changePage(int pageIndex);

    /**
     * The row's actions, with the state and tooltip of each button.
     */
    Map<ACTION, RowFunction> getRowActions(ROW row);
}
