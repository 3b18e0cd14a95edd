/*
 * Gives typed keys for FichaAtendimentoDomiciliarMasterForm; only the header is exposed, as a
 * nested MVariasLotacoesHeaderForm built anew on each call.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.fichaatendimentodomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaAtendimentoDomiciliarMasterForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoDomiciliarMasterForm extends MetaField<FichaAtendimentoDomiciliarMasterForm> {

    /**
     * Root instance with null parent and null name.
     */
    public static final MFichaAtendimentoDomiciliarMasterForm meta = new MFichaAtendimentoDomiciliarMasterForm(null, null);

    public MFichaAtendimentoDomiciliarMasterForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoDomiciliarMasterForm.class);
    }

    /**
     * Gives the nested meta the name headerForm, the same as the form's property.
     */
    public MVariasLotacoesHeaderForm headerForm() {
        return new MVariasLotacoesHeaderForm(this, "headerForm");
    }
}
