package com.dalbelix.core.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 项目配置
 */
public class Config {
    /**
     * 服务器地址
     */
    public static String SERVICE_URL;
    /**
     * 本地配置文件名称
     */
    public static final String LOCAL_CONFIG = "local.config";
    /**
     * 数据库版本
     */
    public static int DB_VERSION = 1;
    /**
     * 数据库名称
     */
    public static String DB_NAME = "default_cache.db";
    /**
     * Sqlite数据库表
     */
    public static List<Class<?>> TABLES = Collections.synchronizedList(new ArrayList<Class<?>>());
    /**
     * 缓存时间
     */
    public static int CACHE_TIME = 3 * 60 * 1000;// 默认3分钟
}
