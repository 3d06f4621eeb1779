/*
 * Binds a list of product colours into square image swatches for a RecyclerView and forwards a tap
 * to the listener given to setOnItemClickListener. Each bind first picks a border from the
 * colour's chosen flag. It then dims and disables the swatch when the colour is marked not
 * selectable or has no stock. Finally it loads the colour image at the swatch size.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUtil;

import java.util.List;

public class ColorAdapter2 extends RecyclerView.Adapter<ColorAdapter2.MyViewHolder> {
    private Context context;
    private List<ProductColor> colorList;
    private OnItemClickListener onItemClickListener;

    public ColorAdapter2(Context context, List<ProductColor> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    public List<ProductColor> getColorList(){
        return colorList;
    }

    /**
     * Only swaps the list reference; the caller must notify the adapter for the RecyclerView to
     * redraw.
     */
    public void setCurrentColorList(List<ProductColor> colorList){
        this.colorList = colorList;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when the list is reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return colorList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ProductColor colorsInfo = colorList.get(position);
        // The swatch is 65 dp converted to pixels, e.g. density 3 gives 195 px, used for both the
        // view size and the requested image size.
        float desity = AndroidUtil.getDensity(context);
        int width = (int) (65 * desity);
        holder.iv_rightview.setLayoutParams(new RelativeLayout.LayoutParams(width, width));
        //刷新之前先让背景恢复默认
        if (colorsInfo.isChoose()) {
            holder.iv_rightview.setBackgroundResource(R.drawable.choose_color);
        } else {
            holder.iv_rightview.setBackgroundResource(R.drawable.gray_choose);
        }

        // 不可选或无库存时置灰并禁止点击
        if (colorsInfo.isReadabled()) {
            holder.iv_rightview.setAlpha(68);
            holder.view.setEnabled(false);
            holder.view.setClickable(false);
            holder.iv_rightview.setBackgroundResource(R.drawable.no_size_choose);
        } else {
            if (colorsInfo.getStockNum() > 0) {
                holder.iv_rightview.setAlpha(255);
                holder.iv_rightview.setEnabled(true);
                holder.view.setEnabled(true);
                holder.view.setClickable(true);
            } else {
                holder.iv_rightview.setAlpha(68);
                holder.view.setEnabled(false);
                holder.view.setClickable(false);
                holder.iv_rightview.setBackgroundResource(R.drawable.no_size_choose);
            }
        }

        // 颜色
        String imgUrl = ImageUtil.imgUrl(colorsInfo.getImageUrl(), width + "", width + "", context);
        holder.iv_rightview.setTag(imgUrl);
        ImageUtil.displayImage(context, imgUrl, holder.iv_rightview, null);

        //添加监听事件
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(position,colorsInfo);
            }
        });
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_item, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_rightview;
        private View view;
        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            iv_rightview = (ImageView) view.findViewById(R.id.iv_select_color);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object colorInfo);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

}
