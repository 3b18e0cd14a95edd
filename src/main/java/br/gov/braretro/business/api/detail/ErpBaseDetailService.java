/*
 * Serviço de uma ficha visto só pelo detalhe, sem a listagem: grava e carrega o formulário.
 */
package br.gov.braretro.business.api.detail;

import br.gov.braretro.business.api.ErpBaseCrudService;

public interface ErpBaseDetailService<FORM, ID> extends ErpBaseCrudService<Object, FORM, ID, Object> {
}
