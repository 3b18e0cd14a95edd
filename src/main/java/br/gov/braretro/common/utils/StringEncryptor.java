package br.gov.braretro.common.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the parameters of the web-flow URLs shown in the browser: the path stays readable and
 * the query string is replaced by an encrypted text ("/a/b?~XXXX"). Decrypting a fragment that was
 * not encrypted (or null) returns it as it is. The key is drawn at random when the program starts,
 * so the parameters decrypt only while it runs.
 */
public final class StringEncryptor {

	private static final String MARCADOR = "~";
	private static final String ALGORITMO = "AES";
	private static final SecretKeySpec CHAVE = chave();

	private StringEncryptor() {
	}

	public static String encryptUrlParameters(String url) {
		if (url == null) {
			return null;
		}
		int query = url.indexOf('?');
		if (query < 0 || query == url.length() - 1) {
			return url;
		}
		byte[] cifrado = cifrar(Cipher.ENCRYPT_MODE, url.substring(query + 1).getBytes(StandardCharsets.UTF_8));
		return url.substring(0, query + 1) + MARCADOR + Base64.getUrlEncoder().withoutPadding().encodeToString(cifrado);
	}

	public static String decryptUrlParameters(String url) {
		if (url == null) {
			return null;
		}
		int query = url.indexOf('?');
		if (query < 0 || !url.startsWith(MARCADOR, query + 1)) {
			return url;
		}
		try {
			byte[] cifrado = Base64.getUrlDecoder().decode(url.substring(query + 1 + MARCADOR.length()));
			return url.substring(0, query + 1) + new String(cifrar(Cipher.DECRYPT_MODE, cifrado), StandardCharsets.UTF_8);
		} catch (IllegalArgumentException | IllegalStateException e) {
			// Not a text encrypted by this class
			return url;
		}
	}

	private static byte[] cifrar(int modo, byte[] dados) {
		try {
			Cipher cipher = Cipher.getInstance(ALGORITMO);
			cipher.init(modo, CHAVE);
			return cipher.doFinal(dados);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	private static SecretKeySpec chave() {
		byte[] chave = new byte[16];
		new SecureRandom().nextBytes(chave);
		return new SecretKeySpec(chave, ALGORITMO);
	}
}
