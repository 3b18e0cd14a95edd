package br.gov.bradebex.esus.cds.presentation.api.user.headerficha;

/**
 * View of the header of a CDS ficha: the combos of professional, CBO, CNES and INE (the last three
 * only when the parameters bring their presenters).
 */
public interface BaseHeaderFichaCdsView {

    /**
     * Draws only the combos whose presenter the parameters bring.
     */
    void render(BaseHeaderFichaCdsViewParameters param);

    /**
     * Enables the CBO, CNES and INE combos as given; a disabled one shows the hint.
     */
    void updateVisibilityCombos(boolean cboCombo, boolean cnesCombo, boolean ineCombo, String hint);

    /**
     * Empties the combos given, without telling the presenter.
     */
    void clearCombos(boolean cboCombo, boolean cnesCombo, boolean ineCombo);

    void updateCnsProfissionalRequired(boolean required);

    /**
     * These three take a Boolean, unlike updateCnsProfissionalRequired.
     */
    void updateCboRequired(Boolean required);

    void updateCnesRequired(Boolean required);

    void updateIneRequired(Boolean required);
}
