/*
 * Visão de um detalhe: mostra o formulário, devolve o que foi digitado e marca os erros de
 * validação ao lado dos campos.
 */
package br.gov.braretro.presentation.api.detail;

import br.gov.braretro.common.enums.mode.ModePath;
import br.gov.braretro.common.validation.exception.CoreValidationException;
import br.gov.braretro.presentation.api.ErpBaseView;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

public interface ErpBaseDetailView<FORM, PARAMS> extends ErpBaseView<PARAMS> {

    void fillIn(FORM form) throws T10Exception;

    /**
     * Um formulário novo com o que está na tela.
     */
    FORM fillOut();

    /**
     * Mostra cada erro ao lado do campo cujo alias é a chave dele.
     */
    void markInvalid(CoreValidationException error);

    /**
     * Mostra um erro vindo da gravação ou da carga: nos campos, quando é de validação.
     */
    void resolveException(Exception e);

    /**
     * Pergunta se o usuário quer sair perdendo o que digitou.
     */
    void askPerderInformacoesDigitadas(ModePath mode, YesNoAction action);
}
