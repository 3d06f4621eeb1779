/*
 * Runs the goods tab, whose search header and scan icon each start a different flow. The header
 * opens the search screen. The scan icon gets camera permission if needed and then opens the
 * barcode capture screen. A scanned string of exactly 13 digits goes to the presenter, which looks
 * up the matching product code and answers through getProductCodeByIntlCode. That callback then
 * opens the product screen with the code, or shows a no-product toast.
 */
package com.mireno.activity.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentGoodsBinding;
import com.mireno.activity.ui.activity.SearchActivity;
import com.mireno.activity.ui.activity.SearchGoodsActivity;
import com.mireno.activity.ui.entity.IntlCodeBean;
import com.mireno.activity.ui.iView.IIntlCodeView;
import com.mireno.activity.ui.presenter.IntlCodePresenter;
import com.mireno.activity.util.ToastUtil;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.util.regex.Pattern;

public class GoodsFragment extends BaseFragment<FragmentGoodsBinding, IntlCodePresenter>
        implements View.OnClickListener, IIntlCodeView {


    /**
     * Needs no arguments, so no Bundle is attached.
     */
    public static GoodsFragment newInstance() {
        return new GoodsFragment();
    }

    @Override
    protected IntlCodePresenter setupPresenter() {
        return new IntlCodePresenter(this);
    }

    @Override
    protected void initView() {
        // 初始化 显示图片策略
        ZXingLibrary.initDisplayOpinion(getActivity());
        addMarginTopEqualStatusBarHeight(binding.clSearch.getRoot());
        binding.clSearch.rlHomeHeader.setOnClickListener(this);
        binding.clSearch.imgScan.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        binding.goodsFragmentView.update();
    }


    @Override
    public void onClick(View v) {
        // Routes clicks from the two header views wired up in initView; any other id is ignored.
        switch (v.getId()) {
            case R.id.imgScan:
                toScan();
                break;
            case R.id.rl_home_header:
                goSearch();
                break;
        }
    }

    private void toScan() {
        // With the permission already granted, the capture screen opens at once. Otherwise it
        // opens only from the grant callback after the request.
        if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            startCapture();
        } else {
            PermissionUtils.permission("CAMERA")
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            startCapture();
                        }

                        @Override
                        public void onDenied() {
                        }
                    }).request();
        }
    }

    private void startCapture() {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        // Request code 0 is not checked in onActivityResult, so any returned Intent with extras is
        // read as a scan result.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null == data) {
            //用户取消了操作
            return;
        }
        Bundle bundle = data.getExtras();
        if (bundle != null) {
            // The scanned text arrives under the "result_string" extra.
            String result = bundle.getString("result_string");
            // Pattern.matches must match the whole string, so "1234567890123" passes while 12
            // digits, 14 digits or any letter fail and show the no-product toast.
            if (Pattern.matches("^[\\d]{13}", result)) {
                // The lookup is asynchronous, and its answer arrives in getProductCodeByIntlCode
                // below.
                presenter.getProductCodeByIntlCode(result);
            } else {
                showToast(R.string.search_no_product);
            }
        } else {
            // 解析二维码失败
            showToast(getString(R.string.analysis_failure));
        }
    }

    /**
     * 跳转到搜索界面
     */
    private void goSearch() {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        getActivity().startActivity(intent);
    }

    /**
     * 根据商品编码 进入相应商品详情
     *
     * @param productCode 商品编码
     */
    private void searchGoods(String productCode) {
        Bundle bundle = new Bundle();
        // The product system code travels under the "productId" key.
        bundle.putString("productId", productCode);
        getActivity().startActivity(new Intent(getActivity(), SearchGoodsActivity.class).putExtras(bundle));
    }

    @Override
    public void getProductCodeByIntlCode(IntlCodeBean bean) {
        // A null bean or an empty product system code both count as no match.
        if (null != bean && !StringUtils.isEmpty(bean.getProductSysCode())) {
            searchGoods(bean.getProductSysCode());
        } else {
            ToastUtil.show(R.string.search_no_product);
        }
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_goods;
    }
}
