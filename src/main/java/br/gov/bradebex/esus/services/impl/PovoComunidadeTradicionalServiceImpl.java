/*
 * The traditional peoples and communities from povos-comunidades.csv.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.PovoComunidadeTradicionalService;
import br.gov.bradebex.esus.povocomunidadetradicional.PovoComunidadeTradicionalSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Combo lookups over the povos loaded once from the CSV, kept in file order.
 */
public class PovoComunidadeTradicionalServiceImpl implements PovoComunidadeTradicionalService {

    private final List<PovoComunidadeTradicionalSelectDto> povos = new ArrayList<PovoComunidadeTradicionalSelectDto>();

    /**
     * Each row gives an id as the code and a name.
     */
    public PovoComunidadeTradicionalServiceImpl() {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("povos-comunidades.csv")) {
            PovoComunidadeTradicionalSelectDto povo = new PovoComunidadeTradicionalSelectDto();
            povo.setCoPovoComunidadeTradicional(linha.numero("id"));
            povo.setNoPovoComunidadeTradicional(linha.texto("nome"));
            povos.add(povo);
        }
    }

    @Override
    public PageDTO<PovoComunidadeTradicionalSelectDto> getPageCombo(BasePageSeletor seletor) {
        List<PovoComunidadeTradicionalSelectDto> encontrados = new ArrayList<PovoComunidadeTradicionalSelectDto>();
        for (PovoComunidadeTradicionalSelectDto povo : povos) {
            // Keeps povos whose name contains the filter, ignoring case and accents; a blank
            // filter keeps all before Paginas.pagina cuts the seletor's page and counts every
            // match.
            if (Paginas.contem(povo.getNoPovoComunidadeTradicional(), seletor.getFiltroGeral())) {
                encontrados.add(povo);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PovoComunidadeTradicionalSelectDto getPovoComunidadeTradicionalDto(String nome) {
        for (PovoComunidadeTradicionalSelectDto povo : povos) {
            // Exact name comparison ignoring case but not accents, after trimming the argument; a
            // null name is compared as empty. Returns the first stored instance that matches, or
            // null.
            if (povo.getNoPovoComunidadeTradicional().equalsIgnoreCase(nome == null ? "" : nome.trim())) {
                return povo;
            }
        }
        return null;
    }
}
