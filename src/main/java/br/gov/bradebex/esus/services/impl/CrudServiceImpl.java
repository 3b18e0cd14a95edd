/*
 * The register of addresses: the CEPs from ceps.csv and the street types from tipos-logradouro.csv.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.CrudService;
import br.gov.bradebex.esus.cep.filter.CepPageSeletor;
import br.gov.bradebex.esus.cep.select.CepSelectDto;
import br.gov.bradebex.esus.endereco.BairroSelectDto;
import br.gov.bradebex.esus.endereco.LogradouroSelectDto;
import br.gov.bradebex.esus.endereco.TipoLogradouroSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Address lookups over two in-memory tables built once by the constructor; the CEP entries point
 * at the street-type objects of the first table.
 */
public class CrudServiceImpl implements CrudService {

    /**
     * Keyed by id for direct lookup, in file order so the page lists types as the file does; a
     * repeated id keeps the later row in the earlier row's position.
     */
    private final Map<Long, TipoLogradouroSelectDto> tiposLogradouro = new LinkedHashMap<Long, TipoLogradouroSelectDto>();
    private final List<CepSelectDto> ceps = new ArrayList<CepSelectDto>();

    /**
     * Street types must load before ceps.csv, since each CEP row looks its type up by id; an
     * unknown id leaves the type null. Localidades come from ufService.
     */
    public CrudServiceImpl(UFServiceImpl ufService) {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("tipos-logradouro.csv")) {
            TipoLogradouroSelectDto tipo = new TipoLogradouroSelectDto();
            tipo.setId(linha.numero("id"));
            tipo.setNome(linha.texto("nome"));
            tiposLogradouro.put(tipo.getId(), tipo);
        }
        for (TabelaCsv.Linha linha : TabelaCsv.ler("ceps.csv")) {
            LogradouroSelectDto logradouro = new LogradouroSelectDto();
            logradouro.setId(linha.numero("logradouroId"));
            logradouro.setDescricao(linha.texto("logradouro"));
            BairroSelectDto bairro = new BairroSelectDto();
            bairro.setId(linha.numero("bairroId"));
            bairro.setDescricao(linha.texto("bairro"));
            bairro.setLocalidade(ufService.getLocalidade(linha.numero("localidade")));
            CepSelectDto cep = new CepSelectDto();
            cep.setCep(linha.texto("cep"));
            cep.setTipoLogradouro(tiposLogradouro.get(linha.numero("tipoLogradouro")));
            cep.setLogradouro(logradouro);
            cep.setBairro(bairro);
            ceps.add(cep);
        }
    }

    /**
     * The CEP equal to the seletor's (with or without hyphen), or the first whose street or
     * neighbourhood contains the text.
     */
    @Override
    public Object loadBy(CepPageSeletor seletor) {
        // Hyphens are dropped so "12345-678" and "12345678" both compare as 12345678 against the
        // stored CEP, which is matched exactly.
        String numero = seletor.getCep() == null ? null : seletor.getCep().replace("-", "");
        for (CepSelectDto cep : ceps) {
            // A given CEP is matched by number only and the text is ignored; without a CEP the
            // text is sought in street and neighbourhood, and a blank text returns the first CEP.
            // No match gives null.
            if (numero != null ? cep.getCep().equals(numero)
                    : Paginas.contemAlgum(seletor.getTexto(), cep.getLogradouro().getDescricao(), cep.getBairro().getDescricao())) {
                return cep;
            }
        }
        return null;
    }

    @Override
    public PageDTO<TipoLogradouroSelectDto> getTipoLogradouroPage(BasePageSeletor seletor) {
        List<TipoLogradouroSelectDto> encontrados = new ArrayList<TipoLogradouroSelectDto>();
        // Scans the types in file order, keeping those whose name contains the filter, case and
        // accents ignored.
        for (TipoLogradouroSelectDto tipo : tiposLogradouro.values()) {
            if (Paginas.contem(tipo.getNome(), seletor.getFiltroGeral())) {
                encontrados.add(tipo);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    /**
     * The street type of the id, or null.
     */
    public TipoLogradouroSelectDto getTipoLogradouro(Long id) {
        // A null id returns null without consulting the map.
        return id == null ? null : tiposLogradouro.get(id);
    }
}
