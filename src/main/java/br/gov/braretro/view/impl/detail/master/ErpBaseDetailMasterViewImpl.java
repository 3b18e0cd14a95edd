/*
 * View of a master-detail ficha: the version of the ficha, the header panel (getHeaderPanel, bound
 * to the getFormFieldConstantHeaderPanel field of the form) and the frame of the child rows
 * (getChildPanelTitle), with the columns of attachColumns, the buttons of the allowed actions and
 * the add button, enabled only with the required fields of the header filled in. The view of the
 * open child row appears in place of the frame.
 *
 * Parameters: PRESENTER the presenter, FORM the master form, CHILD that of the child row, PARAMS
 * the view parameters.
 */
package br.gov.braretro.view.impl.detail.master;

import br.gov.braretro.common.databinding.FieldConverter;
import br.gov.braretro.common.row.action.BaseRowAction;
import br.gov.braretro.common.row.action.BaseRowFunction;
import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowButtonStatus;
import br.gov.braretro.common.row.action.RowFunction;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterPresenter;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterView;
import br.gov.braretro.presentation.api.detail.master.ErpBaseDetailMasterViewParameters;
import br.gov.braretro.presentation.api.detail.master.HeaderDetailMaster;
import br.gov.braretro.view.impl.detail.ErpBaseDetailViewImpl;
import br.gov.braretro.view.impl.enums.style.EsusFonte;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.braretro.view.impl.widget.flexlist.FlexListBaseRow;
import br.gov.braretro.view.impl.widget.flexlist.RowData;
import br.gov.braretro.view.impl.widget.frame.FieldSetPanel;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.IPeEventListener;
import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.PeLabel;
import com.lantanor.faces.PeWidget;
import com.lantanor.faces.core.api.CompositeFormField;
import com.lantanor.faces.layouts.PeVerticalData;
import com.lantanor.faces.layouts.PeVerticalLayout;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.lantanor.faces.structs.PeVerticalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter drives this view through the ErpBaseDetailMasterView methods, and the view sends
 * row clicks and the add button back to the presenter. render must run before the other methods:
 * it creates headerPanel and flexList, and those methods use them with no null check.
 */
