/*
 * Drives the master detail screen of the vaccination form, wiring a
 * FichaVacinacaoMasterDetailManager to the injected services, the logged-in user and a flag that
 * asks it to clear identifiers. That flag travels through the URL: readUrl reads it,
 * publishParameters writes it back and createManager passes it to the manager.
 * checkParentPresenters stores the main presenter, and getViewParameters later uses it for the
 * municipality id. Saving follows a second path when the form carries a cancelled-form UUID and
 * the initial status was RASCUNHO. In that case the user must confirm before saving, and
 * afterwards a notice is shown and the screen goes back instead of running the default post-save
 * step.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.detail.master;

import br.gov.braretro.common.api.BaseValidator;
import br.gov.braretro.presentation.api.YesNoActionYes;
import br.gov.braretro.presenter.impl.detail.master.ErpBaseDetailMasterPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing.FichaVacinacaoRowActionHandler;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaVacinacaoCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.fichavacinacaomaster.FichaVacinacaoMasterDetailManager;
import br.gov.bradebex.esus.cds.common.api.user.validator.unicalotacaoheaderform.UnicaLotacaoHeaderFormValidator;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.master.FichaVacinacaoDetailMasterViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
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

import java.io.Serializable;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class FichaVacinacaoDetailMasterPresenterImpl extends ErpBaseDetailMasterPresenterImpl<FichaVacinacaoDetailMasterView, FichaVacinacaoDetailMasterPath, FichaVacinacaoMasterForm, FichaVacinacaoChildForm, FichaVacinacaoDetailMasterViewParameters, FichaVacinacaoRowActionHandler> implements FichaVacinacaoDetailMasterPresenter {

    /**
     * Assigned only in checkParentPresenters; getViewParameters dereferences it.
     */
    private EsusMainPresenter presenter;
    @Autowired
    private FichaVacinacaoService service;

    @Autowired
    private UnidadeSaudeService unidadeService;

    /**
     * Stays null until readUrl runs; createManager passes whatever value it holds at that time.
     */
    private Boolean clearIdentifiers;

    public FichaVacinacaoDetailMasterPresenterImpl(Application app, FichaVacinacaoDetailMasterPath path) {
        super(app, path);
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
        return super.checkParentPresenters(url);
    }

    @Override
    protected void createManager() throws T10Exception {
        super.createManager();
        // Stored in this.manager after super.createManager(), so it replaces the base-class
        // manager.
        FichaVacinacaoMasterDetailManager detailManager = new FichaVacinacaoMasterDetailManager(service);
        detailManager.setUserData((UserPrincipal) app.getSubject());
        detailManager.setUnidadeSaudeService(unidadeService);
        // Origin flag: 1 when CdsWebFlow.ROOT is an EsusCdsMainPath, otherwise 0.
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT
                instanceof EsusCdsMainPath ? 1 : 0);
        detailManager.setClearIdentifiers(clearIdentifiers);
        this.manager = detailManager;
    }

    @Override
    public boolean readUrl(WebFlowURL url) throws Exception {
        // A URL without the parameter yields false rather than null.
        clearIdentifiers = url.getParameterAsBoolean(FichaVacinacaoDetailMasterPath.SHOULD_CLEAR_IDENTIFIERS, false);
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(WebFlowURL url) {
        // Written back so URLs this presenter publishes keep the same clear-identifiers choice.
        url.setParameter(FichaVacinacaoDetailMasterPath.SHOULD_CLEAR_IDENTIFIERS, clearIdentifiers);
        super.publishParameters(url);
    }

    @Override
    protected FichaVacinacaoDetailMasterViewParameters getViewParameters() throws Exception {
        FichaVacinacaoDetailMasterViewParameters param = super.getViewParameters();
        param.setMode(this.mode);
        // Built fresh per call, limited to the main presenter's municipality and to the latest
        // vaccination CBO values.
        BaseHeaderFichaCdsPresenterImpl headerPresenter
                = BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(presenter.getMunicipioId(),
                        FichaVacinacaoCboValidationGroup.LATEST.getValues());
        param.setBaseHeaderPresenter(headerPresenter);
        return param;
    }

    protected void drawFooterWidget(View footerWidget) {
        this.app.getPresenter(EsusUserPresenter.class).drawFootWidget(footerWidget);
    }

    protected void delete(Long id) throws NotAuthorizedException, T10Exception {
        this.service.delete(id);
    }

    @Override
    protected List<FichaVacinacaoRowActionHandler.FichaVacinacaoRowAction> getPermissions(FichaVacinacaoRowActionHandler rowHandler) {
        // Row actions are filtered by the permissions of the logged-in user.
        return PermissionsRowActionHelper.getPermissions(rowHandler,
                (UserPrincipal) this.app.getSubject());
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaVacinacao;
    }

    protected BaseValidator getHeaderFormValidator() {
        // Returns a new validator instance on each call.
        return UnicaLotacaoHeaderFormValidator.newInstance();
    }

    @Override
    public boolean onSaveClicked(FichaVacinacaoMasterForm form) {
        // The condition is read from the manager's form, not the form argument. Example: a
        // non-blank cancelled UUID with initial status RASCUNHO makes the save wait for
        // confirmation, while a blank UUID saves at once.
        if (StringUtils.isNotBlank(manager.getForm().getUuidFichaCancelada()) && StatusFichaEnum.RASCUNHO.equals(initialStatus)) {
            // The intersection cast makes the lambda a Serializable YesNoActionYes as well. The
            // base save runs only when the user answers yes, so declining saves nothing.
            view.askWannaRetificar(form.getNomeProf(), (YesNoActionYes & Serializable) () -> {
                super.onSaveClicked(form);
            });
        } else {
            super.onSaveClicked(form);
        }
        // Returns true in every case, even while the confirmation is still pending.
        return true;
    }

    @Override
    protected void afterSave() {
        // Repeats the onSaveClicked condition, so a retificação shows the notice and calls
        // goBack(true) instead of the base afterSave behaviour.
        if (StringUtils.isNotBlank(manager.getForm().getUuidFichaCancelada()) && StatusFichaEnum.RASCUNHO.equals(initialStatus)) {
            view.notifica("", "Ficha retificada com sucesso. As alterações estarão disponíveis na RNDS em torno de 15 dias após o envio para o Centralizador Nacional.");
            goBack(true);
        } else {
            super.afterSave();
        }
    }

}
