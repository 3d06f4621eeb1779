package com.talnolin.dalbelix.provider;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * A row of one of DalbelixProvider's tables: saved once (it then has its row id), updated by that
 * id afterwards.
 */
public abstract class DalbelixContent {

	public static final Uri CONTENT_URI = Uri.parse("content://" + DalbelixProvider.DALBELIX_AUTHORITY);

	private static final long NOT_SAVED = -1;

	/** The table's uri, set by each subclass. */
	public Uri mBaseUri;
	/** The row id, NOT_SAVED until saved or restored. */
	public long mId = NOT_SAVED;

	public abstract ContentValues toContentValues();

	/** Fills this object from the cursor's current row. */
	public abstract DalbelixContent restore(Cursor cursor);

	public boolean isSaved() {
		return mId != NOT_SAVED;
	}

	/** Inserts the row and keeps its id. */
	public Uri save(Context context) {
		Uri uri = context.getContentResolver().insert(mBaseUri, toContentValues());
		if (uri != null) {
			mId = ContentUris.parseId(uri);
		}
		return uri;
	}

	/** Updates the saved row with the values. */
	public int update(Context context, ContentValues values) {
		return context.getContentResolver().update(ContentUris.withAppendedId(mBaseUri, mId), values, null, null);
	}

	/** A new object of the class filled from the cursor's current row. */
	@SuppressWarnings("unchecked")
	public static <T extends DalbelixContent> T getContent(Cursor cursor, Class<T> klass) {
		try {
			T content = klass.newInstance();
			return (T) content.restore(cursor);
		} catch (InstantiationException e) {
			throw new IllegalStateException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
