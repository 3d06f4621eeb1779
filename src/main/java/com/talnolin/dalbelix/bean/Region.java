/*
 * Region row that moves between a cursor, ContentValues and a plain list. toContentValues and
 * restore translate fields by column name and by fixed position in CONTENT_PROJECTION, so the
 * index constants and that array must change together. getRegion reads a separate table directly
 * through the database helper and fills only the id and name of each entry.
 */
package com.talnolin.dalbelix.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import com.talnolin.dalbelix.provider.DalbelixContent;
import com.talnolin.dalbelix.provider.DalbelixProvider;
import com.talnolin.dalbelix.provider.RegionColumns;

import java.util.ArrayList;

public class Region extends DalbelixContent implements RegionColumns {

	/**
	 * Stores this table's content URI in the inherited mBaseUri field, so every instance carries
	 * the region table's address.
	 */
	public Region() {
		mBaseUri = CONTENT_URI;
	}

	public String regionId;

	public String parentId;

	public String regionName;

	public String regionType;

	public String isCod;

	public String emsFee;

	public String isCac;

	public String freeShipping;

	public String codFee;

	public String codPos;

	public static final String TABLE_NAME = "region";
	
	/**
	 * Column order here fixes the INDEX_ constants below; for example regionName sits at position
	 * 2.
	 */
	public static final String CONTENT_PROJECTION[] = { "_id", "regionId",
			"regionName", "regionType", "parentId", "codFee", "codPos", "emsFee",
			"freeShipping", "isCac", "isCod" };

	/** Callers must include all of the fields in {@link #CONTENT_PROJECTION} */
	public static final int INDEX_ID = 0;
	/**
	 * Each index must equal that column's position in CONTENT_PROJECTION, since restore reads by
	 * position rather than by name.
	 */
	public static final int INDEX_REGION_ID = 1;
	public static final int INDEX_REGION_NAME = 2;
	public static final int INDEX_REGION_TYPE = 3;
	public static final int INDEX_PARENT_ID = 4;
	public static final int INDEX_COD_FEE = 5;
	public static final int INDEX_COD_POS = 6;
	public static final int INDEX_EMS_FEE = 7;
	public static final int INDEX_FREE_SHIPPING = 8;
	public static final int INDEX_IS_CAC = 9;
	public static final int INDEX_IS_COD = 10;

	/**
	 * Built by appending a slash and the table name to the shared content URI.
	 */
	public static final Uri CONTENT_URI = Uri.parse(DalbelixContent.CONTENT_URI
			+ "/" + TABLE_NAME);
	public static final String CONTENT_TYPE = "vnd.android.cursor.dir/region";
	public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/region";
	/**
	 * Selection with one placeholder, to be bound to a parent region id.
	 */
	public static final String PARENT_ID_SELECTION = "parentId =?";

	/**
	 * Keys match the column names in CONTENT_PROJECTION; mId is not written, so the values carry
	 * no _id entry.
	 */
	@Override
	public ContentValues toContentValues() {
		ContentValues values = new ContentValues();
		values.put("regionId", regionId);
		values.put("regionName", regionName);
		values.put("regionType", regionType);
		values.put("parentId", parentId);
		values.put("codFee", codFee);
		values.put("emsFee", emsFee);
		values.put("freeShipping", freeShipping);
		values.put("isCac", isCac);
		values.put("isCod", isCod);
		return values;
	}

	@Override
	public Region restore(Cursor cursor) {
		mId = cursor.getLong(INDEX_ID);
		regionId = cursor.getString(INDEX_REGION_ID);
		regionName = cursor.getString(INDEX_REGION_NAME);
		regionType = cursor.getString(INDEX_REGION_TYPE);
		parentId = cursor.getString(INDEX_PARENT_ID);
		codFee = cursor.getString(INDEX_COD_FEE);
		emsFee = cursor.getString(INDEX_EMS_FEE);
		freeShipping = cursor.getString(INDEX_FREE_SHIPPING);
		isCac = cursor.getString(INDEX_IS_CAC);
		isCod = cursor.getString(INDEX_IS_COD);
		return this;
	}

	/**
	 * Ignores this instance's fields and returns new Region objects, one per row of
	 * spinner_province in cursor order; an empty table gives an empty list.
	 */
	public ArrayList<Region> getRegion(Context mcontext) {
		SQLiteOpenHelper odh = new DalbelixProvider.DatabaseHelper(mcontext);
		SQLiteDatabase db = odh.getWritableDatabase();
		
		Cursor cursor = db.rawQuery("SELECT * FROM spinner_province", null);
		ArrayList<Region> list = new ArrayList<Region>();
		
		// Only regionId and regionName are filled; the other fields of each entry stay null.
		while (cursor.moveToNext()) {
			Region region = new Region();
			region.regionId=cursor.getString(cursor.getColumnIndex("regionId"));
			region.regionName=cursor.getString(cursor.getColumnIndex("regionName"));
			list.add(region);
		}
		
		// Both are closed before returning; the list holds the strings already read, so it stays
		// usable afterwards.
		cursor.close();
		db.close();
		
		return list;
	}

}
