/*
 * Lista de widgets, um por item do valor: a subclasse cria o widget de cada item (createRow) e o
 * atualiza com ele (updateRow). O valor da lista é o valor de cada widget, na ordem.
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

public abstract class WidgetList<T> extends PeVerticalPanel implements WidgetFormField<List<T>> {

    public static final String CSS_ALTERNATE_ROW = "widget-list-alternate-row";

    public static class Attributes extends PeVerticalPanel.Attributes {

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
     * Se a lista está habilitada; as linhas criadas a seguem.
     */
    protected boolean enabled = true;

    private final boolean rowSeparatorLine;
    private final boolean alternateRowColor;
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
     * Acrescenta um widget para o item, ao fim da lista.
     */
    public void addRow(T entry) {
        if (rowSeparatorLine && !rows.isEmpty()) {
            add(new CssHorizontalLine(), new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));
        }
        WidgetFormField<T> row = createRow(entry);
        updateRow(row, entry);
        PeWidget<?> widget = (PeWidget<?>) row;
        if (alternateRowColor && rows.size() % 2 == 1) {
            widget.addCssClass(CSS_ALTERNATE_ROW);
        }
        add(widget, new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.MIDDLE));
        entries.add(entry);
        rows.add(row);
    }

    @Override
    public List<T> getFieldValue() {
        List<T> value = new ArrayList<T>();
        for (WidgetFormField<T> row : rows) {
            value.add(row.getFieldValue());
        }
        return value;
    }

    /**
     * Refaz a lista com um widget por item.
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
        for (PeWidget<?> child : new ArrayList<PeWidget<?>>(getChildren())) {
            child.destroy();
        }
        entries.clear();
        rows.clear();
    }

    /**
     * O widget do item dado, ou nulo.
     */
    public WidgetFormField<T> getRowByEntry(T entry) {
        int index = entries.indexOf(entry);
        return index < 0 ? null : rows.get(index);
    }

    public WidgetFormField<T> getRowAtIndex(int index) {
        return rows.get(index);
    }

    public List<WidgetFormField<T>> getWidgets() {
        return Collections.unmodifiableList(rows);
    }

    @Override
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
        super.setEnable(enabled);
        for (WidgetFormField<T> row : rows) {
            row.setEnable(enabled);
        }
    }
}
