package br.gov.bradebex.esus.extension.interfaces;

import com.obdelix.seriet10.passiveview.Application;

/**
 * An option of the user frame's menu, with the action it runs when chosen.
 */
public interface MenuOption {

    /**
     * What an option does when the user chooses it.
     */
    interface Action {

        /**
         * This may throw any exception, which whoever runs the action must handle.
         */
        void execute(Application app) throws Exception;
    }

    String getName();

    Action getAction();
}
