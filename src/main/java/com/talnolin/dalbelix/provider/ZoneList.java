/*
 * Models one zonelist row, which pairs a zone id with a text data field. It maps that row to and
 * from ContentValues and cursors in CONTENT_PROJECTION order. restoreZoneList fetches the row for
 * a zone id through the content resolver, so the provider's zonelist query route serves it.
 */
package com.talnolin.dalbelix.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

// 楼层表
public class ZoneList extends DalbelixContent implements ZoneListColumns {
	
	public static final String TABLE_NAME = "zonelist";

    /**
     * The uri for this table
     */
    public static final Uri CONTENT_URI = Uri.parse(DalbelixContent.CONTENT_URI 
            + "/zonelist");


    public static final String CONTENT_TYPE = 
    	"vnd.android.cursor.dir/zonelist";

    /**
     * The MIME type for a single item
     */
    public static final String CONTENT_ITEM_TYPE = 
            "vnd.android.cursor.item/zonelist";
    
	/**
	 * Takes exactly one bound argument, the zone id.
	 */
	public static final String SELECTION = COLUMN_ZONE_ID + " =?";
    
	public static final String[] CONTENT_PROJECTION = new String[] { COLUMN_ID,
		COLUMN_ZONE_ID, COLUMN_DATA };


	public static final int INDEX_ID = 0;
	public static final int INDEX_ZONE_ID = 1;
	public static final int INDEX_DATA = 2;

	public String zoneId;
	public String data;

	public ZoneList() {
		super();
		mBaseUri = CONTENT_URI;
	}

	/**
	 * Omits _id, so an insert gets a new id from the database.
	 */
	public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_ZONE_ID, zoneId);
        values.put(COLUMN_DATA, data);
        return values;
	}
	
	public ZoneList restore(Cursor cursor) {
		mId = cursor.getLong(INDEX_ID);
		zoneId = cursor.getString(INDEX_ZONE_ID);
		data = cursor.getString(INDEX_DATA);
		return this;
	}
	
	/**
	 * Returns the first row whose zoneId equals the argument, or null when none match;
	 * String.valueOf sends a null zoneID as the text "null".
	 */
	public static ZoneList restoreZoneList(Context context, String zoneID) {
		Cursor cursor = context.getContentResolver().query(CONTENT_URI,
				CONTENT_PROJECTION, SELECTION,
				new String[] { String.valueOf(zoneID) }, null);

		try {
			if (!cursor.moveToFirst()){
				return null;
			}
			return getContent(cursor, ZoneList.class);
		} finally {
			cursor.close();
		}
	}
}
