/*
 * Service of the federative units and of the municípios (localities) of each.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.endereco.UfDto;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.List;

/**
 * The município page is narrowed by UF only when ufId is not null; with null it searches every UF.
 */
public interface UFService {

    /**
     * All the UFs, by sigla.
     */
    List<UfDto> getUfDtoList();

    /**
     * The municípios whose name contains the general filter; only those of the given UF, if any.
     */
    PageDTO<LocalidadeSelectDto> getLocalidadePage(BasePageSeletor seletor, Long ufId);
}
