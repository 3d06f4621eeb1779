/*
 * Shows the user's own materials as cards sized to half the screen width, each with a cover image,
 * author, name and a review-status badge. Each bind computes the card and badge sizes, resolves
 * the cover URL (a video thumbnail or an image, made absolute when relative) and installs two
 * click handlers. Tapping a card opens a detail screen only for approved material and shows a
 * toast for failed or pending review. The delete button asks for confirmation and then reports the
 * bound position to the OnDeleteSelect listener.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mireno.activity.R;
import com.mireno.activity.base.BaseSingleHolderAdapter;
import com.mireno.activity.base.BaseViewHolder;
import com.mireno.activity.databinding.SourceManageItemBinding;
import com.mireno.activity.ui.activity.GoodsDetailVedioNewActivity;
import com.mireno.activity.ui.activity.ImageTextDetailActivity;
import com.mireno.activity.ui.entity.MineMaterialListByPageBean;
import com.mireno.activity.util.GlideUtil;
import com.mireno.activity.util.ImageUrlUtil;
import com.mireno.activity.view.DeleteSourceDialog;

import java.util.List;

public class SourceManageAdapter extends BaseSingleHolderAdapter<MineMaterialListByPageBean.ResultsBean, SourceManageAdapter.ShowViewHolder> {
    private Context context;
    private OnDeleteSelect mOnDeleteSelect;

    public SourceManageAdapter(List<MineMaterialListByPageBean.ResultsBean> list) {
        super(list);
    }

    @Override
    public ShowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShowViewHolder((SourceManageItemBinding) getHolderBinding(parent, R.layout.source_manage_item));
    }

    @Override
    public int getItemViewType(int position) {
        int height = ScreenUtils.getScreenHeight();
        int width = ScreenUtils.getScreenWidth();
        return Math.round(width / height * 10f);
    }

    /**
     * Only one listener is kept; a later call replaces it, and with null the delete confirmation
     * does nothing.
     */
    public void setOnDeleteSelect(OnDeleteSelect mOnDeleteSelect) {
        this.mOnDeleteSelect = mOnDeleteSelect;
    }

    public interface OnDeleteSelect {
        /**
         * Receives the adapter position the item had when it was bound, not one looked up at tap
         * time.
         */
        void onItemClick(int position);
    }

    public class ShowViewHolder extends BaseViewHolder<MineMaterialListByPageBean.ResultsBean, SourceManageItemBinding> {
        public ShowViewHolder(SourceManageItemBinding binding) {
            super(binding);
        }

        @Override
        public void setData(MineMaterialListByPageBean.ResultsBean showResultsBean, final int position) {
            super.setData(showResultsBean, position);
            // Card width is half the screen minus 20dp, and height is 1.5 times that; for example,
            // a 1080px screen at density 3 gives w = 540 - 60 = 480 and h = 720.
            int w = ScreenUtils.getScreenWidth() / 2 - SizeUtils.dp2px(20);
            int h = (int) (w * 1.5);
            binding.imgTitle.getLayoutParams().width = w;
            binding.imgTitle.getLayoutParams().height = h;
            // The badge is a square of half the smaller side minus 10px. Since h exceeds w for any
            // positive w, this equals w / 2 - 10, which is 230px in the example above.
            int y = (w / 2 < h / 2) ? (w / 2 - 10) : (h / 2 - 10);
            binding.imgAuditing.getLayoutParams().width = y;
            binding.imgAuditing.getLayoutParams().height = y;
            // Resetting to the placeholder first keeps a recycled card from showing the previous
            // item's cover while the new one loads.
            binding.imgTitle.setImageDrawable(context.getResources().getDrawable(R.mipmap.default_image));
            binding.tvAuthor.setText(showResultsBean.getCreateUser());
            binding.name.setText(showResultsBean.getSourceName());
            String image1;
            // Content type 3 is treated as video: the thumbnail URL comes from the video helper
            // and the play icon is shown. Only the first media entry is used, so the list needs at
            // least one entry or get(0) throws.
            if (showResultsBean.getSourceContentType() == 3) {
                image1 = ImageUrlUtil.getVedioImageUrl(showResultsBean.getSourceUrlList().get(0).getMediaUrl(), w, 0);
                binding.imgStart.setVisibility(View.VISIBLE);
            } else {
                binding.imgStart.setVisibility(View.GONE);
                image1 = ImageUrlUtil.getImageUrl(showResultsBean.getSourceUrlList().get(0).getMediaUrl(), w, 0);
            }
            // A relative path is prefixed with the fixed image host, adding a slash only when the
            // path lacks one, so "a/b.jpg" and "/a/b.jpg" both become host + "/a/b.jpg".
            if (!image1.startsWith("http")) {
                StringBuilder sb=new StringBuilder();
                if(image1.startsWith("/",0)){
                    sb.append("https://pic.store.example");
                    sb.append(image1);
                }else{
                    sb.append("https://pic.store.example");
                    sb.append("/");
                    sb.append(image1);
                }
                image1 = sb.toString();
            }

            GlideUtil.loadImage(binding.imgTitle, image1);
            GlideUtil.loadImage(binding.imgAuthor, ImageUrlUtil.getImageUrl(showResultsBean.getHeadImage()), GlideUtil.HolderType.AVATAR_DEFAULT);

            // Status 0 means review failed, 1 approved with no badge, and 2 under review; any
            // other value leaves the badge as the previous bind left it.
            if (showResultsBean.getStatus() == 0) {
                binding.imgAuditing.setImageResource(R.mipmap.icon_auditing_fail);
                binding.imgAuditing.setVisibility(View.VISIBLE);
            } else if (showResultsBean.getStatus() == 1) {
                binding.imgAuditing.setVisibility(View.GONE);
            } else if (showResultsBean.getStatus() == 2) {
                binding.imgAuditing.setImageResource(R.mipmap.icon_auditing);
                binding.imgAuditing.setVisibility(View.VISIBLE);
            }

            binding.linDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeleteSourceDialog.show(context, new DeleteSourceDialog.ICallBack() {
                        @Override
                        public void onSure() {
                            if (mOnDeleteSelect != null) {
                                mOnDeleteSelect.onItemClick(position);
                            }
                        }
                    });
                }
            });


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // The toasts say the material failed review for rule violations, and, for
                    // status 2, that it is still under review.
                    if (showResultsBean.getStatus() == 0) {
                        Toast.makeText(context, "该素材经审核存在违规内容，审核失败", Toast.LENGTH_LONG).show();

                    } else if (showResultsBean.getStatus() == 1) {

                        if (showResultsBean.getSourceContentType() == 3) {
                            Intent intent = new Intent(context, GoodsDetailVedioNewActivity.class);
                            // Both detail screens get the same extras: the numeric source id as a
                            // string, the source mark and a source flag of 1.
                            intent.putExtra("sourceId", String.valueOf(showResultsBean.getSourceId()));
                            intent.putExtra("sourceMark", showResultsBean.getSourceMark());
                            intent.putExtra("source", 1);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, ImageTextDetailActivity.class);
                            intent.putExtra("sourceId", String.valueOf(showResultsBean.getSourceId()));
                            intent.putExtra("sourceMark", showResultsBean.getSourceMark());
                            intent.putExtra("source", 1);
                            context.startActivity(intent);
                        }
                    } else if (showResultsBean.getStatus() == 2) {
                        Toast.makeText(context, "该素材正在审核中，请等待", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }

}
