/*
 * Base view of the product: a panel that becomes the content of the user's frame. Keeps the
 * presenter and the parameters it was drawn with; render(param) redraws the screen.
 */
package br.gov.braretro.view.impl;

import br.gov.braretro.presentation.api.ErpBaseView;
import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A vertical panel that fills the space it is given. render(param) keeps the parameters and
 * empties the panel, and subclasses build the screen after calling it. The confirm dialogs pass
 * the clicked button on to a YesNoAction.
 */
public class ErpBaseViewImpl<PRESENTER extends Presenter, PARAMS> extends PeVerticalPanel implements ErpBaseView<PARAMS> {

    private static final Logger logger = LoggerFactory.getLogger(ErpBaseViewImpl.class);

    protected final PeFacesApplication application;
    protected PRESENTER presenter;
    /**
     * The parameters of the last render. They are null until the first call, so code that reads
     * them, such as the footer of a detail view, must run after render.
     */
    protected PARAMS param;

    public ErpBaseViewImpl(PeFacesApplication application, PRESENTER presenter) {
        super(attributes());
        this.application = application;
        this.presenter = presenter;
        // Each subclass gets its own simple class name as the alias.
        setAlias(getClass().getSimpleName());
    }

    /**
     * Grabbing both horizontal and vertical space makes the panel stretch to fill its container.
     */
    private static PeVerticalPanel.Attributes attributes() {
        PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
        attrs.setGrabHorizontalSpace(true);
        attrs.setGrabVerticalSpace(true);
        return attrs;
    }

    /**
     * Keeps the parameters and clears the screen; the subclasses then build it.
     */
    @Override
    public void render(PARAMS param) throws T10Exception {
        this.param = param;
        // Iterates over a copy of the children, so destroying a child cannot change the list being
        // walked.
        for (PeWidget<?> child : new ArrayList<PeWidget<?>>(getChildren())) {
            child.destroy();
        }
    }

    @Override
    public void release() {
        // Destroys the panel itself, unlike render, which destroys only its children.
        destroy();
    }

    @Override
    public void notifica(String titulo, String mensagem) {
        // A null or blank title, such as "  ", falls back to "Aviso".
        EsusMessages.showMessageNotify(titulo == null || titulo.trim().isEmpty() ? "Aviso" : titulo, mensagem);
    }

    @Override
    public void notifyUnexpected(Exception e) {
        logger.error(e.getMessage(), e);
        // The exception is logged with its stack trace first. The dialog text ends in a period
        // when the exception has no message; otherwise ": " and the message are appended.
        EsusMessages.showDialogErro("Ocorreu um erro não esperado" + (e.getMessage() == null ? "." : ": " + e.getMessage()));
    }

    /**
     * Question with Sim and Não; each answer calls the matching action.
     */
    public void showConfirm(String message, YesNoAction action) {
        EsusMessages.confirmDialog("Confirmação", message, answerListener(action));
    }

    /**
     * Asks before deleting, with the given message.
     */
    protected void askWannaDelete(String message, YesNoAction action) {
        EsusMessages.confirmDialog("Exclusão", message, answerListener(action));
    }

    /**
     * Shared by showConfirm and askWannaDelete. Only the SIM and NAO buttons call the action, and
     * any other clicked value calls neither yes nor no.
     */
    private static IPeEventListener answerListener(final YesNoAction action) {
        return new IPeEventListener() {
            @Override
            public void handleEvent(PeEventObject event) {
                // The clicked button is compared with equals, so a null value under
                // "clickedButton" calls neither action.
                Object clicked = event.getObject("clickedButton");
                if (EsusButton.SIM.equals(clicked)) {
                    action.yes();
                } else if (EsusButton.NAO.equals(clicked)) {
                    action.no();
                }
            }
        };
    }
}
