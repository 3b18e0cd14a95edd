/*
 * Carries one citizen's register data as plain settable fields: identity numbers, names, birth,
 * sex, race, nationality details, contacts, the optional orientation and gender identity answers,
 * and the address. No setter checks its value or links it to another field. Pairs such as a name
 * and its desconhece flag, or a deseja-informar flag and its answer, stay consistent only if the
 * caller keeps them so. Equality is that of Object, so two records holding the same data are still
 * different objects.
 */
package br.gov.bradebex.esus;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.gov.bradebex.esus.dto.RacaCorDto;
import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.ufsc.bridge.pec.model.enums.IdentidadeGeneroDbEnum;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.Date;

/**
 * Record of a citizen as the citizen register holds it, offered to fill in the fichas.
 */
public class CidadaoForm implements Serializable {

    /**
     * Fixed version for serialization of the whole record, nested form and dto fields included.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Kept as entered; no format or check digit is enforced here.
     */
    private String cns;
    private String cpf;
    private String nomeCompleto;
    private String nomeSocial;
    private String nomeMae;
    /**
     * A Boolean, not a boolean, so null, false and true are three distinct states; code that reads
     * it must allow for null.
     */
    private Boolean desconheceNomeMae;
    private String nomePai;
    private Boolean desconheceNomePai;
    /**
     * The Date is stored and returned as the same object, so changing it through a getter changes
     * this record too.
     */
    private Date dataNascimento;
    private Sexo sexo;
    /**
     * Held as a string, so leading zeros survive.
     */
    private String nisPisPasep;
    private RacaCorDto racaCor;
    private EtniaSelectDto etnia;
    /**
     * This field, paisNascimento, municipioNascimento and the naturalization and entry dates are
     * independent; nothing here clears one when nacionalidade changes.
     */
    private NacionalidadeDbEnum nacionalidade;
    private PaisSelectDto paisNascimento;
    private LocalidadeSelectDto municipioNascimento;
    private Date dataNaturalizacao;
    /**
     * A plain string beside its date; neither requires the other here.
     */
    private String portariaNaturalizacao;
    private Date dataEntradaBrasil;
    /**
     * The three phone fields and email are free strings, and none is required here.
     */
    private String telefoneCelular;
    private String telefoneResidencial;
    private String telefoneContato;
    private String email;
    /**
     * Null until asked; orientacaoSexualDbEnum can hold a value whatever this flag says.
     */
    private Boolean desejaInformarOrientacaoSexual;
    private PerguntaDetalheDbEnum orientacaoSexualDbEnum;
    /**
     * Pairs with identidadeGeneroDbEnum in the same way as the orientation flag.
     */
    private Boolean desejaInformarIdentidadeGenero;
    private IdentidadeGeneroDbEnum identidadeGeneroDbEnum;
    /**
     * The address as a nested EnderecoForm, held by reference to the object that was set.
     */
    private EnderecoForm endereco;

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getNomeCompleto() {
        return nomeCompleto;
    }

    public void setNomeCompleto(String nomeCompleto) {
        this.nomeCompleto = nomeCompleto;
    }

    public String getNomeSocial() {
        return nomeSocial;
    }

    public void setNomeSocial(String nomeSocial) {
        this.nomeSocial = nomeSocial;
    }

    public String getNomeMae() {
        return nomeMae;
    }

    public void setNomeMae(String nomeMae) {
        this.nomeMae = nomeMae;
    }

    /**
     * May return null, so unboxing it to boolean without a check throws NullPointerException.
     */
    public Boolean getDesconheceNomeMae() {
        return desconheceNomeMae;
    }

    public void setDesconheceNomeMae(Boolean desconheceNomeMae) {
        this.desconheceNomeMae = desconheceNomeMae;
    }

    public String getNomePai() {
        return nomePai;
    }

    public void setNomePai(String nomePai) {
        this.nomePai = nomePai;
    }

    public Boolean getDesconheceNomePai() {
        return desconheceNomePai;
    }

    public void setDesconheceNomePai(Boolean desconheceNomePai) {
        this.desconheceNomePai = desconheceNomePai;
    }

    public Date getDataNascimento() {
        return dataNascimento;
    }

