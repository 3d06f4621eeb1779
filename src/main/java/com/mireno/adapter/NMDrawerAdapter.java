/*
 * Feeds a grid of drawer goods entries, each showing a square image, name, color, size, price and
 * a delete icon. While the entry count is below the limit, one extra add cell follows them. The
 * adapter works directly on the list passed to its constructor, so clearAll, addItem and
 * removeItem change the caller's list and then redraw. Taps on an image or a delete icon go to the
 * matching optional listener with the row position. The adapter removes nothing on its own; an
 * entry disappears only when removeItem is called.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.glide.GlideUtils;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.product.NMDrawerGoodsBean;

import java.util.List;

public class NMDrawerAdapter  extends BaseAdapter {
      private Activity mContext;

      /**
       * Both listeners are optional. Each click handler checks for null, so taps before a listener
       * is set are ignored.
       */
      private OnDrawerGridViewItemClickListener mOnDrawerGridViewItemClickListener;
      private OnDrawerGridViewDeleteItemClickListener mOnDrawerGridViewDeleteItemClickListener;

      private List<NMDrawerGoodsBean> nNMDrawerGoodsBeans;
      /**
       * Maximum number of real entries. While fewer are held, getCount reports one extra slot for
       * the add cell.
       */
      private int mCountLimit = 0;

      public NMDrawerAdapter(Activity context, List<NMDrawerGoodsBean> nmDrawerGoodsBeans,int countLimit){
          this.mContext = context;
          this.nNMDrawerGoodsBeans = nmDrawerGoodsBeans;
          this.mCountLimit = countLimit;
      }

      /**
       * Only stores the limit. No notify is sent, so the cell count changes on the next redraw.
       */
      public void setLimitNum(int limit) {
          mCountLimit = limit;
      }

    public void clearAll() {
        nNMDrawerGoodsBeans.clear();

        notifyDataSetChanged();
    }

    public void addItem(NMDrawerGoodsBean itemBean){

        nNMDrawerGoodsBeans.add(itemBean);
        notifyDataSetChanged();
      }

      @Override
      public int getCount() {
          // With limit 3, two entries give 3 cells with the last one as the add cell, and three or
          // more give exactly the entry count. An empty list gives 1 cell when the limit is
          // positive and 0 when it is zero or less.
          int count = 0;
          if (nNMDrawerGoodsBeans != null) {
              if (nNMDrawerGoodsBeans.size() < mCountLimit) {
                  // 未达到限制数时，末尾补上+号
                  count = nNMDrawerGoodsBeans.size() + 1;
              } else if (nNMDrawerGoodsBeans != null && nNMDrawerGoodsBeans.size() > 0) {
                  count = nNMDrawerGoodsBeans.size();
              }
          }
          return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for the add-cell position instead of throwing.
        return nNMDrawerGoodsBeans != null && position < nNMDrawerGoodsBeans.size() ? nNMDrawerGoodsBeans.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        final ViewHolder holder;
        // Positions inside the list get a product cell, and the one past the end gets the add
        // cell.
        if (position < nNMDrawerGoodsBeans.size()) {
            // Add-cell views carry no tag, so when one is offered for reuse, a fresh product view
            // is inflated rather than cast to a ViewHolder.
            if (convertView == null || convertView.getTag() == null) {
                view = LayoutInflater.from(mContext).inflate( R.layout.nm_drawer_gridview_item, parent, false);
                holder = new ViewHolder();
                holder.drawer_item_product_image = (ImageView) view.findViewById(R.id.drawer_item_product_image);
                holder.drawer_item_product_name = (TextView) view.findViewById(R.id.drawer_item_product_name);
                holder.drawer_item_product_color = (TextView) view.findViewById(R.id.drawer_item_product_color);
                holder.drawer_item_product_size = (TextView) view.findViewById(R.id.drawer_item_product_size);

                holder.drawer_item_price = (TextView) view.findViewById(R.id.drawer_item_price);

                holder.drawer_item_delete_icon = (ImageView)view.findViewById(R.id.drawer_item_delete_icon);

                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A null entry returns the view unchanged, still showing what the recycled view last
            // held.
            final NMDrawerGoodsBean product = nNMDrawerGoodsBeans.get(position);

            if (product == null) {
                return view;
            }

            // The image is a square one third of the screen wide, and the same pixel sizes go into
            // the URL request.
            int trueWidth = AndroidUtil.getScreenWidth(mContext) / 3;
            int trueHeight = AndroidUtil.getScreenWidth(mContext) / 3;
            holder.drawer_item_product_image.getLayoutParams().width = trueWidth;
            holder.drawer_item_product_image.getLayoutParams().height = trueHeight;

            if (StringUtils.isEmpty(product.getImageUrl())) {
                Glide.with(mContext).load(R.mipmap.default_image).into(holder.drawer_item_product_image);
            } else {
                String imgUrl = ImageUrlUtil.getImgUrl(product.getImageUrl(), trueWidth + "", trueHeight + "", mContext);
                GlideUtils.loadImage(Glide.with(mContext), imgUrl, holder.drawer_item_product_image, 0);
            }

            // Handlers are set again on every bind so the captured position and product belong to
            // this row, not to the row the recycled view showed before.
            holder.drawer_item_product_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDrawerGridViewItemClickListener != null) {
                        mOnDrawerGridViewItemClickListener.onItemClick(position, product);
                    }
                }
            });

            holder.drawer_item_product_name.setText(product.getGoodsName());

            holder.drawer_item_product_color.setText(product.getColor());
            holder.drawer_item_product_size.setText(product.getSize());

            holder.drawer_item_price.setText("¥" + AndroidUtil.numberFormat(product.getPrice()));

            // 删除事件
            holder.drawer_item_delete_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnDrawerGridViewDeleteItemClickListener != null) {
                        // Only the position is passed, and the listener decides whether to call
                        // removeItem.
                        mOnDrawerGridViewDeleteItemClickListener.onDeleteItemClick(position);
                    }
                }
            });
        } else {
            // The add cell is inflated anew each time and never given a tag, so it is never
            // treated as a product row.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nm_drawer_gridview_add, parent, false);

            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_drawer_add);
        }

          return view;
    }

    class  ViewHolder {
        ImageView drawer_item_product_image;
        TextView drawer_item_product_name;
        TextView drawer_item_product_color;
        TextView drawer_item_product_size;
        TextView drawer_item_price;
        ImageView drawer_item_delete_icon;

    }

    /**
     * 删除指定的商品
     * @param position
     */
    public void removeItem(int position){
          // Removes by index and shifts later entries down one. An index outside the list throws
          // IndexOutOfBoundsException.
          nNMDrawerGoodsBeans.remove(position);
          notifyDataSetChanged();
      }

    public void setOnGridItemDeleteClickListener(
            OnDrawerGridViewDeleteItemClickListener onDrawerGridViewDeleteItemClickListener) {
        mOnDrawerGridViewDeleteItemClickListener = onDrawerGridViewDeleteItemClickListener;
    }

    public interface OnDrawerGridViewDeleteItemClickListener {
        void onDeleteItemClick(int position);
    }

    public interface OnDrawerGridViewItemClickListener {
        void onItemClick(int position, Object object);
    }

    public void setOnGridItemClickListener(OnDrawerGridViewItemClickListener onDrawerGridViewItemClickListener) {
        mOnDrawerGridViewItemClickListener = onDrawerGridViewItemClickListener;
    }


}
