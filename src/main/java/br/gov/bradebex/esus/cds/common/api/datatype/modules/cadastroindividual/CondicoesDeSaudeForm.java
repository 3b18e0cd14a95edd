/*
 * Holds the answers of the health-conditions part of the cadastro individual as a serializable
 * bean, each answer in its own field behind a getter and setter that store and return the value
 * with no check or conversion. Yes/no answers are Boolean objects, so an unanswered question
 * (null) stays apart from a "no" (FALSE). Single choices are PerguntaDetalheDbEnum values and
 * multiple choices are lists of them. equals and hashCode both walk every non-static,
 * non-transient field by reflection, so two forms are equal only when every answer matches, list
 * contents included. A field added to the class joins that comparison with no further code.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Self-reported health conditions of the cadastro individual.
 */
public class CondicoesDeSaudeForm implements Serializable {

    /**
     * Java serialization accepts a stream only when its serialVersionUID matches this one. Keeping
     * it at 1L lets fields be added without breaking old streams; a stream with another UID fails
     * with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Like every Boolean field here, this one starts as null. equals treats null, FALSE and TRUE
     * as three different values, so a form never answered differs from one answered no.
     */
    private Boolean statusEhGestante;
    /**
     * Nothing ties this text to statusEhGestante. Setting that flag to FALSE or null does not
     * clear it, and equals still compares it.
     */
    private String maternidadeDeReferencia;
    /**
     * Holds one chosen PerguntaDetalheDbEnum and stays null until set. The class accepts any
     * constant of the enum, not only the ones meant for weight.
     */
    private PerguntaDetalheDbEnum situacaoPeso;
    private Boolean statusEhFumante;
    private Boolean statusEhDependenteAlcool;
    private Boolean statusEhDependenteOutrasDrogas;
    private Boolean statusTemHipertensaoArterial;
    private Boolean statusTemDiabetes;
    private Boolean statusTeveAvcDerrame;
    private Boolean statusTeveInfarto;
    private Boolean statusTeveDoencaCardiaca;
    /**
     * Starts as an empty ArrayList so a new form can be added to through getDoencaCardiaca without
     * a null check. No code links this list to statusTeveDoencaCardiaca; a FALSE flag with a
     * non-empty list is kept as is. In equals an empty list and a null list differ.
     */
    private List<PerguntaDetalheDbEnum> doencaCardiaca = new ArrayList<PerguntaDetalheDbEnum>();
    private Boolean statusTemTeveDoencasRins;
    /**
     * Same rules as doencaCardiaca: starts empty, is independent of statusTemTeveDoencasRins, and
     * empty differs from null in equals.
     */
    private List<PerguntaDetalheDbEnum> doencaRins = new ArrayList<PerguntaDetalheDbEnum>();
    private Boolean statusTemDoencaRespiratorio;
    /**
     * Same rules as doencaCardiaca, here paired by name only with statusTemDoencaRespiratorio.
     */
    private List<PerguntaDetalheDbEnum> doencaRespiratoria = new ArrayList<PerguntaDetalheDbEnum>();
    private Boolean statusTemHanseniase;
    private Boolean statusTemTuberculose;
    private Boolean statusTemTeveCancer;
    private Boolean statusTeveInternadoEm12Meses;
    /**
     * Kept whatever statusTeveInternadoEm12Meses holds; no method clears or checks it.
     */
    private String descricaoCausaInternacaoEm12Meses;
    private Boolean statusDiagnosticoMental;
    private Boolean statusEstaAcamado;
    private Boolean statusEstaDomiciliado;
    private Boolean statusUsaPlantaMedicinais;
    /**
     * Independent of statusUsaPlantaMedicinais in the same way.
     */
    private String descricaoPlantasMedicinaisUsadas;
    private Boolean statusUsaOutrasPraticasIntegrativasOuComplementares;
    /**
     * The three free-text slots are separate fields, and equals compares them by position. The
     * same text in slot 1 of one form and in slot 2 of another makes the forms unequal.
     */
    private String descricaoOutraCondicao1;
    private String descricaoOutraCondicao2;
    private String descricaoOutraCondicao3;

    public Boolean getStatusEhGestante() {
        return statusEhGestante;
    }

    public void setStatusEhGestante(Boolean statusEhGestante) {
        this.statusEhGestante = statusEhGestante;
    }

    public String getMaternidadeDeReferencia() {
        return maternidadeDeReferencia;
    }

