/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the links from a path to paths of other flows, handed to registerChildren; no caller here
 * reads any.
 */
package com.obdelix.seriet10.passiveview;

public final class PathConnections {
}
