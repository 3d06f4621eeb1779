/*
 * Binds product reviews into list rows. Reviews accumulate in an internal list that paging calls
 * extend, and each row caches its child views in a ViewHolder kept in the row's tag, so a recycled
 * row skips the view lookups. On every bind getView rewrites all fields and sets each optional
 * part (badge, height, weight, shoe size, photo gallery, first reply) to visible or gone, so a
 * recycled row keeps nothing from its previous review. The review time arrives as a count of
 * seconds in text and is shown as a formatted date string.
 */
package com.mireno.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mireno.activity.R;
import com.mireno.adapter.viewholder.CommentGalleryAdapter;
import com.mireno.util.AndroidUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.view.CircleImageView;
import com.mireno.view.NoClickRatingBar;
import com.elrelio.core.util.StringUtils;
import com.talnetra.bg.bean.product.ProductDetailComment;
import com.talnetra.bg.bean.product.ProductDetailCommentNew;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CommentAdapterNew extends BaseAdapter {

	/**
	 * Holds reviews in display order; the constructor creates it and each page is appended to its
	 * end.
	 */
	private List<ProductDetailCommentNew> list;

	private LayoutInflater inflater;

	private Activity context;

	public CommentAdapterNew(Activity context) {
		this.context = context;
		this.list = new ArrayList<ProductDetailCommentNew>();
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * 分页加载：每次添加序列到末尾
	 * 
	 * @param currentCommentList
	 */
	public void addCurrentCollectionList(List<ProductDetailCommentNew> currentCommentList) {
		if (this.list == null) {
			this.list = new ArrayList<ProductDetailCommentNew>();
		}
		// Appends in the order given with no duplicate check; notifying afterwards makes the list
		// view re-query getCount and redraw its visible rows.
		this.list.addAll(currentCommentList);
		this.notifyDataSetChanged();
	}

	/**
	 * 移除列表中的指定评论
	 * 
	 * @param currentCommentList
	 */
	public void cleanCurrentOrderList(List<ProductDetailComment> currentCommentList) {
		// removeAll matches entries by equals; given items that are not in the list are ignored.
		this.list.removeAll(currentCommentList);
		this.notifyDataSetChanged();
	}

	public void cleanAll() {
		// Empties the list in place, so getCount drops to 0 and the list view shows no rows.
		this.list.clear();
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list == null ? null : list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the row position, so it belongs to the slot rather than the review and changes
		// for later reviews when earlier ones are removed.
		return position;
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_goods_comment_item1, null);
			holder = new ViewHolder();
			holder.iv_comment_user_icon = (CircleImageView) convertView.findViewById(R.id.iv_comment_user_icon);
			holder.userName = (TextView) convertView.findViewById(R.id.userName);
			holder.userLevel = (TextView) convertView.findViewById(R.id.userLevel);
			holder.commentTime = (TextView) convertView.findViewById(R.id.comment_time);
			holder.ratingBar = (NoClickRatingBar) convertView.findViewById(R.id.myRatingBar);
			holder.commentDetail = (TextView) convertView.findViewById(R.id.comment_detail);
			holder.comment_color = (TextView) convertView.findViewById(R.id.comment_color);
			holder.comment_size = (TextView) convertView.findViewById(R.id.comment_size);
			holder.comment_item_divide = convertView.findViewById(R.id.comment_item_divide);
			holder.comment_item_divide.setVisibility(View.VISIBLE);
			holder.fit = (TextView) convertView.findViewById(R.id.fit);
			holder.good = (TextView) convertView.findViewById(R.id.good);
			holder.tv_height = (TextView) convertView.findViewById(R.id.tv_height);
			holder.tv_weight = (TextView) convertView.findViewById(R.id.tv_weight);
			holder.tv_size = (TextView) convertView.findViewById(R.id.tv_size);
			holder.ly_gallery = (LinearLayout) convertView.findViewById(R.id.ly_gallery);
			holder.ly_comment = (LinearLayout) convertView.findViewById(R.id.ly_comment);
			holder.tv_comment = (TextView) convertView.findViewById(R.id.tv_comment);
			holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);


			holder.img_gallery = (RecyclerView)convertView.findViewById(R.id.img_gallery);
			// Fixed size and a horizontal layout manager are set once per inflated row because
			// both stay with the RecyclerView when the row is recycled; only its adapter is
			// replaced on each bind.
			holder.img_gallery.setHasFixedSize(true);
			holder.img_gallery.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false));

			// Storing the holder in the tag lets the else branch reuse the views already looked
			// up.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final ProductDetailCommentNew productDetailComment = list.get(position);
		// For a null entry nothing is rebound, so a recycled row keeps whatever it showed before.
		if (productDetailComment != null) {
			String userName = productDetailComment.getUid();
			holder.userName.setText(userName);
			String userLevel = UIDataUtil.updateLevel(productDetailComment.getUserLevel(),holder.iv_comment_user_icon);
			// A blank level from updateLevel falls back to a fixed default member label.
			holder.userLevel.setText(StringUtils.isBlank(userLevel) ? "普通会员" : userLevel);
			holder.commentDetail.setText(productDetailComment.getComments());
			String addTime = productDetailComment.getAddTime();
			// Defaults to the current time, which is also what is shown when addTime is null or
			// not a number.
			Date date = new Date();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			if (addTime != null) {
				try {
					// addTime holds seconds and the multiply is done in long, so for example
					// "1500000000" becomes 1500000000000 milliseconds without overflow.
					date = new Date(Long.parseLong(addTime) * 1000);
				} catch (Exception e) {
					date = new Date();
				}
			}			
			holder.fit.setText(AndroidUtil.getFitByType(productDetailComment.getSuit()));
			
			// Only the exact string "1" shows the badge; any other value, blank or null hides it.
			if (StringUtils.isNotBlank(productDetailComment.getIsGood())
					&& productDetailComment.getIsGood().equals("1")) {
				holder.good.setVisibility(View.VISIBLE);
			} else {
				holder.good.setVisibility(View.GONE);
			}
			
			// A height or weight of zero or less hides its label.
			if (productDetailComment.getHeight() > 0) {
				holder.tv_height.setVisibility(View.VISIBLE);
				holder.tv_height.setText("身高：" + String.valueOf(productDetailComment.getHeight()));
			} else {
				holder.tv_height.setVisibility(View.GONE);
			}
			
			if (productDetailComment.getWeight() > 0) {
				holder.tv_weight.setVisibility(View.VISIBLE);
				holder.tv_weight.setText("体重：" + String.valueOf(productDetailComment.getWeight()));
			} else {
				holder.tv_weight.setVisibility(View.GONE);
			}

			// Shoe size text that does not parse as an integer hides the label. It is shown only
			// when it is positive and isGood is not blank.
			boolean showSize;
			try {
				// The && skips parsing when isGood is blank; a null shoe size makes
				// Integer.valueOf throw NumberFormatException, so it also lands in the catch.
				showSize = StringUtils.isNotBlank(productDetailComment.getIsGood())
						&& Integer.valueOf(productDetailComment.getShoesSize()) > 0;
			} catch (NumberFormatException e) {
				showSize = false;
			}
			if (showSize) {
				holder.tv_size.setVisibility(View.VISIBLE);
				holder.tv_size.setText("鞋码：" + productDetailComment.getShoesSize());
			} else {
				holder.tv_size.setVisibility(View.GONE);
			}

			// Reset to visible first because a recycled row may have been hidden by an earlier
			// review without photos.
			holder.ly_gallery.setVisibility(View.VISIBLE);
			if (productDetailComment.getDisplayList() != null && productDetailComment.getDisplayList().size() > 0) {
				// A new gallery adapter is built on each bind from this review's own photo list.
				CommentGalleryAdapter adapter = new CommentGalleryAdapter(context, productDetailComment.getDisplayList());
				holder.img_gallery.setAdapter(adapter);
			} else {
				holder.ly_gallery.setVisibility(View.GONE);
			}
			
			if (productDetailComment.getReplyList() != null && productDetailComment.getReplyList().size() > 0) {
				holder.ly_comment.setVisibility(View.VISIBLE);
				// Only the first reply is shown; a blank content or time becomes an empty string,
				// and the reply time is shown as given rather than formatted like the review time.
				holder.tv_comment.setText(StringUtils.isBlank(productDetailComment.getReplyList().get(0).getContent()) ? "" : productDetailComment.getReplyList().get(0).getContent());
				holder.tv_time.setText(StringUtils.isBlank(productDetailComment.getReplyList().get(0).getAddTime()) ? "" : productDetailComment.getReplyList().get(0).getAddTime());
			}else{
				holder.ly_comment.setVisibility(View.GONE);
			}
			
			// 将日期格式化为字符串
			addTime = df.format(date);
			holder.commentTime.setText(addTime);
			holder.ratingBar.setCurrentStarCount(productDetailComment.getSatisfaction());
			holder.comment_color.setText(productDetailComment.getColorName());
			holder.comment_size.setText(productDetailComment.getSizeName());
		}
		return convertView;
	}

	/**
	 * One instance per inflated row; its fields are looked up once in getView and afterwards only
	 * rebound.
	 */
	private class ViewHolder {
		public CircleImageView iv_comment_user_icon;// 用戶头像
		public TextView userName;
		public TextView userLevel;
		public TextView commentTime;
		public NoClickRatingBar ratingBar;
		public TextView comment_color;
		public TextView comment_size;
		public TextView commentDetail;
		public View comment_item_divide;
		private TextView fit;
		private TextView good;
		private TextView tv_height;// 身高
		private TextView tv_weight;// 体重
		private TextView tv_size;// 鞋码

		private LinearLayout ly_gallery;
		private RecyclerView img_gallery;
		private LinearLayout ly_comment;
		private TextView tv_comment;// 晒单回复
		private TextView tv_time;
	}

}
