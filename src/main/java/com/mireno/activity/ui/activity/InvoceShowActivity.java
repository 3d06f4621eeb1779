/*
 * Shows an invoice image whose URL comes from the "invoceUrl" intent extra, and saves it as a PNG
 * when the save button is pressed. onResume loads the image through GlideUtil and wires the back
 * and save buttons. Saving goes through onSaveClicked to saveBitmapImage, which takes the bitmap
 * already shown in the ImageView. On Android 10 and later it writes through a MediaStore entry
 * under Pictures/ShopappImages. On older versions it writes a file in the app-specific external
 * pictures directory. Each outcome, success or failure, is reported with a Toast.
 */
package com.mireno.activity.ui.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import contract.InvoceShowView;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.util.GlideUtil;

import presenter.InvoceShowPresenter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import databinding.ActivityInvoceShowBinding;

public class InvoceShowActivity extends BaseActivity<ActivityInvoceShowBinding, InvoceShowPresenter> implements InvoceShowView {


    /**
     * Re-read from the intent on every onResume.
     */
    private String invoceUrl;

    // 将ImageView中的图片保存到相册或应用目录
    private void saveBitmapImage(ImageView imageView) {
        // Requires the view to hold a BitmapDrawable. A null drawable or a drawable of another
        // type ends the save with a message.
        if (!(imageView.getDrawable() instanceof BitmapDrawable)) {
            Toast.makeText(this, "图片尚未加载完成", Toast.LENGTH_SHORT).show();
            return;
        }
        // Saves the decoded bitmap the view already holds, so the image is not downloaded again.
        Bitmap bitmapToSave = ((BitmapDrawable) imageView.getDrawable()).getBitmap();

        // The millisecond timestamp makes each name distinct across taps, for example
        // shopapp_image_<millis>.png.
        String fileName = "shopapp_image_" + System.currentTimeMillis() + ".png";

        // RELATIVE_PATH is a MediaStore column only from API 29, so older versions need the
        // file-based branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { // Android 10 (Q) 为分界线
            // Android 10 (Q) 及更高版本，使用 MediaStore
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/ShopappImages");

            // A null Uri means no gallery entry could be created, which is reported below.
            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                // try-with-resources closes the stream on every path, including after an
                // IOException.
                try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                    if (out != null) {
                        // PNG is lossless, so the quality value of 100 has no effect on the
                        // output.
                        bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, out);
                        out.flush();
                        Toast.makeText(this, "图片已保存到相册: " + fileName, Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, "无法获取 OutputStream", Toast.LENGTH_SHORT).show();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "图片保存失败: " + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "图片保存失败，无法获取 Uri", Toast.LENGTH_SHORT).show();
            }

        } else {
            // This is the app-specific directory, removed with the app. It can be null when shared
            // storage is unavailable.
            File fileDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (fileDir == null) {
                Toast.makeText(this, "图片保存失败，无法获取目录", Toast.LENGTH_SHORT).show();
                return;
            }

            // mkdirs also creates missing parent directories. A false result stops the save before
            // any file is opened.
            if (!fileDir.exists()) {
                if (!fileDir.mkdirs()) {
                    Toast.makeText(this, "图片保存失败，无法创建目录", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            File imageFile = new File(fileDir, fileName);

            // The stream is closed automatically. A failure reports the target path instead of the
            // exception message.
            try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                bitmapToSave.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                Toast.makeText(this, "图片已保存到应用目录: " + imageFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "图片保存失败: " + imageFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * 保存当前显示的发票图片
     */
    public void onSaveClicked() {
        ImageView myImageView = binding.invoiceImage;
        saveBitmapImage(myImageView);
    }

    @Override
    protected InvoceShowPresenter setupPresenter() {
        return new InvoceShowPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the extra and wiring listeners here repeats on every resume, so returning to the
        // screen reloads the image and replaces the listeners.
        invoceUrl = getIntent().getStringExtra("invoceUrl");
        GlideUtil.loadImage(binding.invoiceImage, invoceUrl);
        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button goes through the normal back handling.
                InvoceShowActivity.this.onBackPressed();
            }
        });
        binding.saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InvoceShowActivity.this.onSaveClicked();;
            }
        });
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_invoce_show;
    }
}
