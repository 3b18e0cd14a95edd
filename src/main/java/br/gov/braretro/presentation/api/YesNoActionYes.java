/*
 * What runs when the user confirms a question; declining does nothing.
 */
package br.gov.braretro.presentation.api;

@FunctionalInterface
public interface YesNoActionYes {

    /**
     * The single method lets a lambda serve as the confirmation action.
     */
    void yes();
}
