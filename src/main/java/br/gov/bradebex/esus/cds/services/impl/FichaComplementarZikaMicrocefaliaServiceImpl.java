/*
 * The fichas complementares de síndrome neurológica por Zika / microcefalia, in memory.
 */
package br.gov.bradebex.esus.cds.services.impl;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.TurnoStatusFilterItem;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaListingPageSeletor;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia.FichaComplementarZikaMicrocefaliaRowItem;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.services.api.FichaComplementarZikaMicrocefaliaService;
import br.gov.bradebex.esus.services.impl.Paginas;

import com.obdelix.seriet10.common.business.exceptions.T10Exception;
import com.obdelix.seriet10.common.types.PageDTO;

public class FichaComplementarZikaMicrocefaliaServiceImpl implements FichaComplementarZikaMicrocefaliaService {

    /**
     * Keyed by the form's own codigo, through the getter and setter passed in.
     */
    private final FichasEmMemoria<FichaComplementarZikaMicrocefaliaForm> fichas =
            new FichasEmMemoria<FichaComplementarZikaMicrocefaliaForm>(
            FichaComplementarZikaMicrocefaliaForm::getCodigo, FichaComplementarZikaMicrocefaliaForm::setCodigo);

    @Override
    public Long save(FichaComplementarZikaMicrocefaliaForm form) {
        // save, load and delete hand straight to the store; no field of the ficha is checked or
        // derived here.
        return fichas.gravar(form);
    }

    @Override
    public FichaComplementarZikaMicrocefaliaForm load(Long id) throws T10Exception {
        return fichas.carregar(id);
    }

    @Override
    public void delete(Long id) {
        fichas.excluir(id);
    }

    @Override
    public PageDTO<FichaComplementarZikaMicrocefaliaRowItem> getPage(final FichaComplementarZikaMicrocefaliaListingPageSeletor seletor) {
        return fichas.pagina(seletor, form -> {
            UnicaLotacaoHeaderForm cabecalho = FichasEmMemoria.cabecalho(form.getHeaderForm());
            // TRUE is passed where listings with drafts pass the selector's rascunho flag. The two
            // CPF/CNS filters test the cidadão and the responsável familiar separately, and the
            // shift goes through doTurno.
            return FichasEmMemoria.mostrar(FichasEmMemoria.status(null), seletor.getEnviadas(), Boolean.TRUE)
                    && Paginas.mesmoDia(cabecalho.getDataAtendimento(), seletor.getDataAtendimento())
                    && FichasEmMemoria.doCpfCns(form.getCpfCnsCidadao(), seletor.getCnsCidadao())
                    && FichasEmMemoria.doCpfCns(form.getCpfCnsResponsavel(), seletor.getCnsResponsavelFamiliar())
                    && doTurno(form.getTurno(), seletor.getTurno());
        }, form -> {
            // The row takes the header's attendance date as the ficha date and the status from
            // status(null), the same value the sending filter tests, so the shown status and the
            // filter agree.
            FichaComplementarZikaMicrocefaliaRowItem linha = new FichaComplementarZikaMicrocefaliaRowItem();
            linha.setId(form.getCodigo());
            linha.setStatusEnvio(FichasEmMemoria.status(null));
            linha.setDtFichaComplementar(FichasEmMemoria.cabecalho(form.getHeaderForm()).getDataAtendimento());
            linha.setCpfCnsCidadao(form.getCpfCnsCidadao());
            linha.setCpfCnsResponsavelFamiliar(form.getCpfCnsResponsavel());
            linha.setTurno(form.getTurno());
            return linha;
        });
    }

    /**
     * Whether the shift is one of the checked ones; none checked accepts all.
     */
    private static boolean doTurno(CdsTurnoDbEnum turno, TurnoStatusFilterItem filtro) {
        // No filter object at all accepts every shift, the same as an empty one.
        if (filtro == null) {
            return true;
        }
        // A null checkbox counts as unchecked.
        boolean manha = Boolean.TRUE.equals(filtro.getIsManha());
        boolean tarde = Boolean.TRUE.equals(filtro.getIsTarde());
        boolean noite = Boolean.TRUE.equals(filtro.getIsNoite());
        if (!manha && !tarde && !noite) {
            return true;
        }
        // Example: with manhã and noite checked and tarde not, MANHA and NOITE pass and TARDE
        // fails. A ficha with no turno fails whenever at least one box is checked.
        return turno == CdsTurnoDbEnum.MANHA && manha || turno == CdsTurnoDbEnum.TARDE && tarde || turno == CdsTurnoDbEnum.NOITE && noite;
    }
}
