/*
 * The fichas de visita domiciliar e territorial, in memory. Saving numbers the new atendimentos;
 * the listing shows the header of each ficha.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarChildForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarMasterForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar.FichaVisitaDomiciliarRowItem;
import br.gov.bradebex.esus.cds.services.api.FichaVisitaDomiciliarService;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

/**
 * Keeps the visit fichas in a FichasEmMemoria owned by this instance, so they last only as long as
 * the instance does and are not shared with other services.
 */
public class FichaVisitaDomiciliarServiceImpl implements FichaVisitaDomiciliarService {

    /**
     * The getter and setter let the store read a form's codigo and, on its first save, write the
     * newly assigned one back onto the form.
     */
    private final FichasEmMemoria<FichaVisitaDomiciliarMasterForm> fichas =
            new FichasEmMemoria<FichaVisitaDomiciliarMasterForm>(FichaVisitaDomiciliarMasterForm::getCodigo, FichaVisitaDomiciliarMasterForm::setCodigo);

    @Override
    public Long save(FichaVisitaDomiciliarMasterForm form) {
        // Numbering happens before gravar because gravar stores a copy, so a number set afterwards
        // would be missing from the stored ficha. For example, with the item counter at 5, a ficha
        // with one numbered and two new atendimentos gets 6 and 7 for the new ones.
        for (FichaVisitaDomiciliarChildForm atendimento : form.getChildList()) {
            if (atendimento.getCodigoAtendimento() == null) {
                atendimento.setCodigoAtendimento(fichas.proximoItem());
            }
        }
        return fichas.gravar(form);
    }

    @Override
    public FichaVisitaDomiciliarMasterForm load(Long id) throws T10Exception {
        // Returns a copy, so changes to the result reach the store only through save; a null or
        // unknown id raises T10Exception.
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        // Deleting an id that is not stored does nothing.
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaVisitaDomiciliarRowItem> getPage(final FichaVisitaDomiciliarPageSeletor seletor) {
        // Since status yields only RASCUNHO or NAO_ENVIADA, a ficha without atendimentos is listed
        // only when the rascunho filter is true, and the enviadas filter never hides any ficha.
        return fichas.pagina(seletor, form -> {
            // A missing header becomes an empty one, so the getters below do not fail on null.
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(form.getChildList()), seletor.getEnviadas(), seletor.getRascunho())
                    && FichasEmMemoria.doCabecalho(cabecalho, seletor.getCnsProfissional(), seletor.getCboProfissional(),
                            seletor.getNumeroCnes(), seletor.getIne(), seletor.getMunicipioId())
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento());
        }, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            FichaVisitaDomiciliarRowItem linha = new FichaVisitaDomiciliarRowItem();
            linha.setId(form.getCodigo());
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
