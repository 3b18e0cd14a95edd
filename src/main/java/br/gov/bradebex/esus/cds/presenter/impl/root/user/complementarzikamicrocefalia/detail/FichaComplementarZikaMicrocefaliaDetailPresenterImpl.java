/*
 * Connects a detail screen to FichaComplementarZikaMicrocefaliaService through a form-specific
 * detail manager. checkParentPresenters runs during web-flow navigation and records the main
 * presenter it finds. createManager builds the detail manager with the logged-in user, the
 * health-unit service and an origin flag. getViewParameters uses the recorded presenter's
 * municipality id to build the form header, so the parent lookup must have run before view
 * parameters are requested.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.complementarzikamicrocefalia.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaComplementarZikaMicrocefaliaCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.fichacomplementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail.FichaComplementarZikaMicrocefaliaDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaComplementarZikaMicrocefaliaService;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import org.springframework.beans.factory.annotation.Autowired;

public class FichaComplementarZikaMicrocefaliaDetailPresenterImpl
        extends ErpBaseLongKeyDetailPresenterImpl<FichaComplementarZikaMicrocefaliaDetailView, FichaComplementarZikaMicrocefaliaDetailPath, FichaComplementarZikaMicrocefaliaForm, FichaComplementarZikaMicrocefaliaDetailViewParameters>
        implements FichaComplementarZikaMicrocefaliaDetailPresenter {

    /**
     * This service is handed to the detail manager's constructor as an ErpBaseCrudService through
     * a cast.
     */
    @Autowired
    private FichaComplementarZikaMicrocefaliaService service;

    @Autowired
    private UnidadeSaudeService unidadeService;

    /**
     * Main presenter recorded by checkParentPresenters. It is null until that call and is read by
     * getViewParameters for the municipality id.
     */
    private EsusMainPresenter presenter;

    public FichaComplementarZikaMicrocefaliaDetailPresenterImpl(final Application app,
            final FichaComplementarZikaMicrocefaliaDetailPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // Prefers the CDS main presenter and falls back to the generic EsusMainPresenter lookup
        // when that returns null. The field is set before the inherited check runs.
        presenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = app.getPresenter(EsusMainPresenter.class);
        }

        return super.checkParentPresenters(url);
    }

    @Override
    protected void createManager() throws T10Exception {
        // The base manager is created first. The form-specific manager assigned at the end then
        // becomes the value of manager, whatever the base call left there.
        super.createManager();
        final FichaComplementarZikaMicrocefaliaDetailManager detailManager =
                new FichaComplementarZikaMicrocefaliaDetailManager((ErpBaseCrudService) service);
        detailManager.setUserData((UserPrincipal) app.getSubject());
        detailManager.setUnidadeSaudeService(unidadeService);
        // The origin flag is 1 when the static CdsWebFlow.ROOT is an EsusCdsMainPath and 0
        // otherwise. It does not depend on which parent presenter was found above.
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
        manager = detailManager;
    }

    @Override
    protected FichaComplementarZikaMicrocefaliaDetailViewParameters getViewParameters() throws Exception {
        final FichaComplementarZikaMicrocefaliaDetailViewParameters fichaComplementarDetailViewParameters = super
                .getViewParameters();

        // The header presenter is built with all combos, restricted to the codes of the LATEST CBO
        // validation group and to the parent presenter's municipality. It therefore requires
        // presenter to be non-null here.
        fichaComplementarDetailViewParameters.setBaseHeaderFichaCdsPresenter(
                BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(presenter.getMunicipioId(),
                        FichaComplementarZikaMicrocefaliaCboValidationGroup.LATEST.getValues()));
        return fichaComplementarDetailViewParameters;
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaComplementarZikaMicrocefalia;
    }

}
