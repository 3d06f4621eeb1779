package com.dalbelix.rsa;

import android.util.Base64;

import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * RSA with DES: the text is encrypted with a fresh DES key, and that key with the RSA public key.
 * The result is "Base64(RSA(key)):Base64(DES(text))", which only the private key's holder opens.
 */
public final class RSACrypt {

	private RSACrypt() {
	}

	public static String encryptRSADES(RSAPublicKey publicKey, String text) throws Exception {
		SecretKey desKey = KeyGenerator.getInstance("DES").generateKey();
		Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
		des.init(Cipher.ENCRYPT_MODE, desKey);
		byte[] body = des.doFinal(text.getBytes("UTF-8"));
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.ENCRYPT_MODE, publicKey);
		byte[] key = rsa.doFinal(desKey.getEncoded());
		return Base64.encodeToString(key, Base64.NO_WRAP) + ":" + Base64.encodeToString(body, Base64.NO_WRAP);
	}
}
