package br.gov.bradebex.esus.cds.presentation.api.user.headerficha;

import br.gov.bradebex.esus.filter.seletor.cnes.CnesSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;

/**
 * Presenter of the header of a CDS ficha (professional, CBO, CNES and INE), as its view calls it:
 * each choice narrows the options of the combos after it.
 */
public interface BaseHeaderFichaCdsPresenter {

    /**
     * The view registers itself when created; the presenter draws it at once.
     */
    void setBaseHeaderView(BaseHeaderFichaCdsView view);

    /**
     * The first link of the chain: a new profissional narrows the CBO, CNES and INE options.
     */
    void profissionalComboValueChange(ProfissionalSelectDto profissional);

    void cboComboValueChange(CboSelectDto cbo);

    /**
     * The INE combo comes after the CNES, so its options follow the chosen CNES.
     */
    void cnesComboValueChange(CnesSelectDto cnes);
}
