/*
 * Column names of the background table, shared by Background for its projection, written values,
 * selections and by-name reads.
 */
package com.talnolin.dalbelix.provider;

public interface BackgroundColumns {

    /**
     * Read by restore into mId.
     */
    public static final String COLUMN_ID = "_id";

    public static final String COLUMN_AREA = "area";

    public static final String COLUMN_TYPE = "type";

    public static final String COLUMN_BRAND_CODE = "brandCode";

    public static final String COLUMN_CAT_ID = "catId";

    public static final String COLUMN_BACKGROUND = "backGround";

    public static final String COLUMN_PATH = "path";

    public static final String COLUMN_IS_USE = "isUse";

}
