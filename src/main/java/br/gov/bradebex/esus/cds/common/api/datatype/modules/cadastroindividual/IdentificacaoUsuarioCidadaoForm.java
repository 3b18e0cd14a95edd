/*
 * Holds the identification answers of the citizen in a cadastro individual. It is mostly plain
 * fields with accessors that store and return values unchanged. cpf and cns can also be read and
 * written together as one CpfCnsValue through getCpfCns and setCpfCns, which have no field of
 * their own. Several Required flags and validateRequired sit beside the data. equals and hashCode
 * compare the remaining fields by reflection and skip those five by name, so
 * CAMPOS_FORA_DA_COMPARACAO must list every screen-only flag.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.braretro.common.api.CpfCnsValue;
import br.gov.bradebex.esus.endereco.localidade.LocalidadeSelectDto;
import br.gov.bradebex.esus.etnia.select.EtniaSelectDto;
import br.gov.bradebex.esus.pais.PaisSelectDto;
import br.ufsc.bridge.pec.model.enums.NacionalidadeDbEnum;
import br.ufsc.bridge.pec.model.enums.RacaCorDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Identification of the citizen of the cadastro individual. The CPF / CNS typed in one input
 * is kept as cpf and cns.
 */
public class IdentificacaoUsuarioCidadaoForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Flags the screen sets for its own validation. They are no data of the ficha, so the
     * comparison for changes leaves them out.
     */
    private static final String[] CAMPOS_FORA_DA_COMPARACAO = { "etniaRequired", "paisNascimentoRequired", "dtNaturalizacaoRequired", "dtEntradaBrasilRequired", "validateRequired" };

    /**
     * cpf and cns are stored apart. setCpf or setCns changes one part only, while getCpfCns
     * rebuilds the pair from both on each call.
     */
    private String cpf;
    private String cns;
    /**
     * Unlike the citizen's own identifier, the responsible person's CPF / CNS is kept whole as a
     * CpfCnsValue. equals compares it with CpfCnsValue's own equals.
     */
    private CpfCnsValue cpfCnsResponsavel;
    /**
     * Nothing ties this flag to cpfCnsResponsavel; the class neither clears nor checks one when
     * the other changes.
     */
    private Boolean statusEhResponsavel;
    private String nomeCidadao;
    private String microArea;
    private Boolean foraArea;
    private String nomeSocial;
    private Date dataNascimentoCidadao;
    private Sexo sexoCidadao;
    private RacaCorDbEnum racaCorCidadao;
    /**
     * equals compares this with EtniaSelectDto's own equals and does not walk its fields. The same
     * goes for paisSelectDto and localidadeSelectDto, so this form's equality depends on how those
     * types define it.
     */
    private EtniaSelectDto etnia;
    private Boolean etniaRequired;
    private String numeroNisPisPasep;
    private String nomeMaeCidadao;
    /**
     * Independent of nomeMaeCidadao: setting this to TRUE leaves any typed name in place, and
     * equals still compares it. desconheceNomePai works the same way.
     */
    private Boolean desconheceNomeMae;
    private String nomePaiCidadao;
    private Boolean desconheceNomePai;
    private NacionalidadeDbEnum nacionalidadeCidadao;
    private PaisSelectDto paisSelectDto;
    private Boolean paisNascimentoRequired;
    private Date dtNaturalizacao;
    private Boolean dtNaturalizacaoRequired;
    private String portariaNaturalizacao;
    private LocalidadeSelectDto localidadeSelectDto;
    private Date dtEntradaBrasil;
    private Boolean dtEntradaBrasilRequired;
    private String numeroCelularCidadao;
    private String emailCidadao;
    private Boolean validateRequired;

    public String getCpf() {
        return cpf;
    }

    public void setCpf(String cpf) {
        this.cpf = cpf;
    }

    public String getCns() {
        return cns;
    }

    public void setCns(String cns) {
        this.cns = cns;
    }

    public CpfCnsValue getCpfCnsResponsavel() {
        return cpfCnsResponsavel;
    }

    public void setCpfCnsResponsavel(CpfCnsValue cpfCnsResponsavel) {
        this.cpfCnsResponsavel = cpfCnsResponsavel;
    }

    public Boolean getStatusEhResponsavel() {
        return statusEhResponsavel;
    }

    public void setStatusEhResponsavel(Boolean statusEhResponsavel) {
        this.statusEhResponsavel = statusEhResponsavel;
    }

    public String getNomeCidadao() {
        return nomeCidadao;
    }

    public void setNomeCidadao(String nomeCidadao) {
        this.nomeCidadao = nomeCidadao;
    }

    public String getMicroArea() {
        return microArea;
    }

    public void setMicroArea(String microArea) {
        this.microArea = microArea;
    }

    public Boolean getForaArea() {
        return foraArea;
    }

    public void setForaArea(Boolean foraArea) {
        this.foraArea = foraArea;
    }

    public String getNomeSocial() {
        return nomeSocial;
    }

    public void setNomeSocial(String nomeSocial) {
        this.nomeSocial = nomeSocial;
    }

    public Date getDataNascimentoCidadao() {
        return dataNascimentoCidadao;
    }

    public void setDataNascimentoCidadao(Date dataNascimentoCidadao) {
        this.dataNascimentoCidadao = dataNascimentoCidadao;
    }

    public Sexo getSexoCidadao() {
        return sexoCidadao;
    }

    public void setSexoCidadao(Sexo sexoCidadao) {
        this.sexoCidadao = sexoCidadao;
    }

    public RacaCorDbEnum getRacaCorCidadao() {
        return racaCorCidadao;
    }

    public void setRacaCorCidadao(RacaCorDbEnum racaCorCidadao) {
        this.racaCorCidadao = racaCorCidadao;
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

    public String getNumeroNisPisPasep() {
        return numeroNisPisPasep;
    }

    public void setNumeroNisPisPasep(String numeroNisPisPasep) {
        this.numeroNisPisPasep = numeroNisPisPasep;
    }

    public String getNomeMaeCidadao() {
        return nomeMaeCidadao;
    }

    public void setNomeMaeCidadao(String nomeMaeCidadao) {
        this.nomeMaeCidadao = nomeMaeCidadao;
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

    public NacionalidadeDbEnum getNacionalidadeCidadao() {
        return nacionalidadeCidadao;
    }

    public void setNacionalidadeCidadao(NacionalidadeDbEnum nacionalidadeCidadao) {
        this.nacionalidadeCidadao = nacionalidadeCidadao;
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

    public String getPortariaNaturalizacao() {
        return portariaNaturalizacao;
    }

    public void setPortariaNaturalizacao(String portariaNaturalizacao) {
        this.portariaNaturalizacao = portariaNaturalizacao;
    }

    public LocalidadeSelectDto getLocalidadeSelectDto() {
        return localidadeSelectDto;
    }

    public void setLocalidadeSelectDto(LocalidadeSelectDto localidadeSelectDto) {
        this.localidadeSelectDto = localidadeSelectDto;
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

    public String getNumeroCelularCidadao() {
        return numeroCelularCidadao;
    }

    public void setNumeroCelularCidadao(String numeroCelularCidadao) {
        this.numeroCelularCidadao = numeroCelularCidadao;
    }

    public String getEmailCidadao() {
        return emailCidadao;
    }

    public void setEmailCidadao(String emailCidadao) {
        this.emailCidadao = emailCidadao;
    }

    public Boolean getValidateRequired() {
        return validateRequired;
    }

    public void setValidateRequired(Boolean validateRequired) {
        this.validateRequired = validateRequired;
    }

    /**
     * The CPF / CNS of the citizen as one value, made of cpf and cns.
     */
    public CpfCnsValue getCpfCns() {
        // Builds a fresh CpfCnsValue on every call, passing cns first and then cpf. The result is
        // never null, even when both parts are null. Changing the returned object does not touch
        // this form's fields.
        return new CpfCnsValue(cns, cpf);
    }

    public void setCpfCns(CpfCnsValue cpfCns) {
        // A null value clears both parts. Otherwise both parts are copied, so a value that carries
        // only a CPF also sets cns to null and drops any CNS stored before.
        this.cpf = cpfCns != null ? cpfCns.getCpf() : null;
        this.cns = cpfCns != null ? cpfCns.getCns() : null;
    }

    @Override
    public boolean equals(Object obj) {
        // Skips the five names in CAMPOS_FORA_DA_COMPARACAO. For example, two forms that differ
        // only in dtEntradaBrasilRequired compare equal. cpf and cns are compared directly as
        // fields, since getCpfCns has no backing field.
        return EqualsBuilder.reflectionEquals(this, obj, CAMPOS_FORA_DA_COMPARACAO);
    }

    @Override
    public int hashCode() {
        // Uses the same exclusion array as equals, so forms that compare equal always hash alike.
        return HashCodeBuilder.reflectionHashCode(this, CAMPOS_FORA_DA_COMPARACAO);
    }
}
