/*
 * Mutable holder for a citizen's personal data in a ficha de avaliação de elegibilidade: names,
 * race and etnia, contacts, caregiver, nationality and birthplace, naturalization and entry data,
 * and an address form. Accessors read and write fields directly with no validation or copies.
 * Several values have a *Required Boolean stored beside them (etnia, municipioNascimento,
 * paisSelectDto, dtNaturalizacao, dtEntradaBrasil, enderecoForm), and this class does not compute
 * those flags from the other fields. Defaults differ: desconheceNomeMae, desconheceNomePai and
 * usuarioEnderecoRequired start as FALSE, enderecoForm as a new EnderecoForm, and every other
 * field as null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade;

import br.gov.bradebex.esus.endereco.EnderecoForm;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.CuidadorDbEnum;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;

import java.io.Serializable;
import java.util.Date;

/**
 * Citizen data of a ficha de avaliação de elegibilidade.
 */
public class FichaAvaliacaoElegibilidadeCidadaoForm implements Serializable {

    /**
     * Fixed serialization id; objects held in these fields must also be serializable for a whole
     * form to be written.
     */
    private static final long serialVersionUID = 1L;

    private String nomeCompleto;
    private String nomeSocial;
    private String nomeMae;
    /**
     * Starts as FALSE rather than null, so unboxing it on a fresh form does not throw; calling the
     * setter with null brings the null case back.
     */
    private Boolean desconheceNomeMae = Boolean.FALSE;
    private String nomePaiCidadao;
    /**
     * Same FALSE default as desconheceNomeMae; nomePaiCidadao and this flag are independent
     * fields, so both can be set at once.
     */
    private Boolean desconheceNomePai = Boolean.FALSE;
    private RacaCorDbEnum racaCor;
    private EtniaSelectDto etnia;
    /**
     * Starts null, unlike the FALSE-defaulted flags, so code reading it as a boolean must handle
     * null.
     */
    private Boolean etniaRequired;
    private String telefoneReferencia;
    private String telefoneResidencial;
    private String email;
    private String nisPisPasep;
    private CuidadorDbEnum cuidador;
    /**
     * Holds the caregiver's identifier as one object; it starts null and stays null unless
     * setCpfCnsCuidador is called.
     */
    private CpfCnsValue cpfCnsCuidador;
    private NacionalidadeDbEnum nacionalidadeCidadao;
    private LocalidadeSelectDto municipioNascimento;
    /**
     * Null by default, like etniaRequired and the other *Required flags, except
     * usuarioEnderecoRequired.
     */
    private Boolean municipioRequired;
    private PaisSelectDto paisSelectDto;
    private Boolean paisNascimentoRequired;
    private String portariaNaturalizacao;
    /**
     * Date fields hold mutable objects passed through by reference, so a caller that changes a
     * returned Date changes this form.
     */
    private Date dtNaturalizacao;
    private Boolean dtNaturalizacaoRequired;
    private Date dtEntradaBrasil;
    private Boolean dtEntradaBrasilRequired;
    /**
     * Created eagerly so getEnderecoForm is non-null on a fresh form; the setter replaces the
     * object, and callers still holding the old one then edit a detached instance.
     */
    private EnderecoForm enderecoForm = new EnderecoForm();
    /**
     * FALSE by default, so it reads as false until something sets it.
     */
    private Boolean usuarioEnderecoRequired = Boolean.FALSE;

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

    public Boolean getDesconheceNomeMae() {
        return desconheceNomeMae;
    }

    public void setDesconheceNomeMae(Boolean desconheceNomeMae) {
        this.desconheceNomeMae = desconheceNomeMae;
    }

    public String getNomePaiCidadao() {
        return nomePaiCidadao;
    }

    public void setNomePaiCidadao(String nomePaiCidadao) {
        this.nomePaiCidadao = nomePaiCidadao;
    }

    public Boolean getDesconheceNomePai() {
        return desconheceNomePai;
    }

    public void setDesconheceNomePai(Boolean desconheceNomePai) {
        this.desconheceNomePai = desconheceNomePai;
    }

    public RacaCorDbEnum getRacaCor() {
        return racaCor;
    }

    public void setRacaCor(RacaCorDbEnum racaCor) {
        this.racaCor = racaCor;
    }

    public EtniaSelectDto getEtnia() {
        return etnia;
    }

