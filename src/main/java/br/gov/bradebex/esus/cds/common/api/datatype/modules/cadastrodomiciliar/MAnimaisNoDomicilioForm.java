/*
 * Declares typed property keys for AnimaisNoDomicilioForm: a Boolean flag, a String count and a
 * list of PerguntaDetalheDbEnum answers, each tied to this instance as parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.cadastrodomiciliar;

import br.gov.bradebex.esus.cds.common.api.enums.cadastroindividual.PerguntaDetalheDbEnum;
import br.ufsc.bridge.metafy.MetaField;
import br.ufsc.bridge.metafy.MetaList;

/**
 * Keys of the properties of {@link AnimaisNoDomicilioForm}.
 */
public class MAnimaisNoDomicilioForm extends MetaField<AnimaisNoDomicilioForm> {

    public static final MAnimaisNoDomicilioForm meta = new MAnimaisNoDomicilioForm(null, null);

    public final MetaField<Boolean> stAnimaisNoDomicilio = new MetaField<Boolean>(this, "stAnimaisNoDomicilio", Boolean.class);
    public final MetaField<String> quantosAnimaisNoDomicilio = new MetaField<String>(this, "quantosAnimaisNoDomicilio", String.class);
    /**
     * Uses MetaList instead of MetaField because the property holds a list; the element class is
     * passed, not the list type.
     */
    public final MetaList<PerguntaDetalheDbEnum> animaisNoDomicilio = new MetaList<PerguntaDetalheDbEnum>(this, "animaisNoDomicilio", PerguntaDetalheDbEnum.class);

    public MAnimaisNoDomicilioForm(MetaField<?> parent, String name) {
        super(parent, name, AnimaisNoDomicilioForm.class);
    }
}
