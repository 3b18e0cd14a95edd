package br.ufsc.bridge.pec.backend.common.util;

import br.gov.bradebex.esus.cds.common.api.enums.fichaconsumoalimentar.FaixaEtariaConsumoAlimentar;

import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Date;

/**
 * Rules of the ficha de marcadores de consumo alimentar.
 */
public final class FichaConsumoAlimentarUtils {

    private FichaConsumoAlimentarUtils() {
    }

    /**
     * The age band of the citizen on the day of the attendance: under 6 months, from 6 months to
     * under 2 years, or 2 years and over. Null when a date is missing or the attendance comes before
     * the birth.
     */
    public static FaixaEtariaConsumoAlimentar verificarFaixaEtaria(final Date dataNascimento, final Date dataAtendimento) {
        if (dataNascimento == null || dataAtendimento == null) {
            return null;
        }
        final LocalDate nascimento = toLocalDate(dataNascimento);
        final LocalDate atendimento = toLocalDate(dataAtendimento);
        // Attendance on the day of birth is allowed and gives 0 months.
        if (atendimento.isBefore(nascimento)) {
            return null;
        }
        // Counts whole months only. Born on the 15th, attended six months later on the 14th gives
        // 5, so under six months; the next day gives 6.
        final long meses = Period.between(nascimento, atendimento).toTotalMonths();
        if (meses < 6) {
            return FaixaEtariaConsumoAlimentar.MENOR_SEIS_MESES;
        }
        // Exactly 24 months already falls in 2 years and over.
        if (meses < 24) {
            return FaixaEtariaConsumoAlimentar.MAIOR_SEIS_MESES_MENOR_DOIS_ANOS;
        }
        return FaixaEtariaConsumoAlimentar.MAIOR_DOIS_ANOS;
    }

    private static LocalDate toLocalDate(final Date data) {
        // Uses the server's default zone, so an instant near midnight can fall on a different day
        // than in the citizen's zone.
        return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
