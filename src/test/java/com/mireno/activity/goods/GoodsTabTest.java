/*
 * Tests the main screen's goods tab and the code-scan screens against the test shop. Covered are
 * the category levels and the goods list a category opens, Java serialization of a category tree,
 * and a scanned barcode opening that product's search. A code that is not a product code, or is
 * unknown, opens nothing, and a file picked on the other scan screen opens the result screen with
 * the code's first link, or with no text. ShopRule provides the fake shop and ScreenRule opens
 * screens and hands back the intents they start. goodsTab must run before the scan tests read
 * main. texts and collect gather labels from view trees, listed reads the search screen's goods,
 * and pickedInOsScan drives a gallery pick.
 */
package com.mireno.activity.goods;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Reader;
import com.google.zxing.oned.EAN13Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.mireno.activity.R;
import com.mireno.activity.testsupport.ShopRule;
import com.mireno.activity.testsupport.Wait;
import com.mireno.activity.ui.activity.MainActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.adapter.SearchGoodsAdapter;
import com.google.gson.Gson;
import com.mireno.activity.ui.entity.Level23Classify;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.fragment.GoodsFragment;
import com.mireno.dcode.activity.DcodeResultActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Categories and product-code scan, on the goods tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1400dp")
public class GoodsTabTest {
    @Rule
    public ShopRule shop = new ShopRule();
    @Rule
    public ScreenRule screens = new ScreenRule();

    /**
     * Set by goodsTab; the scan tests read the screens this activity starts from it.
     */
    private MainActivity main;

    private View goodsTab() {
        // If the screen opened with this extra holds no GoodsFragment, the AssertionError below
        // stops the test.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 1);
        main = screens.open(MainActivity.class, intent);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GoodsFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no goods tab");
    }

    /**
     * Collects depth first in child order, so the list follows the tree's order. For example, a
     * row of three labels yields their three texts left to right.
     */
    private static List<String> texts(ViewGroup group, int id) {
        List<String> out = new ArrayList<>();
        collect(group, id, out);
        return out;
    }

