package com.mireno.stat;

import android.content.Context;

public interface ICache {

    /**
     * 读取缓存数据
     * 
     * @param context
     * @param sessionID
     */
    public String read(Context context, String sessionID);

    /**
     * 上传完成后，清除已缓存的数据
     * 
     * @param context
     * @param sessionID
     */
    public void clean(Context context, String sessionID);
}
