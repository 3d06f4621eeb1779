/*
 * Shows a product's description tab. It reads the product detail passed in through newInstance and
 * fills the brand, name, code, category path, market price, attribute, brand info and sale point
 * sections, then builds a size table from a JSON string. initView runs once the view exists: it
 * parses the size table into sizeExcel before initProductDetailInfoData binds the data, because
 * both the table and the bottom margins of the brand and sale-point blocks depend on it. Scroll
 * position goes to the host's OnBottomScrollListener: isBottom receives whether the view is at its
 * top, and showDetailBottom/hideDetailBottom follow the scroll state.
 */
package com.mireno.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.dalbelix.core.volley.GsonUtils;
import com.dalbelix.service.bean.goods.detail.ProductImageDetailCategories;
import com.dalbelix.service.bean.goods.detail.ProductImageDetailGoodsAttrs;
import com.dalbelix.service.bean.goods.detail.ResultProductImageDetail;
import com.mireno.activity.R;
import com.mireno.activity.goods.GoodsDetailActivity;
import com.mireno.util.AndroidUtil;
import com.mireno.util.ViewInject;
import com.mireno.view.ObservableScrollView;
import com.elrelio.core.util.StringUtils;

import java.util.List;
import java.util.Map;

/**
 * 商品详情的商品描述界面
 */
public class GoodsDetailInfoDetailFrament extends DispatchBaseFragment {
    @ViewInject(R.id.ll_fragment_good_detail_goods_info)
    private LinearLayout ll_fragment_good_detail_goods_info;//商品详情的商品描述布局

    @ViewInject(R.id.ll_info_good_sn)
    private LinearLayout ll_info_good_sn;//商品编码的布局
    @ViewInject(R.id.tv_info_good_sn)
    private TextView tv_info_good_sn;//商品编码
    @ViewInject(R.id.ll_info_goods_attr)
    private LinearLayout ll_info_goods_attr;//商品属性的布局

    @ViewInject(R.id.ll_fragment_no_goods_info)
    private View ll_fragment_no_goods_info;//如果商品没有数据，显示的布局

    @ViewInject(R.id.ll_info_good) //商品描述
    private LinearLayout ll_info_good;
    @ViewInject(R.id.tv_info_good_name)
    private TextView tv_info_good_name;//商品描述

    @ViewInject(R.id.ll_info_category)//商品分类
    private LinearLayout ll_info_category;
    @ViewInject(R.id.tv_info_category_name)
    private TextView tv_info_category_name;//商品分类

    @ViewInject(R.id.ll_info_brand)
    private LinearLayout ll_info_brand;//品牌名称的布局
    @ViewInject(R.id.tv_info_brand_name) //商品品牌名称
    private TextView tv_info_brand_name;

    @ViewInject(R.id.ll_info_market_price)
    private View ll_info_market_price;//市场价的布局
    @ViewInject(R.id.tv_info_market_price)
    private TextView tv_info_market_price;//市场价

    @ViewInject(R.id.ll_fragment_goods_brand_info)
    private LinearLayout ll_fragment_goods_brand_info;//品牌详情布局
    @ViewInject(R.id.tv_info_brand_desc)
    private TextView tv_info_brand_desc; //品牌详情内容

    @ViewInject(R.id.ll_editor_rc_divide)
    private LinearLayout ll_editor_rc_divide;//双推或编辑者推荐分割线
    @ViewInject(R.id.ll_fragment_goodsinfo_editor_re)
    private LinearLayout ll_fragment_goodsinfo_editor_re;//编辑推荐布局
    @ViewInject(R.id.tv_info_goodsinfo_editor_re)
    private TextView tv_info_goodsinfo_editor_re; //编辑内容

    @ViewInject(R.id.ll_info_divide)
    private LinearLayout ll_info_divide;//品牌介绍上边的分割线
    @ViewInject(R.id.scroll_view_container)
    private ObservableScrollView scroll_view_container;//最外层滑动布局
    @ViewInject(R.id.replace_view)
    private View replace_view;

    /**
     * Set from the scroll view's position and passed to the listener's isBottom, so true there
     * means scrollY is 0 or less.
     */
    private boolean isTop = false; //当前页面是否在顶部

