/*
 * Declares typed property keys for CadastroDomiciliarForm. Scalar properties are final fields
 * built with this instance as parent. Nested sections are reached through methods that build the
 * section's own meta class under this parent with the section's property name. A key path is
 * formed by chaining, such as meta.domicilioForm().enderecoForm().
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link CadastroDomiciliarForm}.
 */
public class MCadastroDomiciliarForm extends MetaField<CadastroDomiciliarForm> {

    /**
     * Root of the key tree, with no parent and no name.
     */
    public static final MCadastroDomiciliarForm meta = new MCadastroDomiciliarForm(null, null);

    /**
     * Each string must equal the bean property name on CadastroDomiciliarForm; renaming the
     * property without this string leaves the key naming a property that no longer exists.
     */
    public final MetaField<Boolean> isImovelTipoInstituicao = new MetaField<Boolean>(this, "isImovelTipoInstituicao", Boolean.class);
    public final MetaField<Boolean> isImovelTipoDomicilio = new MetaField<Boolean>(this, "isImovelTipoDomicilio", Boolean.class);
    public final MetaField<Boolean> isImovelTipoComercial = new MetaField<Boolean>(this, "isImovelTipoComercial", Boolean.class);
    public final MetaField<Double> latitude = new MetaField<Double>(this, "latitude", Double.class);
    public final MetaField<Double> longitude = new MetaField<Double>(this, "longitude", Double.class);
    public final MetaField<Boolean> statusTermoRecusaCadastroDomiciliarAtencaoBasica = new MetaField<Boolean>(this, "statusTermoRecusaCadastroDomiciliarAtencaoBasica", Boolean.class);
    public final MetaField<Boolean> fichaAtualizada = new MetaField<Boolean>(this, "fichaAtualizada", Boolean.class);
    public final MetaField<String> uuidDomicilio = new MetaField<String>(this, "uuidDomicilio", String.class);
    public final MetaList<FamiliaRowForm> familiaForms = new MetaList<FamiliaRowForm>(this, "familiaForms", FamiliaRowForm.class);

    public MCadastroDomiciliarForm(MetaField<?> parent, String name) {
        super(parent, name, CadastroDomiciliarForm.class);
    }

    /**
     * A new MUnicaLotacaoHeaderForm is built on every call, so two calls give distinct objects
     * with the same parent and name.
     */
    public MUnicaLotacaoHeaderForm dadosGerais() {
        return new MUnicaLotacaoHeaderForm(this, "dadosGerais");
    }

    public MDomicilioForm domicilioForm() {
        return new MDomicilioForm(this, "domicilioForm");
    }

    public MCondicaoMoradiaForm condicaoMoradiaForm() {
        return new MCondicaoMoradiaForm(this, "condicaoMoradiaForm");
    }

    public MAnimaisNoDomicilioForm animaisNoDomicilioForm() {
        return new MAnimaisNoDomicilioForm(this, "animaisNoDomicilioForm");
    }

    public MInstituicaoPermanenciaForm instituicaoPermanenciaForm() {
        return new MInstituicaoPermanenciaForm(this, "instituicaoPermanenciaForm");
    }
}
