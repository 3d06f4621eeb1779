/*
 * Column names shared by the keyword table's create SQL, its sort order and Keyword's projection.
 */
package com.talnolin.dalbelix.provider;

// 搜索关键字表
public interface KeywordColumns {
	public static final String COLUMN_ID = "_id";
	// 关键字名称
	public static final String COLUMN_KEYWORD = "keyword";
	// 搜索次数，用于排序
	public static final String COLUMN_SEARCH_COUNT = "search_count";
	// 搜索时间，用于排序
	public static final String COLUMN_SEARCH_TIME = "search_time";

}
