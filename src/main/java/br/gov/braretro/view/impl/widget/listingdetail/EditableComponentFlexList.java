/*
 * Lista editável de itens de um formulário: um componente de edição (createComponent) com o botão
 * que inclui o item digitado na lista, ou confirma a edição do item escolhido, e a lista dos itens
 * com os botões de editar e excluir. O item é validado (getValidator) e comparado com os demais
 * (compareEntries) antes de entrar na lista; incluir e editar disparam VALUE_CHANGED.
 * O componente é criado em initialize(), depois que a subclasse tem o que ele usa.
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

        private final List<RowData<?>> rowDatas = new ArrayList<RowData<?>>();

        public void addRowData(RowData<?> rowData) {
            rowDatas.add(rowData);
        }

        public List<RowData<?>> getRowDatas() {
            return rowDatas;
        }
    }

    /**
     * Lista só para leitura: sem componente de edição nem ações nas linhas.
     */
    protected boolean readOnly;

    /**
     * O componente de edição de um item.
     */
    protected WidgetFormField<T> component;

    protected PeSimpleButton confirmarButton;

    /**
     * O item em edição, como estava antes dela; nulo ao incluir.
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
        this.readOnly = !attrs.isEnabled();
    }

    protected abstract WidgetFormField<T> createComponent();

    protected abstract FormValidator<T> getValidator();

    /**
     * Compara o item a incluir (ou editado) com um item da lista; lança T10SetException, com os
     * erros por campo, quando os dois não podem ficar juntos na lista. O retorno não impede a
     * inclusão.
     */
    protected boolean compareEntries(T value, T entry) throws T10SetException {
        return false;
    }

    /**
     * Cria o componente, o botão e a lista; as chamadas seguintes não fazem nada.
     */
    public void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        PeVerticalData fill = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);

        component = createComponent();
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
        flexList.setFieldValue(entries);

        if (!isEnabled()) {
            setEnable(false);
        }
    }

    /**
     * Os atributos da lista dos itens, com as colunas dadas nos atributos desta.
     */
    protected FlexListBaseRow.Attributes<BaseRowAction, T> getDefaultFlexListAttrs() {
        FlexListBaseRow.Attributes<BaseRowAction, T> flexListAttrs = new FlexListBaseRow.Attributes<BaseRowAction, T>();
        for (RowData<?> rowData : attrs.getRowDatas()) {
            flexListAttrs.addRowData(rowData);
        }
        return flexListAttrs;
    }

    /**
     * As ações de cada linha: editar e excluir, quando a lista é editável e está habilitada.
     */
    protected Map<BaseRowAction, RowFunction> getDefaultActions(T entry) {
        Map<BaseRowAction, RowFunction> actions = new LinkedHashMap<BaseRowAction, RowFunction>();
        if (!readOnly && isEnabled()) {
            actions.put(BaseRowAction.EDITAR, new BaseRowFunction(RowButtonStatus.ENABLED));
            actions.put(BaseRowAction.EXCLUIR, new BaseRowFunction(RowButtonStatus.ENABLED));
        }
        return actions;
    }

    /**
     * Põe o item no componente para ser editado.
     */
    public void onClickEditar(T row) {
        initialize();
        editingEntry = row;
        component.setFieldValue(row);
        confirmarButton.setCaption(CAPTION_CONFIRMAR);
        clearComponentInvalid();
    }

    /**
     * Tira o item da lista.
     */
    public void deleteRow(T row) {
        int index = indexOf(row);
        if (index >= 0) {
            entries.remove(index);
        }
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
     * Inclui o item do componente, ou confirma a edição, se ele é válido.
     */
    protected void slotOnConfirmar() {
        T value = component.getFieldValue();
        boolean editing = editingEntry != null;
        if (!validate(value)) {
            return;
        }
        if (editing) {
            beforeEditRow(value);
            entries.set(indexOf(editingEntry), value);
            afterEditRow(value);
        } else {
            beforeAddRow(value);
            entries.add(value);
            afterAddRow(value);
        }
        endEditing();
        refreshList();
        fireEvent(PeInput.VALUE_CHANGED);
    }

    private boolean validate(T value) {
        clearComponentInvalid();
        try {
            getValidator().validate(value);
            for (T entry : entries) {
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
            if (entries.get(i) == row) {
                return i;
            }
        }
        return entries.indexOf(row);
    }

    private void refreshList() {
        if (flexList != null) {
            flexList.setFieldValue(entries);
        }
    }

    @Override
    public List<T> getFieldValue() {
        return new ArrayList<T>(entries);
    }

    @Override
    public void setFieldValue(List<T> value) {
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
        if (initialized) {
            component.setEnable(enabled);
            confirmarButton.setEnable(enabled);
            refreshList();
        }
    }

    /**
     * Mostra a mensagem do erro da lista abaixo do componente.
     */
    @Override
    public void markInvalid(String message) {
        initialize();
        errorLabel.setText(message);
        errorLabel.setVisible(message != null);
    }

    @Override
    public void clearInvalid() {
        if (errorLabel != null) {
            errorLabel.setText(null);
            errorLabel.setVisible(false);
        }
    }
}