    /**
     * Read back from the arguments in initView and set to null in onDestroy.
     */
    private ResultProductImageDetail resultProductImageDetail;//商品详情实体类
    /**
     * Taken from getActivity() in initView and used for inflating rows and dp-to-px conversion, so
     * it must be set before initProductDetailInfoData or initSizeTableData run.
     */
    private Context mContext;

    /**
     * Optional; every call on it is null-checked, and it only receives events sent after
     * setOnBottomScrollListener.
     */
    private GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener;//滑动到底部接口
    private static final int SCROLLLIMIT = 15;

    @ViewInject(R.id.goods_size_table)
    private TableLayout goods_size_table;//尺码表布局

    @ViewInject(R.id.goods_size_scrollview)
    private LinearLayout goods_size_scrollview;//尺码表布局

    /**
     * Filled by parsing getSizeTable(); besides the table itself it decides the bottom margins of
     * the brand info and sale point blocks, and it is emptied in onDestroy.
     */
    private List<Object> sizeExcel;//尺码表
    //容器存有该商品尺码数据,元素为Map 或者 List<String>,分别对应横向 和纵向扩展
    public static GoodsDetailInfoDetailFrament newInstance(ResultProductImageDetail resultProductImageDetail) {
        final GoodsDetailInfoDetailFrament goodsDetailInfoDetailFrament = new GoodsDetailInfoDetailFrament();
        Bundle bundle = new Bundle();
        bundle.putSerializable("resultProductImageDetail", resultProductImageDetail);
        goodsDetailInfoDetailFrament.setArguments(bundle);
        return goodsDetailInfoDetailFrament;
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_good_detail_goods_info;
    }

    @Override
    protected View getLayoutView() {
        return null;
    }

    /**
     * All setup and binding happen in initView once the view has been created.
     */
    @Override
    protected void onAbCreateView(View view) {
        initView();
    }

    /**
     * The scroll is posted to the view's queue instead of applied at once, so it runs later on the
     * UI thread; nothing happens once onDestroy has released the scroll view.
     */
    public void scrollToTop() {
        if (scroll_view_container != null) {
            scroll_view_container.post(new Runnable() {
                @Override
                public void run() {
                    scroll_view_container.scrollTo(0, 0);
                }
            });
        }
    }

    @Override
    protected String getMobclickAgentPagerTag() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Order matters: context and arguments first, then the initial top state, then the parsed size
     * table, then binding, and last the scroll listener.
     */
    private void initView() {
        mContext = getActivity();
        resultProductImageDetail = (ResultProductImageDetail) getArguments().getSerializable("resultProductImageDetail");

        // With no detail only the empty-state layout is shown and the host is told the view is at
        // top; no data is bound and no scroll listener is added.
        if (resultProductImageDetail == null) { //详情为空不显示数据
            ll_fragment_no_goods_info.setVisibility(View.VISIBLE);
            if (onBottomScrollListener != null) {
                onBottomScrollListener.isBottom(true);
            }
        } else {
            // Reports the starting position: a scroll offset of 0 or less sends true, anything
            // else sends false.
            if (scroll_view_container != null && scroll_view_container.getScrollY() <= 0) {
                if (onBottomScrollListener != null) {
                    onBottomScrollListener.isBottom(true);
                }
            } else {
                if (onBottomScrollListener != null) {
                    onBottomScrollListener.isBottom(false);
                }
            }
            if (resultProductImageDetail != null && resultProductImageDetail.getSizeTable() != null) {
                // Parsed into plain objects; initSizeTableData then treats each element as a Map
                // (one row) or a List (one column).
                sizeExcel = GsonUtils.getListObjByJsonStr(resultProductImageDetail.getSizeTable(), Object.class);
            }
            //数据绑定
            initProductDetailInfoData();
            // Keeps the host updated on two things: the top state through isBottom, and whether
            // the bottom bar is shown.
            scroll_view_container.addOnScrollListener(new ObservableScrollView.OnScrollStateChangeListener() {
                @Override
                public void onScrolled(ObservableScrollView observableScrollView, int x, int y, int oldx, int oldy) {
                    if (observableScrollView.getScrollY() <= 0) {
                        isTop = true;
                    } else {
                        isTop = false;
                    }
                    if (onBottomScrollListener != null) {
                        onBottomScrollListener.isBottom(isTop);
                    }
                    // The isBottom field records whether the view has reached its end;
                    // onScrollStateChanged reads it so the bottom bar is not hidden while at the
                    // end.
                    if (scroll_view_container.is2Bottom()) { //滑动到底部
                        isBottom = true;
                    } else {
                        isBottom = false;
                    }
                }

                @Override
                public void onScrollStateChanged(ObservableScrollView view, int newState) {
                    System.out.println("当前scrollY=====newState====="+newState);
                    // When scrolling stops the bottom bar is shown; while it moves the bar is
                    // hidden unless the view is at its end.
                    if (newState == ObservableScrollView.SCROLL_STATE_IDLE) { //滚动停止

                        if (onBottomScrollListener != null) {
                            onBottomScrollListener.showDetailBottom();
                        }
                    } else {
                        if (!isBottom) {
                            if (onBottomScrollListener != null) {
                                onBottomScrollListener.hideDetailBottom();
                            }
                        }
                    }

                    if (scroll_view_container != null) {
                        // isTop is only set to true here, never cleared, so when not at top the
                        // value reported is the one from the last onScrolled call.
                        if (scroll_view_container.getScrollY() <= 0) {
                            isTop = true;
                        }
                        if (onBottomScrollListener != null) {
                            onBottomScrollListener.isBottom(isTop);
                        }
                    }
                }
            });
        }
    }

