/*
 * Resolves a title by returning the mode path title and ignoring mainTitle.
 */
package br.gov.bradebex.esus.cds.presenter.impl.root.user;

public class FichasCdsTitlePathResolver implements TitlePathResolver {

    @Override
    public String getTitle(String modePathTitle, String mainTitle) {
        return modePathTitle;
    }

}
