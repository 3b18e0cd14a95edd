/*
 * List of rows with columns: the column titles, one row per item (its fields and the buttons of
 * the actions it has), the empty-list notice and the add button. By default each row is a
 * BaseButtonRowFormField with the columns of the RowData; whoever needs another row overrides
 * createRow.
 */
package br.gov.braretro.view.impl.widget.flexlist;

import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.view.impl.widget.flexlist.button.panel.RowButtonPanel;
import br.gov.braretro.view.impl.widget.flexlist.widgetlist.WidgetList;
import br.gov.bradebex.esus.widgets.compositeformfield.BaseButtonRowFormField;

import com.lantanor.core.IPeEventListener;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.layouts.PeHorizontalData;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeHorizontalPanel;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps its own copy of the items in entries and passes it to the inner RowList, which destroys
 * every row and, for each item in turn, calls createRow with the item and its position. Columns
 * are stored in cells and read only while a row is being built, so a column added after
 * setFieldValue appears only in rows built later. For the same reason setRowActionListener must be
 * called before setFieldValue, or the rows get no action buttons. setFieldValue also shows the
 * notice label exactly when the list is empty, and setEnable passes the state on to the rows and
 * the add button.
 */
public class FlexListBaseRow<ACTION extends RowAction, ROW> extends PeVerticalPanel implements WidgetFormField<List<ROW>> {

    /**
     * Text of the notice until setNoEntriesFoundNotice replaces it.
     */
    public static final String DEFAULT_NO_ENTRIES_FOUND_NOTICE = "Nenhum registro encontrado";

    public static class Attributes<ACTION extends RowAction, ROW> extends PeVerticalPanel.Attributes {

        /**
         * Read once by the constructor, which passes each column to addColumn in the order it was
         * added.
         */
        private final List<RowData<?>> rowDatas = new ArrayList<RowData<?>>();
        private final WidgetList.Attributes widgetListAttrs = new WidgetList.Attributes();
        /**
         * False unless set, so the add button starts hidden.
         */
        private boolean showAddButton;

        public void addRowData(RowData<?> rowData) {
            rowDatas.add(rowData);
        }

        public List<RowData<?>> getRowDatas() {
            return rowDatas;
        }

        public WidgetList.Attributes getWidgetListAttrs() {
            return widgetListAttrs;
        }

        public boolean isShowAddButton() {
            return showAddButton;
        }

        public void setShowAddButton(boolean showAddButton) {
            this.showAddButton = showAddButton;
        }
    }

    /**
     * The actions of each row and the handling of the click on them.
     */
    public interface RowActionListener<ACTION, ROW> extends RowButtonPanel.Listener<ACTION, ROW> {

        Map<ACTION, RowFunction> getRowActions(ROW entry);
    }

    /**
     * The rows, each created by createRow.
     */
    private class RowList extends WidgetList<ROW> {

        RowList(WidgetList.Attributes attrs) {
            super(attrs);
        }

        @Override
        protected WidgetFormField<ROW> createRow(ROW entry) {
            // getWidgets().size() counts the rows already built, and WidgetList.addRow calls this
            // before it stores the new row, so the size is the new row's position: the first item
            // gets 0 and the third gets 2, giving icon aliases such as "row2." followed by the
            // action name.
            return FlexListBaseRow.this.createRow(entry, getWidgets().size());
        }

        @Override
        protected void updateRow(WidgetFormField<ROW> row, ROW entry) {
            // WidgetList.addRow calls this right after createRow; it only writes the item into the
            // row's fields.
            row.setFieldValue(entry);
        }
    }

    /**
     * Columns of every row, in the order added; addCell changes only rows created afterwards.
     */
    private final List<RowData<?>> cells = new ArrayList<RowData<?>>();
    private final PeHorizontalPanel headerPanel;
    private final WidgetList<ROW> rows;
    private final PeLabel noEntriesLabel;
    private final PeSimpleButton addButton;
    /**
     * May stay null; createRow then gives each row an empty action map and no icons.
     */
    private RowActionListener<ACTION, ROW> rowActionListener;
    /**
     * getFieldValue returns a copy of this list, not values read back from the row widgets.
     */
    private List<ROW> entries = new ArrayList<ROW>();

    public FlexListBaseRow(Attributes<ACTION, ROW> attrs) {
        super(attrs);
        PeHorizontalPanel.Attributes headerAttrs = new PeHorizontalPanel.Attributes();
        headerAttrs.setSpacing(5);
        headerPanel = new PeHorizontalPanel(headerAttrs);
        // The order of these add calls fixes the vertical order: titles, rows, notice, add button.
        add(headerPanel, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP));