    public void setMaternidadeDeReferencia(String maternidadeDeReferencia) {
        this.maternidadeDeReferencia = maternidadeDeReferencia;
    }

    public PerguntaDetalheDbEnum getSituacaoPeso() {
        return situacaoPeso;
    }

    public void setSituacaoPeso(PerguntaDetalheDbEnum situacaoPeso) {
        this.situacaoPeso = situacaoPeso;
    }

    public Boolean getStatusEhFumante() {
        return statusEhFumante;
    }

    public void setStatusEhFumante(Boolean statusEhFumante) {
        this.statusEhFumante = statusEhFumante;
    }

    public Boolean getStatusEhDependenteAlcool() {
        return statusEhDependenteAlcool;
    }

    public void setStatusEhDependenteAlcool(Boolean statusEhDependenteAlcool) {
        this.statusEhDependenteAlcool = statusEhDependenteAlcool;
    }

    public Boolean getStatusEhDependenteOutrasDrogas() {
        return statusEhDependenteOutrasDrogas;
    }

    public void setStatusEhDependenteOutrasDrogas(Boolean statusEhDependenteOutrasDrogas) {
        this.statusEhDependenteOutrasDrogas = statusEhDependenteOutrasDrogas;
    }

    public Boolean getStatusTemHipertensaoArterial() {
        return statusTemHipertensaoArterial;
    }

    public void setStatusTemHipertensaoArterial(Boolean statusTemHipertensaoArterial) {
        this.statusTemHipertensaoArterial = statusTemHipertensaoArterial;
    }

    public Boolean getStatusTemDiabetes() {
        return statusTemDiabetes;
    }

    public void setStatusTemDiabetes(Boolean statusTemDiabetes) {
        this.statusTemDiabetes = statusTemDiabetes;
    }

    public Boolean getStatusTeveAvcDerrame() {
        return statusTeveAvcDerrame;
    }

    public void setStatusTeveAvcDerrame(Boolean statusTeveAvcDerrame) {
        this.statusTeveAvcDerrame = statusTeveAvcDerrame;
    }

    public Boolean getStatusTeveInfarto() {
        return statusTeveInfarto;
    }

    public void setStatusTeveInfarto(Boolean statusTeveInfarto) {
        this.statusTeveInfarto = statusTeveInfarto;
    }

    public Boolean getStatusTeveDoencaCardiaca() {
        return statusTeveDoencaCardiaca;
    }

    public void setStatusTeveDoencaCardiaca(Boolean statusTeveDoencaCardiaca) {
        this.statusTeveDoencaCardiaca = statusTeveDoencaCardiaca;
    }

    /**
     * Returns the live list, not a copy. Adding or removing items through it changes this form's
     * equals and hashCode results at once.
     */
    public List<PerguntaDetalheDbEnum> getDoencaCardiaca() {
        return doencaCardiaca;
    }

    /**
     * Stores the caller's list reference as given. Passing null is accepted, and getDoencaCardiaca
     * then returns null. Later changes the caller makes to that list show up in this form.
     */
    public void setDoencaCardiaca(List<PerguntaDetalheDbEnum> doencaCardiaca) {
        this.doencaCardiaca = doencaCardiaca;
    }

    public Boolean getStatusTemTeveDoencasRins() {
        return statusTemTeveDoencasRins;
    }

    public void setStatusTemTeveDoencasRins(Boolean statusTemTeveDoencasRins) {
        this.statusTemTeveDoencasRins = statusTemTeveDoencasRins;
    }

    public List<PerguntaDetalheDbEnum> getDoencaRins() {
        return doencaRins;
    }

    public void setDoencaRins(List<PerguntaDetalheDbEnum> doencaRins) {
        this.doencaRins = doencaRins;
    }

    public Boolean getStatusTemDoencaRespiratorio() {
        return statusTemDoencaRespiratorio;
    }

    public void setStatusTemDoencaRespiratorio(Boolean statusTemDoencaRespiratorio) {
        this.statusTemDoencaRespiratorio = statusTemDoencaRespiratorio;
    }

    public List<PerguntaDetalheDbEnum> getDoencaRespiratoria() {
        return doencaRespiratoria;
    }

    public void setDoencaRespiratoria(List<PerguntaDetalheDbEnum> doencaRespiratoria) {
        this.doencaRespiratoria = doencaRespiratoria;
    }

    public Boolean getStatusTemHanseniase() {
        return statusTemHanseniase;
    }

    public void setStatusTemHanseniase(Boolean statusTemHanseniase) {
        this.statusTemHanseniase = statusTemHanseniase;
    }

