/*
 * Loads the goods of one order by user id and order serial number, builds one review card per
 * good, and sends all reviews to the server in one batch. Each card collects a star rating, a fit
 * choice, optional height, weight and shoe size, review text and up to five photos. initData sends
 * the request, mHandler receives the reply and calls addView. addView fills goodsComments, imgMap,
 * thumbnailAdapterList and uploadList in the same order, so index i in each belongs to the same
 * card. Card listeners set currentIndex from their grid view's tag, and the later picture
 * callbacks use it to pick that card's lists; on submit, each comment is paired with the upload
 * executor at the same index.
 */
package com.mireno.activity.order;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RatingBar.OnRatingBarChangeListener;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.api.OrderService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.mireno.activity.R;
import com.mireno.adapter.ThumbnailAdapter;
import com.mireno.adapter.ThumbnailAdapter.OnThumbnailClickListener;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.CameraImage;
import com.mireno.dialog.PictureGetMethodDialog;
import com.mireno.dialog.PictureGetMethodDialog.OnGetPictureMethodLinstener;
import com.mireno.listener.OnSizeChangeListener;
import com.mireno.upload.UploadExecutor;
import com.mireno.upload.UploadPacket;
import com.mireno.util.AlbumHelper;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.ViewInject;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.wheelview.ShoesSizeWheelView;
import com.mireno.view.wheelview.SizeWheelView;
import com.elrelio.core.util.StringUtils;
import com.elrelio.core.util.XLog;
import com.talnetra.bg.bean.order.CommentGoodsInfo;
import com.talnetra.bg.bean.product.GoodsCommentNew;
import com.talnetra.bg.bean.response.BatchCommitCommentRepsponse;
import com.talnetra.bg.bean.response.CommentsByOrderIdResponse;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description 订单评价页面
 */
