/*
 * Lets the user compose a post: pick up to 9 pictures or videos, write a title and body, attach up
 * to 3 related products chosen in RelatedActivity, then upload the media and submit. Four flags
 * track these requirements, and isPublishEnable recomputes the publish button after each change
 * reported by the text watchers, the selection adapter and the related-product adapter. Publishing
 * runs in two stages: upload() sends the local files through AliUploadUtil, then publish() builds
 * the request map from the returned URLs and hands it to the presenter. The upload and presenter
 * callbacks drive one reusable PublishUploadDialog: state 1 while uploading, 3 on any failure, 2
 * on success.
 */
package com.mireno.activity.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseActivity;
import com.mireno.activity.databinding.ActivityPublishBinding;
import com.mireno.activity.dialog.PublishUploadDialog;
import com.mireno.activity.ui.adapter.PublishRelatedAdapter;
import com.mireno.activity.ui.adapter.SelectAdapter;
import com.mireno.activity.ui.adapter.TagAdapter;
import com.mireno.activity.ui.callback.UploadCallback;
import com.mireno.activity.ui.entity.SearchStoreGoodsInfo;
import com.mireno.activity.ui.entity.SourceUrl;
import com.mireno.activity.ui.entity.TagBean;
import com.mireno.activity.ui.iView.IPublishView;
import com.mireno.activity.ui.presenter.PublishPresenter;
import com.mireno.activity.util.AliUploadUtil;
import com.mireno.activity.util.SelectMaterialUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PublishActivity extends BaseActivity<ActivityPublishBinding, PublishPresenter> implements IPublishView, TextWatcher,
        SelectAdapter.SelectCallback, PublishRelatedAdapter.OnListChangeCallback, PublishUploadDialog.OnItemClickCallback {

    private SelectAdapter selectAdapter;
    private TagAdapter tagAdapter;
    private PublishRelatedAdapter publishRelatedAdapter;

    /**
     * Each flag is written only by its own callback, and the publish button is enabled only while
     * all four are true.
     */
    private boolean isSelected;
    private boolean isTitleWrite;
    private boolean isContentWrite;
    private boolean isRelated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected PublishPresenter setupPresenter() {
        return new PublishPresenter(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Clicks in the layout are routed to onClick through the binding.
        binding.setListener(this);
        initSelectRecyclerView();
        addMarginTopEqualStatusBarHeight(binding.close);
        // Both fields share this watcher, and afterTextChanged rechecks both whichever one
        // changed.
        binding.title.addTextChangedListener(this);
        binding.content.addTextChangedListener(this);
    }

    private void initSelectRecyclerView() {
        binding.selectRecyclerView.addItemDecoration(new SpaceItemDecoration());
        // The adapter starts with a null list; onChoosePictureClicked later fills it through
        // resetList.
        selectAdapter = new SelectAdapter(null, this);
        binding.selectRecyclerView.setAdapter(selectAdapter);
    }

    private void isPublishEnable() {
        binding.publish.setEnabled(isSelected && isTitleWrite && isContentWrite && isRelated);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.close:
                finish();
                break;
            case R.id.addLink:
                // A related screen opens only while fewer than 3 products are attached, and a null
                // adapter counts as none. The current list, or null, is passed under
                // "serializable", and the answer comes back in onActivityResult under request code
                // 1.
                if (publishRelatedAdapter == null || publishRelatedAdapter.getItemCount() < 3) {
                    Intent intent = new Intent(this, RelatedActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serializable", (Serializable) (publishRelatedAdapter == null ? null : publishRelatedAdapter.getList()));
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                } else {
                    showToast(R.string.related_count);
                }
                break;
            case R.id.publish:
                upload();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, so "   " leaves the flag false.
        isTitleWrite = isWrite(binding.title);
        isContentWrite = isWrite(binding.content);
        isPublishEnable();
    }

    private boolean isWrite(EditText editText) {
        Editable editable = editText.getText();
        if (editable != null) {
            return !TextUtils.isEmpty(editable.toString().trim());
        }
        return false;
    }

    @Override
    public void onItemCountChanged() {
        // A null or empty selection clears isSelected and disables publishing.
        isSelected = CollectionUtils.isNotEmpty(selectAdapter.getList());
        isPublishEnable();
    }

    @Override
    public void onItemClick(int position) {
        SelectMaterialUtil.previewPicture(this, position, selectAdapter.getList());
    }

    @Override
    public void onChoosePictureClicked() {

        // Opens the picker for any media type with a limit of 9 and the current list as the
        // starting selection. A result replaces the whole list, and cancelling leaves it as it
        // was.
        SelectMaterialUtil.select(this, 9, PictureMimeType.ofAll(), selectAdapter.getList(), new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                selectAdapter.resetList(result);
            }

            @Override
            public void onCancel() {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked; a null Intent is ignored.
        if (null != data) {
            switch (requestCode) {
                case 1:
                    initRelatedRecyclerView((List<SearchStoreGoodsInfo>) data.getSerializableExtra("serializable"));
                    break;
                default:
                    break;
            }
        }
    }

    private void initRelatedRecyclerView(List<SearchStoreGoodsInfo> list) {
        // A null or empty returned list leaves any existing adapter untouched, so the products
        // already chosen stay. isRelated and the tags change only when the adapter reports through
        // onListChanged.
        if (CollectionUtils.isNotEmpty(list)) {
            if (publishRelatedAdapter == null) {
                publishRelatedAdapter = new PublishRelatedAdapter(list, this);
                binding.relatedRecyclerView.setAdapter(publishRelatedAdapter);
            } else {
                publishRelatedAdapter.resetList(list);
            }
        }
    }

    @Override
    public void onListChanged(List<SearchStoreGoodsInfo> list) {
        binding.relatedRecyclerView.requestFocus();
        isRelated = CollectionUtils.isNotEmpty(list);
        // The tag list is rebuilt from the products on every change, so removing a product drops
        // the tags that only it supplied.
        initTagRecyclerView(getTagBeans(list));
        isPublishEnable();
    }

    /**
     * Flattens the tags of every product in order, skipping products whose tag list is null or
     * empty. Names are compared ignoring case, and the first spelling seen is kept: "Sale" then
     * "sale" yields one "Sale" entry.
     */
    private List<TagBean> getTagBeans(List<SearchStoreGoodsInfo> list) {
        List<TagBean> tagBeans = new ArrayList<>();
        for (SearchStoreGoodsInfo searchStoreGoodsInfo : list) {
            if (CollectionUtils.isNotEmpty(searchStoreGoodsInfo.getTagInfos())) {
                for (TagBean tagBean : searchStoreGoodsInfo.getTagInfos()) {
                    if (!isContains(tagBeans, tagBean)) tagBeans.add(tagBean);
                }
            }
        }
        return tagBeans;
    }

    private boolean isContains(List<TagBean> tagBeans, TagBean tagBean) {
        for (TagBean tb : tagBeans) {
            if (tb.getTagName().equalsIgnoreCase(tagBean.getTagName())) return true;
        }
        return false;
    }

    private void initTagRecyclerView(List<TagBean> list) {
        if (tagAdapter == null) {
            // The decoration is added only when the adapter is first created; adding it on every
            // change would stack the spacing again each time.
            binding.tagRecyclerView.addItemDecoration(new SpaceItemDecoration());
            tagAdapter = new TagAdapter(list);
            binding.tagRecyclerView.setAdapter(tagAdapter);
        } else {
            tagAdapter.resetList(list);
        }
    }

    private void upload() {
        // If the selection gives no paths, nothing happens and no dialog appears.
        List<String> list = getPathsFromLocalMedias(selectAdapter.getList());
        if (CollectionUtils.isNotEmpty(list)) {
            showUploadDialog(1);
            // Files go under this folder prefix. The callback's list holds the remote URLs and
            // shadows the local path list of the same name.
            AliUploadUtil.upload("sources/pusher/material/", list, new UploadCallback() {
                @Override
                public void onUploadFailed() {
                    showUploadDialog(3);
                }

                @Override
                public void onUploadSucceed(List<String> list) {
                    publish(list);
                }
            });
        }
    }

    private void publish(List<String> list) {
        HashMap<String, Object> params = new HashMap<>();
        // Title and description are sent untrimmed. groupIdList and sourceProduct are null when no
        // tag or product adapter has been created.
        params.put("channelCode", "HQ01S116");
        params.put("sourceUrlList", getSourceUrlList(list));
        params.put("sourceCoverImage", getCoverImage(list));
        params.put("sourceName", binding.title.getText().toString());
        params.put("sourceDesc", binding.content.getText().toString());
        params.put("sourceContentType", getSourceContentType(list));
        params.put("groupIdList", tagAdapter == null ? null : tagAdapter.getGroupIds());
        params.put("sourceProduct", publishRelatedAdapter == null ? null : publishRelatedAdapter.getProductIds());
        presenter.addOrUpdateSource(params);
    }

    @Override
    public void onPublishFailed() {
        showUploadDialog(3);
    }

    @Override
    public void onPublishSucceed() {
        showUploadDialog(2);
    }

    private List<SourceUrl> getSourceUrlList(List<String> list) {
        List<SourceUrl> sourceUrls = new ArrayList<>();
        for (String url : list) {
            SourceUrl sourceUrl = new SourceUrl();
            sourceUrl.setMediaUrl(url);
            // Each URL is typed 3 when PictureMimeType recognises it as video, otherwise 2.
            sourceUrl.setMediaType(PictureMimeType.isUrlHasVideo(url) ? 3 : 2);
            sourceUrls.add(sourceUrl);
        }
        return sourceUrls;
    }

    /**
     * The post is typed 3 if any URL is a video, else 2: image plus video gives 3, two images give
     * 2.
     */
    private int getSourceContentType(List<String> list) {
        for (String url : list) {
            if (PictureMimeType.isUrlHasVideo(url)) return 3;
        }
        return 2;
    }

    private String getCoverImage(List<String> list) {
        // The first uploaded URL is the cover. A video URL gets a snapshot processing query
        // appended so the cover is a still frame; an image URL is used as it is.
        String url = list.get(0);
        return PictureMimeType.isUrlHasVideo(url) ? url + "?x-oss-process=video/snapshot,t_10000,m_fast" : url;
    }

    private PublishUploadDialog publishUploadDialog;

    private void showUploadDialog(int state) {
        // Callbacks can arrive after the screen is gone, so the dialog is shown only while the
        // activity is alive.
        if (!ActivityUtils.isActivityAlive(this)) return;
        // One dialog instance is reused across states and retries; its state is set before each
        // show.
        if (publishUploadDialog == null) {
            publishUploadDialog = new PublishUploadDialog(this);
            publishUploadDialog.setOnItemClickListener(this);
        }
        publishUploadDialog.setState(state);
        publishUploadDialog.show();
    }

    private void closeUploadDialog() {
        // Cancelled and dropped, so the next showUploadDialog builds a fresh dialog.
        if (publishUploadDialog != null) {
            publishUploadDialog.cancel();
            publishUploadDialog = null;
        }
    }

    @Override
    public void onCloseClick() {
        closeUploadDialog();
    }

    @Override
    public void onClickShare() {
        // After a successful post, this opens the source management screen, then closes the dialog
        // and this screen.
        ActivityUtils.startActivity(SourceManageActivity.class);
        closeUploadDialog();
        finish();
    }

    @Override
    public void onClickRetry() {
        // A retry starts again from uploading every selected file, even when only the publish
        // request failed.
        upload();
    }

    @Override
    protected int setupLayoutId() {
        return R.layout.activity_publish;
    }

    static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Gives each item 15dp above it and 3dp on each side; the selection and tag lists use
            // the same spacing.
            outRect.top = SizeUtils.dp2px(15F);
            outRect.left = outRect.right = SizeUtils.dp2px(3F);
        }
    }
}