    public Boolean getStatusTemTuberculose() {
        return statusTemTuberculose;
    }

    public void setStatusTemTuberculose(Boolean statusTemTuberculose) {
        this.statusTemTuberculose = statusTemTuberculose;
    }

    public Boolean getStatusTemTeveCancer() {
        return statusTemTeveCancer;
    }

    public void setStatusTemTeveCancer(Boolean statusTemTeveCancer) {
        this.statusTemTeveCancer = statusTemTeveCancer;
    }

    public Boolean getStatusTeveInternadoEm12Meses() {
        return statusTeveInternadoEm12Meses;
    }

    public void setStatusTeveInternadoEm12Meses(Boolean statusTeveInternadoEm12Meses) {
        this.statusTeveInternadoEm12Meses = statusTeveInternadoEm12Meses;
    }

    public String getDescricaoCausaInternacaoEm12Meses() {
        return descricaoCausaInternacaoEm12Meses;
    }

    public void setDescricaoCausaInternacaoEm12Meses(String descricaoCausaInternacaoEm12Meses) {
        this.descricaoCausaInternacaoEm12Meses = descricaoCausaInternacaoEm12Meses;
    }

    public Boolean getStatusDiagnosticoMental() {
        return statusDiagnosticoMental;
    }

    public void setStatusDiagnosticoMental(Boolean statusDiagnosticoMental) {
        this.statusDiagnosticoMental = statusDiagnosticoMental;
    }

    public Boolean getStatusEstaAcamado() {
        return statusEstaAcamado;
    }

    public void setStatusEstaAcamado(Boolean statusEstaAcamado) {
        this.statusEstaAcamado = statusEstaAcamado;
    }

    public Boolean getStatusEstaDomiciliado() {
        return statusEstaDomiciliado;
    }

    public void setStatusEstaDomiciliado(Boolean statusEstaDomiciliado) {
        this.statusEstaDomiciliado = statusEstaDomiciliado;
    }

    public Boolean getStatusUsaPlantaMedicinais() {
        return statusUsaPlantaMedicinais;
    }

    public void setStatusUsaPlantaMedicinais(Boolean statusUsaPlantaMedicinais) {
        this.statusUsaPlantaMedicinais = statusUsaPlantaMedicinais;
    }

    public String getDescricaoPlantasMedicinaisUsadas() {
        return descricaoPlantasMedicinaisUsadas;
    }

    public void setDescricaoPlantasMedicinaisUsadas(String descricaoPlantasMedicinaisUsadas) {
        this.descricaoPlantasMedicinaisUsadas = descricaoPlantasMedicinaisUsadas;
    }

    public Boolean getStatusUsaOutrasPraticasIntegrativasOuComplementares() {
        return statusUsaOutrasPraticasIntegrativasOuComplementares;
    }

    public void setStatusUsaOutrasPraticasIntegrativasOuComplementares(Boolean statusUsaOutrasPraticasIntegrativasOuComplementares) {
        this.statusUsaOutrasPraticasIntegrativasOuComplementares = statusUsaOutrasPraticasIntegrativasOuComplementares;
    }

    public String getDescricaoOutraCondicao1() {
        return descricaoOutraCondicao1;
    }

    public void setDescricaoOutraCondicao1(String descricaoOutraCondicao1) {
        this.descricaoOutraCondicao1 = descricaoOutraCondicao1;
    }

    public String getDescricaoOutraCondicao2() {
        return descricaoOutraCondicao2;
    }

    public void setDescricaoOutraCondicao2(String descricaoOutraCondicao2) {
        this.descricaoOutraCondicao2 = descricaoOutraCondicao2;
    }

    public String getDescricaoOutraCondicao3() {
        return descricaoOutraCondicao3;
    }

    public void setDescricaoOutraCondicao3(String descricaoOutraCondicao3) {
        this.descricaoOutraCondicao3 = descricaoOutraCondicao3;
    }

    @Override
    public boolean equals(Object obj) {
        // reflectionEquals gives false for null or an object of an unrelated class. Otherwise it
        // compares each non-static, non-transient field, superclass fields included, with that
        // field's own equals. Lists are compared element by element in order, so [A, B] and [B, A]
        // are unequal.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Hashes the same set of fields equals compares, so equal forms get equal hashes. Every
        // field is mutable, so a form held in a HashSet or used as a HashMap key must not be
        // changed while stored, or lookups miss it.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
