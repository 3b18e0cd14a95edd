/*
 * Gathers the whole household registration: the header, the household, housing conditions,
 * animals, the list of families and the permanence-institution data, plus flags, coordinates and
 * transport data. Each nested form starts as a new empty instance, so getters return non-null
 * parts until a setter puts in null. Equality and hash come from reflection over every field, with
 * nested fields compared by their own equals, so two whole forms are equal only when each part is.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.UnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.dto.transport.DataTransportFicha;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Ficha de cadastro domiciliar. All fichas of one household share the uuidDomicilio; the
 * isImovelTipo flags tell the category of the type of property.
 */
public class CadastroDomiciliarForm implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * codigo takes part in equals, so two forms with the same answers but different codigo values,
     * or one null and one set, are unequal.
     */
    private Long codigo;
    private UnicaLotacaoHeaderForm dadosGerais = new UnicaLotacaoHeaderForm();
    private DomicilioForm domicilioForm = new DomicilioForm();
    private CondicaoMoradiaForm condicaoMoradiaForm = new CondicaoMoradiaForm();
    private AnimaisNoDomicilioForm animaisNoDomicilioForm = new AnimaisNoDomicilioForm();
    /**
     * Compared by List.equals, so equal families in a different order make the forms unequal. The
     * list starts empty, and the setter keeps the reference it is given.
     */
    private List<FamiliaRowForm> familiaForms = new ArrayList<FamiliaRowForm>();
    private InstituicaoPermanenciaForm instituicaoPermanenciaForm = new InstituicaoPermanenciaForm();
    private Boolean statusTermoRecusaCadastroDomiciliarAtencaoBasica;
    /**
     * Three separate Boolean wrappers, each true, false or null on its own; nothing in this class
     * keeps them consistent with one another.
     */
    private Boolean isImovelTipoDomicilio;
    private Boolean isImovelTipoComercial;
    private Boolean isImovelTipoInstituicao;
    /**
     * Compared with Double.equals, so 0.0 and -0.0 count as different and NaN equals NaN, unlike
     * with the == operator.
     */
    private Double latitude;
    private Double longitude;
    private Boolean fichaAtualizada;
    private String uuidDomicilio;
    /**
     * dataTransport is also compared in equals, so forms with the same answers differ if their
     * transport data differ, as far as DataTransportFicha's own equals tells.
     */
    private DataTransportFicha dataTransport = new DataTransportFicha();

    public Long getCodigo() {
        return codigo;
    }

    public void setCodigo(Long codigo) {
        this.codigo = codigo;
    }

    public UnicaLotacaoHeaderForm getDadosGerais() {
        return dadosGerais;
    }

    public void setDadosGerais(UnicaLotacaoHeaderForm dadosGerais) {
        this.dadosGerais = dadosGerais;
    }

    public DomicilioForm getDomicilioForm() {
        return domicilioForm;
    }

    public void setDomicilioForm(DomicilioForm domicilioForm) {
        this.domicilioForm = domicilioForm;
    }

    public CondicaoMoradiaForm getCondicaoMoradiaForm() {
        return condicaoMoradiaForm;
    }

    public void setCondicaoMoradiaForm(CondicaoMoradiaForm condicaoMoradiaForm) {
        this.condicaoMoradiaForm = condicaoMoradiaForm;
    }

    public AnimaisNoDomicilioForm getAnimaisNoDomicilioForm() {
        return animaisNoDomicilioForm;
    }

    public void setAnimaisNoDomicilioForm(AnimaisNoDomicilioForm animaisNoDomicilioForm) {
        this.animaisNoDomicilioForm = animaisNoDomicilioForm;
    }

    public List<FamiliaRowForm> getFamiliaForms() {
        return familiaForms;
    }

    public void setFamiliaForms(List<FamiliaRowForm> familiaForms) {
        this.familiaForms = familiaForms;
    }

    public InstituicaoPermanenciaForm getInstituicaoPermanenciaForm() {
        return instituicaoPermanenciaForm;
    }

    public void setInstituicaoPermanenciaForm(InstituicaoPermanenciaForm instituicaoPermanenciaForm) {
        this.instituicaoPermanenciaForm = instituicaoPermanenciaForm;
    }

    public Boolean getStatusTermoRecusaCadastroDomiciliarAtencaoBasica() {
        return statusTermoRecusaCadastroDomiciliarAtencaoBasica;
    }

    public void setStatusTermoRecusaCadastroDomiciliarAtencaoBasica(Boolean statusTermoRecusaCadastroDomiciliarAtencaoBasica) {
        this.statusTermoRecusaCadastroDomiciliarAtencaoBasica = statusTermoRecusaCadastroDomiciliarAtencaoBasica;
    }

    public Boolean getIsImovelTipoDomicilio() {
        return isImovelTipoDomicilio;
    }

    public void setIsImovelTipoDomicilio(Boolean isImovelTipoDomicilio) {
        this.isImovelTipoDomicilio = isImovelTipoDomicilio;
    }

    public Boolean getIsImovelTipoComercial() {
        return isImovelTipoComercial;
    }

    public void setIsImovelTipoComercial(Boolean isImovelTipoComercial) {
        this.isImovelTipoComercial = isImovelTipoComercial;
    }

    public Boolean getIsImovelTipoInstituicao() {
        return isImovelTipoInstituicao;
    }

    public void setIsImovelTipoInstituicao(Boolean isImovelTipoInstituicao) {
        this.isImovelTipoInstituicao = isImovelTipoInstituicao;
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

    public Boolean getFichaAtualizada() {
        return fichaAtualizada;
    }

    public void setFichaAtualizada(Boolean fichaAtualizada) {
        this.fichaAtualizada = fichaAtualizada;
    }

    public String getUuidDomicilio() {
        return uuidDomicilio;
    }

    public void setUuidDomicilio(String uuidDomicilio) {
        this.uuidDomicilio = uuidDomicilio;
    }

    public DataTransportFicha getDataTransport() {
        return dataTransport;
    }

    public void setDataTransport(DataTransportFicha dataTransport) {
        this.dataTransport = dataTransport;
    }

    @Override
    public boolean equals(Object obj) {
        // Because CondicaoMoradiaForm leaves validateRequired out of its own equals, two household
        // forms that differ only in that flag still compare equal here.
        return EqualsBuilder.reflectionEquals(this, obj);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals; all are mutable, so a form whose parts change while it
        // is a HashMap key or in a HashSet stays under its old hash.
        return HashCodeBuilder.reflectionHashCode(this);
    }
}
