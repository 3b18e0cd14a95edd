package br.gov.bradebex.esus.cds.presentation.api.user.modules.avaliacaoelegibilidade.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade.FichaAvaliacaoElegibilidadeForm;

import com.obdelix.seriet10.passiveview.action.YesNoAction;

/**
 * View of the detail of one avaliação de elegibilidade.
 */
public interface FichaAvaliacaoElegibilidadeDetailView extends ErpBaseDetailView<FichaAvaliacaoElegibilidadeForm, FichaAvaliacaoElegibilidadeDetailViewParameters> {

    /**
     * Enables the fields of the modality of home care (the citizen is eligible).
     */
    void enableFieldsModalidadeAD(boolean enabled);

    /**
     * Empties the conclusion / destination that does not fit the eligibility.
     */
    void clearConclusaoDestino(boolean isElegivel);

    /**
     * Makes the citizen's data required (or optional, when he refuses).
     */
    void setDadosCidadaoObrigatorio(boolean isObrigatorio);

    /**
     * Makes the citizen's município required or optional.
     */
    void setMunicipioCidadaoRequired(boolean required);

    /**
     * These three enable or disable the fields that depend on the nationality. The presenter's
     * verificarModalidadeENacionalidade decides which.
     */
    void setEnablePaisNascimento(boolean enable);

    void setEnableDataPortariaNaturalizacao(boolean enable);

    void setEnableDataEntradaBrasil(boolean enable);

    /**
     * Makes the contact telephone required or optional.
     */
    void setTelefoneContatoRequired(boolean required);

    /**
     * Calls the presenter's verificarModalidadeENacionalidade with the values on the screen.
     */
    void callVerificarModalidadeENacionalidade();

    /**
     * Asks whether to fill the ficha with the citizen found by the CPF / CNS typed (doc names it).
     */
    void confirmarAlteracaoCpfCns(CidadaoForm cidadaoForm, YesNoAction yesNoAction, String doc);
}