public class EvaluationActivity1 extends AbBaseFragmentActivity {
    /**
     * These views are used without null checks everywhere except rl_evaluation_container, so they
     * must be bound before onAbCreate runs.
     */
    @ViewInject(R.id.evalutionScroll)
    ScrollView evalutionScroll;
    @ViewInject(R.id.submitComment)
    Button submitComment;
    @ViewInject(R.id.ll_evaluation_goods)
    LinearLayout ll_evaluation_goods;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.ll_title_layout)
    RelativeLayout ll_title_layout;
    @ViewInject(R.id.tv_activity_title)
    TextView tv_activity_title;
    @ViewInject(R.id.ly_bottom)
    LinearLayout ly_bottom;
    /**
     * Hosts the loading layout: initData shows it and mHandler hides it on any reply, whatever the
     * result.
     */
    @ViewInject(R.id.fl_evaluation_container)
    ViewGroup rl_evaluation_container;

    /**
     * Read from the launching intent in initData, then copied into every comment and passed again
     * to the batch submit call.
     */
    private String userId;
    /**
     * The order serial number from the intent extras; it goes into the comments request, into
     * every GoodsCommentNew and into the submit call.
     */
    private String orderSn;
    /**
     * The goods list from the comments response; addView makes one card for each entry.
     */
    private List<CommentGoodsInfo> orderGoodsInfos;
    private GoodsDetailService mGoodsDetailService;
    private RequestManager requestManager;

    /**
     * One comment per card, in card order; the submit listener reads it by index together with
     * uploadList.
     */
    private List<GoodsCommentNew> goodsComments = new ArrayList<GoodsCommentNew>();
    /**
     * Review status derived from the response's comment order data; only compared against the
     * reviewed text to relabel the submit button.
     */
    private String status;
    /**
     * Holds the last over-length warning so that any later text change can cancel it straight
     * away.
     */
    private Toast toast;

    /**
     * Guards against double submission: the click listener clears it before sending, and
     * commHandler sets it back on any reply, so the user can retry after a failure.
     */
    private boolean isClickSubmit = true;

    /**
     * Adapter for each card's photo grid, indexed by card position; getThumbnailAdapter picks one
     * with currentIndex.
     */
    private ArrayList<ThumbnailAdapter> thumbnailAdapterList = new ArrayList<ThumbnailAdapter>();
    /**
     * Maps a card position written as a decimal string, e.g. "0" or "1", to that card's photo
     * list; the same list object is held by the card's adapter.
     */
    private Map<String, List<CameraImage>> imgMap = new HashMap<String, List<CameraImage>>();
    /**
     * One upload executor per card, indexed by card position; at submit, index i supplies comment
     * i's picture URLs.
     */
    private ArrayList<UploadExecutor> uploadList = new ArrayList<UploadExecutor>();
    /**
     * Created in onAbCreate; onAddPictrue shows it only when it exists and is not already showing.
     */
    private PictureGetMethodDialog mPictureGetMethodDialog;
    /**
     * Output file handed to the camera in OpenCamera and read back when the TAKE_PICTURE result
     * arrives.
     */
    private File mPhotoFile;
    /**
     * The cropped bitmap is written here on a background thread in saveCutPic.
     */
    private File mCropPhotoFile;

    /**
     * Card position of the last photo, size or crop interaction; every picture callback and helper
     * uses it to choose imgMap, adapter and executor entries. Starts at 0.
     */
    private int currentIndex = 0;
    /**
     * Thumbnail position inside the current card that a crop result replaces in picHandler.
     */
    private int currentIndex_pic = 0;
    /**
     * CHOOSE_PICTURE starts the album picker, and CROP_PICTURE is both the crop request code and
     * the picHandler message code for a scanned cropped file.
     */
    public static final int CHOICE_PICTURE = 2;
    public static final int CHOOSE_PICTURE = 3;
    public static final int CROP_PICTURE = 4;
    /**
     * Per-card photo limit, given to each ThumbnailAdapter and used to work out how many more the
     * album may return.
     */
    public static final int MAX_PICTURE = 5;
    /**
     * Used both as the camera request code and as the picHandler message code after a file scan.
     */
    private static final int TAKE_PICTURE = 1;

    /**
     * No broadcast receivers are registered or unregistered by this screen.
     */
    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading layout is removed before the message is checked, so it disappears on
            // success, error and relogin alike.
            if (rl_evaluation_container != null) {
                dismissLoadingLayout(rl_evaluation_container);
            }
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof CommentsByOrderIdResponse) {
                    CommentsByOrderIdResponse response = (CommentsByOrderIdResponse) msg.obj;
                    // A response counts as loaded only when isOk is "0" and a result is present;
                    // otherwise no cards are built and nothing is shown.
                    if ((response != null) && StringUtils.equals(response.getIsOk(), "0") && (response.getResult() != null)) {
                        initView(response);
                        // Stored before addView so the field and the cards come from the same
                        // list.
                        orderGoodsInfos = response.getResult().getListGoodsData();
                        if (response.getResult().getResultCommentOrderData() != null) {
                            status = AndroidUtil.getStatus(response.getResult().getResultCommentOrderData());
                            // When the derived status equals the reviewed text, only the button
                            // label changes; the cards are still built below.
                            if (StringUtils.equals("已评价", status)) {
                                submitComment.setText("已评论");
                            }
                        }
                        addView(orderGoodsInfos);

                    }

                }
                break;

            case ResponseCode.ERROR:
            case ResponseCode.WARN:
                // ERROR and WARN show the message object's text as a short toast.
                Toast.makeText(getBaseContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;

            // The session needs a fresh login, so the user is sent to the login screen.
            case ResponseCode.RELOGIN:
                UIDataUtil.goLogin(EvaluationActivity1.this);
                break;
            default:
                break;
            }
        }

    };

    private void initData() {
        // The loading layout stays up until mHandler receives a reply.
        if (rl_evaluation_container != null) {
            showLoadingLayout(rl_evaluation_container);
        }
        // Both extras are read as strings; if one is missing it is passed on as null.
        userId = getIntent().getStringExtra("userId");
        orderSn = getIntent().getStringExtra("orderSn");
        OrderService orderService = new OrderService(mBaseGsonService);
        // The reply comes back asynchronously as a message on mHandler.
        orderService.getCommentsByOrderId(mHandler, userId, orderSn);

    }

    private void initView(CommentsByOrderIdResponse response) {
        // Shows the time label and bottom bar only after a successful load.
        tv_time.setVisibility(View.VISIBLE);
        ly_bottom.setVisibility(View.VISIBLE);
    }

    // 添加评论视图
    @SuppressLint("InflateParams")
    public void addView(final List<CommentGoodsInfo> orderGoodsInfos) {
        // For each good, builds a GoodsCommentNew from the user, order and good identifiers and
        // inflates one evaluation_item1 card whose listeners write straight into that comment.
        // Each card also gets its own photo list, adapter and upload executor. These are appended
        // to imgMap, thumbnailAdapterList, uploadList and goodsComments in loop order, keeping
        // their indexes aligned. A null or empty list adds no cards.
        if (orderGoodsInfos != null && orderGoodsInfos.size() > 0) {
            for (int position = 0; position < orderGoodsInfos.size(); position++) {
                final GoodsCommentNew goodsComment = new GoodsCommentNew();
                goodsComment.setUserId(userId);
                goodsComment.setGoodsSn(orderGoodsInfos.get(position).getGoodsSn());
                goodsComment.setOrderSn(orderSn);
                // Set to 0 again further down before the card is added, so a card whose fit
                // buttons are never tapped submits 0.
                goodsComment.setSuit(2 + "");
                goodsComment.setGoodsName(orderGoodsInfos.get(position).getGoodsName());
                goodsComment.setSizeName(orderGoodsInfos.get(position).getGoodsSizeName());
                goodsComment.setColorName(orderGoodsInfos.get(position).getGoodsColorName());
                goodsComment.setSkuSn(orderGoodsInfos.get(position).getSkuSn());

                View convertView = LayoutInflater.from(this).inflate(R.layout.evaluation_item1, null);
                final GridView image_editor_gridview = (GridView) convertView.findViewById(R.id.image_editor_gridview);
                // The tag carries the card position to every listener on the card; for example,
                // the third card's grid has tag 2, so its listeners set currentIndex to 2.
                image_editor_gridview.setTag(position);
                ImageView goodsImage = (ImageView) convertView.findViewById(R.id.goodsImage);

                final TextView tv_fit = (TextView) convertView.findViewById(R.id.tv_fit);
                final TextView tv_large = (TextView) convertView.findViewById(R.id.tv_large);
                final TextView tv_small = (TextView) convertView.findViewById(R.id.tv_small);

                final TextView tv_height = (TextView) convertView.findViewById(R.id.tv_height);
                final TextView tv_weight = (TextView) convertView.findViewById(R.id.tv_weight);
                final TextView tv_shoes = (TextView) convertView.findViewById(R.id.tv_shoes);
                final View line_height = convertView.findViewById(R.id.line_height);
                final View line_weight = convertView.findViewById(R.id.line_weight);
                final View line_shoes = convertView.findViewById(R.id.line_shoes);
                final RatingBar room_ratingbar = (RatingBar) convertView.findViewById(R.id.room_ratingbar);
                final EditText evalution = (EditText) convertView.findViewById(R.id.evalution);
                //身高
                RelativeLayout ly_height = (RelativeLayout) convertView.findViewById(R.id.ly_height);
                // The height row is made visible and clickable only when this good has a non-empty
                // height list; otherwise it keeps its layout state and height stays unset.
                if (orderGoodsInfos.get(position).getHeightList() != null && orderGoodsInfos.get(position).getHeightList().size() > 0) {
                    line_height.setVisibility(View.VISIBLE);
                    ly_height.setVisibility(View.VISIBLE);
                    // Copies the list so the wheel works on its own list rather than the
                    // response's.
                    final ArrayList<CommentGoodsInfo.HeightObj> heightArr = new ArrayList<CommentGoodsInfo.HeightObj>();
                    heightArr.addAll(orderGoodsInfos.get(position).getHeightList());
                    ly_height.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            currentIndex = Integer.valueOf(image_editor_gridview.getTag().toString());
                            SizeWheelView sizeWheelView = new SizeWheelView(EvaluationActivity1.this);
                            sizeWheelView.setHeightData(heightArr);
                            sizeWheelView.setOnTestChangeListener(new OnSizeChangeListener() {
                                @Override
                                public void onSizeChange(String currentSize) {
                                    // The label shows the value with a centimetre suffix while the
                                    // comment keeps the bare value, e.g. "170" becomes the text
                                    // "170厘米" and the height "170".
                                    tv_height.setText(currentSize + "厘米");
                                    goodsComment.setHeight(currentSize);
                                }
                            });
                            sizeWheelView.show(v);
                        }
                    });
                }

                //体重
                RelativeLayout ly_weight = (RelativeLayout) convertView.findViewById(R.id.ly_weight);
                // Same pattern as height: the row works only with a non-empty weight list, and the
                // label gets a kg suffix that the comment value does not.
                if (orderGoodsInfos.get(position).getWeightList() != null && orderGoodsInfos.get(position).getWeightList().size() > 0) {
                    line_weight.setVisibility(View.VISIBLE);
                    ly_weight.setVisibility(View.VISIBLE);
                    final ArrayList<CommentGoodsInfo.WeightObj> weightArr = new ArrayList<CommentGoodsInfo.WeightObj>();
                    weightArr.addAll(orderGoodsInfos.get(position).getWeightList());
                    ly_weight.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentIndex = Integer.valueOf(image_editor_gridview.getTag().toString());
                            SizeWheelView sizeWheelView = new SizeWheelView(EvaluationActivity1.this);
                            sizeWheelView.setWeightData(weightArr);
                            sizeWheelView.setOnTestChangeListener(new OnSizeChangeListener() {
                                @Override
                                public void onSizeChange(String currentSize) {
                                    tv_weight.setText(currentSize + "kg");
                                    goodsComment.setWeight(currentSize);
                                }
                            });
                            sizeWheelView.show(v);
                        }
                    });
                }

                //鞋码
                RelativeLayout ly_shoes = (RelativeLayout) convertView.findViewById(R.id.ly_shoes);
                // The shoe row uses its own wheel, and the chosen size is shown and stored
                // unchanged.
                if (orderGoodsInfos.get(position).getShoesList() != null && orderGoodsInfos.get(position).getShoesList().size() > 0) {
                    line_shoes.setVisibility(View.VISIBLE);
                    ly_shoes.setVisibility(View.VISIBLE);
                    final ArrayList<CommentGoodsInfo.ShoseObj> shoesArr = new ArrayList<CommentGoodsInfo.ShoseObj>();
                    shoesArr.addAll(orderGoodsInfos.get(position).getShoesList());
                    ly_shoes.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            currentIndex = Integer.valueOf(image_editor_gridview.getTag().toString());
                            ShoesSizeWheelView sizeWheelView = new ShoesSizeWheelView(EvaluationActivity1.this);
                            sizeWheelView.setShoesData(shoesArr);
                            sizeWheelView.setOnTestChangeListener(new OnSizeChangeListener() {
                                @Override
                                public void onSizeChange(String currentSize) {
                                    tv_shoes.setText(currentSize);
                                    goodsComment.setShoesSize(currentSize);
                                }
                            });
                            sizeWheelView.show(v);
                        }
                    });
                }

                evalution.setEnabled(true);
                // While a finger is down or moving, the parent is told not to intercept, so the
                // text box can scroll inside the ScrollView; on ACTION_UP, interception is allowed
                // again.
                evalution.setOnTouchListener(new OnTouchListener() {
                    public boolean onTouch(View v, MotionEvent event) {
                        // Disallow ScrollView to intercept touch events.
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        } else {
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // The touch is then handed to the activity's own onTouchEvent, and its
                        // result decides whether the event counts as consumed.
                        return onTouchEvent(event);
                    }
                });

                evalution.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any edit hides an over-length warning that is still showing.
                        if (toast != null) {
                            toast.cancel();
                        }
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Clearing the box stores an empty content, which the submit step later
                        // replaces with the default praise text.
                        if ((null != s) && !"".equals(s.toString())) {
                            // If the trimmed text is longer than 500 characters, the untrimmed
                            // text is cut to its first 500. setText fires this watcher again, and
                            // that second pass stores the content through the else branch. For
                            // example, pasting 520 characters leaves 500 in the box and in the
                            // comment, with the cursor at the end.
                            if (evalution.getText().toString().trim().length() > 500) {
                                evalution.setText(evalution.getText().toString().substring(0, 500));
                                evalution.setSelection(evalution.getText().toString().length());
                                toast = Toast.makeText(EvaluationActivity1.this, "评论超过250个字符了", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                                // Both branches re-enable the submit button after non-empty input.
                                submitComment.setEnabled(true);
                            } else {
                                goodsComment.setContent(evalution.getText().toString().trim());
                                submitComment.setEnabled(true);
                            }
                        } else {
                            goodsComment.setContent("");
                        }
                    }
                });

                // The same list object goes into imgMap and into this card's adapter. Adding to
                // the list returned by getCameraImage and then notifying the adapter is what
                // updates this grid.
                final List<CameraImage> cameraImages = new ArrayList<CameraImage>();
                imgMap.put(String.valueOf(position), cameraImages);
                // Progress from every card's executor goes to the shared mUpProgressHandler;
                // PictureType.COMMENT is set on each one.
                final UploadExecutor mUploadExecutor = UploadExecutor.create();
                mUploadExecutor.setProgressHandler(mUpProgressHandler);
                mUploadExecutor.setType(UploadExecutor.PictureType.COMMENT);
                uploadList.add(mUploadExecutor);
                OnThumbnailClickListener onThumbnailClick = new OnThumbnailClickListener() {

                    @Override
                    public void onPreview(int position, Object obj) {
                    }

                    @Override
                    public void onAddPictrue() {
                        //评论插入index index保存的是当前是第几个GridView
                        currentIndex = Integer.valueOf(image_editor_gridview.getTag().toString());

                        if (mPictureGetMethodDialog != null && !mPictureGetMethodDialog.isShowing()) {
                            mPictureGetMethodDialog.show();
                        }
                    }

                    @Override
                    public void onDelete(final int position, final Object obj) {
                        if (obj instanceof CameraImage) {
                            // Records which thumbnail of which card was touched, then removes the
                            // entry keyed by the image's UUID from this card's executor.
                            currentIndex_pic = position;
                            currentIndex = Integer.valueOf(image_editor_gridview.getTag().toString());
                            final CameraImage mCameraImage = (CameraImage) obj;
                            mCameraImage.getImagePath();
                            mUploadExecutor.remove(mCameraImage.getUuid());
                            System.out.println("删除后----->");
                            System.out.println(mUploadExecutor.getHttpUrls());
                            evalutionScroll.requestLayout();
                        }
                    }

                    @Override
                    public void onCrop(int position, Object obj) {
                        // Crops through the system crop intent. If no app handles it, a toast is
                        // shown and nothing else happens.
                        if ((obj != null) && (obj instanceof CameraImage)) {
                            currentIndex = Integer.valueOf(image_editor_gridview.getTag().toString());
                            currentIndex_pic = position;
                            Intent intent = new Intent("com.android.camera.action.CROP");
                            intent.setType("image/*");
                            List<ResolveInfo> list = getPackageManager().queryIntentActivities(intent, 0);
                            int size = list.size();
                            if (size == 0) {
                                Toast.makeText(EvaluationActivity1.this, "Can not find image crop app", Toast.LENGTH_SHORT).show();

                                return;
                            } else {
                                Uri baseUri = Uri.parse("content://media/external/images/media");
                                Uri mImageCaptureUri = Uri.withAppendedPath(baseUri, "" + ((CameraImage) obj).get_id());
                                intent.setData(mImageCaptureUri);

                                // Asks for a 200 by 200 square. With return-data set, the cropped
                                // bitmap comes back in the "data" extra that saveCutPic reads.
                                intent.putExtra("outputX", 200);
                                intent.putExtra("outputY", 200);
                                intent.putExtra("aspectX", 1);
                                intent.putExtra("aspectY", 1);
                                intent.putExtra("scale", true);
                                intent.putExtra("return-data", true);

                                // The crop is launched, pinned to that component, only when
                                // exactly one activity handles the intent; with two or more,
                                // nothing is started.
                                if (size == 1) {
                                    Intent i = new Intent(intent);
                                    ResolveInfo res = list.get(0);
                                    i.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                                    startActivityForResult(i, CROP_PICTURE);
                                }
                            }
                        }
                    }

                };

                // The adapter receives the card's own image list and the MAX_PICTURE cap.
                ThumbnailAdapter mThumbnailAdapter = new ThumbnailAdapter(this, cameraImages, onThumbnailClick, MAX_PICTURE);
                image_editor_gridview.setAdapter(mThumbnailAdapter);
                thumbnailAdapterList.add(mThumbnailAdapter);
                // Highlights one of the three fit labels and stores its code: 0 for tv_fit, 1 for
                // tv_large and 2 for tv_small.
                OnClickListener fitClick = new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                        case R.id.tv_fit:
                            updateFitText(tv_fit, true);
                            updateFitText(tv_large, false);
                            updateFitText(tv_small, false);
                            goodsComment.setSuit(String.valueOf(0));
                            break;
                        case R.id.tv_large:
                            updateFitText(tv_fit, false);
                            updateFitText(tv_large, true);
                            updateFitText(tv_small, false);
                            goodsComment.setSuit(String.valueOf(1));
                            break;
                        case R.id.tv_small:
                            updateFitText(tv_fit, false);
                            updateFitText(tv_large, false);
                            updateFitText(tv_small, true);
                            goodsComment.setSuit(String.valueOf(2));
                            break;
                        default:
                            break;
                        }
                    }
                };

                //合身
                goodsComment.setSuit(String.valueOf(0));
                tv_fit.setOnClickListener(fitClick);
                tv_large.setOnClickListener(fitClick);
                tv_small.setOnClickListener(fitClick);

                final CommentGoodsInfo goodsInfo = orderGoodsInfos.get(position);
                // Sizes the image request to a square whose side comes from 100dp converted to
                // pixels.
                int widthFix = AndroidUtil.getSmallGoodsPicWidthFix(AndroidUtil.dip2px(this, 100));
                String imageUrl;
                if (StringUtils.isNotBlank(goodsInfo.getImgUrl())) {
                    imageUrl = ImageUrlUtil.getImgUrl(goodsInfo.getImgUrl(), widthFix + "", widthFix + "", mContext);
                } else {
                    // A blank image URL falls back to the resource URI of default_image_square,
                    // which Glide also shows as the placeholder.
                    imageUrl = "android.resource://" + getPackageName() + "/" + R.mipmap.default_image_square;
                }

                // The same default image is used as the placeholder.
                GlideUtils.loadImage(requestManager, imageUrl, goodsImage, R.mipmap.default_image_square);

                // The bar shows five stars and the comment starts at rank "5", so a card whose bar
                // is never touched submits 5.
                room_ratingbar.setNumStars(5);
                goodsComment.setSatisfactionRank("5");
                room_ratingbar.setOnRatingBarChangeListener(new OnRatingBarChangeListener() {

                    @Override
                    public void onRatingChanged(RatingBar ratingBar, float newRating, boolean fromUser) {
                        XLog.i("ratingBarNum", ratingBar.getRating() + "");
                        float rating = ratingBar.getRating();
                        // The cast drops any fraction, so a rating of 3.5 is stored as "3".
                        int raNum = (int) rating;
                        goodsComment.setSatisfactionRank(raNum + "");
                    }
                });
                if (goodsComment.getSatisfactionRank() == null) {
                    goodsComment.setSatisfactionRank("5");
                }
                // Cards are appended in loop order. Adding the comment at the end keeps
                // goodsComments index-aligned with the adapter and executor added above.
                ll_evaluation_goods.addView(convertView);
                XLog.i("ratingBarNum", "修改后的：" + goodsComment.getSatisfactionRank());
                goodsComments.add(goodsComment);
            }
        }

    }

    private void updateFitText(TextView tv, boolean bool) {
        // The selected label gets the f8584f colour and choose_size background; the others get
        // e919191 and gray_choose.
        if (bool) {
            tv.setTextColor(getResources().getColor(R.color.f8584f));
            tv.setBackgroundResource(R.drawable.choose_size);
        } else {
            tv.setTextColor(getResources().getColor(R.color.e919191));
            tv.setBackgroundResource(R.drawable.gray_choose);
        }
    }

    /**
     * Builds the batch from every card's comment and sends it once; further taps are ignored until
     * commHandler receives a reply.
     */
    private View.OnClickListener submitConmmentOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isClickSubmit) {
                isClickSubmit = false;

                List<GoodsCommentNew> comments = new ArrayList<GoodsCommentNew>();
                for (int i = 0, j = goodsComments.size(); i < j; i++) {
                    GoodsCommentNew goodsComment = goodsComments.get(i);
                    // A blank review gets the default praise text, so every comment in the batch
                    // has content.
                    if (StringUtils.isBlank(goodsComment.getContent())) {
                        goodsComment.setContent("默认好评！");
                    }
                    // Each comment is stamped with the current time in milliseconds at the moment
                    // of submission.
                    goodsComment.setAddTime(System.currentTimeMillis());
                    // Index i matches comment i with the executor made for the same card in
                    // addView, whose uploaded URLs become the comment's picture string.
                    goodsComment.setPicUrl(uploadList.get(i).getHttpUrlsString());
                    XLog.e("e", "goodsComment:" + goodsComment.getContent() + "satisfactionRank:" + goodsComment.getSatisfactionRank() + "goodsSn:" + goodsComment.getGoodsSn() + "orderSn:" + orderSn);
                    comments.add(goodsComment);
                }
                // The reply arrives on commHandler.
                mGoodsDetailService.groupGoodsCommentNew(commHandler, userId, orderSn, comments);
            }
        }
    };

    @Override
    public void finish() {
        // Only defers to the superclass; no extra cleanup happens when the screen closes.
        super.finish();
    }

    @SuppressLint("HandlerLeak")
    private Handler commHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isClickSubmit = true;
            switch (msg.what) {
            case ResponseCode.SUCCESS:
                if (msg.obj instanceof BatchCommitCommentRepsponse) {
                    BatchCommitCommentRepsponse baseResponse = (BatchCommitCommentRepsponse) msg.obj;
                    // isOk "0" means the batch was accepted: a success toast is shown and the
                    // screen closes.
                    if ((baseResponse != null) && StringUtils.equals(baseResponse.getIsOk(), "0")) {
                        showToast(getBaseContext(), "商品评价成功！", Toast.LENGTH_SHORT);
                        finish();
                    } else if ((baseResponse != null) && StringUtils.isNotBlank(baseResponse.getResult())) {
                        showToast(EvaluationActivity1.this, baseResponse.getResult(), Toast.LENGTH_SHORT);
                    } else {
                        showToast(EvaluationActivity1.this, "提交评论失败", Toast.LENGTH_SHORT);
                    }
                }
                break;

            case ResponseCode.ERROR:
            case ResponseCode.WARN:

                // A missing message object falls back to a connection failure text.
                Toast.makeText(getBaseContext(), msg.obj != null ? msg.obj.toString() : "连接服务器失败!", Toast.LENGTH_SHORT).show();

                break;
            case ResponseCode.RELOGIN:
                // Sends the user to login when the server asks for it.
                UIDataUtil.goLogin(EvaluationActivity1.this);
                break;

            default:
                break;
            }
        }

    };

    /**
     * Shared by every upload executor. msg.obj is read as a map from URL to progress value, and
     * each pair is printed as value <--> url.
     */
    final Handler mUpProgressHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {

            Map<String, Integer> objMap = (Map<String, Integer>) msg.obj;
            for (String url : objMap.keySet())
            {

                System.out.println(String.valueOf(objMap.get(url)) + " <--> " + url);
            }
        }
    };

    /**
     * Network state changes trigger nothing on this screen.
     */
    @Override
    protected void networkConnectted() {
    }

    @Override
    protected void networkDisconnectted() {
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        // No page tag is given for analytics.
        return null;
    }

    @Override
    protected int getLayoutResID() {
        // The screen's content comes from the activity_evaluation layout resource.
        return R.layout.activity_evaluation;
    }

    @Override
    protected View getLayoutView() {
        // Returns no view; getLayoutResID supplies the layout.
        return null;
    }

    @Override
    protected void onAbCreate(Bundle savedInstanceState) {
        // The service and requestManager are set before initData, because the reply handled in
        // mHandler leads to addView, which loads images with requestManager.
        mGoodsDetailService = new GoodsDetailService(mBaseGsonService);
        initTitleView();
        requestManager = Glide.with(this);
        initData();
        submitComment.setOnClickListener(submitConmmentOnClickListener);
        // Builds the photo source dialog that onAddPictrue shows; both choices return through
        // onActivityResult.
        mPictureGetMethodDialog = new PictureGetMethodDialog(EvaluationActivity1.this, new OnGetPictureMethodLinstener() {

            @Override
            public void onTakePhotos() {
                OpenCamera();
            }

            @Override
            public void onOpenAlbum() {
                Intent intent = new Intent(EvaluationActivity1.this, ChooseImageActivity.class);
                // Only the slots left on the current card are offered; for example, with two
                // photos already added, count is 3.
                int count = MAX_PICTURE - getCameraImage().size();
                intent.putExtra("count", count);
                startActivityForResult(intent, CHOOSE_PICTURE);
            }
        });

    }

    /**
     * Creates DCIM/Camera on external storage if needed and names the output file with a
     * yyyyMMdd_HHmmss timestamp plus ".jpg". It then starts the camera with that file as
     * EXTRA_OUTPUT. The full-size photo is written to mPhotoFile rather than returned in the
     * result intent.
     */
    public void OpenCamera() {
        File sdkDir = Environment.getExternalStorageDirectory();
        File cameraDir = new File(sdkDir, "/DCIM/Camera/");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
        SimpleDateFormat foramt = new SimpleDateFormat("yyyyMMdd_HHmmss");
        StringBuffer buffer = new StringBuffer(foramt.format(new Date(System.currentTimeMillis())));
        mPhotoFile = new File(cameraDir, buffer.append(".jpg").toString());
        Intent cameraIntent = new Intent();
        cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        // 注意相机类别
        cameraIntent.addCategory(Intent.CATEGORY_DEFAULT);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        startActivityForResult(cameraIntent, TAKE_PICTURE);
    }

    /**
     * 设置标题
     */
    private void initTitleView() {

        tv_activity_title.setText("评价订单");
        // Tapping anywhere on the title layout closes the screen.
        ll_title_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    /**
     * Returns the current card's photo list from imgMap, or null if no card exists at
     * currentIndex.
     */
    private List<CameraImage> getCameraImage() {
        List<CameraImage> list = imgMap.get(String.valueOf(currentIndex));
        if (list == null) {
            list = null;
        }
        return list;
    }

    private ThumbnailAdapter getThumbnailAdapter() {
        // ArrayList.get throws IndexOutOfBoundsException when currentIndex is past the last card.
        ThumbnailAdapter adapter = thumbnailAdapterList.get(currentIndex);
        if (adapter == null) {
            adapter = null;
        }
        return adapter;
    }

    private UploadExecutor getUploadExecutor() {
        // Also looked up by currentIndex, so it is the executor of the card that started the
        // picture action.
        UploadExecutor upload = uploadList.get(currentIndex);
        if (upload == null) {
            upload = null;
        }
        return upload;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch runs inside one try block, so a null result intent or a failed lookup is
        // printed and ignored instead of crashing.
        super.onActivityResult(requestCode, resultCode, data);
        try {

            if (requestCode == TAKE_PICTURE) {//相机
                // The camera result carries no file; the photo is taken from mPhotoFile.
                if (resultCode == android.app.Activity.RESULT_OK) {
                    uploadPhotoImage(mPhotoFile.getAbsolutePath());
                }
            } else if (requestCode == CHOOSE_PICTURE) {//选择相册
                // Result code 1 means the picker returned a single file path. Any other code is
                // read as an int array of media ids, turned into content URIs; for example, id 17
                // becomes EXTERNAL_CONTENT_URI + "/17".
                if (resultCode == 1) {
                    String path = data.getStringExtra("path");
                    uploadPhotoImage(path);
                } else {
                    int[] arr = (int[]) data.getSerializableExtra("data");
                    Uri[] uriArr = new Uri[arr.length];
                    for (int i = 0; i < arr.length; i++) {
                        uriArr[i] = Uri.parse(Images.Media.EXTERNAL_CONTENT_URI + "/" + arr[i]);
                    }
                    upArrloadByUri(uriArr);
                }

            } else if (requestCode == CROP_PICTURE) {
                // The crop result is saved to a file and uploaded later, through picHandler.
                saveCutPic(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void saveCutPic(Intent picdata) {
        // The crop returns the bitmap in the "data" extra. It is compressed to a JPEG at quality
        // 100 in DCIM/Camera, off the main thread.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            final Bitmap mBitmap = bundle.getParcelable("data");
            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Nothing is written when the bitmap is missing or external storage is not
                    // mounted.
                    if ((mBitmap != null) && Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                        try {
                            File sdkDir = Environment.getExternalStorageDirectory();
                            File cameraDir = new File(sdkDir, "/DCIM/Camera/");
                            if (!cameraDir.exists()) {
                                cameraDir.mkdirs();
                            }
                            SimpleDateFormat foramt = new SimpleDateFormat("yyyyMMdd_HHmmss");

                            StringBuffer buffer = new StringBuffer(foramt.format(new Date(System.currentTimeMillis())));
                            mCropPhotoFile = new File(cameraDir, buffer.append(".jpg").toString());

                            FileOutputStream fos = new FileOutputStream(mCropPhotoFile);
                            try {
                                mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                fos.flush();
                            } finally {
                                fos.close();
                            }
                            // The scan reply goes to picHandler under CROP_PICTURE, where the new
                            // file replaces the old thumbnail.
                            AlbumHelper.getInstance().scanFile(mCropPhotoFile.getAbsolutePath(), picHandler, CROP_PICTURE);
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }
            }).start();

        }

    }

    /**
     * Receives file scan results. TAKE_PICTURE puts the image at the front of the current card's
     * list. CROP_PICTURE swaps the image at currentIndex_pic for the cropped one and moves its
     * upload over. Both use currentIndex as it stands when the message arrives.
     */
    private Handler picHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case TAKE_PICTURE: {
                Uri uri = (Uri) msg.obj;
                if (uri != null) {
                    CameraImage mCameraImage = AlbumHelper.getInstance().getImageByUri(uri);
                    getCameraImage().add(0, mCameraImage);
                    getThumbnailAdapter().notifyDataSetChanged();
                }
            }
                break;
            case CROP_PICTURE: {
                Uri uri = (Uri) msg.obj;
                if (uri != null) {
                    CameraImage cmi = AlbumHelper.getInstance().getImageByUri(uri);
                    // Removing and re-adding at the same index keeps the cropped image in its
                    // original slot.
                    CameraImage oldImage = getCameraImage().remove(currentIndex_pic);
                    getCameraImage().add(currentIndex_pic, cmi);
                    // The old image's upload is removed by UUID before the cropped file is queued
                    // under the new image's UUID.
                    getUploadExecutor().remove(oldImage.getUuid());
                    String imagePath = cmi.getImagePath();
                    String schema = "file://";
                    if ((imagePath != null) && imagePath.startsWith(schema)) {
                        imagePath = imagePath.substring(schema.length());
                    }
                    getUploadExecutor().upload(new UploadPacket(cmi.getUuid(), imagePath));

                    getThumbnailAdapter().notifyDataSetChanged();
                }
            }
                break;

            }

        }
    };

    private void uploadPhotoImage(String path) {
        // Requests a scan that reports to picHandler under TAKE_PICTURE, then also builds a
        // CameraImage right away from the path's content URI.
        AlbumHelper.getInstance().scanFile(path, picHandler, TAKE_PICTURE);
        Uri uri = AlbumHelper.getInstance().getUriByPath(path);
        final CameraImage mCameraImage = new CameraImage();
        mCameraImage.setImagePath("file://" + path);
        // The media id is the URI text after the images prefix, e.g. .../media/42 gives 42. A URI
        // without that prefix throws, and onActivityResult's catch absorbs it.
        mCameraImage.set_id(Integer.valueOf(uri.toString().split("content://media/external/images/media/")[1]));
        getCameraImage().add(0, mCameraImage);
        getThumbnailAdapter().notifyDataSetChanged();
        // Uploads the plain path under the new image's UUID, the same key that onDelete and crop
        // later remove.
        getUploadExecutor().upload(new UploadPacket(mCameraImage.getUuid(), path));

    }

    private void uploadByUri(Uri uri) {
        // Adds one image looked up by URI to the front of the current card's list, then uploads it
        // with any file scheme removed from its path.
        final CameraImage mCameraImage = AlbumHelper.getInstance().getImageByUri(uri);
        getCameraImage().add(0, mCameraImage);
        getThumbnailAdapter().notifyDataSetChanged();
        String imagePath = mCameraImage.getImagePath();
        String schema = "file://";
        if ((imagePath != null) && imagePath.startsWith(schema)) {
            imagePath = imagePath.substring(schema.length());
        }
        getUploadExecutor().upload(new UploadPacket(mCameraImage.getUuid(), imagePath));
    }

    private void upArrloadByUri(Uri[] arr) {
        UploadPacket[] packets = null;
        if ((arr != null) && (arr.length > 0)) {
            packets = new UploadPacket[arr.length];
            for (int i = 0; i < arr.length; i++) {
                Uri uri = arr[i];
                final CameraImage mCameraImage = AlbumHelper.getInstance().getImageByUri(uri);
                getCameraImage().add(0, mCameraImage);
                String imagePath = mCameraImage.getImagePath();
                String schema = "file://";
                if ((imagePath != null) && imagePath.startsWith(schema)) {
                    imagePath = imagePath.substring(schema.length());
                    packets[i] = new UploadPacket(mCameraImage.getUuid(), imagePath);
                }
            }
            // The adapter is notified once after the loop rather than once per image.
            getThumbnailAdapter().notifyDataSetChanged();
            getUploadExecutor().upload(packets);
        }
    }

    @Override
    protected void onDestroy() {
        // Queued messages are removed from mHandler and commHandler so replies already posted are
        // not handled after destruction. mHandler is also cleared, while commHandler keeps its
        // reference.
        super.onDestroy();

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        if (commHandler != null) {
            commHandler.removeCallbacksAndMessages(null);
        }
        // Drops the Glide request manager reference obtained in onAbCreate.
        if (requestManager != null) {
            requestManager = null;
        }
    }

}
