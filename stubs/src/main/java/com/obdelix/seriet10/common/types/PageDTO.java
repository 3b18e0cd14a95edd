/*
 * Stand-in for the passive-view web-flow framework (com.obdelix.seriet10), which no registry serves: one page of a query, with the count of all its rows.
 */
package com.obdelix.seriet10.common.types;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PageDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public List<T> items;
    public long totalCount;

    public PageDTO(List<T> items, long totalCount) {
        this.items = items;
        this.totalCount = totalCount;
    }
}
