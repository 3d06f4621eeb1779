/*
 * Maps rows of the background table to objects and back, looked up by area, type, brand code and
 * category id. Rows are written through toContentValues and read by restore, whose fixed column
 * positions must match CONTENT_PROJECTION. restoreBackground queries the content provider with a
 * selection built by whereWith and returns the first match or null; getBackgroundInfo instead
 * opens the database directly and reads every row by column name.
 */
package com.talnolin.dalbelix.provider;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import java.util.ArrayList;

public class Background extends DalbelixContent implements BackgroundColumns{

    /**
     * Child path of the shared content URI; the constructor stores it as this object's base URI.
     */
    public static final Uri CONTENT_URI = Uri.parse(DalbelixContent.CONTENT_URI
            + "/background");

    /**
     * This order defines the positions restore reads through the INDEX constants and IS_USE, so
     * both must change together.
     */
    public static final String[] CONTENT_PROJECTION = new String[] {
            COLUMN_ID, //0
            COLUMN_AREA, //1
            COLUMN_TYPE, //2
            COLUMN_BRAND_CODE,//3
            COLUMN_CAT_ID,//4
            COLUMN_BACKGROUND,//5
            COLUMN_PATH,//6
            COLUMN_IS_USE
    };

    /**
     * Placeholder form needing three arguments in order: area, brand code, category id; type is
     * not filtered.
     */
    public static final String SELECTION = COLUMN_AREA + " =? and "
            + COLUMN_BRAND_CODE + "=? and " + COLUMN_CAT_ID + "=?";

    public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/background";

    public static final String CONTENT_TYPE = "vnd.android.cursor.dir/background";

    public static final String TABLE_NAME = "background";

    public static final int INDEX_ID = 0;

    public static final int INDEX_AREA = 1;

    public static final int INDEX_TYPE = 2;

    public static final int INDEX_BRAND_CODE = 3;

    public static final int INDEX_CAT_ID = 4;

    public static final int INDEX_BACKGROUND = 5;

    public static final int INDEX_PATH = 6;

    public static final int IS_USE = 7;

    public String area;

    public String type;

    public String brandCode;

    public String catId;

    public String backGround;

    public String path;

    public String isUse;
    

    public Background() {
        this.mBaseUri = CONTENT_URI;
    }

    /**
     * Leaves out _id; only the seven data columns are written.
     */
    @Override
    public ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(COLUMN_AREA, area);
        values.put(COLUMN_TYPE, type);
        values.put(COLUMN_BRAND_CODE, brandCode);
        values.put(COLUMN_CAT_ID, catId);
        values.put(COLUMN_BACKGROUND, backGround);
        values.put(COLUMN_PATH, path);
        values.put(COLUMN_IS_USE, isUse);
        return values;
    }

    /**
     * Fills this object in place from the cursor's current row and returns it; the cursor must
     * follow CONTENT_PROJECTION order.
     */
    @Override
    public Background restore(Cursor cursor) {
        mId = cursor.getLong(INDEX_ID);
        area = cursor.getString(INDEX_AREA);
        type = cursor.getString(INDEX_TYPE);
        brandCode= cursor.getString(INDEX_BRAND_CODE);
        catId= cursor.getString(INDEX_CAT_ID);
        backGround= cursor.getString(INDEX_BACKGROUND);
        path= cursor.getString(INDEX_PATH);
        isUse= cursor.getString(IS_USE);
        return this;
    }

    /**
     * Null arguments match NULL columns rather than being skipped; only the first matching row is
     * read, and null is returned when none match.
     */
    public static Background restoreBackground(Context context, String area, String type,
    		String brandCode, String catId) {
        String selection = null;
        selection = whereWith(selection, COLUMN_AREA, area);
        selection = whereWith(selection, COLUMN_TYPE, type);
        selection = whereWith(selection, COLUMN_BRAND_CODE, brandCode);
        selection = whereWith(selection, COLUMN_CAT_ID, catId);

        // Values are escaped into the selection itself, so no selection arguments are passed.
        Cursor c = context.getContentResolver().query(CONTENT_URI, CONTENT_PROJECTION,
                selection, null, null);
        // Closing in finally releases the cursor also when building the result throws.
        try {
            if (c.moveToFirst()) {
                return getContent(c, Background.class);
            }
        } finally {
            c.close();
        }
        return null;
    }

    /**
     * 在已有条件后追加 column=value；value 为 null 时追加 column ISNULL
     */
    private static String whereWith(String selection, String column, String value) {
        // Joins conditions with and; a null column leaves the selection unchanged. Example: area
        // home, then type null, gives area='home' and type ISNULL.
        if (column != null) {
            StringBuilder sb = new StringBuilder(selection == null ? "" : selection);
            if (selection != null)
                sb.append(" and ");
            sb.append(column);
            if (value == null) {
                sb.append(" ISNULL");
            } else {
                // sqlEscapeString wraps the value in single quotes and doubles embedded ones, so
                // a'b becomes 'a''b'.
                sb.append("=").append(DatabaseUtils.sqlEscapeString(value));
            }
            selection = sb.toString();
        }
        return selection;
    }
    /**
	 * 查询全部背景信息
	 */
    public ArrayList<Background> getBackgroundInfo(Context context) {
        // Bypasses the content resolver and reads the table through its own helper; returns an
        // empty list when the table has no rows.
        SQLiteOpenHelper databaseHelper = new DalbelixProvider.DatabaseHelper(context);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Cursor c = db.rawQuery("SELECT * FROM" + " " + TABLE_NAME , null);

        ArrayList<Background> backgrounds = new ArrayList<Background>();

        while (c.moveToNext()) {
            Background background = new Background();
            // Reads by column name, so column order does not matter here; mId is not set on these
            // objects.
            background.area=c.getString(c.getColumnIndex(COLUMN_AREA));
            background.type=c.getString(c.getColumnIndex(COLUMN_TYPE));
            background.brandCode=c.getString(c.getColumnIndex(COLUMN_BRAND_CODE));
            background.catId=c.getString(c.getColumnIndex(COLUMN_CAT_ID));
            background.backGround=c.getString(c.getColumnIndex(COLUMN_BACKGROUND));
            background.path=c.getString(c.getColumnIndex(COLUMN_PATH));
            background.isUse=c.getString(c.getColumnIndex(COLUMN_IS_USE));
            backgrounds.add(background);
        }
        c.close();
        db.close();
        return backgrounds;

    }

	

}