    /**
     * After the base handling each event is also delivered to the scroll view, so gestures the
     * host passes in scroll this content.
     */
    @Override
    public void dispatchOnTouchEvent(MotionEvent ev) {
        super.dispatchOnTouchEvent(ev);
        if (scroll_view_container != null) {
            scroll_view_container.dispatchTouchEvent(ev);
        }
    }

    /**
     * On becoming visible, show re-reports the top state to the host; hide does nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            System.out.println("当前hiden值false==============");
            show();
        } else {
            hide();
            System.out.println("当前hiden值true==============");
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * The local isTop shadows the field; with no scroll view, as after onDestroy, it reports true.
     */
    private void show() {
        boolean isTop = false;
        if (scroll_view_container != null) {
            if (scroll_view_container.getScrollY() <= 0) {
                isTop = true;
            }
        } else {
            isTop = true;
        }
        if (onBottomScrollListener != null) {
            onBottomScrollListener.isBottom(isTop);
        }
    }

    private void hide() {
    }

    /**
     * True while is2Bottom reports the scroll view at its end; it is updated only in onScrolled.
     */
    private boolean isBottom = false;

    /**
     * Must be called before the view is created for initView to send the first top state; a later
     * call only affects scroll events and show.
     */
    public void setOnBottomScrollListener(GoodsDetailActivity.OnBottomScrollListener onBottomScrollListener) {
        this.onBottomScrollListener = onBottomScrollListener;
    }