    public void setEtnia(EtniaSelectDto etnia) {
        this.etnia = etnia;
    }

    public Boolean getEtniaRequired() {
        return etniaRequired;
    }

    public void setEtniaRequired(Boolean etniaRequired) {
        this.etniaRequired = etniaRequired;
    }

    public String getTelefoneReferencia() {
        return telefoneReferencia;
    }

    public void setTelefoneReferencia(String telefoneReferencia) {
        this.telefoneReferencia = telefoneReferencia;
    }

    public String getTelefoneResidencial() {
        return telefoneResidencial;
    }

    public void setTelefoneResidencial(String telefoneResidencial) {
        this.telefoneResidencial = telefoneResidencial;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getNisPisPasep() {
        return nisPisPasep;
    }

    public void setNisPisPasep(String nisPisPasep) {
        this.nisPisPasep = nisPisPasep;
    }

    public CuidadorDbEnum getCuidador() {
        return cuidador;
    }

    public void setCuidador(CuidadorDbEnum cuidador) {
        this.cuidador = cuidador;
    }

    public CpfCnsValue getCpfCnsCuidador() {
        return cpfCnsCuidador;
    }

    public void setCpfCnsCuidador(CpfCnsValue cpfCnsCuidador) {
        this.cpfCnsCuidador = cpfCnsCuidador;
    }

    public NacionalidadeDbEnum getNacionalidadeCidadao() {
        return nacionalidadeCidadao;
    }

    public void setNacionalidadeCidadao(NacionalidadeDbEnum nacionalidadeCidadao) {
        this.nacionalidadeCidadao = nacionalidadeCidadao;
    }

    public LocalidadeSelectDto getMunicipioNascimento() {
        return municipioNascimento;
    }

    public void setMunicipioNascimento(LocalidadeSelectDto municipioNascimento) {
        this.municipioNascimento = municipioNascimento;
    }

    public Boolean getMunicipioRequired() {
        return municipioRequired;
    }

    public void setMunicipioRequired(Boolean municipioRequired) {
        this.municipioRequired = municipioRequired;
    }

    public PaisSelectDto getPaisSelectDto() {
        return paisSelectDto;
    }

    public void setPaisSelectDto(PaisSelectDto paisSelectDto) {
        this.paisSelectDto = paisSelectDto;
    }

    public Boolean getPaisNascimentoRequired() {
        return paisNascimentoRequired;
    }

    public void setPaisNascimentoRequired(Boolean paisNascimentoRequired) {
        this.paisNascimentoRequired = paisNascimentoRequired;
    }

    public String getPortariaNaturalizacao() {
        return portariaNaturalizacao;
    }

    public void setPortariaNaturalizacao(String portariaNaturalizacao) {
        this.portariaNaturalizacao = portariaNaturalizacao;
    }

    public Date getDtNaturalizacao() {
        return dtNaturalizacao;
    }

    public void setDtNaturalizacao(Date dtNaturalizacao) {
        this.dtNaturalizacao = dtNaturalizacao;
    }

    public Boolean getDtNaturalizacaoRequired() {
        return dtNaturalizacaoRequired;
    }

    public void setDtNaturalizacaoRequired(Boolean dtNaturalizacaoRequired) {
        this.dtNaturalizacaoRequired = dtNaturalizacaoRequired;
    }

    public Date getDtEntradaBrasil() {
        return dtEntradaBrasil;
    }

    public void setDtEntradaBrasil(Date dtEntradaBrasil) {
        this.dtEntradaBrasil = dtEntradaBrasil;
    }

    public Boolean getDtEntradaBrasilRequired() {
        return dtEntradaBrasilRequired;
    }

    public void setDtEntradaBrasilRequired(Boolean dtEntradaBrasilRequired) {
        this.dtEntradaBrasilRequired = dtEntradaBrasilRequired;
    }

    /**
     * Returns the live nested form, so edits made through it land in this object.
     */
    public EnderecoForm getEnderecoForm() {
        return enderecoForm;
    }

    public void setEnderecoForm(EnderecoForm enderecoForm) {
        this.enderecoForm = enderecoForm;
    }

    public Boolean getUsuarioEnderecoRequired() {
        return usuarioEnderecoRequired;
    }

    public void setUsuarioEnderecoRequired(Boolean usuarioEnderecoRequired) {
        this.usuarioEnderecoRequired = usuarioEnderecoRequired;
    }
}
