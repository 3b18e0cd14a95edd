/*
 * The fichas de avaliação de elegibilidade e admissão, in memory.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadePageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.services.api.FichaAvaliacaoElegibilidadeService;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Keeps the fichas de avaliação de elegibilidade in a FichasEmMemoria store. save records the form
 * without numbering anything. getPage filters by send status, the main header and the atendimento
 * date, then maps each matching ficha to a row.
 */
public class FichaAvaliacaoElegibilidadeServiceImpl implements FichaAvaliacaoElegibilidadeService {

    /**
     * Store keyed by the form's código, through the getter and setter it is given.
     */
    private final FichasEmMemoria<FichaAvaliacaoElegibilidadeForm> fichas =
            new FichasEmMemoria<FichaAvaliacaoElegibilidadeForm>(
            FichaAvaliacaoElegibilidadeForm::getCodigo, FichaAvaliacaoElegibilidadeForm::setCodigo);

    @Override
    public Long save(FichaAvaliacaoElegibilidadeForm form) {
        return fichas.gravar(form);
    }

    @Override
    public FichaAvaliacaoElegibilidadeForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaAvaliacaoElegibilidadeRowItem> getPage(final FichaAvaliacaoElegibilidadePageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            // The rascunho choice is fixed to TRUE, and the status is computed without a child
            // list, giving the same value the row shows. The header filters and Paginas.mesmoDia
            // must then accept the ficha too.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(null), seletor.getEnviadas(), Boolean.TRUE)
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            FichaAvaliacaoElegibilidadeRowItem linha = new FichaAvaliacaoElegibilidadeRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setDataAtendimento(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            // CBO, CNES and INE come from the same main header used in the filter, so the listed
            // values are the ones the ficha was filtered on.
            linha.setCboSelectDto(cabecalho.getCboCodigo_2002());
            linha.setCnesUnidadeSaude(cabecalho.getCnes());
            linha.setIneEquipe(cabecalho.getIne());
            return linha;
        });
    }
}
