/*
 * Binds product sizes into a RecyclerView, one tappable cell per ProductSize. Each cell is styled
 * from the size's choose flag, its isReadabled flag and its stock count. Taps are forwarded, with
 * the position and the ProductSize, to the OnItemClickListener given through setListener. The size
 * list is kept by reference, and setCurrentList swaps it without notifying the RecyclerView, so
 * the caller has to trigger the redraw.
 */
package com.mireno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.mireno.activity.R;
import com.mireno.util.AndroidUtil;
import com.elrelio.core.util.XLog;

import java.util.List;

public class SizeAdapter extends RecyclerView.Adapter<SizeAdapter.MyViewHolder> {

	private Context				context;
	private List<ProductSize>	sizeList;
	/**
	 * Set through setListener. Every bound cell calls it on tap without a null check, so it has to
	 * be in place before the first tap.
	 */
	private OnItemClickListener listener;
	
	public SizeAdapter(Context context, List<ProductSize> sizeList) {
		this.context = context;
		this.sizeList = sizeList;
	}

	public interface OnItemClickListener {
		void onItemClick(int position, Object item);
	}

	public List<ProductSize> getCurrentList() {
		return sizeList;
	}

	public void setCurrentList(List<ProductSize> currentSizeList) {
		this.sizeList = currentSizeList;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemCount() {
		return sizeList != null ? sizeList.size() : 0;
	}

	@Override
	public void onBindViewHolder(MyViewHolder holder, final int position) {
		// Cell height is 30 times the density from AndroidUtil, e.g. 60 pixels at density 2.0. The
		// text view fills the cell's width.
		float desity = AndroidUtil.getDensity(context);
		int width = (int) (97 * desity);
		int height = (int) (30 * desity);
		holder.tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
		final ProductSize sizesInfo = sizeList.get(position);
		if (sizesInfo != null) {
			try {
				// Three outcomes. A chosen size is black on the chosen background and enabled. An
				// unchosen size with isReadabled false is gray and enabled when stock is above
				// zero; otherwise it is faded, disabled but still clickable. An unchosen size with
				// isReadabled true is faded, disabled and not clickable.
				if (sizesInfo.isChoose()) {// 选中
					holder.tv.setBackgroundResource(R.mipmap.choose_size);
					holder.tv.setTextColor(context.getResources().getColor(R.color.black));
					holder.view.setEnabled(true);
					holder.view.setClickable(true);
				} else {// 未选中的情况
					if (!sizesInfo.isReadabled()) { // 可选
						if(sizesInfo.getStockNum() > 0) {//有货
							holder.tv.setTextColor(context.getResources().getColor(R.color.ca3a3a3));
							holder.view.setEnabled(true);
							holder.view.setClickable(true);
							holder.tv.setBackgroundResource(R.drawable.gray_choose);
						} else {//无货
							holder.tv.setTextColor(context.getResources().getColor(R.color.alphaca3a3a3));
							holder.view.setEnabled(false);
							holder.view.setClickable(true);
							holder.tv.setBackgroundResource(R.drawable.no_size_choose);
						}
					} else {
						holder.tv.setTextColor(context.getResources().getColor(R.color.alphaca3a3a3));
						holder.view.setEnabled(false);
						holder.view.setClickable(false);
						holder.tv.setBackgroundResource(R.drawable.no_size_choose);
					}
				}
			} catch (Exception ex) {
				// A failure while styling is only logged. The text and click handler below are
				// still applied.
				XLog.e("sizeAdapter", ex.getMessage());
			}
			holder.tv.setText(sizesInfo.getSaleAttr2Value());
			// The handler captures the bind-time position and bean, so it reports whatever this
			// cell was last bound to.
			holder.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(position, sizesInfo);
				}
			});
		}
	}

	@Override
	public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(context).inflate(R.layout.size_item, parent, false);
		MyViewHolder holder = new MyViewHolder(view);
		return holder;
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		private View		view;

		private TextView	tv;

		public MyViewHolder(View view) {
			super(view);
			this.view = view;
			tv = (TextView) view.findViewById(R.id.tv_select_size);
		}
	}

	public void setListener(OnItemClickListener listener) {
		this.listener = listener;
	}

}
