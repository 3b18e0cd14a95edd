/*
 * Presenter de um detalhe, como a visão o aciona pelos botões do rodapé.
 */
package br.gov.braretro.presentation.api.detail;

import com.obdelix.seriet10.passiveview.Presenter;

public interface ErpBaseDetailPresenter<FORM> extends Presenter {

    /**
     * Valida e grava o formulário; falso quando ele não foi gravado.
     */
    boolean onSaveClicked(FORM form);

    /**
     * Volta ao caminho de cima, perguntando antes quando há alterações não gravadas.
     */
    void onBackClicked();
}
