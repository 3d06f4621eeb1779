/*
 * Feedback form: the user picks one of four type labels, writes content, optionally attaches one
 * image, then submits. On submit, onClick checks that a type and some content are present. If an
 * image is attached, AliUploadUtil uploads it first and presenter.insertFeedback runs in the
 * success callback with the uploaded path; otherwise insertFeedback runs at once with an empty
 * path. sendSubmitResult opens the finish screen and closes this one.
 */
package com.mireno.activity.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivitySuggestionSubmitBinding;
import com.mireno.activity.ui.callback.UploadSingleCallback;
import com.mireno.activity.ui.iView.ISuggestionSubmitView;
import com.mireno.activity.ui.presenter.SuggestionSubmitPresenter;
import com.mireno.activity.util.AliUploadUtil;
import com.mireno.activity.util.FastClickUtil;
import com.mireno.activity.util.SelectMaterialUtil;
import com.mireno.activity.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSubmitActivity extends BaseActivity<ActivitySuggestionSubmitBinding, SuggestionSubmitPresenter> implements ISuggestionSubmitView {

    /**
     * The order matters: a label's index plus one is the type value sent with the feedback.
     */
    private ArrayList<String> mItemArr = new ArrayList<String>() {
        {
            add("功能异常");
            add("体验问题");
            add("新功能建议");
            add("其他问题");
        }
    };
    private String image;
    private String mContent;
    private String mSuggestionItem = null;
    /**
     * Stays at -1 until a label is tapped; submit stops earlier when no label is chosen.
     */
    private int mSuggestionItemPosition = -1;


    @Override
    protected int setupLayoutId() {
        return R.layout.activity_suggestion_submit;
    }

    @Override
    protected SuggestionSubmitPresenter setupPresenter() {
        return new SuggestionSubmitPresenter(this);
    }


    @Override
    protected void initView() {
        super.initView();
        binding.setListener(this);
        addMarginTopEqualStatusBarHeight(binding.containerTitle);
        setBrandFlowLayout(mItemArr);
    }

    @Override
    public void onClick(View view) {
        // Rapid repeated taps are ignored, which also prevents duplicate submissions.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_camera:
            case R.id.im_1:
                // The picker opens only while no image is shown, which limits the form to one
                // image until it is deleted.
                if (binding.im2.getVisibility() == View.GONE) {
                    SelectMaterialUtil.selectSingleImage(this, medias -> {
                        // Only the local path is kept here; the upload waits for submit.
                        image = getPathFromLocalMedia(medias);
                        binding.im2.setScaleType(ImageView.ScaleType.FIT_XY);
                        Glide.with(this).load(image).into(binding.im2);
                        binding.imDelete.setVisibility(View.VISIBLE);
                        binding.im2.setVisibility(View.VISIBLE);
                    });
                }
                break;
            case R.id.im_delete:
                // Clearing the path makes submit skip the upload and send an empty image path.
                image = null;
                binding.im2.setVisibility(View.GONE);
                binding.imDelete.setVisibility(View.GONE);
                break;
            case R.id.im_back:
                finish();
                break;
            case R.id.tv_submit:
                mContent = binding.etContent.getText().toString().trim();
                if (StringUtils.isTrimEmpty(mSuggestionItem)) {
                    ToastUtil.show("请选择意见反馈类型");
                    return;
                }
                if (StringUtils.isTrimEmpty(mContent)) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                if (!isEmpty(image)) {
                    upload();
                    // Loading stays visible until the upload fails or the presenter finishes the
                    // insert.
                    showLoading();
                } else {
                    presenter.insertFeedback("", mContent, String.valueOf(mSuggestionItemPosition));
                }
                break;
        }

    }

    private void upload() {
        // Every feedback image goes under the same fixed remote prefix.
        AliUploadUtil.upload("sources/pusher/headimg/", image, new UploadSingleCallback() {
            @Override
            public void onUploadFailed(String failMsg) {
                hideLoading();
                showToast(failMsg);
            }

            @Override
            public void onUploadSucceed(String resultPath) {
                // mContent and the position are read when the upload finishes, not when submit was
                // tapped.
                presenter.insertFeedback(resultPath, mContent, String.valueOf(mSuggestionItemPosition));
            }
        });
    }

    private void setBrandFlowLayout(List<String> dateBean) {
        if (dateBean == null || dateBean.size() <= 0) {
            binding.linSuggestionItem.setVisibility(View.GONE);
        } else {
            LayoutInflater mInflater = LayoutInflater.from(SuggestionSubmitActivity.this);
            binding.linSuggestionItem.removeAllViews();
            for (int i = 0; i < dateBean.size(); i++) {
                // A per-iteration copy of i lets the click listener read the right label.
                int currentI = i;
                TextView tv = (TextView) mInflater.inflate(R.layout.suggestion_item_select_textview, binding.linSuggestionItem, false);
                // Four labels share the screen width minus 40 dp; at 1080 px and 3x density that
                // is (1080 - 120) / 4 = 240 px each.
                int allWidth = ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(40);
                int spanCount = 4;
                int itemWidth = allWidth / spanCount;
                tv.getLayoutParams().width = itemWidth;
                tv.setBackgroundResource(R.drawable.bg_advice_item_default);
                tv.setTextColor(getResources().getColor(R.color.cccccc));
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Every label is reset to the default style before the tapped one is
                        // highlighted, so only one is selected at a time.
                        for (int i = 0; i < binding.linSuggestionItem.getChildCount(); i++) {
                            binding.linSuggestionItem.getChildAt(i).setBackgroundResource(R.drawable.bg_advice_item_default);
                            ((TextView) binding.linSuggestionItem.getChildAt(i)).setTextColor(getResources().getColor(R.color.cccccc));
                        }
                        tv.setBackgroundResource(R.drawable.bg_advice_item_selected);
                        tv.setTextColor(getResources().getColor(R.color.white));
                        mSuggestionItem = dateBean.get(currentI);
                        mSuggestionItemPosition = currentI + 1;
                    }
                });
                tv.setText(dateBean.get(i));
                binding.linSuggestionItem.addView(tv);
            }
            binding.linSuggestionItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void sendSubmitResult() {
        // Finishing after the start removes the form from the back stack, so going back from the
        // finish screen does not reopen it.
        ActivityUtils.startActivity(SuggestionSubmitFinishActivity.class);
        finish();
    }
}
