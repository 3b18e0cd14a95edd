/*
 * Holds the data entered for one visit as a serializable bean of private fields with plain getters
 * and setters, bound through the keys of MFichaVisitaDomiciliarChildForm.
 * FichaVisitaDomiciliarMasterForm keeps a list of these, one per visit. Alongside the clinical and
 * location values it carries Boolean flags such as dataNascimentoSexoRequired, motivoRequired and
 * validacaoCompleta, which are stored and returned as given, with no logic in this class.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.lookups.TipoImovelSelectDto;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.DesfechoDbEnum;
import br.gov.bradebex.esus.cds.common.api.enums.visitadomiciliar.MotivoVisitaDbEnum;
import br.gov.bradebex.esus.enums.TipoGlicemiaDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.pec.model.enums.Sexo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * One visit of a ficha de visita domiciliar e territorial.
 */
public class FichaVisitaDomiciliarChildForm implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer codigoAtendimento;
    private CdsTurnoDbEnum turno;
    /**
     * Stored as text, so any leading zeros are kept; no length or format is enforced here.
     */
    private String microArea;
    /**
     * Boolean wrapper: null, TRUE and FALSE are three distinct states, as for every Boolean field
     * in this class.
     */
    private Boolean foraArea;
    /**
     * Select DTO; the meta class reaches it through a method rather than a field key.
     */
    private TipoImovelSelectDto tipoDeImovel;
    private String numeroProntuario;
    /**
     * A single CpfCnsValue; like tipoDeImovel it is keyed by a method in the meta class.
     */
    private CpfCnsValue cpfCns;
    private Date dataNascimento;
    private Sexo sexo;
    /**
     * Stored and returned as given; nothing in this class checks dataNascimento or sexo against
     * it.
     */
    private Boolean dataNascimentoSexoRequired;
    private Boolean statusVisitaCompartilhadaOutroProfissional;
    /**
     * The only field with an initializer: a new form returns an empty ArrayList here rather than
     * null, so callers can add motives at once.
     */
    private List<MotivoVisitaDbEnum> motivoVisitaDbEnum = new ArrayList<>();
    /**
     * Stored as given; nothing here checks it against motivoVisitaDbEnum.
     */
    private Boolean motivoRequired;
    private DesfechoDbEnum desfechoDbEnum;
    /**
     * Both measurements are Double and null when not entered; no unit or range is enforced in this
     * class.
     */
    private Double pesoAcompanhamentoNutricional;
    private Double alturaAcompanhamentoNutricional;
    /**
     * pressaoSistolica and pressaoDiastolica are separate Integer fields, each may be null on its
     * own, and nothing here compares them.
     */
    private Integer pressaoSistolica;
    private Integer pressaoDiastolica;
    private Double temperatura;
    /**
     * Kept apart from tipoGlicemia; either may be null without the other.
     */
    private Integer glicemia;
    private TipoGlicemiaDbEnum tipoGlicemia;
    /**
     * latitude and longitude are independent Double fields; one may be set while the other is
     * null.
     */
    private Double latitude;
    private Double longitude;
    /**
     * Kept as a String; this class does not check its format.
     */
    private String uuidOrigemCadastroDomiciliar;
    private Boolean validacaoCompleta;

    public Integer getCodigoAtendimento() {
        return codigoAtendimento;
    }

    public void setCodigoAtendimento(Integer codigoAtendimento) {
        this.codigoAtendimento = codigoAtendimento;
    }

    public CdsTurnoDbEnum getTurno() {
        return turno;
    }

    public void setTurno(CdsTurnoDbEnum turno) {
        this.turno = turno;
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

    public TipoImovelSelectDto getTipoDeImovel() {
        return tipoDeImovel;
    }

    public void setTipoDeImovel(TipoImovelSelectDto tipoDeImovel) {
        this.tipoDeImovel = tipoDeImovel;
    }

    public String getNumeroProntuario() {
        return numeroProntuario;
    }

    public void setNumeroProntuario(String numeroProntuario) {
        this.numeroProntuario = numeroProntuario;
    }

    public CpfCnsValue getCpfCns() {
        return cpfCns;
    }

    public void setCpfCns(CpfCnsValue cpfCns) {
        this.cpfCns = cpfCns;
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

    public Boolean getDataNascimentoSexoRequired() {
        return dataNascimentoSexoRequired;
    }

    public void setDataNascimentoSexoRequired(Boolean dataNascimentoSexoRequired) {
        this.dataNascimentoSexoRequired = dataNascimentoSexoRequired;
    }

    public Boolean getStatusVisitaCompartilhadaOutroProfissional() {
        return statusVisitaCompartilhadaOutroProfissional;
    }

    public void setStatusVisitaCompartilhadaOutroProfissional(Boolean statusVisitaCompartilhadaOutroProfissional) {
        this.statusVisitaCompartilhadaOutroProfissional = statusVisitaCompartilhadaOutroProfissional;
    }

    /**
     * Returns the live list, not a copy, so changes made through it change this form.
     */
    public List<MotivoVisitaDbEnum> getMotivoVisitaDbEnum() {
        return motivoVisitaDbEnum;
    }

    /**
     * Replaces the list reference as given; passing null makes the getter return null afterwards,
     * undoing the empty-list default.
     */
    public void setMotivoVisitaDbEnum(List<MotivoVisitaDbEnum> motivoVisitaDbEnum) {
        this.motivoVisitaDbEnum = motivoVisitaDbEnum;
    }

    public Boolean getMotivoRequired() {
        return motivoRequired;
    }

    public void setMotivoRequired(Boolean motivoRequired) {
        this.motivoRequired = motivoRequired;
    }

    public DesfechoDbEnum getDesfechoDbEnum() {
        return desfechoDbEnum;
    }

    public void setDesfechoDbEnum(DesfechoDbEnum desfechoDbEnum) {
        this.desfechoDbEnum = desfechoDbEnum;
    }

    public Double getPesoAcompanhamentoNutricional() {
        return pesoAcompanhamentoNutricional;
    }

    public void setPesoAcompanhamentoNutricional(Double pesoAcompanhamentoNutricional) {
        this.pesoAcompanhamentoNutricional = pesoAcompanhamentoNutricional;
    }

    public Double getAlturaAcompanhamentoNutricional() {
        return alturaAcompanhamentoNutricional;
    }

    public void setAlturaAcompanhamentoNutricional(Double alturaAcompanhamentoNutricional) {
        this.alturaAcompanhamentoNutricional = alturaAcompanhamentoNutricional;
    }

    public Integer getPressaoSistolica() {
        return pressaoSistolica;
    }

    public void setPressaoSistolica(Integer pressaoSistolica) {
        this.pressaoSistolica = pressaoSistolica;
    }

    public Integer getPressaoDiastolica() {
        return pressaoDiastolica;
    }

    public void setPressaoDiastolica(Integer pressaoDiastolica) {
        this.pressaoDiastolica = pressaoDiastolica;
    }

    public Double getTemperatura() {
        return temperatura;
    }

    public void setTemperatura(Double temperatura) {
        this.temperatura = temperatura;
    }

    public Integer getGlicemia() {
        return glicemia;
    }

    public void setGlicemia(Integer glicemia) {
        this.glicemia = glicemia;
    }

    public TipoGlicemiaDbEnum getTipoGlicemia() {
        return tipoGlicemia;
    }

    public void setTipoGlicemia(TipoGlicemiaDbEnum tipoGlicemia) {
        this.tipoGlicemia = tipoGlicemia;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getUuidOrigemCadastroDomiciliar() {
        return uuidOrigemCadastroDomiciliar;
    }

    public void setUuidOrigemCadastroDomiciliar(String uuidOrigemCadastroDomiciliar) {
        this.uuidOrigemCadastroDomiciliar = uuidOrigemCadastroDomiciliar;
    }

    public Boolean getValidacaoCompleta() {
        return validacaoCompleta;
    }

    public void setValidacaoCompleta(Boolean validacaoCompleta) {
        this.validacaoCompleta = validacaoCompleta;
    }
}
