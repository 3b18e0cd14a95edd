/*
 * Presenter de uma ficha mestre-detalhe: o formulário mestre (cabeçalho e dados gerais) e a lista
 * das linhas filhas, guardada na propriedade childList dele. Cada linha filha é aberta no caminho
 * de detalhe do caminho desta ficha (PATH.getDetailPath()), cuja visão aparece dentro desta; o
 * presenter da linha devolve o formulário dela por saveChild. Gravar grava a ficha inteira.
 *
 * Parâmetros: VIEW a visão, PATH o caminho, FORM o formulário mestre, CHILD o formulário da linha
 * filha, PARAMS os parâmetros da visão, HANDLER o handler das ações das linhas filhas.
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

    private static final MetaField<List<Object>> CHILD_LIST = new MetaField<List<Object>>(null, "childList", List.class);

    /**
     * As linhas filhas como estão na tela.
     */
    protected List<CHILD> childList = new ArrayList<CHILD>();

    /**
     * O status (statusFicha) do formulário quando foi carregado.
     */
    protected Object initialStatus;

    private boolean childOpen;

    protected ErpBaseDetailMasterPresenterImpl(Application app, PATH path) {
        super(app, path);
    }

    /**
     * Desenha na moldura do usuário o rodapé da visão dada (o da linha filha, ou o desta ficha).
     */
    protected abstract void drawFooterWidget(View footerWidget);

    /**
     * Valida o cabeçalho antes de abrir uma linha filha.
     */
    @SuppressWarnings("rawtypes")
    protected abstract BaseValidator getHeaderFormValidator();

    /**
     * As ações que o usuário pode fazer nas linhas filhas; por padrão, todas as do handler.
     */
    protected List<? extends RowAction> getPermissions(HANDLER handler) {
        return handler.getActions();
    }

    @Override
    protected PARAMS getViewParameters() throws Exception {
        PARAMS params = super.getViewParameters();
        HANDLER handler = TypeArguments.newInstance(TypeArguments.<HANDLER>resolve(getClass(), ErpBaseDetailMasterPresenterImpl.class, 5));
        List<RowAction> actions = new ArrayList<RowAction>();
        for (RowAction action : getPermissions(handler)) {
            BaseRowAction base = BaseRowAction.of(action);
            if (base == BaseRowAction.VISUALIZAR || (base != null && !readOnly)) {
                actions.add(action);
            }
        }
        params.setChildActions(actions);
        return params;
    }

    /**
     * Mostra o formulário mestre e as linhas filhas dele.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected void fillInView(FORM form) throws T10Exception {
        super.fillInView(form);
        List<Object> children = CHILD_LIST.get(form);
        childList = new ArrayList<CHILD>();
        if (children != null) {
            for (Object child : children) {
                childList.add((CHILD) child);
            }
        }
        view.fillInChildList(childList);
        initialStatus = readStatus(form);
    }

    private static Object readStatus(Object form) {
        try {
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
     * A visão da linha filha aberta aparece dentro desta, com o rodapé dela.
     */
    @Override
    public void bindChildView(View childView) {
        view.bindChildView(childView);
        drawFooterWidget(childView);
        childOpen = childView != null;
    }

    /**
     * De volta da linha filha, a lista e o rodapé desta ficha voltam.
     */
    @Override
    protected boolean reenter(WebFlowURL url) throws Exception {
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
     * A linha filha de índice dado.
     */
    public CHILD getChild(int index) {
        return childList.get(index);
    }

    /**
     * Recebe a linha filha gravada no detalhe dela: nova (índice nulo) ou no lugar da de índice
     * dado.
     */
    public void saveChild(Integer index, CHILD child) {
        if (index == null) {
            childList.add(child);
        } else {
            childList.set(index, child);
        }
        view.fillInChildList(childList);
    }

    private int indexOf(CHILD child) {
        for (int i = 0; i < childList.size(); i++) {
            if (childList.get(i) == child) {
                return i;
            }
        }
        return childList.indexOf(child);
    }

    /**
     * Valida o cabeçalho da tela; inválido, marca os erros nele.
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
            url.setParameter(detailPath.ID, index);
            setDetailParameters(childReadOnly, childMode, url);
            app.go(url);
        } catch (Exception e) {
            logger.error(e.getMessage(), e);
            view.notifyUnexpected(e);
        }
    }

    /**
     * Põe na URL da linha filha o modo dela; as subclasses acrescentam os parâmetros próprios.
     */
    protected void setDetailParameters(boolean readOnly, ModePath modePath, WebFlowURL url) {
        ErpBaseDetailPath detailPath = (ErpBaseDetailPath) url.getPath();
        url.setParameter(detailPath.READ_ONLY, readOnly);
        url.setParameter(detailPath.MODE_PATH, modePath.ordinal());
    }

    /**
     * Grava a ficha com as linhas filhas da tela.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean onSaveClicked(FORM form) {
        CHILD_LIST.set(form, (List<Object>) new ArrayList<CHILD>(childList));
        return super.onSaveClicked(form);
    }
}
