package br.gov.bradebex.esus.cds.common.api.enums.cadastrodomiciliar;

import java.util.Arrays;
import java.util.List;

/**
 * Categories of the tipos de imóvel: a domicílio, an institution where people live (abrigo,
 * instituição de longa permanência, unidade prisional or socioeducativa, delegacia), or any other
 * imóvel, where nobody lives. The fields of the cadastro domiciliar and of the visita domiciliar
 * depend on the category of the imóvel.
 */
public enum CategoriaTipoImovelEnum {

    /** Domicílio. */
    DOMICILIAR(1L),
    /** Shop, vacant lot, ponto estratégico, school, daycare, religious establishment, other. */
    COMERCIAL(2L, 3L, 4L, 5L, 6L, 12L, 99L),
    /**
     * Abrigo, instituição de longa permanência para idosos, unidade prisional, unidade de medida
     * socioeducativa and delegacia.
     */
    INSTITUCIONAL(7L, 8L, 9L, 10L, 11L);

    private final List<Long> tiposImovelIds;

    /**
     * The list is fixed-size. contains compares with equals, so any Long with the same value
     * matches.
     */
    CategoriaTipoImovelEnum(final Long... tiposImovelIds) {
        this.tiposImovelIds = Arrays.asList(tiposImovelIds);
    }

    /**
     * The category of the tipo de imóvel with this id, or null when there is none.
     */
    public static CategoriaTipoImovelEnum getCategoriaVisitaDomiciliar(final Long tipoImovelId) {
        // Each id belongs to one category. For example, 12 gives COMERCIAL, 7 gives INSTITUCIONAL,
        // and 13 or null gives null.
        for (final CategoriaTipoImovelEnum categoria : values()) {
            if (categoria.tiposImovelIds.contains(tipoImovelId)) {
                return categoria;
            }
        }
        return null;
    }
}
