/*
 * Root presenter of the web flow. On initialization it creates the root view and sets it as the
 * browser content, and a URL naming exactly the root path is redirected to the configured
 * application root. Each child view it is given becomes the root view's content, but only when it
 * differs from the view already shown.
 */
package br.gov.bradebex.esus;

import br.gov.braretro.presentation.api.behavior.annotation.Implements;
import br.gov.bradebex.esus.webflow.EsusWebFlow;

import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.HasApplyParameters;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.base.BasePresenter;

@Implements(EsusRootPresenter.class)
public class EsusRootPresenterImpl extends BasePresenter<EsusRootView, EsusRootPathImpl>
        implements EsusRootPresenter, HasApplyParameters {

    private View contentView;

    public EsusRootPresenterImpl() {
        this(EsusApplication.getInstance(), EsusWebFlow.ROOT);
    }

    public EsusRootPresenterImpl(Application app, EsusRootPathImpl path) {
        super(app, path);
    }

    public boolean applyParameters(WebFlowURL uri, boolean initialization) throws Exception {

        if (initialization) {
            view = app.createView(EsusRootView.class, this);
            app.getBrowser().setContent(view);
        }

        // na raiz da aplicacao, redireciona para o caminho raiz configurado
        if (uri.getPath() == path) {
            app.go(path.getAppRoot().newURL(app));
        }
        return true;
    }

    public void publishParameters(WebFlowURL url) {
    }

    public void goBack(boolean forceParentReload) {
        // ignore
    }

    @Override
    public void bindChildView(View view) {
        if (view == null) {
            return;
        }
        // A null view is ignored, and the same view is not set twice.
        if (contentView != view) {
            this.view.setContent(view);
            contentView = view;
        }
    }
}
