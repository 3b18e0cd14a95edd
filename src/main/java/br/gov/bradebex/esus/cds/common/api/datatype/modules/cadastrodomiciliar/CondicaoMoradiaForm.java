/*
 * Holds the housing-condition answers of the household registration. Most answers are values of
 * the single PerguntaDetalheDbEnum type, the two counts are strings and the electricity answer is
 * a Boolean. equals and hashCode work by reflection over these fields, minus the names listed in
 * CAMPOS_FORA_DA_COMPARACAO.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;

import java.io.Serializable;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Housing conditions of the cadastro domiciliar.
 */
public class CondicaoMoradiaForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Flags the screen sets for its own validation. They are no data of the ficha, so the
     * comparison for changes leaves them out.
     */
    private static final String[] CAMPOS_FORA_DA_COMPARACAO = { "validateRequired" };

    /**
     * Every question uses PerguntaDetalheDbEnum, so the compiler accepts a value meant for one
     * question in the field of another; which constants fit each field is not checked here.
     */
    private PerguntaDetalheDbEnum situacaoMoradiaPosseTerra;
    private PerguntaDetalheDbEnum localizacao;
    private PerguntaDetalheDbEnum tipoDomicilio;
    private PerguntaDetalheDbEnum tipoAcessoDomicilio;
    private PerguntaDetalheDbEnum areaProducaoRural;
    /**
     * Counts are kept as text, so equals compares the strings: "3" and "03" are different answers,
     * and an empty string differs from null.
     */
    private String nuMoradores;
    private String nuComodos;
    /**
     * A Boolean wrapper: null is kept apart from false and compares unequal to it.
     */
    private Boolean stDiponibilidadeEnergiaEletrica;
    private PerguntaDetalheDbEnum materialPredominanteParedesExtDomicilio;
    private PerguntaDetalheDbEnum abastecimentoAgua;
    private PerguntaDetalheDbEnum tratamentoAguaDomicilio;
    private PerguntaDetalheDbEnum formaEscoamentoBanheiro;
    private PerguntaDetalheDbEnum destinoLixo;
    /**
     * Listed by name in CAMPOS_FORA_DA_COMPARACAO. Renaming this field without changing that
     * string would bring it back into equals and hashCode, since the exclusion matches only by
     * exact field name.
     */
    private Boolean validateRequired;

    public PerguntaDetalheDbEnum getSituacaoMoradiaPosseTerra() {
        return situacaoMoradiaPosseTerra;
    }

    public void setSituacaoMoradiaPosseTerra(PerguntaDetalheDbEnum situacaoMoradiaPosseTerra) {
        this.situacaoMoradiaPosseTerra = situacaoMoradiaPosseTerra;
    }

    public PerguntaDetalheDbEnum getLocalizacao() {
        return localizacao;
    }

    public void setLocalizacao(PerguntaDetalheDbEnum localizacao) {
        this.localizacao = localizacao;
    }

    public PerguntaDetalheDbEnum getTipoDomicilio() {
        return tipoDomicilio;
    }

    public void setTipoDomicilio(PerguntaDetalheDbEnum tipoDomicilio) {
        this.tipoDomicilio = tipoDomicilio;
    }

    public PerguntaDetalheDbEnum getTipoAcessoDomicilio() {
        return tipoAcessoDomicilio;
    }

    public void setTipoAcessoDomicilio(PerguntaDetalheDbEnum tipoAcessoDomicilio) {
        this.tipoAcessoDomicilio = tipoAcessoDomicilio;
    }

    public PerguntaDetalheDbEnum getAreaProducaoRural() {
        return areaProducaoRural;
    }

    public void setAreaProducaoRural(PerguntaDetalheDbEnum areaProducaoRural) {
        this.areaProducaoRural = areaProducaoRural;
    }

    public String getNuMoradores() {
        return nuMoradores;
    }

    public void setNuMoradores(String nuMoradores) {
        this.nuMoradores = nuMoradores;
    }

    public String getNuComodos() {
        return nuComodos;
    }

    public void setNuComodos(String nuComodos) {
        this.nuComodos = nuComodos;
    }

    public Boolean getStDiponibilidadeEnergiaEletrica() {
        return stDiponibilidadeEnergiaEletrica;
    }

    public void setStDiponibilidadeEnergiaEletrica(Boolean stDiponibilidadeEnergiaEletrica) {
        this.stDiponibilidadeEnergiaEletrica = stDiponibilidadeEnergiaEletrica;
    }

    public PerguntaDetalheDbEnum getMaterialPredominanteParedesExtDomicilio() {
        return materialPredominanteParedesExtDomicilio;
    }

    public void setMaterialPredominanteParedesExtDomicilio(PerguntaDetalheDbEnum materialPredominanteParedesExtDomicilio) {
        this.materialPredominanteParedesExtDomicilio = materialPredominanteParedesExtDomicilio;
    }

    public PerguntaDetalheDbEnum getAbastecimentoAgua() {
        return abastecimentoAgua;
    }

    public void setAbastecimentoAgua(PerguntaDetalheDbEnum abastecimentoAgua) {
        this.abastecimentoAgua = abastecimentoAgua;
    }

    public PerguntaDetalheDbEnum getTratamentoAguaDomicilio() {
        return tratamentoAguaDomicilio;
    }

    public void setTratamentoAguaDomicilio(PerguntaDetalheDbEnum tratamentoAguaDomicilio) {
        this.tratamentoAguaDomicilio = tratamentoAguaDomicilio;
    }

    public PerguntaDetalheDbEnum getFormaEscoamentoBanheiro() {
        return formaEscoamentoBanheiro;
    }

    public void setFormaEscoamentoBanheiro(PerguntaDetalheDbEnum formaEscoamentoBanheiro) {
        this.formaEscoamentoBanheiro = formaEscoamentoBanheiro;
    }

    public PerguntaDetalheDbEnum getDestinoLixo() {
        return destinoLixo;
    }

    public void setDestinoLixo(PerguntaDetalheDbEnum destinoLixo) {
        this.destinoLixo = destinoLixo;
    }

    public Boolean getValidateRequired() {
        return validateRequired;
    }

    public void setValidateRequired(Boolean validateRequired) {
        this.validateRequired = validateRequired;
    }

    @Override
    public boolean equals(Object obj) {
        // Skips validateRequired as well as static and transient fields, so two forms that differ
        // only in that flag are equal.
        return EqualsBuilder.reflectionEquals(this, obj, CAMPOS_FORA_DA_COMPARACAO);
    }

    @Override
    public int hashCode() {
        // Must get the same exclusion array as equals. If validateRequired were hashed but not
        // compared, two equal forms with different flags would get different hashes, breaking the
        // contract HashMap and HashSet rely on.
        return HashCodeBuilder.reflectionHashCode(this, CAMPOS_FORA_DA_COMPARACAO);
    }
}
