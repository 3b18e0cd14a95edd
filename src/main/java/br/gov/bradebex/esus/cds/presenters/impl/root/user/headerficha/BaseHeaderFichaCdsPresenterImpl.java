package br.gov.bradebex.esus.cds.presenters.impl.root.user.headerficha;

import br.gov.braretro.presentation.api.widget.managerPresenter.ManagerGroupPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsPresenter;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsView;
import br.gov.bradebex.esus.cds.presentation.api.user.headerficha.BaseHeaderFichaCdsViewParameters;
import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;
import br.gov.bradebex.esus.typedcombopresenter.CboSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.CnesSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.EquipeSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.ProfissionalSelectDtoHeaderCdsTypedComboPresenter;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Presenter of the header of a CDS ficha. The professional is chosen among those of the município;
 * the CBO among the professional's (and, when given, the CBOs the ficha accepts); the CNES among
 * the units where he works with that CBO; the INE among the teams of that lotação. Each choice
 * empties and enables the combos after it. Headers of one ficha joined in a group (see
 * addManagerPresenter) do not offer the professional chosen in another.
 */
public class BaseHeaderFichaCdsPresenterImpl implements BaseHeaderFichaCdsPresenter {

    private final BaseHeaderFichaCdsViewParameters params = new BaseHeaderFichaCdsViewParameters();

    private BaseHeaderFichaCdsView view;

    private ManagerGroupPresenter<String> managerPresenter;

    /**
     * The CNES and INE presenters are added only by newInstanceAllCombos, so a header built here
     * alone has just the professional and CBO combos.
     */
    private BaseHeaderFichaCdsPresenterImpl(final Long municipioId, final Set<String> cbosPermitidos) {
        params.setProfissionalComboPresenter(new ProfissionalSelectDtoHeaderCdsTypedComboPresenter(municipioId) {

            @Override
            public void lookup(final String query, final int pageIndex, final int pageLength) {
                // Recomputed on every lookup, because the other headers can change their
                // professional between searches. The value is null, not an empty list, when this
                // header is in no group.
                setProfissionalCnsNotIn(getProfissionaisDosOutrosCabecalhos());
                super.lookup(query, pageIndex, pageLength);
            }
        });

        final CboSelectDtoTypedComboPresenter cboComboPresenter = new CboSelectDtoTypedComboPresenter();
        cboComboPresenter.setMunicipioId(municipioId);
        // A null set, from the one-argument newInstanceAllCombos or from
        // newInstanceProfissinalCboCombos, is passed on unchanged.
        cboComboPresenter.setCboCodigo2002In(cbosPermitidos);
        params.setCboComboPresenter(cboComboPresenter);
    }

    /**
     * A header with all four combos; the CBO combo offers any CBO of the professional.
     */
    public static BaseHeaderFichaCdsPresenterImpl newInstanceAllCombos(final Long municipioId) {
        return newInstanceAllCombos(municipioId, null);
    }

    /**
     * A header with all four combos; the CBO combo offers only the given CBOs (codes 2002).
     */
    public static BaseHeaderFichaCdsPresenterImpl newInstanceAllCombos(final Long municipioId, final Set<String> cbosPermitidos) {
        final BaseHeaderFichaCdsPresenterImpl presenter = new BaseHeaderFichaCdsPresenterImpl(municipioId, cbosPermitidos);

        final CnesSelectDtoTypedComboPresenter cnesComboPresenter = new CnesSelectDtoTypedComboPresenter();
        cnesComboPresenter.setMunicipioId(municipioId);
        presenter.params.setCnesComboPresenter(cnesComboPresenter);

        // The INE combo starts with no professional, CBO or unit; the value-change handlers below
        // set them as the choices are made.
        final EquipeSelectDtoTypedComboPresenter ineComboPresenter = new EquipeSelectDtoTypedComboPresenter(Boolean.TRUE);
        ineComboPresenter.setIneByLotacao(Boolean.TRUE);
        presenter.params.setIneComboPresenter(ineComboPresenter);
        return presenter;
    }

    /**
     * A header with only the professional and CBO combos.
     */
    public static BaseHeaderFichaCdsPresenterImpl newInstanceProfissinalCboCombos(final Long municipioId) {
        // Without CNES and INE presenters, the hasCnesComboPresenter and hasIneComboPresenter
        // checks in the handlers skip every step that touches them.
        return new BaseHeaderFichaCdsPresenterImpl(municipioId, null);
    }

    /**
     * Joins this header to the group of the ficha's headers.
     */
    public void addManagerPresenter(final ManagerGroupPresenter<String> managerPresenter) {
        // Optional. Without a group, the professional combo excludes no one and changes are not
        // notified to anyone.
        this.managerPresenter = managerPresenter;
    }

    private List<String> getProfissionaisDosOutrosCabecalhos() {
        // Copied into a new list for the lookup filter.
        return managerPresenter == null ? null : new ArrayList<String>(managerPresenter.getValuesOfOthers(this));
    }

