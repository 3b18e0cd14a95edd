/*
 * Presents one child row of a home-care ficha. readUrl copies the two transport flags from the URL
 * into fields, and publishParameters writes them back, so a URL built for this row carries them
 * again. getViewParameters hands the flags to the view, together with freshly built combo
 * presenters and a fixed list of attendance types. createManager replaces the manager with a row
 * detail manager that holds the injected validator cache, and the conduct/outcome methods forward
 * straight to the view.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentodomiciliar.detail.child;

import br.gov.braretro.presenter.impl.detail.child.ErpBaseDetailChildPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.fichaatendimentodomiciliarchild.FichaAtendimentoDomiciliarChildDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child.FichaAtendimentoDomiciliarDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CiapSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.Arrays;

import javax.ejb.EsusAutowired;

/**
 * Presenter of one child row of a ficha de atendimento domiciliar. The master passes in the URL
 * the transport facts of the ficha being viewed, which the row's CID / CIAP group shows.
 */
public class FichaAtendimentoDomiciliarDetailChildPresenterImpl
        extends ErpBaseDetailChildPresenterImpl<FichaAtendimentoDomiciliarDetailChildView, FichaAtendimentoDomiciliarDetailChildPath, FichaAtendimentoDomiciliarChildForm, FichaAtendimentoDomiciliarDetailChildViewParameters>
        implements FichaAtendimentoDomiciliarDetailChildPresenter {

    /**
     * Injected by the container and handed to the manager in createManager; if createManager ran
     * before injection, the manager would receive null.
     */
    @EsusAutowired
    private CdsTransportDbValidatorHashHelper validatorCache;

    /**
     * Both flags are null until readUrl runs, and readUrl passes false as the default for a
     * missing parameter. If publishParameters ran before readUrl, it would write null.
     */
    private Boolean fichaAPartirVersaoTransporte620;
    private Boolean fichaImportada;

    public FichaAtendimentoDomiciliarDetailChildPresenterImpl(final Application app, final FichaAtendimentoDomiciliarDetailChildPath path) {
        super(app, path);
    }

    @Override
    public boolean readUrl(final WebFlowURL url) throws Exception {
        // The flags are read before super.readUrl, so they are set even when the base call returns
        // false.
        fichaAPartirVersaoTransporte620 = url.getParameterAsBoolean(path.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620, false);
        fichaImportada = url.getParameterAsBoolean(path.IS_FICHA_IMPORTADA, false);
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(final WebFlowURL url) {
        // Base parameters are written first, then the two flags under the same path keys that
        // readUrl reads.
        super.publishParameters(url);
        url.setParameter(path.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620, fichaAPartirVersaoTransporte620);
        url.setParameter(path.IS_FICHA_IMPORTADA, fichaImportada);
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaAtendimentoDomiciliar;
    }

    @Override
    protected void createManager() throws T10Exception {
        // Base setup still runs first; the manager field is then set to this row's detail manager,
        // replacing whatever value it held.
        super.createManager();
        final FichaAtendimentoDomiciliarChildDetailManager detailManager = new FichaAtendimentoDomiciliarChildDetailManager();
        detailManager.setValidatorCache(validatorCache);
        manager = detailManager;
    }

    @Override
    protected FichaAtendimentoDomiciliarDetailChildViewParameters getViewParameters() throws Exception {
        final FichaAtendimentoDomiciliarDetailChildViewParameters params = super.getViewParameters();
        params.setIsFichaAPartirVersaoTransporte620(fichaAPartirVersaoTransporte620);
        params.setIsFichaImportada(fichaImportada);
        // This fixed list of three values (programmed, unprogrammed and post-death home visit) is
        // rebuilt on each call. Arrays.asList returns a fixed-size list, so adding or removing
        // items throws.
        params.setTipoAtendimentoAd(Arrays.asList(TipoAtendimentoDbEnum.ATENDIMENTO_PROGRAMADO, TipoAtendimentoDbEnum.ATENDIMENTO_NAO_PROGRAMADO,
                TipoAtendimentoDbEnum.VISITA_DOMICILIAR_POS_OBITO));
        // Each call builds new presenter objects instead of reusing earlier ones; false is the
        // constructor's only argument here.
        params.setLocalAtendimentoComboPresenter(new LocalAtendimentoSelectDtoTypedComboPresenter(false));
        params.setCidComboPresenter(new CidSelectDtoTypedComboPresenter());
        params.setCiapComboPresenter(new CiapSelectDtoTypedComboPresenter());
        params.setSiaTypedComboPresenter(new SiaSelectDtoTypedComboPresenter());
        return params;
    }

    @Override
    public void disableCondutaDesfecho() {
        // Both conduct/outcome methods only forward to the view and keep no state in the
        // presenter.
        view.disableCondutaDesfecho();
    }

    @Override
    public void enableCondutaDesfecho() {
        view.enableCondutaDesfecho();
    }
}
