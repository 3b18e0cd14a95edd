/*
 * Typed keys for FichaComplementarZikaMicrocefaliaForm. Only turno is a key field built once per
 * instance. The header, both CPF/CNS values and the six exams come from methods that build a new
 * key on each call, with this as parent. The header and exam methods return nested meta classes,
 * so a chain such as meta.headerForm().cnes addresses cnes inside the form's headerForm.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.complementarzikamicrocefalia;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.gov.bradebex.esus.cds.common.api.enums.common.CdsTurnoDbEnum;
import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaComplementarZikaMicrocefaliaForm: one typed key per property that the screens
 * bind.
 */
public class MFichaComplementarZikaMicrocefaliaForm extends MetaField<FichaComplementarZikaMicrocefaliaForm> {

    /**
     * The form's codigo and dataTransport have no key here.
     */
    public static final MFichaComplementarZikaMicrocefaliaForm meta = new MFichaComplementarZikaMicrocefaliaForm(null, null);

    public final MetaField<CdsTurnoDbEnum> turno = new MetaField<CdsTurnoDbEnum>(this, "turno", CdsTurnoDbEnum.class);

    public MFichaComplementarZikaMicrocefaliaForm(MetaField<?> parent, String name) {
        super(parent, name, FichaComplementarZikaMicrocefaliaForm.class);
    }

    /**
     * The child key is named headerForm, the form's property name; in the form itself that header
     * starts null.
     */
    public MUnicaLotacaoHeaderForm headerForm() {
        return new MUnicaLotacaoHeaderForm(this, "headerForm");
    }

    public MetaField<CpfCnsValue> cpfCnsCidadao() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsCidadao", CpfCnsValue.class);
    }

    public MetaField<CpfCnsValue> cpfCnsResponsavel() {
        return new MetaField<CpfCnsValue>(this, "cpfCnsResponsavel", CpfCnsValue.class);
    }

    /**
     * Each exam method passes its own property name, so the six keys differ only by that name and
     * share the keys of the exam result.
     */
    public MFichaComplementarZikaMicrocefaliaResultadoExameForm testeOlhinho() {
        return new MFichaComplementarZikaMicrocefaliaResultadoExameForm(this, "testeOlhinho");
    }

    public MFichaComplementarZikaMicrocefaliaResultadoExameForm exameFundoOlho() {
        return new MFichaComplementarZikaMicrocefaliaResultadoExameForm(this, "exameFundoOlho");
    }

    public MFichaComplementarZikaMicrocefaliaResultadoExameForm testeOrelhinha() {
        return new MFichaComplementarZikaMicrocefaliaResultadoExameForm(this, "testeOrelhinha");
    }

    public MFichaComplementarZikaMicrocefaliaResultadoExameForm usTransfontanela() {
        return new MFichaComplementarZikaMicrocefaliaResultadoExameForm(this, "usTransfontanela");
    }

    public MFichaComplementarZikaMicrocefaliaResultadoExameForm tomografiaComputadorizada() {
        return new MFichaComplementarZikaMicrocefaliaResultadoExameForm(this, "tomografiaComputadorizada");
    }

    public MFichaComplementarZikaMicrocefaliaResultadoExameForm ressonanciaMagnetica() {
        return new MFichaComplementarZikaMicrocefaliaResultadoExameForm(this, "ressonanciaMagnetica");
    }
}
