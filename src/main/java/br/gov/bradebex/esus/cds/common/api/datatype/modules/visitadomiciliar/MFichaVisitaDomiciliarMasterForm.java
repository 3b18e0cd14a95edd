/*
 * Typed keys for FichaVisitaDomiciliarMasterForm; only headerForm is keyed, so codigo,
 * dataTransport and childList cannot be bound through this class.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.visitadomiciliar;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaVisitaDomiciliarMasterForm: one typed key per property that the screens bind.
 */
public class MFichaVisitaDomiciliarMasterForm extends MetaField<FichaVisitaDomiciliarMasterForm> {

    public static final MFichaVisitaDomiciliarMasterForm meta = new MFichaVisitaDomiciliarMasterForm(null, null);

    public MFichaVisitaDomiciliarMasterForm(MetaField<?> parent, String name) {
        super(parent, name, FichaVisitaDomiciliarMasterForm.class);
    }

    /**
     * Returns a new MUnicaLotacaoHeaderForm on each call, with this as parent, so binding can go
     * on into the header's own properties.
     */
    public MUnicaLotacaoHeaderForm headerForm() {
        return new MUnicaLotacaoHeaderForm(this, "headerForm");
    }
}
