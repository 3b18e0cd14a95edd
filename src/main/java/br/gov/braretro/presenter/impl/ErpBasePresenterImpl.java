/*
 * Presenter base do produto. Criado pelo gerenciador do fluxo com (aplicação, caminho): recebe os
 * serviços injetados e, na primeira vez que o caminho é alcançado, cria a visão da interface dada
 * como VIEW, lê a URL, confere o acesso ao recurso, desenha a visão com getViewParameters() e a
 * atualiza. Quando a URL volta ao próprio caminho (ao voltar de um detalhe, por exemplo), atualiza
 * de novo se needRefresh(url) disser que é preciso. A visão de um caminho filho é repassada ao
 * presenter do caminho pai, de modo que a mais funda vira o conteúdo da moldura do usuário.
 */
package br.gov.braretro.presenter.impl;

import br.gov.braretro.business.api.injection.ServiceInjector;
import br.gov.braretro.common.enums.accesscontrol.Action;
import br.gov.braretro.presentation.api.ErpBaseView;
import br.gov.braretro.presentation.api.TypeArguments;
import br.gov.bradebex.accesscontrol.AccessControl;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.Presenter;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowPath;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.base.BasePresenter;

public abstract class ErpBasePresenterImpl<VIEW extends ErpBaseView<PARAMS>, PATH extends BasePath, PARAMS> extends BasePresenter<VIEW, PATH> {

    /**
     * Atributo da URL que pede ao presenter do caminho dela que recarregue (ver goBack).
     */
    public static final String RELOAD = ErpBasePresenterImpl.class.getName() + ".reload";

    protected final ErpApplication app;

    /**
     * Os parâmetros com que a visão foi desenhada.
     */
    protected PARAMS renderedParameters;

    protected ErpBasePresenterImpl(Application app, PATH path) {
        super(app, path);
        this.app = app instanceof ErpApplication ? (ErpApplication) app : new ErpApplication(app);
        ServiceInjector.getInstance().inject(this);
    }

    @Override
    public boolean applyParameters(WebFlowURL url, boolean initialization) throws Exception {
        if (initialization) {
            view = app.createView(getViewClass(), this);
            if (!checkParentPresenters(url) || !readUrl(url)) {
                return false;
            }
            checkAccess();
            renderedParameters = getViewParameters();
            view.render(renderedParameters);
            afterInitialize();
            refreshView();
        } else if (url.getPath() == path) {
            return reenter(url);
        }
        return true;
    }

    /**
     * A URL voltou ao caminho deste presenter, que já existia: atualiza quando preciso.
     */
    protected boolean reenter(WebFlowURL url) throws Exception {
        if (needRefresh(url)) {
            refreshView();
        }
        return true;
    }

    /**
     * A interface da visão, tirada do parâmetro VIEW da subclasse.
     */
    protected Class<VIEW> getViewClass() {
        return TypeArguments.resolve(getClass(), ErpBasePresenterImpl.class, 0);
    }

    /**
     * Confere que os presenters dos caminhos de cima existem; as subclasses guardam aqui os que
     * vão usar.
     */
    protected boolean checkParentPresenters(WebFlowURL url) {
        return getParentPresenter() != null || path.getParent() == null;
    }

    /**
     * Lê os parâmetros da URL; falso interrompe a navegação.
     */
    public boolean readUrl(WebFlowURL url) throws Exception {
        return true;
    }

    /**
     * O recurso que o usuário precisa poder acessar; nulo quando não há verificação.
     */
    protected SimpleResource getResource() throws Exception {
        return null;
    }

    private void checkAccess() throws Exception {
        SimpleResource resource = getResource();
        if (resource != null && !AccessControl.canAccess(app.getSubject(), resource, Action.ACCESS)) {
            throw new NotAuthorizedException("Usuário sem permissão para acessar " + path.getAbsolutePathString());
        }
    }

    /**
     * Os parâmetros da visão: uma instância nova da classe dada como PARAMS.
     */
    protected PARAMS getViewParameters() throws Exception {
        Class<PARAMS> type = TypeArguments.resolve(getClass(), ErpBasePresenterImpl.class, 2);
        return TypeArguments.newInstance(type);
    }

    /**
     * Roda depois que a visão foi desenhada, antes da primeira atualização.
     */
    protected void afterInitialize() throws Exception {
    }

    /**
     * Se a volta da URL ao caminho deste presenter pede atualização: por padrão, só quando quem
     * navegou pediu (goBack(true)).
     */
    protected boolean needRefresh(WebFlowURL url) {
        return Boolean.TRUE.equals(url.getAttribute(RELOAD));
    }

    /**
     * Roda antes de cada atualização; falso a cancela.
     */
    protected boolean beforeRefresh() throws T10Exception {
        return true;
    }

    /**
     * Põe na visão o estado atual do presenter; aqui não há estado a mostrar.
     */
    protected void refresh() {
    }

    protected void refreshView() throws T10Exception {
        if (beforeRefresh()) {
            refresh();
        }
    }

    protected Presenter getParentPresenter() {
        WebFlowPath parent = path.getParent();
        return parent == null ? null : app.getPresenter(parent.getPresenterClass());
    }

    /**
     * Repassa a visão do caminho filho ao presenter do caminho pai.
     */
    @Override
    public void bindChildView(View childView) {
        Presenter parent = getParentPresenter();
        if (parent != null) {
            parent.bindChildView(childView);
        }
    }

    /**
     * Vai à URL do caminho pai, com os parâmetros que os presenters publicam; com
     * forceParentReload, o presenter dela recarrega.
     */
    @Override
    public void goBack(boolean forceParentReload) {
        WebFlowURL url = getBackUrl();
        if (forceParentReload) {
            url.setAttribute(RELOAD, Boolean.TRUE);
        }
        try {
            app.go(url);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    protected WebFlowURL getBackUrl() {
        return path.getParent().newURL(app);
    }
}
