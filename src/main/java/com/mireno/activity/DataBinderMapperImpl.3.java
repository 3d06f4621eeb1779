package com.mireno.activity;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mireno.activity.databinding.ActivityRedPacketBindingImpl;
import com.mireno.activity.databinding.ActivityRelatedBindingImpl;
import com.mireno.activity.databinding.ActivityReturnGoodsOrderListBindingImpl;
import com.mireno.activity.databinding.ActivitySearchGoodsFloatMenuNewBindingImpl;
import com.mireno.activity.databinding.ActivitySearchGoodsListCollapseTitleBindingImpl;
import com.mireno.activity.databinding.ActivitySearchNewBindingImpl;
import com.mireno.activity.databinding.ActivitySettingsPwdBindingImpl;
import com.mireno.activity.databinding.ActivitySettingsPwdFinishBindingImpl;
import com.mireno.activity.databinding.ActivityShowBindingImpl;
import com.mireno.activity.databinding.ActivitySourceManageBindingImpl;
import com.mireno.activity.databinding.ActivitySpikeBindingImpl;
import com.mireno.activity.databinding.ActivitySuggestionSubmitBindingImpl;
import com.mireno.activity.databinding.ActivitySuggestionSubmitFinishBindingImpl;
import com.mireno.activity.databinding.ActivityThemeDrawerBindingImpl;
import com.mireno.activity.databinding.ActivityThemeItemFilterBindingImpl;
import com.mireno.activity.databinding.ActivityThemeItemFooterBindingImpl;
import com.mireno.activity.databinding.ActivityThemeItemTopBindingImpl;
import com.mireno.activity.databinding.ActivityUserChekinRuleBindingImpl;
import com.mireno.activity.databinding.ActivityUserCoinNewBindingImpl;
import com.mireno.activity.databinding.ActivityUserSettingsBindingImpl;
import com.mireno.activity.databinding.ActivityUserShoppingIntroductionBindingImpl;
import com.mireno.activity.databinding.ActivityUserVisithistoryBindingImpl;
import com.mireno.activity.databinding.ActivityVipCardListNewBindingImpl;
import com.mireno.activity.databinding.ActivityWelcomeBindingImpl;
import com.mireno.activity.databinding.ActivtyMainBindingImpl;
import com.mireno.activity.databinding.AdapterCartEmptyLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterChooseGiftItemLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterChoosePromotionLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterChooseSizeItemLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterChooseStyleItemLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterCollectGoodsItemBindingImpl;
import com.mireno.activity.databinding.AdapterFreePostCardItemBindingImpl;
import com.mireno.activity.databinding.AdapterIntegralExchangeRecordItemBindingImpl;
import com.mireno.activity.databinding.AdapterIntegralItemBindingImpl;
import com.mireno.activity.databinding.AdapterIntegralMallItemBindingImpl;
import com.mireno.activity.databinding.AdapterRedPacketItemBindingImpl;
import com.mireno.activity.databinding.AdapterSpikeItemLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterSpikeTimeLayoutBindingImpl;
import com.mireno.activity.databinding.AdapterUserDiscountCouponItemBindingImpl;
import com.mireno.activity.databinding.AdapterVisithistoryItemBindingImpl;
import com.mireno.activity.databinding.AddressBottomItemBindingImpl;
import com.mireno.activity.databinding.AddressItemBindingImpl;
import com.mireno.activity.databinding.BargainActivityHeadLayoutBindingImpl;
import com.mireno.activity.databinding.BargainActivityItemLayoutBindingImpl;
import com.mireno.activity.databinding.BargainActivityListTitleLayoutBindingImpl;
import com.mireno.activity.databinding.BargainShareButtonLayoutBindingImpl;
import com.mireno.activity.databinding.BaseGoodsHorizontalHolderLayoutBindingImpl;
import com.mireno.activity.databinding.BaseGoodsVerticalHolderLayoutBindingImpl;
import com.mireno.activity.databinding.BrandContentLayoutBindingImpl;
import com.mireno.activity.databinding.BrandFilterItemBindingImpl;

