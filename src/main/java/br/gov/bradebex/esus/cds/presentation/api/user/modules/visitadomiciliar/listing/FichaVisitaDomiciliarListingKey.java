package br.gov.bradebex.esus.cds.presentation.api.user.modules.visitadomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarPageSeletor;

/**
 * Key of the listing of fichas de visita domiciliar: its seletor.
 */
public class FichaVisitaDomiciliarListingKey extends ErpBaseListingKey<FichaVisitaDomiciliarPageSeletor> {

    /**
     * Adds no fields, so the serialized form is only that of ErpBaseListingKey typed on this
     * seletor.
     */
    private static final long serialVersionUID = 1L;
}
