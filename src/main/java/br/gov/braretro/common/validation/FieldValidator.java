package br.gov.braretro.common.validation;

import br.gov.braretro.common.api.CpfCnsValue;

/**
 * Validation of document numbers: CNS (Cartão Nacional de Saúde) and CPF, by their check
 * digits.
 */
public final class FieldValidator {

	private FieldValidator() {
	}

	/**
	 * Definitive CNS (starts with 1 or 2, check digit computed from the PIS) or provisional
	 * (starts with 7, 8 or 9, weighted sum a multiple of 11).
	 */
	public static boolean isValidCNS(String cns) {
		// Exactly 15 digits, with no mask or spaces.
		if (cns == null || !cns.matches("\\d{15}")) {
			return false;
		}
		char inicio = cns.charAt(0);
		if (inicio == '1' || inicio == '2') {
			String pis = cns.substring(0, 11);
			// Weights 15 down to 5 over the 11 PIS digits.
			int soma = somaPonderada(pis, 15);
			int dv = 11 - soma % 11;
			if (dv == 11) {
				dv = 0;
			}
			String esperado;
			// A check digit of 10 does not fit one digit. The suffix becomes "001" instead, and
			// its '1' at weight 2 adds 2 to the sum.
			if (dv == 10) {
				dv = 11 - (soma + 2) % 11;
				esperado = pis + "001" + dv;
			} else {
				esperado = pis + "000" + dv;
			}
			return esperado.equals(cns);
		}
		if (inicio == '7' || inicio == '8' || inicio == '9') {
			// Weights 15 down to 1 over all 15 digits.
			return somaPonderada(cns, 15) % 11 == 0;
		}
		return false;
	}

	/**
	 * A CPF / CNS value is valid when the number typed is a valid CPF or a valid CNS.
	 */
	public static boolean isValidCpfCns(CpfCnsValue value) {
		// value must not be null; the kind that was typed decides which number is checked.
		return value.isCpfTyped() ? isValidCPF(value.getCpf()) : isValidCNS(value.getCns());
	}

	public static boolean isValidCPF(String cpf) {
		// Numbers with all digits equal, such as 11111111111, satisfy the check digits but are
		// rejected.
		if (cpf == null || !cpf.matches("\\d{11}") || cpf.chars().distinct().count() == 1) {
			return false;
		}
		return digitoCpf(cpf, 9) == cpf.charAt(9) - '0' && digitoCpf(cpf, 10) == cpf.charAt(10) - '0';
	}

	private static int digitoCpf(String cpf, int quantidade) {
		// For the first digit: 9 digits, weights 10 to 2. For the second: 10 digits, weights 11 to
		// 2. A remainder of 0 or 1 gives digit 0.
		int resto = somaPonderada(cpf.substring(0, quantidade), quantidade + 1) % 11;
		return resto < 2 ? 0 : 11 - resto;
	}

	/**
	 * Sum of the digits multiplied by decreasing weights, starting from the first weight.
	 */
	private static int somaPonderada(String digitos, int primeiroPeso) {
		int soma = 0;
		for (int i = 0; i < digitos.length(); i++) {
			soma += (digitos.charAt(i) - '0') * (primeiroPeso - i);
		}
		return soma;
	}
}
