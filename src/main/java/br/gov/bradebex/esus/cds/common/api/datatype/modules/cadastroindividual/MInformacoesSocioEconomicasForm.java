/*
 * Typed keys for the two Boolean properties of InformacoesSocioEconomicasForm, each a MetaField
 * with this instance as parent. meta is the root, with a null parent and name, and other meta
 * classes nest this one by passing themselves as parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastroindividual;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Keys of the properties of {@link InformacoesSocioEconomicasForm}.
 */
public class MInformacoesSocioEconomicasForm extends MetaField<InformacoesSocioEconomicasForm> {

    public static final MInformacoesSocioEconomicasForm meta = new MInformacoesSocioEconomicasForm(null, null);

    public final MetaField<Boolean> statusAlimentosAcabaramAntesTerDinheiroComprarMais = new MetaField<Boolean>(this, "statusAlimentosAcabaramAntesTerDinheiroComprarMais", Boolean.class);
    public final MetaField<Boolean> statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou = new MetaField<Boolean>(this, "statusComeuAlgunsAlimentosQueTinhaDinheiroAcabou", Boolean.class);

    public MInformacoesSocioEconomicasForm(MetaField<?> parent, String name) {
        super(parent, name, InformacoesSocioEconomicasForm.class);
    }
}
