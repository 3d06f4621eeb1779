package com.mireno.activity.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.blankj.utilcode.util.CollectionUtils;
import com.mireno.activity.R;
import com.mireno.activity.ui.callback.SelectSingleCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;

/**
 * Description:多媒体选择工具类、包含选择图片和照片
 */

public class SelectMaterialUtil {

    /**
     * Upper limit, in seconds, for a picked video.
     */
    private static final int VIDEO_SECONDS = 15;

    /**
     * 选择照片
     */
    public static void selectSingleImage(Activity activity, final SelectSingleCallback callback) {
        // Picks exactly one image with nothing preselected.
        select(activity, 1, PictureMimeType.ofImage(), null,new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                // Only the first item is forwarded. An empty result or a null callback is ignored.
                if (callback != null && CollectionUtils.isNotEmpty(result)) {
                    callback.onImageSelected(result.get(0));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * @param activity      上下文
     * @param maxSize       选择最大数量
     * @param mimeType      选择类型
     * @param selectList    已选的数据
     * @param resultCallback 回调
     */
    public static void select(Activity activity, int maxSize, int mimeType, List<LocalMedia> selectList,  OnResultCallbackListener<LocalMedia> resultCallback) {
        // maxSize 1 switches to single-select mode, and larger values allow multiple. Video is
        // limited to one item whatever maxSize is. Cropping and compression are always on, and the
        // picker is locked to portrait.
        PictureSelector.create(activity)
                .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_WeChat_style)//主题样式设置
                .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎
                .selectionMode(maxSize== 1 ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)//单选or多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                .isPageStrategy(true, true) //是否开启分页模式
                .maxVideoSelectNum(1)//视频最大选择数量
                .videoMaxSecond(VIDEO_SECONDS)//视频最大选择秒数
                .isCamera(true)//列表第一项是否显示相机
                .isZoomAnim(true)//图片列表点击 缩放效果
                .maxSelectNum(maxSize)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .isOpenClickSound(true)// 是否开启点击声音 boolean
                .selectionData(selectList)// 传入已选图片 List<LocalMedia> list
                .isPreviewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cutOutQuality(100)// 裁剪输出质量
                .isGif(true)// 是否显示gif图片
                .isPreviewImage(true)// 是否可预览图片
                .isEnableCrop(true)// 是否裁剪 true or false
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽 true or false
                .rotateEnabled(true) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(true)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(true)// 是否可拖动裁剪框(固定)
                .hideBottomControls(false)// 是否隐藏uCrop工具栏 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressFocusAlpha(true)// 压缩图片是否保留透明通道 只针对 isCompress→true
                .minimumCompressSize(100)// 仅对isCompress(true)参数有效 小于多少kb的图片不压缩
                .compressQuality(100)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .isMultipleSkipCrop(true) // 多图裁剪时是否支持跳过
                .isMultipleRecyclerAnimation(true) // 多图裁剪底部列表显示动画效果
                .isReturnEmpty(false)// 在不开启压缩或裁剪的情况下 开启此模式将返回已选数据为空
                .isAndroidQTransform(true)// Android 10 以下版本是否开启沙盒裁剪 true or false
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE或ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                .isOriginalImageControl(true)//是否开启原图功能
                .setLanguage(0)// 设置语言
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
                .isAutomaticTitleRecyclerTop(true)// 连续点击标题栏RecyclerView是否自动回到顶部
                .forResult(resultCallback);//结果回调
    }

    /**
     * 预览照片
     * @param position 当前图片位置
     * @param list   当前选中照片
     */
    public static void previewPicture(Activity context,int position,List<LocalMedia> list) {
       // Opens the preview at position within list. Unlike the picker, orientation is not locked.
       PictureSelector.create(context)
                .themeStyle(R.style.picture_WeChat_style)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isNotPreviewDownload(false)//预览图片长按是否可以下载
                .imageEngine(GlideEngine.createGlideEngine())//外部传入图片加载引擎
                .openExternalPreview(position,list);
    }

}
