package br.gov.bradebex.esus.cds.presentation.api.user.modules.atividadecoletiva.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva.FichaAtividadeColetivaForm;
import br.gov.bradebex.esus.cds.common.api.enums.atividadecoletiva.CdsPraticasTemaSaudeDbEnum;

import java.util.List;

/**
 * Presenter of the detail of one ficha de atividade coletiva, as its view calls it.
 */
public interface FichaAtividadeColetivaDetailPresenter extends ErpBaseDetailPresenter<FichaAtividadeColetivaForm> {

    /**
     * The health practices chosen changed.
     */
    void onChangePratica(List<CdsPraticasTemaSaudeDbEnum> pratica);

    /**
     * Whether a practice of the PNCT (tobacco control programme) is among those given.
     */
    boolean praticaContainsPNCT(List<CdsPraticasTemaSaudeDbEnum> pratica);
}
