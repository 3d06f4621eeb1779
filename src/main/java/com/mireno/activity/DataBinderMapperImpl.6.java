package com.mireno.activity;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mireno.activity.databinding.ItemStoreTitleTablayoutBindingImpl;
import com.mireno.activity.databinding.ItemThemeTabBindingImpl;
import com.mireno.activity.databinding.ItemThemeTabTestBindingImpl;
import com.mireno.activity.databinding.ItemVipCardBindingImpl;
import com.mireno.activity.databinding.LaxinItemTeamBindingImpl;
import com.mireno.activity.databinding.LaxinUserItemBindingImpl;
import com.mireno.activity.databinding.LayoutBaseBindingImpl;
import com.mireno.activity.databinding.LayoutCommentItemBindingImpl;
import com.mireno.activity.databinding.LayoutDialogCustomActivityItemBindingImpl;
import com.mireno.activity.databinding.LayoutDialogCustomAddressItemBindingImpl;
import com.mireno.activity.databinding.LayoutDialogCustomBuyBindingImpl;
import com.mireno.activity.databinding.LayoutDialogCustomCardItemBindingImpl;
import com.mireno.activity.databinding.LayoutDialogCustomMemberInfoBindingImpl;
import com.mireno.activity.databinding.LayoutDialogGoodsDetailParamsItemBindingImpl;
import com.mireno.activity.databinding.LayoutDialogLaxinResultBindingImpl;
import com.mireno.activity.databinding.LayoutDialogThemeTipBindingImpl;
import com.mireno.activity.databinding.LayoutDialogThemeTipNotificationBindingImpl;
import com.mireno.activity.databinding.LayoutIdAuthenticaBindingImpl;
import com.mireno.activity.databinding.LayoutLaxinNodataBindingImpl;
import com.mireno.activity.databinding.LayoutSiteNodataBindingImpl;
import com.mireno.activity.databinding.LayoutVerifyIdSuccessBindingImpl;
import com.mireno.activity.databinding.LayoutVerifyPhoneNumBindingImpl;
import com.mireno.activity.databinding.ListItemGoodsfilterListBindingImpl;
import com.mireno.activity.databinding.LoadingLayoutBindingImpl;
import com.mireno.activity.databinding.LogisticsProgressBindingImpl;
import com.mireno.activity.databinding.OrderDetailGroupBindingImpl;
import com.mireno.activity.databinding.OrderListItemBindingImpl;
import com.mireno.activity.databinding.OrderReturnDetailGroupBindingImpl;
import com.mireno.activity.databinding.OrderServicePresentBindingImpl;
import com.mireno.activity.databinding.PopupOrderListChooseTypeBindingImpl;
import com.mireno.activity.databinding.PopupSearchGoodsListChooseTypeBindingImpl;
import com.mireno.activity.databinding.PublishSelecteViewLayoutBindingImpl;
import com.mireno.activity.databinding.PublishTagItemLayoutBindingImpl;
import com.mireno.activity.databinding.PublishUploadDialogLayoutBindingImpl;
import com.mireno.activity.databinding.RefreshRecyclerviewBindingImpl;
import com.mireno.activity.databinding.RelatedItemViewLayoutBindingImpl;
import com.mireno.activity.databinding.RelatedRecyclerItemLayoutBindingImpl;
import com.mireno.activity.databinding.ReturnOrderListItemBindingImpl;
import com.mireno.activity.databinding.SearchGoodsListContentBindingImpl;
import com.mireno.activity.databinding.SearchGoodsListHeadBindingImpl;
import com.mireno.activity.databinding.SearchHistoryItemNewBindingImpl;
import com.mireno.activity.databinding.SearchListAutoNewBindingImpl;
import com.mireno.activity.databinding.ShoppingCouponItemLayoutBindingImpl;
import com.mireno.activity.databinding.ShoppingGoodsItemLayoutBindingImpl;
import com.mireno.activity.databinding.ShoppingGoodsViewLayoutBindingImpl;
import com.mireno.activity.databinding.ShoppingOrderItemLayoutBindingImpl;
import com.mireno.activity.databinding.ShoppingPromoTitleLayoutBindingImpl;
import com.mireno.activity.databinding.ShoppingPromotionGoodsLayoutBindingImpl;
import com.mireno.activity.databinding.SourceManageItemBindingImpl;
import com.mireno.activity.databinding.StoreHotzoneCountDownBindingImpl;

