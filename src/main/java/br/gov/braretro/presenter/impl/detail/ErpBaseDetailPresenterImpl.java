/*
 * Presenter of a detail. Reads from the URL the record's key (ID, through the subclass), the mode
 * (MODE_PATH) and whether it is read-only (READ_ONLY), plus the back link (BACKLINK, a URL
 * attribute) and the back link from another module (pecBackUrlLink parameter); publishes them
 * again in the URLs below its path. On each refresh it creates the manager (createManager), loads
 * the form (loadForm) and shows it (fillInView). Saving validates through the manager and marks
 * the errors in the view; once saved, afterSave().
 *
 * Parameters: VIEW the view, PATH the path, FORM the form, ID its key, PARAMS the parameters of
 * the view.
 */
package br.gov.braretro.presenter.impl.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.utils.CompareUtils;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.presenter.impl.ErpBasePresenterImpl;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ErpBaseDetailPresenterImpl<VIEW extends ErpBaseDetailView<FORM, PARAMS>, PATH extends ErpBaseDetailPath, FORM, ID, PARAMS extends ErpBaseDetailViewParameters>
        extends ErpBasePresenterImpl<VIEW, PATH, PARAMS> implements ErpBaseDetailPresenter<FORM> {

    private static final Logger logger = LoggerFactory.getLogger(ErpBaseDetailPresenterImpl.class);

    /**
     * URL parameter with the back link from another module, in Base64.
     */
    public static final String PEC_BACK_URL_LINK = "pecBackUrlLink";

    protected ErpBaseDetailManagerImpl<FORM, ID> manager;
    protected ModePath mode;
    protected boolean readOnly;
    protected ID id;
    protected String pecBackUrlLink;
    private WebFlowURL backLink;

    /**
     * The form as the view showed it, to know whether the user changed it.
     */
    private FORM shownForm;

    protected ErpBaseDetailPresenterImpl(Application app, PATH path) {
        super(app, path);
    }

    /**
     * The record's key in the URL; null for a new record.
     */
    protected abstract ID readId(WebFlowURL url);

    /**
     * Loads the form to show and leaves it open in the manager.
     */
    protected abstract FORM loadForm() throws T10Exception;

    @Override
    public boolean readUrl(WebFlowURL url) throws Exception {
        id = readId(url);
        // The mode travels by ordinal, so reordering ModePath constants changes what existing URLs
        // mean.
        ModePath urlMode = ModePath.valueOf(url.getParameterAsInteger(path.MODE_PATH));
        // Defaults to true only when the URL's mode is VISUALIZE.
        readOnly = url.getParameterAsBoolean(path.READ_ONLY, urlMode == ModePath.VISUALIZE);
        if (urlMode != null) {
            mode = urlMode;
        } else {
            // With no mode in the URL, no key means APPEND, read-only means VISUALIZE, and
            // anything else means EDIT.
            mode = id == null ? ModePath.APPEND : readOnly ? ModePath.VISUALIZE : ModePath.EDIT;
        }
        // VISUALIZE forces read-only even when the URL says READ_ONLY false.
        if (mode == ModePath.VISUALIZE) {
            readOnly = true;
        }
        path.setModePath(mode);
        pecBackUrlLink = url.getParameterAsString(PEC_BACK_URL_LINK);
        Object back = url.getAttribute(path.BACKLINK);
        // A URL attribute, not a parameter. publishParameters does not write it again.
        backLink = back instanceof WebFlowURL ? (WebFlowURL) back : null;
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(WebFlowURL url) {
        super.publishParameters(url);
        url.setParameter(path.ID, id);
        url.setParameter(path.READ_ONLY, readOnly);
        // Written as an ordinal, matching how readUrl decodes it.
        url.setParameter(path.MODE_PATH, mode == null ? null : mode.ordinal());
        url.setParameter(PEC_BACK_URL_LINK, pecBackUrlLink);
    }

    @Override
    protected PARAMS getViewParameters() throws Exception {
        PARAMS params = super.getViewParameters();
        params.setReadOnly(readOnly);
        params.setMode(mode);
        return params;
    }

    public ModePath getModePath() {
        return mode;
    }

    /**
     * Creates the form manager; here it only discards that of the previous record, and subclasses
     * put theirs in manager.
     */
    protected void createManager() throws T10Exception {
        manager = null;
    }

    /**
     * Shows the form in the view.
     */
    protected void fillInView(FORM form) throws T10Exception {
        view.fillIn(form);
    }

    @Override
    protected void refresh() {
        super.refresh();
        try {
            // The manager is recreated on every refresh, before loadForm leaves its form open in
            // it.
            createManager();
            fillInView(loadForm());
            // A snapshot of what the view shows right after filling it in; hasChanges compares
            // against it.
            shownForm = view.fillOut();
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    /**
     * Reloads when the URL asks for another record or another mode, or when whoever navigated
     * asked for it.
     */
    @Override
    protected boolean needRefresh(WebFlowURL url) {
        Integer urlMode = url.getParameterAsInteger(path.MODE_PATH);
        // Without a mode in the URL, only the key or RELOAD can trigger a reload. The key is
        // compared through readId, so a missing key matches a null id.
        return super.needRefresh(url) || !Objects.equals(readId(url), id) || (urlMode != null && ModePath.valueOf(urlMode) != mode);
    }

    /**
     * Another record or another mode: reads the URL again and reloads; in a new mode, the view is
     * drawn again.
     */
    @Override
    protected boolean reenter(WebFlowURL url) throws Exception {
        if (needRefresh(url)) {
            // Saved before readUrl overwrites them, to tell whether the view must be drawn again.
            ModePath previousMode = mode;
            boolean previousReadOnly = readOnly;
            if (!readUrl(url)) {
                return false;
            }
            // Only a change of mode or read-only redraws. A new key with the same mode just
            // refreshes.
            if (mode != previousMode || readOnly != previousReadOnly) {
                renderedParameters = getViewParameters();
                view.render(renderedParameters);
            }
            refreshView();
        }
        return true;
    }

    @Override
    public boolean onSaveClicked(FORM form) {
        // A read-only form is never saved, whatever the view offers.
        if (readOnly) {
            return false;
        }
        try {
            // The base createManager leaves manager null, so subclasses must set it there.
            manager.save(form);
        } catch (CoreValidationException e) {
            view.markInvalid(e);
            return false;
        } catch (T10Exception e) {
            view.resolveException(e);
            return false;
        }
        // Reached only when save succeeded.
        afterSave();
        return true;
    }

    /**
     * After saving: notifies and goes back, asking the path above to reload.
     */
    protected void afterSave() {
        view.notifica(null, "Registro salvo com sucesso.");
        goBack(true);
    }

    /**
     * Whether the form on screen differs from what the screen showed.
     */
    protected boolean hasChanges() {
        // False when read-only or before the first successful refresh, so in those cases back
        // never asks.
        return !readOnly && shownForm != null && !CompareUtils.isEqual(shownForm, view.fillOut());
    }

    @Override
    public void onBackClicked() {
        if (!hasChanges()) {
            goBack(false);
            return;
        }
        view.askPerderInformacoesDigitadas(mode, new YesNoAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void yes() {
                goBack(false);
            }

            @Override
            public void no() {
                // the user stays on the form
            }
        });
    }

    /**
     * Goes back to the back link given in the URL, if any, or to the parent path.
     */
    @Override
    protected WebFlowURL getBackUrl() {
        // The BACKLINK object is returned as is, so goBack(true) sets the reload attribute on that
        // same object.
        return backLink != null ? backLink : super.getBackUrl();
    }
}
