package br.gov.bradebex.esus.cds.presentation.api.user.main;

import br.gov.bradebex.esus.cds.common.api.datatype.MenuEntry;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of the view of the CDS main menu: its entries and whether it has a footer (with the
 * back button).
 */
public class EsusCdsMainViewParameters implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list. The setter keeps the given list itself, and passing null makes the
     * getter return null.
     */
    private List<MenuEntry> retrieveTopMenuOptions = new ArrayList<MenuEntry>();
    /**
     * False by default: no footer, so no back button.
     */
    private boolean hasFooter;

    public List<MenuEntry> getRetrieveTopMenuOptions() {
        return retrieveTopMenuOptions;
    }

    public void setRetrieveTopMenuOptions(final List<MenuEntry> retrieveTopMenuOptions) {
        this.retrieveTopMenuOptions = retrieveTopMenuOptions;
    }

    public boolean isHasFooter() {
        return hasFooter;
    }

    public void setHasFooter(final boolean hasFooter) {
        this.hasFooter = hasFooter;
    }
}
