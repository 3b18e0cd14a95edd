/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: what runs on each answer to a yes/no question.
 */
package com.obdelix.seriet10.passiveview.action;

import java.io.Serializable;

public interface YesNoAction extends Serializable {

    void yes();

    void no();
}
