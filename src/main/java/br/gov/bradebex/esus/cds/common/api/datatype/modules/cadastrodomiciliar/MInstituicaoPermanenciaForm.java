/*
 * Declares typed property keys for InstituicaoPermanenciaForm: five String keys and one Boolean
 * key, matching that form's six fields by name and type.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link InstituicaoPermanenciaForm}.
 */
public class MInstituicaoPermanenciaForm extends MetaField<InstituicaoPermanenciaForm> {

    public static final MInstituicaoPermanenciaForm meta = new MInstituicaoPermanenciaForm(null, null);

    public final MetaField<String> nomeInstituicaoPermanencia = new MetaField<String>(this, "nomeInstituicaoPermanencia", String.class);
    /**
     * The only Boolean key; it matches the form's Boolean wrapper field, which may be null.
     */
    public final MetaField<Boolean> stOutrosProfissionaisVinculados = new MetaField<Boolean>(this, "stOutrosProfissionaisVinculados", Boolean.class);
    public final MetaField<String> nomeResponsavelTecnico = new MetaField<String>(this, "nomeResponsavelTecnico", String.class);
    public final MetaField<String> cnsResponsavelTecnico = new MetaField<String>(this, "cnsResponsavelTecnico", String.class);
    public final MetaField<String> cargoInstituicao = new MetaField<String>(this, "cargoInstituicao", String.class);
    /**
     * Phone key typed String, like the form field, so the value stays free text.
     */
    public final MetaField<String> telefoneResponsavelTecnico = new MetaField<String>(this, "telefoneResponsavelTecnico", String.class);

    public MInstituicaoPermanenciaForm(MetaField<?> parent, String name) {
        super(parent, name, InstituicaoPermanenciaForm.class);
    }
}
