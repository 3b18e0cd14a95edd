/*
 * Presents one child row of an individual-attendance ficha. readUrl takes three transport flags
 * from the URL and publishParameters writes them back, so they stay in the URL this row publishes.
 * getViewParameters passes those flags to the view along with an eMulti flag, fixed option lists,
 * and two grouped pairs of CIAP and CID combos. The eMulti flag is worked out on each call by
 * reading the master presenter's header and looking up its principal team by INE. createManager
 * swaps in a row manager that holds the injected validator cache.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.atendimentoindividual.detail.child;

import br.gov.braretro.presenter.impl.ManagerGroupPresenterImpl;
import br.gov.braretro.presenter.impl.detail.child.ErpBaseDetailChildPresenterImpl;
import br.gov.bradebex.esus.EquipeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.atendimentoindividual.child.FichaAtendimentoIndividualChildDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.detail.child.FichaAtendimentoIndividualDetailChildViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.CiapSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoIndividualService;
import br.gov.bradebex.esus.model.res.enums.TipoAtendimentoDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoEncaminhamentoIndividualDbEnum;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.Arrays;
import java.util.List;

import javax.ejb.EsusAutowired;

import org.apache.commons.lang3.StringUtils;

/**
 * Presenter of one child row of a ficha de atendimento individual. The master passes in the URL
 * the transport facts of the ficha being viewed; the options of the row's groups follow the paper
 * ficha. The eMulti group is captioned for a professional of an eMulti (NASF) team, known by the
 * team (INE) of the ficha's principal lotação.
 */
