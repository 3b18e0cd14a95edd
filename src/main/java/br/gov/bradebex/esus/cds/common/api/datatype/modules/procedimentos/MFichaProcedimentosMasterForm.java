/*
 * Gives typed keys for FichaProcedimentosMasterForm, with nested meta objects for the header and
 * the consolidated counts so their own keys can be reached through them.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.gov.bradebex.esus.cds.common.api.datatype.modules.common.MUnicaLotacaoHeaderForm;
import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of FichaProcedimentosMasterForm: one typed key per property that the screens bind.
 */
public class MFichaProcedimentosMasterForm extends MetaField<FichaProcedimentosMasterForm> {

    public static final MFichaProcedimentosMasterForm meta = new MFichaProcedimentosMasterForm(null, null);

    public MFichaProcedimentosMasterForm(MetaField<?> parent, String name) {
        super(parent, name, FichaProcedimentosMasterForm.class);
    }

    /**
     * Builds a new MUnicaLotacaoHeaderForm on each call, with this object as parent and headerForm
     * as its name.
     */
    public MUnicaLotacaoHeaderForm headerForm() {
        return new MUnicaLotacaoHeaderForm(this, "headerForm");
    }

    public MProcedimentosConsolidadosForm procedimentosConsolidadosForm() {
        return new MProcedimentosConsolidadosForm(this, "procedimentosConsolidadosForm");
    }
}
