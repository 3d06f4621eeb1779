/*
 * Encrypts a request string with the public key held in RSA_PUBLIC_KEY by passing it to
 * RSACrypt.encryptRSADES, returning null after printing the trace if encryption fails.
 */
package com.mireno.util;

import com.dalbelix.rsa.RSACrypt;
import com.dalbelix.rsa.RSAGenerator;

import java.security.interfaces.RSAPublicKey;

public final class RSAUtils {
	/**RSA公钥信息**/
	private static final String RSA_PUBLIC_KEY ="MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCzFlrzRNV94ZIxUntlZzPVaE99wmBgV4bPU8lFBmKaxtPEXqQIewBekdkXCsVvj9zA7WTSTkMQn+56G3zotcz5b3SDnlKBkRA2yNao0UB75WQTWMTYdJO8NIdKFZ0vLhIE2zRh+DbS3onkmGV33bgXSVnwaXYJLb1VqLEuhqS5ZQIDAQAB";		

	private static final String RSA_PUBLIC_KEY_NAME = "public.pem";
   
    public static String encrypt(String req) {
    	// The key object is rebuilt from the constant on every call and outside the try, so any
    	// exception from it propagates to the caller.
    	RSAPublicKey publicKey = RSAGenerator.getPublicKey(RSA_PUBLIC_KEY);
    	String encryptRSA = null;
		try {
			encryptRSA = RSACrypt.encryptRSADES(publicKey,req);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return encryptRSA;
    }
    
 
}
