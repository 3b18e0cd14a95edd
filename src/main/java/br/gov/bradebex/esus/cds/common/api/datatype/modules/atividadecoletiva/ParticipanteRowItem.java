/*
 * Mutable holder for one participant line: identification (cpf, cns, or the no-cpf flag with its
 * justification), birth date and sex, peso and altura, and three further Boolean answers.
 * Accessors read and write fields directly with no checks, so nothing here stops cpf from being
 * set while naoPossuiCpf is true. Every field starts as null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atividadecoletiva;

import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.Date;

/**
 * Participant of an atividade coletiva.
 */
public class ParticipanteRowItem implements Serializable {

    /**
     * Fixed serialization id; a change to the stored fields that breaks older streams needs a new
     * value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; this class generates no id.
     */
    private Long id;
    private String cpf;
    /**
     * Wrapper Boolean: null, true and false are all possible, and unboxing a null value throws
     * NullPointerException.
     */
    private Boolean naoPossuiCpf;
    private JustificativaNaoPossuiCpfDbEnum justificativaNaoPossuiCpf;
    private String cns;
    /**
     * Date is mutable and returned as the same instance, so edits through the getter change this
     * row.
     */
    private Date dataNascimento;
    private Sexo sexo;
    /**
     * Double wrappers allow null for a value not yet entered; arithmetic on a null one throws
     * NullPointerException when it is unboxed.
     */
    private Double peso;
    private Double altura;
    /**
     * avaliacaoAlterada is stored per row; no count in this class is updated when it changes.
     */
    private Boolean avaliacaoAlterada;
    private Boolean cessouHabitoFumar;
    private Boolean abandonouGrupo;
    /**
     * Flag stored beside the identification fields; this class never derives it from them.
     */
    private Boolean identificacaoRequired;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public Boolean getNaoPossuiCpf() {
        return naoPossuiCpf;
    }

    public void setNaoPossuiCpf(Boolean naoPossuiCpf) {
        this.naoPossuiCpf = naoPossuiCpf;
    }

    public JustificativaNaoPossuiCpfDbEnum getJustificativaNaoPossuiCpf() {
        return justificativaNaoPossuiCpf;
    }

    public void setJustificativaNaoPossuiCpf(JustificativaNaoPossuiCpfDbEnum justificativaNaoPossuiCpf) {
        this.justificativaNaoPossuiCpf = justificativaNaoPossuiCpf;
    }

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public Sexo getSexo() {
        return sexo;
    }

    public void setSexo(Sexo sexo) {
        this.sexo = sexo;
    }

    public Double getPeso() {
        return peso;
    }

    public void setPeso(Double peso) {
        this.peso = peso;
    }

    public Double getAltura() {
        return altura;
    }

    public void setAltura(Double altura) {
        this.altura = altura;
    }

    public Boolean getAvaliacaoAlterada() {
        return avaliacaoAlterada;
    }

    public void setAvaliacaoAlterada(Boolean avaliacaoAlterada) {
        this.avaliacaoAlterada = avaliacaoAlterada;
    }

    public Boolean getCessouHabitoFumar() {
        return cessouHabitoFumar;
    }

    public void setCessouHabitoFumar(Boolean cessouHabitoFumar) {
        this.cessouHabitoFumar = cessouHabitoFumar;
    }

    public Boolean getAbandonouGrupo() {
        return abandonouGrupo;
    }

    public void setAbandonouGrupo(Boolean abandonouGrupo) {
        this.abandonouGrupo = abandonouGrupo;
    }

    public Boolean getIdentificacaoRequired() {
        return identificacaoRequired;
    }

    public void setIdentificacaoRequired(Boolean identificacaoRequired) {
        this.identificacaoRequired = identificacaoRequired;
    }
}