/**
 * This class maps a layout id, plus the tag found on a view, to a new binding object for that
 * view. Each binding class is paired with exactly one id and one tag string, and the pairings are
 * written out case by case below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Handles the layout ids 201 to 250; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      android.view.View view, int localizedLayoutId, Object tag) {
    // The cases cover 201 to 250 with no gaps, one id per layout name, in the alphabetical order
    // of those names. A case number cannot be changed on its own. The id a caller passes must
    // still lead to the matching tag, or that case throws.
    switch(localizedLayoutId) {
        // Every case follows the same pattern. An exact tag match returns the binding. Anything
        // else throws with the bare layout name in the message, without the "layout/" prefix or
        // "_0" suffix.
        case  201: {
          // The comparison calls equals on the string literal, so a null tag never causes a
          // NullPointerException here. It simply fails the match and reaches the throw below,
          // whose message then reads "Received: null". The match is exact, so id 201 accepts only
          // this one tag with the "_0" suffix.
          if ("layout/item_store_title_tablayout_0".equals(tag)) {
            // Each call builds a fresh binding from the component and view passed in. This method
            // keeps nothing between calls, so two calls for the same view produce two separate
            // objects.
            return new ItemStoreTitleTablayoutBindingImpl(component, view);
          }
          // A known id with a wrong tag throws instead of falling through to the null at the end.
          // Callers can therefore tell two cases apart: an id outside 201 to 250 gives null, while
          // an id inside the range on a view tagged for some other layout gives this exception. If
          // a case number drifts out of step with the ids passed in, this throw exposes the
          // mismatch rather than wrapping the view in the wrong binding class.
          throw new IllegalArgumentException("The tag for item_store_title_tablayout is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/item_theme_tab_0".equals(tag)) {
            return new ItemThemeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_tab is invalid. Received: " + tag);
        }
        case  203: {
          if ("layout/item_theme_tab_test_0".equals(tag)) {
            return new ItemThemeTabTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_tab_test is invalid. Received: " + tag);
        }
        case  204: {
          if ("layout/item_vip_card_0".equals(tag)) {
            return new ItemVipCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vip_card is invalid. Received: " + tag);
        }
        case  205: {
          if ("layout/laxin_item_team_0".equals(tag)) {
            return new LaxinItemTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laxin_item_team is invalid. Received: " + tag);
        }
        case  206: {
          if ("layout/laxin_user_item_0".equals(tag)) {
            return new LaxinUserItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for laxin_user_item is invalid. Received: " + tag);
        }
        case  207: {
          if ("layout/layout_base_0".equals(tag)) {
            return new LayoutBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_base is invalid. Received: " + tag);
        }
        case  208: {
          if ("layout/layout_comment_item_0".equals(tag)) {
            return new LayoutCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_comment_item is invalid. Received: " + tag);
        }
        case  209: {
          if ("layout/layout_dialog_custom_activity_item_0".equals(tag)) {
            return new LayoutDialogCustomActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_custom_activity_item is invalid. Received: " + tag);
        }
        case  210: {
          if ("layout/layout_dialog_custom_address_item_0".equals(tag)) {
            return new LayoutDialogCustomAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_custom_address_item is invalid. Received: " + tag);
        }
        case  211: {
          if ("layout/layout_dialog_custom_buy_0".equals(tag)) {
            return new LayoutDialogCustomBuyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_custom_buy is invalid. Received: " + tag);
        }
        case  212: {
          if ("layout/layout_dialog_custom_card_item_0".equals(tag)) {
            return new LayoutDialogCustomCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_custom_card_item is invalid. Received: " + tag);
        }
        case  213: {
          if ("layout/layout_dialog_custom_member_info_0".equals(tag)) {
            return new LayoutDialogCustomMemberInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_custom_member_info is invalid. Received: " + tag);
        }
        case  214: {
          if ("layout/layout_dialog_goods_detail_params_item_0".equals(tag)) {
            return new LayoutDialogGoodsDetailParamsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_goods_detail_params_item is invalid. Received: " + tag);
        }
        case  215: {
          if ("layout/layout_dialog_laxin_result_0".equals(tag)) {
            return new LayoutDialogLaxinResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_laxin_result is invalid. Received: " + tag);
        }
        case  216: {
          if ("layout/layout_dialog_theme_tip_0".equals(tag)) {
            return new LayoutDialogThemeTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_theme_tip is invalid. Received: " + tag);
        }
        case  217: {
          if ("layout/layout_dialog_theme_tip_notification_0".equals(tag)) {
            return new LayoutDialogThemeTipNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dialog_theme_tip_notification is invalid. Received: " + tag);
        }
        case  218: {
          if ("layout/layout_id_authentica_0".equals(tag)) {
            return new LayoutIdAuthenticaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_id_authentica is invalid. Received: " + tag);
        }
        case  219: {
          if ("layout/layout_laxin_nodata_0".equals(tag)) {
            return new LayoutLaxinNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_laxin_nodata is invalid. Received: " + tag);
        }
        case  220: {
          if ("layout/layout_site_nodata_0".equals(tag)) {
            return new LayoutSiteNodataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_site_nodata is invalid. Received: " + tag);
        }
        case  221: {
          if ("layout/layout_verify_id_success_0".equals(tag)) {
            return new LayoutVerifyIdSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verify_id_success is invalid. Received: " + tag);
        }
        case  222: {
          if ("layout/layout_verify_phone_num_0".equals(tag)) {
            return new LayoutVerifyPhoneNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_verify_phone_num is invalid. Received: " + tag);
        }
        case  223: {
          if ("layout/list_item_goodsfilter_list_0".equals(tag)) {
            return new ListItemGoodsfilterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_goodsfilter_list is invalid. Received: " + tag);
        }
        case  224: {
          // Exact matching keeps this case apart from 202, because "layout/item_theme_tab_0" does
          // not equal "layout/item_theme_tab_test_0". A view tagged for the plain tab layout fails
          // here rather than being bound as the test variant. Cases 216 and 217 are separated the
          // same way.
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
        case  225: {
          if ("layout/logistics_progress_0".equals(tag)) {
            return new LogisticsProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for logistics_progress is invalid. Received: " + tag);
        }
        case  226: {
          if ("layout/order_detail_group_0".equals(tag)) {
            return new OrderDetailGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_detail_group is invalid. Received: " + tag);
        }
        case  227: {
          if ("layout/order_list_item_0".equals(tag)) {
            return new OrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
        }
        case  228: {
          if ("layout/order_return_detail_group_0".equals(tag)) {
            return new OrderReturnDetailGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_return_detail_group is invalid. Received: " + tag);
        }
        case  229: {
          if ("layout/order_service_present_0".equals(tag)) {
            return new OrderServicePresentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_service_present is invalid. Received: " + tag);
        }
        case  230: {
          if ("layout/popup_order_list_choose_type_0".equals(tag)) {
            return new PopupOrderListChooseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_order_list_choose_type is invalid. Received: " + tag);
        }
        case  231: {
          if ("layout/popup_search_goods_list_choose_type_0".equals(tag)) {
            return new PopupSearchGoodsListChooseTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_search_goods_list_choose_type is invalid. Received: " + tag);
        }
        case  232: {
          if ("layout/publish_selecte_view_layout_0".equals(tag)) {
            return new PublishSelecteViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_selecte_view_layout is invalid. Received: " + tag);
        }
        case  233: {
          if ("layout/publish_tag_item_layout_0".equals(tag)) {
            return new PublishTagItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_tag_item_layout is invalid. Received: " + tag);
        }
        case  234: {
          if ("layout/publish_upload_dialog_layout_0".equals(tag)) {
            return new PublishUploadDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for publish_upload_dialog_layout is invalid. Received: " + tag);
        }
        case  235: {
          if ("layout/refresh_recyclerview_0".equals(tag)) {
            return new RefreshRecyclerviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refresh_recyclerview is invalid. Received: " + tag);
        }
        case  236: {
          if ("layout/related_item_view_layout_0".equals(tag)) {
            return new RelatedItemViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_item_view_layout is invalid. Received: " + tag);
        }
        case  237: {
          if ("layout/related_recycler_item_layout_0".equals(tag)) {
            return new RelatedRecyclerItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for related_recycler_item_layout is invalid. Received: " + tag);
        }
        case  238: {
          if ("layout/return_order_list_item_0".equals(tag)) {
            return new ReturnOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for return_order_list_item is invalid. Received: " + tag);
        }
        case  239: {
          if ("layout/search_goods_list_content_0".equals(tag)) {
            return new SearchGoodsListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_goods_list_content is invalid. Received: " + tag);
        }
        case  240: {
          if ("layout/search_goods_list_head_0".equals(tag)) {
            return new SearchGoodsListHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_goods_list_head is invalid. Received: " + tag);
        }
        case  241: {
          if ("layout/search_history_item_new_0".equals(tag)) {
            return new SearchHistoryItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_history_item_new is invalid. Received: " + tag);
        }
        case  242: {
          if ("layout/search_list_auto_new_0".equals(tag)) {
            return new SearchListAutoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_list_auto_new is invalid. Received: " + tag);
        }
        case  243: {
          if ("layout/shopping_coupon_item_layout_0".equals(tag)) {
            return new ShoppingCouponItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_coupon_item_layout is invalid. Received: " + tag);
        }
        case  244: {
          if ("layout/shopping_goods_item_layout_0".equals(tag)) {
            return new ShoppingGoodsItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_goods_item_layout is invalid. Received: " + tag);
        }
        case  245: {
          if ("layout/shopping_goods_view_layout_0".equals(tag)) {
            return new ShoppingGoodsViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_goods_view_layout is invalid. Received: " + tag);
        }
        case  246: {
          if ("layout/shopping_order_item_layout_0".equals(tag)) {
            return new ShoppingOrderItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_order_item_layout is invalid. Received: " + tag);
        }
        case  247: {
          if ("layout/shopping_promo_title_layout_0".equals(tag)) {
            return new ShoppingPromoTitleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_promo_title_layout is invalid. Received: " + tag);
        }
        case  248: {
          if ("layout/shopping_promotion_goods_layout_0".equals(tag)) {
            return new ShoppingPromotionGoodsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_promotion_goods_layout is invalid. Received: " + tag);
        }
        case  249: {
          if ("layout/source_manage_item_0".equals(tag)) {
            return new SourceManageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for source_manage_item is invalid. Received: " + tag);
        }
        // This is the last id this method handles. An id of 251 or higher skips every case and
        // returns null below.
        case  250: {
          if ("layout/store_hotzone_count_down_0".equals(tag)) {
            return new StoreHotzoneCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_hotzone_count_down is invalid. Received: " + tag);
        }
    }
    // This line is reached only when no case matched, because every case body either returns or
    // throws and none falls through to the next. On this path the tag is never inspected, so even
    // a null or malformed tag produces null rather than an exception when the id is out of range.
    return null;
  }

}
