package br.gov.bradebex.esus.user;

import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;

/**
 * Presenter of the user frame, as its views and the fichas call it: menu and logo clicks, and the
 * footer of the screen shown in the frame.
 */
public interface EsusUserPresenter extends Presenter {

    /**
     * Takes the code of the clicked ActionConfig entry, boxed from its int field.
     */
    void onActionClicked(Integer code);

    void onLogoClicked();

    /**
     * Shows in the frame's footer the footer of the given view (see HasFooterWidget).
     */
    void drawFootWidget(View view);
}
