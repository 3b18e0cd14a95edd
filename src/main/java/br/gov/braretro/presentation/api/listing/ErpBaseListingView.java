/*
 * Visão de uma listagem: barra de filtros, grade paginada com os botões das linhas e a pergunta
 * antes de excluir.
 */
package br.gov.braretro.presentation.api.listing;

import br.gov.braretro.presentation.api.ErpBaseView;

import com.obdelix.seriet10.common.types.PageDTO;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public interface ErpBaseListingView<ROW, KEY, PARAMS> extends ErpBaseView<PARAMS> {

    /**
     * Mostra nos filtros os valores do seletor da chave; a visão passa a editar esta chave.
     */
    void fillInKey(KEY key);

    void fillInPage(PageDTO<ROW> page, int pageIndex, int pageLength);

    void askWannaDelete(YesNoAction action);
}
