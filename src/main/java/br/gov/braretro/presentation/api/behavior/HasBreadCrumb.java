/*
 * Caminho que aparece na trilha de navegação com o seu título.
 */
package br.gov.braretro.presentation.api.behavior;

public interface HasBreadCrumb {

    String getTitle();
}
