package br.gov.bradebex.esus.user;

import br.gov.bradebex.esus.types.ActionConfig;

import com.obdelix.seriet10.passiveview.View;

import java.util.List;

/**
 * View of the user frame: the menu, the content (the view of the screen open) and its footer.
 */
public interface EsusUserView extends View {

    void setMenuOptions(List<ActionConfig> menuOptions);

    void setContent(View view);

    /**
     * The footer is a view of its own, set apart from the content.
     */
    void setFooter(View footerView);

    void setImage64(String image64);

    void openHelp();

    void showNotAuthorized();
}
