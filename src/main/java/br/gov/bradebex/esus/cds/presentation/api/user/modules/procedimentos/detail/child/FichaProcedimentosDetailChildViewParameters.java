/*
 * Carries one flag and three combo presenters for the view of a procedures row, each held in a
 * private field behind a getter and setter pair with no logic. Fields that are never set keep
 * their Java defaults: false for the flag and null for each presenter.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailViewParameters;
import br.gov.bradebex.esus.cds.presenter.lookup.LocalAtendimentoSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.cds.presenter.lookup.SiaSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.SexoTypedComboPresenter;

/**
 * Parameters of the view of one child row of a ficha de procedimentos: whether the header's CBO is
 * an ACS one (the procedures are then locked to the escuta inicial) and the presenters of its
 * combos.
 */
public class FichaProcedimentosDetailChildViewParameters extends ErpBaseDetailViewParameters {

    /**
     * Version id that Java serialization compares when it reads an instance back; change it only
     * if older stored forms must stop being accepted.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is a primitive, so it defaults to false, and a view sees a non-ACS row unless
     * setAcs(true) has run.
     */
    private boolean acs;
    /**
     * Each setter stores the reference as given, with no null check, so passing null clears that
     * combo.
     */
    private SexoTypedComboPresenter sexoComboPresenter;
    private LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter;
    private SiaSelectDtoTypedComboPresenter siaTypedComboPresenter;

    public boolean isAcs() {
        return acs;
    }

    public void setAcs(final boolean acs) {
        this.acs = acs;
    }

    public SexoTypedComboPresenter getSexoComboPresenter() {
        return sexoComboPresenter;
    }

    public void setSexoComboPresenter(final SexoTypedComboPresenter sexoComboPresenter) {
        this.sexoComboPresenter = sexoComboPresenter;
    }

    public LocalAtendimentoSelectDtoTypedComboPresenter getLocalAtendimentoComboPresenter() {
        return localAtendimentoComboPresenter;
    }

    public void setLocalAtendimentoComboPresenter(final LocalAtendimentoSelectDtoTypedComboPresenter localAtendimentoComboPresenter) {
        this.localAtendimentoComboPresenter = localAtendimentoComboPresenter;
    }

    public SiaSelectDtoTypedComboPresenter getSiaTypedComboPresenter() {
        return siaTypedComboPresenter;
    }

    public void setSiaTypedComboPresenter(final SiaSelectDtoTypedComboPresenter siaTypedComboPresenter) {
        this.siaTypedComboPresenter = siaTypedComboPresenter;
    }
}
