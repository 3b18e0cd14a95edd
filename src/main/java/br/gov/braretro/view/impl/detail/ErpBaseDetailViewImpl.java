/*
 * Visão de um detalhe: a subclasse monta os campos em render(param) e os liga ao formulário pelo
 * fieldBinder; esta mostra e lê o formulário, marca os erros de validação nos campos pelo alias de
 * cada um e põe no rodapé Cancelar e Salvar (ou só Voltar, quando é só para leitura).
 *
 * Parâmetros: PRESENTER o presenter, FORM o formulário, PARAMS os parâmetros da visão.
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
     * Limpa a tela e cria o binder do formulário; a subclasse monta os campos em seguida.
     */
    @Override
    public void render(PARAMS param) throws T10Exception {
        super.render(param);
        fieldBinder = new FieldBinder<FORM>(getFormClass());
    }

    protected Class<FORM> getFormClass() {
        return TypeArguments.resolve(getClass(), ErpBaseDetailViewImpl.class, 1);
    }

    @Override
    public void fillIn(FORM form) throws T10Exception {
        fieldBinder.fillIn(form);
    }

    @Override
    public FORM fillOut() {
        return fieldBinder.fillOut();
    }

    /**
     * Habilita ou desabilita todos os campos ligados ao formulário.
     */
    @SuppressWarnings("rawtypes")
    public void setReadOnly(boolean readOnly) {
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
        if (e instanceof CoreValidationException) {
            markInvalid((CoreValidationException) e);
        } else if (e instanceof T10SetException) {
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
        String message = mode == ModePath.APPEND ? "Deseja sair sem salvar o registro? As informações digitadas serão perdidas."
                : "Deseja sair sem salvar as alterações? As informações alteradas serão perdidas.";
        showConfirm(message, action);
    }

    /**
     * Voltar, quando é só para leitura; senão, Cancelar e Salvar.
     */
    @Override
    public View getFooterWidget() {
        List<FooterButtonPanel.Button> buttons = new LinkedList<FooterButtonPanel.Button>();
        if (param.isReadOnly()) {
            buttons.add(new FooterButtonPanel.Button(EsusButton.VOLTAR, new PeDelegate(this, "slotOnClickBack")));
        } else {
            buttons.add(new FooterButtonPanel.Button(EsusButton.CANCELAR, new PeDelegate(this, "slotOnClickBack")));
            buttons.add(new FooterButtonPanel.Button(getSaveButton(), new PeDelegate(this, "slotOnClickSave")));
        }
        return new BaseFooterWigdet(FooterButtonPanel.createButtonPanel(getClass(), buttons, PeHorizontalAlignment.RIGHT));
    }

    /**
     * O botão que grava o formulário.
     */
    protected EsusButton getSaveButton() {
        return EsusButton.SALVAR;
    }

    protected void slotOnClickBack(PeEventObject event) {
        presenter.onBackClicked();
    }

    protected void slotOnClickSave(PeEventObject event) {
        presenter.onSaveClicked(fillOut());
    }
}
