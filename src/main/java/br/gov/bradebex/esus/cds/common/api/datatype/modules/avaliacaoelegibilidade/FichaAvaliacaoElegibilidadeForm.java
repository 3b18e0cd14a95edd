/*
 * Mutable holder for a ficha de avaliação de elegibilidade: header, transport object, turno, the
 * citizen's identification (cpf or the no-cpf flag and justification, cns, birth date, sex), a
 * nested citizen-data form, modality and origin enums, present situations, up to three CID
 * choices, an eligible type, a list of ineligibility reasons and a validity flag. Accessors read
 * and write fields directly, with no checks or copies. dataTransport,
 * avaliacaoelegibilidadeCidadaoForm and both lists start as new empty objects; headerForm and
 * every other field start as null.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.VariasLotacoesHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;
import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarModalidadeDbEnum;
import br.gov.bradebex.esus.model.res.enums.AtencaoDomiciliarOrigemDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoElegivelDbEnum;
import br.gov.bradebex.esus.model.res.enums.TipoInelegivelDbEnum;
import br.ufsc.bridge.pec.backend.integration.enums.SituacaoPresenteDbEnum;
import br.ufsc.bridge.pec.model.enums.JustificativaNaoPossuiCpfDbEnum;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Ficha de avaliação de elegibilidade (atenção domiciliar).
 */
public class FichaAvaliacaoElegibilidadeForm implements Serializable {

    /**
     * Fixed serialization id for Java serialization; keep it in step with incompatible field
     * changes.
     */
    private static final long serialVersionUID = 1L;

    private Long codigo;
    /**
     * Null until set, unlike dataTransport and the nested citizen form, which exist from
     * construction.
     */
    private VariasLotacoesHeaderForm headerForm;
    private DataTransportFicha dataTransport = new DataTransportFicha();
    private CdsTurnoDbEnum turno;
    /**
     * cpf, naoPossuiCpf and justificativaNaoPossuiCpf are separate fields; no setter clears one
     * when another changes.
     */
    private String cpf;
    private Boolean naoPossuiCpf;
    private JustificativaNaoPossuiCpfDbEnum justificativaNaoPossuiCpf;
    private String cns;
    private Date dataNascimento;
    private Sexo sexo;
    /**
     * Built eagerly so the nested citizen form can be filled right after construction; replacing
     * it through the setter detaches any reference callers already hold.
     */
    private FichaAvaliacaoElegibilidadeCidadaoForm avaliacaoelegibilidadeCidadaoForm = new FichaAvaliacaoElegibilidadeCidadaoForm();
    private AtencaoDomiciliarModalidadeDbEnum atencaoDomiciliarModalidade;
    private AtencaoDomiciliarOrigemDbEnum atencaoDomiciliarOrigemDbEnum;
    /**
     * Starts as an empty list and is handed out live by its getter, so additions through
     * getSituacaoesPresentes change this form.
     */
    private List<SituacaoPresenteDbEnum> situacaoesPresentes = new ArrayList<>();
    /**
     * Three separate CID slots; nothing here enforces an order such as cidSegundo being empty
     * while cidPrincipal is.
     */
    private CidSelectDto cidPrincipal;
    private CidSelectDto cidSegundo;
    private CidSelectDto cidTerceiro;
    /**
     * A single eligible type sits beside a list of ineligibility reasons; the class stores both at
     * once and does not make them exclusive.
     */
    private TipoElegivelDbEnum tipoElegivelDbEnum;
    private List<TipoInelegivelDbEnum> tipoMotivoInegibilidadeDbEnums = new ArrayList<>();
    /**
     * Boolean wrapper that starts as null; unboxing it before it is set throws
     * NullPointerException.
     */
    private Boolean validadeTipoElegibilidade;

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public VariasLotacoesHeaderForm getHeaderForm() {
        return headerForm;
    }

    public void setHeaderForm(VariasLotacoesHeaderForm headerForm) {
        this.headerForm = headerForm;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        this.dataTransport = dataTransport;
    }

    public CdsTurnoDbEnum getTurno() {
        return turno;
    }

    public void setTurno(CdsTurnoDbEnum turno) {
        this.turno = turno;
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

    public FichaAvaliacaoElegibilidadeCidadaoForm getAvaliacaoelegibilidadeCidadaoForm() {
        return avaliacaoelegibilidadeCidadaoForm;
    }

    public void setAvaliacaoelegibilidadeCidadaoForm(FichaAvaliacaoElegibilidadeCidadaoForm avaliacaoelegibilidadeCidadaoForm) {
        this.avaliacaoelegibilidadeCidadaoForm = avaliacaoelegibilidadeCidadaoForm;
    }

    public AtencaoDomiciliarModalidadeDbEnum getAtencaoDomiciliarModalidade() {
        return atencaoDomiciliarModalidade;
    }

    public void setAtencaoDomiciliarModalidade(AtencaoDomiciliarModalidadeDbEnum atencaoDomiciliarModalidade) {
        this.atencaoDomiciliarModalidade = atencaoDomiciliarModalidade;
    }

    public AtencaoDomiciliarOrigemDbEnum getAtencaoDomiciliarOrigemDbEnum() {
        return atencaoDomiciliarOrigemDbEnum;
    }

    public void setAtencaoDomiciliarOrigemDbEnum(AtencaoDomiciliarOrigemDbEnum atencaoDomiciliarOrigemDbEnum) {
        this.atencaoDomiciliarOrigemDbEnum = atencaoDomiciliarOrigemDbEnum;
    }

    public List<SituacaoPresenteDbEnum> getSituacaoesPresentes() {
        return situacaoesPresentes;
    }

    public void setSituacaoesPresentes(List<SituacaoPresenteDbEnum> situacaoesPresentes) {
        this.situacaoesPresentes = situacaoesPresentes;
    }

    public CidSelectDto getCidPrincipal() {
        return cidPrincipal;
    }

    public void setCidPrincipal(CidSelectDto cidPrincipal) {
        this.cidPrincipal = cidPrincipal;
    }

    public CidSelectDto getCidSegundo() {
        return cidSegundo;
    }

    public void setCidSegundo(CidSelectDto cidSegundo) {
        this.cidSegundo = cidSegundo;
    }

    public CidSelectDto getCidTerceiro() {
        return cidTerceiro;
    }

    public void setCidTerceiro(CidSelectDto cidTerceiro) {
        this.cidTerceiro = cidTerceiro;
    }

    public TipoElegivelDbEnum getTipoElegivelDbEnum() {
        return tipoElegivelDbEnum;
    }

    public void setTipoElegivelDbEnum(TipoElegivelDbEnum tipoElegivelDbEnum) {
        this.tipoElegivelDbEnum = tipoElegivelDbEnum;
    }

    public List<TipoInelegivelDbEnum> getTipoMotivoInegibilidadeDbEnums() {
        return tipoMotivoInegibilidadeDbEnums;
    }

    /**
     * Stores the caller's list by reference, so passing null makes the getter return null instead
     * of the initial empty list.
     */
    public void setTipoMotivoInegibilidadeDbEnums(List<TipoInelegivelDbEnum> tipoMotivoInegibilidadeDbEnums) {
        this.tipoMotivoInegibilidadeDbEnums = tipoMotivoInegibilidadeDbEnums;
    }

    public Boolean getValidadeTipoElegibilidade() {
        return validadeTipoElegibilidade;
    }

    public void setValidadeTipoElegibilidade(Boolean validadeTipoElegibilidade) {
        this.validadeTipoElegibilidade = validadeTipoElegibilidade;
    }
}
