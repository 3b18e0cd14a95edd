/*
 * Presents one child row of a ficha de vacinação. The base detail-child presenter carries the
 * row's form, and this subclass names the resource, installs the row's manager, and fills the view
 * parameters with one combo presenter for each choice field. Lot suggestions come from the
 * injected service, queried with whatever text the view passes in.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.vacinacao.detail.child;

import br.gov.braretro.presenter.impl.detail.child.ErpBaseDetailChildPresenterImpl;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.FichaVacinacaoChildForm;
import br.gov.bradebex.esus.cds.common.api.user.fichavacinacaochild.FichaVacinacaoChildDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.vacinacao.detail.child.FichaVacinacaoDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.DoseImunobiologicoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.EstrategiaVacinacaoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.FabricanteSelectDtoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.GrupoAtendimentoVacinacaoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.ImunobiologicoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAplicacaoSelectDtoComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.ViaAdministracaoSelectDtoComboPresenter;
import br.gov.bradebex.esus.cds.services.api.FichaVacinacaoService;
import br.gov.bradebex.esus.typedcombopresenter.CboSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.SexoTypedComboPresenter;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;

import java.util.List;

import javax.ejb.EsusAutowired;

/**
 * Presenter of one child row of a ficha de vacinação (one citizen and the vaccines given to him):
 * the presenters of the row's combos and the lookup of the lots already recorded.
 */
public class FichaVacinacaoDetailChildPresenterImpl
        extends ErpBaseDetailChildPresenterImpl<FichaVacinacaoDetailChildView, FichaVacinacaoDetailChildPath, FichaVacinacaoChildForm, FichaVacinacaoDetailChildViewParameters>
        implements FichaVacinacaoDetailChildPresenter {

    /**
     * Field-injected by the container. Only lookupLotes uses it, so the constructor does not need
     * it.
     */
    @EsusAutowired
    private FichaVacinacaoService service;

    public FichaVacinacaoDetailChildPresenterImpl(final Application app, final FichaVacinacaoDetailChildPath path) {
        super(app, path);
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        // The row uses the same ficha de vacinação resource as its ficha rather than one of its
        // own.
        return Resources.cds.fichaVacinacao;
    }

    @Override
    protected void createManager() throws T10Exception {
        super.createManager();
        // Assigned after the base call, so this manager is the one that is kept.
        manager = new FichaVacinacaoChildDetailManager();
    }

    @Override
    protected FichaVacinacaoDetailChildViewParameters getViewParameters() throws Exception {
        // Starts from the base parameters, then adds a new combo presenter for each field on every
        // call. No combo presenter is shared between calls.
        final FichaVacinacaoDetailChildViewParameters params = super.getViewParameters();
        params.setSexoComboPresenter(new SexoTypedComboPresenter());
        params.setLocalAtendimentoComboPresenter(new LocalAtendimentoSelectDtoTypedComboPresenter(false));
        params.setImunobiologicoComboPresenter(new ImunobiologicoComboPresenter());
        params.setEstrategiaComboPresenter(new EstrategiaVacinacaoComboPresenter());
        params.setDoseImunobiologicoComboPresenter(new DoseImunobiologicoComboPresenter());
        params.setFabricanteComboPresenter(new FabricanteSelectDtoComboPresenter());
        params.setGrupoAtendimentoComboPresenter(new GrupoAtendimentoVacinacaoSelectDtoTypedComboPresenter());
        params.setViaAdministracaoComboPresenter(new ViaAdministracaoSelectDtoComboPresenter());
        params.setLocalAplicacaoComboPresenter(new LocalAplicacaoSelectDtoComboPresenter());
        params.setCboPrescritorComboPresenter(new CboSelectDtoTypedComboPresenter());
        params.setCid10MotivoIndicacaoPresenter(new CidSelectDtoTypedComboPresenter());
        // The object returned is the one the base created, now filled with every combo presenter
        // set above.
        return params;
    }

    @Override
    public List<String> lookupLotes(final String query) {
        // The query is passed on untouched and the service's list is returned as is. How lots are
        // matched, and what happens with empty or null text, is up to the service.
        return service.lookupLotes(query);
    }
}
