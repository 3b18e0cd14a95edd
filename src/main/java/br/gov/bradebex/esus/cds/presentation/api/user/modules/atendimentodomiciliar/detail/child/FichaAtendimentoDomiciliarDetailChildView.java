package br.gov.bradebex.esus.cds.presentation.api.user.modules.atendimentodomiciliar.detail.child;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar.FichaAtendimentoDomiciliarChildForm;

/**
 * View of one child row of a ficha de atendimento domiciliar.
 */
public interface FichaAtendimentoDomiciliarDetailChildView extends ErpBaseDetailView<FichaAtendimentoDomiciliarChildForm, FichaAtendimentoDomiciliarDetailChildViewParameters> {

    /**
     * Empties and locks the conduta / desfecho (the follow-up after death was started).
     */
    void disableCondutaDesfecho();

    /**
     * Undoes the lock of disableCondutaDesfecho, when the follow-up after death ends.
     */
    void enableCondutaDesfecho();
}
