/*
 * Runs a screen where a user asks to return (applyForType 2) or exchange (applyForType 3) one
 * order item. onAbCreate reads the order extras, pre-fills the contact fields and starts async
 * requests whose handlers build the dialog lists for reasons and, for exchanges, exchange options.
 * Choices made in those dialogs come back through mHandler and mHandler2, which fill the text
 * views and store the chosen codes. Photos that are taken or picked go into the thumbnail grid and
 * into the UploadExecutor, keyed by image uuid. On submit, checkInput must pass; then the
 * comma-joined upload URLs and the form values go to orderService.submitReturnGoods, and its
 * handler closes the screen with RESULT_OK when isOk is "0".
 */
package com.mireno.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.BaseResponse;
import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.OrderService;
import com.dalbelix.service.api.UserService;
import com.mireno.activity.R;
import com.mireno.adapter.ThumbnailAdapter;
import com.mireno.base.activity.AbBaseFragmentActivity;
import com.mireno.bean.CameraImage;
import com.mireno.bean.ReturnGoodsReasonForDialog;
import com.mireno.dialog.FeedBackTypeDialog;
import com.mireno.dialog.PictureGetMethodDialog;
import com.mireno.upload.UploadExecutor;
import com.mireno.upload.UploadPacket;
import com.mireno.util.AlbumHelper;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.order.ReturnGoodsReason;
import com.talnetra.bg.bean.response.ReturnGoodsReasonResponse;
import com.talnetra.bg.bean.user.UserInfo;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

@SuppressLint("ResourceAsColor")
public class ApplyForDrawbackActivity extends AbBaseFragmentActivity {

    @ViewInject(R.id.ll_title_layout)
    private RelativeLayout ll_title_layout;

    @ViewInject(R.id.ll_title_right)
    private LinearLayout rightLayout;

    @ViewInject(R.id.tv_activity_title)
    private TextView title;

    /**
     * This icon and rl_drawback_reason share the same click case, so both open the reason dialog.
     */
    @ViewInject(R.id.iv_drawback_reason)
    private ImageView iv_drawback_reason;

    @ViewInject(R.id.rl_drawback_reason)
    private RelativeLayout rl_drawback_reason;

    @ViewInject(R.id.tv_drawback_reason)
    private TextView tv_drawback_reason;

    /**
     * checkInput treats a blank text here as no reason chosen; only mHandler sets it.
     */
    @ViewInject(R.id.tv_drawback_reason_value)
    private TextView tv_drawback_reason_value;

    /**
     * Filled by mHandler2; checkInput requires it only when applyForType is 3.
     */
    @ViewInject(R.id.tv_drawback_change_value)
    private TextView tv_drawback_change_value;

    @ViewInject(R.id.tv_drawback_describle)
    private TextView tv_drawback_describle;

    /**
     * Hidden in onAbCreate and shown again only for exchanges, along with change_line1 and
     * change_line2.
     */
    @ViewInject(R.id.rl_drawback_change)
    private RelativeLayout rl_drawback_change;

    @ViewInject(R.id.et_contact_username)
    private EditText et_contact_username;

    @ViewInject(R.id.et_contact_phonenumber)
    private EditText et_contact_phonenumber;

    @ViewInject(R.id.et_drawback_describle)
    private EditText et_drawback_describle;

    @ViewInject(R.id.btn_submit_apply_for_drawback)
    private Button btn_submit_apply_for_drawback;

    /**
     * Parent of the loading overlay that is shown on submit and dismissed by
     * submitApplyForReturnHandler.
     */
    @ViewInject(R.id.fl_root_layout_applyfordrawback)
    private FrameLayout fl_root_layout_applyfordrawback;

    /**
     * Shows the description length, updated by the TextWatcher only while the text is at most 200
     * characters.
     */
    @ViewInject(R.id.drawback_describle_num)
    private TextView drawback_describle_num;

    @ViewInject(R.id.change_line1)
    private View change_line1;

    @ViewInject(R.id.change_line2)
    private View change_line2;

    // 返回的list成员
    private List<ReturnGoodsReason> mReturnGoodsReasonList;

    // 返回的list成员
    private List<ReturnGoodsReason> mChangeGoodsInfoList;

