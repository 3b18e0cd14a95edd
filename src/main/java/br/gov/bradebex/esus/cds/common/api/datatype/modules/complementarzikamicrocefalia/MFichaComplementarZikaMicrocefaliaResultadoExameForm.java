/*
 * Typed keys for one exam result; MFichaComplementarZikaMicrocefaliaForm builds one instance per
 * exam, with itself as parent and the exam's property name.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.model.res.enums.FichaComplementarZikaMicrocefaliaResultadoExameDbEnum;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Meta class of FichaComplementarZikaMicrocefaliaResultadoExameForm: one typed key per property
 * that the screens bind.
 */
public class MFichaComplementarZikaMicrocefaliaResultadoExameForm extends MetaField<FichaComplementarZikaMicrocefaliaResultadoExameForm> {

    /**
     * Root instance with a null parent and a null name, separate from the per-exam instances that
     * the form's meta class builds.
     */
    public static final MFichaComplementarZikaMicrocefaliaResultadoExameForm meta = new MFichaComplementarZikaMicrocefaliaResultadoExameForm(null, null);

    /**
     * Three of the form's four fields have keys here; groupName has none.
     */
    public final MetaField<Date> dataRealizacaoExame = new MetaField<Date>(this, "dataRealizacaoExame", Date.class);
    public final MetaField<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum> resultadoExame = new MetaField<FichaComplementarZikaMicrocefaliaResultadoExameDbEnum>(this, "resultadoExame", FichaComplementarZikaMicrocefaliaResultadoExameDbEnum.class);
    public final MetaField<Boolean> groupRequired = new MetaField<Boolean>(this, "groupRequired", Boolean.class);

    public MFichaComplementarZikaMicrocefaliaResultadoExameForm(MetaField<?> parent, String name) {
        super(parent, name, FichaComplementarZikaMicrocefaliaResultadoExameForm.class);
    }
}
