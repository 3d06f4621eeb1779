/*
 * Shows a product's colour options as fixed 71 × 30 dp labels and gives each one a chosen,
 * selectable or unavailable style from flags on its ProductColor. The flags are checked in order:
 * isChoose first, then isReadabled, then getStockNum. Taps go to the listener set through
 * setListener. setListener has to be called before any row can be tapped, because the click
 * handler calls the listener directly. setCurrentColorList swaps the list without notifying, so
 * the caller has to trigger the redraw.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.XLog;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.MyViewHolder> {

    private List<ProductColor> colorList;
    private Context context;
    private OnItemClickListener listener;


    public ColorAdapter(Context context, List<ProductColor> colorList) {
        this.context = context;
        this.colorList = colorList;
    }

    public List<ProductColor> getColorList() {
        return colorList;
    }

    public void setCurrentColorList(List<ProductColor> colorList) {
        this.colorList = colorList;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null by the time the RecyclerView asks for the count.
        return colorList.size();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ProductColor colorsInfo = colorList.get(position);
        if (colorsInfo != null) {
            // The dp sizes are scaled by screen density and truncated; at density 3 the label
            // becomes 213 × 90 px.
            float desity = AndroidUtil.getDensity(context);
            int w = (int) (71 * desity);
            int h = (int) (30 * desity);
            holder.tv_select_color.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
            holder.tv_select_color.setText(colorsInfo.getSaleAttr1Value());
            try {
                // Chosen colours get the choose_size background and black text. An unchosen colour
                // whose isReadabled is false is grey and tappable if stock is above 0, and faded
                // and disabled otherwise. When isReadabled is true, the colour gets the faded,
                // disabled style whatever its stock.
                if (colorsInfo.isChoose()) {
                    holder.tv_select_color.setBackgroundResource(R.mipmap.choose_size);
                    holder.tv_select_color.setTextColor(context.getResources().getColor(R.color.black));
                    holder.tv_select_color.setEnabled(true);
                    holder.view.setEnabled(true);
                    holder.view.setClickable(true);
                } else if (!colorsInfo.isReadabled()) {
                    if (colorsInfo.getStockNum() > 0) {
                        holder.tv_select_color.setTextColor(context.getResources().getColor(R.color.ca3a3a3));
                        holder.tv_select_color.setEnabled(true);
                        holder.view.setEnabled(true);
                        holder.view.setClickable(true);
                        holder.tv_select_color.setBackgroundResource(R.drawable.gray_choose);
                    } else {
                        holder.tv_select_color.setTextColor(context.getResources().getColor(R.color.alphaca3a3a3));
                        holder.view.setEnabled(false);
                        holder.view.setClickable(false);
                        holder.tv_select_color.setBackgroundResource(R.drawable.no_size_choose);
                    }
                } else {
                    holder.tv_select_color.setTextColor(context.getResources().getColor(R.color.alphaca3a3a3));
                    holder.view.setEnabled(false);
                    holder.view.setClickable(false);
                    holder.tv_select_color.setBackgroundResource(R.drawable.no_size_choose);
                }
            } catch (Exception e) {
                XLog.e("ColorAdapter", e.getMessage());
            }

            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time and the ProductColor, typed as
                    // Object.
                    listener.onItemClick(position, colorsInfo);
                }
            });

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.color_item2, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    /**
     * Keeps the row's root view, which receives the clicks and the enabled state, next to the
     * label that receives the size, text and background.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_select_color;
        private View view;

        public MyViewHolder(View view) {
            super(view);
            this.view = view;
            tv_select_color = (TextView) view.findViewById(R.id.tv_select_color);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Object date);
    }
}
