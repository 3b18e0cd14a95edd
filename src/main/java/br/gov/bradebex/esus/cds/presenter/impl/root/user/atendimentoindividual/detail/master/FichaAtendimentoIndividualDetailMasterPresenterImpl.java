/*
 * Drives the master screen for FichaAtendimentoIndividual records: it resolves the main presenter,
 * builds the detail manager, and prepares the two header presenters the view shows.
 * checkParentPresenters stores the main presenter in a field. getViewParameters later reads the
 * municipality id from that field, so it depends on the parent check having resolved a presenter
 * first. createManager wires the service, the current user and the UnidadeSaudeService into a
 * FichaAtendimentoIndividualMasterDetailManager. In VISUALIZE mode, setDetailParameters loads the
 * form and passes flags taken from its transport data to the child detail path as URL parameters.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.presenter.impl.ManagerGroupPresenterImpl;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAtendimentoIndividualCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.atendimentoindividual.master.FichaAtendimentoIndividualMasterDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.variaslotacoesheaderform.VariasLotacoesHeaderFormValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.master.FichaAtendimentoIndividualDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.util.PresenterUtils;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaAtendimentoIndividualRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class FichaAtendimentoIndividualDetailMasterPresenterImpl
        extends
        ErpBaseDetailMasterPresenterImpl<FichaAtendimentoIndividualDetailMasterView, FichaAtendimentoIndividualDetailMasterPath, FichaAtendimentoIndividualMasterForm, FichaAtendimentoIndividualChildForm, FichaAtendimentoIndividualDetailMasterViewParameters, FichaAtendimentoIndividualRowActionHandler>
        implements FichaAtendimentoIndividualDetailMasterPresenter {

    /**
     * Used only to trace a failed form load in setDetailParameters.
     */
    private final static Logger log = LoggerFactory.getLogger(FichaAtendimentoIndividualDetailMasterPresenterImpl.class);

    @Autowired
    private FichaAtendimentoIndividualService service;

    @Autowired
    private UnidadeSaudeService unidadeService;

    /**
     * Null until checkParentPresenters runs, and it can stay null if neither lookup finds a
     * presenter; getViewParameters dereferences it without a check.
     */
    private EsusMainPresenter presenter;

    public FichaAtendimentoIndividualDetailMasterPresenterImpl(Application app,
            FichaAtendimentoIndividualDetailMasterPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {

        // Prefers the CDS-specific main presenter and falls back to the generic EsusMainPresenter
        // only when the CDS one is not available.
        presenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = app.getPresenter(EsusMainPresenter.class);
        }

        // The presenter lookup above never affects the result, which comes entirely from the base
        // check.
        return super.checkParentPresenters(url);
    }

    @Override
    protected void createManager() throws T10Exception {
        // The base manager setup runs first; the manager field is then overwritten below, so the
        // presenter works through this detail manager afterwards.
        super.createManager();

        FichaAtendimentoIndividualMasterDetailManager detailManager = new FichaAtendimentoIndividualMasterDetailManager(
                service);
        // The application subject is cast to UserPrincipal, so any other subject type fails here
        // with a ClassCastException.
        detailManager.setUserData((UserPrincipal) app.getSubject());
        detailManager.setUnidadeSaudeService(unidadeService);
        // 1 when the application runs under the CDS root flow, 0 otherwise
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
        manager = detailManager;
    }

    @Override
    protected FichaAtendimentoIndividualDetailMasterViewParameters getViewParameters() throws Exception {
        FichaAtendimentoIndividualDetailMasterViewParameters param = super.getViewParameters();

        // Both headers use the same municipality; only the first also receives the LATEST values
        // of the CBO validation group.
        BaseHeaderFichaCdsPresenterImpl headerPresenter1 = BaseHeaderFichaCdsPresenterImpl
                .newInstanceAllCombos(presenter.getMunicipioId(), FichaAtendimentoIndividualCboValidationGroup.LATEST
                        .getValues());
        BaseHeaderFichaCdsPresenterImpl headerPresenter2 = BaseHeaderFichaCdsPresenterImpl
                .newInstanceAllCombos(presenter.getMunicipioId());

        // Registration goes both ways: the group holds both headers, and each header holds the
        // group, so either side can reach the other.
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
        // Resource that identifies this screen to the platform.
        return Resources.cds.fichaAtendimentoIndividual;
    }

    protected void drawFooterWidget(View footerWidget) {
        // The footer is delegated to EsusUserPresenter, so it matches the footer drawn by that
        // presenter.
        app.getPresenter(EsusUserPresenter.class).drawFootWidget(footerWidget);
    }

    @Override
    protected List<FichaAtendimentoIndividualRowActionHandler.FichaAtendimentoIndividualRowAction> getPermissions(
            FichaAtendimentoIndividualRowActionHandler handler) {
        // Row actions allowed for the handler are worked out from the current UserPrincipal.
        return PermissionsRowActionHelper.getPermissions(handler, (UserPrincipal) app.getSubject());
    }

    protected BaseValidator getHeaderFormValidator() {
        // A new validator instance is returned on every call, so no validator state is shared
        // between calls.
        return VariasLotacoesHeaderFormValidator.newInstance();
    }

    protected void delete(Long id) throws NotAuthorizedException, T10Exception {
        // Deletes through the service by id; NotAuthorizedException and T10Exception propagate to
        // the caller.
        service.delete(id);
    }

    @Override
    protected void setDetailParameters(boolean readOnly, ModePath modePath, WebFlowURL url) {
        // The base call runs first because it sets mode, which the check below reads.
        super.setDetailParameters(readOnly, modePath, url);

        // Only visualize mode adds flags; in any other mode the URL keeps just what the base class
        // set.
        if (mode == ModePath.VISUALIZE) {
            FichaAtendimentoIndividualDetailChildPath detailChildPath = path
                    .getDetailPath();

            try {
                // The form is loaded here so its transport data can decide the 620, 734 and
                // imported flags that the child path reads.
                FichaAtendimentoIndividualMasterForm form = loadForm();
                DataTransportFicha dataTransportFicha = form.getDataTransport();
                url.setParameter(detailChildPath.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620,
                        PresenterUtils.isFichaAPartirVersaoTransporte620(dataTransportFicha));
                url.setParameter(detailChildPath.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_734,
                        PresenterUtils.isFichaAPartirVersaoTransporte734(dataTransportFicha));
                url.setParameter(detailChildPath.IS_FICHA_IMPORTADA,
                        PresenterUtils.isFichaImportada(dataTransportFicha));
            } catch (T10Exception exception) {
                // A failed load is logged only at trace level, and the 620 and imported flags are
                // set to false, so the child path still receives a value for each of them.
                log.trace("Erro ao carregar a FAI", exception);
                url.setParameter(detailChildPath.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620, Boolean.valueOf(false));
                url.setParameter(detailChildPath.IS_FICHA_IMPORTADA, Boolean.valueOf(false));
            }
        }
    }
}
