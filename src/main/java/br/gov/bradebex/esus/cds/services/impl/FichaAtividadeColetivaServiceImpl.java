/*
 * The fichas de atividade coletiva, in memory. Saving numbers the new participants.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.ParticipanteRowItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.services.api.FichaAtividadeColetivaService;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Keeps the fichas de atividade coletiva in a FichasEmMemoria store, and checks INEP codes through
 * the InepServiceImpl handed to the constructor. save numbers participants from the store's
 * counter before recording the ficha. getPage filters and maps the fichas through two lambdas
 * given to fichas.pagina.
 */
public class FichaAtividadeColetivaServiceImpl implements FichaAtividadeColetivaService {

    /**
     * INEP service given at construction; isInepValido only forwards to its isDoMunicipio.
     */
    private final InepServiceImpl inepService;
    private final FichasEmMemoria<FichaAtividadeColetivaForm> fichas =
            new FichasEmMemoria<FichaAtividadeColetivaForm>(FichaAtividadeColetivaForm::getCodigo, FichaAtividadeColetivaForm::setCodigo);

    public FichaAtividadeColetivaServiceImpl(InepServiceImpl inepService) {
        this.inepService = inepService;
    }

    @Override
    public Long save(FichaAtividadeColetivaForm form) {
        // Participants with a null id get the next counter value widened to long, and participants
        // that already have an id keep it on a later save.
        for (ParticipanteRowItem participante : form.getParticipantes()) {
            if (participante.getId() == null) {
                participante.setId((long) fichas.proximoItem());
            }
        }
        return fichas.gravar(form);
    }

    @Override
    public FichaAtividadeColetivaForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public boolean isInepValido(String codigoInep, Long localidadeId) {
        return inepService.isDoMunicipio(codigoInep, localidadeId);
    }

    @Override
    public PageDTO<FichaAtividadeColetivaRowItem> getPage(final FichaAtividadeColetivaPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getDadosGerais());
            // Besides the status, header and date tests, the activity type must be the same
            // instance as the seletor's, compared with ==, unless the seletor's type is null. The
            // rascunho choice is fixed to TRUE.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(null), seletor.getEnviadas(), Boolean.TRUE)
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtividade())
                    && (seletor.getTipoAtividade() == null || seletor.getTipoAtividade() == form.getAtividade());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getDadosGerais());
            FichaAtividadeColetivaRowItem linha = new FichaAtividadeColetivaRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setData(cabecalho.getDataAtendimento());
            // A ficha without atividade leaves the type column unset. Otherwise the id is padded
            // to two digits, so id 5 gives "05 - " followed by its description.
            if (form.getAtividade() != null) {
                linha.setCodigoTipoAtividadeComDescricao(String.format("%02d - %s", form.getAtividade().getId(), form.getAtividade().getDescricao()));
            }
            linha.setCnsProfissional(FichasEmMemoria.cns(cabecalho));
            linha.setCboProfissional(cabecalho.getCboCodigo_2002());
            linha.setNumeroCnes(cabecalho.getCnes());
            linha.setIne(cabecalho.getIne());
            return linha;
        });
    }
}
