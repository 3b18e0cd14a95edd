/*
 * Visão que põe um widget seu à direita do cabeçalho da moldura do usuário.
 */
package br.gov.braretro.presentation.api.behavior;

import com.lantanor.faces.PeWidget;

public interface HasHeaderRightWidget {

    PeWidget<?> getHeaderRightWidget();
}
