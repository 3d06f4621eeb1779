/*
 * Lets the user enter the return shipment for a service order and send it. The starting intent
 * supplies the goods item and the return serial number. The serial drives a detail query whose
 * callback replaces the goods item, fills the goods card and stores the list of carriers. The
 * carrier picker reads that stored list, and the tracking number comes from typing or from a
 * barcode scan returned through onActivityResult. Submitting passes both with the serial to the
 * presenter, whose success callback shows the confirmation panel.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseTitleActivity;
import com.mireno.activity.databinding.ActivityOrderReturnAddExpressBinding;
import com.mireno.activity.ui.entity.ExchangeGoodsReturnShip;
import com.mireno.activity.ui.entity.OrderReturnItemsBean;
import com.mireno.activity.ui.entity.ReturnGoodsDetailResponse;
import com.mireno.activity.ui.iView.IOrderReturnExpresslView;
import com.mireno.activity.ui.presenter.OrderReturnExpressPresenter;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.StringConcatUtil;
import com.mireno.activity.view.TitleView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 服务单-填写快递单号
 */
public class OrderReturnAddExpressActivity extends BaseTitleActivity<ActivityOrderReturnAddExpressBinding, OrderReturnExpressPresenter> implements IOrderReturnExpresslView, View.OnClickListener {
    /**
     * Permission name checked before the scanner is launched, and also handed to PermissionUtils
     * when the page is set up.
     */
    private static String[] PERMISSIONS_CAMERA = {"android.permission.CAMERA"};
    private OrderReturnItemsBean orderGoodsInfo;
    /**
     * Return serial read from the starting intent; it is sent both to the detail query and with
     * the submitted shipment.
     */
    private String returnSn = "";
    private int applyForReturnType = 1;
    /**
     * Code of the carrier last chosen in the picker. It stays empty until a pick and is what gets
     * submitted as the carrier, while the visible label only gates submission.
     */
    private String returnExpress = "";
    /**
     * Carriers offered by the picker, indexed the same as its rows; empty until the detail query
     * returns a ship list, so opening the picker earlier shows no rows.
     */
    private List<ExchangeGoodsReturnShip> returnShips = new ArrayList<>();

    @Override
    protected OrderReturnExpressPresenter setupPresenter() {
        return new OrderReturnExpressPresenter(this);
    }

    @Override
    protected void initView(TitleView titleView) {
        binding.setListener(this);
        ZXingLibrary.initDisplayOpinion(this);
        // This item fills the card only if initGoods runs, and that happens in the detail callback
        // after this field has been replaced by the server copy.
        orderGoodsInfo = getIntent().getParcelableExtra("parcelable");
        returnSn = getIntent().getStringExtra("returnSn");
        // The answer arrives later in queryReturnDetail; nothing on the goods card is drawn until
        // then.
        presenter.queryReturnDetail(returnSn);
        titleView.setTitle(R.string.add_express);
        PermissionUtils.permission(PERMISSIONS_CAMERA);
    }

