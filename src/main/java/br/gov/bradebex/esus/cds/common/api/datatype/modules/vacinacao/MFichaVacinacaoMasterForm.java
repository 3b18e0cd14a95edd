/*
 * Gives typed keys for the uuid and professional name of FichaVacinacaoMasterForm and a nested key
 * object for its header.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.vacinacao;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaVacinacaoMasterForm: one typed key per property that the screens bind.
 */
public class MFichaVacinacaoMasterForm extends MetaField<FichaVacinacaoMasterForm> {

    /**
     * Root instance with null parent and null name.
     */
    public static final MFichaVacinacaoMasterForm meta = new MFichaVacinacaoMasterForm(null, null);

    public final MetaField<String> uuidFichaCancelada = new MetaField<String>(this, "uuidFichaCancelada", String.class);
    public final MetaField<String> nomeProf = new MetaField<String>(this, "nomeProf", String.class);

    public MFichaVacinacaoMasterForm(MetaField<?> parent, String name) {
        super(parent, name, FichaVacinacaoMasterForm.class);
    }

    /**
     * Builds a fresh MUnicaLotacaoHeaderForm on each call, parented to this object under the name
     * headerForm.
     */
    public MUnicaLotacaoHeaderForm headerForm() {
        return new MUnicaLotacaoHeaderForm(this, "headerForm");
    }
}
