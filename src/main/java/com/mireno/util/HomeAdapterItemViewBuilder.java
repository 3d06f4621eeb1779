/*
 * Builds the views for home-list rows: image panels laid out from `Template` data, and two-column
 * product cells from `SearchProduct` data. Each template panel is built once per group position
 * and kept in a synchronized map, then reattached when that position is bound again. When a panel
 * leaves its holder, a `Handler` message later cancels and drops its images. When a cached panel
 * is reused, another message reloads each image from the URL and size stored in that image's tag.
 * Panel clicks and product clicks both record stats; panels then hand their link to
 * `AndroidUtil.webUrlHandler`, and products open `GoodsDetailActivity`.
 */
package com.mireno.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbelix.service.bean.goods.search.SearchProduct;
import com.dalbelix.service.bean.index.Template;
import com.dalbelix.service.bean.index.TemplateContent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.adapter.viewholder.HomeHostSellItemViewHolder;
import com.mireno.adapter.viewholder.TemplateViewHolder;
import com.mireno.listener.OnPreventMultipleClickListener;
import com.mireno.stat.StatAgent;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.RecycleImageView;
import com.elrelio.core.util.XLog;
import com.tendcloud.tenddata.TCAgent;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class HomeAdapterItemViewBuilder {
	private static final String TAG = HomeAdapterItemViewBuilder.class.getSimpleName();
	private Context context;
	private Fragment fragment;
	/**
	 * Set only in the constructor, so every panel is scaled to the screen width measured at
	 * construction time.
	 */
	private int mScreenWidth;

	/**
	 * Keyed by group position and holding the full panel built by `createTemplate`, so scrolling
	 * back to a position reuses the panel instead of rebuilding it; entries leave only through
	 * `clearCacheView`.
	 */
	private Map<Integer, View> mCacheViews = Collections
			.synchronizedMap(new HashMap<Integer, View>());
	private static Handler mRecycleHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.obj instanceof View) {
				View view = (View) msg.obj;
				clear(view);
			}
		}
	};

	public HomeAdapterItemViewBuilder(Context context, Fragment fragment) {
		this.context = context;
		this.fragment = fragment;
		mScreenWidth = AndroidUtil.getScreenWidth(context);
	}

	/**
	 * Cancels and releases the images of every cached panel before emptying the map, so the next
	 * bind of any position builds a fresh panel.
	 */
	public void clearCacheView() {
		for (View mCacheView : mCacheViews.values()) {
			clear(mCacheView);
		}
		mCacheViews.clear();
	}

	/**
	 * Maps a content item from template units to pixels, using one factor (`temlate_W / X_max`)
	 * for both axes, so items keep their aspect ratio. It returns `{width, height, left, top}` in
	 * pixels for sizing the image request.
	 */
	protected int[] setLocation(FrameLayout v_container, int temlate_W,
			int X_max, int Y_max, int X_s, int Y_s, int v_w, int v_h) {
		// With a width of 1080, `X_max` 750, `v_w` 375 and `v_h` 200, this gives a width of
		// `round(540)` = 540 and a height of `round(288)` = 288.
		int trulyW = Math.round((float) (temlate_W * v_w) / X_max);
		int trulyH = Math.round((float) (temlate_W * v_h) / X_max);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(trulyW,
				trulyH);

		// Sizes are rounded but margins are truncated by the int casts, so an `X_s` of 100 becomes
		// 144.0 and a left margin of 144.
		float v_x = (float) (temlate_W * X_s) / X_max;
		float v_y = (float) (temlate_W * Y_s) / X_max;
		params.leftMargin = (int) v_x;
		params.topMargin = (int) v_y;
		v_container.setLayoutParams(params);

		XLog.v(TAG, "tW:" + trulyW + " ,tH:" + trulyH + " ,v_x:" + v_x
				+ " ,v_y:" + v_y);
		return new int[] { trulyW, trulyH, (int) v_x, (int) v_y };
	}

	/**
	 * Returns a vertical layout holding an optional title strip above a `FrameLayout` where each
	 * content item sits at its scaled coordinates. If the template, its attributes or its content
	 * list is missing or empty, the grey layout is returned with no children.
	 */
	protected View createTemplate(Template t) {
		LinearLayout tempalte = new LinearLayout(context);
		tempalte.setBackgroundColor(Color.parseColor("#f9f9f9"));
		tempalte.setOrientation(LinearLayout.VERTICAL);

		try {
			FrameLayout tempalte_content = new FrameLayout(context);
			// The full guard applies before any attribute is read; all later steps assume
			// `getPlate_attr_bean()` is non-null.
			if (t != null && t.getPlate_attr_bean() != null
					&& t.getPlateContentList() != null
					&& t.getPlateContentList().size() != 0) {

				// 根据是否设置边框显示边框
				if (!TextUtils.isEmpty(t.getPlate_attr_bean().getStrokeSize())
						&& Integer.parseInt(t.getPlate_attr_bean()
								.getStrokeSize()) != 0) {
					// A null tone becomes `"#"`, which fails the pattern, so the panel then keeps
					// no background colour.
					String color = t.getPlate_attr_bean().getTone() == null ? ""
							: t.getPlate_attr_bean().getTone();
					if (!color.startsWith("#")) {
						color = "#" + color;
					}
					// With `matches()`, the whole string must be `#` plus exactly six or exactly
					// eight letters or digits; any other value leaves the background unset.
					Pattern pattern = Pattern
							.compile("^(\\#([0-9]|[a-z]|[A-Z]){6})|(\\#([0-9]|[a-z]|[A-Z]){8})$");
					if (pattern.matcher(color).matches()) {
						tempalte_content.setBackgroundColor(Color
								.parseColor(color));
					}
				}
				// The panel height keeps the plate's ratio: a plate of 750 by 400 on a 1080-pixel
				// screen is `round(1080*400/750)` = 576 pixels high.
				int temlate_W = mScreenWidth;
				int X_max = t.getPlate_attr_bean().getWidth();
				int Y_max = t.getPlate_attr_bean().getHeight();
				int template_H = Math.round((float) (temlate_W * Y_max)
						/ X_max);
				LinearLayout.LayoutParams content_layoutparam = new LinearLayout.LayoutParams(
						temlate_W, template_H);
				// The foot distance is used as raw pixels, with no dp conversion.
				content_layoutparam.bottomMargin = t.getPlate_attr_bean()
						.getFootDistance();

				tempalte_content.setLayoutParams(content_layoutparam);
				for (int i = 0; i < t.getPlateContentList().size(); i++) {
					TemplateContent tc = t.getPlateContentList().get(i);
					if (tc != null) {
						int X_s = 0, Y_s = 0;
						int v_w = 0, v_h = 0;

						// A missing or blank coordinate or size counts as 0. A non-numeric value
						// throws, and that is caught below, so the items already added stay and
						// the rest are skipped.
						if (null != tc.getX_coordinate()
								&& !"".equals(tc.getX_coordinate().trim())) {
							X_s = Integer.parseInt(tc.getX_coordinate());
						}

						if (null != tc.getY_coordinate()
								&& !"".equals(tc.getY_coordinate().trim())) {
							Y_s = Integer.parseInt(tc.getY_coordinate());
						}

						if (null != tc.getWidth()
								&& !"".equals(tc.getWidth().trim())) {
							v_w = Integer.parseInt(tc.getWidth());
						}

						if (null != tc.getHeight()
								&& !"".equals(tc.getHeight().trim())) {
							v_h = Integer.parseInt(tc.getHeight());
						}

						FrameLayout v_container = new FrameLayout(context);
						// The computed pixel size is reused for the CDN URL, the Glide target and
						// the cached reload data, so all three request the same dimensions.
						int[] values = setLocation(v_container, temlate_W,
								X_max, Y_max, X_s, Y_s, v_w, v_h);

						final RecycleImageView imageView = new RecycleImageView(
								context);
						FrameLayout.LayoutParams iv_layoutparam = new FrameLayout.LayoutParams(
								LayoutParams.MATCH_PARENT,
								LayoutParams.MATCH_PARENT);
						imageView.setLayoutParams(iv_layoutparam);
						final String imgUrl = ImageUrlUtil.getCdnImgUrl(
								tc.getImageUrl(), String.valueOf(values[0]),
								String.valueOf(values[1]), context);
						// The placeholder shows until Glide delivers the bitmap into the target.
						imageView
								.setImageResource(R.mipmap.default_image);

						CacheDataBean mCacheDataBean = new CacheDataBean();
						mCacheDataBean.imgUrl = imgUrl;
						mCacheDataBean.width = values[0];
						mCacheDataBean.height = values[1];
						// This tag is what `recover` reads to reissue the same request after
						// `clear` has dropped the bitmap.
						imageView.setTag(
								R.id.template_cachedata,
								mCacheDataBean);
						// The target is sized to the container, so Glide decodes the bitmap at the
						// scaled pixel size rather than its natural size.
						SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(
								values[0], values[1]) {

							@Override
							public void onResourceReady(Bitmap bitmap,
									Transition glideAnimation) {

								if (imageView != null) {
									imageView.setImageBitmap(bitmap);
								}
							}
							
							@Override
							public void onLoadFailed(
									Drawable errorDrawable) {
								// 出错后，如果是图服的图，将其地址从可用地址中移除
								if (ImageUrlUtil.allUrlsMap
										.containsKey(imgUrl)) {
									ImageUrlUtil.availableUrlsMap
											.remove(ImageUrlUtil.allUrlsMap
													.get(imgUrl));
								}
							}
						};
						Glide.with(
								context.getApplicationContext())
								.asBitmap().load(imgUrl)
								.format(DecodeFormat.PREFER_ARGB_8888)
								.into(target);
						XLog.i(TAG, "template content image url : " + imgUrl);
						// The content id tag and the click listener sit on the container, which
						// fills the item's area over the image.
						v_container.setTag(tc.getContentId());
						v_container.setOnClickListener(new TemplateItemOnclick(
								tc));
						v_container.addView(imageView);
						tempalte_content.addView(v_container);
					}
				}

				// The title must be added before the content frame because the vertical layout
				// stacks children in the order they are added.
				if (t.getPlate_attr_bean().getHeadlineState() == 1) {
					tempalte.addView(createTemplateTitle(t.getPlateName(), t
							.getPlate_attr_bean().getTitleColor(), t
							.getPlate_attr_bean().getTitleHeight(), t
							.getPlate_attr_bean().getTitleArea()));
				}
				tempalte.addView(tempalte_content);
			} else {
				XLog.v(TAG, "tempate attr is null");
			}
		} catch (Exception e1) {
			// Any failure while building leaves the partly filled layout as the return value,
			// which is then cached like a complete panel.
			e1.printStackTrace();
		}

		return tempalte;
	}

	/**
	 * Builds a white strip with 2-pixel grey lines at its top and bottom and a bold 16dp title.
	 */
	protected View createTemplateTitle(String title_txt, String title_color,
			String title_height, String title_area) {
		FrameLayout tempalte_title = new FrameLayout(context);
		LinearLayout.LayoutParams title_layoutparam = new LinearLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		tempalte_title.setLayoutParams(title_layoutparam);
		tempalte_title.setBackgroundColor(Color.parseColor("#ffffff"));

		// top line
		View top_line = new View(context);
		FrameLayout.LayoutParams tl_params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 2);
		tl_params.gravity = Gravity.TOP;
		top_line.setLayoutParams(tl_params);
		top_line.setBackgroundColor(Color.parseColor("#e3e3e3"));

		// bottom line
		View bottom_line = new View(context);
		FrameLayout.LayoutParams bl_params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, 2);
		bl_params.gravity = Gravity.BOTTOM;
		bottom_line.setLayoutParams(bl_params);
		bottom_line.setBackgroundColor(Color.parseColor("#e3e3e3"));

		TextView title = new TextView(context);
		// The default is 40dp, but a numeric `title_height` replaces it as raw pixels. A null or
		// non-numeric value throws `NumberFormatException`, which keeps the default.
		int mTitleHeight = AndroidUtil.dip2px(context, 40);
		try {
			mTitleHeight = Integer.parseInt(title_height);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		FrameLayout.LayoutParams title_params = new FrameLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, mTitleHeight);
		title.setPadding(15, 0, 15, 0);
		title.setLayoutParams(title_params);
		// `"0"` aligns the title left and `"2"` aligns it right; any other value, including null,
		// centres it.
		if ("0".equals(title_area)) {
			title.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else if ("2".equals(title_area)) {
			title.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
		} else {
			title.setGravity(Gravity.CENTER);
		}
		title.setText(title_txt);
		title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		title.getPaint().setFakeBoldText(true);
		String mTextColor = "#454545";
		// A null `title_color` throws inside the `try`, and a value failing the pattern is reset,
		// so the `finally` always applies either a valid colour or `#454545`.
		try {
			if (title_color.startsWith("#")) {
				mTextColor = title_color;
			} else {
				mTextColor = "#" + title_color;
			}
			Pattern pattern = Pattern
					.compile("^(\\#([0-9]|[a-z]|[A-Z]){6})|(\\#([0-9]|[a-z]|[A-Z]){8})$");
			if (!pattern.matcher(mTextColor).matches()) {
				mTextColor = "#454545";
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			title.setTextColor(Color.parseColor(mTextColor));
		}
		tempalte_title.addView(top_line);
		tempalte_title.addView(bottom_line);
		tempalte_title.addView(title);
		return tempalte_title;
	}

	/**
	 * Binds one template row. The holder's previous panel is detached and its images are released
	 * by a posted message. The cached panel for this group position is then reattached, or built
	 * and cached if none exists.
	 */
	public void initTemplateItemView(TemplateViewHolder mViewHolder,
			HomeDataRebuilderFactory.RebuilderBean mRebuilderBean) {
		if (null == mRebuilderBean || !(mRebuilderBean.o instanceof Template)) {
			return;
		}

		Template t = (Template) mRebuilderBean.o;
		try {
			// Only child 0 is checked, since this method keeps at most one panel in the container.
			if (mViewHolder.ll_templates_container.getChildCount() > 0) {

				View childView = mViewHolder.ll_templates_container
						.getChildAt(0);
				// Clearing is posted rather than run now, so the images are dropped on a later
				// pass of the handler's looper.
				new RecycleHandler(childView).sendEmptyMessage(0);
				mViewHolder.ll_templates_container.removeView(childView);
			}
			View mCacheView = mCacheViews.get(mRebuilderBean.groupPosition);
			if (mCacheView == null) {
				mCacheView = createTemplate(t);
				mCacheViews.put(mRebuilderBean.groupPosition, mCacheView);
			} else {
				// A cached panel had its images released when it was detached earlier, so they are
				// reloaded through a posted message.
				new RecoverHandler(mCacheView).sendEmptyMessage(0);
			}
			// A cached panel may still be attached to another holder's container, so every child
			// of that parent is removed before adding it here. The view would otherwise throw,
			// because it already has a parent.
			if (mCacheView.getParent() != null) {
				((ViewGroup) (mCacheView.getParent())).removeAllViews();
			}

			mViewHolder.ll_templates_container.addView(mCacheView);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Walks the view tree and, for each leaf `ImageView`, shows the placeholder and reloads the
	 * bitmap from the URL and size stored in its cache tag.
	 */
	private void recover(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				recover(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof ImageView) {
			final ImageView imageView = (ImageView) view;
			final CacheDataBean mCacheDataBean = (CacheDataBean) view
					.getTag(R.id.template_cachedata);
			(imageView).setImageResource(R.mipmap.default_image);
			SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>(
					mCacheDataBean.width, mCacheDataBean.height) {

				@Override
				public void onResourceReady(Bitmap bitmap,
						Transition glideAnimation) {

					if (imageView != null) {
						imageView.setImageBitmap(bitmap);
					}
				}
				
				@Override
				public void onLoadFailed(
						Drawable errorDrawable) {
					// 出错后，如果是图服的图，将其地址从可用地址中移除
					if (ImageUrlUtil.allUrlsMap
							.containsKey(mCacheDataBean.imgUrl)) {
						ImageUrlUtil.availableUrlsMap
								.remove(ImageUrlUtil.allUrlsMap
										.get(mCacheDataBean.imgUrl));
					}
				}
			};
			Glide.with(
					context.getApplicationContext())
					.asBitmap().load(mCacheDataBean.imgUrl)
					.format(DecodeFormat.PREFER_ARGB_8888)
					.into(target);
		}
	}

	/**
	 * Takes the current drawable before setting resource 0, which removes the image from the view,
	 * and detaches the drawable's callback so it no longer refers to the view.
	 */
	private static void recycle(View view) {

		if (view instanceof ImageView) {
			final Drawable drawable = ((ImageView) view).getDrawable();
			((ImageView) view).setImageResource(0);
			if (drawable instanceof BitmapDrawable) {
				drawable.setCallback(null);
				final Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				if (bitmap != null && !bitmap.isRecycled()) {
					((ImageView) view).setImageBitmap(null);
					
				}
				
			}
		}
	}

	/**
	 * Recursively cancels each `ImageView`'s Glide request before dropping its drawable.
	 * Cancelling first means a load still in flight cannot set a bitmap afterwards.
	 */
	private static void clear(View view) {
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				clear(((ViewGroup) view).getChildAt(i));
			}
		} else if (view instanceof ImageView) {
			Glide.with(view.getContext().getApplicationContext()).clear(view);
			recycle(view);
		}
	}

	/**
	 * Holds one panel and reloads its images when its message is handled; it is created on the
	 * binding thread and uses that thread's looper.
	 */
	private class RecoverHandler extends Handler {
		private View view;

		public RecoverHandler(View view) {
			this.view = view;
		}

		@Override
		public void handleMessage(Message msg) {
			recover(view);
		}
	};

	/**
	 * Holds one panel and releases its images when its message is handled.
	 */
	private class RecycleHandler extends Handler {
		private View view;

		public RecycleHandler(View view) {
			this.view = view;
		}

		@Override
		public void handleMessage(Message msg) {
			clear(view);
		}
	};

	/**
	 * `getGlobalVisibleRect` overwrites the rectangle passed in, so the result only tells whether
	 * any part of the view is currently visible on screen.
	 */
	public static boolean isVisiblity(View view){
		int l = view.getLeft();
	    int r = view.getRight();
	    int t = view.getTop();
	    int b = view.getBottom();
	    return view.getGlobalVisibleRect(new Rect(l, t, r, b));
	}

	/**
	 * Binds one product cell in a two-column grid. Because holders are reused, every tag, colour
	 * and visibility is reset here before the product's own values are applied. Rows whose object
	 * is not a `SearchProduct` are left unchanged.
	 */
	public void initHostSellGoodsItemView(
			HomeHostSellItemViewHolder mViewHolder,
			HomeDataRebuilderFactory.RebuilderBean mRebuilderBean) {
		if (mRebuilderBean.o instanceof SearchProduct) {
			final SearchProduct product = (SearchProduct) mRebuilderBean.o;

			// 宽高比为 2：3
			int W_W = 2;
			int W_H = 3;
			// Each cell is half the screen less 21dp and is 3:2 tall. On a 1080-pixel screen where
			// 21dp is 63 pixels, that is 477 wide and `477*3/2` = 715 high.
			int trulyW = (AndroidUtil.getScreenWidth(context) / W_W)
					- AndroidUtil.dip2px(context, 21);
			int widthFix = AndroidUtil.getWidthFix(trulyW);
			int trulyH = (trulyW *  W_H) / W_W;
			int heightFix = widthFix * W_H /  W_W;

			RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
					trulyW, trulyH);
			// Positions 0 and 1 form the first row, so they get the smaller top margin.
			if (mRebuilderBean.groupPosition == 0
					|| mRebuilderBean.groupPosition == 1) {
				p.topMargin = AndroidUtil.dip2px(context, 10);
			} else {
				p.topMargin = AndroidUtil.dip2px(context, 22);
			}

			// Even positions are the left column, with 15dp outside and 6dp toward the centre; odd
			// positions mirror this.
			if (mRebuilderBean.groupPosition % 2 == 0) {

				p.leftMargin = AndroidUtil.dip2px(context, 15);
				p.rightMargin = AndroidUtil.dip2px(context, 6);
			} else {
				p.leftMargin = AndroidUtil.dip2px(context, 6);
				p.rightMargin = AndroidUtil.dip2px(context, 15);
			}
			mViewHolder.iv_goods_icon.setLayoutParams(p);

			// The image URL asks for the adjusted `widthFix` and the 3:2 `heightFix`, not the
			// displayed size.
			String imgUrl = ImageUrlUtil.getImgUrl(product.getImgUrl(),
					widthFix + "", heightFix + "", context);
			GlideUtils.loadImage(
					Glide.with(context.getApplicationContext()), imgUrl,
					mViewHolder.iv_goods_icon,
					1);

			if (product.getProductName() != null) {
				mViewHolder.tv_goods_name.setText(AndroidUtil
						.cutWords(Html.fromHtml(product.getProductName())
								.toString()));
			}
			// A non-numeric sale price throws here and is caught, so the price text keeps whatever
			// the reused holder showed before.
			try {
				mViewHolder.tv_goods_price
						.setText("¥"
								+ AndroidUtil.numberFormat(Double
										.valueOf(product.getSalesPrice())
										.doubleValue()));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}

			// All optional markers are hidden and the text is reset to dark grey first; the
			// branches below only turn on what applies.
			mViewHolder.ll_goods_no_stock.setVisibility(View.GONE);
			mViewHolder.tv_goods_tags.setVisibility(View.GONE);
			mViewHolder.tv_goods_top_tags.setVisibility(View.GONE);
			mViewHolder.iv_goods_foottag.setVisibility(View.GONE);

			mViewHolder.tv_goods_name.setTextColor(Color.parseColor("#454545"));
			mViewHolder.tv_goods_price
					.setTextColor(Color.parseColor("#454545"));
			// A stock of exactly `"0"` greys the text and shows the out-of-stock layer, and the
			// top tag stays hidden.
			if ("0".equals(product.getStock())) {
				mViewHolder.tv_goods_name.setTextColor(Color
						.parseColor("#919191"));
				mViewHolder.tv_goods_price.setTextColor(Color
						.parseColor("#919191"));
				mViewHolder.ll_goods_no_stock.setVisibility(View.VISIBLE);
				mViewHolder.tv_goods_tags.setVisibility(View.GONE);

			} else {

				// When the top tag is shown, an invalid or missing colour falls back to `#fe6249`.
				if (!TextUtils.isEmpty(product.getDisplayTagAliases())) {
					mViewHolder.tv_goods_top_tags.setVisibility(View.VISIBLE);
					mViewHolder.tv_goods_top_tags.setText(product
							.getDisplayTagAliases());

					// 判断有无配置活动色值, 如果配置，则采用， 否则使用默认色值 fe6249
					String color = product.getDisplayTagColorCode() == null ? ""
							: product.getDisplayTagColorCode();
					if (!color.startsWith("#")) {
						color = "#" + color;
					}
					Pattern pattern = Pattern
							.compile("^(\\#([0-9]|[a-z]|[A-Z]){6})|(\\#([0-9]|[a-z]|[A-Z]){8})$");
					if (pattern.matcher(color).matches()) {
						mViewHolder.tv_goods_top_tags.setBackgroundColor(Color
								.parseColor(color));
					} else {
						mViewHolder.tv_goods_top_tags
								.setBackgroundColor(Color
										.parseColor("#fe6249"));
					}
				}

			}

			if (!TextUtils.isEmpty(product.getIcon())) {
				mViewHolder.iv_goods_foottag.setVisibility(View.VISIBLE);

				// The icon's aspect ratio comes from `imgPx` given as `"W*H"`. A null or malformed
				// value keeps 1 by 1, which draws a square icon.
				String imgPx = product.getImgPx();
				int w_px = 1;
				int h_px = 1;
				if (imgPx != null) {
					Pattern pattern = Pattern.compile("^[0-9]+\\*[0-9]+$");
					if (pattern.matcher(imgPx).find()) {

						w_px = Integer.parseInt(imgPx.split("\\*")[0]);
						h_px = Integer.parseInt(imgPx.split("\\*")[1]);
					}
				}
				// The icon is a quarter of the cell width: with 477 and `"120*60"`, that is 119
				// wide and `119*60/120` = 59 high.
				int icon_trulyW = (trulyW * 1) / 4;
				int icon_trulyH = (icon_trulyW * h_px) / w_px;
				mViewHolder.iv_goods_foottag.getLayoutParams().height = icon_trulyH;
				mViewHolder.iv_goods_foottag.getLayoutParams().width = icon_trulyW;

				int icon_wFix = AndroidUtil.getGoodsListIcon(icon_trulyW);
				// The division happens first, so a width of 102 gives `25*5` = 125, not 127.
				int icon_hFix = (icon_wFix / 4) * 5;
				String iconUrl = ImageUrlUtil.getImgUrl(product.getIcon(),
						icon_wFix + "", icon_hFix + "", context);
				GlideUtils.loadImage(
						Glide.with(context.getApplicationContext()),
						iconUrl, mViewHolder.iv_goods_foottag,
						0);
			}

			// The group position is stored on the clickable layout, and the listener captures this
			// binding's product for the detail screen.
			mViewHolder.rl_goods_layout
					.setTag(mRebuilderBean.groupPosition);
			mViewHolder.rl_goods_layout
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							jumpGoodsDetail(product);
						}
					});
		}

	}

	/**
	 * Click handler for one template item: it records the item's link, id and name as stat events,
	 * then passes the item's link fields to `AndroidUtil.webUrlHandler`.
	 */
	private class TemplateItemOnclick extends OnPreventMultipleClickListener {

		private TemplateContent tc;

		public TemplateItemOnclick(TemplateContent tc) {
			this.tc = tc;
		}

		@Override
		public void onClick(View v, long interval, Handler handler) {
			XLog.v(TAG, "clicked.....................");
			Map<String, String> attrs = new HashMap<String, String>();
			attrs.put("href", tc.getUrlWebsite());
			attrs.put("ad_content_id", tc.getContentId() + "");
			attrs.put("href_name", tc.getContentName());
			StatAgent.onEvent(context, "首页面板", attrs);
			TCAgent.onEvent(context, tc.getContentId()
					+ "", tc.getContentName());
			AndroidUtil.webUrlHandler(context, false, tc.getUrlWebsite(),
					tc.getContentName(), tc.getImageUrl(), tc.getBc(),
					tc.getCid(), tc.getWord(), tc.getTags());
		}
	}

	/**
	 * 跳转到商品详情
	 * 
	 * @param product
	 */
	private void jumpGoodsDetail(SearchProduct product) {
		// Walking from the top index down means that, if `popActivity(i)` removes that entry from
		// this stack, indices not yet visited stay valid. This removes every `GoodsDetailActivity`
		// before a new one is opened.
		for (int i = ActivityStackManager.getService().getActivityStack()
				.size() - 1; i >= 0; i--) {
			Activity mActivity = ActivityStackManager.getService()
					.getActivityStack().get(i);
			if (mActivity instanceof GoodsDetailActivity) {
				ActivityStackManager.getService().popActivity(i);
			}
		}
		Map<String, String> attrs = new HashMap<String, String>();
		attrs.put("商品名", product.getProductName());
		attrs.put("商品编号", product.getProductCode());
		StatAgent.onEvent(context, "热销列表", attrs);
		TCAgent.onEvent(context,
				product.getProductName());
		// The receiving screen reads these three extra keys, so their names must match there.
		Intent intent = new Intent(context, GoodsDetailActivity.class);
		intent.putExtra("productId", product.getProductId());
		intent.putExtra("storeId", product.getStoreId());
		intent.putExtra("imageUrl", product.getImgUrl());
		context.startActivity(intent);
	}
	
	/**
	 * Request data saved on each template image so a released image can be reloaded at the same
	 * URL and pixel size.
	 */
	class CacheDataBean{
		String imgUrl;
		int width;
		int height;
	}
}
