/*
 * Service of the teams (INE) of the health units.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeLotacaoPageSeletor;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Both combo methods are limited to the seletor's unit; for the same seletor,
 * getPageComboIneLotacao narrows getPageCombo with the profissional's lotação and CBO.
 */
public interface EquipeService {

    /**
     * The teams of the seletor's unit whose INE contains the text, with the seletor's status and
     * type filters.
     */
    PageDTO<EquipeSelectDto> getPageCombo(EquipeLotacaoPageSeletor seletor) throws T10Exception;

    /**
     * Like {@link #getPageCombo}, only the teams where the seletor's profissional has a lotação
     * with the CBO, in the unit.
     */
    PageDTO<EquipeSelectDto> getPageComboIneLotacao(EquipeLotacaoPageSeletor seletor) throws T10Exception;

    /**
     * The team of the INE, or null.
     */
    EquipeSelectDto getSelectDtoByIne(String ine);
}
