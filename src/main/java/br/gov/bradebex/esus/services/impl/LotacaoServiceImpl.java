/*
 * The lotações from lotacoes.csv: the profissional's CNS, the CBO, the unit's CNES and the team's
 * INE (empty in a lotação without team). The services of units, teams and profissionais filter by
 * them.
 */
package br.gov.bradebex.esus.services.impl;

import br.gov.bradebex.esus.LotacaoService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LotacaoServiceImpl implements LotacaoService {

    /**
     * One lotação.
     */
    public static final class Lotacao {

        /**
         * A null ine marks a lotação without team; hasIneEqualNullInLotacao looks for those.
         */
        private final String cns;
        private final String cbo;
        private final String cnes;
        private final String ine;

        /**
         * Private, so lotações come only from the file this service reads.
         */
        private Lotacao(String cns, String cbo, String cnes, String ine) {
            this.cns = cns;
            this.cbo = cbo;
            this.cnes = cnes;
            this.ine = ine;
        }

        public String getCns() {
            return cns;
        }

        public String getCbo() {
            return cbo;
        }

        public String getCnes() {
            return cnes;
        }

        public String getIne() {
            return ine;
        }

        /**
         * Whether it is of the given profissional, unit and CBO; a null value does not restrict.
         */
        public boolean de(String profissionalCns, String cnesUnidade, String cboCodigo) {
            return (profissionalCns == null || profissionalCns.equals(cns))
                    && (cnesUnidade == null || cnesUnidade.equals(cnes))
                    && (cboCodigo == null || cboCodigo.equals(cbo));
        }
    }

    private final List<Lotacao> lotacoes = new ArrayList<Lotacao>();

    public LotacaoServiceImpl() {
        for (TabelaCsv.Linha linha : TabelaCsv.ler("lotacoes.csv")) {
            lotacoes.add(new Lotacao(linha.texto("cns"), linha.texto("cbo"), linha.texto("cnes"), linha.texto("ine")));
        }
    }

    @Override
    public boolean hasIneEqualNullInLotacao(String cbo, String profissionalCns, String cnes) {
        for (Lotacao lotacao : lotacoes) {
            // The ine test comes first, so rows with a team are skipped before the string
            // comparisons.
            if (lotacao.ine == null && lotacao.cns.equals(profissionalCns) && lotacao.cbo.equals(cbo) && lotacao.cnes.equals(cnes)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A read-only view over the live list, not a copy: callers see the contents but cannot add or
     * remove lotações.
     */
    public List<Lotacao> getLotacoes() {
        return Collections.unmodifiableList(lotacoes);
    }
}
