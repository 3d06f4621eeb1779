package com.talnetra.bg.service.util;

/**
 * Server addresses of the Volley layer; BGApplication sets them from the setting
 * (BG.SERVER.URL, STORE.SERVER.URL). They must end with "/".
 */
public class Constant {

    public static String SERVER_DOMAIN;

    public static String STORE_SERVER_DOMAIN;
}
