package com.talnolin.dalbelix.provider;

import android.content.ContentValues;
import android.database.Cursor;

// 背景表更新
public class UpdateBackground extends DalbelixContent {
	public static final  String TABLE_NAME = "updateBackground";
	
	/**
	 * Area and IsUse name the same columns as the background table created in DalbelixProvider.
	 */
	public static final String Area = "area";
	public static final String IsUse = "isUse";
	public static final String BackgroundUrl = "backgroundUrl";
	
	@Override
	public ContentValues toContentValues() {
		return null;
	}

	@Override
	public UpdateBackground restore(Cursor cursor) {
		return null;
	}
	
}
