/*
 * Typed property keys for the master form of the individual attendance ficha. Screens start from
 * the static meta root and reach the header's keys through headerForm().
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoindividual;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaAtendimentoIndividualMasterForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoIndividualMasterForm extends MetaField<FichaAtendimentoIndividualMasterForm> {

    /**
     * Shared root key. Its parent and name are null, so paths built from it start at the form
     * itself.
     */
    public static final MFichaAtendimentoIndividualMasterForm meta = new MFichaAtendimentoIndividualMasterForm(null, null);

    public MFichaAtendimentoIndividualMasterForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoIndividualMasterForm.class);
    }

    /**
     * Returns a new nested meta on each call, parented to this object so its keys resolve under
     * headerForm. Two calls give distinct objects.
     */
    public MVariasLotacoesHeaderForm headerForm() {
        return new MVariasLotacoesHeaderForm(this, "headerForm");
    }
}