public class FichaAtendimentoIndividualDetailChildPresenterImpl
        extends ErpBaseDetailChildPresenterImpl<FichaAtendimentoIndividualDetailChildView, FichaAtendimentoIndividualDetailChildPath, FichaAtendimentoIndividualChildForm, FichaAtendimentoIndividualDetailChildViewParameters>
        implements FichaAtendimentoIndividualDetailChildPresenter {

    /**
     * Siglas of the team types of eMulti (former NASF) teams.
     */
    private static final List<String> TIPOS_EQUIPE_NASF = Arrays.asList("NASF", "EMULTI");

    /**
     * Source of the option lists for aleitamento materno and racionalidade em saúde.
     */
    @EsusAutowired
    private FichaAtendimentoIndividualService service;

    /**
     * Used only by isProfissionalNasf, to look up a team by its INE.
     */
    @EsusAutowired
    private EquipeService equipeService;

    /**
     * Handed to each row manager built in createManager.
     */
    @EsusAutowired
    private CdsTransportDbValidatorHashHelper validatorCache;

    /**
     * These are null until readUrl runs; after that, each holds the URL value, or false when the
     * parameter is absent.
     */
    private Boolean fichaAPartirVersaoTransporte620;
    private Boolean fichaAPartirVersaoTransporte734;
    private Boolean fichaImportada;

    public FichaAtendimentoIndividualDetailChildPresenterImpl(final Application app, final FichaAtendimentoIndividualDetailChildPath path) {
        super(app, path);
    }

    @Override
    public boolean readUrl(final WebFlowURL url) throws Exception {
        // The flags are read before super.readUrl, so they are already set when the base class
        // handles the rest of the URL.
        fichaAPartirVersaoTransporte620 = url.getParameterAsBoolean(path.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620, false);
        fichaAPartirVersaoTransporte734 = url.getParameterAsBoolean(path.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_734, false);
        fichaImportada = url.getParameterAsBoolean(path.IS_FICHA_IMPORTADA, false);
        return super.readUrl(url);
    }

    @Override
    public void publishParameters(final WebFlowURL url) {
        // The base parameters are written first, then the three flags under the names the path
        // generated, so the next readUrl finds them.
        super.publishParameters(url);
        url.setParameter(path.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_620, fichaAPartirVersaoTransporte620);
        url.setParameter(path.IS_FICHA_A_PARTIR_VERSAO_TRANSPORTE_734, fichaAPartirVersaoTransporte734);
        url.setParameter(path.IS_FICHA_IMPORTADA, fichaImportada);
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        return Resources.cds.fichaAtendimentoIndividual;
    }

    @Override
    protected void createManager() throws T10Exception {
        // The base manager is built first and then overwritten by the row manager, which is given
        // the validator cache before it is stored.
        super.createManager();
        final FichaAtendimentoIndividualChildDetailManager detailManager = new FichaAtendimentoIndividualChildDetailManager();
        detailManager.setValidatorCache(validatorCache);
        manager = detailManager;
    }

    @Override
    protected FichaAtendimentoIndividualDetailChildViewParameters getViewParameters() throws Exception {
        final FichaAtendimentoIndividualDetailChildViewParameters params = super.getViewParameters();
        params.setIsFichaAPartirVersaoTransporte620(fichaAPartirVersaoTransporte620);
        params.setIsFichaAPartirVersaoTransporte734(fichaAPartirVersaoTransporte734);
        params.setIsFichaImportada(fichaImportada);
        // This is computed on each call, so a change to the header's principal lotação shows up
        // the next time parameters are built.
        params.setIsNasf(isProfissionalNasf());

        params.setLocalAtendimentoComboPresenter(new LocalAtendimentoSelectDtoTypedComboPresenter(false));
        params.setAleitamentoMaternoItens(service.getAleitamentoMaternoItens());
        params.setRacionalidadeSaudeItens(service.getRacionalidadeSaudeItens());
        // Scheduled-demand types; the spontaneous-demand types are passed as a separate list.
        params.setTipoAtendimento(Arrays.asList(TipoAtendimentoDbEnum.CONSULTA_AGENDADA_PROGRAMADA, TipoAtendimentoDbEnum.CONSULTA_AGENDADA));
        params.setTipoAtendimentoDemandaEspontanea(Arrays.asList(TipoAtendimentoDbEnum.ESCUTA_INICIAL_ORIENTACAO,
                TipoAtendimentoDbEnum.CONSULTA_NO_DIA, TipoAtendimentoDbEnum.ATENDIMENTO_DE_URGENCIA));

        // Each pair of combos is a group, so the second combo does not offer the first one's code.
        final CiapSelectDtoTypedComboPresenter ciapPresenter1 = new CiapSelectDtoTypedComboPresenter();
        final CiapSelectDtoTypedComboPresenter ciapPresenter2 = new CiapSelectDtoTypedComboPresenter();
        final ManagerGroupPresenterImpl<String> managerCiap = new ManagerGroupPresenterImpl<String>();
        managerCiap.addPresenter(ciapPresenter1);
        managerCiap.addPresenter(ciapPresenter2);
        params.setCiapComboPresenter1(ciapPresenter1);
        params.setCiapComboPresenter2(ciapPresenter2);
        params.setManagerPresenterCiap(managerCiap);

        final CidSelectDtoTypedComboPresenter cidPresenter1 = new CidSelectDtoTypedComboPresenter();
        final CidSelectDtoTypedComboPresenter cidPresenter2 = new CidSelectDtoTypedComboPresenter();
        final ManagerGroupPresenterImpl<String> managerCid = new ManagerGroupPresenterImpl<String>();
        managerCid.addPresenter(cidPresenter1);
        managerCid.addPresenter(cidPresenter2);
        // Unlike the CIAP pair, the first CID combo goes to setCidComboPresenter, which has no
        // numeric suffix.
        params.setCidComboPresenter(cidPresenter1);
        params.setCidComboPresenter2(cidPresenter2);
        params.setManagerPresenterCid(managerCid);

        // A single combo for other SIA procedures, outside any group.
        params.setOutrosSiaPresenter(new SiaSelectDtoTypedComboPresenter());
        // Condutas and encaminhamentos are passed as separate lists, each in the order given here.
        params.setCondutas(Arrays.asList(TipoEncaminhamentoIndividualDbEnum.RETORNO_CONSULTA_AGENDADA,
                TipoEncaminhamentoIndividualDbEnum.RETORNO_CUIDADO_CONTINUADO, TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_GRUPOS,
                TipoEncaminhamentoIndividualDbEnum.AGENDAMENTO_PARA_NASF, TipoEncaminhamentoIndividualDbEnum.ALTA_DO_EPISODIO));
        params.setEncaminhamentos(Arrays.asList(TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERNO_NO_DIA,
                TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_SERVICO_ESPECIALIZADO, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_CAPS,
                TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERNACAO_HOSPITALAR, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_URGENCIA,
                TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_ATENCAO_DOMICILIAR, TipoEncaminhamentoIndividualDbEnum.ENCAMINHAMENTO_INTERSETORIAL));
        return params;
    }

    /**
     * Whether the team of the principal lotação in the ficha's header is an eMulti (NASF) team.
     */
    private boolean isProfissionalNasf() {
        // The cast requires the master view's header to be a VariasLotacoesHeaderForm. A null
        // header, or a header with no principal lotação, gives a null INE.
        final VariasLotacoesHeaderForm header = (VariasLotacoesHeaderForm) getMasterPresenter().getView().fillOutHeader();
        final String ine = header == null || header.getLotacaoFormPrincipal() == null ? null : header.getLotacaoFormPrincipal().getIne();
        // A null, empty or whitespace-only INE returns false without calling the team service.
        if (StringUtils.isBlank(ine)) {
            return false;
        }
        final EquipeSelectDto equipe = equipeService.getSelectDtoByIne(ine);
        // The sigla is upper-cased before the check, so "emulti" or "Nasf" match. For example,
        // sigla "emulti" gives true and "ESF" gives false. An unknown INE or a null sigla also
        // gives false.
        return equipe != null && equipe.getSiglaTipoEquipe() != null && TIPOS_EQUIPE_NASF.contains(equipe.getSiglaTipoEquipe().toUpperCase());
    }
}
