/*
 * Drives one product's block in a suit listing: it fills the picture, name, struck-through market
 * price, sale price range and stock, then builds a color grid and a size grid for the product. The
 * constructor must run initView before initData, because initData writes into the views that
 * initView looks up. The selected color and size indexes live in UIDataUtil.mapSuitColorId and
 * mapSuitSizeId, keyed by the product code, so they outlast this object. Each tap narrows the
 * other attribute's choices from cached lists, or through a GoodsDetailService query whose handler
 * fills those caches. When both attributes are picked and available, cart parameters go to
 * GoodsSuitListActivity.
 */
package com.mireno.activity.goods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalbelix.core.volley.ResponseCode;
import com.dalbelix.service.api.GoodsDetailService;
import com.dalbelix.service.bean.goods.detail.AddCartParams;
import com.dalbelix.service.bean.goods.detail.ChoosableColorOrSizeResponse;
import com.dalbelix.service.bean.goods.detail.ProductColor;
import com.dalbelix.service.bean.goods.detail.ProductDetails;
import com.dalbelix.service.bean.goods.detail.ProductSize;
import com.bumptech.glide.Glide;
import com.mireno.activity.R;
import com.mireno.adapter.ColorAdapter;
import com.mireno.adapter.SizeAdapter;
import com.mireno.util.ActivityStackManager;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ColorSizeManager;
import com.mireno.util.ImageUrlUtil;
import com.mireno.util.UIDataUtil;
import com.mireno.util.glide.GlideUtils;
import com.mireno.view.recyclerview.MarginDecoration;
import com.elrelio.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsSuitListManager {
	private Activity context;
	private View view;
	private ProductDetails productDetails;
	private GoodsDetailService mGoodsDetailService;

	private boolean isMainProduct;
	private String goodsSn;
	private String storeId;
	/**
	 * Screen density from AndroidUtil.getDensity; multiplied by 100 it gives the thumbnail size
	 * requested in image URLs, for example 2.0 gives "200".
	 */
	private float de;
	private ColorSizeManager colorSizeManager;

	private ImageView iv_choose_color;
	private RelativeLayout choose_color_size;
	private TextView tv_add_shop_goods_name, tv_choose_price,
			tv_choose_market_price, tv_choose_goods_stock, tv_choose,
			tv_choose_color, tv_choose_size, view_color_line,
			view_size_line;

	private LinearLayout ll_size_gallery, ll_color_gallery, ly_checkbox;// 尺码、颜色gallery控件,是否是必选的选择框
	private GridLayoutManager size_manager, color_manager;// gallery布局管理器

	private RecyclerView size_gallery, gv_gallery;
	private SizeAdapter sizeAdapter;
	private ColorAdapter colorAdapter;

	private List<ProductColor> colorsList;// 颜色数据集合
	private List<ProductSize> sizesList;// 尺码数据集合
	/**
	 * Size code to the colors the service reports for that size; filled by
	 * ChooseColorOrSizeHandler and read before asking the service again.
	 */
	private Map<String, List<ProductColor>> colorListMap = new HashMap<String, List<ProductColor>>();
	/**
	 * Color code to the sizes reported for that color; filled and read the same way as
	 * colorListMap.
	 */
	private Map<String, List<ProductSize>> sizeListMap = new HashMap<String, List<ProductSize>>();
	/**
	 * One map holds three kinds of key: a size code gives the summed stock over its colors, a
	 * color code gives the summed stock over its sizes, and colorCode+sizeCode gives the stock of
	 * that one pair, e.g. "C1" and "S2" give "C1S2".
	 */
	private Map<String, Integer> stockNumMap = new HashMap<String, Integer>();

	/**
	 * Only looked up when isMainProduct is false, so every use of it is guarded by that flag.
	 */
	private CheckBox cb_cartitem_api;
	
	/**
	 * The service is passed in instead of created here, so the asynchronous color and size queries
	 * go through the caller's GoodsDetailService.
	 */
	public GoodsSuitListManager(Activity context, View view,
			ProductDetails productDetails, boolean isMainProduct,
			GoodsDetailService mGoodsDetailService) {
		this.context = context;
		this.view = view;
		this.productDetails = productDetails;
		this.mGoodsDetailService = mGoodsDetailService;
		this.isMainProduct = isMainProduct;
		de = AndroidUtil.getDensity(context);
		colorSizeManager = ColorSizeManager.getInstance(context);
		initView();
		initData();
	}

	private void initView() {
		view_color_line = (TextView) view.findViewById(R.id.view_color_line);
		view_size_line = (TextView) view.findViewById(R.id.view_size_line);

		choose_color_size = (RelativeLayout) view
				.findViewById(R.id.choose_color_size);
		choose_color_size.setOnClickListener(goGoodsDetailOnClickListener);
		iv_choose_color = (ImageView) view.findViewById(R.id.iv_choose_color);
		tv_add_shop_goods_name = (TextView) view
				.findViewById(R.id.tv_add_shop_goods_name);
		tv_choose_price = (TextView) view.findViewById(R.id.tv_choose_price);
		tv_choose_market_price = (TextView) view
				.findViewById(R.id.tv_choose_market_price);
		tv_choose_goods_stock = (TextView) view
				.findViewById(R.id.tv_choose_goods_stock);
		tv_choose = (TextView) view.findViewById(R.id.tv_choose);
		tv_choose_color = (TextView) view.findViewById(R.id.tv_choose_color);
		tv_choose_size = (TextView) view.findViewById(R.id.tv_choose_size);

		// The include-in-cart checkbox row exists only for the non-main products of the suit; for
		// the main product ly_checkbox stays null, which initData relies on.
		if (!isMainProduct) {
			ly_checkbox = (LinearLayout) view.findViewById(R.id.ly_checkbox);
			cb_cartitem_api = (CheckBox) view
					.findViewById(R.id.cb_cartitem_api);
			// A required item is ticked and locked; an optional one toggles when its whole row is
			// tapped.
			if (productDetails.isRequired()) {
				cb_cartitem_api.setChecked(true);
				cb_cartitem_api.setClickable(false);
			} else {
				ly_checkbox.setOnClickListener(new android.view.View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (cb_cartitem_api != null)
							cb_cartitem_api.setChecked(!cb_cartitem_api
									.isChecked());
					}
				});
			}
		}
		ll_size_gallery = (LinearLayout) view.findViewById(R.id.ll_size_gallery);
		size_gallery = (RecyclerView) view.findViewById(R.id.size_gallery);
		size_gallery.setHasFixedSize(true);
		// Sizes are laid out three per row, which is why getSizeHeightByCount grows in steps of
		// three.
		size_manager = new GridLayoutManager(context, 3);
		size_gallery.setLayoutManager(size_manager);
		size_gallery.addItemDecoration(new MarginDecoration(context,
				AndroidUtil.dip2px(context, 5)));
		ll_color_gallery = (LinearLayout) view
				.findViewById(R.id.ll_color_gallery);
		gv_gallery = (RecyclerView) view.findViewById(R.id.color_gallery);
		gv_gallery.setHasFixedSize(true);
		// Colors use four per row, though getColorHeightByCount still steps its height by three
		// items.
		color_manager = new GridLayoutManager(context, 4);
		gv_gallery.setLayoutManager(color_manager);
		gv_gallery.addItemDecoration(new MarginDecoration(context,
				AndroidUtil.dip2px(context, 5)));
	}

	/**
	 * 根据尺码数量返回尺码列表的高度
	 */
	private int getSizeHeightByCount(int count) {
		// Up to 3 items take 48dp; each further started row of 3 adds 47dp, e.g. 4 items give
		// ceil(1/3)=1 and 95dp, and 9 items give ceil(6/3)=2 and 142dp.
		int dp = 48;
		if (count > 3) {
			if (count <= 9) {
				int rate = (int) Math.ceil((count - 3) / 3f);
				dp = dp + rate * 47;
			} else {
				// More than nine sizes are capped at 143dp; the rest are reached by scrolling the
				// grid.
				dp = 143;
			}
		}
		return AndroidUtil.dip2px(context, dp);

	}
	
	/**
	 * 根据颜色数量返回颜色列表的总高度
	 */
	private int getColorHeightByCount(int count) {
		// Uses Math.round where the size version uses ceil, so a partial row adds height only when
		// it holds at least two thirds of a row.
		int dp = 48;
		if (count > 3) {
			if (count <= 9) {
				// Worked values: 4 colors give round(0.33)=0 and 48dp, 5 colors give round(0.67)=1
				// and 95dp, and 8 colors give round(1.67)=2 and 142dp.
				int rate = Math.round((count - 3) /3f);
				dp = 48 + rate * 47;
			} else {
				dp = 143;
			}
		}
		return AndroidUtil.dip2px(context, dp);
	}

	private void initData() {
		// goodsSn is the key for the selection maps in UIDataUtil, the cart-parameter map and the
		// service queries, so it must be set before any list is built.
		goodsSn = productDetails.getProductSysCode();
		storeId = productDetails.getChannelCode();
		String imgUrl = ImageUrlUtil.getImgUrl(productDetails.getProductUrl(),
				(int) (100 * de) + "", (int) (100 * de) + "", context);
		GlideUtils.loadImage(  
				 Glide.with(context), imgUrl, iv_choose_color, 1);
		tv_add_shop_goods_name.setText(productDetails.getBrandName()
				+ productDetails.getProductName());
		// The market price is drawn with a strike-through by OR-ing STRIKE_THRU_TEXT_FLAG into the
		// paint's existing flags, so the other paint settings are kept.
		tv_choose_market_price.setText("￥"
				+ AndroidUtil.numberFormat(productDetails.getMarketPrice()));
		// 中间加一条线
		tv_choose_market_price.getPaint().setFlags(
				tv_choose_market_price.getPaint().getFlags()
						| Paint.STRIKE_THRU_TEXT_FLAG);
		double minPrice = productDetails.getMinSalesPrice();
		double maxPrice = productDetails.getMaxSalesPrice();
		String mpriceExtent = "¥" + AndroidUtil.numberFormat(minPrice) + "-"
				+ AndroidUtil.numberFormat(maxPrice);
		// When the lowest and highest sale prices are equal, a single price replaces the "min-max"
		// range.
		if (minPrice == maxPrice) {
			mpriceExtent = "¥"
					+ AndroidUtil.numberFormat(productDetails.getMaxSalesPrice());
		}
		tv_choose_price.setText(mpriceExtent);
		tv_choose_goods_stock.setText(productDetails.getStockNum() + "");
		// With no stock the checkbox row is hidden; the null check skips this for the main
		// product.
		if (productDetails.getStockNum() <= 0 && ly_checkbox != null) {
			ly_checkbox.setVisibility(View.GONE);
		}
		initAddColorInfo();
		initAddSizeInfo();
	}

	/**
	 * 初始化颜色的列表
	 */
	private void initAddColorInfo() {
		// A null first sale-attribute list hides the whole color section; colorAdapter then stays
		// null, which initColorData checks for.
		if (productDetails.getSaleAttrList().getSaleAttr1List() == null) {
			ll_color_gallery.setVisibility(View.GONE);
		} else {
			// With no stock the grid gets an empty list, so nothing can be picked.
			if (productDetails.getStockNum() <= 0) {
				colorsList = new ArrayList<ProductColor>();
				view_color_line.setVisibility(View.GONE);
			} else {
				// ColorSizeManager rebuilds the list from the product's attribute list and the
				// stored selection index, so an earlier pick for this product code is shown again.
				colorsList = colorSizeManager.initAddColorInfo(de, colorsList,
						productDetails.getSaleAttrList().getSaleAttr1List(),
						getsuitColorId(), "");
			}

			// The grid's height is set explicitly from the item count, because the grid is set as
			// fixed-size.
			if (colorsList != null) {
				int height = getColorHeightByCount(colorsList.size());
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, height);
				gv_gallery.setLayoutParams(llp);
			}

			// The adapter is created even for an empty list, so later refresh calls always find an
			// adapter when the section is shown.
			colorAdapter = new ColorAdapter(context, colorsList);
			colorAdapter.setCurrentColorList(colorsList);
			gv_gallery.setAdapter(colorAdapter);
			colorAdapter.setListener(new ColorOnItemClickListener());
		}
	}
	
	/**
	 * 初始化尺码的列表
	 */
	private void initAddSizeInfo() {
		// Same steps as initAddColorInfo, applied to the second sale-attribute list, the sizes,
		// and their three-column grid.
		if (productDetails.getSaleAttrList().getSaleAttr2List() == null) {
			ll_size_gallery.setVisibility(View.GONE);
		} else {
			if (productDetails.getStockNum() <= 0) {
				sizesList = new ArrayList<ProductSize>();
				view_size_line.setVisibility(View.GONE);
			} else {
				// The previous sizesList is passed in together with the stored size index, so the
				// stored choice is marked again.
				sizesList = colorSizeManager.initAddSizeInfo(de,
						sizesList, productDetails.getSaleAttrList()
								.getSaleAttr2List(), getSuitSizeId(),"");
			}

			if (sizesList != null) {
				int height = getSizeHeightByCount(sizesList.size());
				LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, height);
				size_gallery.setLayoutParams(llp);
			}

			sizeAdapter = new SizeAdapter(context, sizesList);
			sizeAdapter.setCurrentList(sizesList);
			size_gallery.setAdapter(sizeAdapter);
			sizeAdapter.setListener(new SizeOnItemClickListener());
		}
	}


	/**
	 * 根据已选的尺码、颜色刷新可选项和库存，尺码和颜色都已选时记录加入购物车的参数
	 */
	private void connSelectSizeOrColor(boolean isFirstColor, String sizeCode,String colorCode,String userId) {
		// Only a size picked: show the colors cached for that size and its summed stock, or ask
		// the service which colors that size allows.
		if (StringUtils.isNotBlank(sizeCode) && StringUtils.isBlank(colorCode)) {
			// An empty cached list counts as a miss, so the service is asked again.
			if (colorListMap.get(sizeCode) != null	&& colorListMap.get(sizeCode).size() > 0) {
				refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
				tv_choose_goods_stock
						.setText(stockNumMap.get(sizeCode) == null ? "0"
								: stockNumMap.get(sizeCode)+"");
			} else {
				// The handler is built with isBothNotBlank false, so its reply fills colorListMap
				// and stockNumMap for this size.
				mGoodsDetailService.verifyColorBySize(new ChooseColorOrSizeHandler(false, sizeCode, colorCode), 
						goodsSn, storeId, sizeCode);
			}
		} else if (StringUtils.isBlank(sizeCode) && StringUtils.isNotBlank(colorCode)) {
			if (sizeListMap.get(colorCode) != null && sizeListMap.get(colorCode).size() > 0) {
				refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
				tv_choose_goods_stock
						.setText(stockNumMap.get(colorCode) == null ? "0"
								: stockNumMap.get(colorCode)+"");
			} else {
				mGoodsDetailService.verifySizeByColor(new ChooseColorOrSizeHandler(false, sizeCode, colorCode), 
						goodsSn, storeId, colorCode);
			}
		} else if (StringUtils.isNotBlank(sizeCode) && StringUtils.isNotBlank(colorCode)) {
			// Both picked: isFirstColor is true when the size was just tapped with a color already
			// set, so the color choices are narrowed by the size; false narrows the sizes by the
			// color.
			if (!isFirstColor) {
				if (sizeListMap.get(colorCode) != null && sizeListMap.get(colorCode).size() > 0) {
					refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
					tv_choose_goods_stock.setText(stockNumMap.get(colorCode+sizeCode) == null ? "0"
							: stockNumMap.get(colorCode+sizeCode)+"");
					refreshSizeOrColorAdapter(null, sizeListMap.get(colorCode));
				} else {
					// The four-argument handler carries isFirstColor, so the reply is cached under
					// the color here and under the size in the branch below.
					mGoodsDetailService.verifySizeByColor(new ChooseColorOrSizeHandler(true, false, sizeCode, colorCode), 
							goodsSn, storeId, colorCode);
					
				}
			} else {
				if (colorListMap.get(sizeCode) != null && colorListMap.get(sizeCode).size() > 0) {
					refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
					tv_choose_goods_stock.setText(stockNumMap.get(colorCode+sizeCode) == null ? "0"
							: stockNumMap.get(colorCode+sizeCode)+"");
					refreshSizeOrColorAdapter(colorListMap.get(sizeCode), null);
				} else {
					mGoodsDetailService.verifyColorBySize(
							new ChooseColorOrSizeHandler(true, true, sizeCode, colorCode), 
							goodsSn, storeId, sizeCode);
				}
			}
			// Cart parameters are checked against the local lists right away; they do not wait for
			// a pending service reply.
			ProductColor productcolor = colorSizeManager.getProductColorByColorCode(colorsList, colorCode);
			ProductSize productSize = colorSizeManager.getProductSizeBySizeCode(sizesList, sizeCode);

			// Parameters are recorded only when both items are found and neither is flagged by
			// isReadabled, the flag refreshSizeOrColorAdapter sets on choices missing from the
			// service's list.
			if (productcolor != null && !productcolor.isReadabled() && productSize != null && !productSize.isReadabled()) {
				AddCartParams addCartParams = new AddCartParams();
				addCartParams.setProductSysCode(goodsSn);
				addCartParams.setSaleAttr1ValueCode(colorCode);
				addCartParams.setSaleAttr2ValueCode(sizeCode);
				// Cart parameters are stored only when the host is GoodsSuitListActivity, keyed by
				// product code, so a new pair replaces the old one for this product.
				if (context instanceof GoodsSuitListActivity) {
					GoodsSuitListActivity goodsSuitListActivity = (GoodsSuitListActivity) context;
					goodsSuitListActivity.addCartParams(goodsSn, addCartParams);
				}
			}
		}
	}
	
	/**
	 * Receives the service reply on the handler's thread and keeps the codes that were selected
	 * when the request was sent, so the reply is matched to that selection and not to a later one.
	 */
	private class ChooseColorOrSizeHandler extends Handler {
		
		private boolean isBothNotBlank,isFirstColor;
		private String sizeCode,colorCode;
		
		public ChooseColorOrSizeHandler(boolean isBothNotBlank, String sizeCode, String colorCode) {
			this.isBothNotBlank = isBothNotBlank;
			this.sizeCode = sizeCode;
			this.colorCode = colorCode;
		}
		
		public ChooseColorOrSizeHandler(boolean isBothNotBlank, boolean isFirstColor, String sizeCode, String colorCode) {
			this.isBothNotBlank = isBothNotBlank;
			this.isFirstColor = isFirstColor;
			this.sizeCode = sizeCode;
			this.colorCode = colorCode;
		}
		
		@Override
		public void handleMessage(Message msg) {
			// Only ResponseCode.SUCCESS is handled; every other message is ignored, so a failed
			// query leaves the lists and stock text unchanged.
			switch (msg.what) {
			case ResponseCode.SUCCESS:
				if (msg.obj instanceof ChoosableColorOrSizeResponse) {
					ChoosableColorOrSizeResponse colorOrSizeResponse = (ChoosableColorOrSizeResponse) msg.obj;
					// The reply is used only when getIsOk() is "0" and it carries a result with a
					// sale-attribute list.
					if (colorOrSizeResponse != null 
							&& "0".equals(colorOrSizeResponse.getIsOk())
							&& colorOrSizeResponse.getResult() != null
							&& colorOrSizeResponse.getResult().getSaleAttrList() != null){
						// Single-attribute request: the reply is cached under whichever code was
						// picked, unless a non-zero stock for it is already cached.
						if (!isBothNotBlank) {
							if (StringUtils.isBlank(colorCode) && StringUtils.isNotBlank(sizeCode)
									&& (stockNumMap.get(sizeCode) == null || stockNumMap.get(sizeCode) == 0)
									&& colorOrSizeResponse.getResult() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List() != null) {
								List<ProductColor> tempList = colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List();
								int stock = 0;
								for (ProductColor c : tempList) {
									// Each color's stock is stored under colorCode+sizeCode and
									// summed, e.g. colors C1 with 3 and C2 with 0 for size S give
									// "C1S"=3, "C2S"=0 and "S"=3.
									stockNumMap.put(c.getSaleAttr1ValueCode()+sizeCode, c.getStockNum());
									stock+=c.getStockNum();
								}
								stockNumMap.put(sizeCode, stock);
								colorListMap.put(sizeCode,colorOrSizeResponse.getResult()
										.getSaleAttrList().getSaleAttr1List());
							} else if (StringUtils.isNotBlank(colorCode) &&	StringUtils.isBlank(sizeCode) 
									&& (stockNumMap.get(colorCode)==null || stockNumMap.get(colorCode) == 0)
									&& colorOrSizeResponse.getResult() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List() != null) {
								List<ProductSize> sizeList = colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List();
								int stock = 0;
								for (ProductSize s : sizeList) {
									stockNumMap.put(colorCode+s.getSaleAttr2ValueCode(), s.getStockNum());
									stock+=s.getStockNum();
								}
								stockNumMap.put(colorCode, stock);
								sizeListMap.put(colorCode,colorOrSizeResponse.getResult()
										.getSaleAttrList().getSaleAttr2List());
							} 
							// Both returned lists go to the refresh, which acts only when one of
							// them is null or empty; if both are non-empty, nothing is refreshed.
							refreshSizeOrColorAdapter(colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List(), 
									colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List());
							// If no stock is cached under the combined key, the product's total
							// stock is shown instead.
							if (stockNumMap.get(colorCode+sizeCode)==null) {
								tv_choose_goods_stock.setText(productDetails.getStockNum()+"");
							} else {
								tv_choose_goods_stock.setText((stockNumMap.get(colorCode+sizeCode) == null ?	0
										: stockNumMap.get(colorCode+sizeCode)) + "");
							}
							
						}else {
							// Both picked: isFirstColor picks which side is cached, mirroring the
							// branch choice in connSelectSizeOrColor.
							if (isFirstColor && (stockNumMap.get(sizeCode) == null || stockNumMap.get(sizeCode) == 0)
									&& colorOrSizeResponse.getResult() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List() != null) {
								List<ProductColor> tempList = colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List();
								int stock = 0;
								for (ProductColor c : tempList) {
									stockNumMap.put(c.getSaleAttr1ValueCode()+sizeCode, c.getStockNum());
									stock+=c.getStockNum();
								}
								stockNumMap.put(sizeCode, stock);
								colorListMap.put(sizeCode,colorOrSizeResponse.getResult()
										.getSaleAttrList().getSaleAttr1List());
							} else if (!isFirstColor && (stockNumMap.get(colorCode) == null || stockNumMap.get(colorCode) == 0)
									&& colorOrSizeResponse.getResult() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList() != null
									&& colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List() != null) {
								List<ProductSize> sizeList = colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List();
								int stock = 0;
								for (ProductSize s : sizeList) {
									stockNumMap.put(colorCode+s.getSaleAttr2ValueCode(), s.getStockNum());
									stock+=s.getStockNum();
								}
								stockNumMap.put(colorCode, stock);
								sizeListMap.put(colorCode,colorOrSizeResponse.getResult()
										.getSaleAttrList().getSaleAttr2List());
							}
							// The stock text is set before the refresh here, the reverse of the
							// single-attribute branch.
							if (stockNumMap.get(colorCode+sizeCode)==null) {
								tv_choose_goods_stock.setText(productDetails.getStockNum()+"");
							} else {
								tv_choose_goods_stock.setText((stockNumMap.get(colorCode+sizeCode) != null ? 
										stockNumMap.get(colorCode+sizeCode) : 0) + "");
							}
							refreshSizeOrColorAdapter(colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr1List(), 
									colorOrSizeResponse.getResult().getSaleAttrList().getSaleAttr2List());
						}
					}
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * 根据可选的颜色或尺码列表，刷新颜色、尺码是否可选
	 */
	public void refreshSizeOrColorAdapter(
			List<ProductColor> productColorsList, List<ProductSize> productSizesList) {
		// Marks each local size that is absent from the given list with setReadabled(true), and
		// each present one with false; the adapter then redraws. sizesList and sizeAdapter must
		// already be set by initAddSizeInfo.
		if ((productColorsList == null || productColorsList.size() == 0) && productSizesList != null	&& productSizesList.size() > 0) {
			for (ProductSize size : sizesList) {
				boolean flag = colorSizeManager.isSizeContains(productSizesList, size);
				size.setReadabled(!flag);
			}
			sizeAdapter.setCurrentList(sizesList);
			sizeAdapter.notifyDataSetChanged();
		} else if (productColorsList != null && productColorsList.size() > 0
				&& (productSizesList == null || productSizesList.size() == 0)) {
			int colorsSize = colorsList.size();
			for (int i = 0; i < colorsSize; i++) {
				boolean flag = colorSizeManager.isColorContains(
						productColorsList, colorsList.get(i));
				colorsList.get(i).setReadabled(!flag);
			}
			colorAdapter.setCurrentColorList(colorsList);
			colorAdapter.notifyDataSetChanged();
		} else if (productColorsList == null && productSizesList != null && productSizesList.size() == 0) {
			for (ProductSize size : sizesList) {
				boolean flag = colorSizeManager.isSizeContains(productSizesList, size);
				size.setReadabled(!flag);
			}
			sizeAdapter.setCurrentList(sizesList);
			sizeAdapter.notifyDataSetChanged();
		}else if (productColorsList != null && productColorsList.size() == 0 && productSizesList == null) {
			int colorsSize = colorsList.size();
			for (int i = 0; i < colorsSize; i++) {
				boolean flag = colorSizeManager.isColorContains(productColorsList, colorsList.get(i));
				colorsList.get(i).setReadabled(!flag);
			}
			colorAdapter.setCurrentColorList(colorsList);
			colorAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 取消尺码选择后，颜色选项初始化
	 */
	private void initColorData() {
		// A null adapter means the color section was hidden in initAddColorInfo, so there is
		// nothing to rebuild.
		if (colorAdapter == null) {
			return;
		}
		// Rebuilds from the product's original color list, dropping the narrowing a size pick
		// applied.
		colorsList = colorSizeManager.initAddColorInfo(de, colorsList,
				productDetails.getSaleAttrList().getSaleAttr1List(),
				getsuitColorId(),"");
		colorAdapter.setCurrentColorList(colorsList);
		colorAdapter.notifyDataSetChanged();
	}

	/**
	 * 取消颜色选择后，尺码选项初始化
	 */
	private void initSizeData() {
		// A null adapter means the size section was hidden, so the reset is skipped.
		if (sizeAdapter == null) {
			return;
		}
		// Rebuilds the sizes from the product's own list, clearing the marks set by the last color
		// pick.
		sizesList = colorSizeManager.initAddSizeInfo(de,
				sizesList, productDetails.getSaleAttrList().getSaleAttr2List(), 
				getSuitSizeId(),"");
		sizeAdapter.setCurrentList(sizesList);
		sizeAdapter.notifyDataSetChanged();
	}

	// 颜色item点击事件
	@SuppressLint("NewApi")
	private class ColorOnItemClickListener implements
			ColorAdapter.OnItemClickListener {
		@Override
		public void onItemClick(int position, Object object) {
			// A color flagged by isReadabled is not selectable; tapping it only shows a toast.
			if (!colorsList.get(position).isReadabled()) {
				int colorId = getsuitColorId();
				// 点击的是当前已选的颜色
				if (colorId == position) {
					// Tapping the stored color again toggles it: if chosen, it is deselected and
					// the stored index becomes -1.
					if (colorsList.get(position).isChoose()) {
						// 取消颜色选择
						colorsList.get(position).setChoose(false);
						// The index is cleared before the color code is read back below, so that
						// read uses index -1.
						UIDataUtil.mapSuitColorId.put(goodsSn, -1);
						// 检测尺码是否是选择状态
						String sizeCode = colorSizeManager.getSizeCode(sizesList,getSuitSizeId());
						if (context instanceof GoodsSuitListActivity && context instanceof GoodsSuitListActivity) {
							GoodsSuitListActivity goodsSuitListActivity = (GoodsSuitListActivity) context;
							String addCartParams_key = goodsSn;
							// Any cart parameters saved for this product are dropped, since a full
							// color-and-size pair no longer exists.
							if (goodsSuitListActivity.getAddCartParamsMap().get(addCartParams_key) != null) {
								goodsSuitListActivity.removeCartParams(addCartParams_key);
							}
						}
						// connSelectSizeOrColor is then called with the size still picked, if any,
						// so the color choices are narrowed again by that size.
						boolean isFirstColor;
						if (StringUtils.isBlank(sizeCode)
								&& StringUtils.isNotBlank(colorSizeManager.getColorCode(colorsList, getsuitColorId()))) {
							isFirstColor = true;
						} else {
							isFirstColor = false;
						}
						connSelectSizeOrColor(isFirstColor, sizeCode, 
								colorSizeManager.getColorCode(colorsList, getsuitColorId()), UIDataUtil.getUserId(context));
					} else {
						colorsList.get(position).setChoose(true);
					}
				} else {
					// The previous choice is cleared only when its stored index is within the
					// current list.
					if (colorId >= 0 && colorsList != null && colorId < colorsList.size()) {
						colorsList.get(colorId).setChoose(false);
					}
					colorsList.get(position).setChoose(true);
					UIDataUtil.mapSuitColorId.put(goodsSn, position);
				}
				// The adapter is redrawn before the labels change, so the grid shows the new
				// choice even if the later steps exit early.
				colorAdapter.setCurrentColorList(colorsList);
				colorAdapter.notifyDataSetChanged();
				String imgUrl;
				// On a pick, the thumbnail switches to that color's own image and the label shows
				// the color name in quotes.
				if (colorsList.get(position).isChoose()) {// 选中
					imgUrl = colorsList.get(position).getImageUrl();
					String colorCode = colorsList.get(position).getSaleAttr1ValueCode();
					tv_choose.setText("已选：");
					tv_choose_color.setText("\""
							+ colorsList.get(position).getSaleAttr1Value()
							+ "\"");
					// isFirstColor is true only when no size is picked; then connSelectSizeOrColor
					// gets a blank size and takes the color-only branch.
					boolean isFirstColor;
					if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, getSuitSizeId()))) {
						isFirstColor = true;
					} else {
						isFirstColor = false;
					}
					// Picking a color also ticks the include-in-cart box of an optional item.
					if(!isMainProduct) {
						cb_cartitem_api.setChecked(true);
					}
					connSelectSizeOrColor(isFirstColor, 
							colorSizeManager.getSizeCode(sizesList, getSuitSizeId()),
							colorCode, UIDataUtil.getUserId(context));
				} else {// 未选中
					// After deselecting, the product image is reloaded at the same 100dp-based
					// size used in initData.
					imgUrl = productDetails.getProductUrl();
					imgUrl = ImageUrlUtil.getImgUrl(imgUrl, (int) (100 * de) + "",
							(int) (100 * de) + "", context);
					// The size label tells whether a size is still picked; if none is, an optional
					// item's box is unticked and the stock text goes back to the product total.
					String selectSize = tv_choose_size.getText().toString();
					if (selectSize != null && !selectSize.isEmpty()) {
						if(!isMainProduct)
							cb_cartitem_api.setChecked(true);
						tv_choose.setText("已选：");
					} else {
						if(!isMainProduct &&  !productDetails.isRequired())
							cb_cartitem_api.setChecked(false);
						tv_choose.setText(R.string.please_select);
						tv_choose_goods_stock.setText(productDetails.getStockNum()+"");
					}
					tv_choose_color.setText("");
					// The sizes are rebuilt so that none stays marked by the color that was just
					// dropped.
					initSizeData();
				}
				GlideUtils.loadImage(Glide.with(context), imgUrl, iv_choose_color, 1);
			} else {
				AndroidUtil.showCenterToast(context, "该颜色没有这个尺码", Toast.LENGTH_SHORT);
			}
		}
	}

	// 尺寸item点击事件
	private class SizeOnItemClickListener implements SizeAdapter.OnItemClickListener {
		@Override
		public void onItemClick(int position, Object object) {
			// Mirror of the color handler: a size flagged by isReadabled only shows a toast.
			if (!sizesList.get(position).isReadabled()) {
				// 选择尺码
				int sizeId = getSuitSizeId();
				if (sizeId == position) {
					if (sizesList.get(position).isChoose()) {
						// 取消尺码选择
						sizesList.get(position).setChoose(false);
						// The index is cleared before the size code is read back, so that read
						// uses index -1.
						UIDataUtil.mapSuitSizeId.put(goodsSn, -1);
						// 检测颜色是否是选择状态
						String colorCode = colorSizeManager.getColorCode(colorsList, getsuitColorId());
						if (context instanceof GoodsSuitListActivity && context instanceof GoodsSuitListActivity) {
							GoodsSuitListActivity goodsSuitListActivity = (GoodsSuitListActivity) context;
							String addCartParams_key = goodsSn;
							if (goodsSuitListActivity.getAddCartParamsMap().get(addCartParams_key) != null) {
								goodsSuitListActivity.removeCartParams(addCartParams_key);
							}

						}
						// After a size is deselected, the color choices are narrowed again only if
						// some color or size code is still set.
						if (!(StringUtils.isBlank(colorCode)
								&& StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, getSuitSizeId())))) {
							boolean isFirstColor;
							if (StringUtils.isBlank(colorSizeManager.getSizeCode(sizesList, getSuitSizeId())) 
									&& StringUtils.isNotBlank(colorCode)) {
								isFirstColor = true;
							} else {
								isFirstColor = false;
							}
							connSelectSizeOrColor(
									isFirstColor, colorSizeManager.getSizeCode(sizesList, getSuitSizeId()), colorCode,
									UIDataUtil.getUserId(context));
						}

					} else {
						sizesList.get(position).setChoose(true);
					}

				} else {
					// 取消之前已选的其它尺码
					if (sizeId >= 0 && sizesList != null && sizeId < sizesList.size()) {
						sizesList.get(sizeId).setChoose(false);
					}
					sizesList.get(position).setChoose(true);
					UIDataUtil.mapSuitSizeId.put(goodsSn, position);
				}

				// Only notifyDataSetChanged is called; the adapter already holds sizesList from
				// initAddSizeInfo or initSizeData, and setChoose changed its items in place.
				sizeAdapter.notifyDataSetChanged();
				if (sizesList.get(position).isChoose()) {// 选中
					String sizeCode = sizesList.get(position).getSaleAttr2ValueCode();
					tv_choose.setText("已选：");
					tv_choose_size.setText("\""
							+ sizesList.get(position).getSaleAttr2Value() + "\"");
					// With a color already picked, isFirstColor is true, so connSelectSizeOrColor
					// narrows the colors by this size.
					boolean isFirstColor;
					if (StringUtils.isBlank(colorSizeManager.getColorCode(colorsList, getsuitColorId()))) {
						isFirstColor = false;
					} else {
						isFirstColor = true;
					}
					if(!isMainProduct)
						cb_cartitem_api.setChecked(true);
					connSelectSizeOrColor(
							isFirstColor, sizeCode,colorSizeManager.getColorCode(colorsList, getsuitColorId()),
							UIDataUtil.getUserId(context));
				} else {// 未选中
					// The color label decides the state after deselecting, the same way the size
					// label does in the color handler.
					String selectColor = tv_choose_color.getText().toString();
					if (selectColor != null && !selectColor.isEmpty()) {
						tv_choose.setText("已选：");
						if(!isMainProduct)
							cb_cartitem_api.setChecked(true);
					} else {
						if (!isMainProduct &&  !productDetails.isRequired())
							cb_cartitem_api.setChecked(false);
						tv_choose.setText(R.string.please_select);
						tv_choose_goods_stock.setText(productDetails.getStockNum()+"");
					}
					tv_choose_size.setText("");
					// The colors are rebuilt so that none stays marked by the dropped size.
					initColorData();
				}

			} else {
				AndroidUtil.showCenterToast(context,"该尺码没有这个颜色", Toast.LENGTH_SHORT);
			}
		}
	}

	/**
	 * Reads the selected color index for this product code; -1 means no color is picked.
	 */
	private int getsuitColorId() {
		return UIDataUtil.mapSuitColorId.get(goodsSn) == null ? -1 : UIDataUtil.mapSuitColorId.get(goodsSn);
	}

	/**
	 * Reads the selected size index for this product code; -1 means no size is picked.
	 */
	private int getSuitSizeId() {
		return UIDataUtil.mapSuitSizeId.get(goodsSn) == null ? -1 : UIDataUtil.mapSuitSizeId.get(goodsSn);
	}
	
	private View.OnClickListener goGoodsDetailOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// Walks the activity stack from the top down and pops every GoodsDetailActivity in it,
			// so a single detail screen stays open after the new one starts.
			for (int i = ActivityStackManager.getService().getActivityStack().size() - 1; i >= 0; i--) {
				Activity activity = ActivityStackManager.getService().getActivityStack().get(i);
				if (activity instanceof GoodsDetailActivity) {
					ActivityStackManager.getService().popActivity(i);
				}
			}
			// The detail screen gets the product code and the store code as "productId" and
			// "storeId", the same values used in the service queries.
			Intent intent = new Intent(context, GoodsDetailActivity.class);
			intent.putExtra("productId", goodsSn);
			intent.putExtra("storeId", storeId);
			context.startActivity(intent);
		}
	};
}
