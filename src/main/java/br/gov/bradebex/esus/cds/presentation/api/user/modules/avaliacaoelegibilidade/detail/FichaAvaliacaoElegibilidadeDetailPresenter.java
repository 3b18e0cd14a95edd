package br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoElegivelDbEnum;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;

/**
 * Presenter of the detail of one avaliação de elegibilidade, as its view calls it.
 */
public interface FichaAvaliacaoElegibilidadeDetailPresenter extends ErpBaseDetailPresenter<FichaAvaliacaoElegibilidadeForm> {

    /**
     * The modality, the eligibility or the nationality changed: enables and requires the fields
     * that follow from them.
     */
    void verificarModalidadeENacionalidade(AtencaoDomiciliarModalidadeDbEnum modalidade, TipoElegivelDbEnum tipoElegivel, NacionalidadeDbEnum nacionalidade);

    /**
     * Called by the view when the nationality field is clicked. It takes no value, unlike
     * verificarModalidadeENacionalidade, which receives the nationality together with the modality
     * and the eligibility.
     */
    void nacionalidadeClicked();

    /**
     * The citizen's CPF / CNS was typed: fills the ficha with his data, when found.
     */
    void loadCidadao();
}