    /**
     * Keeps the caller's Date itself, so later changes the caller makes to it show here.
     */
    public void setDataNascimento(Date dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public Sexo getSexo() {
        return sexo;
    }

    public void setSexo(Sexo sexo) {
        this.sexo = sexo;
    }

    public String getNisPisPasep() {
        return nisPisPasep;
    }

    public void setNisPisPasep(String nisPisPasep) {
        this.nisPisPasep = nisPisPasep;
    }

    public RacaCorDto getRacaCor() {
        return racaCor;
    }

    public void setRacaCor(RacaCorDto racaCor) {
        this.racaCor = racaCor;
    }

    public EtniaSelectDto getEtnia() {
        return etnia;
    }

    public void setEtnia(EtniaSelectDto etnia) {
        this.etnia = etnia;
    }

    public NacionalidadeDbEnum getNacionalidade() {
        return nacionalidade;
    }

    public void setNacionalidade(NacionalidadeDbEnum nacionalidade) {
        this.nacionalidade = nacionalidade;
    }

    public PaisSelectDto getPaisNascimento() {
        return paisNascimento;
    }

    public void setPaisNascimento(PaisSelectDto paisNascimento) {
        this.paisNascimento = paisNascimento;
    }

    public LocalidadeSelectDto getMunicipioNascimento() {
        return municipioNascimento;
    }

    public void setMunicipioNascimento(LocalidadeSelectDto municipioNascimento) {
        this.municipioNascimento = municipioNascimento;
    }

    public Date getDataNaturalizacao() {
        return dataNaturalizacao;
    }

    public void setDataNaturalizacao(Date dataNaturalizacao) {
        this.dataNaturalizacao = dataNaturalizacao;
    }

    public String getPortariaNaturalizacao() {
        return portariaNaturalizacao;
    }

    public void setPortariaNaturalizacao(String portariaNaturalizacao) {
        this.portariaNaturalizacao = portariaNaturalizacao;
    }

    public Date getDataEntradaBrasil() {
        return dataEntradaBrasil;
    }

    public void setDataEntradaBrasil(Date dataEntradaBrasil) {
        this.dataEntradaBrasil = dataEntradaBrasil;
    }

    public String getTelefoneCelular() {
        return telefoneCelular;
    }

    public void setTelefoneCelular(String telefoneCelular) {
        this.telefoneCelular = telefoneCelular;
    }

    public String getTelefoneResidencial() {
        return telefoneResidencial;
    }

    public void setTelefoneResidencial(String telefoneResidencial) {
        this.telefoneResidencial = telefoneResidencial;
    }

    public String getTelefoneContato() {
        return telefoneContato;
    }

    public void setTelefoneContato(String telefoneContato) {
        this.telefoneContato = telefoneContato;
    }

    /**
     * No email format is checked.
     */
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getDesejaInformarOrientacaoSexual() {
        return desejaInformarOrientacaoSexual;
    }

    public void setDesejaInformarOrientacaoSexual(Boolean desejaInformarOrientacaoSexual) {
        this.desejaInformarOrientacaoSexual = desejaInformarOrientacaoSexual;
    }

    public PerguntaDetalheDbEnum getOrientacaoSexualDbEnum() {
        return orientacaoSexualDbEnum;
    }

    public void setOrientacaoSexualDbEnum(PerguntaDetalheDbEnum orientacaoSexualDbEnum) {
        this.orientacaoSexualDbEnum = orientacaoSexualDbEnum;
    }

    public Boolean getDesejaInformarIdentidadeGenero() {
        return desejaInformarIdentidadeGenero;
    }

    public void setDesejaInformarIdentidadeGenero(Boolean desejaInformarIdentidadeGenero) {
        this.desejaInformarIdentidadeGenero = desejaInformarIdentidadeGenero;
    }

    /**
     * May be set while desejaInformarIdentidadeGenero is false or null; callers decide which one
     * wins.
     */
    public IdentidadeGeneroDbEnum getIdentidadeGeneroDbEnum() {
        return identidadeGeneroDbEnum;
    }

    public void setIdentidadeGeneroDbEnum(IdentidadeGeneroDbEnum identidadeGeneroDbEnum) {
        this.identidadeGeneroDbEnum = identidadeGeneroDbEnum;
    }

    /**
     * Returns the nested form itself, so edits through it change this record.
     */
    public EnderecoForm getEndereco() {
        return endereco;
    }

    /**
     * Null is accepted and simply stored.
     */
    public void setEndereco(EnderecoForm endereco) {
        this.endereco = endereco;
    }
}
