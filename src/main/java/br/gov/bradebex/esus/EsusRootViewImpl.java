/*
 * Root vertical panel of the application: it registers a PeFont for every Fonte value, wires
 * history changes and application exceptions to its own handlers, and shows one content view at a
 * time. A history token is trimmed, passed through StringEncryptor.decryptUrlParameters and handed
 * to WebFlowManager for navigation, and any failure there becomes app.alert(-2). Each exception is
 * forwarded to the application, and it is logged unless the cause of its cause is an
 * IllegalArgumentException. initialize stores the presenter and release clears it.
 */
package br.gov.bradebex.esus;

import br.gov.braretro.common.utils.StringEncryptor;
import br.gov.bradebex.esus.fonte.Fonte;

import com.lantanor.Performer;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeHistory;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.font.PeFont;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.base.AlignableData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EsusRootViewImpl extends PeVerticalPanel implements EsusRootView, RootViewInitialize {

    final static Logger logger = LoggerFactory.getLogger(EsusRootViewImpl.class);

    private EsusRootPresenter presenter;

    private PeWidget<?> contentView;

    public EsusRootViewImpl() {

        // The panel attributes have to exist before the superclass builds the panel, so they come
        // from a static factory.
        super(EsusRootViewImpl.initialConfiguration());

        EsusApplication app = EsusApplication.getInstance();

        // Each font is created from its Fonte id and configured by that Fonte's FonteConfig before
        // it is added to the application.
        for (Fonte fonte : Fonte.values()) {
            PeFont peFont = new PeFont(fonte.getId());
            fonte.getFonteConfig().configure(peFont);
            app.addFont(peFont);
        }

        PeHistory history = PeHistory.getInstance();
        // With no PeHistory instance, neither the history listener nor the exception listener is
        // registered.
        if (history != null) {
            // The delegate names its handler by string, so renaming onHistoryChanged or
            // handleException also needs these strings changed.
            history.setEventListener(PeHistory.CHANGE, new PeDelegate(this, "onHistoryChanged"));
            app.addEventListener(PeFacesApplication.EXCEPTION, new PeDelegate(this, "handleException"));

        }
    }

    private static PeVerticalPanel.Attributes initialConfiguration() {
        PeVerticalPanel.Attributes cfg = new PeVerticalPanel.Attributes();
        cfg.setGrabHorizontalSpace(true);
        cfg.setGrabHorizontalSpace(true);
        return cfg;
    }

    protected void onHistoryChanged(PeEventObject event) {

        String token = event.getString("token");

        // A null token is not trimmed but still goes to decryptUrlParameters.
        if (token != null)
            token = token.trim();

        token = StringEncryptor.decryptUrlParameters(token);

        EsusApplication app = EsusApplication.getInstance();

        // Every exception thrown during navigation is swallowed and shown to the user as alert
        // code -2, without logging.
        try {
            WebFlowManager.getInstance().go(app, token);
        } catch (Exception e) {
            app.alert(-2);
        }
    }

    protected void handleException(PeEventObject event) {
        Exception exception = (Exception) event.getObject("exception");

        // For example, a wrapper exception whose cause wraps an IllegalArgumentException is not
        // logged. A null exception, or one with no cause, is logged.
        if (exception == null || exception.getCause() == null || !(exception.getCause().getCause() instanceof IllegalArgumentException)) {
            logger.error(Performer.Texts.ErrorApplicationExceptionLeak(), exception);
        }

        // The exception reaches the application whether or not it was logged.
        EsusApplication.getInstance().reponseException(exception);
    }

    @Override
    public void setContent(View view) {
        // The comparison is by identity, so setting the same view again does nothing. A null view
        // removes the current one and adds nothing.
        if (contentView != view) {
            if (contentView != null)
                contentView.removeFromParent();

            // The view must be a PeWidget, or the cast throws ClassCastException.
            contentView = ((PeWidget<?>) view);
            if (contentView != null) {
                // The content fills both axes and takes all spare space in the panel.
                PeVerticalData layoutData = new PeVerticalData();
                layoutData.horizontalAlignment = AlignableData.FILL_X;
                layoutData.verticalAlignment = AlignableData.FILL_Y;
                layoutData.grabHeight = 1;
                layoutData.grabWidth = 1;
                this.add(contentView, layoutData);
            }
        }
    }

    @Override
    public void release() {
        this.presenter = null;
    }

    @Override
    public void initialize(EsusRootPresenter presenter) {
        this.presenter = presenter;
    }

}
