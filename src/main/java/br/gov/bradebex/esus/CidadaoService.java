/*
 * Service of the register of cidadãos, with the tables of countries and ethnicities that the
 * cidadão's identification uses.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Both cidadão lookups answer null instead of throwing when nothing matches, and the CPF lookup
 * also answers null when a given CNS belongs to another cidadão.
 */
public interface CidadaoService {

    /**
     * The cidadão of the CNS, or null.
     */
    CidadaoForm getCidadaoFormByCns(String cns);

    /**
     * The cidadão of the CPF, or null; with a CNS given, only if the cidadão also has that CNS.
     */
    CidadaoForm getCidadaoFormByCpf(String cpf, String cns);

    /**
     * The countries whose name contains the general filter; for a foreigner, without Brazil.
     */
    PageDTO<PaisSelectDto> getPaisPage(BasePageSeletor seletor, boolean estrangeiro);

    /**
     * The ethnicities whose code or name contains the general filter.
     */
    PageDTO<EtniaSelectDto> getEtniaPage(BasePageSeletor seletor);
}
