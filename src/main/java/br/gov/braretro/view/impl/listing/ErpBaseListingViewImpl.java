/*
 * View of a listing: the filter bar (the main filters always in sight, the others behind
 * "Mais filtros", with a summary of those that have a value), the grid with the column titles, one
 * row per record with the buttons of its actions, the paging and the add button. The filters edit
 * the seletor of the key that the presenter shows (fillInKey); each change goes to the presenter
 * (onFilter).
 *
 * The subclass declares the filters in attachFilterComponents(), the columns in attachColumns()
 * and the row in instantiateRow(); after render(param), it calls defaultPanel(...) to build the
 * screen.
 *
 * Parameters: PRESENTER the presenter, ROW the row, KEY the key, SELETOR its seletor, PARAMS the
 * view parameters, ACTION the actions of the rows.
 */
package br.gov.braretro.view.impl.listing;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.databinding.FilterStatusConverter;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.presentation.api.behavior.HasFooterWidget;
import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.braretro.presentation.api.listing.ErpBaseListingPresenter;
import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.braretro.presentation.api.listing.ErpBaseListingViewParameters;
import br.gov.braretro.view.impl.ErpBaseViewImpl;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.widget.flexlist.FlexListBaseRow;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeComposite;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeCheckInput;
import com.lantanor.faces.inputs.PeDateInput;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.inputs.PeTextInput;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class ErpBaseListingViewImpl<PRESENTER extends ErpBaseListingPresenter<ROW, KEY, ACTION>, ROW, KEY extends ErpBaseListingKey<SELETOR>, SELETOR extends BasePageSeletor, PARAMS extends ErpBaseListingViewParameters, ACTION extends RowAction>
        extends ErpBaseViewImpl<PRESENTER, PARAMS> implements ErpBaseListingView<ROW, KEY, PARAMS>, HasFooterWidget {

    /**
     * Extra filters wrap every three. For example, seven extra filters make rows of 3, 3 and 1.
     */
    private static final int FILTERS_PER_ROW = 3;

    /**
     * A filter: the field of the seletor, the widget, the title and the converter of the summary.
     */
    private static class Filter {
        private final MetaField<?> key;
        private final WidgetFormField<?> widget;
        private final String label;
        private final boolean showLabel;
        private final FilterStatusConverter<?> statusConverter;
        /**
         * Null means the filter has no initial value.
         */
        private final Object defaultValue;

        Filter(MetaField<?> key, WidgetFormField<?> widget, String label, boolean showLabel, FilterStatusConverter<?> statusConverter, Object defaultValue) {
            this.key = key;
            this.widget = widget;
            this.label = label;
            this.showLabel = showLabel;
            this.statusConverter = statusConverter;
            this.defaultValue = defaultValue;
        }
    }

    protected PeVerticalPanel filterBar;
    protected FlexListBaseRow<ACTION, ROW> flexList;

    /**
     * Index of the row being built in the page.
     */
    protected int rowCount;

    private final List<Filter> filters = new ArrayList<Filter>();
    /**
     * -1 means every filter is a main filter. render resets it, so setMainFilters must be called
     * after render and before defaultPanel.
     */
    private int mainFilters = -1;
    private FieldBinder<SELETOR> filterBinder;
    private PeVerticalPanel moreFiltersPanel;
    private PeSimpleButton moreFiltersButton;
    private PeLabel filterStatusLabel;
    private KEY key;
    /**
     * Defaults are applied only on the first fillInKey after each render.
     */
    private boolean defaultsApplied;

    private PeSimpleButton previousButton;
    private PeSimpleButton nextButton;
    private PeLabel pageLabel;
    /**
     * Zero-based: the label shows pageIndex + 1.
     */
    private int pageIndex;

    public ErpBaseListingViewImpl(PeFacesApplication application, PRESENTER presenter) {
        super(application, presenter);
    }

    protected abstract void attachColumns();

    protected abstract BaseButtonRowFormField<ACTION, ROW> instantiateRow();

    /**
     * Declares the filters, with attachFilterComponent...; no filters by default.
     */
    protected void attachFilterComponents() {
    }

    @Override
    public void render(PARAMS param) throws T10Exception {
        super.render(param);
        // A new render starts with no filters, so filters declared in an earlier render are not
        // duplicated.
        filters.clear();
        mainFilters = -1;
        defaultsApplied = false;
    }

    /**
     * Builds the screen: the widgets of the main panel (with or without the filter bar), inside
     * it.
     */
    protected void defaultPanel(boolean withFilterBar) {
        PeVerticalPanel.Attributes attrs = new PeVerticalPanel.Attributes();
        attrs.setSpacing(10);
        attrs.setMargin(new int[] { 10 });
        PeVerticalPanel main = new PeVerticalPanel(attrs);
        // Call after render, which empties the filters that createFilterBar declares again.
        addWidgetsToMainPanel(withFilterBar, main);
        add(main, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.FILL));
    }

    protected void addWidgetsToMainPanel(boolean withFilterBar, PeVerticalPanel main) {
        PeVerticalData fill = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);
        // Runs before createFlexList. The binder it creates is what fillInKey fills.
        createFilterBar(withFilterBar);
        if (withFilterBar) {
            main.add(filterBar, fill);
        }
        createFlexList();
        main.add(flexList, fill);
        main.add(createPagingPanel(), new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.TOP));
    }

    /*
     * Filters
     */

    private void createFilterBar(boolean withFilterBar) {
        // Index 3 is SELETOR among the type arguments: PRESENTER 0, ROW 1, KEY 2, SELETOR 3,
        // PARAMS 4, ACTION 5.
        filterBinder = new FieldBinder<SELETOR>(TypeArguments.<SELETOR>resolve(getClass(), ErpBaseListingViewImpl.class, 3));
        filterBar = new PeVerticalPanel();
        // Without a filter bar, no filters are declared and the binder stays empty.
        if (!withFilterBar) {
            return;
        }
        // Needs filterBinder to exist, because each addFilter binds its widget to it.
        attachFilterComponents();
        // For example, mainFilters 2 with 5 filters puts 2 in the main row and 3 behind "Mais
        // filtros". A value above the count shows every filter and no button.
        int main = mainFilters < 0 ? filters.size() : Math.min(mainFilters, filters.size());
        PeHorizontalPanel.Attributes rowAttrs = new PeHorizontalPanel.Attributes();
        rowAttrs.setSpacing(10);
        PeHorizontalPanel mainRow = new PeHorizontalPanel(rowAttrs);
        for (int i = 0; i < main; i++) {
            mainRow.add(filterWidget(filters.get(i)), new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM));
        }
        filterBar.add(mainRow);
        // The button, the extra panel and the status label exist only when there are extra
        // filters. Otherwise they stay null, and updateFilterStatus returns early.
        if (main < filters.size()) {
            PeSimpleButton.Attributes buttonAttrs = new PeSimpleButton.Attributes();
            buttonAttrs.setCaption("Mais filtros");
            moreFiltersButton = new PeSimpleButton(buttonAttrs);
            moreFiltersButton.addEventListener(PeSimpleButton.CLICK, new PeDelegate(this, "slotOnClickMoreFilters"));
            mainRow.add(moreFiltersButton, new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM));

            moreFiltersPanel = new PeVerticalPanel();
            PeHorizontalPanel row = null;
            for (int i = main; i < filters.size(); i++) {
                // A new row starts at every third extra filter, counting from the first extra one.
                // The first pass always creates a row, so row is never null below.
                if ((i - main) % FILTERS_PER_ROW == 0) {
                    row = new PeHorizontalPanel(rowAttrs);
                    moreFiltersPanel.add(row);
                }
                row.add(filterWidget(filters.get(i)), new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.BOTTOM));
            }
            // Starts hidden, matching the "Mais filtros" caption.
            moreFiltersPanel.setVisible(false);
            filterBar.add(moreFiltersPanel);

            filterStatusLabel = new PeLabel();
            filterBar.add(filterStatusLabel);
        }
    }

    /**
     * The widget of the filter, with the title above it when it is not a field with a label of its
     * own.
     */
    private PeWidget<?> filterWidget(Filter filter) {
        PeWidget<?> widget = (PeWidget<?>) filter.widget;
        // A PeInput shows its own label, so it is never wrapped. With showLabel false the widget
        // goes bare.
        if (!filter.showLabel || widget instanceof PeInput) {
            return widget;
        }
        PeVerticalPanel panel = new PeVerticalPanel();
        panel.add(new PeLabel(filter.label));
        panel.add(widget);
        return panel;
    }

    /**
     * Read by createFilterBar right after attachFilterComponents, so it must be set by then.
     */
    protected void setMainFilters(int mainFilters) {
        this.mainFilters = mainFilters;
    }

    protected void attachFilterComponentAsTextInput(MetaField<?> key, String label, int width) {
        attachTextInput(key, label, width, null, false);
    }

    /**
     * Text filter of up to maxLength characters; onlyNumbers lets only digits be typed.
     */
    protected void attachFilterComponentAsTextInput(MetaField<?> key, String label, int width, int maxLength, boolean onlyNumbers) {
        attachTextInput(key, label, width, maxLength, onlyNumbers);
    }

    private void attachTextInput(MetaField<?> key, String label, int width, Integer maxLength, boolean onlyNumbers) {
        PeTextInput.Attributes attrs = new PeTextInput.Attributes();
        attrs.setLabel(label, true);
        attrs.setWidth(width);
        attrs.setMaxLength(maxLength);
        if (onlyNumbers) {
            // Filters each typed character, so only digits get in.
            attrs.setKeyFilter("[0-9]");
        }
        // A PeTextInput is a PeInput, so the title stays inside it and filterWidget does not wrap
        // it.
        addFilter(key, new PeTextInput(attrs), label, true, null, null);
    }

    protected void attachFilterComponentAsCheckInput(MetaField<?> key, String text, int width) {
        attachFilterComponentAsCheckInput(key, text, width, null);
    }

    /**
     * Checked or unchecked filter; defaultValue is the initial value of the field in the key.
     */
    protected void attachFilterComponentAsCheckInput(MetaField<?> key, String text, int width, Boolean defaultValue) {
        PeCheckInput.Attributes attrs = new PeCheckInput.Attributes();
        attrs.setText(text);
        attrs.setWidth(width);
        // The text goes beside the box, not above it. It is still the title used in the status
        // summary.
        addFilter(key, new PeCheckInput(attrs), text, false, null, defaultValue);
    }

    /**
     * Date filter; maxValue is the latest date the input takes (the listings give today, for the
     * date of the atendimento as for a date of birth).
     */
    protected void attachFilterComponentAsDateInput(MetaField<?> key, String label, int width, Date maxValue, FilterStatusConverter<?> statusConverter) {
        PeDateInput.Attributes attrs = new PeDateInput.Attributes();
        attrs.setLabel(label, true);
        attrs.setWidth(width);
        attrs.setMaxValue(maxValue);
        addFilter(key, new PeDateInput(attrs), label, true, statusConverter, null);
    }

    protected void attachFilterComponent(MetaField<?> key, WidgetFormField<?> widget, String label, int width) {
        attachFilterComponent(key, widget, label, width, null, true);
    }

    protected void attachFilterComponent(MetaField<?> key, WidgetFormField<?> widget, String label, int width, boolean showLabel) {
        attachFilterComponent(key, widget, label, width, null, showLabel);
    }

    /**
     * Filter with a widget of its own; showLabel puts the title in the widget (or above it), and
     * false leaves it with the text it already has.
     */
    protected void attachFilterComponent(MetaField<?> key, WidgetFormField<?> widget, String label, int width, FilterStatusConverter<?> statusConverter, boolean showLabel) {
        PeWidget<?> peWidget = (PeWidget<?>) widget;
        peWidget.setWidth(width);
        // A label the caller has already set on the input is kept.
        if (showLabel && widget instanceof PeInput && ((PeInput<?>) widget).getLabel() == null) {
            ((PeInput<?>) widget).setLabel(label, true);
        }
        addFilter(key, widget, label, showLabel, statusConverter, null);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void addFilter(MetaField<?> key, WidgetFormField<?> widget, String label, boolean showLabel, FilterStatusConverter<?> statusConverter, Object defaultValue) {
        filters.add(new Filter(key, widget, label, showLabel, statusConverter, defaultValue));
        // Binding lets fillIn and fillOut move values between the seletor and the filter widgets.
        filterBinder.bind((MetaField) key, (WidgetFormField) widget);
        // Every filter reports to the same slot, named by this string.
        listenFilterChanges((PeWidget<?>) widget, new PeDelegate(this, "slotOnFilterChanged"));
    }

    /**
     * Listens to the changes of the filter's widget and, in a composite filter, to those of the
     * fields inside it.
     */
    private static void listenFilterChanges(PeWidget<?> widget, IPeEventListener listener) {
        widget.addEventListener(PeInput.VALUE_CHANGED, listener);
        if (widget instanceof PeComposite) {
            // Recursive, so fields nested at any depth inside a composite filter are heard.
            for (PeWidget<?> child : ((PeComposite) widget).getChildren()) {
                listenFilterChanges(child, listener);
            }
        }
    }

    protected void slotOnClickMoreFilters(PeEventObject event) {
        // The summary is recomputed because it is shown only while the extra filters are hidden.
        boolean show = !moreFiltersPanel.isVisible();
        moreFiltersPanel.setVisible(show);
        moreFiltersButton.setCaption(show ? "Menos filtros" : "Mais filtros");
        updateFilterStatus();
    }

    /**
     * A filter changed: the values of the filters go to the seletor of the key, and the key to the
     * presenter.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void slotOnFilterChanged(PeEventObject event) {
        // Changes before the first fillInKey are dropped, since there is no seletor to write to.
        if (key == null) {
            return;
        }
        SELETOR filled = filterBinder.fillOut();
        // Only the fields of the filters are copied. Any other field of the key's seletor is left
        // as it is.
        for (Filter filter : filters) {
            ((MetaField) filter.key).set(key.getSeletor(), filter.key.get(filled));
        }
        // The presenter gets the same key object, changed in place.
        presenter.onFilter(key);
    }

    /**
     * With the extra filters hidden, sums up those that have a value and a status text.
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    private void updateFilterStatus() {
        // Nothing to do without extra filters (no label) or before the first key.
        if (filterStatusLabel == null || key == null) {
            return;
        }
        StringBuilder status = new StringBuilder();
        // With the extra panel open the text stays empty, and the label is hidden below.
        if (!moreFiltersPanel.isVisible()) {
            int main = mainFilters < 0 ? filters.size() : Math.min(mainFilters, filters.size());
            // Only the extra filters go into the summary, since the main ones are always in sight.
            for (Filter filter : filters.subList(main, filters.size())) {
                Object value = filter.key.get(key.getSeletor());
                // && binds tighter than ||: null is always skipped, and FALSE is skipped only when
                // there is no converter, such as an unchecked check filter.
                if (value == null || Boolean.FALSE.equals(value) && filter.statusConverter == null) {
                    continue;
                }
                String text = filter.statusConverter != null ? ((FilterStatusConverter) filter.statusConverter).getStatus(value) : statusText(value);
                // A converter may leave a value out by returning null or an empty text.
                if (text == null || text.isEmpty()) {
                    continue;
                }
                // For example: "Filtros: Situação: Sim; Nome: Ana".
                status.append(status.length() == 0 ? "Filtros: " : "; ").append(filter.label).append(": ").append(text);
            }
        }
        filterStatusLabel.setText(status.toString());
        filterStatusLabel.setVisible(status.length() > 0);
    }

    private static String statusText(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "Sim" : "Não";
        }
        if (value instanceof Date) {
            return new SimpleDateFormat("dd/MM/yyyy").format((Date) value);
        }
        // Anything that is neither Boolean nor Date shows its toString.
        return value.toString();
    }

    /**
     * Shows the seletor of the key in the filters; the first time, the empty fields that have an
     * initial value get it.
     */
    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void fillInKey(KEY key) {
        this.key = key;
        // The flag is set before the loop and reset only by render. Later calls keep whatever the
        // user cleared.
        if (!defaultsApplied) {
            defaultsApplied = true;
            for (Filter filter : filters) {
                // Only empty fields get their default, so a value already in the key wins. The
                // default is written into the seletor itself, so the presenter's key carries it
                // too.
                if (filter.defaultValue != null && filter.key.get(key.getSeletor()) == null) {
                    ((MetaField) filter.key).set(key.getSeletor(), filter.defaultValue);
                }
            }
        }
        // Null until defaultPanel builds the binder.
        if (filterBinder != null) {
            filterBinder.fillIn(key.getSeletor());
        }
        // Kept in step with the key, since changes made through the filters do not update it.
        updateFilterStatus();
    }

    /*
     * Grid
     */

    private void createFlexList() {
        FlexListBaseRow.Attributes<ACTION, ROW> attrs = new FlexListBaseRow.Attributes<ACTION, ROW>();
        // The add button is shown only with modify authorization.
        attrs.setShowAddButton(param.getHasModifyAuthorization());
        flexList = new ListingGrid(attrs);
        flexList.setAddListener(new IPeEventListener() {
            @Override
            public void handleEvent(PeEventObject event) {
                presenter.add();
            }
        });
        // Must come after flexList is created, because attachHeader, attachRowData and attachField
        // add to it.
        attachColumns();
    }

    /**
     * The grid of the listing, with the rows of instantiateRow.
     */
    private class ListingGrid extends FlexListBaseRow<ACTION, ROW> {

        ListingGrid(FlexListBaseRow.Attributes<ACTION, ROW> attrs) {
            super(attrs);
        }

        @Override
        protected WidgetFormField<ROW> createRow(ROW entry, int index) {
            return createListingRow(entry, index);
        }
    }

    /**
     * Title of a column whose field comes in attachRowData.
     */
    protected void attachHeader(String caption, int width) {
        flexList.addHeader(caption, width);
    }

    /**
     * Field of a column whose title came in attachHeader.
     */
    protected void attachRowData(MetaField<?> key, int width) {
        // Cell without a title; pair it with attachHeader. attachField does both in one call.
        flexList.addCell(newRowData(null, key, width, null));
    }

    protected void attachField(String caption, MetaField<?> key, int width) {
        attachField(caption, key, width, null);
    }

    protected void attachField(String caption, MetaField<?> key, int width, FieldConverter<?, String> converter) {
        flexList.addColumn(newRowData(caption, key, width, converter));
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    private static RowData<?> newRowData(String caption, MetaField<?> key, int width, FieldConverter<?, String> converter) {
        return new RowData(caption, key, width, converter);
    }

    private WidgetFormField<ROW> createListingRow(ROW entry, int index) {
        // Must be set before instantiateRow and the icons, which read it.
        rowCount = index;
        BaseButtonRowFormField<ACTION, ROW> row = instantiateRow();
        for (RowData<?> cell : flexList.getCells()) {
            // Every cell of the grid becomes a field of the row, in the grid's order.
            row.attachField(cell.getKey(), cell.getWidth(), cell.getConverter());
        }
        // Set after the fields are attached, so each of them shows its part of the entry.
        row.setFieldValue(entry);
        // The presenter decides the actions of each entry separately.
        RowButtonPanel<ACTION, ROW> buttons = row.createButtonPanel(presenter.getRowActions(entry), (action, item) -> defaultOnClickFlexListButtonPanel(action, item));
        registerImagesInButtonPanel(buttons, entry);
        return row;
    }

    /**
     * Puts the icons of the actions in the row; by default, those of view, edit and delete.
     */
    protected void registerImagesInButtonPanel(RowButtonPanel<ACTION, ROW> buttons, ROW entry) {
        defaultImagesInButtonPanel(buttons, entry);
    }

    /**
     * The icons of view, edit and delete, in that order, of those the row has.
     */
    protected void defaultImagesInButtonPanel(RowButtonPanel<ACTION, ROW> buttons, ROW entry) {
        // The outer loop follows the BaseRowAction order, so icons come in that order whatever the
        // order of the actions. Actions that match no base action get no default icon.
        for (BaseRowAction base : BaseRowAction.values()) {
            for (ACTION action : buttons.getActions()) {
                if (BaseRowAction.of(action) == base) {
                    buttons.createAndAddIcon(RowButtonPanel.getDefaultImage(action), action, rowCount);
                }
            }
        }
    }

    /**
     * Click on a button of the row: view, edit and delete go to the presenter.
     */
    protected void defaultOnClickFlexListButtonPanel(ACTION keyEnum, ROW row) {
        // Other actions are ignored here; a subclass overrides this method to handle its own.
        BaseRowAction base = BaseRowAction.of(keyEnum);
        if (base == BaseRowAction.VISUALIZAR) {
            presenter.visualize(row);
        } else if (base == BaseRowAction.EDITAR) {
            presenter.edit(row);
        } else if (base == BaseRowAction.EXCLUIR) {
            presenter.delete(row);
        }
    }

    /*
     * Paging
     */

    private PeHorizontalPanel createPagingPanel() {
        PeHorizontalPanel.Attributes attrs = new PeHorizontalPanel.Attributes();
        attrs.setSpacing(10);
        PeHorizontalPanel paging = new PeHorizontalPanel(attrs);
        PeSimpleButton.Attributes previousAttrs = new PeSimpleButton.Attributes();
        previousAttrs.setCaption("Anterior");
        previousButton = new PeSimpleButton(previousAttrs);
        previousButton.addEventListener(PeSimpleButton.CLICK, new PeDelegate(this, "slotOnClickPrevious"));
        pageLabel = new PeLabel();
        PeSimpleButton.Attributes nextAttrs = new PeSimpleButton.Attributes();
        nextAttrs.setCaption("Próxima");
        nextButton = new PeSimpleButton(nextAttrs);
        nextButton.addEventListener(PeSimpleButton.CLICK, new PeDelegate(this, "slotOnClickNext"));
        PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE);
        paging.add(previousButton, data);
        paging.add(pageLabel, data);
        paging.add(nextButton, data);
        return paging;
    }

    @Override
    public void fillInPage(PageDTO<ROW> page, int pageIndex, int pageLength) {
        this.pageIndex = pageIndex;
        flexList.setFieldValue(page.items);
        // Ceiling division with at least one page: 45 records at 20 per page give 3 pages, and 0
        // records give 1. A pageLength of 0 or less means a single page and avoids dividing by
        // zero.
        long pages = pageLength <= 0 ? 1 : Math.max(1, (page.totalCount + pageLength - 1) / pageLength);
        pageLabel.setText("Página " + (pageIndex + 1) + " de " + pages + " (" + page.totalCount
                + (page.totalCount == 1 ? " registro)" : " registros)"));
        // On page 3 of 3 (index 2), Próxima is disabled and Anterior enabled.
        previousButton.setEnable(pageIndex > 0);
        nextButton.setEnable(pageIndex + 1 < pages);
    }

    protected void slotOnClickPrevious(PeEventObject event) {
        // No bounds check here; the disabled buttons keep the index inside the pages.
        presenter.changePage(pageIndex - 1);
    }

    protected void slotOnClickNext(PeEventObject event) {
        presenter.changePage(pageIndex + 1);
    }

    @Override
    public void askWannaDelete(YesNoAction action) {
        askWannaDelete("Deseja confirmar a exclusão do registro?", action);
    }

    /**
     * The listing has no footer.
     */
    @Override
    public View getFooterWidget() {
        // Null: no footer panel.
        return null;
    }
}
