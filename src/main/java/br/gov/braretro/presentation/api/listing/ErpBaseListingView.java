/*
 * View of a listing: filter bar, paged grid with the row buttons, and the question before
 * deleting.
 */
package br.gov.braretro.presentation.api.listing;

import br.gov.braretro.presentation.api.ErpBaseView;

import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

/**
 * ROW is the grid row and KEY the filter key given to fillInKey.
 */
public interface ErpBaseListingView<ROW, KEY, PARAMS> extends ErpBaseView<PARAMS> {

    /**
     * Shows in the filters the values of the key's seletor; the view then edits this key.
     */
    void fillInKey(KEY key);

    /**
     * Shows the page's rows; pageIndex and pageLength are passed along for the pager.
     */
    void fillInPage(PageDTO<ROW> page, int pageIndex, int pageLength);

    void askWannaDelete(YesNoAction action);
}
