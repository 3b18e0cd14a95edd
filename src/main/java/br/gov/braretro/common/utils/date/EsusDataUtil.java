package br.gov.braretro.common.utils.date;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates for the screens: today, the current year, ages and the date in the dd/MM/yyyy format.
 */
public final class EsusDataUtil {

	private static final String FORMATO = "dd/MM/yyyy";

	private EsusDataUtil() {
	}

	/**
	 * Today, at midnight.
	 */
	public static Date getDataAtual() {
		// LocalDate.now() and the conversion both use the JVM's default zone, so the day cannot
		// shift.
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public static int getCurrentYear() {
		return LocalDate.now().getYear();
	}

	/**
	 * The date minus the given years, on the same day and time.
	 */
	public static Date reduzirAnos(Date data, int anos) {
		// Calendar clamps the day when it does not exist: 29/02/2024 minus 1 year gives
		// 28/02/2023. A negative anos adds years.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		calendar.add(Calendar.YEAR, -anos);
		return calendar.getTime();
	}

	/**
	 * Whole years from inicio to fim; negative when fim is before inicio.
	 */
	public static int calcularAnosEntreDatas(Date inicio, Date fim) {
		// Counts whole years only: 10/05/2000 to 09/05/2020 gives 19. A null date fails in
		// toLocalDate.
		return Period.between(toLocalDate(inicio), toLocalDate(fim)).getYears();
	}

	/**
	 * Today's age in words: "35 anos", "1 ano"; under one year, in months or days. Empty for a
	 * null date.
	 */
	public static String getIdade(Date dataNascimento) {
		if (dataNascimento == null) {
			return "";
		}
		// A date after today never gives years or months above zero, so it falls through to the
		// days branch.
		Period idade = Period.between(toLocalDate(dataNascimento), LocalDate.now());
		if (idade.getYears() > 0) {
			return idade.getYears() + (idade.getYears() == 1 ? " ano" : " anos");
		}
		if (idade.getMonths() > 0) {
			return idade.getMonths() + (idade.getMonths() == 1 ? " mês" : " meses");
		}
		return idade.getDays() + (idade.getDays() == 1 ? " dia" : " dias");
	}

	/**
	 * The date as dd/MM/yyyy; empty for a null date.
	 */
	public static String getDataFormatada(Date data) {
		// SimpleDateFormat keeps mutable state, so each call builds its own instead of sharing a
		// static one.
		return data == null ? "" : new SimpleDateFormat(FORMATO).format(data);
	}

	private static LocalDate toLocalDate(Date data) {
		return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
