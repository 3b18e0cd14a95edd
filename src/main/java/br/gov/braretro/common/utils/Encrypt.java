package br.gov.braretro.common.utils;

import java.util.UUID;

/**
 * Generation of unique identifiers.
 */
public final class Encrypt {

	/**
	 * Only static methods; the private constructor keeps the class from being instantiated.
	 */
	private Encrypt() {
	}

	/**
	 * A new random UUID, in the 36-character format with hyphens.
	 */
	public static String generateUUID() {
		// A version-4 UUID from a random source: 32 hex digits in groups of 8-4-4-4-12.
		return UUID.randomUUID().toString();
	}
}