    /**
     * Each section is shown only when its data is non-blank or non-empty and set to GONE
     * otherwise, so a missing value hides its whole row.
     */
    private void initProductDetailInfoData() {
        if (resultProductImageDetail == null) {
            ll_fragment_good_detail_goods_info.setVisibility(View.GONE);
            ll_fragment_no_goods_info.setVisibility(View.VISIBLE);
        } else {
            ll_fragment_good_detail_goods_info.setVisibility(View.VISIBLE);
            ll_fragment_no_goods_info.setVisibility(View.GONE);
            // The table is only built while it has no rows, so binding again does not add a second
            // set of rows.
            if(goods_size_table == null || goods_size_table.getChildCount() == 0){
                initSizeTableData();
            }
            //商品品牌
            if (StringUtils.isNotBlank(resultProductImageDetail.getBrandName())) {
                ll_info_brand.setVisibility(View.VISIBLE);
                // Brand, name, code, brand info and sale point go through Html.fromHtml, so markup
                // in them is rendered as styled text.
                tv_info_brand_name.setText(Html.fromHtml(resultProductImageDetail.getBrandName()));
            } else {
                ll_info_brand.setVisibility(View.GONE);
            }

            //商品描述
            if (StringUtils.isNotBlank(resultProductImageDetail.getProductName())) {
                ll_info_good.setVisibility(View.VISIBLE);
                tv_info_good_name.setText(Html.fromHtml(resultProductImageDetail.getProductName()));
            } else {
                ll_info_good.setVisibility(View.GONE);
            }

            //商品编码
            if (StringUtils.isNotBlank(resultProductImageDetail.getProductSysCode())) {
                ll_info_good_sn.setVisibility(View.VISIBLE);
                tv_info_good_sn.setText(Html.fromHtml(resultProductImageDetail.getProductSysCode()));
            } else {
                ll_info_good_sn.setVisibility(View.GONE);
            }

            //商品分类
            if (resultProductImageDetail.getCategories() != null && resultProductImageDetail.getCategories().size() > 0) {
                ll_info_category.setVisibility(View.VISIBLE);
                // Non-blank names are joined with '>' and the trailing '>' is cut off: names Women
                // and Shoes give Women>Shoes. If every name is blank the text is empty while the
                // row stays visible.
                StringBuilder sbCategories = new StringBuilder();
                for (ProductImageDetailCategories c : resultProductImageDetail.getCategories()) {
                    if (StringUtils.isNotBlank(c.getCategoryName())) {
                        sbCategories.append(c.getCategoryName()).append(">");
                    }
                }
                String categoriesStr = sbCategories.length() > 0 ? sbCategories.substring(0, sbCategories.length() - 1) : "";
                tv_info_category_name.setText(categoriesStr);
            } else {
                ll_info_category.setVisibility(View.GONE);
            }

            //市场价
            if (resultProductImageDetail.getMarketPrice() > 0) {
                ll_info_market_price.setVisibility(View.VISIBLE);
                tv_info_market_price.setText("¥" + AndroidUtil.numberFormat(resultProductImageDetail.getMarketPrice()));
            } else {
                ll_info_market_price.setVisibility(View.GONE);
            }

            //商品属性
            if (resultProductImageDetail.getGoodsAttrs() != null && resultProductImageDetail.getGoodsAttrs().size() > 0) {
                ll_info_goods_attr.setVisibility(View.VISIBLE);
                Map<String, ProductImageDetailGoodsAttrs> mapGoodsAttrs = resultProductImageDetail.getGoodsAttrs();
                // Old rows are removed first so rebinding does not duplicate attributes.
                ll_info_goods_attr.removeAllViews();
                for (String key : mapGoodsAttrs.keySet()) {
                    // An attribute is skipped unless its key and name are non-blank and it has at
                    // least one value; blank values are dropped and the rest joined with commas,
                    // so [Red, "", Blue] shows Red,Blue.
                    if (StringUtils.isNotBlank(key)
                        && StringUtils.isNotBlank(mapGoodsAttrs.get(key).getAttrName())
                        && mapGoodsAttrs.get(key).getAttrValue() != null
                        && mapGoodsAttrs.get(key).getAttrValue().size() > 0) {

                        View view = LayoutInflater.from(mContext).inflate(R.layout.goods_detail_goods_attr_item, null);
                        TextView tv_info_attrs_name = (TextView) view.findViewById(R.id.tv_info_attrs_name);
                        TextView tv_info_attrs_value = (TextView) view.findViewById(R.id.tv_info_attrs_value);
                        tv_info_attrs_name.setText(mapGoodsAttrs.get(key).getAttrName() + "：");
                        StringBuilder sb = new StringBuilder();
                        for (String str : mapGoodsAttrs.get(key).getAttrValue()) {
                            if (StringUtils.isNotBlank(str)) {
                                sb.append(str).append(",");
                            }
                        }
                        tv_info_attrs_value.setText(sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "");
                        ll_info_goods_attr.addView(view);
                    }
                }
            } else {
                ll_info_goods_attr.setVisibility(View.GONE);
            }

            //品牌资料
            if (StringUtils.isNotBlank(resultProductImageDetail.getBrandInfo())) {
                ll_info_divide.setVisibility(View.VISIBLE);
                ll_fragment_goods_brand_info.setVisibility(View.VISIBLE);
                tv_info_brand_desc.setText(Html.fromHtml(resultProductImageDetail.getBrandInfo()));

                // Bottom margin is 120dp when there is no size table and 15dp when there is one;
                // the other sides are 15dp.
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (sizeExcel == null || sizeExcel.size() == 0) {
                    ll.setMargins(AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 120));
                } else {
                    ll.setMargins(AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15));
                }

                ll_fragment_goods_brand_info.setLayoutParams(ll);
            } else {
                ll_info_divide.setVisibility(View.GONE);
                ll_fragment_goods_brand_info.setVisibility(View.GONE);
            }

