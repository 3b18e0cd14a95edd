package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;

/**
 * Presenter of the detail of one ficha complementar Zika / microcefalia, as its view calls it.
 */
public interface FichaComplementarZikaMicrocefaliaDetailPresenter extends ErpBaseDetailPresenter<FichaComplementarZikaMicrocefaliaForm> {
}
