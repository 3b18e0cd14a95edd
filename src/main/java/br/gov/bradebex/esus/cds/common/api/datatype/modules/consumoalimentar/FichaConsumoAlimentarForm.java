/*
 * Holds the state of one consumo alimentar ficha while it is edited: the header with a single
 * lotação, the citizen's identification, birth date and sex, the place of care, and three
 * questionnaires, one per age band, together with the chosen band and three Boolean flags. Every
 * field is reached through a plain getter and setter pair with no checks. Any agreement between
 * the chosen band, the flags and the questionnaires is therefore up to the callers.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.consumoalimentar;

import br.gov.alnovex.cds.common.api.datatype.modules.LocalAtendimentoSelectDto;
import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar.FaixaEtariaConsumoAlimentar;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.questionario.QuestionarioForm;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.Date;

/**
 * Ficha de marcadores de consumo alimentar: the citizen and the questionnaire of each age band;
 * only the band that applies is answered.
 */
public class FichaConsumoAlimentarForm implements Serializable {

    /**
     * Fixed serial version: changing it makes instances serialized under the current value fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private Long codigo;
    private UnicaLotacaoHeaderForm headerForm;
    /**
     * Created eagerly, so getDataTransport returns a non-null object on a new form unless
     * setDataTransport has been given null.
     */
    private DataTransportFicha dataTransport = new DataTransportFicha();
    private CpfCnsValue cpfCns;
    private Date dataNascimentoUsuario;
    private Sexo sexo;
    private LocalAtendimentoSelectDto localDeAtendimento;
    /**
     * Age band chosen for the citizen; it is stored apart from the three Boolean flags below, and
     * no code here derives one from the other.
     */
    private FaixaEtariaConsumoAlimentar faixaEtariaCorrespondente;
    /**
     * Boxed Booleans: each flag can be null as well as true or false, so unboxing one into a
     * primitive boolean throws NullPointerException when it was never set.
     */
    private Boolean menorSeisMeses;
    private Boolean maiorSeisMesesMenorDoisAnos;
    private Boolean maiorDoisAnos;
    /**
     * One questionnaire per age band, all three null on a new form; nothing here creates them, so
     * callers must check for null or assign one before use.
     */
    private QuestionarioForm qstMenorSeisMesesForm;
    private QuestionarioForm qstMaiorSeisMesesMenorDoisAnosForm;
    private QuestionarioForm qstMaiorDoisAnosForm;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public UnicaLotacaoHeaderForm getHeaderForm() {
        return headerForm;
    }

    public void setHeaderForm(UnicaLotacaoHeaderForm headerForm) {
        this.headerForm = headerForm;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        // Stores the object as given, without a copy, and accepts null, which undoes the non-null
        // default.
        this.dataTransport = dataTransport;
    }

    public CpfCnsValue getCpfCns() {
        return cpfCns;
    }

    public void setCpfCns(CpfCnsValue cpfCns) {
        this.cpfCns = cpfCns;
    }

    public Date getDataNascimentoUsuario() {
        return dataNascimentoUsuario;
    }

    public void setDataNascimentoUsuario(Date dataNascimentoUsuario) {
        this.dataNascimentoUsuario = dataNascimentoUsuario;
    }

    public Sexo getSexo() {
        return sexo;
    }

    public void setSexo(Sexo sexo) {
        this.sexo = sexo;
    }

    public LocalAtendimentoSelectDto getLocalDeAtendimento() {
        return localDeAtendimento;
    }

    public void setLocalDeAtendimento(LocalAtendimentoSelectDto localDeAtendimento) {
        this.localDeAtendimento = localDeAtendimento;
    }

    public FaixaEtariaConsumoAlimentar getFaixaEtariaCorrespondente() {
        return faixaEtariaCorrespondente;
    }

    public void setFaixaEtariaCorrespondente(FaixaEtariaConsumoAlimentar faixaEtariaCorrespondente) {
        this.faixaEtariaCorrespondente = faixaEtariaCorrespondente;
    }

    public Boolean getMenorSeisMeses() {
        return menorSeisMeses;
    }

    public void setMenorSeisMeses(Boolean menorSeisMeses) {
        this.menorSeisMeses = menorSeisMeses;
    }

    public Boolean getMaiorSeisMesesMenorDoisAnos() {
        return maiorSeisMesesMenorDoisAnos;
    }

    public void setMaiorSeisMesesMenorDoisAnos(Boolean maiorSeisMesesMenorDoisAnos) {
        this.maiorSeisMesesMenorDoisAnos = maiorSeisMesesMenorDoisAnos;
    }

    public Boolean getMaiorDoisAnos() {
        return maiorDoisAnos;
    }

    public void setMaiorDoisAnos(Boolean maiorDoisAnos) {
        this.maiorDoisAnos = maiorDoisAnos;
    }

    public QuestionarioForm getQstMenorSeisMesesForm() {
        return qstMenorSeisMesesForm;
    }

    public void setQstMenorSeisMesesForm(QuestionarioForm qstMenorSeisMesesForm) {
        this.qstMenorSeisMesesForm = qstMenorSeisMesesForm;
    }

    public QuestionarioForm getQstMaiorSeisMesesMenorDoisAnosForm() {
        return qstMaiorSeisMesesMenorDoisAnosForm;
    }

    public void setQstMaiorSeisMesesMenorDoisAnosForm(QuestionarioForm qstMaiorSeisMesesMenorDoisAnosForm) {
        this.qstMaiorSeisMesesMenorDoisAnosForm = qstMaiorSeisMesesMenorDoisAnosForm;
    }

    public QuestionarioForm getQstMaiorDoisAnosForm() {
        return qstMaiorDoisAnosForm;
    }

    public void setQstMaiorDoisAnosForm(QuestionarioForm qstMaiorDoisAnosForm) {
        this.qstMaiorDoisAnosForm = qstMaiorDoisAnosForm;
    }
}
