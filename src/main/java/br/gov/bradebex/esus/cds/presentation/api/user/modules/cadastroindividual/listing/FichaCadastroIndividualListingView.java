package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualRowItem;

/**
 * View of the listing of cadastros individuais.
 */
public interface FichaCadastroIndividualListingView extends ErpBaseListingView<FichaCadastroIndividualRowItem, FichaCadastroIndividualListingKey, FichaCadastroIndividualListingViewParameters> {
}
