/*
 * Lists source materials in six layouts chosen by how many images an entry carries, from text only
 * up to a nested list. The adapter holds no data of its own: count, view type and each bound item
 * are read from the rebuilt bean list of the SourceMaterialRebuilderFactory singleton, so changes
 * to that list appear only after the adapter is notified. The holders only look up their views,
 * while all filling of text, images and tags happens in SourceMaterialItemViewBuilder.bindView.
 * The holder classes form a chain in which each layer adds the view for one more image.
 */
package com.mireno.activity.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mireno.activity.R;
import com.mireno.activity.ui.data.RebuilderBean;
import com.mireno.activity.ui.data.SourceMaterialItemViewBuilder;
import com.mireno.activity.ui.data.SourceMaterialRebuilderFactory;

import java.util.ArrayList;

public class SourceMaterialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Created once per adapter with its context and reused for every bind.
     */
    private SourceMaterialItemViewBuilder sourceMaterialItemViewBuilder;

    public SourceMaterialAdapter(Context context) {
        this.mContext = context;
        sourceMaterialItemViewBuilder = new SourceMaterialItemViewBuilder(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // The view type is the itemViewType stored on each rebuilt bean. Each case inflates the
        // matching layout without attaching it to the parent, since RecyclerView attaches it
        // itself.
        switch (viewType) {
            //纯文字
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_ZERO: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_zero, parent, false);
                return new SourceMaterialZeroViewHolder(view);
            }
            //一图
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_ONE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_one, parent, false);
                return new SourceMaterialOneViewHolder(view);
            }
            //二图
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_TWO: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_two, parent, false);
                return new SourceMaterialTwoViewHolder(view);
            }
            //三图
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_THREE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_three, parent, false);
                return new SourceMaterialThreeViewHolder(view);
            }
            //四图
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_FOUR: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_four, parent, false);
                return new SourceMaterialFourViewHolder(view);
            }
            //五图
            case SourceMaterialRebuilderFactory.ItemViewType.ITEM_TYPE_FIVE: {
                view = LayoutInflater.from(mContext).inflate(R.layout.item_sourcematerial_five, parent, false);
                return new SourceMaterialFiveViewHolder(view);
            }
            default: {
                return new SourceMaterialZeroViewHolder(null);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder arrives typed as RecyclerView.ViewHolder; its concrete class is the one
        // onCreateViewHolder chose for the same bean's view type.
        sourceMaterialItemViewBuilder.bindView(holder, SourceMaterialRebuilderFactory.getInstance().getRebuildBeans().get(position));
    }

    @Override
    public int getItemCount() {
        return SourceMaterialRebuilderFactory.getInstance().getRebuildBeans().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the same list as getItemCount, so view types and positions agree only while that
        // list is unchanged.
        return SourceMaterialRebuilderFactory.getInstance().getRebuildBeans().get(position).itemViewType;
    }

    public void addMore() {

    }

    //无图
    public class SourceMaterialZeroViewHolder extends RecyclerView.ViewHolder {

        /**
         * These views are shared by every layout, so each layout needs these ids; for any id a
         * layout lacks, findViewById leaves the field null.
         */
        public TextView tv_title;
        public TextView tv_desc;
        public RecyclerView goods_list;
        public TextView tv_look;
        public TextView tv_share;
        public LinearLayout ll_tag;
        public TextView tv_tag_0;
        public TextView tv_tag_1;
        public TextView tv_tag_2;
        public TextView[] tagArr;

        public SourceMaterialZeroViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_desc = itemView.findViewById(R.id.tv_desc);
            goods_list = itemView.findViewById(R.id.goods_list);
            tv_look = itemView.findViewById(R.id.tv_look);
            tv_share = itemView.findViewById(R.id.tv_share);
            ll_tag = itemView.findViewById(R.id.ll_tag);

            tv_tag_0 = itemView.findViewById(R.id.tv_tag_0);
            tv_tag_1 = itemView.findViewById(R.id.tv_tag_1);
            tv_tag_2 = itemView.findViewById(R.id.tv_tag_2);

            // Tags are held in a fixed array of three, so at most three tag views exist per item.
            tagArr = new TextView[]{tv_tag_0, tv_tag_1, tv_tag_2};

        }

    }

    //一图
    public class SourceMaterialOneViewHolder extends SourceMaterialZeroViewHolder {
        public ImageView img_title_1;
        /**
         * Only the one-image layout has a play icon; the two- to four-image holders derive from
         * SourceMaterialOneCommoHolder, which omits it.
         */
        public ImageView img_start;


        public SourceMaterialOneViewHolder(@NonNull View itemView) {
            super(itemView);

            img_title_1 = itemView.findViewById(R.id.img_title_1);
            img_start = itemView.findViewById(R.id.img_start);

        }
    }

    /**
     * 抽出重复父Holder
     */
    public class SourceMaterialOneCommoHolder extends SourceMaterialZeroViewHolder {

        /**
         * Base for the two-, three- and four-image holders, sharing the first image lookup without
         * img_start.
         */
        public ImageView img_title_1;


        public SourceMaterialOneCommoHolder(@NonNull View itemView) {
            super(itemView);

            img_title_1 = itemView.findViewById(R.id.img_title_1);

        }
    }

    //二图
    public class SourceMaterialTwoViewHolder extends SourceMaterialOneCommoHolder {
        public ImageView img_title_2;

        public ArrayList<ImageView> imageViews;


        public SourceMaterialTwoViewHolder(@NonNull View itemView) {
            super(itemView);

            img_title_2 = itemView.findViewById(R.id.img_title_2);
            // Double-brace initialisation creates an anonymous ArrayList subclass that holds the
            // image views in display order.
            imageViews = new ArrayList<ImageView>() {
                {
                    add(img_title_1);
                    add(img_title_2);
                }
            };

        }
    }

    //三图
    public class SourceMaterialThreeViewHolder extends SourceMaterialTwoViewHolder {
        public ImageView img_title_3;

        /**
         * This field hides the parent's imageViews, so a three-image holder carries both the
         * parent's two-view list and this three-view list; which one a caller gets depends on the
         * static type it reads through.
         */
        public ArrayList<ImageView> imageViews;


        public SourceMaterialThreeViewHolder(@NonNull View itemView) {
            super(itemView);

            img_title_3 = itemView.findViewById(R.id.img_title_3);
            imageViews = new ArrayList<ImageView>() {
                {
                    add(img_title_1);
                    add(img_title_2);
                    add(img_title_3);
                }
            };

        }
    }

    //四图
    public class SourceMaterialFourViewHolder extends SourceMaterialThreeViewHolder {
        public ImageView img_title_4;

        /**
         * Hides the three-view list in the same way, so this holder carries lists of two, three
         * and four views.
         */
        public ArrayList<ImageView> imageViews;


        public SourceMaterialFourViewHolder(@NonNull View itemView) {
            super(itemView);

            img_title_4 = itemView.findViewById(R.id.img_title_4);
            imageViews = new ArrayList<ImageView>() {
                {
                    add(img_title_1);
                    add(img_title_2);
                    add(img_title_3);
                    add(img_title_4);
                }
            };

        }
    }


    //五图
    public class SourceMaterialFiveViewHolder extends SourceMaterialZeroViewHolder {

        /**
         * The five-image layout shows its images in a nested RecyclerView instead of fixed image
         * views, which is why it extends the text-only holder directly.
         */
        public RecyclerView recyclerview;


        public SourceMaterialFiveViewHolder(@NonNull View itemView) {
            super(itemView);
            recyclerview = itemView.findViewById(R.id.recyclerview);

        }
    }


}
