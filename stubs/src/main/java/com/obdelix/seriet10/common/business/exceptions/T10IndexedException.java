/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: the errors of the items of a list, each item's errors under its index.
 */
package com.obdelix.seriet10.common.business.exceptions;

import java.util.LinkedHashMap;
import java.util.Map;

public class T10IndexedException extends T10Exception {

    private static final long serialVersionUID = 1L;

    private final Map<Integer, Map<String, Exception>> indexedErrorMap;

    public T10IndexedException(Map<Integer, Map<String, Exception>> indexedErrorMap) {
        super("Existem itens inválidos");
        this.indexedErrorMap = new LinkedHashMap<Integer, Map<String, Exception>>(indexedErrorMap);
    }

    public Map<Integer, Map<String, Exception>> getIndexedErrorMap() {
        return indexedErrorMap;
    }
}
