/*
 * The teams from equipes.csv: id, INE, name, type sigla (ESF, ESB, EMAD, EMAP...), the unit's CNES
 * and whether it is active.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.EquipeService;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeLotacaoPageSeletor;
import br.gov.bradebex.esus.user.identificadornacionalequipe.filter.EquipeSelectDto;

import com.obdelix.seriet10.common.types.PageDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Team lookups over equipes.csv loaded once; the lotação and unit services refine the filters at
 * query time.
 */
public class EquipeServiceImpl implements EquipeService {

    /**
     * Pairs the DTO handed to callers with the unit CNES and active flag, kept beside it for the
     * filters.
     */
    private static final class Equipe {
        final EquipeSelectDto dto = new EquipeSelectDto();
        String cnes;
        boolean ativa;
    }

    private final LotacaoServiceImpl lotacaoService;
    private final UnidadeSaudeServiceImpl unidadeService;
    private final List<Equipe> equipes = new ArrayList<Equipe>();

    public EquipeServiceImpl(LotacaoServiceImpl lotacaoService, UnidadeSaudeServiceImpl unidadeService) {
        this.lotacaoService = lotacaoService;
        this.unidadeService = unidadeService;
        for (TabelaCsv.Linha linha : TabelaCsv.ler("equipes.csv")) {
            Equipe equipe = new Equipe();
            equipe.dto.setId(linha.numero("id"));
            equipe.dto.setNumeroIne(linha.texto("ine"));
            equipe.dto.setNomeEquipe(linha.texto("nome"));
            equipe.dto.setSiglaTipoEquipe(linha.texto("tipo"));
            equipe.cnes = linha.texto("cnes");
            equipe.ativa = linha.sim("ativa");
            equipes.add(equipe);
        }
    }

    @Override
    public PageDTO<EquipeSelectDto> getPageCombo(EquipeLotacaoPageSeletor seletor) {
        // Same filters as the INE-lotação combo, minus the requirement that a matching lotação
        // exist.
        return pagina(seletor, false);
    }

    @Override
    public PageDTO<EquipeSelectDto> getPageComboIneLotacao(EquipeLotacaoPageSeletor seletor) {
        return pagina(seletor, true);
    }

    @Override
    public EquipeSelectDto getSelectDtoByIne(String ine) {
        for (Equipe equipe : equipes) {
            // The given INE is trimmed before an exact comparison; a null INE equals no stored
            // one, so it gives null.
            if (equipe.dto.getNumeroIne().equals(ine == null ? null : ine.trim())) {
                return equipe.dto;
            }
        }
        return null;
    }

    private PageDTO<EquipeSelectDto> pagina(EquipeLotacaoPageSeletor seletor, boolean daLotacao) {
        String cnes = seletor.getCnesUnidadeSaude();
        // A unit id, when present, replaces the CNES sent in the seletor with the unit's own.
        if (seletor.getUnidadeSaudeId() != null) {
            cnes = unidadeService.getCnes(seletor.getUnidadeSaudeId());
        }
        List<EquipeSelectDto> encontradas = new ArrayList<EquipeSelectDto>();
        for (Equipe equipe : equipes) {
            String tipo = equipe.dto.getSiglaTipoEquipe();
            // All conditions must hold: unit CNES, INE containing the typed text, active when
            // ativo is TRUE, id in idsIne, EMAD or EMAP when inEmapEmad is TRUE, and
            // tipoEquipeEmad TRUE keeping only EMAD while FALSE drops EMAD; null options do not
            // restrict.
            if ((cnes == null || cnes.equals(equipe.cnes))
                    && Paginas.contem(equipe.dto.getNumeroIne(), seletor.getIne())
                    && (!Boolean.TRUE.equals(seletor.getAtivo()) || equipe.ativa)
                    && (seletor.getIdsIne() == null || seletor.getIdsIne().contains(equipe.dto.getId()))
                    && (!Boolean.TRUE.equals(seletor.getInEmapEmad()) || "EMAD".equals(tipo) || "EMAP".equals(tipo))
                    && (seletor.getTipoEquipeEmad() == null || seletor.getTipoEquipeEmad() == "EMAD".equals(tipo))
                    && (!daLotacao || temLotacao(seletor, equipe))) {
                encontradas.add(equipe.dto);
            }
        }
        // Pages after filtering, so the total counts every match.
        return Paginas.pagina(encontradas, seletor);
    }

    private boolean temLotacao(EquipeLotacaoPageSeletor seletor, Equipe equipe) {
        // A blank CBO becomes null so it does not restrict the lotação.
        String cbo = Paginas.vazio(seletor.getCboCodigo_2002()) ? null : seletor.getCboCodigo_2002();
        for (LotacaoServiceImpl.Lotacao lotacao : lotacaoService.getLotacoes()) {
            // The lotação must be of this team's INE and of its unit; the seletor's profissional
            // CNS restricts it only when not null.
            if (equipe.dto.getNumeroIne().equals(lotacao.getIne()) && lotacao.de(seletor.getProfissionalCNS(), equipe.cnes, cbo)) {
                return true;
            }
        }
        return false;
    }
}
