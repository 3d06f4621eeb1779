/*
 * Logs in, grants storage writing and opens product 101001's detail for a store, waiting for the
 * like flag to show the detail has loaded. It then taps share, picks the poster on the share
 * sheet, and checks that the poster dialog shows the product name and a bitmap QR code. An Album
 * content provider registered under MediaStore's authority receives whatever the poster saves. The
 * save button is tapped until the dialog closes, after which exactly one picture must have gone
 * in.
 */
package com.mireno.activity.goods;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.mireno.activity.R;
import com.mireno.activity.dialog.ShareContentDialog;
import com.mireno.activity.dialog.ShareDialog;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import static com.mireno.activity.testsupport.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing a product: the share sheet, the poster with the product and its QR code, saved. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    @Test
    public void thePosterShowsTheProductAndItsCodeAndIsSaved() {
        shop.login();
        // The permission is granted up front so saving the poster does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class)
                .putExtra("storeId", "HQ01S116").putExtra("productSysCode", "101001");
        GoodsDetailsActivity detail = screens.open(GoodsDetailsActivity.class, intent);
        // The text 收藏 in tv_like_flag is taken as the sign that the detail's data has arrived.
        Wait.until(() -> "收藏".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_like_flag)).getText()));
        shop.settle(); // no request's loading dialog left to show over the sheet

        detail.findViewById(R.id.iv_share).performClick();
        // The dialog is checked by type because other dialogs may be shown before the share sheet
        // appears.
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.poster).performClick();
        Wait.until(() -> ShadowDialog.getLatestDialog() instanceof ShareContentDialog);
        Dialog poster = ShadowDialog.getLatestDialog();
        View card = poster.findViewById(R.id.layout);
        assertTrue(texts(card).toString(), texts(card).contains("纯棉圆领T恤"));
        ImageView code = poster.findViewById(R.id.codeImage);
        // The code counts as drawn once the ImageView holds a BitmapDrawable.
        Wait.until(() -> code.getDrawable() instanceof BitmapDrawable);

        Album album = Robolectric.buildContentProvider(Album.class).create().get();
        // This must happen before the button is tapped, since the save goes through the content
        // resolver to MediaStore's authority.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, album);
        // the button answers "wait" until both the product picture and the code have loaded
        Wait.until(() -> {
            poster.findViewById(R.id.button).performClick();
            return !poster.isShowing();
        });
        // Exactly one ContentValues reached the album, so the taps made before loading finished
        // saved nothing.
        assertEquals(1, album.saved.size());
    }

    /** The phone's picture album: it takes what the app saves into it. */
    public static class Album extends ContentProvider {
        /**
         * Package-visible so the test can read it directly. Each insert appends the values as
         * given.
         */
        final List<ContentValues> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            saved.add(values);
            // The returned Uri carries the new entry's 1-based count as its id: 1 for the first
            // save, 2 for the next.
            return ContentUris.withAppendedId(uri, saved.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            // Every update reports one row changed.
            return 1;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The album has no rows to return, so every query gets null.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public String getType(Uri uri) {
            // Every Uri reports the JPEG type.
            return "image/jpeg";
        }
    }
}