    /**
     * Fills the goods card from orderGoodsInfo and does nothing when it is null.
     */
    private void initGoods() {
        if (orderGoodsInfo != null) {
            String pic_path = orderGoodsInfo.getPicPath();
            // Thumbnail side is a quarter of the screen width, e.g. 270 px on a 1080 px screen,
            // and the same size is requested from the image URL helper.
            int size = ScreenUtils.getScreenWidth() / 4;
            binding.lvGroup.ivGoodsIcon.getLayoutParams().width = size;
            binding.lvGroup.ivGoodsIcon.getLayoutParams().height = size;
            GlideUtil.loadImage(binding.lvGroup.ivGoodsIcon, ImageUrlUtil.getImageUrl(pic_path, size, size), GlideUtil.HolderType.SQUARE_IMAGE);
            binding.lvGroup.tvOrderItemGoodPrice.setText(StringConcatUtil.concatMoney(NumberUtil.formatMoney(this.orderGoodsInfo.getPayment())));
            binding.lvGroup.tvOrderItemGoodName.setVisibility(View.VISIBLE);
            binding.lvGroup.tvOrderItemGoodName.setText(StringConcatUtil.concatGoodsName(this.orderGoodsInfo.getBusinessName(), this.orderGoodsInfo.getTitle()));
            binding.lvGroup.tvDesc.setText(orderGoodsInfo.getSkuPropertiesName());
            binding.lvGroup.tvOrderItemGoodPrice.setVisibility(View.VISIBLE);
            binding.lvGroup.tvOrderItemTotalNumber.setText("x" + orderGoodsInfo.getNum());
            // Net effect of these later calls: price and quantity are filled in but left
            // invisible.
            binding.lvGroup.tvOrderItemGoodPrice.setVisibility(View.INVISIBLE);
            binding.lvGroup.tvOrderItemTotalNumber.setVisibility(View.INVISIBLE);
            // Any positive isPresent value shows the gift badge; zero or negative hides it.
            if (orderGoodsInfo.getIsPresent() > 0) {
                binding.lvGroup.imgPresent.setVisibility(View.VISIBLE);
            } else {
                binding.lvGroup.imgPresent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void queryReturnDetail(ReturnGoodsDetailResponse result) {
        if (result != null) {
            // A null ship list keeps the earlier list, which is empty on first load.
            if ((result.getShipList() != null)) {
                returnShips = result.getShipList();
            }
            // The server's goods item replaces the one from the intent before the card is filled.
            orderGoodsInfo = result.getInfo().getOrderInfo();
            initGoods();
        }
    }

    @Override
    public void saveOrderReturnShip() {
        showToast(R.string.express_request_success);
        binding.clSuccess.setVisibility(View.VISIBLE);
    }

    /**
     * Every returned intent with extras is handled as a scan result; requestCode and resultCode
     * are not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（在界面上显示）
        if (null == data) {
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // The scanned text goes into the tracking field and is also echoed in a toast.
            String result = bundle.getString("result_string");
            binding.editExpressNo.setText(result);
            showToast(result);
        } else {
            showToast(getString(R.string.analysis_failure));
        }
    }

    /**
     * Scanner is started with request code 0; its answer reaches onActivityResult.
     */
    private void startCapture() {
        Intent intent = new Intent(this, CaptureActivity.class);
        startActivityForResult(intent, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_scan:
                // With camera permission already granted the scanner opens at once; otherwise it
                // opens only from the grant callback, and a denial does nothing.
                if (PermissionUtils.isGranted("android.permission.CAMERA")) {
                    startCapture();
                } else {
                    PermissionUtils.permission("CAMERA").callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startCapture();
                        }

                        @Override
                        public void onDenied() {
                        }
                    }).request();
                }
                break;
            // Button on the success panel revealed by saveOrderReturnShip; it leaves the page.
            case R.id.tv_success_confirm:
                onBackPressed();
                break;
            case R.id.tv_confirm:
                // Both checks must pass before anything is sent; each failure shows a toast and
                // stops.
                if (TextUtils.isEmpty(binding.editExpressNo.getText())) {
                    showToast(R.string.please_add_express_no);
                    return;
                }
                if (TextUtils.isEmpty(binding.tvExpressCompanyChoose.getText())) {
                    showToast("请选择物流公司");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("returnSn", returnSn);
                // Carrier is sent as the picked code, not the displayed name.
                params.put("expressCompany", returnExpress);
                params.put("returnInvoiceNo", binding.editExpressNo.getText().toString());
                presenter.saveOrderReturnShip(params);
                break;
            case R.id.tv_express_company:
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // An index outside the carrier list, for example any pick while the list
                        // is empty, is ignored.
                        if (options1 < 0 || options1 >= returnShips.size()) {
                            return;
                        }
                        binding.tvExpressCompanyChoose.setText(returnShips.get(options1).getShipName());
                        returnExpress = returnShips.get(options1).getShipCode();
                    }
                }).build();
                // The picker's rows are the ship entities themselves, so row N maps back to
                // returnShips.get(N).
                optionsPickerView.setPicker(returnShips);
                optionsPickerView.show();
                break;
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_order_return_add_express;
    }
}
