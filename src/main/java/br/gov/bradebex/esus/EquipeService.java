/*
 * Serviço das equipes (INE) das unidades de saúde.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeLotacaoPageSeletor;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public interface EquipeService {

    /**
     * As equipes da unidade do seletor cujo INE contém o texto, com os filtros de situação e de
     * tipo do seletor.
     */
    PageDTO<EquipeSelectDto> getPageCombo(EquipeLotacaoPageSeletor seletor) throws T10Exception;

    /**
     * Como {@link #getPageCombo}, só as equipes em que o profissional do seletor tem lotação com a
     * CBO, na unidade.
     */
    PageDTO<EquipeSelectDto> getPageComboIneLotacao(EquipeLotacaoPageSeletor seletor) throws T10Exception;

    /**
     * A equipe do INE, ou nula.
     */
    EquipeSelectDto getSelectDtoByIne(String ine);
}
