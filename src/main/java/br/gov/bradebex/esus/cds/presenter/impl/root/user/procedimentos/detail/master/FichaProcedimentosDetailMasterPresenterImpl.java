/*
 * Drives the master detail screen of the procedures form. createManager builds a
 * FichaProcedimentosMasterDetailManager wired to the injected services and the logged-in user.
 * checkParentPresenters stores the main presenter, and getViewParameters later reads the
 * municipality id from it to build the header presenter, so the first call must come before the
 * second. The ACS flag in detail URLs comes from the CBO currently chosen in the view header. Each
 * refresh enables the consolidated-procedures control only when the view reports all required
 * fields filled.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.procedimentos.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaProcedimentosCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.procedimento.AcsCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.procedimentos.master.FichaProcedimentosMasterDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.master.FichaProcedimentosDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.rowaction.FichaProcedimentosRowActionHandler;
import br.gov.bradebex.esus.cds.services.api.FichaProcedimentosService;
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
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

public class FichaProcedimentosDetailMasterPresenterImpl extends ErpBaseDetailMasterPresenterImpl<FichaProcedimentosDetailMasterView, FichaProcedimentosDetailMasterPath, FichaProcedimentosMasterForm, FichaProcedimentosChildForm, FichaProcedimentosDetailMasterViewParameters, FichaProcedimentosRowActionHandler> implements FichaProcedimentosDetailMasterPresenter {

    /**
     * Injected by Spring; used both by the manager built in createManager and directly by delete.
     */
    @Autowired
    private FichaProcedimentosService service;
    /**
     * Assigned only in checkParentPresenters; getViewParameters dereferences it for the
     * municipality id.
     */
    private EsusMainPresenter presenter;

    @Autowired
    private UnidadeSaudeService unidadeService;

    public FichaProcedimentosDetailMasterPresenterImpl(Application app, FichaProcedimentosDetailMasterPath path) {
        super(app, path);
    }

    @Override
    protected void createManager() throws T10Exception {
        super.createManager();
        // Built after super.createManager() and stored in this.manager, so it replaces whatever
        // the base class set and is the manager used from then on.
        FichaProcedimentosMasterDetailManager detailManager = new FichaProcedimentosMasterDetailManager(service);
        detailManager.setUserData((UserPrincipal) app.getSubject());
        // Origin flag: 1 when CdsWebFlow.ROOT is an EsusCdsMainPath, otherwise 0.
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT
                instanceof EsusCdsMainPath ? 1 : 0);
        detailManager.setUnidadeService(unidadeService);
        this.manager = detailManager;

    }

    @Override
    protected void setDetailParameters(boolean readOnly, ModePath modePath, WebFlowURL url) {
        super.setDetailParameters(readOnly, modePath, url);
        // Evaluated from the view header each time detail parameters are written, so the URL
        // reflects the CBO selected at that moment.
        boolean isAcs = this.isAcs();
        url.setParameter(path.getDetailPath().IS_ACS, isAcs);
    }

    @Override
    public boolean isAcs() {
        // Reads the header fresh from the view on every call; nothing is cached.
        UnicaLotacaoHeaderForm headerForm = this.view.fillOutHeader();
        String cboCodigo_2002 = headerForm.getCboCodigo_2002();
        Set<String> values = AcsCboValidationGroup.LATEST.getValues();
        // True only when the header's CBO code is a member of the latest ACS CBO set; any code
        // outside that set gives false.
        return values.contains(cboCodigo_2002);
    }

    protected void delete(Long id) throws NotAuthorizedException, T10Exception {
        service.delete(id);
    }

    protected void drawFooterWidget(View footerWidget) {
        this.app.getPresenter(EsusUserPresenter.class).drawFootWidget(footerWidget);
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {
        // Prefers the CDS main presenter and falls back to the generic EsusMainPresenter lookup
        // when none is registered.
        presenter = (EsusMainPresenter) app
                .getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = app
                    .getPresenter(EsusMainPresenter.class);
        }
        // The pass or fail result still comes from the base class; this override only captures the
        // main presenter on the way.
        return super.checkParentPresenters(url);
    }

    @Override
    protected FichaProcedimentosDetailMasterViewParameters getViewParameters() throws Exception {
        FichaProcedimentosDetailMasterViewParameters param = super.getViewParameters();
        param.setMode(this.mode);
        // A new header presenter is built per call, limited to the municipality of the main
        // presenter and offering the latest procedures CBO values.
        BaseHeaderFichaCdsPresenterImpl headerPresenter = BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(presenter.getMunicipioId(), FichaProcedimentosCboValidationGroup.LATEST.getValues());
        param.setBaseHeaderPresenter(headerPresenter);
        return param;
    }

    @Override
    protected void refresh() {
        super.refresh();
        // Runs after super.refresh() so the required-fields check sees the refreshed view state.
        view.setProcedimentosConsolidadosEnabled(view.isAllRequiredFieldsFilledIn());
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaProcedimentos;
    }

    @Override
    protected List<FichaProcedimentosRowActionHandler.FichaProcedimentosRowAction> getPermissions(FichaProcedimentosRowActionHandler rowHandler) {
        // Row actions are filtered by the permissions of the logged-in user taken from the
        // application subject.
        return PermissionsRowActionHelper.getPermissions(rowHandler,
                (UserPrincipal) this.app.getSubject());
    }

    /**
     * A new validator instance is returned on each call.
     */
    protected BaseValidator<UnicaLotacaoHeaderForm> getHeaderFormValidator() {
        return UnicaLotacaoHeaderFormValidator.newInstance();
    }
}
