package br.gov.braretro.common.utils;

import java.util.UUID;

/**
 * Geração de identificadores únicos.
 */
public final class Encrypt {

	private Encrypt() {
	}

	/**
	 * Um UUID aleatório novo, no formato de 36 caracteres com hífens.
	 */
	public static String generateUUID() {
		return UUID.randomUUID().toString();
	}
}
