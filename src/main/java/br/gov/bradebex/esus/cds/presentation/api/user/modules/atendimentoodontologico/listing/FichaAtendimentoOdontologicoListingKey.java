package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentoodontologico.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoPageSeletor;

/**
 * Key of the listing of fichas de atendimento odontológico: its seletor.
 */
public class FichaAtendimentoOdontologicoListingKey extends ErpBaseListingKey<FichaAtendimentoOdontologicoPageSeletor> {

    /**
     * Adds no fields to its base key; change this version only if fields are added here.
     */
    private static final long serialVersionUID = 1L;
}
