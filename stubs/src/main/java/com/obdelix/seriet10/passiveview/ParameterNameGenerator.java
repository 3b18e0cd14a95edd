/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: hands out short parameter names, a new one each call.
 */
package com.obdelix.seriet10.passiveview;

import java.util.concurrent.atomic.AtomicInteger;

public final class ParameterNameGenerator {

    private static final AtomicInteger NEXT = new AtomicInteger();

    private ParameterNameGenerator() {
    }

    public static String next() {
        return "p" + NEXT.incrementAndGet();
    }
}
