/*
 * Carries the data of one vaccine application as a serializable bean: each property is a private
 * field with a plain getter and setter, and MVacinaRowItem names every property except id for
 * binding. Lookup choices are held as select DTOs and the strategy as EstrategiaVacinacaoDbEnum;
 * every field starts null until its setter is called.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao.listing;

import br.gov.bradebex.esus.filter.seletor.cid.CidSelectDto;
import br.gov.bradebex.esus.user.CboSelectDto;
import br.gov.bradebex.esus.vacinacao.DoseImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.FabricanteSelectDto;
import br.gov.bradebex.esus.vacinacao.GrupoAtendimentoVacinacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ImunobiologicoSelectDto;
import br.gov.bradebex.esus.vacinacao.LocalAplicacaoSelectDto;
import br.gov.bradebex.esus.vacinacao.ViaAdministracaoSelectDto;
import br.ufsc.bridge.pec.model.enums.EstrategiaVacinacaoDbEnum;

import java.io.Serializable;

/**
 * One vaccine applied to a citizen.
 */
public class VacinaRowItem implements Serializable {

    /**
     * Kept at 1L; changing it makes instances serialized before the change fail to deserialize
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The only property without a key in MVacinaRowItem.
     */
    private Long id;
    /**
     * Serializing this bean also serializes every non-transient field, so each DTO type held here
     * must itself be serializable.
     */
    private ImunobiologicoSelectDto imunobiologico;
    /**
     * Held as an enum value directly, not as a select DTO like the other choices.
     */
    private EstrategiaVacinacaoDbEnum estrategiaVacinacao;
    private GrupoAtendimentoVacinacaoSelectDto grupoAtendimento;
    private DoseImunobiologicoSelectDto dose;
    /**
     * Stored as given, with no trimming or validation in this class.
     */
    private String lote;
    /**
     * MVacinaRowItem exposes this property through a nested meta class, so its inner properties
     * can be bound too.
     */
    private FabricanteSelectDto fabricante;
    /**
     * Boolean wrapper rather than boolean, so null stays distinct from FALSE; the same holds for
     * isPesquisaClinica.
     */
    private Boolean comunicanteHanseniase;
    private ViaAdministracaoSelectDto viaAdministracao;
    private LocalAplicacaoSelectDto localAplicacao;
    private CboSelectDto cboPrescritor;
    private CidSelectDto cid10MotivoIndicacao;
    /**
     * The field keeps the is prefix and its getter is getIsPesquisaClinica, so the bean property
     * is isPesquisaClinica, the name the meta key uses; renaming either one breaks that match.
     */
    private Boolean isPesquisaClinica;
    /**
     * These three free-text fields are stored as given; no format or length is checked here.
     */
    private String anvisaProtocoloEstudo;
    private String anvisaProtocoloVersao;
    private String anvisaNumeroRegistro;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public ImunobiologicoSelectDto getImunobiologico() {
        return imunobiologico;
    }

    public void setImunobiologico(ImunobiologicoSelectDto imunobiologico) {
        this.imunobiologico = imunobiologico;
    }

    public EstrategiaVacinacaoDbEnum getEstrategiaVacinacao() {
        return estrategiaVacinacao;
    }

    public void setEstrategiaVacinacao(EstrategiaVacinacaoDbEnum estrategiaVacinacao) {
        this.estrategiaVacinacao = estrategiaVacinacao;
    }

    public GrupoAtendimentoVacinacaoSelectDto getGrupoAtendimento() {
        return grupoAtendimento;
    }

    public void setGrupoAtendimento(GrupoAtendimentoVacinacaoSelectDto grupoAtendimento) {
        this.grupoAtendimento = grupoAtendimento;
    }

    public DoseImunobiologicoSelectDto getDose() {
        return dose;
    }

    public void setDose(DoseImunobiologicoSelectDto dose) {
        this.dose = dose;
    }

    public String getLote() {
        return lote;
    }

    public void setLote(String lote) {
        this.lote = lote;
    }

    public FabricanteSelectDto getFabricante() {
        return fabricante;
    }

    public void setFabricante(FabricanteSelectDto fabricante) {
        this.fabricante = fabricante;
    }

    public Boolean getComunicanteHanseniase() {
        return comunicanteHanseniase;
    }

    public void setComunicanteHanseniase(Boolean comunicanteHanseniase) {
        this.comunicanteHanseniase = comunicanteHanseniase;
    }

    public ViaAdministracaoSelectDto getViaAdministracao() {
        return viaAdministracao;
    }

    public void setViaAdministracao(ViaAdministracaoSelectDto viaAdministracao) {
        this.viaAdministracao = viaAdministracao;
    }

    public LocalAplicacaoSelectDto getLocalAplicacao() {
        return localAplicacao;
    }

    public void setLocalAplicacao(LocalAplicacaoSelectDto localAplicacao) {
        this.localAplicacao = localAplicacao;
    }

    public CboSelectDto getCboPrescritor() {
        return cboPrescritor;
    }

    public void setCboPrescritor(CboSelectDto cboPrescritor) {
        this.cboPrescritor = cboPrescritor;
    }

    public CidSelectDto getCid10MotivoIndicacao() {
        return cid10MotivoIndicacao;
    }

    public void setCid10MotivoIndicacao(CidSelectDto cid10MotivoIndicacao) {
        this.cid10MotivoIndicacao = cid10MotivoIndicacao;
    }

    public Boolean getIsPesquisaClinica() {
        return isPesquisaClinica;
    }

    public void setIsPesquisaClinica(Boolean isPesquisaClinica) {
        this.isPesquisaClinica = isPesquisaClinica;
    }

    public String getAnvisaProtocoloEstudo() {
        return anvisaProtocoloEstudo;
    }

    public void setAnvisaProtocoloEstudo(String anvisaProtocoloEstudo) {
        this.anvisaProtocoloEstudo = anvisaProtocoloEstudo;
    }

    public String getAnvisaProtocoloVersao() {
        return anvisaProtocoloVersao;
    }

    public void setAnvisaProtocoloVersao(String anvisaProtocoloVersao) {
        this.anvisaProtocoloVersao = anvisaProtocoloVersao;
    }

    public String getAnvisaNumeroRegistro() {
        return anvisaNumeroRegistro;
    }

    public void setAnvisaNumeroRegistro(String anvisaNumeroRegistro) {
        this.anvisaNumeroRegistro = anvisaNumeroRegistro;
    }
}
