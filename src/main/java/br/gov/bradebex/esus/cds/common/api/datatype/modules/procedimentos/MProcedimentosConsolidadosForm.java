/*
 * Gives typed keys for the seven counts of ProcedimentosConsolidadosForm, all Long, so a screen
 * can bind one numeric input per procedure.
 */
package br.gov.bradebex.esus.cds.common.api.datatype.modules.procedimentos;

import br.ufsc.bridge.metafy.MetaField;

/**
 * Meta class of ProcedimentosConsolidadosForm: one typed key per property that the screens bind.
 */
public class MProcedimentosConsolidadosForm extends MetaField<ProcedimentosConsolidadosForm> {

    /**
     * Root instance built once at class load; the key returned by
     * MFichaProcedimentosMasterForm.procedimentosConsolidadosForm() is a separate instance with a
     * parent and a name.
     */
    public static final MProcedimentosConsolidadosForm meta = new MProcedimentosConsolidadosForm(null, null);

    /**
     * Long, to match the bean property, which is a wrapper and can hold null.
     */
    public final MetaField<Long> afericaoPa = new MetaField<Long>(this, "afericaoPa", Long.class);
    public final MetaField<Long> afericaoTemperatura = new MetaField<Long>(this, "afericaoTemperatura", Long.class);
    public final MetaField<Long> curativoSimples = new MetaField<Long>(this, "curativoSimples", Long.class);
    public final MetaField<Long> coletaMaterialParaExameLaboratorial = new MetaField<Long>(this, "coletaMaterialParaExameLaboratorial", Long.class);
    public final MetaField<Long> glicemiaCapilar = new MetaField<Long>(this, "glicemiaCapilar", Long.class);
    public final MetaField<Long> medicaoAltura = new MetaField<Long>(this, "medicaoAltura", Long.class);
    public final MetaField<Long> medicaoPeso = new MetaField<Long>(this, "medicaoPeso", Long.class);

    public MProcedimentosConsolidadosForm(MetaField<?> parent, String name) {
        super(parent, name, ProcedimentosConsolidadosForm.class);
    }
}
