/*
 * View shown in a modal window.
 */
package br.gov.braretro.presentation.api.behavior;

public interface HasModal {

    /**
     * Shows the view in its modal window; closeModal hides it again.
     */
    void openModal();

    void closeModal();
}