    private static void collect(View v, int id, List<String> out) {
        // Empty labels are skipped, so unfilled placeholder views never enter the compared lists.
        if (v.getId() == id && v instanceof TextView && ((TextView) v).length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    private List<SearchStoreGoodsInfo> listed(Intent intent) {
        SearchGoodsActivity list = screens.open(SearchGoodsActivity.class, intent);
        RecyclerView goods = list.findViewById(R.id.goodsList);
        // Waits for at least one item, so an empty result times out instead of returning an empty
        // list.
        Wait.until(() -> goods.getAdapter() != null && goods.getAdapter().getItemCount() > 0);
        return ((SearchGoodsAdapter) goods.getAdapter()).getList();
    }

    /** Version O's scan screen, a file picked from the gallery there, and the screen it opens. */
    private Intent pickedInOsScan(byte[] file) {
        // a phone on silent: the scan screen sets up no beep
        ((AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE))
                .setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // Fully qualified because the imported CaptureActivity is a different class.
        com.mireno.dcode.activity.CaptureActivity scan = screens.open(com.mireno.dcode.activity.CaptureActivity.class);
        scan.findViewById(R.id.imgDcode).performClick();
        // Reading the for-result record leaves the same start on the started-activity stack.
        ShadowActivity.IntentForResult gallery = shadowOf(scan).getNextStartedActivityForResult();
        // Popping it leaves the stack empty, so the wait below sees only what the scan screen
        // starts next.
        shadowOf(scan).getNextStartedActivity(); // the gallery itself
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The content resolver now hands back the given bytes for the picked uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(file));
        // Delivers the pick as a gallery would, with the uri as the result's data.
        shadowOf(scan).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Wait.until("the screen the scan opens", () -> shadowOf(scan).peekNextStartedActivity() != null);
        return shadowOf(scan).getNextStartedActivity();
    }

    @Test
    public void categoriesOpenTheGoodsOfTheChosenOne() {
        View tab = goodsTab();
        ViewGroup level1 = tab.findViewById(R.id.ll_categorys_container);
        RecyclerView grid = tab.findViewById(R.id.recyclerview);
        // Waits until all three top categories are shown and the first one's second level has
        // loaded.
        Wait.until(() -> level1.getChildCount() == 3 && texts(grid, R.id.tv_category_level2_label).contains("衬衫"));
        assertEquals(List.of("女装", "男装", "童装童鞋"), texts(level1, R.id.tv_tb_label));
        assertEquals(List.of("上装", "下装"), texts(grid, R.id.tv_category_level2_title));

        // Taps the second top category. The grid's labels change once its children arrive.
        level1.getChildAt(1).performClick();
        Wait.until(() -> texts(grid, R.id.tv_category_level2_label).contains("夹克"));
        assertEquals(List.of("T恤", "夹克", "休闲裤", "短裤"), texts(grid, R.id.tv_category_level2_label));
        View jackets = null;
        // Keeps the last row holding the label. If none matches, jackets stays null and the click
        // below throws.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (texts((ViewGroup) grid.getChildAt(i), R.id.tv_category_level2_label).contains("夹克")) {
                jackets = grid.getChildAt(i);
            }
        }
        jackets.performClick();
        Intent next = screens.nextStarted();
        List<String> names = new ArrayList<>();
        for (SearchStoreGoodsInfo g : listed(next)) {
            names.add(g.getProductName());
        }
        assertEquals(List.of("立领夹克", "工装夹克", "防风冲锋衣"), names);
    }

    @Test
    public void aCategoryTreeWithItsChildrenCanBeSerialized() throws Exception {
        // Gson.fromJson parses leniently, which accepts the unquoted names and single-quoted
        // strings. The tree is three levels deep.
        Level23Classify tree = new Gson().fromJson("{mallExtendCategory:{siteCateName:'男装'},children:[{mallExtendCategory:"
                + "{siteCateName:'上装'},children:[{mallExtendCategory:{siteCateName:'夹克'}}]}]}", Level23Classify.class);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Writing fails with NotSerializableException if any node or field type in the tree is not
        // Serializable.
        new ObjectOutputStream(bytes).writeObject(tree);
        // Reading back rebuilds the tree, and the assertion checks that the deepest child
        // survived.
        tree = (Level23Classify) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("夹克", tree.getChildren().get(0).getChildren().get(0).getMallExtendCategory().getSiteCateName());
    }

    @Test
    public void aScannedProductCodeOpensThatProduct() throws Exception {
        // Camera permission is granted first so tapping scan starts the capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View tab = goodsTab();
        tab.findViewById(R.id.imgScan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        // the started screens are a stack: take the scan screen off before its result can start the next one
        shadowOf(main).getNextStartedActivity();

        // the product's code printed as an EAN-13 barcode and read back, as a scanner reads it
        BitMatrix bars = new EAN13Writer().encode(shop.server().state().product("101001").intlCode, BarcodeFormat.EAN_13, 0, 1);
        // Decoding row 0 gives the full 13 digits, check digit included, as a scanner reports
        // them.
        String read = new EAN13Reader().decodeRow(0, bars.getRow(0, null), null).getText();
        // The code goes back as the result's "result_string" extra, as the scanner returns it.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_string", read));
        Wait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchGoodsActivity.class.getName(), next.getComponent().getClassName());
        List<SearchStoreGoodsInfo> found = listed(next);
        // Exactly one product matches the scanned code.
        assertEquals(1, found.size());
        assertEquals("101001", found.get(0).getProductCode());
    }

    @Test
    public void aCodeThatIsNotAProductCodeOrIsUnknownOpensNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        View tab = goodsTab();
        // Each code goes through the same tap, result and settle steps, and none may start a
        // screen.
        for (String code : new String[]{"690000000791", "6900000007919X", "6900000000000"}) {
            tab.findViewById(R.id.imgScan).performClick();
            ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
            shadowOf(main).getNextStartedActivity(); // the scan screen itself
            shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_string", code));
            // settle lets any lookup the code set off finish before the check. The code is the
            // assertion's message, so a failure names it.
            shop.settle();
            assertNull(code, shadowOf(main).getNextStartedActivity());
        }
    }

    /**
     * NATIVE graphics decode and encode real bitmaps, which the picked-file tests need.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedFileThatIsNoPictureFindsNoCode() {
        // Text bytes, which no image decoder can read.
        Intent shown = pickedInOsScan("不是图片".getBytes());
        assertEquals(DcodeResultActivity.class.getName(), shown.getComponent().getClassName());
        // The default true makes a missing extra fail as well.
        assertFalse(shown.getBooleanExtra("hasText", true));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPictureOfACodeWithTwoLinksShowsTheFirstLink() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("http://www.example.com/a http://www.example.com/b",
                BarcodeFormat.QR_CODE, 300, 300);
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // Copies the code's modules into the bitmap, set modules black and the rest white.
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                picture.setPixel(x, y, code.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument is ignored and every pixel survives.
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Intent shown = pickedInOsScan(png.toByteArray());
        assertEquals(DcodeResultActivity.class.getName(), shown.getComponent().getClassName());
        // Of the two links in the code, only the first is passed on.
        assertEquals("http://www.example.com/a", shown.getStringExtra("text"));
    }
}
