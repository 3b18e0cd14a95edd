package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual.FichaAtendimentoIndividualPageSeletor;

/**
 * Key of the listing of fichas de atendimento individual: its seletor.
 */
public class FichaAtendimentoIndividualListingKey extends ErpBaseListingKey<FichaAtendimentoIndividualPageSeletor> {

    /**
     * Adds no fields to its base key; change this version only if fields are added here.
     */
    private static final long serialVersionUID = 1L;
}
