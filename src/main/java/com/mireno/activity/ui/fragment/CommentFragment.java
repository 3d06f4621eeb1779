/*
 * Shows a review form for one order item, then the submitted review, inside a host that listens
 * through CommentCallback. newInstance stores a position and the item in the arguments. initView
 * reads them, fills the product header, sets the very satisfied label and builds a horizontal
 * picture strip. Publishing uploads any chosen pictures first and commits only after the upload
 * succeeds; with no pictures it commits at once. A broadcast receiver, registered in initView and
 * unregistered in onDestroy, removes pictures deleted in the picture library's preview.
 */
package com.mireno.activity.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.base.BaseFragment;
import com.mireno.activity.databinding.FragmentCommentBinding;
import com.mireno.activity.ui.activity.GoodsDetailsActivity;
import com.mireno.activity.ui.adapter.CommentPictureAdapter;
import com.mireno.activity.ui.callback.UploadCallback;
import com.mireno.activity.ui.entity.CommentBean;
import com.mireno.activity.ui.entity.OrderInfoItemsBean;
import com.mireno.activity.ui.iView.ICommentFragmentView;
import com.mireno.activity.ui.presenter.CommentFragmentPresenter;
import com.mireno.activity.util.AliUploadUtil;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.NumberUtil;
import com.mireno.activity.util.SelectMaterialUtil;
import com.luck.picture.lib.broadcast.BroadcastManager;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CommentFragment extends BaseFragment<FragmentCommentBinding, CommentFragmentPresenter>
        implements View.OnClickListener, RatingBar.OnRatingBarChangeListener, CommentPictureAdapter.SelectPictureCallback,
        ICommentFragmentView {
    /**
     * Column count of the success grid; SpaceItemDecoration uses it to find the last cell of each
     * row.
     */
    private static final int GRID_COUNT = 3;
    /**
     * Snapshot of the adapter's pictures taken on publish, reused for the upload and for the
     * success grid.
     */
    private List<LocalMedia> images;
    private CommentPictureAdapter adapter;
    private int position;
    /**
     * Remote URLs from a successful upload; left unset when nothing was uploaded, which getUrl
     * turns into an empty string.
     */
    private List<String> urlList;
    private OrderInfoItemsBean itemsBean;
    private CommentCallback callback;
    //满意度，默认5分，非常满意
    private int satisfaction = 5;

    /**
     * Everything the fragment needs travels in the arguments Bundle, so it is available again when
     * the fragment is recreated.
     */
    public static CommentFragment newInstance(int position, OrderInfoItemsBean bean) {
        CommentFragment commentFragment = new CommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putParcelable("parcelable", bean);
        commentFragment.setArguments(bundle);
        return commentFragment;
    }

    public void setOnContinueClickListener(CommentCallback callback) {
        this.callback = callback;
    }

    @Override
    protected CommentFragmentPresenter setupPresenter() {
        return new CommentFragmentPresenter(this);
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.fragment_comment;
    }

    @Override
    protected void initView() {
        binding.setListener(this);
        binding.ratingBar.setOnRatingBarChangeListener(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            position = bundle.getInt("position");
            itemsBean = bundle.getParcelable("parcelable");
            binding.successLayout.setVisibility(View.GONE);
            // Without an item nothing is shown or built, and adapter stays null.
            if (itemsBean != null) {
                initItems();
                setEvaluation(R.string.very_satisfied);
                initRecycleView();
            }
        }
        // Registered even without arguments; onDestroy unregisters with the same action string.
        BroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
    }

    public int getPosition() {
        return position;
    }

    private void setEvaluation(int resId) {
        binding.userEvaluation.setText(resId);
        binding.successUserEvaluation.setText(resId);
    }

    /**
     * Called by the host to swap the continue button for back.
     */
    public void showBackHome() {
        binding.back.setVisibility(View.VISIBLE);
        binding.continueComment.setVisibility(View.GONE);
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Keeps the success screen's stars in step with the form, so they match after submission.
        binding.successRatingBar.setRating(rating);
        // The float rating is truncated: 3.5 becomes 3 and shows general, and 0 or 1 falls to very
        // dissatisfied; satisfaction stores the same truncated value.
        int assess = (int) rating;
        satisfaction = assess;
        int resId;
        switch (assess) {
            case 2:
                resId = R.string.dissatisfied;
                break;
            case 3:
                resId = R.string.general;
                break;
            case 4:
                resId = R.string.satisfied;
                break;
            case 5:
                resId = R.string.very_satisfied;
                break;
            default:
                resId = R.string.very_dissatisfied;
                break;
        }
        setEvaluation(resId);
    }

    private void initItems() {
        GlideUtil.loadCornerImage(binding.image, itemsBean.getPicPath(), null,
                RoundedCornersTransformation.CornerType.ALL, SizeUtils.dp2px(3));
        binding.title.setText(String.format("%s | %s", itemsBean.getBrandName(), itemsBean.getTitle()));
        binding.price.setText(String.format("¥%s", NumberUtil.formatMoney(itemsBean.getPrice())));
    }

    private void initRecycleView() {
        // The first call builds the strip; a later call only reloads it from images.
        if (adapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            binding.recyclerView.setLayoutManager(manager);
            binding.recyclerView.addItemDecoration(new SpaceItemDecoration(false));
            adapter = new CommentPictureAdapter(this, false);
            binding.recyclerView.setAdapter(adapter);
        } else {
            adapter.setPaths(images);
        }
    }

    private void upload() {
        // When the host is not a BaseActivity, nothing is uploaded and no commit follows.
        if (getActivity() instanceof BaseActivity) {
            AliUploadUtil.upload("sources/pusher/comment/",
                    ((BaseActivity) getActivity()).getPathsFromLocalMedias(images), new UploadCallback() {
                        @Override
                        public void onUploadFailed() {
                            // Failure only hides the loading state; the form stays in place, so
                            // publishing can be tried again.
                            hideLoading();
                        }

                        @Override
                        public void onUploadSucceed(List<String> list) {
                            urlList = list;
                            // The comment is sent only after the upload reports success with its
                            // URL list.
                            requestCommitComment();
                        }
                    });
        }
    }

    /**
     * Puts a comma after each URL, trailing one included: ["a", "b"] gives "a,b,".
     */
    private String getUrl() {
        if (isListEmpty(urlList)) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (String str : urlList) {
            stringBuilder.append(str);
            stringBuilder.append(",");
        }
        return stringBuilder.toString();
    }

    private String getComment() {
        String comment = binding.editText.getText().toString().trim();
        // A blank or whitespace-only review becomes the default praise text, both in the request
        // and on the success screen.
        return TextUtils.isEmpty(comment) ? getString(R.string.default_praise) : comment;
    }

    private void requestCommitComment() {
        CommentBean commentBean = new CommentBean();
        commentBean.setOrderSn(itemsBean.getTid());
        commentBean.setOid(itemsBean.getOid());
        commentBean.setGoodsSn(itemsBean.getItemId());
        commentBean.setGoodsName(itemsBean.getTitle());
        commentBean.setComments(getComment());
        commentBean.setSatisfaction(satisfaction);
        commentBean.setPicUrl(getUrl());
        commentBean.setSourceFrom(2);
        commentBean.setColorName(itemsBean.getSkuPropertiesName());
        presenter.commitComment(commentBean);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.detailLayout:
            case R.id.image:
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("productSysCode", itemsBean.getItemId());
                ActivityUtils.startActivity(intent);
                break;
            case R.id.back:
                getActivity().finish();
                break;
            case R.id.publish:
                // Reads the adapter's list at tap time, so removals made through the preview
                // broadcast are already applied.
                images = adapter.getPaths();
                if (!isListEmpty(images)) {
                    upload();
                    // Loading is shown only on the upload path; a commit without pictures shows no
                    // loading state here.
                    showLoading();
                } else {
                    requestCommitComment();
                }
                break;
            case R.id.continueComment:
                if (callback != null) {
                    callback.onContinueClicked(this);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position) {
        // The parameter shadows the position field; only the clicked index and the current list
        // are passed on.
        SelectMaterialUtil.previewPicture(getActivity(), position, adapter.getPaths());
    }

    @Override
    public void onChoosePictureClicked() {
        // Passes 9, an images-only mime type and the current selection; the returned list replaces
        // the adapter's contents, and cancelling leaves them as they were.
        SelectMaterialUtil.select(getActivity(), 9, PictureMimeType.ofImage(), adapter.getPaths(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                adapter.setPaths(result);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void commitComment() {
        // This view callback only switches to the success layout.
        showSuccessLayout();
    }

    @Override
    public void onDestroy() {
        // The receiver is created along with the fragment, so it is set whenever this runs.
        if (broadcastReceiver != null) {
            BroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver, "com.luck.picture.lib.action.delete_preview_position");
        }
        super.onDestroy();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            if ("com.luck.picture.lib.action.delete_preview_position".equals(action)) {// Remove the picture deleted in preview
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    // A missing index reads as 0, so the first picture would be removed.
                    int position = extras.getInt("position");
                    ToastUtils.s(getContext(), "delete image index:" + position);
                    adapter.remove(position);
                }
            }
        }
    };

    private void initSuccessRecycleView() {
        // Without pictures the success grid is left unset and empty.
        if (images == null || images.isEmpty()) {
            return;
        }
        GridLayoutManager manager = new GridLayoutManager(getContext(), GRID_COUNT);
        binding.successRecyclerView.setLayoutManager(manager);
        binding.successRecyclerView.addItemDecoration(new SpaceItemDecoration(true));
        // A separate adapter with no click callback and the true flag, so the form's strip stays
        // untouched.
        CommentPictureAdapter adapter = new CommentPictureAdapter(null, true);
        adapter.setPaths(images);
        binding.successRecyclerView.setAdapter(adapter);
    }

    private void showSuccessLayout() {
        binding.writeLayout.setVisibility(View.GONE);
        binding.successLayout.setVisibility(View.VISIBLE);
        // getComment is read again here, so the screen shows what the field holds now, or the
        // default praise.
        binding.userReviews.setText(getComment());
        initSuccessRecycleView();
        // The host hears of the commit only after the success layout is in place.
        if (callback != null) {
            callback.onCommitSuccess(this);
        }
    }

    /**
     * Adds 8dp gaps. In the success grid every cell gets a bottom gap and all but the last column
     * get a right gap. In the horizontal strip every item but the last gets a right gap.
     */
    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private boolean isSuccess;

        SpaceItemDecoration(boolean isSuccess) {
            this.isSuccess = isSuccess;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int length = SizeUtils.dp2px(8);
            if (isSuccess) {
                // With 3 columns, positions 0 and 1 get a right gap, while position 2, where (2 +
                // 1) % 3 is 0, does not.
                if ((position + 1) % GRID_COUNT != 0) {
                    outRect.right = length;
                }
                outRect.bottom = length;
            } else {
                if (parent.getAdapter() != null
                        && position != (parent.getAdapter().getItemCount() - 1)) {
                    outRect.right = length;
                }
            }
        }
    }

    /**
     * Implemented by the host; each call passes this fragment so the host can tell which item it
     * came from.
     */
    public interface CommentCallback {
        void onCommitSuccess(Fragment fragment);

        void onContinueClicked(Fragment fragment);
    }
}
