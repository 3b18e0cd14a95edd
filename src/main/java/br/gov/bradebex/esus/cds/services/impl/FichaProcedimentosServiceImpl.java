/*
 * The fichas de procedimentos, in memory. Saving numbers the new atendimentos; the listing shows
 * the header of each ficha.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.ProcedimentosConsolidadosForm;
import br.gov.bradebex.esus.cds.services.api.FichaProcedimentosService;
import br.gov.bradebex.esus.model.cds.StatusFichaEnum;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public class FichaProcedimentosServiceImpl implements FichaProcedimentosService {

    /**
     * Keyed by the form's own codigo, through the getter and setter passed in.
     */
    private final FichasEmMemoria<FichaProcedimentosMasterForm> fichas =
            new FichasEmMemoria<FichaProcedimentosMasterForm>(FichaProcedimentosMasterForm::getCodigo, FichaProcedimentosMasterForm::setCodigo);

    @Override
    public Long save(FichaProcedimentosMasterForm form) {
        // Only atendimentos with no code get one, so codes from an earlier save don't change.
        // Numbering happens before gravar, so the stored ficha already holds them.
        for (FichaProcedimentosChildForm atendimento : form.getChildList()) {
            if (atendimento.getCodigoAtendimento() == null) {
                atendimento.setCodigoAtendimento(fichas.proximoItem());
            }
        }
        return fichas.gravar(form);
    }

    @Override
    public FichaProcedimentosMasterForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaProcedimentosRowItem> getPage(final FichaProcedimentosPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            // The status tested is the one status(form) also gives the row, so filter and column
            // agree. The selector's municipioId is the municipality filter.
            return FichasEmMemoria.mostrar(status(form), seletor.getEnviadas(), seletor.getRascunho())
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento());
        }, form -> {
            // Each row shows the header fields, and its status is recomputed from the ficha rather
            // than stored.
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            FichaProcedimentosRowItem linha = new FichaProcedimentosRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(status(form));
            linha.setDataCadastro(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCboProfissional(cabecalho.getCboCodigo_2002());
            linha.setNumeroCnes(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            return linha;
        });
    }

    /**
     * A ficha with consolidated counts is complete even without individual records.
     */
    private static StatusFichaEnum status(FichaProcedimentosMasterForm form) {
        ProcedimentosConsolidadosForm consolidados = form.getProcedimentosConsolidadosForm();
        // Non-empty consolidated counts make the ficha NAO_ENVIADA whatever its child list holds;
        // otherwise the status comes from the atendimentos alone. A null consolidated form counts
        // as empty.
        return consolidados != null && !consolidados.isEmpty() ? StatusFichaEnum.NAO_ENVIADA : FichasEmMemoria.status(form.getChildList());
    }
}
