package com.talnetra.bg.service.util;

/**
 * State shared by the Volley layer.
 */
public class DataUtil {

    /** Automatic re-logins tried for the current request; each new request starts again at 0. */
    public static int relogin_count = 0;
}
