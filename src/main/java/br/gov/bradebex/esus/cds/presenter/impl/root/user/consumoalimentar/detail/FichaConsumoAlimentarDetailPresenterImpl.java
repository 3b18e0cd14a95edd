/*
 * Drives a detail screen whose questionnaire section depends on an age range stored on the form.
 * checkParentPresenters records the main presenter, and createManager builds a detail manager
 * carrying the user, the origin flag and the health-unit service. getViewParameters adds a
 * care-location combo and the form header. Each refresh rebinds the view to the questionnaire
 * sub-forms held by the manager's form and opens the one panel that matches the stored range.
 * enableQuestionarioByDate recomputes that range from birth and visit dates and switches panels
 * only when the range changes.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user.consumoalimentar.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;
import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.presenter.impl.detail.ErpBaseLongKeyDetailPresenterImpl;
import br.gov.bradebex.esus.EsusMainPresenter;
import br.gov.bradebex.esus.UnidadeSaudeService;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar.FichaConsumoAlimentarForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.validationenums.FichaConsumoAlimentarCboValidationGroup;
import br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar.FaixaEtariaConsumoAlimentar;
import br.gov.bradebex.esus.cds.common.api.user.fichaconsumoalimentar.FichaConsumoAlimentarDetailManager;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailView;
import br.gov.bradebex.esus.cds.presentation.api.user.modules.consumoalimentar.detail.FichaConsumoAlimentarDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.impl.CdsWebFlow;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPath;
import br.gov.bradebex.esus.cds.presenter.impl.root.user.main.EsusCdsMainPresenterImpl;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha.BaseHeaderFichaCdsPresenterImpl;
import br.gov.bradebex.esus.cds.services.api.FichaConsumoAlimentarService;
import br.ufsc.bridge.pec.backend.app.config.security.UserPrincipal;
import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;
import br.ufsc.bridge.pec.backend.common.util.FichaConsumoAlimentarUtils;
import br.ufsc.bridge.pec.backend.module.Resources;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.Application;
import com.obdelix.seriet10.passiveview.WebFlowURL;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;

public class FichaConsumoAlimentarDetailPresenterImpl
        extends ErpBaseLongKeyDetailPresenterImpl<FichaConsumoAlimentarDetailView, FichaConsumoAlimentarDetailPath, FichaConsumoAlimentarForm, FichaConsumoAlimentarDetailViewParameters>
        implements FichaConsumoAlimentarDetailPresenter {

    @Autowired
    private FichaConsumoAlimentarService service;

    @Autowired
    private UnidadeSaudeService unidadeSaudeService;

    /**
     * Main presenter recorded during checkParentPresenters and later read by getViewParameters for
     * the municipality id.
     */
    private EsusMainPresenter presenter;

    public FichaConsumoAlimentarDetailPresenterImpl(final Application app,
            final FichaConsumoAlimentarDetailPath path) {
        super(app, path);
    }

    @Override
    protected boolean checkParentPresenters(final WebFlowURL url) {
        // Falls back to EsusMainPresenter when no CDS main presenter is registered. The field is
        // set before the inherited check runs.
        presenter = app.getPresenter(EsusCdsMainPresenterImpl.class);
        if (presenter == null) {
            presenter = app.getPresenter(EsusMainPresenter.class);
        }

        return super.checkParentPresenters(url);
    }

    @Override
    protected void createManager() throws T10Exception {
        super.createManager();
        final FichaConsumoAlimentarDetailManager detailManager =
                new FichaConsumoAlimentarDetailManager((ErpBaseCrudService) service);
        detailManager.setUserData((UserPrincipal) app.getSubject());
        // The origin flag is 1 when CdsWebFlow.ROOT is an EsusCdsMainPath and 0 otherwise.
        detailManager.setTpCdsOrigem(CdsWebFlow.ROOT instanceof EsusCdsMainPath ? 1 : 0);
        detailManager.setUnidadeSaudeService(unidadeSaudeService);
        manager = detailManager;
    }

    @Override
    protected FichaConsumoAlimentarDetailViewParameters getViewParameters() throws Exception {
        final FichaConsumoAlimentarDetailViewParameters parameters = super.getViewParameters();

        // A new combo presenter is created on every call to getViewParameters, with true passed to
        // its constructor.
        final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter =
                new LocalAtendimentoSelectDtoTypedComboPresenter(true);

        parameters.setLocalAtendimentoComboPresenter(localAtendimentoComboPresenter);

        // The header uses the LATEST CBO validation group and the parent presenter's municipality.
        // It depends on checkParentPresenters having set presenter.
        final BaseHeaderFichaCdsPresenterImpl headerPresenter = BaseHeaderFichaCdsPresenterImpl
                .newInstanceAllCombos(presenter.getMunicipioId(), FichaConsumoAlimentarCboValidationGroup.LATEST.getValues());

        parameters.setBaseHeaderPresenter(headerPresenter);
        // The orientation button is switched off for this screen's view.
        parameters.setRenderOrientacaoButton(false);
        return parameters;
    }

    @Override
    protected void refresh() {
        super.refresh();

        // Rebinds the view to the current questionnaire sub-forms and disables the whole section,
        // so each mode below starts from a disabled state.
        setNewQuestionariosForm();
        view.disableQuestionariosPanel();

        // Reads the age range from the form as it stands after the base refresh. The range may be
        // null.
        final FaixaEtariaConsumoAlimentar faixaEtariaConsumoAlimentar = manager.getForm()
                .getFaixaEtariaCorrespondente();

        // VISUALIZE excludes the questionnaire panel and makes only the internal panel for the
        // stored range visible. EDIT instead enables the matching questionnaire panel. Any other
        // mode, or a null range, leaves the section disabled.
        if (getModePath() == ModePath.VISUALIZE) {
            view.excludeVisibilityQuestionariosPanel();
            if (faixaEtariaConsumoAlimentar != null)
            switch (faixaEtariaConsumoAlimentar) {
                case MENOR_SEIS_MESES:
                    view.setInternalPanelMenorSeisMesesVisibility();
                    break;
                case MAIOR_SEIS_MESES_MENOR_DOIS_ANOS:
                    view.setInternalPanelMaiorSeisMesesMenorDoisAnosVisibility();
                    break;
                case MAIOR_DOIS_ANOS:
                    view.setInternalPanelMaiorDoisAnosVisibility();
                    break;
                default:
                    break;
            }
        } else if (getModePath() == ModePath.EDIT) {
            // Repeats the disable before enabling a single questionnaire panel for the stored
            // range.
            view.disableQuestionariosPanel();
            if (faixaEtariaConsumoAlimentar != null)
            switch (faixaEtariaConsumoAlimentar) {
                case MENOR_SEIS_MESES:
                    view.enableQstMenorSeisMesesPanel();
                    break;
                case MAIOR_SEIS_MESES_MENOR_DOIS_ANOS:
                    view.enableQstMaiorSeisMesesMenorSeisAnosPanel();
                    break;
                case MAIOR_DOIS_ANOS:
                    view.enableQstMaiorDoisAnosPanel();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void enableQuestionarioByDate(Date dataNascimento, Date dataAtendimento) {
        // The enum values are compared by identity. For example, if the range computed from the
        // two dates equals the one already on the form, or both are null, nothing happens and the
        // panels and sub-forms stay as they are.
        FaixaEtariaConsumoAlimentar faixaEtaria = FichaConsumoAlimentarUtils.verificarFaixaEtaria(dataNascimento, dataAtendimento);

        FaixaEtariaConsumoAlimentar faixaEtariaAnterior = manager.getForm()
                .getFaixaEtariaCorrespondente();

        if (faixaEtaria != faixaEtariaAnterior) {
            // On a change, the view is rebound and disabled, the new range is written to the form,
            // and then the matching panel is enabled.
            setNewQuestionariosForm();
            view.disableQuestionariosPanel();

            // The range is stored before any panel is enabled, so a later refresh reproduces the
            // same panel state.
            manager.getForm().setFaixaEtariaCorrespondente(faixaEtaria);

            if (faixaEtaria != null) {
                switch (faixaEtaria) {
                    case MENOR_SEIS_MESES:
                        view.enableQstMenorSeisMesesPanel();
                        break;
                    case MAIOR_SEIS_MESES_MENOR_DOIS_ANOS:
                        view.enableQstMaiorSeisMesesMenorSeisAnosPanel();
                        break;
                    case MAIOR_DOIS_ANOS:
                        view.enableQstMaiorDoisAnosPanel();
                        break;
                    default:
                        break;
                }
            } else {
                // A null range leaves the whole questionnaire section disabled.
                view.disableQuestionariosPanel();
            }
        }
    }

    /**
     * Passes the view whatever the manager form's three questionnaire getters return, one for each
     * age range. The view and the form then refer to those same sub-forms.
     */
    private void setNewQuestionariosForm() {
        view.setQstMenorSeisMesesForm(manager.getForm().getQstMenorSeisMesesForm());
        view.setQstMaiorSeisMesesMenorDoisAnosForm(manager.getForm().getQstMaiorSeisMesesMenorDoisAnosForm());
        view.setQstMaiorDoisForm(manager.getForm().getQstMaiorDoisAnosForm());
    }

    @Override
    protected SimpleResource getResource() throws Exception {
        // Resource entry for this screen, taken from the static Resources.cds registry.
        return Resources.cds.fichaConsumoAlimentar;
    }

}
