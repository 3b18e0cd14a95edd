/*
 * Typed keys for the header properties of UnicaLotacaoHeaderForm; MVariasLotacoesHeaderForm and
 * MFichaComplementarZikaMicrocefaliaForm build instances of it with themselves as parent.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.common;

import br.gov.braretro.common.api.CpfCnsValue;
import br.ufsc.bridge.metafy.MetaField;

import java.util.Date;

/**
 * Keys of the properties of {@link UnicaLotacaoHeaderForm}.
 */
public class MUnicaLotacaoHeaderForm extends MetaField<UnicaLotacaoHeaderForm> {

    public static final MUnicaLotacaoHeaderForm meta = new MUnicaLotacaoHeaderForm(null, null);

    public final MetaField<String> cboCodigo_2002 = new MetaField<String>(this, "cboCodigo_2002", String.class);
    public final MetaField<String> cnes = new MetaField<String>(this, "cnes", String.class);
    public final MetaField<String> ine = new MetaField<String>(this, "ine", String.class);
    /**
     * UnicaLotacaoHeaderForm.equals leaves ineRequired out, as it does codigoIbgeMunicipio and
     * isLotacaoPrincipal, which have no key here at all.
     */
    public final MetaField<Boolean> ineRequired = new MetaField<Boolean>(this, "ineRequired", Boolean.class);
    public final MetaField<Date> dataAtendimento = new MetaField<Date>(this, "dataAtendimento", Date.class);

    public MUnicaLotacaoHeaderForm(MetaField<?> parent, String name) {
        super(parent, name, UnicaLotacaoHeaderForm.class);
    }

    /**
     * Builds a new CpfCnsValue key on each call instead of holding one in a field.
     */
    public MetaField<CpfCnsValue> cpfCns() {
        return new MetaField<CpfCnsValue>(this, "cpfCns", CpfCnsValue.class);
    }
}
