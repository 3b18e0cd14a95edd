/*
 * View of a detail: the subclass builds the fields in render(param) and binds them to the form
 * through the fieldBinder; this one shows and reads the form, marks the validation errors on the
 * fields by the alias of each and puts Cancelar and Salvar in the footer (or only Voltar, when it
 * is read-only).
 *
 * Parameters: PRESENTER the presenter, FORM the form, PARAMS the view parameters.
 */
package br.gov.braretro.view.impl.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.braretro.presentation.api.behavior.HasFooterWidget;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.braretro.view.impl.ErpBaseViewImpl;
import br.gov.braretro.view.impl.databinding.FieldBinder;
import br.gov.braretro.view.impl.enums.style.EsusButton;
import br.gov.braretro.view.impl.utils.notification.EsusMessages;
import br.gov.braretro.view.impl.widget.frame.BaseFooterWigdet;
import br.gov.braretro.view.impl.widget.frame.FooterButtonPanel;
import br.ufsc.bridge.metafy.MetaField;

import com.lantanor.core.PeDelegate;
import com.lantanor.core.PeEventObject;
import com.lantanor.faces.PeFacesApplication;
import com.lantanor.faces.core.api.FormField;
import com.lantanor.faces.core.api.WidgetFormField;
import com.lantanor.faces.structs.PeHorizontalAlignment;
import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.business.exceptions.T10SetException;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.LinkedList;
import java.util.List;

public class ErpBaseDetailViewImpl<PRESENTER extends ErpBaseDetailPresenter<FORM>, FORM, PARAMS extends ErpBaseDetailViewParameters> extends ErpBaseViewImpl<PRESENTER, PARAMS>
        implements ErpBaseDetailView<FORM, PARAMS>, HasFooterWidget {

    protected FieldBinder<FORM> fieldBinder;

    public ErpBaseDetailViewImpl(PeFacesApplication application, PRESENTER presenter) {
        super(application, presenter);
    }

    /**
     * Clears the screen and creates the binder of the form; the subclass then builds the fields.
     */
    @Override
    public void render(PARAMS param) throws T10Exception {
        super.render(param);
        // Must come after super.render. Every render builds a new binder, so earlier bindings are
        // dropped; subclasses bind their fields after calling super.render.
        fieldBinder = new FieldBinder<FORM>(getFormClass());
    }

    protected Class<FORM> getFormClass() {
        // Index 1 is FORM among this class's type arguments: PRESENTER 0, FORM 1, PARAMS 2.
        return TypeArguments.resolve(getClass(), ErpBaseDetailViewImpl.class, 1);
    }

    @Override
    public void fillIn(FORM form) throws T10Exception {
        // Needs render first; until then fieldBinder is null.
        fieldBinder.fillIn(form);
    }

    @Override
    public FORM fillOut() {
        return fieldBinder.fillOut();
    }

    /**
     * Enables or disables all the fields bound to the form.
     */
    @SuppressWarnings("rawtypes")
    public void setReadOnly(boolean readOnly) {
        // Only WidgetFormField fields are switched. Widgetless fields such as StashField keep
        // their value and state.
        for (MetaField key : fieldBinder.getProperties()) {
            FormField field = fieldBinder.get(key);
            if (field instanceof WidgetFormField) {
                ((WidgetFormField) field).setEnable(!readOnly);
            }
        }
    }

    @Override
    public void markInvalid(CoreValidationException error) {
        fieldBinder.markInvalid(error.getErrors());
        EsusMessages.showMessageNotify("Atenção", "Existem campos preenchidos de forma incorreta.");
    }

    @Override
    public void resolveException(Exception e) {
        // The branches are tested in order and the first matching type wins, so a narrower
        // exception type must come before a broader one.
        if (e instanceof CoreValidationException) {
            markInvalid((CoreValidationException) e);
        } else if (e instanceof T10SetException) {
            // Same marking as a validation error, but the notification shows the exception's own
            // message.
            fieldBinder.markInvalid(((T10SetException) e).getErrors());
            EsusMessages.showMessageNotify("Atenção", e.getMessage());
        } else if (e instanceof T10Exception) {
            EsusMessages.showDialogAtencao(e.getMessage());
        } else {
            notifyUnexpected(e);
        }
    }

    @Override
    public void askPerderInformacoesDigitadas(ModePath mode, YesNoAction action) {
        // APPEND means a new record; every other mode gets the message about lost changes.
        String message = mode == ModePath.APPEND ? "Deseja sair sem salvar o registro? As informações digitadas serão perdidas."
                : "Deseja sair sem salvar as alterações? As informações alteradas serão perdidas.";
        showConfirm(message, action);
    }

    /**
     * Voltar, when read-only; otherwise, Cancelar and Salvar.
     */
    @Override
    public View getFooterWidget() {
        List<FooterButtonPanel.Button> buttons = new LinkedList<FooterButtonPanel.Button>();
        // Reads the read-only flag of the parameters from the last render.
        if (param.isReadOnly()) {
            // Voltar and Cancelar run the same slot. The string must keep naming slotOnClickBack
            // if that method is renamed.
            buttons.add(new FooterButtonPanel.Button(EsusButton.VOLTAR, new PeDelegate(this, "slotOnClickBack")));
        } else {
            buttons.add(new FooterButtonPanel.Button(EsusButton.CANCELAR, new PeDelegate(this, "slotOnClickBack")));
            // Subclasses change only the look and text through getSaveButton; the click still goes
            // to slotOnClickSave.
            buttons.add(new FooterButtonPanel.Button(getSaveButton(), new PeDelegate(this, "slotOnClickSave")));
        }
        return new BaseFooterWigdet(FooterButtonPanel.createButtonPanel(getClass(), buttons, PeHorizontalAlignment.RIGHT));
    }

    /**
     * The button that saves the form.
     */
    protected EsusButton getSaveButton() {
        return EsusButton.SALVAR;
    }

    protected void slotOnClickBack(PeEventObject event) {
        presenter.onBackClicked();
    }

    protected void slotOnClickSave(PeEventObject event) {
        // The presenter gets what the bound fields hold at the moment of the click.
        presenter.onSaveClicked(fillOut());
    }
}
