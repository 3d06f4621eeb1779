/*
 * Shows the device's images in a three-column grid, lets the user pick up to a limit, and returns
 * the choice to the caller. A blank entry comes first in picData, before the album images. The
 * adapter reports taps through the listener, which keeps each image's checked flag in step with
 * the selectedPic list and refreshes the counters. Confirming returns the selected image ids with
 * RESULT_OK, and the preview screen's returned ids come back with result code CHOOSE_PICTURE. A
 * photo taken with the camera is saved as a timestamped JPEG under DCIM/Camera, and its path is
 * returned with result code 1.
 */
package com.mireno.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.mireno.activity.R;
import com.mireno.adapter.viewholder.ChooseImageAdpater;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.CameraImage;
import com.mireno.bean.ListCameraImage;
import com.mireno.util.AlbumHelper;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChooseImageActivity extends AbBaseFragmentActivity {
    @ViewInject(R.id.recycleview)
    RecyclerView recycleview;
    @ViewInject(R.id.tv_right_title)
    TextView tv_right_title;
    @ViewInject(R.id.tv_left_title)
    TextView tv_left_title;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_count)
    TextView tv_count;
    @ViewInject(R.id.tv_preview)
    TextView tv_preview;
    private GridLayoutManager manager;
    private List<CameraImage> picData = new ArrayList<CameraImage>();
    private List<CameraImage> selectedPic = new ArrayList<CameraImage>();
    private ChooseImageAdpater chooseImageAdpater;
    /**
     * The default of 5 is always replaced in onAbCreate by the "count" extra, which itself
     * defaults to 0.
     */
    private int maxCount = 5;  //最多选择张数
    private static final int TAKE_PICTURE = 0x0001;
    private File mPhotoFile;
    public static final int CHOICE_PICTURE = 0x0002;

    /**
     * 从相册选取照片返回（多张）。
     */
    public static final int CHOOSE_PICTURE = 0x0003;

    /**
     * 图片选中监听
     */
    private onImageSelectedListener imageSelectedListener = new onImageSelectedListener() {

        @Override
        public void selected(int position) {
            // With maxCount 3 and three images chosen, a fourth tap only shows the limit toast.
            // The grid position is stored on the image so its picData entry can be found again
            // later.
            if (selectedPic.size() < maxCount) { //维持最多选择几张
                picData.get(position).setChecked(true);
                picData.get(position).setPosition(position);
                selectedPic.add(picData.get(position));
                updateView(position);
            } else {
                AndroidUtil.showCenterToast(mContext, "最多选" + maxCount + "张", Toast.LENGTH_SHORT);
            }


        }

        @Override
        public void cancle(int position) {
            // The list is looked up by id, not position, because selectedPic holds images in the
            // order they were picked, not in grid order.
            int index = getIndex(selectedPic, picData.get(position));
            if (index >= 0) {
                picData.get(position).setChecked(false);
                selectedPic.remove(index);
                updateView(position);
            }
        }


        @Override
        public void showCamera() {
            OpenCamera();
        }
    };

    /**
     * 获取图片index
     */
    private int getIndex(List<CameraImage> list, CameraImage cameraImage) {

        // Loops with no early break, so the last matching index is returned; null, empty or no
        // match gives -1.
        int index = -1;
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CameraImage ci = list.get(i);
                if (ci.get_id() == cameraImage.get_id()) {
                    index = i;
                }
            }
        }
        return index;
    }


    private void updateView(int position) {
        // Shows the selected count both alone and as "n/max", and asks the adapter to redraw the
        // changed grid position.
        tv_count.setText(String.valueOf(selectedPic.size()));
        tv_left_title.setText(selectedPic.size() + "/" + maxCount);
        chooseImageAdpater.updateData(picData, position);

        //选择图片样式改变
        if (selectedPic.size() > 0) {
            tv_preview.setTextColor(Color.parseColor("#333333"));
        } else {
            // The eight-digit ARGB colour adds alpha 0x33 to the same grey, so the preview label
            // looks faded while nothing is selected.
            tv_preview.setTextColor(Color.parseColor("#33333333"));
        }
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // Added before the album images, so every album image's grid position is its index in
        // picData, starting at 1.
        picData.add(new CameraImage());
        // The activity can be recreated while the camera app is open, so the pending photo path is
        // restored here before onActivityResult reads it.
        if (savedInstanceState != null && savedInstanceState.getString("photoPath") != null) {
            mPhotoFile = new File(savedInstanceState.getString("photoPath"));
        }
        maxCount = getIntent().getIntExtra("count", 0);
        initData();
        initView();
    }

    /**
     * 提供拍摄功能
     */
    public void OpenCamera() {
        //创建文件夹
        File sdkDir = Environment.getExternalStorageDirectory();//获取跟目录
        // Creates the camera folder under external storage if needed; the file name is the current
        // time as yyyyMMdd_HHmmss plus ".jpg".
        File cameraDir = new File(sdkDir, "/DCIM/Camera/");
        //照片存放地
        if (!cameraDir.exists())
            cameraDir.mkdirs();

        SimpleDateFormat Format = new SimpleDateFormat("yyyyMMdd_HHmmss");
        StringBuffer fileName = new StringBuffer(Format.format(new Date(System.currentTimeMillis())));
        mPhotoFile = new File(cameraDir, fileName.append(".jpg").toString());
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // The camera app writes the picture straight to mPhotoFile, so the result intent is not
        // read for image data.
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        startActivityForResult(cameraIntent, TAKE_PICTURE);
    }

    private void initData() {
        List<CameraImage> list = AlbumHelper.getInstance().getAllImage();
        picData.addAll(list);
    }

    private void initView() {
        tv_left_title.setText("0/" + maxCount);
        tv_count.setText("0");
        manager = new GridLayoutManager(this, 3);
        recycleview.setLayoutManager(manager);
        tv_title.setText("选择照片");
        // 采用浅度拷贝
        List<CameraImage> data = new ArrayList<>();
        // The adapter gets its own list holding the same CameraImage objects, so checked flags set
        // through picData show in the grid, while changes to picData's list structure do not.
        data.addAll(picData);
        chooseImageAdpater = new ChooseImageAdpater(this, data, imageSelectedListener);
        recycleview.setAdapter(chooseImageAdpater);

        tv_right_title.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                int[] array = new int[selectedPic.size()];
                for (int i = 0; i < selectedPic.size(); i++) {
                    // Only image ids go back to the caller, as an int array under "data".
                    array[i] = selectedPic.get(i).get_id();
                }
                Intent intent = new Intent();
                intent.putExtra("data", array);
                ChooseImageActivity.this.setResult(RESULT_OK, intent);
                ChooseImageActivity.this.finish();
            }
        });


        // 预览图片 选中照片后预览
        tv_preview.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                int[] array = new int[selectedPic.size()];
                for (int i = 0; i < selectedPic.size(); i++) {
                    array[i] = selectedPic.get(i).get_id();
                }
                // 进入预览
                Intent intent = new Intent(ChooseImageActivity.this, ImagePreviewActivity.class);
                ListCameraImage listCameraImage = new ListCameraImage();
                listCameraImage.setCameraImages(selectedPic);
                intent.putExtra("images", array);
                // Preview receives the selected ids under "images"; its result is handled in the
                // CHOOSE_PICTURE branch below.
                startActivityForResult(intent, CHOOSE_PICTURE);

            }


        });
    }

    /**
     * 获取拍摄的图片路径
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TAKE_PICTURE) {
            if (resultCode != RESULT_OK || mPhotoFile == null) {
                return;
            }
            Intent intent = new Intent();
            intent.putExtra("path", mPhotoFile.getAbsolutePath());
            // Result code 1 differs from RESULT_OK (-1) and CHOOSE_PICTURE (3), so the caller can
            // tell a camera photo path from a list of album ids.
            setResult(1, intent);
            finish();
        } else if (requestCode == CHOOSE_PICTURE) {
            // A non-empty id array from preview is passed straight back to the caller; an empty or
            // missing one leaves this screen open and redraws the grid with position -1.
            int[] arr = (int[]) data.getSerializableExtra("data");
            if (null != arr && arr.length > 0) {
                Intent intent = new Intent();
                intent.putExtra("data", arr);
                // 返回码CHOOSE_PICTURE标识选择的是相册
                ChooseImageActivity.this.setResult(CHOOSE_PICTURE, intent);
                ChooseImageActivity.this.finish();
            } else {
                // 重置选择图片
                chooseImageAdpater.updateData(picData, -1);
            }

        }
    }

    // 重置已选择的图片
    private void clearSelected() {
        for (int i = 0; i < selectedPic.size(); i++) {
            picData.get(selectedPic.get(i).getPosition()).setChecked(false);
            selectedPic.remove(0);
        }
        selectedPic.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPhotoFile != null) {
            // Keeps the pending camera file path across recreation; onAbCreate reads it back.
            outState.putString("photoPath", mPhotoFile.getAbsolutePath());
        }
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_chooseimage;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }


    /**
     * Callbacks the grid adapter uses; positions passed to selected and cancle are indexes into
     * picData.
     */
    public interface onImageSelectedListener {
        void selected(int position);

        void cancle(int position);


        void showCamera();
    }
}
