/*
 * Holds the four combo presenters a header view is drawn with; each setter stores its value and
 * each getter returns it unchanged, with no checks, copies or defaults. The three has-methods let
 * a reader test whether a CBO, CNES or INE presenter was given without fetching it, so a view that
 * follows them draws that combo only when its setter got a non-null value.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.headerficha;

import br.gov.bradebex.esus.typedcombopresenter.CboSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.CnesSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.EquipeSelectDtoTypedComboPresenter;
import br.gov.bradebex.esus.typedcombopresenter.ProfissionalSelectDtoHeaderCdsTypedComboPresenter;

/**
 * Parameters of the view of a ficha's header: the presenters of its combos. The professional combo
 * is always there; a combo whose presenter is null is left out.
 */
public class BaseHeaderFichaCdsViewParameters {

    /**
     * No has-method exists for this presenter, and nothing here stops it from being null, so a
     * caller that never sets it gets null back from the getter.
     */
    private ProfissionalSelectDtoHeaderCdsTypedComboPresenter profissionalComboPresenter;
    private CboSelectDtoTypedComboPresenter cboComboPresenter;
    private CnesSelectDtoTypedComboPresenter cnesComboPresenter;
    private EquipeSelectDtoTypedComboPresenter ineComboPresenter;

    public ProfissionalSelectDtoHeaderCdsTypedComboPresenter getProfissionalComboPresenter() {
        return profissionalComboPresenter;
    }

    public void setProfissionalComboPresenter(final ProfissionalSelectDtoHeaderCdsTypedComboPresenter profissionalComboPresenter) {
        this.profissionalComboPresenter = profissionalComboPresenter;
    }

    public CboSelectDtoTypedComboPresenter getCboComboPresenter() {
        return cboComboPresenter;
    }

    public void setCboComboPresenter(final CboSelectDtoTypedComboPresenter cboComboPresenter) {
        this.cboComboPresenter = cboComboPresenter;
    }

    /**
     * True only while the stored presenter is non-null: calling setCboComboPresenter(p) and then
     * setCboComboPresenter(null) makes this return false again, and the CNES and INE checks below
     * behave the same way.
     */
    public boolean hasCboComboPresenter() {
        return cboComboPresenter != null;
    }

    public CnesSelectDtoTypedComboPresenter getCnesComboPresenter() {
        return cnesComboPresenter;
    }

    public void setCnesComboPresenter(final CnesSelectDtoTypedComboPresenter cnesComboPresenter) {
        this.cnesComboPresenter = cnesComboPresenter;
    }

    public boolean hasCnesComboPresenter() {
        return cnesComboPresenter != null;
    }

    public EquipeSelectDtoTypedComboPresenter getIneComboPresenter() {
        return ineComboPresenter;
    }

    public void setIneComboPresenter(final EquipeSelectDtoTypedComboPresenter ineComboPresenter) {
        this.ineComboPresenter = ineComboPresenter;
    }

    public boolean hasIneComboPresenter() {
        return ineComboPresenter != null;
    }
}
