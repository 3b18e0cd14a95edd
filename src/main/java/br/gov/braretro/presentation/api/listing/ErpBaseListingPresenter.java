/*
 * Presenter de uma listagem, como a visão o aciona.
 */
package br.gov.braretro.presentation.api.listing;

import br.gov.braretro.common.row.action.RowAction;
import br.gov.braretro.common.row.action.RowFunction;

import com.obdelix.seriet10.passiveview.Presenter;

import java.util.Map;

public interface ErpBaseListingPresenter<ROW, KEY, ACTION extends RowAction> extends Presenter {

    /**
     * Abre o detalhe para um registro novo.
     */
    void add();

    void visualize(ROW row);

    void edit(ROW row);

    /**
     * Exclui a linha depois que o usuário confirma.
     */
    void delete(ROW row);

    /**
     * Os filtros da chave mudaram: volta à primeira página e recarrega.
     */
    void onFilter(KEY key);

    void changePage(int pageIndex);

    /**
     * As ações da linha, com o estado e a dica de cada botão.
     */
    Map<ACTION, RowFunction> getRowActions(ROW row);
}
