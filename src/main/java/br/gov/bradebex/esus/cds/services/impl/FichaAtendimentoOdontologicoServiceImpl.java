/*
 * The fichas de atendimento odontológico individual, in memory. Saving numbers the new
 * atendimentos; the listing shows the header of each ficha.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico.FichaAtendimentoOdontologicoRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoOdontologicoService;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Keeps the fichas de atendimento odontológico in a FichasEmMemoria store. save, load and delete
 * go straight to the store, and getPage filters and maps its fichas through two lambdas handed to
 * fichas.pagina.
 */
public class FichaAtendimentoOdontologicoServiceImpl implements FichaAtendimentoOdontologicoService {

    private final FichasEmMemoria<FichaAtendimentoOdontologicoMasterForm> fichas =
            new FichasEmMemoria<FichaAtendimentoOdontologicoMasterForm>(FichaAtendimentoOdontologicoMasterForm::getCodigo, FichaAtendimentoOdontologicoMasterForm::setCodigo);

    @Override
    public Long save(FichaAtendimentoOdontologicoMasterForm form) {
        // Each atendimento with a null código gets the next number from the store's counter, and
        // numbered ones keep theirs on a later save; numbering runs before gravar so the recorded
        // ficha holds the codes.
        for (FichaAtendimentoOdontologicoChildForm atendimento : form.getChildList()) {
            if (atendimento.getCodigoAtendimento() == null) {
                atendimento.setCodigoAtendimento(fichas.proximoItem());
            }
        }
        return fichas.gravar(form);
    }

    @Override
    public FichaAtendimentoOdontologicoMasterForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaAtendimentoOdontologicoRowItem> getPage(final FichaAtendimentoOdontologicoPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            // All three tests must hold. The status from the child list must pass the enviadas and
            // rascunho choices, the main header must pass doCabecalho for the professional, CNES,
            // INE and município filters, and Paginas.mesmoDia must accept the atendimento date
            // against the seletor's.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(form.getChildList()), seletor.getEnviadas(), seletor.getRascunho())
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            FichaAtendimentoOdontologicoRowItem linha = new FichaAtendimentoOdontologicoRowItem();
            linha.setId(form.getCodigo());
            // Recomputed from the child list just as in the filter, so the listed status is the
            // one the ficha was filtered on.
            linha.setStatusEnvio(FichasEmMemoria.status(form.getChildList()));
            linha.setDataAtendimento(cabecalho.getDataAtendimento());
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCboProfissional(cabecalho.getCboCodigo_2002());
            linha.setNumeroCnes(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            return linha;
        });
    }
}
