/*
 * Binds the generic ErpBaseListingKey to FichaCadastroIndividualPageSeletor and adds no state or
 * behaviour of its own; the only member declared here is a fixed serialVersionUID.
 */
package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.listing;

import br.gov.braretro.presentation.api.listing.ErpBaseListingKey;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.FichaCadastroIndividualPageSeletor;

/**
 * Key of the listing of cadastros individuais: its seletor.
 */
public class FichaCadastroIndividualListingKey extends ErpBaseListingKey<FichaCadastroIndividualPageSeletor> {

    private static final long serialVersionUID = 1L;
}
