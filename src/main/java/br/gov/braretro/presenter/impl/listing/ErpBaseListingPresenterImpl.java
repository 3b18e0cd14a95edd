/*
 * Presenter of a listing. Keeps the current key (currentKey), whose seletor has the filters, the
 * page and its size; the key comes from the URL (readUrl, with the fields bound in urlBinder) and
 * from each filter change, and always goes through prepareKey. Each refresh shows the key in the
 * view and loads the page with loadPageDTO(). The row actions come from getHandler(); deleting
 * asks first and calls doDelete(row); visualize, edit and add open the detail of the path
 * (HasDetailPath) in the matching mode.
 *
 * Parameters: ROW the row, KEY the key, SELETOR its seletor, VIEW the view, PATH the path,
 * PARAMS the parameters of the view, ACTION the row actions.
 */
package br.gov.braretro.presenter.impl.listing;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;
import br.gov.braretro.presenter.impl.ErpBasePresenterImpl;
import br.gov.braretro.presenter.impl.binder.UrlBinder;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.ufsc.bridge.metafy.MetaField;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.LinkedHashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ErpBaseListingPresenterImpl<ROW, KEY extends ErpBaseListingKey<SELETOR>, SELETOR extends BasePageSeletor, VIEW extends ErpBaseListingView<ROW, KEY, PARAMS>, PATH extends ErpBaseListingPath, PARAMS extends ErpBaseListingViewParameters, ACTION extends RowAction>
        extends ErpBasePresenterImpl<VIEW, PATH, PARAMS> implements ErpBaseListingPresenter<ROW, KEY, ACTION> {

    private static final Logger logger = LoggerFactory.getLogger(ErpBaseListingPresenterImpl.class);

    protected KEY currentKey;

    protected final UrlBinder<SELETOR> urlBinder;

    /**
     * Bindings are attached lazily, on the first read or publish, not in the constructor. An
     * overriding attachUrlParameters run from the constructor would see the subclass's fields
     * still unset.
     */
    private boolean urlParametersAttached;
    private RowActionHandler<? extends ACTION> handler;

    protected ErpBaseListingPresenterImpl(Application app, PATH path) {
        super(app, path);
        this.urlBinder = new UrlBinder<SELETOR>(path.getName());
    }

    /**
     * The page of the seletor of the current key.
     */
    protected abstract PageDTO<ROW> loadPageDTO() throws T10Exception;

    /**
     * Decides the actions of each row.
     */
    protected abstract RowActionHandler<? extends ACTION> getHandler();

    /**
     * Deletes the record of the row; the user has already been asked.
     */
    protected abstract void doDelete(ROW row) throws T10Exception, NotAuthorizedException;

    /**
     * Binds the fields of the seletor to the URL parameters: the page, the size and the text,
     * integer, boolean and enum fields; subclasses bind the others with a converter.
     */
    protected void attachUrlParameters() {
        urlBinder.bindProperties(getSeletorClass());
    }

    private void ensureUrlParameters() {
        if (!urlParametersAttached) {
            // The flag is set before binding, so the bindings are never attached twice.
            urlParametersAttached = true;
            attachUrlParameters();
        }
    }

    /**
     * Builds the key from the URL parameters and prepares it.
     */
    @Override
    public boolean readUrl(WebFlowURL url) throws Exception {
        ensureUrlParameters();
        // KEY is type argument index 1 and SELETOR is index 2, both resolved from the concrete
        // subclass and built by TypeArguments.
        KEY key = TypeArguments.newInstance(this.<KEY>typeArgument(1));
        key.setSeletor(TypeArguments.newInstance(getSeletorClass()));
        // Every read starts from a new key and seletor, so no value from the previous key is
        // carried over.
        urlBinder.read(url, key.getSeletor());
        prepareKey(key);
        // currentKey changes only after prepareKey has run on the new key.
        currentKey = key;
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(WebFlowURL url) {
        super.publishParameters(url);
        // Before the first readUrl there is no key, so no filter parameter is written.
        if (currentKey != null) {
            ensureUrlParameters();
            urlBinder.write(url, currentKey.getSeletor());
        }
    }

    /**
     * Prepares each key before it becomes the current one; subclasses put here the seletor fields
     * that do not come from the filters.
     */
    protected void prepareKey(KEY key) {
        // A key without a seletor gets an empty one, so later code can call getSeletor without a
        // null check.
        if (key.getSeletor() == null) {
            key.setSeletor(TypeArguments.newInstance(getSeletorClass()));
        }
    }

    /**
     * On coming back from a detail, or to an earlier state of the history, the key is read again
     * from the URL and the page is always reloaded with it.
     */
    @Override
    protected boolean reenter(WebFlowURL url) throws Exception {
        readUrl(url);
        return super.reenter(url);
    }

    @Override
    protected boolean needRefresh(WebFlowURL url) {
        // Every entry reloads the page.
        return true;
    }

    /**
     * Shows the key and loads its page; a page past the last one (after a deletion) gives way to
     * the previous one.
     */
    @Override
    protected void refresh() {
        super.refresh();
        view.fillInKey(currentKey);
        try {
            SELETOR seletor = currentKey.getSeletor();
            PageDTO<ROW> page = loadPageDTO();
            // Worked example: totalCount 21, pageLength 10, at page index 3 after a deletion gives
            // (21 - 1) / 10 = 2, the last page. Page 0 and an empty total are not retried, and the
            // reload happens at most once.
            if (page.items.isEmpty() && seletor.getPageIndex() > 0 && page.totalCount > 0) {
                seletor.setPageIndex((int) ((page.totalCount - 1) / seletor.getPageLength()));
                page = loadPageDTO();
            }
            // The index shown is the corrected one when the page moved back.
            view.fillInPage(page, seletor.getPageIndex(), seletor.getPageLength());
        } catch (T10Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    @Override
    public void onFilter(KEY key) {
        // A new filter starts from the first page. The reset comes before prepareKey, so a
        // subclass can still change it there.
        key.getSeletor().setPageIndex(0);
        prepareKey(key);
        currentKey = key;
        refreshAndUpdateUrl();
    }

    @Override
    public void changePage(int pageIndex) {
        currentKey.getSeletor().setPageIndex(pageIndex);
        refreshAndUpdateUrl();
    }

    private void refreshAndUpdateUrl() {
        try {
            refreshView();
        } catch (T10Exception e) {
            view.notifyUnexpected(e);
        }
        // The history is updated even when the refresh failed, so the URL always follows
        // currentKey.
        app.updateHistory();
    }

    /**
     * The actions the handler gives the row, without edit or delete when the user may not.
     */
    @Override
    public Map<ACTION, RowFunction> getRowActions(ROW row) {
        // The handler is asked for once and kept for the life of the presenter.
        if (handler == null) {
            handler = getHandler();
        }
        // The copy keeps the handler's order and leaves the handler's own map untouched when
        // actions are removed.
        Map<ACTION, RowFunction> actions = new LinkedHashMap<ACTION, RowFunction>(handler.getRowActions(row));
        // Edit and delete are dropped by the rendered authorizations; every other action stays.
        actions.keySet().removeIf(action -> (BaseRowAction.of(action) == BaseRowAction.EDITAR && !renderedParameters.getHasModifyAuthorization())
                || (BaseRowAction.of(action) == BaseRowAction.EXCLUIR && !renderedParameters.getHasDeleteAuthorization()));
        return actions;
    }

    @Override
    public void add() {
        openDetail(null, false, ModePath.APPEND);
    }

    @Override
    public void visualize(ROW row) {
        openDetail(row, true, ModePath.VISUALIZE);
    }

    @Override
    public void edit(ROW row) {
        openDetail(row, false, ModePath.EDIT);
    }

    private void openDetail(ROW row, boolean readOnly, ModePath mode) {
        try {
            WebFlowURL url = getUrlDetail(row);
            ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
            url.setParameter(detailPath.READ_ONLY, readOnly);
            // The mode travels as its ordinal, the same encoding the master ficha uses for child
            // rows.
            url.setParameter(detailPath.MODE_PATH, mode.ordinal());
            app.go(url);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    /**
     * The URL of the row's detail; for a null row, that of a new record.
     */
    protected WebFlowURL getUrlDetail(ROW row) {
        ErpBaseDetailPath detailPath = ((HasDetailPath) path).getDetailPath();
        WebFlowURL url = detailPath.newURL(app);
        // A null row leaves ID null, which the detail reads as a new record.
        url.setParameter(detailPath.ID, row == null ? null : getRowId(row));
        return url;
    }

    /**
     * The key of the row's record: its id property.
     */
    protected Object getRowId(ROW row) {
        // The id is read by property name. Rows whose key is not in a property named id need this
        // overridden.
        return new MetaField<Object>(null, "id", Object.class).get(row);
    }

    @Override
    public void delete(final ROW row) {
        view.askWannaDelete(new YesNoAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void yes() {
                try {
                    doDelete(row);
                    // The page is reloaded after deleting. If the page became empty, refresh moves
                    // back to the last page.
                    refreshView();
                } catch (NotAuthorizedException e) {
                    // Lack of permission is shown as a notice rather than an unexpected error, and
                    // the page is not reloaded.
                    EsusMessages.showMessageNotify("Permissão", "Usuário sem permissão para excluir o registro");
                } catch (Exception e) {
                    logger.error(e.getMessage(), e);
                    view.notifyUnexpected(e);
                }
            }

            @Override
            public void no() {
                // nothing is deleted
            }
        });
    }

    protected Class<SELETOR> getSeletorClass() {
        // SELETOR is type argument index 2.
        return typeArgument(2);
    }

    private <T> Class<T> typeArgument(int index) {
        return TypeArguments.resolve(getClass(), ErpBaseListingPresenterImpl.class, index);
    }
}
