package br.gov.bradebex.esus.cds.filter.seletor;

import br.gov.braretro.common.listing.BasePageSeletor;

/**
 * Filter of the tipo de imóvel combo (text and paging only).
 */
public class TipoImovelPageSeletor extends BasePageSeletor {

    /**
     * A fixed id keeps instances compatible across changes that keep the fields.
     */
    private static final long serialVersionUID = 1L;
}