    /**
     * Stays null until getReturnGoodsReasonHandler receives a successful response, so opening the
     * reason dialog earlier passes null to FeedBackTypeDialog.
     */
    private List<ReturnGoodsReasonForDialog> mReturnGoodsReasonDialogList;

    /**
     * Same as the reason list but for exchange options, and built only when applyForType is 3
     * triggers initChangeGoodsReason.
     */
    private List<ReturnGoodsReasonForDialog> mChangeGoodsReasonForDialog;

    /**
     * Replaced by a new dialog on every click of a reason or exchange row.
     */
    private FeedBackTypeDialog mFeedBackTypeDialog;

    /**
     * -1 means no extras were read; 2 is a return and 3 is an exchange, and submit sends "1" for 2
     * and "2" for anything else.
     */
    private int applyForType = -1;
    private String userId;
    private String orderSn;
    private String sku;
    private String mConsignee;
    private String mMobile;
    /**
     * True while the submit overlay is showing, so a second submit does not stack another overlay;
     * the submit handler clears it.
     */
    private boolean isLoading = false;

    /**
     * Last item picked in either dialog; mHandler and mHandler2 both overwrite it, and submit only
     * requires it to be non-null.
     */
    private ReturnGoodsReasonForDialog mResult = null;
    /**
     * Overwritten from the extras, possibly with null; submit sends "1" whenever it is blank.
     */
    private String goodsCount = "1";

