/*
 * Presenter of a master-detail ficha: the master form (header and general data) and the list of
 * child rows, kept in its childList property. Each child row is opened in the detail path of the
 * path of this ficha (PATH.getDetailPath()), whose view appears inside this one; the presenter of
 * the row returns its form through saveChild. Saving saves the whole ficha.
 *
 * Parameters: VIEW the view, PATH the path, FORM the master form, CHILD the form of the child row,
 * PARAMS the parameters of the view, HANDLER the handler of the actions of the child rows.
 */
package br.gov.braretro.presenter.impl.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowActionHandler;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterViewParameters;
import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.braretro.presenter.impl.listing.HasDetailPath;
import br.ufsc.bridge.metafy.MetaField;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ErpBaseDetailMasterPresenterImpl<VIEW extends ErpBaseDetailMasterView<FORM, CHILD, PARAMS>, PATH extends ErpBaseDetailPath & HasDetailPath, FORM, CHILD, PARAMS extends ErpBaseDetailMasterViewParameters, HANDLER extends RowActionHandler<?>>
        extends ErpBaseLongKeyDetailPresenterImpl<VIEW, PATH, FORM, PARAMS> implements ErpBaseDetailMasterPresenter<FORM, CHILD> {

    private static final Logger logger = LoggerFactory.getLogger(ErpBaseDetailMasterPresenterImpl.class);

    /**
     * Access is by property name, so every FORM must have a childList property that holds a List.
     */
    private static final MetaField<List<Object>> CHILD_LIST = new MetaField<List<Object>>(null, "childList", List.class);

    /**
     * The child rows as they are on the screen.
     */
    protected List<CHILD> childList = new ArrayList<CHILD>();

    /**
     * The status (statusFicha) of the form when it was loaded.
     */
    protected Object initialStatus;

    /**
     * True while a child row's view is shown inside this one. reenter reads it to bring back this
     * ficha's own list and footer.
     */
    private boolean childOpen;

    protected ErpBaseDetailMasterPresenterImpl(Application app, PATH path) {
        super(app, path);
    }

    /**
     * Draws in the user's frame the footer of the given view (the child row's, or this ficha's).
     */
    protected abstract void drawFooterWidget(View footerWidget);

    /**
     * Validates the header before opening a child row.
     */
    @SuppressWarnings("rawtypes")
    protected abstract BaseValidator getHeaderFormValidator();

    /**
     * The actions the user may do on the child rows; by default, all those of the handler.
     */
    protected List<? extends RowAction> getPermissions(HANDLER handler) {
        return handler.getActions();
    }

    @Override
    protected PARAMS getViewParameters() throws Exception {
        PARAMS params = super.getViewParameters();
        // HANDLER is the sixth type argument (index 5), resolved from the concrete subclass, so a
        // subclass must fix it to a class that TypeArguments can instantiate.
        HANDLER handler = TypeArguments.newInstance(TypeArguments.<HANDLER>resolve(getClass(), ErpBaseDetailMasterPresenterImpl.class, 5));
        List<RowAction> actions = new ArrayList<RowAction>();
        for (RowAction action : getPermissions(handler)) {
            BaseRowAction base = BaseRowAction.of(action);
            // Visualize is always offered. Other known base actions are offered only when the
            // ficha is not read-only, and actions that BaseRowAction.of does not map (null) are
            // dropped.
            if (base == BaseRowAction.VISUALIZAR || (base != null && !readOnly)) {
                actions.add(action);
            }
        }
        params.setChildActions(actions);
        return params;
    }

    /**
     * Shows the master form and its child rows.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void fillInView(FORM form) throws T10Exception {
        super.fillInView(form);
        List<Object> children = CHILD_LIST.get(form);
        // The screen gets its own list object, holding the same row objects. The form's list is
        // replaced only when onSaveClicked copies this list back.
        childList = new ArrayList<CHILD>();
        // A form whose childList is null shows an empty list.
        if (children != null) {
            for (Object child : children) {
                childList.add((CHILD) child);
            }
        }
        view.fillInChildList(childList);
        // This is read again on every fill, so initialStatus follows the last form shown. It is
        // null when the form has no readable statusFicha.
        initialStatus = readStatus(form);
    }

    private static Object readStatus(Object form) {
        try {
            // JavaBeans introspection is used, so only a form with a getter for statusFicha gives
            // a status. Any reflective failure is logged and gives null.
            for (PropertyDescriptor descriptor : Introspector.getBeanInfo(form.getClass()).getPropertyDescriptors()) {
                if (descriptor.getName().equals("statusFicha") && descriptor.getReadMethod() != null) {
                    return descriptor.getReadMethod().invoke(form);
                }
            }
        } catch (IntrospectionException | ReflectiveOperationException e) {
            logger.warn("Status da ficha não lido", e);
        }
        return null;
    }

    /**
     * The view of the open child row appears inside this one, with its footer.
     */
    @Override
    public void bindChildView(View childView) {
        view.bindChildView(childView);
        drawFooterWidget(childView);
        // Binding a null view counts as closing the child row.
        childOpen = childView != null;
    }

    /**
     * Back from the child row, the list and the footer of this ficha come back.
     */
    @Override
    protected boolean reenter(WebFlowURL url) throws Exception {
        // This runs only when a child was open. The inner area is emptied and this ficha's footer
        // is drawn again before the usual reentry.
        if (childOpen) {
            view.bindChildView(null);
            drawFooterWidget(view);
            childOpen = false;
        }
        return super.reenter(url);
    }

    @Override
    public void addChild() {
        if (checkHeader()) {
            openChild(null, false, ModePath.APPEND);
        }
    }

    @Override
    public void visualizeChild(CHILD child) {
        // Visualizing does not validate the header; only append and edit do.
        openChild(indexOf(child), true, ModePath.VISUALIZE);
    }

    @Override
    public void editChild(CHILD child) {
        if (checkHeader()) {
            openChild(indexOf(child), false, ModePath.EDIT);
        }
    }

    @Override
    public void deleteChild(final CHILD child) {
        view.askWannaDelete(new YesNoAction() {

            private static final long serialVersionUID = 1L;

            @Override
            public void yes() {
                // The index is looked up when the user answers, so a row that is no longer in the
                // list is ignored.
                int index = indexOf(child);
                if (index >= 0) {
                    childList.remove(index);
                    view.fillInChildList(childList);
                }
            }

            @Override
            public void no() {
                // the row stays
            }
        });
    }

    /**
     * The child row of given index.
     */
    public CHILD getChild(int index) {
        return childList.get(index);
    }

    /**
     * Receives the child row saved in its detail: a new one (null index) or in place of the one of
     * given index.
     */
    public void saveChild(Integer index, CHILD child) {
        if (index == null) {
            childList.add(child);
        } else {
            // The row at the position the child was opened with is replaced. An index outside the
            // list throws.
            childList.set(index, child);
        }
        view.fillInChildList(childList);
    }

    /**
     * Identity is tried first, so when two rows are equal, the one actually clicked is found.
     * equals is the fallback, and -1 means neither matched.
     */
    private int indexOf(CHILD child) {
        for (int i = 0; i < childList.size(); i++) {
            if (childList.get(i) == child) {
                return i;
            }
        }
        return childList.indexOf(child);
    }

    /**
     * Validates the header on the screen; if invalid, marks the errors on it.
     */
    @SuppressWarnings("unchecked")
    private boolean checkHeader() {
        try {
            getHeaderFormValidator().validate(view.fillOutHeader());
            return true;
        } catch (CoreValidationException e) {
            view.markHeaderInvalid(e);
            return false;
        }
    }

    private void openChild(Integer index, boolean childReadOnly, ModePath childMode) {
        try {
            ErpBaseDetailPath detailPath = path.getDetailPath();
            WebFlowURL url = detailPath.newURL(app);
            // A null index marks a new row, and the child presenter reads it as append.
            url.setParameter(detailPath.ID, index);
            setDetailParameters(childReadOnly, childMode, url);
            app.go(url);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    /**
     * Puts in the URL of the child row its mode; subclasses add their own parameters.
     */
    protected void setDetailParameters(boolean readOnly, ModePath modePath, WebFlowURL url) {
        ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
        url.setParameter(detailPath.READ_ONLY, readOnly);
        // The mode travels as its ordinal, so reordering the ModePath constants changes what URLs
        // already built mean.
        url.setParameter(detailPath.MODE_PATH, modePath.ordinal());
    }

    /**
     * Saves the ficha with the child rows on the screen.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onSaveClicked(FORM form) {
        // A copy of the screen's list goes into the form, so later changes to the screen's list do
        // not touch the form being saved.
        CHILD_LIST.set(form, (List<Object>) new ArrayList<CHILD>(childList));
        return super.onSaveClicked(form);
    }
}
