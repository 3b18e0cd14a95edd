/*
 * The footer of a view in the user's frame: its widget, usually a FooterButtonPanel.
 */
package br.gov.braretro.view.impl.widget.frame;

import com.lantanor.faces.PeWidget;
import com.obdelix.seriet10.passiveview.View;

public class BaseFooterWigdet implements View {

    private final PeWidget<?> widget;

    public BaseFooterWigdet(PeWidget<?> widget) {
        this.widget = widget;
    }

    public PeWidget<?> getWidget() {
        return widget;
    }

    @Override
    public void release() {
        // Releasing the view destroys the wrapped widget; getWidget still returns that same object
        // afterwards.
        widget.destroy();
    }
}