public abstract class ErpBaseDetailMasterViewImpl<PRESENTER extends ErpBaseDetailMasterPresenter<FORM, CHILD>, FORM, CHILD, PARAMS extends ErpBaseDetailMasterViewParameters>
        extends ErpBaseDetailViewImpl<PRESENTER, FORM, PARAMS> implements ErpBaseDetailMasterView<FORM, CHILD, PARAMS> {

    protected PeVerticalLayout layout;
    protected PeLabel versionLabel;

    /**
     * This field is raw because only the subclass fixes the type of the header's value. render
     * casts it to PeWidget, so getHeaderPanel must return a widget.
     */
    @SuppressWarnings("rawtypes")
    protected HeaderDetailMaster headerPanel;

    protected FieldSetPanel childFieldSetPanel;
    protected FlexListBaseRow<RowAction, CHILD> flexList;

    /**
     * This holds the view of the open child row, so bindChildView can remove it before putting in
     * the next one. It is null while the frame of the rows is shown.
     */
    private PeWidget<?> childView;

    public ErpBaseDetailMasterViewImpl(PeFacesApplication application, PRESENTER presenter) {
        super(application, presenter);
    }

    /**
     * The header panel, already with the read-only state.
     */
    @SuppressWarnings("rawtypes")
    protected abstract HeaderDetailMaster getHeaderPanel();

    /**
     * The field of the master form bound to the header.
     */
    @SuppressWarnings("rawtypes")
    protected abstract MetaField getFormFieldConstantHeaderPanel();

    /**
     * This is the title of the FieldSetPanel that frames the list of child rows.
     */
    protected abstract String getChildPanelTitle();

    /**
     * Declares the columns of the child rows, with attachRowData.
     */
    protected abstract void attachColumns();

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void render(PARAMS param) throws T10Exception {
        super.render(param);
        // The version label and then the header go into this layout, in that order, and the frame
        // of the rows goes in last.
        layout = new PeVerticalLayout(this);

        PeVerticalData labelData = new PeVerticalData(PeHorizontalAlignment.RIGHT, PeVerticalAlignment.TOP);
        labelData.marginRight = 10;
        labelData.marginTop = 10;
        versionLabel = new PeLabel(new PeLabel.Attributes());
        versionLabel.setFont(EsusFonte.LATO_11_666666);
        layout.add(versionLabel, labelData);

        PeVerticalData data = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);
        data.marginLeft = 10;
        data.marginRight = 10;
        data.marginTop = 10;

        // The header is fetched once per render and kept in headerPanel. The required-fields
        // checks and fillOutHeader read this same instance later.
        headerPanel = getHeaderPanel();
        layout.add((PeWidget<?>) headerPanel, data);
        // The listener runs checkRequiredFields each time the header reports that its required
        // fields changed. The delegate names the slot by a string, so that string must stay in
        // step with the name of slotOnRequiredFieldsChanged.
        fieldBinder.bind(getFormFieldConstantHeaderPanel(), headerPanel);
        ((PeWidget<?>) headerPanel).addEventListener(HeaderDetailMaster.REQUIRED_FIELDS_CHANGED, new PeDelegate(this, "slotOnRequiredFieldsChanged"));

        FlexListBaseRow.Attributes<RowAction, CHILD> listAttrs = new FlexListBaseRow.Attributes<RowAction, CHILD>();
        // In read-only mode the add button is not shown. checkRequiredFields also keeps it
        // disabled, so the two settings agree.
        listAttrs.setShowAddButton(!param.isReadOnly());
        flexList = new FlexListBaseRow<RowAction, CHILD>(listAttrs);
        // attachColumns must come after flexList is created, because attachRowData adds its
        // columns to flexList.
        attachColumns();
        flexList.setRowActionListener(new FlexListBaseRow.RowActionListener<RowAction, CHILD>() {
            @Override
            public Map<RowAction, RowFunction> getRowActions(CHILD entry) {
                Map<RowAction, RowFunction> actions = new LinkedHashMap<RowAction, RowFunction>();
                // The actions come from the view parameters, not from the row, so every child row
                // gets the same buttons. The LinkedHashMap keeps the parameters' order, and every
                // button starts ENABLED.
                for (RowAction action : ErpBaseDetailMasterViewImpl.this.param.getChildActions()) {
                    actions.put(action, new BaseRowFunction(RowButtonStatus.ENABLED));
                }
                return actions;
            }

            @Override
            public void onRowAction(RowAction action, CHILD entry) {
                // BaseRowAction.of maps the action to its base kind. Any action that is not view,
                // edit or delete does nothing here.
                BaseRowAction base = BaseRowAction.of(action);
                if (base == BaseRowAction.VISUALIZAR) {
                    presenter.visualizeChild(entry);
                } else if (base == BaseRowAction.EDITAR) {
                    presenter.editChild(entry);
                } else if (base == BaseRowAction.EXCLUIR) {
                    presenter.deleteChild(entry);
                }
            }
        });
        flexList.setAddListener(new IPeEventListener() {
            @Override
            public void handleEvent(PeEventObject event) {
                presenter.addChild();
            }
        });
        // The list starts with no value until fillInChildList hands over the rows.
        flexList.setFieldValue(null);

        childFieldSetPanel = new FieldSetPanel(getChildPanelTitle());
        childFieldSetPanel.setContent(flexList);
        layout.add(childFieldSetPanel, data);

        // This sets the first state of the add button from the header as it was just built, before
        // any form is filled in.
        checkRequiredFields();
    }

    /**
     * This is the column form with no converter, so the field's value is shown as it comes.
     */
    protected void attachRowData(String caption, MetaField<?> key, int width) {
        attachRowData(caption, key, width, null);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    protected void attachRowData(String caption, MetaField<?> key, int width, FieldConverter<?, String> converter) {
        flexList.addColumn(new RowData(caption, key, width, converter));
    }

    protected void slotOnRequiredFieldsChanged(PeEventObject event) {
        checkRequiredFields();
    }

    /**
     * Enables adding child rows only with the required fields of the header filled in; returns
     * whether they are.
     */
    protected boolean checkRequiredFields() {
        // The button and the return value can differ. For example, with the header complete and
        // param read-only, the button stays disabled while the method still returns true. Callers
        // therefore see the state of the header apart from the mode.
        boolean filledIn = isAllRequiredFieldsFilledIn();
        flexList.setEnableAddButton(filledIn && !param.isReadOnly());
        return filledIn;
    }

    @Override
    public boolean isAllRequiredFieldsFilledIn() {
        // The answer comes from the header widget alone. The child rows play no part in it.
        return headerPanel.isAllRequiredFieldsFilledIn();
    }

    @Override
    public Object fillOutHeader() {
        return headerPanel.getFieldValue();
    }

    @Override
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public void markHeaderInvalid(CoreValidationException error) {
        // Only a header that is a CompositeFormField can mark the errors on its fields. The notice
        // below is shown in every case.
        if (headerPanel instanceof CompositeFormField) {
            ((CompositeFormField) headerPanel).markInvalid(error.getErrors());
        }
        EsusMessages.showMessageNotify("Atenção", "Preencha corretamente o cabeçalho antes de incluir os registros.");
    }

    @Override
    public void fillIn(FORM form) throws T10Exception {
        // The add button is checked again once the form has been shown, so it matches the header
        // values the form brought.
        super.fillIn(form);
        checkRequiredFields();
    }

    @Override
    public void fillInChildList(List<CHILD> childList) {
        // The whole list is replaced with the given rows each time.
        flexList.setFieldValue(childList);
    }

    /**
     * The view of the child row takes the place of the frame of the rows; when null, the frame
     * comes back.
     */
    @Override
    public void bindChildView(View view) {
        // Removing the previous view first keeps at most one child view on screen. Passing the
        // same view again removes it and inserts it again.
        if (childView != null) {
            childView.removeFromParent();
        }
        childView = (PeWidget<?>) view;
        if (childView != null) {
            PeVerticalData data = new PeVerticalData(PeHorizontalAlignment.FILL, PeVerticalAlignment.TOP);
            // The child view goes right after the frame, and the frame is then hidden, so the
            // child view takes the frame's place on screen.
            insert(indexOf(childFieldSetPanel) + 1, childView, data);
        }
        childFieldSetPanel.setVisible(childView == null);
    }

    @Override
    public void askWannaDelete(YesNoAction action) {
        // This calls the inherited overload with the question text of this screen. The YesNoAction
        // receives the user's answer.
        askWannaDelete("Confirma a exclusão do registro?", action);
    }
}
