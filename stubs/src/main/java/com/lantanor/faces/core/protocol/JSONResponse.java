/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the response the
 * browser client reads.
 */
package com.lantanor.faces.core.protocol;

public class JSONResponse extends Response {
}
