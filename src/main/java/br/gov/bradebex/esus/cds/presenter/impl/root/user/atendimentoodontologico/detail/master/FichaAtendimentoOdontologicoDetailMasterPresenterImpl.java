/*
 * Drives the master screen for FichaAtendimentoOdontologico records, following the same flow as
 * the individual-attendance presenter but without any visualize-mode URL flags.
 * checkParentPresenters resolves the main presenter into a field, and getViewParameters uses it to
 * build two linked header presenters for the municipality. createManager builds a
 * FichaAtendimentoOdontologicoMasterDetailManager with the service, the current user and the
 * UnidadeSaudeService. Deletion, permissions, footer and header validation are delegated to the
 * service and to shared helpers.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoodontologico.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.presenter.impl.ManagerGroupPresenterImpl;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoOdontologicoCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.atendimentoodontologico.master.FichaAtendimentoOdontologicoMasterDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.detail.master.FichaAtendimentoOdontologicoDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoOdontologicoRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoOdontologicoService;
import br.gov.bradebex.esus.user.EsusUserPresenter;
import br.gov.bradebex.row.action.PermissionsRowActionHelper;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.NotAuthorizedException;
import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;

public class FichaAtendimentoOdontologicoDetailMasterPresenterImpl
        extends
        ErpBaseDetailMasterPresenterImpl<FichaAtendimentoOdontologicoDetailMasterView, FichaAtendimentoOdontologicoDetailMasterPath, FichaAtendimentoOdontologicoMasterForm, FichaAtendimentoOdontologicoChildForm, FichaAtendimentoOdontologicoDetailMasterViewParameters, FichaAtendimentoOdontologicoRowActionHandler>
        implements FichaAtendimentoOdontologicoDetailMasterPresenter {

    @Autowired
    private FichaAtendimentoOdontologicoService service;

    @Autowired
    private UnidadeSaudeService unidadeService;

    /**
     * Set in checkParentPresenters and dereferenced in getViewParameters, so the parent check must
     * resolve a presenter before view parameters are built.
     */
    private EsusMainPresenter presenter;

    public FichaAtendimentoOdontologicoDetailMasterPresenterImpl(Application app,
            FichaAtendimentoOdontologicoDetailMasterPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {

        // The CDS main presenter takes priority, and EsusMainPresenter is looked up only if it is
        // missing; if both are missing the field stays null.
        presenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = app.getPresenter(EsusMainPresenter.class);
        }

        return super.checkParentPresenters(url);
    }

    @Override
    protected void createManager() throws T10Exception {
        // After the base setup, the manager field is replaced by the detail manager built below.
        super.createManager();

        FichaAtendimentoOdontologicoMasterDetailManager detailManager = new FichaAtendimentoOdontologicoMasterDetailManager(
                service);
        detailManager.setUserData((UserPrincipal) app.getSubject());
        // 1 when the application runs under the CDS root flow, 0 otherwise
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
        // Here the health-unit service goes through setUnidadeSaude rather than the
        // setUnidadeSaudeService used by the individual-attendance manager.
        detailManager.setUnidadeSaude(unidadeService);
        manager = detailManager;
    }

    protected void delete(Long id) throws NotAuthorizedException, T10Exception {
        // Removes the record by id through the service, and any exception reaches the caller.
        service.delete(id);
    }

    @Override
    protected FichaAtendimentoOdontologicoDetailMasterViewParameters getViewParameters() throws Exception {
        FichaAtendimentoOdontologicoDetailMasterViewParameters param = super.getViewParameters();

        // The first header receives the LATEST values of the odontologico CBO validation group,
        // while the second gets only the municipality id.
        BaseHeaderFichaCdsPresenterImpl headerPresenter1 = BaseHeaderFichaCdsPresenterImpl
                .newInstanceAllCombos(presenter.getMunicipioId(), FichaAtendimentoOdontologicoCboValidationGroup.LATEST
                        .getValues());
        BaseHeaderFichaCdsPresenterImpl headerPresenter2 = BaseHeaderFichaCdsPresenterImpl
                .newInstanceAllCombos(presenter.getMunicipioId());

        // Each header is added to the group and also holds a reference back to it, linking the two
        // headers through one shared group.
        ManagerGroupPresenterImpl<String> managerPresenter = new ManagerGroupPresenterImpl<>();
        managerPresenter.addPresenter(headerPresenter1);
        managerPresenter.addPresenter(headerPresenter2);
        headerPresenter1.addManagerPresenter(managerPresenter);
        headerPresenter2.addManagerPresenter(managerPresenter);

        param.setBaseHeaderPresenter1(headerPresenter1);
        param.setBaseHeaderPresenter2(headerPresenter2);

        return param;
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        // Names this screen's resource as fichaAtendimentoOdontologico.
        return Resources.cds.fichaAtendimentoOdontologico;
    }

    protected void drawFooterWidget(View footerWidget) {
        // The footer comes from EsusUserPresenter.
        app.getPresenter(EsusUserPresenter.class).drawFootWidget(footerWidget);
    }

    @Override
    protected List<FichaAtendimentoOdontologicoRowActionHandler.FichaAtendimentoOdontologicoRowAction> getPermissions(
            FichaAtendimentoOdontologicoRowActionHandler handler) {
        // Allowed row actions depend on the handler and on the UserPrincipal cast from the
        // application subject.
        return PermissionsRowActionHelper.getPermissions(handler, (UserPrincipal) app.getSubject());
    }

    protected BaseValidator getHeaderFormValidator() {
        // Uses the same VariasLotacoesHeaderFormValidator as the individual-attendance screen and
        // creates it fresh on each call.
        return VariasLotacoesHeaderFormValidator.newInstance();
    }

}
