package com.talnetra.bg.service.util;

import android.util.Base64;

import com.talnolin.dalbelix.util.Utility;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * Helpers of the Volley layer: request signature, visit id, bean to form fields, and the DES
 * encryption of secrets kept on the device (key: the user id).
 */
public class BGUtil {

    private static final String WEBLOG_ID = UUID.randomUUID().toString().replace("-", "");

    /** One id per app process, sent with every request. */
    public static String getWeblogId() {
        return WEBLOG_ID;
    }

    /** MD5 (hex) of the fields but "sign", sorted by name, as k=v joined with &. */
    public static String signParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(params).entrySet()) {
            if ("sign".equals(e.getKey()) || e.getValue() == null) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return Utility.getMD5Str(sb.toString());
    }

    /** The fields of the bean (its classes up to Object, statics left out) that are not null. */
    public static Map<String, String> tranEntityToMap(Object bean) {
        Map<String, String> map = new LinkedHashMap<String, String>();
        if (bean == null) {
            return map;
        }
        for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Object value = field.get(bean);
                    if (value != null) {
                        map.put(field.getName(), value.toString());
                    }
                } catch (IllegalAccessException e) {
                    // skipped
                }
            }
        }
        return map;
    }

    public static String encodeDES(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, desKey(key));
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public static String decodeDES(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, desKey(key));
        return new String(cipher.doFinal(Base64.decode(text, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private static SecretKey desKey(String key) throws Exception {
        byte[] k = new byte[8];
        byte[] src = (key == null ? "" : key).getBytes(StandardCharsets.UTF_8);
        System.arraycopy(src, 0, k, 0, Math.min(8, src.length));
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k));
    }
}
