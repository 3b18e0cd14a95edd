/*
 * Describes a list row with four entries built eagerly with this instance as parent, plus a cpfCns
 * entry that is built on demand.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link FichaCadastroIndividualRowItem}.
 */
public class MFichaCadastroIndividualRowItem extends MetaField<FichaCadastroIndividualRowItem> {

    public static final MFichaCadastroIndividualRowItem meta = new MFichaCadastroIndividualRowItem(null, null);

    public final MetaField<Date> dataCadastro = new MetaField<Date>(this, "dataCadastro", Date.class);
    public final MetaField<String> nomeCidadao = new MetaField<String>(this, "nomeCidadao", String.class);
    public final MetaField<Date> dataNascimento = new MetaField<Date>(this, "dataNascimento", Date.class);
    public final MetaField<String> nomeMaeCidadao = new MetaField<String>(this, "nomeMaeCidadao", String.class);

    public MFichaCadastroIndividualRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaCadastroIndividualRowItem.class);
    }

    /**
     * Each call returns a new MetaField typed CpfCnsValue, named "cpfCns", with this meta as
     * parent. Nothing is cached, so repeated calls give distinct objects with the same name.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }
}
