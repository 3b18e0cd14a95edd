/*
 * The SIGTAP procedures from procedimentos.csv: code, name, type (individual or collective) and the
 * sex they apply to (AMBOS for both).
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.ProcedimentoService;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;
import br.gov.bradebex.esus.procedimento.filter.ProcedimentoPageSeletor;
import br.gov.bradebex.esus.procedimento.select.ProcedimentoSelectDto;
import br.gov.braretro.common.listing.BasePageSeletor;
import br.ufsc.bridge.pec.model.enums.Sexo;
import br.ufsc.bridge.pec.model.enums.TipoProcedimentoDbEnum;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Procedure lookups over one in-memory list read once from the CSV, shared by the typed combo and
 * the SIA page.
 */
public class ProcedimentoServiceImpl implements ProcedimentoService {

    /**
     * Keeps type and sex beside the DTO, since both filters select on them.
     */
    private static final class Procedimento {
        final ProcedimentoSelectDto dto = new ProcedimentoSelectDto();
        TipoProcedimentoDbEnum tipo;
        Sexo sexo;
    }

    private final List<Procedimento> procedimentos = new ArrayList<Procedimento>();

    public ProcedimentoServiceImpl() {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("procedimentos.csv")) {
            Procedimento procedimento = new Procedimento();
            procedimento.dto.setId(linha.numero("id"));
            procedimento.dto.setCodigoMS(linha.texto("codigo"));
            procedimento.dto.setNome(linha.texto("nome"));
            // Type and sex go through enum valueOf, so a name outside the enums makes construction
            // fail.
            procedimento.tipo = TipoProcedimentoDbEnum.valueOf(linha.texto("tipo"));
            procedimento.sexo = Sexo.valueOf(linha.texto("sexo"));
            procedimentos.add(procedimento);
        }
    }

    @Override
    public PageDTO<ProcedimentoSelectDto> getPageTypedCombo(ProcedimentoPageSeletor seletor) {
        List<ProcedimentoSelectDto> encontrados = new ArrayList<ProcedimentoSelectDto>();
        for (Procedimento procedimento : procedimentos) {
            // A null type keeps all types. The sex test keeps a procedure when the seletor's sex
            // is null or INDETERMINADO or the procedure's is AMBOS; a procedure of one sex is
            // dropped for a cidadão of another. The description is sought in code or name.
            if ((seletor.getTpProced() == null || seletor.getTpProced() == procedimento.tipo)
                    && Paginas.doSexo(procedimento.sexo, seletor.getSexo())
                    && Paginas.contemAlgum(seletor.getDescricao(), procedimento.dto.getCodigoMS(), procedimento.dto.getNome())) {
                encontrados.add(procedimento.dto);
            }
        }
        return Paginas.pagina(encontrados, seletor);
    }

    @Override
    public PageDTO<SiaSelectDto> getSiaPage(BasePageSeletor seletor) {
        List<SiaSelectDto> encontrados = new ArrayList<SiaSelectDto>();
        for (Procedimento procedimento : procedimentos) {
            // Only individual procedures are listed, with code or name holding the filter.
            if (procedimento.tipo == TipoProcedimentoDbEnum.INDIVIDUAL
                    && Paginas.contemAlgum(seletor.getFiltroGeral(), procedimento.dto.getCodigoMS(), procedimento.dto.getNome())) {
                // A new SiaSelectDto is built per match, copying id, code and name, and always
                // marked as not DAB.
                SiaSelectDto sia = new SiaSelectDto();
                sia.setProcedimentoId(procedimento.dto.getId());
                sia.setCodigoMs(procedimento.dto.getCodigoMS());
                sia.setNomeProcedimento(procedimento.dto.getNome());
                sia.setProcedimentoDab(Boolean.FALSE);
                encontrados.add(sia);
            }
        }
        // The page is cut after building, so the total counts every individual match.
        return Paginas.pagina(encontrados, seletor);
    }
}