    /**
     * Receives the reason list request started by initReason and turns each reason into a
     * checkable dialog item.
     */
    private Handler getReturnGoodsReasonHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    // A toast is shown only when the payload's text is not blank, so an empty
                    // error passes silently.
                    if (msg != null && msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                        showToast(ApplyForDrawbackActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof ReturnGoodsReasonResponse) {
                        ReturnGoodsReasonResponse res = (ReturnGoodsReasonResponse) msg.obj;
                        if (res != null) {
                            // isOk equal to "0" is the success code checked by all three response
                            // handlers.
                            if (res.getIsOk().equals("0")) {
                                mReturnGoodsReasonList = res.getResult();
                                if (mReturnGoodsReasonList != null && mReturnGoodsReasonList.size() > 0) {
                                    mReturnGoodsReasonDialogList = new ArrayList<>();
                                    for (int i = 0; i < mReturnGoodsReasonList.size(); i++) {
                                        ReturnGoodsReasonForDialog mReturnForDialog = new ReturnGoodsReasonForDialog();
                                        // The first item starts checked, so the dialog opens with
                                        // a default selection.
                                        if (i == 0) {
                                            mReturnForDialog.setChecked(true);
                                        } else {
                                            mReturnForDialog.setChecked(false);
                                        }
                                        mReturnForDialog.setReturnGoodsReason(mReturnGoodsReasonList.get(i));
                                        mReturnGoodsReasonDialogList.add(mReturnForDialog);
                                        // 如果现在是换货，则去掉编号为4的原因。
                                        if (applyForType == 3
                                                && mReturnGoodsReasonList.get(i).getReasonNumber().equals("4")) {
                                            // remove(i) drops the item just appended at index i;
                                            // for reason numbers 1, 2, 4 the item at index 2 is
                                            // removed, leaving two. If the removed item is at
                                            // index 0, no remaining item is pre-checked.
                                            mReturnGoodsReasonDialogList.remove(i);
                                        }
                                    }
                                }
                            } else {
                                // Prefers the server message and falls back to the response
                                // object's text.
                                if (StringUtils.isNotBlank(res.getMsg())) {
                                    showToast(ApplyForDrawbackActivity.this, res.getMsg(), Toast.LENGTH_SHORT);
                                } else {
                                    if (msg != null && msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                                        showToast(ApplyForDrawbackActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Same flow as the reason handler but for exchange options, with no reasons filtered out.
     */
    private Handler getChangeGoodsInfoHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                        showToast(ApplyForDrawbackActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof ReturnGoodsReasonResponse) {
                        ReturnGoodsReasonResponse res = (ReturnGoodsReasonResponse) msg.obj;
                        if (res != null) {
                            if (res.getIsOk().equals("0")) {
                                mChangeGoodsInfoList = res.getResult();
                                if (mChangeGoodsInfoList != null && mChangeGoodsInfoList.size() > 0) {
                                    mChangeGoodsReasonForDialog = new ArrayList<>();
                                    for (int i = 0; i < mChangeGoodsInfoList.size(); i++) {
                                        ReturnGoodsReasonForDialog mReturnForDialog = new ReturnGoodsReasonForDialog();
                                        if (i == 0) {
                                            mReturnForDialog.setChecked(true);
                                        } else {
                                            mReturnForDialog.setChecked(false);
                                        }
                                        mReturnForDialog.setReturnGoodsReason(mChangeGoodsInfoList.get(i));
                                        mChangeGoodsReasonForDialog.add(mReturnForDialog);
                                    }
                                }
                            } else {
                                if (StringUtils.isNotBlank(res.getMsg())) {
                                    showToast(ApplyForDrawbackActivity.this, res.getMsg(), Toast.LENGTH_SHORT);
                                } else {
                                    if (msg != null && msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                                        showToast(ApplyForDrawbackActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Handles the submit response and closes the screen on success.
     */
    private Handler submitApplyForReturnHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // The overlay is closed before any branch, so on error or warning the form stays
            // editable for another try.
            if (isLoading) {
                dismissLoadingLayout(fl_root_layout_applyfordrawback);
                isLoading = false;
            }

            switch (msg.what) {
                case ResponseCode.ERROR:
                case ResponseCode.WARN:
                    if (msg != null && msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                        showToast(ApplyForDrawbackActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                    }
                    break;
                case ResponseCode.SUCCESS:
                    if (msg.obj instanceof BaseResponse) {
                        BaseResponse res = (BaseResponse) msg.obj;
                        if (res != null) {
                            if (res.getIsOk().equals("0")) {
                                showToast(ApplyForDrawbackActivity.this, StringUtils.isNotBlank(res.getMsg()) ? res
                                        .getMsg().toString() : "申请退换货成功！", Toast.LENGTH_SHORT);
                                // Lets the calling activity know the request went through before
                                // this screen finishes.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                if (StringUtils.isNotBlank(res.getMsg())) {
                                    showToast(ApplyForDrawbackActivity.this, res.getMsg(), Toast.LENGTH_SHORT);
                                } else {
                                    if (msg != null && msg.obj != null && StringUtils.isNotBlank(msg.obj.toString())) {
                                        showToast(ApplyForDrawbackActivity.this, msg.obj.toString(), Toast.LENGTH_SHORT);
                                    }
                                }
                            }
                        }
                    }
                    break;
            }
        }
    };

    private OrderService orderService;
    private String returReasonChoose = "";
    private String changeGoodsType = "";

    @Override
    protected View getLayoutView() {
        return null;
    }

    @Override
    protected void onAbCreate(Bundle arg0) {

        // Asks for camera and storage access up front, because OpenCamera writes to external
        // storage and the album path reads images.
        AndroidUtil.verifyRequestCameraPermissions(this);
        AndroidUtil.verifyStoragePermissions(this);

        tv_drawback_reason_value.setHintTextColor(getResources().getColor(R.color.e919191));
        tv_drawback_change_value.setHintTextColor(getResources().getColor(R.color.e919191));

        et_drawback_describle.setHintTextColor(getResources().getColor(R.color.e919191));
        // 实例化服务类
        orderService = new OrderService(mBaseGsonService);
        // 通过intent拿到applyForType，识别出是退货还是换货 申请退货：2 申请换货：3

        Intent intent = getIntent();
        // Without an intent or extras applyForType stays -1, which skips the help icon and leaves
        // the generic labels.
        if (intent != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // Bundle.getInt gives 0 when the key is missing; that is neither 2 nor 3, so the
                // layout labels stay as they are.
                applyForType = bundle.getInt("applyForType");
                mConsignee = bundle.getString("consignee");
                mMobile = bundle.getString("mobile");
                orderSn = bundle.getString("orderSn");
                sku = bundle.getString("sku");
                goodsCount = bundle.getString("goodsCount");
                // This return skips the rest of onAbCreate, so no click listeners, upload executor
                // or thumbnail adapter are set up for this screen.
                if (StringUtils.isBlank(orderSn) || StringUtils.isBlank(sku)) {
                    showToast(ApplyForDrawbackActivity.this, "订单信息有误，无法申请退换货", Toast.LENGTH_SHORT);
                    return;
                }

                // userId stays null when no user is logged in and is sent that way on submit.
                UserInfo currentUser = UserService.getCurrentUser(this);
                if (currentUser != null) {
                    userId = currentUser.getUserId();
                }
                if (StringUtils.isNotBlank(mConsignee)) {
                    et_contact_username.setText(mConsignee);
                }
                if (StringUtils.isNotBlank(mMobile)) {
                    et_contact_phonenumber.setText(mMobile);
                }

                // The exchange row is hidden for every type first, then shown again only in the
                // applyForType 3 branch.
                rl_drawback_change.setVisibility(View.GONE);
                change_line1.setVisibility(View.GONE);
                change_line2.setVisibility(View.GONE);

                // Reasons are requested for returns and exchanges alike; for exchanges the handler
                // later drops reason number "4".
                initReason();

                if (applyForType == 2) {
                    title.setText("申请退货");
                    tv_drawback_reason.setText("退货原因");
                    tv_drawback_reason_value.setHint("退货原因");
                    tv_drawback_describle.setText("退货说明");
                } else if (applyForType == 3) {
                    title.setText("申请换货");
                    tv_drawback_reason.setText("换货原因");
                    tv_drawback_reason_value.setHint("换货原因");
                    tv_drawback_describle.setText("换货说明");
                    rl_drawback_change.setVisibility(View.VISIBLE);
                    change_line1.setVisibility(View.VISIBLE);
                    change_line2.setVisibility(View.VISIBLE);

                    initChangeGoodsReason();
                }
            }
        }
        // Adds a help icon in the title bar that opens DrawBackIntroductionActivity for every type
        // except 1 and -1, including the 0 from a missing extra.
        if (applyForType != 1 && applyForType != -1) {
            ImageView imageView = new ImageView(this);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ApplyForDrawbackActivity.this, DrawBackIntroductionActivity.class);
                    startActivity(intent);
                }
            });
            imageView.setImageResource(R.drawable.prompt);

            // Clears whatever the title layout held, so only the help icon is left.
            if (rightLayout != null) {
                rightLayout.removeAllViews();
                rightLayout.addView(imageView);
            }
        }

        // All five views route to mOnClickListener, which dispatches on the view id.
        iv_drawback_reason.setOnClickListener(mOnClickListener);
        rl_drawback_reason.setOnClickListener(mOnClickListener);
        rl_drawback_change.setOnClickListener(mOnClickListener);
        ll_title_layout.setOnClickListener(mOnClickListener);
        btn_submit_apply_for_drawback.setOnClickListener(mOnClickListener);

        et_drawback_describle.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Past 200 characters the counter keeps its last value, such as 200, and
                // checkInput then rejects the text.
                if (et_drawback_describle.length() <= 200) {
                    drawback_describle_num.setText(et_drawback_describle.length() + "");
                    drawback_describle_num.setTextColor(getResources().getColor(R.color.e333333));
                }
            }
        });

        // The executor must exist before the thumbnail callbacks and onActivityResult run, since
        // both call it without null checks.
        mUploadExecutor = UploadExecutor.create();
        mUploadExecutor.setProgressHandler(mUpProgressHandler);
        mUploadExecutor.setType(UploadExecutor.PictureType.RETURN);
        // The dialog offers two choices: the camera via OpenCamera or the system picker, whose
        // result comes back under CHOICE_PICTURE.
        mPictureGetMethodDialog = new PictureGetMethodDialog(this, new PictureGetMethodDialog.OnGetPictureMethodLinstener() {

            @Override
            public void onTakePhotos() {
                OpenCamera();
            }

            @Override
            public void onOpenAlbum() {
                // ACTION_GET_CONTENT with an image type returns a Uri that onActivityResult
                // handles by its scheme.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, CHOICE_PICTURE);
            }
        });
        // The adapter gets the same mCameraImages list object, so onActivityResult adds to that
        // list and then calls notifyDataSetChanged.
        mThumbnailAdapter = new ThumbnailAdapter(this, mCameraImages, new ThumbnailAdapter.OnThumbnailClickListener() {

            @Override
            public void onPreview(int position, Object obj) {

            }

            @Override
            public void onAddPictrue() {
                if (mPictureGetMethodDialog != null && !mPictureGetMethodDialog.isShowing()) {
                    mPictureGetMethodDialog.show();
                }
            }

            @Override
            public void onDelete(int position, Object obj) {
                // Removing by uuid takes the image out of the executor, so its URL is no longer
                // part of getHttpUrls at submit.
                if (obj instanceof CameraImage) {
                    CameraImage mCameraImage = (CameraImage) obj;
                    mUploadExecutor.remove(mCameraImage.getUuid());
                    System.out.println("删除后----->");
                    System.out.println(mUploadExecutor.getHttpUrls());
                }
            }

            @Override
            public void onCrop(int position, Object obj) {

            }
        }, 6);
        mThumbnailGridView.setAdapter(mThumbnailAdapter);
    }

    /** 初始化换货信息 */
    private void initChangeGoodsReason() {
        // Cleared here and replaced with the response list when getChangeGoodsInfoHandler receives
        // success.
        mChangeGoodsInfoList = new ArrayList<>();
        orderService.getChangeGoodsInfo(getChangeGoodsInfoHandler);
    }

    /** 初始化退换货原因 */
    private void initReason() {
        // Cleared here and replaced with the response list in getReturnGoodsReasonHandler.
        mReturnGoodsReasonList = new ArrayList<>();
        orderService.getReturnGoodsReason(getReturnGoodsReasonHandler);
    }

    /**
     * Runs every check without stopping early, so several toasts can queue at once; it returns
     * false if any check failed.
     */
    private boolean checkInput() {

        boolean ret = true;
        if (StringUtils.isBlank(tv_drawback_reason_value.getText().toString())) {
            showToast(ApplyForDrawbackActivity.this, applyForType == 2 ? "请选择退货原因" : "请选择换货原因", Toast.LENGTH_SHORT);
            ret = false;
        }
        if (applyForType == 3 && StringUtils.isBlank(tv_drawback_change_value.getText().toString())) {
            showToast(ApplyForDrawbackActivity.this, "请选择换购商品信息", Toast.LENGTH_SHORT);
            ret = false;
        }
        if (StringUtils.isBlank(et_contact_username.getText().toString())) {
            showToast(ApplyForDrawbackActivity.this, "请填写联系人姓名", Toast.LENGTH_SHORT);
            ret = false;
        }
        if (StringUtils.isBlank(et_contact_phonenumber.getText().toString())) {
            showToast(ApplyForDrawbackActivity.this, "请填写联系电话", Toast.LENGTH_SHORT);
            ret = false;
        }
        // Also runs when the phone field is blank, so a blank number can raise both the empty and
        // the format toast.
        if (!AndroidUtil.IsMobilePhone(et_contact_phonenumber.getText().toString())) {
            showToast(ApplyForDrawbackActivity.this, "电话号码格式不正确", Toast.LENGTH_SHORT);
            ret = false;
        }
        // Compares the raw character count, so 201 characters fail even though the counter stops
        // at 200.
        if (StringUtils.isNotBlank(et_drawback_describle.getText().toString())
                && et_drawback_describle.getText().toString().length() > 200) {
            showToast(ApplyForDrawbackActivity.this, applyForType == 2 ? "退货说明最多填写200字哦" : "换货说明最多填写200字哦",
                    Toast.LENGTH_SHORT);
            ret = false;
        }

        return ret;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_apply_for_drawback;
    }

    @Override
    protected void registerBroadcast() {

    }

    @Override
    protected void unregisterBroadcast() {

    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    protected void networkConnectted() {

    }

    @Override
    protected void networkDisconnectted() {

    }

    /**
     * Dispatches clicks by view id for the reason rows, the exchange row, the submit button and
     * the title bar.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.rl_drawback_reason:
                case R.id.iv_drawback_reason:
                    // The dialog gets the current reason list and reports the choice to mHandler;
                    // the title follows applyForType.
                    mFeedBackTypeDialog = new FeedBackTypeDialog(ApplyForDrawbackActivity.this,
                            applyForType == 2 ? "退货原因" : "换货原因", mHandler, mReturnGoodsReasonDialogList);
                    if (mFeedBackTypeDialog != null && !mFeedBackTypeDialog.isShowing()) {
                        mFeedBackTypeDialog.show();
                    }
                    break;
                case R.id.rl_drawback_change:
                    // The exchange row only reacts for exchanges; its dialog reports to mHandler2.
                    if (applyForType == 3) {
                        mFeedBackTypeDialog = new FeedBackTypeDialog(ApplyForDrawbackActivity.this, "换购商品信息",
                                mHandler2, mChangeGoodsReasonForDialog);
                        if (mFeedBackTypeDialog != null && !mFeedBackTypeDialog.isShowing()) {
                            mFeedBackTypeDialog.show();
                        }
                    }
                    break;
                case R.id.btn_submit_apply_for_drawback:
                    if (checkInput()) {
                        // The overlay is shown once per request; submitApplyForReturnHandler
                        // clears the flag.
                        if (!isLoading) {
                            isLoading = true;
                            showLoadingLayout(fl_root_layout_applyfordrawback, "申请提交中...", false, true);
                        }
                        // With no item chosen from either dialog, the overlay is closed and
                        // nothing is sent.
                        if (mResult != null && mResult.getReturnGoodsReason() != null) {
                            Collection<String> mUrlSet = mUploadExecutor.getHttpUrls();
                            // Joins the uploaded URLs with commas and drops the trailing one; URLs
                            // a and b give "a,b,", then "a,b", and no uploads give "".
                            StringBuffer buffer = new StringBuffer();
                            if (mUrlSet != null && mUrlSet.size() > 0) {
                                for (String url : mUrlSet) {
                                    buffer.append(url);
                                    buffer.append(",");
                                }
                            }
                            if (buffer.toString().endsWith(",")) {
                                buffer.deleteCharAt(buffer.length() - 1);
                            }
                            // The last two arguments are the request kind ("1" for returns, "2"
                            // otherwise) and the exchange code, which is sent empty for returns.
                            orderService.submitReturnGoods(submitApplyForReturnHandler, userId, returReasonChoose,
                                    et_contact_username.getText().toString(), et_contact_phonenumber.getText()
                                            .toString(), et_drawback_describle.getText().toString(), buffer.toString(),
                                    orderSn, sku, StringUtils.isBlank(goodsCount) ? "1" : goodsCount,
                                    applyForType == 2 ? "1" : "2", applyForType == 2 ? "" : changeGoodsType);
                        } else {
                            dismissLoadingLayout(fl_root_layout_applyfordrawback);
                        }
                    }
                    break;
                case R.id.ll_title_layout:
                    // Tapping the title bar closes the screen without a result; control then drops
                    // into the default break.
                    finish();
                default:
                    break;
            }
        }
    };

    // selectediaialog点击之后的回掉函数
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Only message code 17 is handled; msg.obj is cast to the chosen dialog item.
                case 17:
                    mResult = (ReturnGoodsReasonForDialog) msg.obj;
                    if (mResult != null && mResult.getReturnGoodsReason() != null) {
                        tv_drawback_reason_value.setText(mResult.getReturnGoodsReason().getReasonContent());
                        // The reason number, not the shown text, is what submit sends as the
                        // reason.
                        returReasonChoose = mResult.getReturnGoodsReason().getReasonNumber();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Mirrors mHandler for the exchange dialog, setting the exchange text and changeGoodsType
     * instead of the reason.
     */
    private Handler mHandler2 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 17:
                    mResult = (ReturnGoodsReasonForDialog) msg.obj;
                    if (mResult != null && mResult.getReturnGoodsReason() != null) {
                        tv_drawback_change_value.setText(mResult.getReturnGoodsReason().getReasonContent());
                        changeGoodsType = mResult.getReturnGoodsReason().getReasonNumber();
                    }
                    break;
                default:
                    break;
            }
        }

    };

    // ================图片上传功能开始==========================

    // 拍照
    private static final int TAKE_PICTURE = 0x001;
    // 从相册选择
    private static final int CHOICE_PICTURE = 0x002;

    /**
     * Built in onAbCreate and shown from the adapter's add-picture callback only when it is not
     * already showing.
     */
    PictureGetMethodDialog mPictureGetMethodDialog;
    // 拍照后保存为文件的路径
    File mPhotoFile;

    @ViewInject(R.id.image_editor_gridview)
    private GridView mThumbnailGridView;

    ThumbnailAdapter mThumbnailAdapter;
    /**
     * New images are inserted at index 0, so the grid shows the newest first.
     */
    List<CameraImage> mCameraImages = new ArrayList<CameraImage>();

    UploadExecutor mUploadExecutor;

    /**
     * Receives upload progress as a map from URL to value and only prints each pair.
     */
    final Handler mUpProgressHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, Integer> objMap = (Map<String, Integer>) msg.obj;
            for (String url : objMap.keySet()) {
                System.out.println(String.valueOf(objMap.get(url)) + " <--> " + url);
            }
        }
    };

    /**
     * 拍照
     */
    public void OpenCamera() {
        // Writes into DCIM/Camera on external storage and creates the folder when it is missing.
        File sdkDir = Environment.getExternalStorageDirectory();
        File cameraDir = new File(sdkDir, "/DCIM/Camera/");
        if (!cameraDir.exists()) {
            cameraDir.mkdirs();
        }
        // The name has one-second resolution, so two photos taken in the same second share a file
        // name.
        SimpleDateFormat foramt = new SimpleDateFormat("yyyyMMdd_HHmmss");

        StringBuffer buffer = new StringBuffer(foramt.format(new Date(System.currentTimeMillis())));

        // Kept in a field because onActivityResult needs this path once the camera returns.
        mPhotoFile = new File(cameraDir, buffer.append(".jpg").toString());
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // EXTRA_OUTPUT makes the camera write the full image to mPhotoFile rather than return a
        // thumbnail in the intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mPhotoFile));
        startActivityForResult(intent, TAKE_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any failure while adding a picture is logged and reported to the user. The picked image
        // is then dropped.
        try {
            // Cancelled or failed picks return without changing the list or the executor.
            if (resultCode == RESULT_OK) {
                if (requestCode == TAKE_PICTURE) {

                    // Scanning the new file lets other apps' gallery views find it.
                    AlbumHelper.getInstance().scanFile(mPhotoFile.getAbsolutePath(), null, 0);

                    CameraImage mCameraImage = new CameraImage();
                    mCameraImage.setImagePath("file://" + mPhotoFile.getAbsolutePath());
                    mCameraImages.add(0, mCameraImage);
                    mThumbnailAdapter.notifyDataSetChanged();
                    // The packet is keyed by the image uuid, the same key onDelete passes to
                    // remove.
                    mUploadExecutor.upload(new UploadPacket[]{new UploadPacket(mCameraImage.getUuid(),
                            mPhotoFile.getAbsolutePath())});

                } else if (requestCode == CHOICE_PICTURE && data != null) {
                    Uri uri = data.getData();
                    System.out.println("uri: " + uri);
                    // Only content and file Uris are handled; a picker result with any other
                    // scheme is ignored.
                    if ("content".equals(data.getScheme())) {
                        CameraImage mCameraImage = AlbumHelper.getInstance().getImageByUri(uri);
                        mCameraImages.add(0, mCameraImage);
                        mThumbnailAdapter.notifyDataSetChanged();
                        String imagePath = mCameraImage.getImagePath();
                        String schema = "file://";
                        if (imagePath != null && imagePath.startsWith(schema)) {
                            imagePath = imagePath.substring(schema.length());
                        }
                        mUploadExecutor.upload(new UploadPacket[]{new UploadPacket(mCameraImage.getUuid(), imagePath)});
                    } else if ("file".equals(data.getScheme())) {
                        CameraImage mCameraImage = new CameraImage();
                        mCameraImage.setImagePath(uri.toString());
                        mCameraImages.add(0, mCameraImage);
                        mThumbnailAdapter.notifyDataSetChanged();
                        String imagePath = mCameraImage.getImagePath();
                        String schema = "file://";
                        if (imagePath != null && imagePath.startsWith(schema)) {
                            imagePath = imagePath.substring(schema.length());
                        }
                        mUploadExecutor.upload(new UploadPacket[]{new UploadPacket(mCameraImage.getUuid(), imagePath)});
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here leaves the list as it was up to the failing step and tells the
            // user to retry.
            e.printStackTrace();
            showToast(ApplyForDrawbackActivity.this, "图片添加失败，请重试", Toast.LENGTH_SHORT);
        }
    }

    // ================图片上传功能结束==========================
}
