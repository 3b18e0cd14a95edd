/*
 * The schools and daycare centres of inep.csv: id, INEP code, name and the IBGE code of the
 * município.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.InepSelectDto;
import br.gov.bradebex.esus.cds.services.api.InepService;
import br.gov.bradebex.esus.inep.InepPageSeletor;
import br.gov.bradebex.esus.services.impl.Paginas;
import br.gov.bradebex.esus.services.impl.TabelaCsv;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads inep.csv once, in the constructor, and answers every search from that list.
 */
public class InepServiceImpl implements InepService {

    private final List<InepSelectDto> escolas = new ArrayList<InepSelectDto>();

    public InepServiceImpl() {
        // Each CSV row becomes one entry, built from its id, nome, codigo and municipio columns;
        // the list keeps the file's order, and the pages follow that order.
        for (TabelaCsv.Linha linha : TabelaCsv.ler("inep.csv")) {
            escolas.add(new InepSelectDto(linha.numero("id"), linha.texto("nome"), linha.texto("codigo"), linha.numero("municipio")));
        }
    }

    @Override
    public PageDTO<InepSelectDto> getPage(InepPageSeletor seletor) {
        List<InepSelectDto> encontradas = new ArrayList<InepSelectDto>();
        for (InepSelectDto escola : escolas) {
            // A null coLocalidade accepts every município; otherwise the entry's município must
            // equal it. The free-text filter is checked against the INEP description and the
            // establishment name.
            if ((seletor.getCoLocalidade() == null || seletor.getCoLocalidade().equals(escola.getCoLocalidade()))
                    && Paginas.contemAlgum(seletor.getFiltroGeral(), escola.getDescricaoInep(), escola.getNomeEstabelecimento())) {
                encontradas.add(escola);
            }
        }
        return Paginas.pagina(encontradas, seletor);
    }

    /**
     * Whether the INEP code is of a school of the município (of any one, without município).
     */
    public boolean isDoMunicipio(String codigoInep, Long localidadeId) {
        for (InepSelectDto escola : escolas) {
            // Scans the whole list and returns true at the first entry with the code, either in
            // the given município or in any município when localidadeId is null.
            if (escola.getDescricaoInep().equals(codigoInep)
                    && (localidadeId == null || localidadeId.equals(escola.getCoLocalidade()))) {
                return true;
            }
        }
        return false;
    }
}
