/*
 * Names five properties of a history row as MetaField entries under one static root: a Date for
 * dataCadastro and four Strings. All are created with this instance as parent when it is built.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link FichaCadastroIndividualHistoricoRowItem}.
 */
public class MFichaCadastroIndividualHistoricoRowItem extends MetaField<FichaCadastroIndividualHistoricoRowItem> {

    public static final MFichaCadastroIndividualHistoricoRowItem meta = new MFichaCadastroIndividualHistoricoRowItem(null, null);

    /**
     * The type is java.util.Date, a mutable class, not one of the java.time types.
     */
    public final MetaField<Date> dataCadastro = new MetaField<Date>(this, "dataCadastro", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cnesUnidadeSaude = new MetaField<String>(this, "cnesUnidadeSaude", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);
    public final MetaField<String> microArea = new MetaField<String>(this, "microArea", String.class);

    public MFichaCadastroIndividualHistoricoRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaCadastroIndividualHistoricoRowItem.class);
    }
}
