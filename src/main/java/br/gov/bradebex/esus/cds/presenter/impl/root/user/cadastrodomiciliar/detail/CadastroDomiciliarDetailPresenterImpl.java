/*
 * Drives the detail screen of a household registration form. readUrl stores the household UUID and
 * the update flag from the incoming URL. createManager builds the form manager with the logged-in
 * user, that UUID and the health-unit service, and getViewParameters assembles the header, income
 * bands, address and property-type widgets. The manager takes whatever uuidDomicilio holds when
 * createManager runs, so the value from readUrl reaches it only if readUrl ran first.
 * publishParameters writes the same two values back out so they survive navigation, and the
 * presenter can also open the household's history listing.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UFService;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaCadastroDomiciliarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.user.cadastrodomiciliar.CadastroDomiciliarDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail.CadastroDomiciliarDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.cadastrodomiciliar.historico.FichaCadastroDomiciliarHistoricoListingPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.lookup.TipoImovelSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.CadastroDomiciliarService;
import br.gov.bradebex.esus.widgets.compositeformfield.endereco.EnderecoPresenterImpl;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.Base64;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class CadastroDomiciliarDetailPresenterImpl extends ErpBaseLongKeyDetailPresenterImpl<CadastroDomiciliarDetailView, CadastroDomiciliarDetailPath, CadastroDomiciliarForm, CadastroDomiciliarDetailViewParameters> implements CadastroDomiciliarDetailPresenter {

    @Autowired
    private CadastroDomiciliarService service;

    @Autowired
    private UFService ufService;

    /**
     * Read from the "uuidOrigemDomicilio" URL parameter; stays null when that parameter is absent,
     * and is then passed on as null to the manager and to republished URLs.
     */
    private String uuidDomicilio;

    @Autowired
    private UnidadeSaudeService unidadeService;

    private static final Logger logger = LoggerFactory.getLogger(CadastroDomiciliarDetailPresenterImpl.class);

    public CadastroDomiciliarDetailPresenterImpl(Application app, CadastroDomiciliarDetailPath path) {
        super(app, path);
    }


    @Override
    protected void createManager() throws T10Exception {
        super.createManager();
        // The injected service is cast to the generic CRUD service type the manager's constructor
        // takes.
        CadastroDomiciliarDetailManager detailManager = new CadastroDomiciliarDetailManager((ErpBaseCrudService) service);
        detailManager.setUserData((UserPrincipal) this.app.getSubject());
        detailManager.setUuidDomicilio(this.uuidDomicilio);
        detailManager.setUnidadeService(this.unidadeService);
        // Origin code is 1 when the web flow root is the CDS main path and 0 for any other root.
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
        manager = detailManager;
    }


    @Override
    protected CadastroDomiciliarDetailViewParameters getViewParameters() throws Exception {

        // Prefers the CDS main presenter and falls back to the general main presenter when the CDS
        // one is not found, because both supply the municipality id used for the header.
        EsusMainPresenter presenter = (EsusMainPresenter) this.app.getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = this.app.getPresenter(EsusMainPresenter.class);
        }

        CadastroDomiciliarDetailViewParameters cadastroDomiciliarDetailViewParameters = super.getViewParameters();
        // The header presenter offers all its combos for the user's municipality, with occupation
        // codes limited to the LATEST validation group of this form.
        cadastroDomiciliarDetailViewParameters.setBaseHeaderFichaCdsPresenter(BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(presenter.getMunicipioId(), FichaCadastroDomiciliarCboValidationGroup.LATEST.getValues()));
        cadastroDomiciliarDetailViewParameters.setFaixasRendaFamiliar(this.service.getFaixasRendaFamiliar());

        EnderecoPresenterImpl enderecoPresenter = new EnderecoPresenterImpl();
        enderecoPresenter.setUfList(this.ufService.getUfDtoList());
        cadastroDomiciliarDetailViewParameters.setEnderecoPresenter(enderecoPresenter);

        TipoImovelSelectDtoTypedComboPresenter tipoImovelDtoTypedComboPresenter = new TipoImovelSelectDtoTypedComboPresenter();
        cadastroDomiciliarDetailViewParameters.setTiposImovelComboPresenter(tipoImovelDtoTypedComboPresenter);

        // The flag comes from the path, which readUrl fills from "isAtualizarDomicilio".
        cadastroDomiciliarDetailViewParameters.setAtualizar(this.path.getIsAtualizarDomicilio());
        return cadastroDomiciliarDetailViewParameters;
    }


    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.cadastroDomiciliar;
    }


    @Override
    public boolean readUrl(WebFlowURL url) throws Exception {
        // A missing parameter counts as false, so a plain URL opens the screen in non-update mode.
        // Both values are stored before super.readUrl runs, so the base class already sees them.
        boolean isUpdateDomicilio = url.getParameterAsBoolean("isAtualizarDomicilio", false);
        this.getPath().setIsAtualizar(isUpdateDomicilio);

        this.uuidDomicilio = url.getParameterAsString("uuidOrigemDomicilio", null);

        return super.readUrl(url);

    }


    @Override
    public void loadHistoricoCadastroDomiciliar() {


        WebFlowURL url = path.getHistoricoPath().newURL(app);

        // The UUID is taken from the form currently loaded, not from the uuidDomicilio field, so
        // the history listing matches the household on screen.
        url.setParameter(FichaCadastroDomiciliarHistoricoListingPath.UUID_DOMICILIO, this.manager.getForm().getUuidDomicilio());
        try {
            app.go(url);
        } catch (Exception e) {
            // Navigation failures are only logged, and the user stays on this screen.
            logger.error(e.getMessage(), e);
        }

    }



    @Override
    public void publishParameters(WebFlowURL url) {
        // Uses the same parameter names readUrl reads, so a URL built here restores the same
        // household and update mode when it is read back.
        url.setParameter("uuidOrigemDomicilio", this.uuidDomicilio);
        url.setParameter("isAtualizarDomicilio", this.getPath().getIsAtualizarDomicilio());
        super.publishParameters(url);
    }


    @Override
    protected void fillInView(CadastroDomiciliarForm form) throws T10Exception {
        super.fillInView(form);
        // Runs after the base class has filled the fields, so the family status check sees the
        // loaded data.
        this.view.checkStatusFamilias();
    }


    /**
     * Returning true for every URL makes the presenter refresh whenever it is reached, even when
     * the URL is unchanged.
     */
    protected boolean needRefresh(WebFlowURL url) {
        return true;
    }


    /**
     * Goes to the Base64-encoded PEC back link when present, otherwise navigates back normally.
     */
    @Override
    public void goBack(boolean forceParentReload) {
        if (pecBackUrlLink != null) {
            // The decoded bytes are turned into a string with the platform's default charset
            // before being handed to forcePecGo.
            super.app.forcePecGo(new String(Base64.getDecoder().decode(pecBackUrlLink)));
        } else {
            super.goBack(forceParentReload);
        }
    }

}
