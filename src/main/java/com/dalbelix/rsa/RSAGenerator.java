package com.dalbelix.rsa;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/** RSA keys from their Base64 text. */
public final class RSAGenerator {

	private RSAGenerator() {
	}

	/** The public key of a Base64 X.509 encoding, or null when the text holds none. */
	public static RSAPublicKey getPublicKey(String base64Key) {
		try {
			byte[] encoded = Base64.decode(base64Key, Base64.DEFAULT);
			return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
		} catch (Exception e) {
			return null;
		}
	}
}
