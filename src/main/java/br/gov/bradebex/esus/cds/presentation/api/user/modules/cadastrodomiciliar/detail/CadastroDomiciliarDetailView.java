package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;

/**
 * View of the detail of one cadastro domiciliar.
 */
public interface CadastroDomiciliarDetailView extends ErpBaseDetailView<CadastroDomiciliarForm, CadastroDomiciliarDetailViewParameters> {

    /**
     * Shows the state of the household's families once the cadastro is on the screen.
     */
    void checkStatusFamilias();
}
