/*
 * Stand-in for the web UI toolkit (com.lantanor), which no registry serves: the toolkit's own
 * message texts.
 */
package com.lantanor;

public final class Performer {

    private Performer() {
    }

    public static final class Texts {

        private Texts() {
        }

        public static String ErrorDispatchException() {
            return "Erro ao tratar a requisição";
        }

        public static String ErrorApplicationExceptionLeak() {
            return "Exceção não tratada pela aplicação";
        }
    }
}
