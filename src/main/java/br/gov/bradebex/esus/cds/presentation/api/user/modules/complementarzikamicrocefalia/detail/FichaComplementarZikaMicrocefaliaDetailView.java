package br.gov.bradebex.esus.cds.presentation.api.user.modules.complementarzikamicrocefalia.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;

/**
 * View of the detail of one ficha complementar Zika / microcefalia.
 */
public interface FichaComplementarZikaMicrocefaliaDetailView extends ErpBaseDetailView<FichaComplementarZikaMicrocefaliaForm, FichaComplementarZikaMicrocefaliaDetailViewParameters> {
}
