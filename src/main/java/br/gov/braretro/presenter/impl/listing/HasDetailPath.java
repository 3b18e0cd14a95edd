/*
 * Caminho que abre um detalhe logo abaixo dele: a listagem, o seu detalhe; a ficha mestre, o
 * detalhe das linhas filhas.
 */
package br.gov.braretro.presenter.impl.listing;

import br.gov.braretro.presenter.impl.detail.ErpBaseDetailPath;

public interface HasDetailPath {

    ErpBaseDetailPath getDetailPath();
}
