/*
 * Seletor of a query page: the general filter, the requested page, its size and the ordering.
 * The listings' seletores extend this one with the fields of their filters.
 */
package br.gov.braretro.common.listing;

import java.io.Serializable;

public class BasePageSeletor implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Page length of a new seletor until setPageLength changes it.
     */
    public static final int DEFAULT_PAGE_LENGTH = 10;

    private String filtroGeral;
    /**
     * Starts at 0; neither setter checks its range, so a negative index or a zero length reaches
     * the query as set.
     */
    private int pageIndex;
    private int pageLength = DEFAULT_PAGE_LENGTH;
    /**
     * Property of the rows to sort by; null for the query's own order.
     */
    private String sort;

    public String getFiltroGeral() {
        return filtroGeral;
    }

    public void setFiltroGeral(String filtroGeral) {
        this.filtroGeral = filtroGeral;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageLength() {
        return pageLength;
    }

    public void setPageLength(int pageLength) {
        this.pageLength = pageLength;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
