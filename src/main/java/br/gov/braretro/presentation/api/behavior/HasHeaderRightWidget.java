/*
 * View that puts a widget of its own on the right of the header of the user's frame.
 */
package br.gov.braretro.presentation.api.behavior;

import com.lantanor.faces.PeWidget;

public interface HasHeaderRightWidget {

    /**
     * Widget placed at the right of the frame header.
     */
    PeWidget<?> getHeaderRightWidget();
}
