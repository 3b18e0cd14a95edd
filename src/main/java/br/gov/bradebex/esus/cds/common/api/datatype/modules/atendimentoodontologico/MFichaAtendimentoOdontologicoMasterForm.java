/*
 * Typed keys for the dental ficha master form. Screens reach it through the static root and reach
 * the header's nested keys through headerForm().
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MVariasLotacoesHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaAtendimentoOdontologicoMasterForm: one typed key per property that the screens
 * bind.
 */
public class MFichaAtendimentoOdontologicoMasterForm extends MetaField<FichaAtendimentoOdontologicoMasterForm> {

    /**
     * Root instance, with a null parent and a null name.
     */
    public static final MFichaAtendimentoOdontologicoMasterForm meta = new MFichaAtendimentoOdontologicoMasterForm(null, null);

    public MFichaAtendimentoOdontologicoMasterForm(MetaField<?> parent, String name) {
        super(parent, name, FichaAtendimentoOdontologicoMasterForm.class);
    }

    /**
     * Creates a new MVariasLotacoesHeaderForm on each call, named headerForm and parented to this
     * meta.
     */
    public MVariasLotacoesHeaderForm headerForm() {
        return new MVariasLotacoesHeaderForm(this, "headerForm");
    }
}
