package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastrodomiciliar.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar.CadastroDomiciliarForm;

/**
 * Presenter of the detail of one cadastro domiciliar, as its view calls it.
 */
public interface CadastroDomiciliarDetailPresenter extends ErpBaseDetailPresenter<CadastroDomiciliarForm> {

    /**
     * Opens the history of the household's cadastros.
     */
    void loadHistoricoCadastroDomiciliar();
}
