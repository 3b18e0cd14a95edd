/*
 * Visão de um presenter do framework: desenha a tela com os parâmetros dados e mostra avisos.
 */
package br.gov.braretro.presentation.api;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.passiveview.View;

public interface ErpBaseView<PARAMS> extends View {

    void render(PARAMS param) throws T10Exception;

    /**
     * Notificação que some sozinha; o título pode ser nulo.
     */
    void notifica(String titulo, String mensagem);

    /**
     * Avisa o usuário de um erro que a tela não esperava.
     */
    void notifyUnexpected(Exception e);
}
