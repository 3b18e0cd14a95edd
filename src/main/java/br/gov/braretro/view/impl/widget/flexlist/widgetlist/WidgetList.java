/*
 * List of widgets, one per item of the value: the subclass creates the widget of each item
 * (createRow) and updates it with the item (updateRow). The value of the list is the value of each
 * widget, in order.
 */
package br.gov.braretro.view.impl.widget.flexlist.widgetlist;

import br.gov.braretro.view.impl.widget.frame.css.CssHorizontalLine;

import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps two parallel lists, entries and rows, with each item and its widget at the same index;
 * addRow appends to both and clearFieldValue empties both. getRowByEntry finds a widget through
 * that shared index. setFieldValue destroys every child and adds the items again one by one,
 * optionally putting a separator line between rows and a CSS class on every second row. The
 * widgets returned by createRow are cast to PeWidget.
 */
public abstract class WidgetList<T> extends PeVerticalPanel implements WidgetFormField<List<T>> {

    public static final String CSS_ALTERNATE_ROW = "widget-list-alternate-row";

    public static class Attributes extends PeVerticalPanel.Attributes {

        /**
         * Defaults: no separator lines, and alternating row colour on.
         */
        private Boolean rowSeparatorLine = Boolean.FALSE;
        private Boolean alternateRowColor = Boolean.TRUE;

        public Boolean getRowSeparatorLine() {
            return rowSeparatorLine;
        }

        public void setRowSeparatorLine(Boolean rowSeparatorLine) {
            this.rowSeparatorLine = rowSeparatorLine;
        }

        public Boolean getAlternateRowColor() {
            return alternateRowColor;
        }

        public void setAlternateRowColor(Boolean alternateRowColor) {
            this.alternateRowColor = alternateRowColor;
        }
    }

    /**
     * Whether the list is enabled; the rows created follow it.
     */
    protected boolean enabled = true;

    private final boolean rowSeparatorLine;
    private final boolean alternateRowColor;
    /**
     * Items in the order they were added; the widget of each item is in rows at the same index.
     */
    private final List<T> entries = new ArrayList<T>();
    private final List<WidgetFormField<T>> rows = new ArrayList<WidgetFormField<T>>();

    public WidgetList(Attributes attrs) {
        super(attrs);
        this.enabled = attrs.isEnabled();
        this.rowSeparatorLine = Boolean.TRUE.equals(attrs.getRowSeparatorLine());
        this.alternateRowColor = Boolean.TRUE.equals(attrs.getAlternateRowColor());
    }

    protected abstract WidgetFormField<T> createRow(T entry);

    protected abstract void updateRow(WidgetFormField<T> row, T entry);

    /**
     * Adds a widget for the item, at the end of the list.
     */
    public void addRow(T entry) {
        // No line before the first row, so three rows get two lines; the lines are children but
        // are not counted in rows.
        if (rowSeparatorLine && !rows.isEmpty()) {
            add(new CssHorizontalLine(), new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));
        }
        // Called before the row is stored, so while it runs rows.size() is the new row's index.
        WidgetFormField<T> row = createRow(entry);
        updateRow(row, entry);
        // createRow must return a PeWidget, or this cast throws ClassCastException.
        PeWidget<?> widget = (PeWidget<?>) row;
        // rows.size() is the new row's index, so indexes 1, 3, 5 and so on (the second, fourth and
        // sixth rows) get the class.
        if (alternateRowColor && rows.size() % 2 == 1) {
            widget.addCssClass(CSS_ALTERNATE_ROW);
        }
        add(widget, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));
        // Both lists are appended together, so an item and its widget keep the same index.
        entries.add(entry);
        rows.add(row);
    }

    @Override
    public List<T> getFieldValue() {
        List<T> value = new ArrayList<T>();
        // Reads each widget back, so edits made in a row's fields appear here while entries stays
        // unchanged.
        for (WidgetFormField<T> row : rows) {
            value.add(row.getFieldValue());
        }
        return value;
    }

    /**
     * Rebuilds the list with one widget per item.
     */
    @Override
    public void setFieldValue(List<T> value) {
        clearFieldValue();
        if (value != null) {
            for (T entry : value) {
                addRow(entry);
            }
        }
    }

    @Override
    public void clearFieldValue() {
        // Loops over a copy of the children, which include the separator lines as well as the
        // rows.
        for (PeWidget<?> child : new ArrayList<PeWidget<?>>(getChildren())) {
            child.destroy();
        }
        entries.clear();
        rows.clear();
    }

    /**
     * The widget of the given item, or null.
     */
    public WidgetFormField<T> getRowByEntry(T entry) {
        // indexOf uses equals, so with duplicate items the first matching row is returned.
        int index = entries.indexOf(entry);
        return index < 0 ? null : rows.get(index);
    }

    public WidgetFormField<T> getRowAtIndex(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size - 1.
        return rows.get(index);
    }

    public List<WidgetFormField<T>> getWidgets() {
        // A read-only view that reflects rows added or cleared later.
        return Collections.unmodifiableList(rows);
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        super.setEnable(enabled);
        // Only rows that exist now are covered by this loop.
        for (WidgetFormField<T> row : rows) {
            row.setEnable(enabled);
        }
    }
}
