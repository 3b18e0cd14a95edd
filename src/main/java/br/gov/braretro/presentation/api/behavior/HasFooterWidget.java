/*
 * Visão que tem rodapé próprio na moldura do usuário (um BaseFooterWigdet), ou nulo para nenhum.
 */
package br.gov.braretro.presentation.api.behavior;

import com.obdelix.seriet10.passiveview.View;

public interface HasFooterWidget {

    View getFooterWidget();
}
