/*
 * Builds cart rows from maps of string fields, one map per item, read by keys such as "name",
 * "num", "extension_code", "numflag" and "imgurl". Each getView inflates a new row, binds the
 * text, shows either a quantity stepper or a fixed count, and loads the image through
 * AsyncBitMapLoader, keeping loaded bitmaps in cacheMap by position. The delete, coupon and
 * cancel-coupon views, and the image for fixed-count items, share one click listener and carry
 * their position as a tag, so that listener can tell which item was tapped. Long presses on the
 * row or image go to the internal long-click listener. The minus and plus buttons change only the
 * quantity field's text, not the item's map.
 */
package com.mireno.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.talnolin.dalbelix.util.OnInternalItemLongClickListener;
import com.mireno.activity.R;
import com.mireno.adapter.AsyncBitMapLoader.ImageCallback;
import com.mireno.util.ActivityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AsyncAdapterForCartListView extends BaseAdapter {
	Context mContext;
	/**
	 * getView reads "extension_code", "name" and "outStock" without null checks, so each map must
	 * carry those keys.
	 */
	List<HashMap<String, String>> list;
	private OnInternalItemLongClickListener mOnInternalItemLongClickListener;
	private OnClickListener l;
	public void setmOnInternalItemLongClickListener(
			OnInternalItemLongClickListener mOnInternalItemLongClickListener) {
		this.mOnInternalItemLongClickListener = mOnInternalItemLongClickListener;
	}
	public void setOnClickListener(OnClickListener l) {
		this.l = l;
	}




	public AsyncAdapterForCartListView(Context context,
			List<HashMap<String, String>> list) {
		this.mContext = context;
		this.list = list;

	}

	public int getCount() {
		return (list == null) ? 0 : list.size();
	}

	public Object getItem(final int position) {
		return list != null ? list.get(position) : null;

	}

	public long getItemId(final int position) {
		return 0;
	}

	/**
	 * Bitmaps keyed by row position, filled by image callbacks and reused on later calls for that
	 * position; getCacheMap returns this same map.
	 */
	private Map<Integer, Bitmap> cacheMap = new HashMap<Integer, Bitmap>();

	public Map<Integer, Bitmap> getCacheMap() {
		return cacheMap;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		// The context must be an Activity for this cast; a new row is inflated on every call
		// instead of reusing convertView.
		View view = ((Activity) mContext).getLayoutInflater().inflate(
				R.layout.listviewcart, null);
		final ImageView imageView = (ImageView) view
				.findViewById(R.id.imageView);// 返回用来显示商品图片的imageview
		TextView textViewName = (TextView) view.findViewById(R.id.textViewName);// 商品名称
		TextView textViewColor = (TextView) view.findViewById(R.id.textViewColor);// 商品颜色
		TextView textViewSize = (TextView) view.findViewById(R.id.textViewSize);//商品尺寸
		TextView textViewGiftText=(TextView)view.findViewById(R.id.giftText);
		TextView textViewAddGiftText=(TextView) view.findViewById(R.id.addgiftText);
		final EditText editTextNum=(EditText)view.findViewById(R.id.editTextNum);
		TextView num = (TextView) view.findViewById(R.id.textViewNum);//商品数量
		TextView textViewCoupon = (TextView) view.findViewById(R.id.coupon);// 使用打折券选项
		TextView textViewPrice = (TextView) view.findViewById(R.id.price);//商品价格
		TextView textViewDelete = (TextView) view.findViewById(R.id.textViewdelete);// 删除购物车选项
		ImageView textViewCancelCoupon = (ImageView) view
				.findViewById(R.id.cancel_coupon);//取消使用打折券选项
		
		view.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// Returns true, consuming the long press, only when a listener is set; the
				// listener gets null as its AdapterView and an id that getItemId always makes 0.
				boolean flag = false;
				if(mOnInternalItemLongClickListener!=null){
					mOnInternalItemLongClickListener.onInternalItemClick(null, v, position, AsyncAdapterForCartListView.this.getItemId(position));
					flag = true;
				}
				return flag;
			}
		});
		imageView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				boolean flag = false;
				if(mOnInternalItemLongClickListener!=null){
					mOnInternalItemLongClickListener.onInternalItemClick(null, v, position, AsyncAdapterForCartListView.this.getItemId(position));
					flag = true;
				}
				return flag;
			}
		});
		TextView textViewSub=(TextView) view.findViewById(R.id.sub);
		textViewSub.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty or non-numeric field leaves the quantity as it is.
				int numCount;
				try {
					numCount=Integer.valueOf(editTextNum.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				// Values of 1 or less stay as they are, so the minus button never goes below 1;
				// "3" becomes "2".
				if (numCount<=1) {
				}else {
					numCount=numCount-1;
					editTextNum.setText(String.valueOf(numCount));
				}
			}
		});
		TextView textViewAdd=(TextView) view.findViewById(R.id.add);
		textViewAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int numAdd;
				try {
					numAdd=Integer.valueOf(editTextNum.getText().toString());
				} catch (NumberFormatException e) {
					return;
				}
				// At 20 or more the plus button does nothing, so it stops at 20; "19" becomes
				// "20".
				if(numAdd>=20){
				}else {
					numAdd=numAdd+1;
					editTextNum.setText(String.valueOf(numAdd));
				}
			}
		});
		HashMap<String, String> hash = list.get(position);

		String numflag = hash.get("numflag");
		// numflag为T时，数量设置为可编辑
		if ("T".equals(numflag)) {
			// Editable items show delete, but the stepper replaces the fixed count only for
			// "common" items; other editable items keep the layout's default visibility for these
			// views.
			textViewDelete.setVisibility(View.VISIBLE);
			if(hash.get("extension_code").equals("common")){
				num.setVisibility(View.GONE);
				textViewSub.setVisibility(View.VISIBLE);
				textViewAdd.setVisibility(View.VISIBLE);
				editTextNum.setVisibility(View.VISIBLE);	
			}
		} else {
			num.setVisibility(View.VISIBLE);	//商品数量
			editTextNum.setVisibility(View.GONE);
			textViewDelete.setVisibility(View.GONE);
			textViewAdd.setVisibility(View.GONE);
			textViewSub.setVisibility(View.GONE);
			// 重新设置图片点击事件
			imageView.setOnClickListener(l);
		}
		// The coupon tag appears only for "common" items and adds the used count in parentheses
		// when it is not zero; a count of 2 appends "(2)".
		int usedNums = ActivityUtil.getUsedCardNum(hash.get("use_card"));
		if(hash.get("extension_code").equals("common")){
			textViewCoupon.setVisibility(View.VISIBLE);
			textViewCoupon.setBackgroundResource(R.drawable.red_tag);
			if (usedNums == 0) {
				textViewCoupon.setText("使用打折券");
			} else {
				textViewCoupon.setText("使用打折券(" + usedNums + ")");
			}
		}else {
			textViewCoupon.setVisibility(View.GONE);
		}
		String name = "";
		// Names longer than 30 characters keep their first 30 plus "...", so a 35-character name
		// becomes 33 characters.
		if (hash.get("name").length() > 30) {
			name = hash.get("name").subSequence(0, 30) + "...";
		} else {
			name = hash.get("name");
		}
		// Removes "amp;" after truncation, so "A&amp;B" becomes "A&B".
		name=name.replace("amp;", "");
		textViewColor.setText("颜色："+hash.get("color"));
		textViewSize.setText("尺码 : "+hash.get("size"));
		if(hash.get("extension_code").equals("gift")){
			textViewGiftText.setVisibility(View.VISIBLE);
			textViewName.setText(name+"[赠品]");
		}else if(hash.get("extension_code").equals("addgift")){
			textViewAddGiftText.setVisibility(View.VISIBLE);
			textViewName.setText(name+"[换购]");
		}else {
			textViewName.setText(name);
		}
		textViewPrice.setText("￥ " + hash.get("tranPrice"));
		editTextNum.setText(hash.get("num"));
		// An "outStock" of "1" replaces the fixed count with a red label, while the editable field
		// still receives "num".
		if (hash.get("outStock").equals("1")) {
			num.setText("缺货");
			num.setTextColor(Color.RED);
		} else {
			num.setText(hash.get("num"));
		}
		final ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.cart_list_progress);
		final int index=position;
		// A cached bitmap is shown at once; otherwise the image is fetched only for a non-empty
		// "imgurl", with the progress bar shown until the callback runs.
		if (cacheMap.containsKey(position)){
			imageView.setImageBitmap(cacheMap.get(position));
		}
		else {
			final String url=hash.get("imgurl");
			if(url!=null&&!"".equals(url)){
				progressBar.setVisibility(View.VISIBLE);
				new AsyncBitMapLoader(mContext).loadBitmap(url,
						new ImageCallback() {
							@Override
							public void imageLoaded(Bitmap bitmap, String imageUrl) {
								// A failed load clears the image and caches nothing, so the next
								// getView for this position fetches it again.
								if (progressBar != null) {
									progressBar.setVisibility(View.GONE);
								}
								if (bitmap != null) {
									imageView.setImageBitmap(bitmap);
									cacheMap.put(index, bitmap);
								} else {
									imageView.setImageBitmap(null);
								}
							}
						});
			}
		}
		// The position tags let the shared listener l find which row's view was clicked.
		textViewDelete.setTag(position);
		textViewCoupon.setTag(position);
		textViewCancelCoupon.setTag(position);
		imageView.setTag(position);
		textViewCancelCoupon.setOnClickListener(l);
		textViewCoupon.setOnClickListener(l);
		textViewDelete.setOnClickListener(l);
		return view;
	}

	/**
	 * Replaces the list reference and redraws; cacheMap is left unchanged.
	 */
	public void changeList(List<HashMap<String, String>> aList) {
		this.list = aList;
		this.notifyDataSetChanged();
	}
}
