/*
 * The fichas de atendimento domiciliar, in memory. Saving numbers the new atendimentos; the
 * listing shows the header of each ficha.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.filter.FichaAtendimentoDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.listing.FichaAtendimentoDomiciliarRowItem;
import br.gov.bradebex.esus.cds.services.api.FichaAtendimentoDomiciliarService;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Keeps the fichas de atendimento domiciliar in a FichasEmMemoria store. save, load and delete go
 * straight to the store, and getPage filters and maps its fichas through two lambdas handed to
 * fichas.pagina.
 */
public class FichaAtendimentoDomiciliarServiceImpl implements FichaAtendimentoDomiciliarService {

    private final FichasEmMemoria<FichaAtendimentoDomiciliarMasterForm> fichas =
            new FichasEmMemoria<FichaAtendimentoDomiciliarMasterForm>(FichaAtendimentoDomiciliarMasterForm::getCodigo, FichaAtendimentoDomiciliarMasterForm::setCodigo);

    @Override
    public Long save(FichaAtendimentoDomiciliarMasterForm form) {
        // Each atendimento with a null código gets the next number from the store's counter, and
        // numbered ones keep theirs on a later save; this runs before gravar so the recorded ficha
        // holds the numbers.
        for (FichaAtendimentoDomiciliarChildForm atendimento : form.getChildList()) {
            if (atendimento.getCodigoAtendimento() == null) {
                atendimento.setCodigoAtendimento(fichas.proximoItem());
            }
        }
        return fichas.gravar(form);
    }

    @Override
    public FichaAtendimentoDomiciliarMasterForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaAtendimentoDomiciliarRowItem> getPage(final FichaAtendimentoDomiciliarPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            // A ficha is listed only if all three tests hold. Its status from the child list must
            // pass the enviadas and rascunho choices, its main header must pass doCabecalho for
            // the professional, CNES, INE and município filters, and Paginas.mesmoDia must accept
            // its atendimento date against the seletor's.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(form.getChildList()), seletor.getEnviadas(), seletor.getRascunho())
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.principal(form.getHeaderForm());
            FichaAtendimentoDomiciliarRowItem linha = new FichaAtendimentoDomiciliarRowItem();
            linha.setId(form.getCodigo());
            // The status is worked out again from the child list, in the same way as in the
            // filter, so the row shows the status the ficha was filtered on.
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
