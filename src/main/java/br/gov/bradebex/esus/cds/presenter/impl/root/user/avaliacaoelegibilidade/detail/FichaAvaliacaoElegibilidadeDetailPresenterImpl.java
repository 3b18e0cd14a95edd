/*
 * Drives the detail screen for an eligibility-assessment form (ficha de avaliação de
 * elegibilidade) and sits between its view, a detail manager and several lookup services.
 * checkParentPresenters resolves the main presenter. getViewParameters later reads that
 * presenter's municipality id to build the header combos, so it depends on that field already
 * being set. createManager builds the manager that the base class uses for loading and saving.
 * verificarModalidadeENacionalidade turns fields on or off and marks them required from the chosen
 * modality, eligibility type and nationality. loadCidadao looks up an existing citizen by CNS or
 * CPF, asks the user to confirm, and then copies that citizen's data into the form shown in the
 * view.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.avaliacaoelegibilidade.detail;

import br.gov.braretro.business.api.detail.ErpBaseDetailService;
import br.gov.braretro.common.validation.FieldValidator;
import br.gov.braretro.presenter.impl.ManagerGroupPresenterImpl;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.CidadaoService;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UFService;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaAvaliacaoElegibilidadeCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.presentervalidation.CdsTransportDbValidatorHashHelper;
import br.gov.bradebex.esus.cds.common.api.user.fichaavaliacaoelegibilidade.FichaAvaliacaoElegibilidadeDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail.FichaAvaliacaoElegibilidadeDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.lookup.CidSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaAvaliacaoElegibilidadeService;
import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.endereco.EnderecoPanel;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoElegivelDbEnum;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.LocalidadeSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.widgets.compositeformfield.endereco.EnderecoPresenterImpl;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.backend.module.Resources;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import javax.inject.Inject;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Typed on the view, path, form and view-parameter types of this screen; records are identified by
 * a Long key through the base class.
 */
