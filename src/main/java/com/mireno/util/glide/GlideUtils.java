/*
 * Builds Glide image requests for URLs, files and resource ids, and loads them into ImageViews,
 * custom bitmap targets or the cache. Most URL loads go through builder, which attaches the shared
 * requestListener; that listener and bitmapRequestListener share state through ImageUrlUtil's
 * static maps, removing a URL's mapped entry from availableUrlsMap whenever a load fails. The type
 * codes choose a placeholder through getIdByType. The bitmap paths use targets that resize an
 * ImageView to the image's aspect ratio or refresh a PhotoViewAttacher after the bitmap is set.
 */
package com.mireno.util.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.elrelio.core.util.XLog;

import java.io.File;

import uk.co.senab.photoview.PhotoViewAttacher;

public class GlideUtils {
    /**
     * Placeholder type codes: DEFAULT_NO_IMAGE means no placeholder, and the others pick a mipmap
     * in getIdByType.
     */
    public static final int DEFAULT_NO_IMAGE = 0;
    public static final int DEFAULT_IMAGE = 1;
    public static final int DEFAULT_IMAGE_LAND = 2;
    public static final int DEFAULT_IMAGE_SQUARE = 3;


    /**
     * On failure, the model (the URL passed to load) is looked up in allUrlsMap, and the value
     * found is removed as a key from availableUrlsMap. Both callbacks return false so Glide still
     * does its normal work, setting the resource or error state on the target.
     */
    public static RequestListener<Drawable> requestListener=new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            if(XLog.DEBUG){
                System.out.println("onException的URL地址"+model);
            }
            if(ImageUrlUtil.allUrlsMap.containsKey(model)){
                ImageUrlUtil.availableUrlsMap.remove(ImageUrlUtil.allUrlsMap.get(model));
            }
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            if(XLog.DEBUG){
                System.out.println("onResourceReady的URL地址"+model);
            }
            return false;
        }
    };
    /**
     * Same logic as requestListener, typed for asBitmap requests; resizeImgByPic attaches it.
     */
    public static RequestListener<Bitmap> bitmapRequestListener=new RequestListener<Bitmap>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                if(XLog.DEBUG){
                    System.out.println("onException的URL地址"+model);
                }
                if(ImageUrlUtil.allUrlsMap.containsKey(model)){
                    ImageUrlUtil.availableUrlsMap.remove(ImageUrlUtil.allUrlsMap.get(model));
                }
                        return false;
        }

        @Override
        public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                if(XLog.DEBUG){
                    System.out.println("onResourceReady的URL地址"+model);
                }
                        return false;
        }
    };
    /**
     * DATA caches the downloaded original rather than resized results, so one download serves
     * views of any size. dontAnimate turns off Glide's default fade. Callers chain placeholder or
     * cache options onto the returned builder.
     */
    public static RequestBuilder<Drawable> builder(RequestManager requestManager,String url){
        if(XLog.DEBUG){
            System.out.println("打印URL=============="+"           "+url);
        }
        return requestManager
                .load(url)
                .listener(requestListener)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate();
    }

    /**
     * DEFAULT_NO_IMAGE, DEFAULT_IMAGE and any unknown code all fall through to default_image; only
     * LAND and SQUARE pick other mipmaps.
     */
    public static int getIdByType(int type) {
        int resId = R.mipmap.default_image;
        if (type == DEFAULT_IMAGE_LAND) {
            resId = R.mipmap.default_image_land;
        }
        else if (type == DEFAULT_IMAGE_SQUARE){
            resId = R.mipmap.default_image_square;
        }
        return resId;
    }

    /**
     * 使用Glide加载缓存图片
     */
    public static void loadImage(RequestManager requestManager, String url, ImageView img, int type) {
        // Code 0 is tested here so it never gets a placeholder, even though getIdByType would map
        // it to default_image.
        if(type==DEFAULT_NO_IMAGE){
            builder(requestManager,url).into(img);
        }else {
            builder(requestManager, url).placeholder(getIdByType(type)).into(img);
        }
    }

    /**
     * dontTransform keeps the whole decoded bitmap, without cropping to the ImageView's scale
     * type, so the attacher can zoom over all of it. update() must follow setImageBitmap so the
     * attacher recomputes its matrix for the new image.
     */
    public static void loadScaleImage(RequestManager requestManager, String url, final ImageView img, final PhotoViewAttacher mAttacher,int type) {
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                img.setImageBitmap(resource);
                mAttacher.update();
            }
        };
        requestManager.asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontTransform()
                .into(target);
    }

    /**
     * Queues the same asynchronous load as loadImage with the DEFAULT_IMAGE placeholder.
     */
    public static void syncDisplayImage(RequestManager requestManager, ImageView img, String uri) {
        loadImage(requestManager, uri, img, DEFAULT_IMAGE);
    }

    /**
     * Unlike loadImage, id is a drawable resource id used directly as the placeholder, and 0 means
     * none.
     */
    public static void displayImageWithId(RequestManager requestManager, ImageView img, String uri, int id) {
        if(id==0){
            builder(requestManager,uri).into(img);//不带加载圈
        }else {
            builder(requestManager, uri).placeholder(id).into(img);
        }
    }
    /**
     * Makes the view as wide as the screen minus 20dp, with a height that keeps the bitmap's
     * aspect ratio.
     */
    public static void resizeImgByPic(final Context context, RequestManager requestManager, final ImageView imageView, String url){
        SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                // Example: a 1080px screen at 3x density gives w = 1080 - 60 = 1020, and an
                // 800x600 bitmap then gets height 1020*600/800 = 765 in integer arithmetic.
                int w= AndroidUtil.getScreenWidth(context)- AndroidUtil.dip2px(context,20);
                int bw=resource.getWidth();
                int bh=resource.getHeight();
                if (bw==bh) {
                    imageView.getLayoutParams().width =w;
                    imageView.getLayoutParams().height =w;
                }else {
                    imageView.getLayoutParams().width =w;
                    imageView.getLayoutParams().height =w*bh/bw;
                }
                imageView.setImageBitmap(resource);
            }
        };
        requestManager.asBitmap()
                .load(url)
                .listener(bitmapRequestListener)
                .dontTransform()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .dontAnimate()
                .into(target);
    }
    /**
     * Fetches the URL with the same DATA disk strategy that builder uses, so a later builder load
     * of the same URL can be served from the disk cache.
     */
    public static void load(RequestManager requestManager, String url){
        requestManager
                .asBitmap()
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .preload();
    }
    /**
     * Skips both caches, so each call decodes the resource again.
     */
    public static void displayImage(RequestManager requestManager,ImageView img,int id) {
       requestManager
                .load(id)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(img);
    }
    /**
     * Any exception thrown while loading is swallowed, and the method returns whatever
     * is in bitmap[0] at that point, possibly null.
     */
    public static Bitmap getFileBitmap(RequestManager requestManager,File file, int w, int h){
        final Bitmap[] bitmap = {null};
        try {
            // submit(w, h).get() blocks the calling thread until the file is decoded at the
            // requested size. Skipping both caches means the current file contents are read each
            // time.
            bitmap[0] = requestManager.asBitmap()
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE )
                    .skipMemoryCache(true)
                    .submit(w, h)
                    .get();
            if(XLog.DEBUG){
                System.out.println("读取的资源"+bitmap[0]);
            }
        } catch (Exception e1) {
        }
        return bitmap[0];
    }
    /**
     * The NONE strategy and skipMemoryCache set here override builder's DATA strategy, so each
     * call fetches the URL again. The no-placeholder branch also drops transformations.
     */
    public static void loadImageNoCache(RequestManager requestManager,ImageView img, final String url, int type) {
        if(type==DEFAULT_NO_IMAGE){
            builder(requestManager,url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache( true )
                    .dontTransform()
                    .dontAnimate()
                    .into(img);
        }else {
            builder(requestManager,url)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache( true )
                    .placeholder(getIdByType(type))
                    .into(img);
        }
    }
    /**
     * Glide requires clearMemory to be called on the main thread.
     */
    public static void clearMemory(Context context){
        Glide.get(context).clearMemory();
    }

}
