/*
 * Seletor de uma página de consulta: o filtro geral, a página pedida, o tamanho dela e a ordenação.
 * Os seletores das listagens estendem este com os campos dos seus filtros.
 */
package br.gov.braretro.common.listing;

import java.io.Serializable;

public class BasePageSeletor implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int DEFAULT_PAGE_LENGTH = 10;

    private String filtroGeral;
    private int pageIndex;
    private int pageLength = DEFAULT_PAGE_LENGTH;
    /**
     * Propriedade das linhas pela qual ordenar; nula para a ordem própria da consulta.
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