            if (StringUtils.isNotBlank(resultProductImageDetail.getSalePoint())) {
                ll_editor_rc_divide.setVisibility(View.VISIBLE);
                ll_fragment_goodsinfo_editor_re.setVisibility(View.VISIBLE);

                tv_info_goodsinfo_editor_re.setText(Html.fromHtml(resultProductImageDetail.getSalePoint()));

                // Same margin rule as the brand block, chosen by whether sizeExcel has entries.
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (sizeExcel == null || sizeExcel.size() == 0) {
                    ll.setMargins(AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 120));
                } else {
                    ll.setMargins(AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 15));
                }
                ll_fragment_goodsinfo_editor_re.setLayoutParams(ll);

            } else {
                ll_editor_rc_divide.setVisibility(View.GONE);
                ll_fragment_goodsinfo_editor_re.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 初始化尺码表数据
     */
    public void initSizeTableData() {
        // Works in two steps: copy sizeExcel into an 80x80 string grid, then render up to 20x20
        // cells as TableRows. With no data the whole size table container is hidden.
        if (sizeExcel != null && sizeExcel.size() != 0) {
            // Available width in pixels, the screen width less 20dp; the column tiers below
            // compare this pixel value.
            int width = AndroidUtil.getScreenWidth(mContext) - AndroidUtil.dip2px(mContext, 20);
            // rownum ends up as the column count used for cell widths: for lists it starts at
            // sizeExcel.size() and drops by one for each list whose first entry is blank; for maps
            // it becomes the size of the last map seen.
            int rownum = 0;
            // Records the kind of the last element, 0 for map rows and 1 for list columns; the
            // row-end rules in rendering depend on it.
            int type = 0;
            String[][] tabledata = null;
            try {
                tabledata = new String[80][80];
                rownum = sizeExcel.size();

                for (int ii = 0; ii < sizeExcel.size(); ii++) {//行
                    int jj = 0;
                    // A map is one row: its values fill row ii from left to right in the map's key
                    // order, with null values stored as empty strings.
                    if (sizeExcel.get(ii) instanceof Map) {
                        type = 0;
                        Map<String, String> listMap = (Map<String, String>) sizeExcel.get(ii);
                        rownum = listMap.size();
                        for (String key : listMap.keySet()) {
                            if (listMap.get(key) == null) {
                                tabledata[ii][jj] = "";
                            } else {
                                tabledata[ii][jj] = listMap.get(key);
                            }
                            jj++;
                        }
                    } else if (sizeExcel.get(ii) instanceof List) {
                        type = 1;
                        List<String> list = (List<String>) sizeExcel.get(ii);
                        for (int j = 0; j < list.size(); j++) {//行
                            if (j == 0 || (!StringUtils.isBlank(list.get(j)) || !StringUtils.isBlank(list.get(0)))) {
                                if (j == 0 && StringUtils.isBlank(list.get(j))) {
                                    rownum--;
                                } else {
                                    tabledata[j][ii] = list.get(j);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            goods_size_table.removeAllViews();
            LinearLayout.LayoutParams tlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tlp.gravity = Gravity.CENTER_HORIZONTAL;
            goods_size_table.setLayoutParams(tlp);
            if (sizeExcel != null && sizeExcel.size() > 0) {
                // Twenty TableRows are always added; each row stops at its first cell that meets
                // an end rule.
                for (int h = 0; h < 20; h++) { //行
                    TableRow tr2 = new TableRow(getActivity());//创建一行
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    lp.setMargins(AndroidUtil.dip2px(mContext, 5), AndroidUtil.dip2px(mContext, 5), AndroidUtil.dip2px(mContext, 10), AndroidUtil.dip2px(mContext, 10));
                    tr2.setLayoutParams(lp);
                    tr2.setGravity(Gravity.CENTER_HORIZONTAL);
                    for (int l = 0; l < 20; l++) { //列
                        // A row ends at a null cell, or at an empty cell when, for list data, the
                        // row's first cell is empty or, for map data, the header row's cell in
                        // that column is missing or empty. Other empty cells show "-".
                        if (tabledata[h][l] == null || (type == 1 && tabledata[h][l].equals("") && tabledata[h][0].equals("")) || (type == 0 && tabledata[h][l].equals("") && (tabledata[0][l] == null || tabledata[0][l].equals("")))) {
                            break;
                        }
                        ViewGroup view2 = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.table_size_item, null);
                        TextView tv2 = (TextView) view2.findViewById(R.id.tv_table_size);

                        if ("".equals(tabledata[h][l])) {
                            tv2.setText("-");
                        } else {
                            tv2.setText(tabledata[h][l]);
                        }
                        tv2.setGravity(Gravity.CENTER_HORIZONTAL);
                        // The cell's natural width, used as the minimum when columns share the
                        // width.
                        int tv1Width = getViewWidth(view2);
                        LinearLayout.LayoutParams tvlp;
                        // Columns share the width equally when their count fits the tier: up to 2
                        // at 320px, 3 at 480, 4 at 720, 6 at 1080, and above 1080 one more per
                        // 180px. Example: width 1440 allows (1440-1080)/180+6 = 8 columns, so 5
                        // columns get 288px each, or the measured width if larger. Otherwise cells
                        // wrap their content with 15dp side margins. rownum > 0 guards the
                        // division.
                        if (rownum > 0 && width <= 320 && rownum <= 2) {
                            int itemWidht = width / rownum;
                            if(itemWidht < tv1Width){
                                itemWidht = tv1Width;
                            }
                            tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tvlp.setMargins(0, AndroidUtil.dip2px(mContext, 12), 0, AndroidUtil.dip2px(mContext, 12));
                        } else if (rownum > 0 && width <= 480 && rownum <= 3) {
                            int itemWidht = width / rownum;
                            if(itemWidht < tv1Width){
                                itemWidht = tv1Width;
                            }
                            tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tvlp.setMargins(0, AndroidUtil.dip2px(mContext, 12), 0, AndroidUtil.dip2px(mContext, 12));
                        } else if (rownum > 0 && width <= 720 && rownum <= 4) {
                            int itemWidht = width / rownum;
                            if(itemWidht < tv1Width){
                                itemWidht = tv1Width;
                            }
                            tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tvlp.setMargins(0, AndroidUtil.dip2px(mContext, 12), 0, AndroidUtil.dip2px(mContext, 12));
                        } else if (rownum > 0 && ((width <= 1080 && rownum <= 6) || (width > 1080 && rownum <= (width - 1080) / 180 + 6))) {
                            int itemWidht = width / rownum;
                            if(itemWidht < tv1Width){
                                itemWidht = tv1Width;
                            }
                            tvlp = new LinearLayout.LayoutParams(itemWidht, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tvlp.setMargins(0, AndroidUtil.dip2px(mContext, 12), 0, AndroidUtil.dip2px(mContext, 12));
                        } else {
                            tvlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                            tvlp.setMargins(AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 12), AndroidUtil.dip2px(mContext, 15), AndroidUtil.dip2px(mContext, 12));
                        }
                        tv2.setLayoutParams(tvlp);
                        // Stripes: even rows, row 0 included, use shapee_gray and odd rows use
                        // shapee.
                        if (h % 2 != 0) {
                            view2.setBackgroundResource(R.drawable.shapee);
                        } else {
                            view2.setBackgroundResource(R.drawable.shapee_gray);
                        }
                        tr2.addView(view2);
                    }
                    goods_size_table.addView(tr2);
                }
            }
        } else {
            goods_size_scrollview.setVisibility(View.GONE);
        }
    }

    /**
     * Drops the references to the detail, listener and scroll view and clears the size data; any
     * exception during this cleanup is caught and ignored.
     */
    @Override
    public void onDestroy() {
        try {
            super.onDestroy();
            if (resultProductImageDetail != null) {
                resultProductImageDetail = null;
            }
            if (sizeExcel != null) {
                sizeExcel.clear();
            }
            if (scroll_view_container != null) {
                // The loop removes child 0 while i grows and the child count shrinks, so it can
                // stop early; removeAllViews after it takes any children left.
                for (int i = 0; i < scroll_view_container.getChildCount(); i++) {
                    scroll_view_container.getChildAt(0);
                    scroll_view_container.removeViewAt(0);
                }
                scroll_view_container.removeAllViews();
                scroll_view_container = null;
            }
            if(onBottomScrollListener != null){
                onBottomScrollListener = null;
            }
        } catch(Exception e){

        }
    }


    /**
     * Measures with UNSPECIFIED specs, so the result is the view's own preferred width, not
     * limited by a parent.
     */
    public int getViewWidth(ViewGroup view){
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredWidth();
    }
}