        rows = new RowList(attrs.getWidgetListAttrs());
        add(rows, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP));

        noEntriesLabel = new PeLabel(DEFAULT_NO_ENTRIES_FOUND_NOTICE);
        add(noEntriesLabel, new PeVerticalData(PeHorizontalAlignment.CENTER, PeVerticalAlignment.MIDDLE));

        PeSimpleButton.Attributes buttonAttrs = new PeSimpleButton.Attributes();
        buttonAttrs.setCaption("Adicionar");
        addButton = new PeSimpleButton(buttonAttrs);
        addButton.setVisible(attrs.isShowAddButton());
        add(addButton, new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));

        // Runs last because addHeader needs headerPanel to exist already.
        for (RowData<?> rowData : attrs.getRowDatas()) {
            addColumn(rowData);
        }
    }

    /**
     * A column with title and field.
     */
    public void addColumn(RowData<?> rowData) {
        addHeader(rowData.getHeader(), rowData.getWidth());
        addCell(rowData);
    }

    /**
     * Only the title of a column.
     */
    public void addHeader(String caption, int width) {
        PeLabel header = new PeLabel(caption);
        header.setWidth(width);
        PeHorizontalData data = new PeHorizontalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE);
        // The label and its layout slot both get the width that createRow passes to attachField
        // for the cell, so a column's title and its field line up.
        data.width = width;
        headerPanel.add(header, data);
    }

    /**
     * Only the field of a column, in each row.
     */
    public void addCell(RowData<?> rowData) {
        // Kept apart from addHeader, so a column can have a cell with no title or a title with no
        // cell.
        cells.add(rowData);
    }

    public List<RowData<?>> getCells() {
        return cells;
    }

    public void setRowActionListener(RowActionListener<ACTION, ROW> rowActionListener) {
        this.rowActionListener = rowActionListener;
    }

    /**
     * Who handles the click on the add button.
     */
    public void setAddListener(IPeEventListener listener) {
        addButton.setEventListener(PeSimpleButton.CLICK, listener);
    }

    public void setShowAddButton(boolean show) {
        addButton.setVisible(show);
    }

    public void setEnableAddButton(boolean enabled) {
        addButton.setEnable(enabled);
    }

    public void setNoEntriesFoundNotice(String notice) {
        noEntriesLabel.setText(notice);
    }

    /**
     * The row of the item: the fields of the columns and the buttons of its actions.
     */
    protected WidgetFormField<ROW> createRow(ROW entry, int index) {
        BaseButtonRowFormField<ACTION, ROW> row = new BaseButtonRowFormField<ACTION, ROW>();
        for (RowData<?> cell : cells) {
            // One field per column, in the order of cells, each with its key, width and converter.
            row.attachField(cell.getKey(), cell.getWidth(), cell.getConverter());
        }
        row.setFieldValue(entry);
        // The listener's map decides which icons the row gets and their order; with no listener
        // the map is empty.
        Map<ACTION, RowFunction> actions = rowActionListener == null ? new LinkedHashMap<ACTION, RowFunction>() : rowActionListener.getRowActions(entry);
        RowButtonPanel<ACTION, ROW> buttons = row.createButtonPanel(actions, rowActionListener);
        for (ACTION action : actions.keySet()) {
            // The keys come from the same map passed to the panel, so createAndAddIcon skips an
            // action only when its RowFunction is null; actions other than view, edit and delete
            // get a null image.
            buttons.createAndAddIcon(RowButtonPanel.getDefaultImage(action), action, index);
        }
        // setEnable reaches only rows that exist when it is called, so a row built while the list
        // is disabled is disabled here.
        if (!isEnabled()) {
            row.setEnable(false);
        }
        return row;
    }

    @Override
    public List<ROW> getFieldValue() {
        // A copy, so callers cannot change the stored items.
        return new ArrayList<ROW>(entries);
    }

    @Override
    public void setFieldValue(List<ROW> value) {
        // Null becomes an empty list; either way the list is copied, so later changes to the
        // caller's list do not reach it.
        entries = value == null ? new ArrayList<ROW>() : new ArrayList<ROW>(value);
        rows.setFieldValue(entries);
        // For example, an empty or null value shows the notice and two items hide it.
        noEntriesLabel.setVisible(entries.isEmpty());
    }

    @Override
    public void clearFieldValue() {
        setFieldValue(null);
    }

    @Override
    public void setEnable(boolean enabled) {
        // The rows and the add button are child widgets that get the new state explicitly.
        super.setEnable(enabled);
        rows.setEnable(enabled);
        addButton.setEnable(enabled);
    }
}
