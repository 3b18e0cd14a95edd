/*
 * Gives each of the five fields that FichaAvaliacaoElegibilidadeRowItem declares a typed key, with
 * meta as the unnamed root. The strings must match those field names exactly, cnesUnidadeSaude and
 * ineEquipe included, since the compiler does not check them. Fields of FichaBaseListingRow get no
 * key here.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.avaliacaoelegibilidade;

import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaAvaliacaoElegibilidadeRowItem: one typed key per property that the screens
 * bind.
 */
public class MFichaAvaliacaoElegibilidadeRowItem extends MetaField<FichaAvaliacaoElegibilidadeRowItem> {

    public static final MFichaAvaliacaoElegibilidadeRowItem meta = new MFichaAvaliacaoElegibilidadeRowItem(null, null);

    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);
    public final MetaField<String> cnsProfissional = new MetaField<String>(this, "cnsProfissional", String.class);
    /**
     * Typed as String, matching the String field of the same name in the row item.
     */
    public final MetaField<String> cboSelectDto = new MetaField<String>(this, "cboSelectDto", String.class);
    public final MetaField<String> cnesUnidadeSaude = new MetaField<String>(this, "cnesUnidadeSaude", String.class);
    public final MetaField<String> ineEquipe = new MetaField<String>(this, "ineEquipe", String.class);

    public MFichaAvaliacaoElegibilidadeRowItem(MetaField<?> parent, String name) {
        super(parent, name, FichaAvaliacaoElegibilidadeRowItem.class);
    }
}