/**
 * Maps numeric layout ids to their generated binding classes, and checks the view tag against the
 * expected layout name before building anything. The mapping is a fixed table in which each case
 * pairs one id with one tag string and one binding class. Nothing is cached or kept between calls,
 * so the same inputs always give the same outcome.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Receives a layout id and a tag and returns the matching view binding for
   * layout ids 51 through 100, or null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 51 to 100 have cases here, so the switch both filters the range and picks the
    // layout. The cases follow the alphabetical order of the layout names, from
    // activity_red_packet up to brand_filter_item. Each id must stay paired with its own tag and
    // class, because moving a number to another case quietly sends that id to a different layout.
    switch(internalId) {
          // Every case is its own braced block that ends in either a return or a throw. Control
          // therefore never falls through to the next id, and once an id has matched it never
          // reaches the final return null.
          case 51: {
            // The literal is the receiver of equals, so a null tag does not throw
            // NullPointerException here. It just fails the comparison and reaches the throw below.
            // The match is exact and case sensitive, and only the "_0" suffix is accepted, so
            // "layout/activity_red_packet_1" is rejected too.
            if ("layout/activity_red_packet_0".equals(tag)) {
              // The component and view go to the constructor as given, and this method does not
              // check either one for null. A new binding object is created on every matching call.
              return new ActivityRedPacketBindingImpl(component, view);
            }
            // A known id with the wrong tag is an error, not a miss. The method throws instead of
            // returning null, so callers can tell "this id is not handled here" apart from "this
            // id is handled but the view does not belong to it". The received tag is appended to
            // the message, which reads "Received: null" when no tag was set.
            throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/activity_related_0".equals(tag)) {
              return new ActivityRelatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_related is invalid. Received: " + tag);
          }
          case 53: {
            if ("layout/activity_return_goods_order_list_0".equals(tag)) {
              return new ActivityReturnGoodsOrderListBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_return_goods_order_list is invalid. Received: " + tag);
          }
          case 54: {
            if ("layout/activity_search_goods_float_menu_new_0".equals(tag)) {
              return new ActivitySearchGoodsFloatMenuNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_goods_float_menu_new is invalid. Received: " + tag);
          }
          case 55: {
            if ("layout/activity_search_goods_list_collapse_title_0".equals(tag)) {
              return new ActivitySearchGoodsListCollapseTitleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_goods_list_collapse_title is invalid. Received: " + tag);
          }
          case 56: {
            if ("layout/activity_search_new_0".equals(tag)) {
              return new ActivitySearchNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_search_new is invalid. Received: " + tag);
          }
          case 57: {
            if ("layout/activity_settings_pwd_0".equals(tag)) {
              return new ActivitySettingsPwdBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings_pwd is invalid. Received: " + tag);
          }
          case 58: {
            if ("layout/activity_settings_pwd_finish_0".equals(tag)) {
              return new ActivitySettingsPwdFinishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_settings_pwd_finish is invalid. Received: " + tag);
          }
          case 59: {
            if ("layout/activity_show_0".equals(tag)) {
              return new ActivityShowBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_show is invalid. Received: " + tag);
          }
          case 60: {
            if ("layout/activity_source_manage_0".equals(tag)) {
              return new ActivitySourceManageBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_source_manage is invalid. Received: " + tag);
          }
          case 61: {
            if ("layout/activity_spike_0".equals(tag)) {
              return new ActivitySpikeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_spike is invalid. Received: " + tag);
          }
          case 62: {
            if ("layout/activity_suggestion_submit_0".equals(tag)) {
              return new ActivitySuggestionSubmitBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_suggestion_submit is invalid. Received: " + tag);
          }
          case 63: {
            if ("layout/activity_suggestion_submit_finish_0".equals(tag)) {
              return new ActivitySuggestionSubmitFinishBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_suggestion_submit_finish is invalid. Received: " + tag);
          }
          case 64: {
            if ("layout/activity_theme_drawer_0".equals(tag)) {
              return new ActivityThemeDrawerBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_theme_drawer is invalid. Received: " + tag);
          }
          case 65: {
            if ("layout/activity_theme_item_filter_0".equals(tag)) {
              return new ActivityThemeItemFilterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_theme_item_filter is invalid. Received: " + tag);
          }
          case 66: {
            if ("layout/activity_theme_item_footer_0".equals(tag)) {
              return new ActivityThemeItemFooterBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_theme_item_footer is invalid. Received: " + tag);
          }
          case 67: {
            if ("layout/activity_theme_item_top_0".equals(tag)) {
              return new ActivityThemeItemTopBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_theme_item_top is invalid. Received: " + tag);
          }
          // The tag literal, the message and the class name all use chekin exactly as the layout
          // name spells it. Renaming that layout means changing all three together.
          case 68: {
            if ("layout/activity_user_chekin_rule_0".equals(tag)) {
              return new ActivityUserChekinRuleBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_chekin_rule is invalid. Received: " + tag);
          }
          case 69: {
            if ("layout/activity_user_coin_new_0".equals(tag)) {
              return new ActivityUserCoinNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_coin_new is invalid. Received: " + tag);
          }
          case 70: {
            if ("layout/activity_user_settings_0".equals(tag)) {
              return new ActivityUserSettingsBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_settings is invalid. Received: " + tag);
          }
          case 71: {
            if ("layout/activity_user_shopping_introduction_0".equals(tag)) {
              return new ActivityUserShoppingIntroductionBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_shopping_introduction is invalid. Received: " + tag);
          }
          case 72: {
            if ("layout/activity_user_visithistory_0".equals(tag)) {
              return new ActivityUserVisithistoryBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_user_visithistory is invalid. Received: " + tag);
          }
          case 73: {
            if ("layout/activity_vip_card_list_new_0".equals(tag)) {
              return new ActivityVipCardListNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip_card_list_new is invalid. Received: " + tag);
          }
          case 74: {
            if ("layout/activity_welcome_0".equals(tag)) {
              return new ActivityWelcomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
          }
          // The tag string and the class name follow the layout name as spelled, activty_main. For
          // example, id 75 with tag "layout/activty_main_0" returns a new ActivtyMainBindingImpl,
          // but the same id with "layout/activity_main_0" throws. Renaming the layout means
          // changing the tag literal, the message and the class together.
          case 75: {
            if ("layout/activty_main_0".equals(tag)) {
              return new ActivtyMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activty_main is invalid. Received: " + tag);
          }
          case 76: {
            if ("layout/adapter_cart_empty_layout_0".equals(tag)) {
              return new AdapterCartEmptyLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_cart_empty_layout is invalid. Received: " + tag);
          }
          case 77: {
            if ("layout/adapter_choose_gift_item_layout_0".equals(tag)) {
              return new AdapterChooseGiftItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_choose_gift_item_layout is invalid. Received: " + tag);
          }
          case 78: {
            if ("layout/adapter_choose_promotion_layout_0".equals(tag)) {
              return new AdapterChoosePromotionLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_choose_promotion_layout is invalid. Received: " + tag);
          }
          case 79: {
            if ("layout/adapter_choose_size_item_layout_0".equals(tag)) {
              return new AdapterChooseSizeItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_choose_size_item_layout is invalid. Received: " + tag);
          }
          case 80: {
            if ("layout/adapter_choose_style_item_layout_0".equals(tag)) {
              return new AdapterChooseStyleItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_choose_style_item_layout is invalid. Received: " + tag);
          }
          case 81: {
            if ("layout/adapter_collect_goods_item_0".equals(tag)) {
              return new AdapterCollectGoodsItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_collect_goods_item is invalid. Received: " + tag);
          }
          case 82: {
            if ("layout/adapter_free_post_card_item_0".equals(tag)) {
              return new AdapterFreePostCardItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_free_post_card_item is invalid. Received: " + tag);
          }
          case 83: {
            if ("layout/adapter_integral_exchange_record_item_0".equals(tag)) {
              return new AdapterIntegralExchangeRecordItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_integral_exchange_record_item is invalid. Received: " + tag);
          }
          case 84: {
            if ("layout/adapter_integral_item_0".equals(tag)) {
              return new AdapterIntegralItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_integral_item is invalid. Received: " + tag);
          }
          case 85: {
            if ("layout/adapter_integral_mall_item_0".equals(tag)) {
              return new AdapterIntegralMallItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_integral_mall_item is invalid. Received: " + tag);
          }
          case 86: {
            if ("layout/adapter_red_packet_item_0".equals(tag)) {
              return new AdapterRedPacketItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_red_packet_item is invalid. Received: " + tag);
          }
          case 87: {
            if ("layout/adapter_spike_item_layout_0".equals(tag)) {
              return new AdapterSpikeItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_spike_item_layout is invalid. Received: " + tag);
          }
          case 88: {
            if ("layout/adapter_spike_time_layout_0".equals(tag)) {
              return new AdapterSpikeTimeLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_spike_time_layout is invalid. Received: " + tag);
          }
          case 89: {
            if ("layout/adapter_user_discount_coupon_item_0".equals(tag)) {
              return new AdapterUserDiscountCouponItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_user_discount_coupon_item is invalid. Received: " + tag);
          }
          case 90: {
            if ("layout/adapter_visithistory_item_0".equals(tag)) {
              return new AdapterVisithistoryItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for adapter_visithistory_item is invalid. Received: " + tag);
          }
          case 91: {
            if ("layout/address_bottom_item_0".equals(tag)) {
              return new AddressBottomItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for address_bottom_item is invalid. Received: " + tag);
          }
          case 92: {
            if ("layout/address_item_0".equals(tag)) {
              return new AddressItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for address_item is invalid. Received: " + tag);
          }
          case 93: {
            if ("layout/bargain_activity_head_layout_0".equals(tag)) {
              return new BargainActivityHeadLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bargain_activity_head_layout is invalid. Received: " + tag);
          }
          case 94: {
            if ("layout/bargain_activity_item_layout_0".equals(tag)) {
              return new BargainActivityItemLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bargain_activity_item_layout is invalid. Received: " + tag);
          }
          case 95: {
            if ("layout/bargain_activity_list_title_layout_0".equals(tag)) {
              return new BargainActivityListTitleLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bargain_activity_list_title_layout is invalid. Received: " + tag);
          }
          case 96: {
            if ("layout/bargain_share_button_layout_0".equals(tag)) {
              return new BargainShareButtonLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for bargain_share_button_layout is invalid. Received: " + tag);
          }
          case 97: {
            if ("layout/base_goods_horizontal_holder_layout_0".equals(tag)) {
              return new BaseGoodsHorizontalHolderLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for base_goods_horizontal_holder_layout is invalid. Received: " + tag);
          }
          case 98: {
            if ("layout/base_goods_vertical_holder_layout_0".equals(tag)) {
              return new BaseGoodsVerticalHolderLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for base_goods_vertical_holder_layout is invalid. Received: " + tag);
          }
          case 99: {
            if ("layout/brand_content_layout_0".equals(tag)) {
              return new BrandContentLayoutBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for brand_content_layout is invalid. Received: " + tag);
          }
          // This is the highest id handled here. Id 101 or above, like any id below 51, skips
          // every case and ends at the return null.
          case 100: {
            if ("layout/brand_filter_item_0".equals(tag)) {
              return new BrandFilterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for brand_filter_item is invalid. Received: " + tag);
          }
    }
    // Reached only for ids that have no case in this switch. A null result means "not mapped
    // here", which is different from the IllegalArgumentException thrown for a mapped id whose tag
    // does not match.
    return null;
  }

}
