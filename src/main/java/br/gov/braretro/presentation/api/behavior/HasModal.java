/*
 * Visão mostrada numa janela modal.
 */
package br.gov.braretro.presentation.api.behavior;

public interface HasModal {

    void openModal();

    void closeModal();
}
