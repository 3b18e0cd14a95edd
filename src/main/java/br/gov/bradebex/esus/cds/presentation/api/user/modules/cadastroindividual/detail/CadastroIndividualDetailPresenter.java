package br.gov.bradebex.esus.cds.presentation.api.user.modules.cadastroindividual.detail;

import br.gov.braretro.presentation.api.detail.ErpBaseDetailPresenter;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual.CadastroIndividualForm;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.util.Date;

/**
 * Presenter of the detail of one cadastro individual, as its view calls it.
 */
public interface CadastroIndividualDetailPresenter extends ErpBaseDetailPresenter<CadastroIndividualForm> {

    /**
     * The sex, the birth date or the attendance date changed: enables the pregnancy fields for a
     * woman of fertile age.
     */
    void calculateCampoGestante(Sexo sexo, Date dataNascimento, Date dataAtendimento);

    /**
     * The birth or attendance date changed: enables the group of the children.
     */
    void calculateCriancaComQuemFica(Date dataNascimento, Date dataAtendimento);

    /**
     * The Boolean may be null as well as true or false, and unboxing a null value throws
     * NullPointerException.
     */
    void calculateAtendimentoSocioeducativo(Date dataNascimento, Date dataAtendimento, Boolean adolescenteEmAtendimentoSocioeducativo);

    /**
     * The citizen's CPF / CNS was typed: fills the cadastro with his data, when found.
     */
    void loadCidadao(CadastroIndividualForm cadastroIndividualForm);

    void loadHistoricoCadastroIndividual();

    void checkRelacaoParentescoResponsavelFamiliar();

    /**
     * The signature matches the listener's method, so the listener's call can be passed straight
     * on.
     */
    void nacionalidadeClicked(NacionalidadeDbEnum nacionalidade, NacionalidadeDbEnum nacionalidadeAnterior, boolean termoRecusa);
}
