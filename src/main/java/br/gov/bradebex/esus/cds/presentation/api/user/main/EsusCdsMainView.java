package br.gov.bradebex.esus.cds.presentation.api.user.main;

import br.gov.braretro.presentation.api.ErpBaseView;

/**
 * View of the CDS main menu: one image per ficha the user may access.
 */
public interface EsusCdsMainView extends ErpBaseView<EsusCdsMainViewParameters> {
}
