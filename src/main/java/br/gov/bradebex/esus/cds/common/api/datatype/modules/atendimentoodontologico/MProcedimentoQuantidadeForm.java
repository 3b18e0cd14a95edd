package br.gov.bradebex.esus.cds.common.api.datatype.modules.atendimentoodontologico;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of ProcedimentoQuantidadeForm: one typed key per property that the screens bind.
 */
public class MProcedimentoQuantidadeForm extends MetaField<ProcedimentoQuantidadeForm> {

    public static final MProcedimentoQuantidadeForm meta = new MProcedimentoQuantidadeForm(null, null);

    /**
     * Only quantidade has a key here; procedimento has none.
     */
    public final MetaField<Integer> quantidade = new MetaField<Integer>(this, "quantidade", Integer.class);

    public MProcedimentoQuantidadeForm(MetaField<?> parent, String name) {
        super(parent, name, ProcedimentoQuantidadeForm.class);
    }
}
