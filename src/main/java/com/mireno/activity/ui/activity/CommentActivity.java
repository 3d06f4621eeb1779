/*
 * Lets the user review each product of an order on its own swipeable page, one CommentFragment per
 * product. The products come from the "parcelable" intent extra, or, when that is missing or
 * empty, from the order detail fetched with the "orderSn" extra. That detail is filtered to items
 * that are not refunded and not yet reviewed. When a review is submitted and other pages remain,
 * its fragment is stored in fragment and removed by the handler on the next page change. After the
 * last one the order coupon is requested, a completion dialog is shown, and closing the dialog
 * finishes the activity.
 */
package com.mireno.activity.ui.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityCommentBinding;
import com.mireno.activity.dialog.CommentCompleteDialog;
import com.mireno.activity.ui.adapter.FragmentViewPager2Adapter;
import com.mireno.activity.ui.entity.CartPackageBean;
import com.mireno.activity.ui.entity.OrderInfoDetailResult;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.fragment.CommentFragment;
import com.mireno.activity.ui.iView.ICommentView;
import com.mireno.activity.ui.presenter.CommentPresenter;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity<ActivityCommentBinding, CommentPresenter> implements View.OnClickListener, CommentFragment.CommentCallback, DialogInterface.OnDismissListener, ICommentView {


    private List<OrderInfoItemsBean> itemsBeans;
    private FragmentViewPager2Adapter adapter;
    /**
     * Fragment whose review was submitted while other pages remained; it is removed on the next
     * page change, then set back to null.
     */
    private Fragment fragment;
    private String orderSn;

    /**
     * Any message runs the same code, whatever its what value. The null check means a stored
     * fragment is removed only once, then the pager indicator is rebuilt for the new count and
     * position.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (fragment != null) {
                adapter.removeItem(fragment);
                binding.indicator.setLength(adapter.getItemCount());
                binding.indicator.setIndex(binding.viewPager.getCurrentItem());
                fragment = null;
            }
        }
    };

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    protected CommentPresenter setupPresenter() {
        return new CommentPresenter(this);
    }

    @Override
    protected boolean isTopMarginStatusBar() {
        return true;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        Intent intent = getIntent();
        if (intent != null) {
            orderSn = intent.getStringExtra("orderSn");
            itemsBeans = intent.getParcelableArrayListExtra("parcelable");
            // Without item extras the order is fetched by orderSn, and getOrderDetail builds the
            // pages later.
            if (itemsBeans == null || itemsBeans.isEmpty()) {
                presenter.getOrderDetail(orderSn);
            } else {
                initViews();
            }
        }
    }

    private void clearCache() {
        // Deletes the image cache only if write permission is already held; otherwise it asks for
        // it with request code 1, which onRequestPermissionsResult handles.
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Each granted result clears the image cache, and each denied one shows a permission
            // toast.
            for (int i = 0; i < grantResults.length; i++) {
                int result = grantResults[i];
                if (result == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                } else {
                    Toast.makeText(this, getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void initViews() {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < itemsBeans.size(); i++) {
            // Each fragment gets its page index and its item, and the activity as its callback for
            // continue and commit events.
            CommentFragment commentFragment = CommentFragment.newInstance(i, itemsBeans.get(i));
            commentFragment.setOnContinueClickListener(this);
            fragmentList.add(commentFragment);
        }
        adapter = new FragmentViewPager2Adapter(this, fragmentList);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.indicator.setIndex(position);
                // The submitted page is removed only after the user has moved to another page, so
                // the page on screen is not removed while it is still showing.
                handler.sendEmptyMessage(500);
            }
        });
        binding.indicator.setLength(adapter.getItemCount());
        binding.indicator.setIndex(0);
    }

    @Override
    public void onContinueClicked(Fragment fragment) {
        // adapter is null until initViews has run, so a callback before then does nothing.
        if (adapter != null) {
            adapter.removeItem(fragment);
            binding.indicator.setLength(adapter.getItemCount());
            binding.indicator.setIndex(binding.viewPager.getCurrentItem());
        }
    }

    @Override
    public void onCommitSuccess(Fragment fragment) {
        clearCache();
        // With other pages left, removal is put off to the handler. With only one page the order
        // is finished: the fragment shows the back-home option and the order coupon is requested.
        boolean isAnother = adapter.getItemCount() > 1;
        if (isAnother) {
            this.fragment = fragment;
        } else {
            if (fragment instanceof CommentFragment) {
                ((CommentFragment) fragment).showBackHome();
            }
            presenter.getOrderCoupon(orderSn);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getOrderDetail(OrderInfoDetailResult infoDetailResult) {
        if (infoDetailResult != null) {
            checkData(infoDetailResult);
        }
    }

    @Override
    public void getOrderCoupon(CartPackageBean packageBean) {
        if (packageBean != null) {
            CommentCompleteDialog dialog = new CommentCompleteDialog(this, packageBean);
            dialog.setOnDismissListener(this);
            dialog.show();
        }
    }

    private void checkData(OrderInfoDetailResult infoDetailResult) {
        if (itemsBeans == null) {
            itemsBeans = new ArrayList<>();
        }
        // The list is rebuilt from the fetched detail, so old entries are dropped even if the list
        // came from the intent.
        itemsBeans.clear();
        List<OrderInfoItemsBean> items = infoDetailResult.getItems();
        List<OrderInfoDetailResult.DeliveryInfosBean> deliveryInfos = infoDetailResult.getDeliveryInfos();
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                OrderInfoItemsBean orderItem = items.get(i);
                // Only items with refund status "NO_REFUND" are eligible from the plain item list.
                if (orderItem.getRefundStatus().equals("NO_REFUND")) {
                    concatOrderBean(orderItem);
                }
            }
        }
        if (deliveryInfos != null && deliveryInfos.size() > 0) {
            for (int i = 0; i < deliveryInfos.size(); i++) {
                List<OrderInfoDetailResult.DeliveryInfosBean.DetailsBeanNew> detailsBeans = deliveryInfos.get(i).getNewDetails();
                for (int j = 0; j < detailsBeans.size(); j++) {
                    OrderInfoItemsBean orderInfo = detailsBeans.get(j).getOrderInfo();
                    // The delivery entry's quantity is copied onto its item before it is added.
                    orderInfo.setNum(detailsBeans.get(j).getNum());
                    concatOrderBean(orderInfo);
                }
            }
        }
        // With no eligible items no pager is created, and the screen stays empty.
        if (itemsBeans.size() > 0) {
            initViews();
        }

    }

    private void concatOrderBean(OrderInfoItemsBean orderItem) {
        // Only items with isReview equal to 0 are added; null items are skipped.
        if (orderItem != null && orderItem.getIsReview() == 0) {
            itemsBeans.add(orderItem);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing the completion dialog finishes the activity.
        finish();
    }
}
