/*
 * Each constant carries its Portuguese display name, returned by getNome; because the constants
 * follow calendar order, ordinal() plus one gives the month number, for example MARCO is 3.
 */
package br.gov.braretro.common.enums.date;

/**
 * Months of the year, in calendar order.
 */
public enum MonthDbEnum {

	JANEIRO("Janeiro"),
	FEVEREIRO("Fevereiro"),
	MARCO("Março"),
	ABRIL("Abril"),
	MAIO("Maio"),
	JUNHO("Junho"),
	JULHO("Julho"),
	AGOSTO("Agosto"),
	SETEMBRO("Setembro"),
	OUTUBRO("Outubro"),
	NOVEMBRO("Novembro"),
	DEZEMBRO("Dezembro");

	private final String nome;

	MonthDbEnum(String nome) {
		this.nome = nome;
	}

	public String getNome() {
		return nome;
	}
}
