/*
 * Path that appears in the breadcrumb trail with its title.
 */
package br.gov.braretro.presentation.api.behavior;

public interface HasBreadCrumb {

    /**
     * Text shown for this path in the breadcrumb trail.
     */
    String getTitle();
}
