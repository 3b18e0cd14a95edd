/*
 * Editable list of the items of a form: an edit component (createComponent) with the button that
 * adds the typed item to the list, or confirms the edit of the chosen item, and the list of the
 * items with the edit and delete buttons. The item is validated (getValidator) and compared with
 * the others (compareEntries) before entering the list; adding and editing fire VALUE_CHANGED. The
 * component is created in initialize(), once the subclass has what it uses.
 */
package br.gov.braretro.view.impl.widget.listingdetail;

import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.BaseRowFunction;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.common.validation.FormValidator;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.view.impl.widget.flexlist.FlexListBaseRow;
import br.gov.braretro.view.impl.widget.flexlist.RowData;

import com.lantanor.core.PeDelegate;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeSimpleButton;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.core.api.SimpleFormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.inputs.PeInput;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.panels.PeVerticalPanel;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class EditableComponentFlexList<T> extends PeVerticalPanel implements WidgetFormField<List<T>>, SimpleFormField<List<T>> {

    private static final String CAPTION_ADICIONAR = "Adicionar";
    private static final String CAPTION_CONFIRMAR = "Confirmar";

    public static class Attributes extends PeVerticalPanel.Attributes {

        /**
         * The columns, in the order added. They are copied into the list's attributes only in
         * initialize, so a column added after that is not shown.
         */
        private final List<RowData<?>> rowDatas = new ArrayList<RowData<?>>();

        public void addRowData(RowData<?> rowData) {
            rowDatas.add(rowData);
        }

        public List<RowData<?>> getRowDatas() {
            return rowDatas;
        }
    }

    /**
     * Read-only list: no edit component and no actions on the rows.
     */
    protected boolean readOnly;

    /**
     * The edit component of an item.
     */
    protected WidgetFormField<T> component;

    protected PeSimpleButton confirmarButton;

    /**
     * The item being edited, as it was before the edit; null when adding.
     */
    protected T editingEntry;

    private final Attributes attrs;
    private final List<T> entries = new ArrayList<T>();
    private FlexListBaseRow<BaseRowAction, T> flexList;
    private PeLabel errorLabel;
    private boolean initialized;

    public EditableComponentFlexList(Attributes attrs) {
        super(attrs);
        this.attrs = attrs;
        // Fixed at construction from the enabled state. A later setEnable(true) does not bring
        // back the hidden component and button.
        this.readOnly = !attrs.isEnabled();
    }

    protected abstract WidgetFormField<T> createComponent();

    protected abstract FormValidator<T> getValidator();

    /**
     * Compares the item to add (or the edited one) with an item of the list; throws
     * T10SetException, with the errors by field, when the two cannot be together in the list. The
     * return value does not prevent the adding.
     */
    protected boolean compareEntries(T value, T entry) throws T10SetException {
        // The default accepts every item. A conflict is signalled only by throwing.
        return false;
    }

    /**
     * Creates the component, the button and the list; the following calls do nothing.
     */
    public void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        PeVerticalData fill = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);

        component = createComponent();
        // createComponent must return a PeWidget, or this cast throws ClassCastException.
        PeWidget<?> componentWidget = (PeWidget<?>) component;
        componentWidget.setVisible(!readOnly);
        add(componentWidget, fill);

        PeSimpleButton.Attributes buttonAttrs = new PeSimpleButton.Attributes();
        buttonAttrs.setCaption(CAPTION_ADICIONAR);
        confirmarButton = new PeSimpleButton(buttonAttrs);
        confirmarButton.addEventListener(PeSimpleButton.CLICK, new PeDelegate(this, "slotOnConfirmar"));
        confirmarButton.setVisible(!readOnly);
        add(confirmarButton, new PeVerticalData(PeHorizontalAlignment.LEFT, PeVerticalAlignment.MIDDLE));

        errorLabel = new PeLabel();
        errorLabel.setVisible(false);
        add(errorLabel, fill);

        flexList = new FlexListBaseRow<BaseRowAction, T>(getDefaultFlexListAttrs());
        flexList.setRowActionListener(new FlexListBaseRow.RowActionListener<BaseRowAction, T>() {
            @Override
            public Map<BaseRowAction, RowFunction> getRowActions(T entry) {
                return getDefaultActions(entry);
            }

            @Override
            public void onRowAction(BaseRowAction action, T entry) {
                if (action == BaseRowAction.EDITAR) {
                    onClickEditar(entry);
                } else if (action == BaseRowAction.EXCLUIR) {
                    deleteRow(entry);
                }
            }
        });
        add(flexList, fill);
        // Shows the items set before initialize, since refreshList skips the list until it exists.
        flexList.setFieldValue(entries);

        // setEnable before initialize reached only the panel; this applies the disabled state to
        // the children now that they exist.
        if (!isEnabled()) {
            setEnable(false);
        }
    }

    /**
     * The attributes of the list of the items, with the columns given in the attributes of this
     * one.
     */
    protected FlexListBaseRow.Attributes<BaseRowAction, T> getDefaultFlexListAttrs() {
        FlexListBaseRow.Attributes<BaseRowAction, T> flexListAttrs = new FlexListBaseRow.Attributes<BaseRowAction, T>();
        for (RowData<?> rowData : attrs.getRowDatas()) {
            flexListAttrs.addRowData(rowData);
        }
        return flexListAttrs;
    }

    /**
     * The actions of each row: edit and delete, when the list is editable and enabled.
     */
    protected Map<BaseRowAction, RowFunction> getDefaultActions(T entry) {
        // The LinkedHashMap keeps EDITAR before EXCLUIR. The map is empty when the list is
        // read-only or disabled.
        Map<BaseRowAction, RowFunction> actions = new LinkedHashMap<BaseRowAction, RowFunction>();
        if (!readOnly && isEnabled()) {
            actions.put(BaseRowAction.EDITAR, new BaseRowFunction(RowButtonStatus.ENABLED));
            actions.put(BaseRowAction.EXCLUIR, new BaseRowFunction(RowButtonStatus.ENABLED));
        }
        return actions;
    }

    /**
     * Puts the item in the component to be edited.
     */
    public void onClickEditar(T row) {
        // Creates the component and the button if this runs before initialize.
        initialize();
        editingEntry = row;
        component.setFieldValue(row);
        confirmarButton.setCaption(CAPTION_CONFIRMAR);
        clearComponentInvalid();
    }

    /**
     * Removes the item from the list.
     */
    public void deleteRow(T row) {
        // Matches by identity first (see indexOf). Unlike adding and editing, deleting fires no
        // VALUE_CHANGED.
        int index = indexOf(row);
        if (index >= 0) {
            entries.remove(index);
        }
        // Ends the edit of a deleted item. Otherwise a later confirm would look it up, get -1 and
        // fail in entries.set.
        if (editingEntry == row) {
            endEditing();
        }
        refreshList();
    }

    protected void beforeAddRow(T row) {
    }

    protected void afterAddRow(T row) {
    }

    protected void beforeEditRow(T row) {
    }

    protected void afterEditRow(T row) {
    }

    /**
     * Adds the item of the component, or confirms the edit, if it is valid.
     */
    protected void slotOnConfirmar() {
        T value = component.getFieldValue();
        // Taken before validate, because validate compares with editingEntry and endEditing later
        // clears it.
        boolean editing = editingEntry != null;
        if (!validate(value)) {
            return;
        }
        if (editing) {
            beforeEditRow(value);
            // The edited item keeps the position of the original in the list.
            entries.set(indexOf(editingEntry), value);
            afterEditRow(value);
        } else {
            beforeAddRow(value);
            entries.add(value);
            afterAddRow(value);
        }
        // Clears the component and puts the caption back to "Adicionar" for the next item.
        endEditing();
        refreshList();
        fireEvent(PeInput.VALUE_CHANGED);
    }

    private boolean validate(T value) {
        clearComponentInvalid();
        try {
            getValidator().validate(value);
            for (T entry : entries) {
                // The item being edited is not compared with its own earlier version. Comparison
                // stops at the first conflict thrown.
                if (entry != editingEntry) {
                    compareEntries(value, entry);
                }
            }
            return true;
        } catch (CoreValidationException e) {
            markComponentInvalid(e.getErrors());
            return false;
        } catch (T10SetException e) {
            markComponentInvalid(e.getErrors());
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private void markComponentInvalid(Map<String, Exception> errors) {
        // A composite field gets all the errors. A simple field gets only the message of the first
        // one, and nothing when the map is empty. Any other component shows no error.
        if (component instanceof CompositeFormField) {
            ((CompositeFormField<T>) component).markInvalid(errors);
        } else if (component instanceof SimpleFormField && !errors.isEmpty()) {
            ((SimpleFormField<T>) component).markInvalid(errors.values().iterator().next().getMessage());
        }
    }

    private void clearComponentInvalid() {
        if (component instanceof SimpleFormField) {
            ((SimpleFormField<?>) component).clearInvalid();
        }
    }

    private void endEditing() {
        editingEntry = null;
        component.clearFieldValue();
        confirmarButton.setCaption(CAPTION_ADICIONAR);
    }

    private int indexOf(T row) {
        for (int i = 0; i < entries.size(); i++) {
            // Identity comes first, so among equal items the exact instance is found. equals is
            // the fallback, for example when an equal copy is given; -1 if neither matches.
            if (entries.get(i) == row) {
                return i;
            }
        }
        return entries.indexOf(row);
    }

    private void refreshList() {
        // Null until initialize.
        if (flexList != null) {
            flexList.setFieldValue(entries);
        }
    }

    @Override
    public List<T> getFieldValue() {
        // A copy, so callers cannot change the items without going through this list.
        return new ArrayList<T>(entries);
    }

    @Override
    public void setFieldValue(List<T> value) {
        // endEditing uses the component, so it must exist. A null value empties the list, and no
        // VALUE_CHANGED is fired.
        initialize();
        entries.clear();
        if (value != null) {
            entries.addAll(value);
        }
        endEditing();
        refreshList();
    }

    @Override
    public void clearFieldValue() {
        setFieldValue(null);
    }

    @Override
    public void setEnable(boolean enabled) {
        super.setEnable(enabled);
        // Before initialize only the panel changes; initialize applies the state to the children
        // later.
        if (initialized) {
            component.setEnable(enabled);
            confirmarButton.setEnable(enabled);
            refreshList();
        }
    }

    /**
     * Shows the message of the error of the list below the component.
     */
    @Override
    public void markInvalid(String message) {
        initialize();
        errorLabel.setText(message);
        // A null message hides the label.
        errorLabel.setVisible(message != null);
    }

    @Override
    public void clearInvalid() {
        // Null before initialize, when there is nothing to clear.
        if (errorLabel != null) {
            errorLabel.setText(null);
            errorLabel.setVisible(false);
        }
    }
}