    @Override
    public void setBaseHeaderView(final BaseHeaderFichaCdsView view) {
        // Must be called before any value-change handler, since every handler uses view. It
        // renders params, so the presenters must already be set by the constructor and factory.
        this.view = view;
        view.render(params);
    }

    @Override
    public void profissionalComboValueChange(final ProfissionalSelectDto profissional) {
        final String cns = profissional == null ? null : profissional.getProfissionalCNS();
        // Sent before the combos below are reset, with a null CNS when the choice is cleared, so
        // the other headers stop excluding the professional this header dropped.
        if (managerPresenter != null) {
            managerPresenter.notify(this, cns);
        }
        // A new professional voids every later choice. The CBO, unit and team filters are reset
        // down the chain even when the same professional is picked again.
        params.getCboComboPresenter().setProfissionalCNS(cns);
        if (params.hasCnesComboPresenter()) {
            params.getCnesComboPresenter().setProfissionalCNS(cns);
            params.getCnesComboPresenter().setCboCodigo_2002(null);
        }
        if (params.hasIneComboPresenter()) {
            params.getIneComboPresenter().setProfissionalCNS(cns);
            params.getIneComboPresenter().setCboCodigo_2002(null);
            params.getIneComboPresenter().setCnesUnidadeSaude(null);
            params.getIneComboPresenter().setUnidadeSaudeId(null);
        }

        // Empties the CBO, CNES and INE combos; the professional combo keeps its value.
        view.clearCombos(true, true, true);
        if (profissional == null) {
            view.updateVisibilityCombos(false, false, false, "Selecione o profissional");
        } else {
            view.updateVisibilityCombos(true, false, false, "Selecione a CBO");
        }
        // With a professional chosen, his CBO and CNES must be given too.
        view.updateCboRequired(profissional != null);
        if (params.hasCnesComboPresenter()) {
            view.updateCnesRequired(profissional != null);
        }
        if (params.hasIneComboPresenter()) {
            // The INE stays optional until a unit is chosen; cnesComboValueChange decides it then.
            view.updateIneRequired(false);
        }
    }

    @Override
    public void cboComboValueChange(final CboSelectDto cbo) {
        // In a header with only the professional and CBO combos, nothing follows the CBO, so the
        // choice has nothing to pass on.
        if (!params.hasCnesComboPresenter()) {
            return;
        }
        final String codigo = cbo == null ? null : cbo.getCodigo2002();
        params.getCnesComboPresenter().setCboCodigo_2002(codigo);
        if (params.hasIneComboPresenter()) {
            params.getIneComboPresenter().setCboCodigo_2002(codigo);
            params.getIneComboPresenter().setCnesUnidadeSaude(null);
            params.getIneComboPresenter().setUnidadeSaudeId(null);
        }

        view.clearCombos(false, true, true);
        // Set even when the CBO is cleared, since a professional is still chosen while the CBO
        // combo is enabled.
        view.updateCnesRequired(Boolean.TRUE);
        if (params.hasIneComboPresenter()) {
            view.updateIneRequired(false);
        }
        if (cbo == null) {
            view.updateVisibilityCombos(true, false, false, "Selecione a CBO");
        } else {
            view.updateVisibilityCombos(true, true, false, "Selecione o CNES");
            // A single unit for the lotação is chosen at once, which goes on to the INE.
            params.getCnesComboPresenter().setSelectValueIfHasOne();
        }
    }

    @Override
    public void cnesComboValueChange(final CnesSelectDto cnes) {
        if (!params.hasIneComboPresenter()) {
            return;
        }
        final EquipeSelectDtoTypedComboPresenter ineComboPresenter = params.getIneComboPresenter();
        // Both the unit's CNES number and its id go to the INE filter; a cleared choice sets both
        // to null.
        ineComboPresenter.setCnesUnidadeSaude(cnes == null ? null : cnes.getNumeroCnes());
        ineComboPresenter.setUnidadeSaudeId(cnes == null ? null : cnes.getIdUnidadeSaude());

        // Only the INE combo is emptied; the professional, CBO and CNES choices stand.
        view.clearCombos(false, false, true);
        if (cnes == null) {
            view.updateVisibilityCombos(true, true, false, "Selecione o CNES");
            view.updateIneRequired(false);
            return;
        }
        // The INE is required unless the professional also works at the unit outside any team.
        final boolean lotacaoSemEquipe = ineComboPresenter.hasIneEqualNullInLotacao();
        // Both queries run after the unit filters above are set, so they answer for the newly
        // chosen unit.
        final boolean temEquipes = ineComboPresenter.hasValues();
        view.updateVisibilityCombos(true, true, temEquipes, "Não há equipes para esta lotação");
        // With no teams the INE stays disabled and optional. With teams, it is required only when
        // the professional has no lotação at the unit without a team.
        view.updateIneRequired(temEquipes && !lotacaoSemEquipe);
        if (temEquipes) {
            ineComboPresenter.setSelectValueIfHasOne(!lotacaoSemEquipe);
        }
    }
}
