/*
 * Visão de uma ficha mestre-detalhe: o cabeçalho, a lista de linhas filhas e, por cima dela, a
 * visão da linha filha aberta.
 */
package br.gov.braretro.presentation.api.detail.master;

import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;

import com.obdelix.seriet10.passiveview.View;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

import java.util.List;

public interface ErpBaseDetailMasterView<FORM, CHILD, PARAMS> extends ErpBaseDetailView<FORM, PARAMS> {

    void fillInChildList(List<CHILD> childList);

    /**
     * Mostra a visão da linha filha aberta no lugar da lista; nula para voltar à lista.
     */
    void bindChildView(View view);

    /**
     * Se os campos obrigatórios do cabeçalho estão preenchidos.
     */
    boolean isAllRequiredFieldsFilledIn();

    /**
     * O formulário do cabeçalho como está na tela.
     */
    Object fillOutHeader();

    /**
     * Marca os erros de validação do cabeçalho, com chaves relativas a ele.
     */
    void markHeaderInvalid(CoreValidationException error);

    /**
     * Pergunta antes de excluir uma linha filha.
     */
    void askWannaDelete(YesNoAction action);
}
