/*
 * Contract for building a title from a mode path title and a main title.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user;

public interface TitlePathResolver {

    String getTitle(String modePathTitle, String mainTitle);

}
