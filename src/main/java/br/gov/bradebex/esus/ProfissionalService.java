/*
 * Service of the health profissionais and of the occupations (CBO).
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.filter.seletor.profissional.ProfissionalHeaderCdsPageSeletor;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.user.ProfissionalSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

import java.util.Set;

/**
 * The lookups by id, by CPF or CNS and by CBO code answer null when nothing matches, so callers
 * must test the result before using it.
 */
public interface ProfissionalService {

    /**
     * The profissionais of the fichas' header: with a lotação in the seletor's município, among the
     * CNS asked for and not among the excluded, whose CPF or CNS (or name) contains the text.
     */
    PageDTO<ProfissionalSelectDto> getHeaderCdsPageCombo(ProfissionalHeaderCdsPageSeletor seletor) throws T10Exception;

    /**
     * The profissional of the id, or null.
     */
    ProfissionalSelectDto getSelectDto(Long id) throws T10Exception;

    /**
     * The profissional of the CNS (or, without CNS, of the CPF), or null.
     */
    ProfissionalSelectDto getSelectDtoByCpfCns(CpfCnsValue cpfCns);

    /**
     * The occupations whose code or name contains the general filter: with a profissional, only
     * those of his lotações (in the município, when given); with allowed codes, only those.
     */
    PageDTO<CboSelectDto> getCboPage(BasePageSeletor seletor, String profissionalCns, Long municipioId, Set<String> cboCodigo2002In);

    /**
     * The occupation of the CBO 2002 code, or null.
     */
    CboSelectDto getCboByCodigo(String codigo2002);
}
