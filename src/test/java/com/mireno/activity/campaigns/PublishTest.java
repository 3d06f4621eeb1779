package com.mireno.activity.campaigns;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import shopserver.State;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J61 publish, my materials, delete. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PublishTest {
    @Rule
    public ShopRule shop = new ShopRule();

    @Test
    public void publishListDelete() throws Exception {
        State.User me = shop.login();
        PublishActivity publish = Robolectric.buildActivity(PublishActivity.class).setup().get();
        RecyclerView pictures = publish.findViewById(R.id.select_recycler_view);
        Wait.until(() -> pictures.getChildCount() == 1);
        pictures.getChildAt(0).findViewById(R.id.add).performClick();
        System.out.println("LISTENER " + PictureSelectionConfig.listener + " next " + shadowOf(publish).peekNextStartedActivity());
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "look.jpg");
        byte[] bytes = "a picture".getBytes();
        Files.write(pic.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(pic.getAbsolutePath());
        media.setMimeType("image/jpeg");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        ((EditText) publish.findViewById(R.id.title)).setText("新衬衫");
        ((EditText) publish.findViewById(R.id.content)).setText("很合身");

        publish.findViewById(R.id.addLink).performClick();
        Intent relatedIntent = shadowOf(publish).getNextStartedActivity();
        RelatedActivity related = Robolectric.buildActivity(RelatedActivity.class, relatedIntent).setup().get();
        EditText word = related.findViewById(R.id.editText);
        word.setText("衬衫");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        RecyclerView goods = related.findViewById(R.id.recyclerView);
        Wait.until(() -> goods.getChildCount() > 0);
        System.out.println("GOODS " + ((TextView) goods.getChildAt(0).findViewById(R.id.title)).getText());
        goods.getChildAt(0).findViewById(R.id.related).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(related).getResultCode());
        shadowOf(publish).receiveResult(relatedIntent, Activity.RESULT_OK, shadowOf(related).getResultIntent());
        View send = publish.findViewById(R.id.publish);
        System.out.println("ENABLED " + send.isEnabled());
        int before = shop.server().state().materials.size();
        send.performClick();
        Wait.until(() -> shop.server().state().materials.size() == before + 1);
        Map<String, Object> post = shop.server().state().materials.get(before);
        System.out.println("POST " + post + " uploads " + shop.server().state().uploads.keySet());
        Wait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.button).isEnabled());
        ShadowDialog.getLatestDialog().findViewById(R.id.button).performClick();
        Intent manageIntent = shadowOf(publish).getNextStartedActivity();
        SourceManageActivity manage = Robolectric.buildActivity(SourceManageActivity.class, manageIntent).setup().get();
        RecyclerView mine = manage.findViewById(R.id.recyclerview_show);
        Wait.until(() -> mine.getChildCount() == 2);
        for (int i = 0; i < mine.getChildCount(); i++) System.out.println("MINE " + ((TextView) mine.getChildAt(i).findViewById(R.id.name)).getText());
    }
}
