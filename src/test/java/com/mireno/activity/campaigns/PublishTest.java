/*
 * A Robolectric test that follows one post from the publish screen to the server's materials and
 * back out. The picker's result is given to the library's static listener, and the related-product
 * screen is built from the intent that publish requested. Its result is then handed back to
 * publish. The test then checks the stored post and the uploaded bytes, opens my materials from
 * the success dialog, and deletes the post.
 */
package com.mireno.activity.campaigns;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.ui.activity.CustomerShowActivity;
import com.mireno.activity.ui.activity.PublishActivity;
import com.mireno.activity.ui.activity.RelatedActivity;
import com.mireno.activity.ui.activity.SourceManageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import shopserver.State;

import static com.mireno.activity.testsupport.Screens.click;
import static com.mireno.activity.campaigns.Screens.next;
import static com.mireno.activity.campaigns.Screens.row;
import static com.mireno.activity.testsupport.Wait.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a post (picture uploaded through the OSS client to the stand-in server), my
 * materials, deleting one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class PublishTest {
    /**
     * Supplies login, server state, settle and the server's base url.
     */
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void aPostWithAPictureIsKeptOnTheServerListedUnderMineAndDeleted() throws Exception {
        State.User me = shop.login();
        // Uses the same me-tab path as the buyer-show tests.
        CustomerShowActivity show = ShowTest.fromMeTab(shop);
        click(show.findViewById(R.id.btn_publish));
        PublishActivity publish = next(shop, PublishActivity.class);
        View send = publish.findViewById(R.id.publish);

        // A picture from the picker (the picker is the library's own screen: its result is handed back).
        RecyclerView pictures = publish.findViewById(R.id.select_recycler_view);
        // The first grid cell's add button opens the picker; the test then answers for it.
        click(pictures.getChildAt(0).findViewById(R.id.add));
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "look.jpg");
        byte[] bytes = "a white shirt".getBytes("UTF-8");
        Files.write(file.toPath(), bytes);
        LocalMedia picture = new LocalMedia();
        picture.setPath(file.getAbsolutePath());
        picture.setMimeType("image/jpeg");
        // A real file is written so the upload has bytes to send and compare later.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(picture));
        ((EditText) publish.findViewById(R.id.title)).setText("新衬衫");
        ((EditText) publish.findViewById(R.id.content)).setText("很合身");
        // Picture, title and content are not enough: sending stays off until a product is linked.
        assertFalse(send.isEnabled());

        click(publish.findViewById(R.id.addLink));
        Intent pick = shadowOf(publish).getNextStartedActivity();
        // Built from the requested intent, so its result can later be handed back to publish.
        RelatedActivity related = org.robolectric.Robolectric.buildActivity(RelatedActivity.class, pick).setup().get();
        EditText word = related.findViewById(R.id.editText);
        word.setText("衬衫");
        // Searching is started by the keyboard's search action, not by a button.
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView goods = related.findViewById(R.id.recyclerView);
        until(() -> goods.getChildCount() > 0);
        click(row(goods, R.id.title, "法式长袖衬衫").findViewById(R.id.related));
        assertEquals(Activity.RESULT_OK, shadowOf(related).getResultCode());
        // Hands the related screen's result to publish as if it had returned to it.
        shadowOf(publish).receiveResult(pick, Activity.RESULT_OK, shadowOf(related).getResultIntent());
        assertTrue(send.isEnabled());

        List<Map<String, Object>> materials = shop.server().state().materials;
        // The count before sending; the new post is appended at this index.
        int before = materials.size();
        click(send);
        until(() -> materials.size() == before + 1);
        Map<String, Object> post = materials.get(before);
        // One joined string checks title, content, linked product id and author in a single
        // assertion.
        assertEquals("新衬衫 很合身 101004 " + me.uid, post.get("sourceName") + " " + post.get("sourceDesc") + " "
                + post.get("sourceProduct") + " " + post.get("uid"));
        String url = (String) post.get("sourceCoverImage");
        // The cover is stored under the material upload path of the server's base url.
        assertTrue(url, url.startsWith(shop.url() + "img/sources/pusher/material/"));
        // The uploads map is keyed by the path after base url plus img/; a url ending
        // img/sources/pusher/material/a.jpg gives the key sources/pusher/material/a.jpg.
        assertArrayEquals(bytes, shop.server().state().uploads.get(url.substring((shop.url() + "img/").length())));

        // The success dialog's button is enabled only after publishing completes.
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button).isEnabled());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.button));
        SourceManageActivity mine = next(shop, SourceManageActivity.class);
        RecyclerView list = mine.findViewById(R.id.recyclerview_show);
        // My materials lists the seeded post and the new one.
        until(() -> list.getChildCount() == 2);
        row(list, R.id.name, "秋季穿搭");

        click(row(list, R.id.name, "新衬衫").findViewById(R.id.lin_delete));
        Dialog ask = ShadowDialog.getLatestDialog();
        ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shop.settle();
        // Deleting removes the post from server state, so the count returns to its earlier value.
        assertEquals(before, materials.size());
        until(() -> list.getChildCount() == 1);
        row(list, R.id.name, "秋季穿搭");
    }
}
