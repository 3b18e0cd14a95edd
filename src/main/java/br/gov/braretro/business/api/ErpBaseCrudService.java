/*
 * Serviço de uma ficha, como o gerente do detalhe o usa: grava o formulário e o carrega pela
 * chave. ROW e SELETOR são a linha e o seletor da listagem da ficha, cuja página (getPage) e
 * exclusão a interface do serviço dela declara.
 */
package br.gov.braretro.business.api;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;

public interface ErpBaseCrudService<ROW, FORM, ID, SELETOR> {

    /**
     * Grava o formulário e devolve a chave dele.
     */
    ID save(FORM form) throws T10Exception;

    FORM load(ID id) throws T10Exception;
}
