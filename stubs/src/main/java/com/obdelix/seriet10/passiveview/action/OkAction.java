/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: what runs when the user acknowledges a message.
 */
package com.obdelix.seriet10.passiveview.action;

import java.io.Serializable;

public interface OkAction extends Serializable {

    void ok();
}
