/*
 * Binds the generic ErpBaseListingKey to FichaCadastroDomiciliarPageSeletor and adds no state or
 * behaviour of its own; the only member declared here is a fixed serialVersionUID.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.FichaCadastroDomiciliarPageSeletor;

/**
 * Key of the listing of cadastros domiciliares: its seletor.
 */
public class FichaCadastroDomiciliarListingKey extends ErpBaseListingKey<FichaCadastroDomiciliarPageSeletor> {

    private static final long serialVersionUID = 1L;
}