public class FichaAvaliacaoElegibilidadeDetailPresenterImpl extends ErpBaseLongKeyDetailPresenterImpl<FichaAvaliacaoElegibilidadeDetailView, FichaAvaliacaoElegibilidadeDetailPath, FichaAvaliacaoElegibilidadeForm, FichaAvaliacaoElegibilidadeDetailViewParameters>
        implements FichaAvaliacaoElegibilidadeDetailPresenter {

    /**
     * Passed to the detail manager in createManager, cast to ErpBaseDetailService because the
     * manager's constructor takes that type.
     */
    @Autowired
    private FichaAvaliacaoElegibilidadeService fichaAvaliacaoElegibilidadeService;

    @Autowired
    private UFService ufService;

    @Autowired
    private UnidadeSaudeService unidadeSaudeService;

    @Autowired
    private CidadaoService cidadaoService;

    /**
     * Given to the manager as its validator cache; the presenter never reads it directly.
     */
    @Inject
    private CdsTransportDbValidatorHashHelper cache;

    /**
     * The main presenter found in checkParentPresenters; getViewParameters asks it for the
     * municipality id, so it must be set before the view parameters are built.
     */
    private EsusMainPresenter presenter;

    public FichaAvaliacaoElegibilidadeDetailPresenterImpl(Application app,
            FichaAvaliacaoElegibilidadeDetailPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(WebFlowURL url) {

        // Looks for the CDS main presenter first and falls back to the generic main presenter; if
        // neither is registered, the field stays null.
        presenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = app.getPresenter(EsusMainPresenter.class);
        }
        return super.checkParentPresenters(url);
    }

    @Override
    protected void createManager() throws T10Exception {
        // The base manager is created first, and this.manager is then replaced at the end by the
        // specialised manager built here.
        super.createManager();

        FichaAvaliacaoElegibilidadeDetailManager detailManager = new FichaAvaliacaoElegibilidadeDetailManager(
                (ErpBaseDetailService) fichaAvaliacaoElegibilidadeService);
        detailManager.setUserData((UserPrincipal) app.getSubject());

        // The origin flag depends only on the type of the flow root: 1 when CdsWebFlow.ROOT is an
        // EsusCdsMainPath, otherwise 0.
        if (CdsWebFlow.ROOT instanceof EsusCdsMainPath) {
            detailManager.setTpCdsOrigem(1);
        } else {
            detailManager.setTpCdsOrigem(0);
        }

        detailManager.setUnidadeSaudeService(unidadeSaudeService);
        detailManager.setValidatorCache(cache);

        this.manager = detailManager;
    }

    @Override
    public void verificarModalidadeENacionalidade(AtencaoDomiciliarModalidadeDbEnum modalidade, TipoElegivelDbEnum tipoElegivel, NacionalidadeDbEnum nacionalidade) {
        // Any modality other than INELEGIVEL counts as eligible, null included, because the
        // constant's equals(null) returns false and the negation turns that into true.
        boolean isElegivel = !AtencaoDomiciliarModalidadeDbEnum.INELEGIVEL.equals(modalidade);

        view.enableFieldsModalidadeAD(isElegivel);
        view.clearConclusaoDestino(isElegivel);

        // tipo elegivel, before the nationality: its required marks read the flag set here
        if (tipoElegivel != null) {
            // Required only when the case is eligible and the type is ADMISSAO_PROPRIA_EMAD. The
            // contact phone is also required for any nationality that is not ESTRANGEIRA, null
            // included. Example: modality null, type ADMISSAO_PROPRIA_EMAD and nationality null
            // give isObrigatorio true and phone required true. With a null type this block is
            // skipped, and the previous required marks stay as they were.
            Boolean isObrigatorio = isElegivel && TipoElegivelDbEnum.ADMISSAO_PROPRIA_EMAD.equals(tipoElegivel);
            view.setTelefoneContatoRequired(isObrigatorio && !NacionalidadeDbEnum.ESTRANGEIRA.equals(nacionalidade));
            view.setDadosCidadaoObrigatorio(isObrigatorio);
        }

        // alterar dados de acordo com a nacionalidade
        if (view != null) {
            // A null nationality leaves every nationality-dependent field exactly as it was.
            if (nacionalidade != null) {
                // Brazilian: the municipality of birth is required, and the country of birth,
                // naturalisation date and date of entry are all disabled.
                if (NacionalidadeDbEnum.BRASILEIRA.equals(nacionalidade)) {
                    view.setMunicipioCidadaoRequired(true);
                    view.setEnablePaisNascimento(false);
                    view.setEnableDataPortariaNaturalizacao(false);
                    view.setEnableDataEntradaBrasil(false);
                } else if (NacionalidadeDbEnum.NATURALIZADA.equals(nacionalidade)) {
                    view.setEnablePaisNascimento(false);
                    view.setMunicipioCidadaoRequired(false);
                    view.setEnableDataEntradaBrasil(false);
                    view.setEnableDataPortariaNaturalizacao(true);
                } else {
                    // Every other value, foreign included, enables the country of birth and the
                    // date of entry and makes the municipality optional.
                    view.setMunicipioCidadaoRequired(false);
                    view.setEnableDataPortariaNaturalizacao(false);
                    view.setEnablePaisNascimento(true);
                    view.setEnableDataEntradaBrasil(true);
                }
            }
        }
    }

    @Override
    protected FichaAvaliacaoElegibilidadeDetailViewParameters getViewParameters() throws Exception {
        FichaAvaliacaoElegibilidadeDetailViewParameters viewParameters = super.getViewParameters();

        // The first header presenter's combos are limited to the LATEST CBO validation group. The
        // second gets the unrestricted combos for the same municipality.
        BaseHeaderFichaCdsPresenterImpl headerPresenter1 = BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(
                this.presenter.getMunicipioId(), FichaAvaliacaoElegibilidadeCboValidationGroup.LATEST.getValues());
        BaseHeaderFichaCdsPresenterImpl headerPresenter2 = BaseHeaderFichaCdsPresenterImpl.newInstanceAllCombos(
                this.presenter.getMunicipioId());

        // Both header presenters go into one manager group, and each also gets a reference back to
        // that group, so the group and its members point at each other.
        ManagerGroupPresenterImpl<String> managerPresenter = new ManagerGroupPresenterImpl<String>();
        managerPresenter.addPresenter(headerPresenter1);
        managerPresenter.addPresenter(headerPresenter2);

        headerPresenter1.addManagerPresenter(managerPresenter);
        headerPresenter2.addManagerPresenter(managerPresenter);

        viewParameters.setBaseHeaderFichaCdsPresenter1(headerPresenter1);
        viewParameters.setBaseHeaderFichaCdsPresenter2(headerPresenter2);

        viewParameters.setPresenterLocalidadeNascimento(new LocalidadeSelectDtoTypedComboPresenter());

        // The three CID-10 combos share one manager group and are also handed to the view one by
        // one as the first, second and third CID fields.
        ManagerGroupPresenterImpl<String> managerCid10Presenter = new ManagerGroupPresenterImpl<String>();
        CidSelectDtoTypedComboPresenter cidPresenter1 = new CidSelectDtoTypedComboPresenter();
        CidSelectDtoTypedComboPresenter cidPresenter2 = new CidSelectDtoTypedComboPresenter();
        CidSelectDtoTypedComboPresenter cidPresenter3 = new CidSelectDtoTypedComboPresenter();

        managerCid10Presenter.addPresenter(cidPresenter1);
        managerCid10Presenter.addPresenter(cidPresenter2);
        managerCid10Presenter.addPresenter(cidPresenter3);

        viewParameters.setManagerPresenterCid(managerCid10Presenter);
        viewParameters.setCid10ComboPresenter(cidPresenter1);
        viewParameters.setCid10ComboSegundoPresenter(cidPresenter2);
        viewParameters.setCid10ComboTerceiroPresenter(cidPresenter3);

        EnderecoPresenterImpl<EnderecoPanel> enderecoPresenter = new EnderecoPresenterImpl<>();
        // The UF list is fetched from ufService every time the view parameters are built; it is
        // not cached here.
        enderecoPresenter.setUfList(ufService.getUfDtoList());
        viewParameters.setEnderecoPresenter(enderecoPresenter);

        viewParameters.setFirstCollumnSituacao(SituacaoPresenteDbEnum.getFirstColumn());
        viewParameters.setSecondCollumnSituacao(SituacaoPresenteDbEnum.getSecondColumn());
        // PaisSelectDto.PAIS_BRASIL is passed along as the fixed Brazil entry for the view.
        viewParameters.setBrasilDto(PaisSelectDto.PAIS_BRASIL);

        return viewParameters;
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        // The resource the base presenter uses for this detail screen.
        return Resources.cds.fichaAvaliacaoElegibilidade;
    }

    @Override
    public void nacionalidadeClicked() {
        // The presenter does not read modality, type or nationality here; it asks the view to
        // start the check with its current values.
        view.callVerificarModalidadeENacionalidade();
    }

    @Override
    public void loadCidadao() {
        // Reads the form as it stands in the view. That same form object is later updated and
        // filled back into the view by both confirm callbacks.
        FichaAvaliacaoElegibilidadeForm fichaAvaliacaoElegibilidadeForm = view.fillOut();
        CidadaoForm cidadaoForm;

        // CNS has priority: a valid CNS is used even when a valid CPF is also present. The CPF
        // lookup passes null as its second argument.
        if (FieldValidator.isValidCNS(fichaAvaliacaoElegibilidadeForm.getCns())) {
            cidadaoForm = cidadaoService.getCidadaoFormByCns(fichaAvaliacaoElegibilidadeForm.getCns());
        } else if (FieldValidator.isValidCPF(fichaAvaliacaoElegibilidadeForm.getCpf())) {
            cidadaoForm = cidadaoService.getCidadaoFormByCpf(fichaAvaliacaoElegibilidadeForm.getCpf(), null);
        } else {
            // With neither identifier valid, there is no lookup, no prompt and no change to the
            // view.
            cidadaoForm = null;
        }

        // A final copy is needed so the anonymous YesNoAction can capture it. A null lookup result
        // also ends here without a prompt.
        final CidadaoForm cidadaoFormFinal = cidadaoForm;

        if (cidadaoFormFinal != null) {
            // True only when the lookup above used the CPF. When both CNS and CPF are valid, the
            // lookup used the CNS, so the prompt names "CNS" and a refusal clears the CNS.
            final boolean hasValidCPF = !FieldValidator.isValidCNS(fichaAvaliacaoElegibilidadeForm.getCns())
                    && FieldValidator.isValidCPF(fichaAvaliacaoElegibilidadeForm.getCpf());
            view.confirmarAlteracaoCpfCns(cidadaoFormFinal, new YesNoAction() {

                private static final long serialVersionUID = 1L;

                @Override
                public void yes() {
                    // On yes, the citizen's data overwrites the form and the view is refilled.
                    preencherInformacoesCidadao(fichaAvaliacaoElegibilidadeForm, cidadaoFormFinal, true);
                }

                @Override
                public void no() {
                    // On no, the identifier used for the lookup is cleared to an empty string, and
                    // the view is refilled without any citizen data.
                    if (hasValidCPF) {
                        fichaAvaliacaoElegibilidadeForm.setCpf("");
                    } else {
                        fichaAvaliacaoElegibilidadeForm.setCns("");
                    }

                    preencherInformacoesCidadao(fichaAvaliacaoElegibilidadeForm, null, false);
                }
            }, hasValidCPF ? "CPF" : "CNS");
        }
    }

    /**
     * Shared by both confirm callbacks. When update is false it only pushes the given form back to
     * the view, which is how a cleared CPF or CNS shows up on screen.
     */
    private void preencherInformacoesCidadao(FichaAvaliacaoElegibilidadeForm fichaAvaliacaoElegibilidadeForm,
            CidadaoForm cidadaoForm, boolean update) {
        try {
            if (update) {
                convertForms(fichaAvaliacaoElegibilidadeForm, cidadaoForm);
            }
            view.fillIn(fichaAvaliacaoElegibilidadeForm);
        } catch (T10Exception e) {
            view.resolveException(e);
        }

    }

    /**
     * Copies the citizen's personal, nationality, contact and address data into the form's nested
     * citizen form, which must not be null. Birth date and sex are set on the outer ficha form
     * instead.
     */
    private void convertForms(FichaAvaliacaoElegibilidadeForm fichaAvaliacaoElegibilidadeForm, CidadaoForm cidadaoForm) {
        FichaAvaliacaoElegibilidadeCidadaoForm avaliacaoelegibilidadeCidadaoForm = fichaAvaliacaoElegibilidadeForm
                .getAvaliacaoelegibilidadeCidadaoForm();

        avaliacaoelegibilidadeCidadaoForm.setNomeCompleto(cidadaoForm.getNomeCompleto());
        avaliacaoelegibilidadeCidadaoForm.setNomeSocial(cidadaoForm.getNomeSocial());
        avaliacaoelegibilidadeCidadaoForm.setNomeMae(cidadaoForm.getNomeMae());
        avaliacaoelegibilidadeCidadaoForm.setDesconheceNomeMae(cidadaoForm.getDesconheceNomeMae());
        avaliacaoelegibilidadeCidadaoForm.setNomePaiCidadao(cidadaoForm.getNomePai());
        avaliacaoelegibilidadeCidadaoForm.setDesconheceNomePai(cidadaoForm.getDesconheceNomePai());
        avaliacaoelegibilidadeCidadaoForm.setNisPisPasep(cidadaoForm.getNisPisPasep());

        // The race/colour value is converted to RacaCorDbEnum through its id, not copied as an
        // object.
        avaliacaoelegibilidadeCidadaoForm.setRacaCor(RacaCorDbEnum.getDbEnumById(cidadaoForm.getRacaCor().getRacaCorId()));
        avaliacaoelegibilidadeCidadaoForm.setEtnia(cidadaoForm.getEtnia());

        fichaAvaliacaoElegibilidadeForm.setDataNascimento(cidadaoForm.getDataNascimento());
        fichaAvaliacaoElegibilidadeForm.setSexo(cidadaoForm.getSexo());

        avaliacaoelegibilidadeCidadaoForm.setNacionalidadeCidadao(cidadaoForm.getNacionalidade());
        avaliacaoelegibilidadeCidadaoForm.setPortariaNaturalizacao(cidadaoForm.getPortariaNaturalizacao());
        avaliacaoelegibilidadeCidadaoForm.setDtNaturalizacao(cidadaoForm.getDataNaturalizacao());
        avaliacaoelegibilidadeCidadaoForm.setDtEntradaBrasil(cidadaoForm.getDataEntradaBrasil());
        avaliacaoelegibilidadeCidadaoForm.setPaisSelectDto(cidadaoForm.getPaisNascimento());
        avaliacaoelegibilidadeCidadaoForm.setMunicipioNascimento(cidadaoForm.getMunicipioNascimento());

        avaliacaoelegibilidadeCidadaoForm.setTelefoneReferencia(cidadaoForm.getTelefoneContato());
        avaliacaoelegibilidadeCidadaoForm.setTelefoneResidencial(cidadaoForm.getTelefoneResidencial());
        avaliacaoelegibilidadeCidadaoForm.setEmail(cidadaoForm.getEmail());

        // A citizen without an address leaves the form's existing address untouched rather than
        // clearing it.
        if (cidadaoForm.getEndereco() != null) {
            // A new EnderecoForm is filled field by field instead of reusing the citizen's address
            // object, so the ficha gets its own address instance.
            EnderecoForm form = new EnderecoForm();

            form.setBairroString(cidadaoForm.getEndereco().getBairroString());
            form.setBuscarBairro(cidadaoForm.getEndereco().getBuscarBairro());
            form.setBuscarLogradouro(cidadaoForm.getEndereco().getBuscarLogradouro());
            form.setCep(cidadaoForm.getEndereco().getCep());
            form.setComplemento(cidadaoForm.getEndereco().getComplemento());
            form.setLogradouro(cidadaoForm.getEndereco().getLogradouro());
            form.setMunicipio(cidadaoForm.getEndereco().getMunicipio());
            form.setNumero(cidadaoForm.getEndereco().getNumero());
            form.setPontoDeReferencia(cidadaoForm.getEndereco().getPontoDeReferencia());
            form.setSemNumero(cidadaoForm.getEndereco().getSemNumero());
            form.setTipoLogradouroSelectDto(cidadaoForm.getEndereco().getTipoLogradouroSelectDto());
            form.setUfDto(cidadaoForm.getEndereco().getUfDto());

            avaliacaoelegibilidadeCidadaoForm.setEnderecoForm(form);
        }
    }

}
