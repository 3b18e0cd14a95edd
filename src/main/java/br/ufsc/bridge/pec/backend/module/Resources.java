package br.ufsc.bridge.pec.backend.module;

import br.ufsc.bridge.pec.backend.common.recursos.SimpleResource;

/**
 * The resources of the system, by module. Each ficha of the CDS is one resource: a user sees its
 * menu entry and opens its screens only when the resource is granted to him.
 */
public final class Resources {

    /**
     * The single instance; its resources are read as Resources.cds.<field>.
     */
    public static final Cds cds = new Cds();

    private Resources() {
    }

    /**
     * Resources of the simplified data collection (CDS), one per ficha.
     */
    public static final class Cds {

        /**
         * Each key is "cds." plus the field name. The menu tests grant resources by these strings
         * in the "recursos" setting, so renaming a key changes what a grant must list.
         */
        public final SimpleResource cadastroIndividual = new SimpleResource("cds.cadastroIndividual");
        public final SimpleResource cadastroDomiciliar = new SimpleResource("cds.cadastroDomiciliar");
        public final SimpleResource fichaAtendimentoIndividual = new SimpleResource("cds.fichaAtendimentoIndividual");
        public final SimpleResource fichaAtendimentoOdontologico = new SimpleResource("cds.fichaAtendimentoOdontologico");
        public final SimpleResource fichaAtividadeColetiva = new SimpleResource("cds.fichaAtividadeColetiva");
        public final SimpleResource fichaProcedimentos = new SimpleResource("cds.fichaProcedimentos");
        public final SimpleResource fichaVisitaDomiciliar = new SimpleResource("cds.fichaVisitaDomiciliar");
        public final SimpleResource fichaAtendimentoDomiciliar = new SimpleResource("cds.fichaAtendimentoDomiciliar");
        public final SimpleResource fichaConsumoAlimentar = new SimpleResource("cds.fichaConsumoAlimentar");
        public final SimpleResource fichaAvaliacaoElegibilidade = new SimpleResource("cds.fichaAvaliacaoElegibilidade");
        public final SimpleResource fichaComplementarZikaMicrocefalia = new SimpleResource("cds.fichaComplementarZikaMicrocefalia");
        public final SimpleResource fichaVacinacao = new SimpleResource("cds.fichaVacinacao");

        /**
         * Private, so Resources.cds is the only instance and every caller sees the same resource
         * objects.
         */
        private Cds() {
        }
    }
}
