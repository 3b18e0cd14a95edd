package br.gov.bradebex.esus.cds.presentation.api.user.modules.procedimentos.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos.FichaProcedimentosChildForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.ProcedimentoDbEnum;
import br.gov.bradebex.esus.filter.seletor.SiaSelectDto;

import java.util.List;

/**
 * Presenter of one child row of a ficha de procedimentos, as its view calls it.
 */
public interface FichaProcedimentosDetailChildPresenter extends ErpBaseDetailPresenter<FichaProcedimentosChildForm> {

    /**
     * The escuta inicial, the procedures or the other SIA procedures changed: tells the view which
     * of them is required.
     */
    void checkProblemasOutrosSiaRequired(Boolean escutaInicialOrientacao, List<ProcedimentoDbEnum> procedimentos, List<SiaSelectDto> outrosSia);
}
