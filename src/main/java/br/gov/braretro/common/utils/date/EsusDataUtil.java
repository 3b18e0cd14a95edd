package br.gov.braretro.common.utils.date;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

/**
 * Datas das telas: o dia de hoje, o ano corrente, idades e a data no formato dd/MM/yyyy.
 */
public final class EsusDataUtil {

	private static final String FORMATO = "dd/MM/yyyy";

	private EsusDataUtil() {
	}

	/**
	 * O dia de hoje, à zero hora.
	 */
	public static Date getDataAtual() {
		return Date.from(LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant());
	}

	public static int getCurrentYear() {
		return LocalDate.now().getYear();
	}

	/**
	 * A data com os anos a menos, no mesmo dia e hora.
	 */
	public static Date reduzirAnos(Date data, int anos) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);
		calendar.add(Calendar.YEAR, -anos);
		return calendar.getTime();
	}

	/**
	 * Anos completos de inicio até fim; negativo quando fim é anterior a inicio.
	 */
	public static int calcularAnosEntreDatas(Date inicio, Date fim) {
		return Period.between(toLocalDate(inicio), toLocalDate(fim)).getYears();
	}

	/**
	 * A idade de hoje por extenso: "35 anos", "1 ano"; abaixo de um ano em meses ou dias. Vazia
	 * para uma data nula.
	 */
	public static String getIdade(Date dataNascimento) {
		if (dataNascimento == null) {
			return "";
		}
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
	 * A data como dd/MM/yyyy; vazia para uma data nula.
	 */
	public static String getDataFormatada(Date data) {
		return data == null ? "" : new SimpleDateFormat(FORMATO).format(data);
	}

	private static LocalDate toLocalDate(Date data) {
		return data.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
	}
}
