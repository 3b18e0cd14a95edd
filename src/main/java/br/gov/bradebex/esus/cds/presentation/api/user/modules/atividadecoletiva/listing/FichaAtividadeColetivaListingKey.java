package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaPageSeletor;

/**
 * Key of the listing of fichas de atividade coletiva: its seletor.
 */
public class FichaAtividadeColetivaListingKey extends ErpBaseListingKey<FichaAtividadeColetivaPageSeletor> {

    /**
     * Adds no fields to its base key; change this version if fields are added.
     */
    private static final long serialVersionUID = 1L;
}
