package br.gov.bradebex.esus;

import com.obdelix.seriet10.passiveview.View;

/**
 * Root view of the application, holding the content view.
 */
public interface EsusRootView extends View {

    /**
     * Receives the view that the root shows as its content.
     */
    void setContent(View view);
}
