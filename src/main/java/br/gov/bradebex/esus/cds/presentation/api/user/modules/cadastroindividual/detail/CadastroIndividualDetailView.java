package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.braretro.presentation.api.detail.ErpBaseDetailView;
import br.gov.bradebex.esus.CidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.IdentificacaoUsuarioCidadaoForm;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.InformacoesSocioDemograficasForm;
import br.gov.bradebex.esus.pais.PaisSelectDto;

import com.obdelix.seriet10.passiveview.action.OkAction;
import com.obdelix.seriet10.passiveview.action.YesNoAction;

/**
 * View of the detail of one cadastro individual.
 */
public interface CadastroIndividualDetailView extends ErpBaseDetailView<CadastroIndividualForm, CadastroIndividualDetailViewParameters> {

    /**
     * The enable and required setters are separate calls, and this interface does not tie one to
     * the other.
     */
    void setEnableEhGestante(boolean value);

    void setEnableDetalheMaternidade(boolean value);

    void setEnablePais(boolean value);

    void setPaisRequired(boolean required);

    /**
     * Sets only the selected country; setPresenterPais is the call that gives the combo its
     * presenter again.
     */
    void setPais(PaisSelectDto pais);

    /**
     * Gives the country combo its presenter again (the nationality changed to one with country).
     */
    void setPresenterPais();

    void setEnableMunicipio(boolean value);

    void setMunicipioRequired(boolean required);

    void setEnableNaturalizacao(boolean value);

    void setNaturalizacaoRequired(boolean required);

    void setEnableDataEntradaBrasil(boolean value);

    void setDataEntradaBrasilRequired(boolean required);

    void setTelefoneRequired(boolean required);

    /**
     * Enables the group of the children (under 10 years old).
     */
    void enableDisableGroupCrianca(boolean enable);

    void setEnableAdolescenteEmAtendimentoSocioeducativo(boolean enable);

    void setEnableCamposComplementaresSocioeducativo(boolean enable);

    void setEnableRelacaoParentesco(boolean enabled);

    boolean isCheckedTermoRecusa();

    boolean isResponsavelFamiliar();

    void setCpfCns(CpfCnsValue cpfCns);

    /**
     * Asks whether to fill the cadastro with the citizen found by the CPF / CNS typed (doc names
     * it).
     */
    void confirmarAlteracaoCpfCns(CidadaoForm cidadaoForm, YesNoAction yesNoAction, String doc);

    /**
     * Tells that the CPF / CNS can only be changed to a CPF.
     */
    void backCPFCNSMessage(OkAction okAction);

    /**
     * Fills the identification panel from the given form; the next method does the same from the
     * socio-demographic form.
     */
    void fillInIdentificacaoUsuarioCidadao(IdentificacaoUsuarioCidadaoForm identificacaoUsuarioCidadao);

    void fillInOrientacaoSexualIdentidadeGenero(InformacoesSocioDemograficasForm informacoesSocioDemograficasForm);
}
