package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;

/**
 * Presenter of one child row of a ficha de atendimento domiciliar, as its view calls it: the
 * start of the follow-up after death locks the conduta / desfecho, and its end unlocks it.
 */
public interface FichaAtendimentoDomiciliarDetailChildPresenter extends ErpBaseDetailPresenter<FichaAtendimentoDomiciliarChildForm> {

    /**
     * Called when the follow-up after death starts; the view then empties and locks conduta /
     * desfecho.
     */
    void disableCondutaDesfecho();

    /**
     * Called when it ends, to unlock them.
     */
    void enableCondutaDesfecho();
}
