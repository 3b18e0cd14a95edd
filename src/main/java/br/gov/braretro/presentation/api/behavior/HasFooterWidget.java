/*
 * View that has its own footer in the user's frame (a BaseFooterWigdet), or null for none.
 */
package br.gov.braretro.presentation.api.behavior;

import com.obdelix.seriet10.passiveview.View;

public interface HasFooterWidget {

    /**
     * Null when the view has no footer of its own.
     */
    View getFooterWidget();
}
