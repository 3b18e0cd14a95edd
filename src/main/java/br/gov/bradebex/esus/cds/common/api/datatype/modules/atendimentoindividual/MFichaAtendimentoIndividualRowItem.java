/*
 * Typed keys for the columns of one row in the individual attendance listing, created as final
 * fields under this meta. Tables bind them through the static root.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaAtendimentoIndividualRowItem: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoIndividualRowItem extends MetaField<FichaAtendimentoIndividualRowItem> {

    /**
     * Root key with a null parent and a null name. Row columns are addressed from here.
     */
    public static final MFichaAtendimentoIndividualRowItem meta = new MFichaAtendimentoIndividualRowItem(null, null);

    /**
     * Each key's name string equals the bean property name; renaming a property without changing
     * its string breaks that binding.
     */
    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    public final MetaField<String> cboProfissional = new MetaField<String>(this, "cboProfissional", String.class);
    public final MetaField<String> numeroCnes = new MetaField<String>(this, "numeroCnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);

    /**
     * Builds the meta for FichaAtendimentoIndividualRowItem under the given parent.
     */
    public MFichaAtendimentoIndividualRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoIndividualRowItem.class);
    }
}
