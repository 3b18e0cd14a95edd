/*
 * Chave de uma listagem: o seletor da página mostrada, com os filtros, a página e o tamanho dela.
 * As chaves das listagens estendem esta com o seu seletor.
 */
package br.gov.braretro.presentation.api.listing;

import br.gov.braretro.common.listing.BasePageSeletor;

import java.io.Serializable;

public class ErpBaseListingKey<SELETOR extends BasePageSeletor> implements Serializable {

    private static final long serialVersionUID = 1L;

    private SELETOR seletor;

    public SELETOR getSeletor() {
        return seletor;
    }

    public void setSeletor(SELETOR seletor) {
        this.seletor = seletor;
    }
}
