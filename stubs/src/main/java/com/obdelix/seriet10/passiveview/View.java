/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the view a presenter drives.
 */
package com.obdelix.seriet10.passiveview;

public interface View {

    void release();
}
