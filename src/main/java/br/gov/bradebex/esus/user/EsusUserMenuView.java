package br.gov.bradebex.esus.user;

import br.gov.bradebex.esus.types.ActionConfig;

import com.obdelix.seriet10.passiveview.View;

import java.util.List;

/**
 * View of a menu of images of the user frame; a click on one gives its code to the presenter.
 */
public interface EsusUserMenuView extends View {

    /**
     * Each entry carries its own image path and separator flag; see ActionConfig.
     */
    void setOptions(List<ActionConfig> options);
}
