/*
 * Column names shared by the zonelist create SQL and ZoneList's projection and values.
 */
package com.talnolin.dalbelix.provider;

// 楼层表
public interface ZoneListColumns {
	public static final String COLUMN_ID = "_id";
	
	// 楼层id
	public static final String COLUMN_ZONE_ID= "zoneId";

	// 楼层数据 
	public static final String COLUMN_DATA = "data";
}
