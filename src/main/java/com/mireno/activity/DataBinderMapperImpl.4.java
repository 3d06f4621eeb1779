package com.mireno.activity;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mireno.activity.databinding.BrandTitleLayoutBindingImpl;
import com.mireno.activity.databinding.ButtonAddCartLayoutBindingImpl;
import com.mireno.activity.databinding.ChangeAddressItemBindingImpl;
import com.mireno.activity.databinding.ConfirmOrderItemLayoutBindingImpl;
import com.mireno.activity.databinding.ConfirmOrderStoreViewBindingImpl;
import com.mireno.activity.databinding.DetailBannerItemBindingImpl;
import com.mireno.activity.databinding.DetailDiscountItemBindingImpl;
import com.mireno.activity.databinding.DetailMatchGoodsItemBindingImpl;
import com.mireno.activity.databinding.DialogAdvertisementBindingImpl;
import com.mireno.activity.databinding.DialogBaseBottomBindingImpl;
import com.mireno.activity.databinding.DialogBaseRecycleLayoutBindingImpl;
import com.mireno.activity.databinding.DialogCartFunctionLayoutBindingImpl;
import com.mireno.activity.databinding.DialogChooseGiftColorSizeBindingImpl;
import com.mireno.activity.databinding.DialogChoosePromotionLayoutBindingImpl;
import com.mireno.activity.databinding.DialogCommentCompleteLayoutBindingImpl;
import com.mireno.activity.databinding.DialogCommonBindingImpl;
import com.mireno.activity.databinding.DialogCouponLayoutBindingImpl;
import com.mireno.activity.databinding.DialogDetailAddressItemBindingImpl;
import com.mireno.activity.databinding.DialogDetailCardItemBindingImpl;
import com.mireno.activity.databinding.DialogDetailDiscountItemBindingImpl;
import com.mireno.activity.databinding.DialogGuideBindingImpl;
import com.mireno.activity.databinding.DialogInvoiceBindingImpl;
import com.mireno.activity.databinding.DialogMemberInfoItemBindingImpl;
import com.mireno.activity.databinding.DialogPaymentBindingImpl;
import com.mireno.activity.databinding.DialogReturnReasonBindingImpl;
import com.mireno.activity.databinding.DialogReturnReasonItemBindingImpl;
import com.mireno.activity.databinding.DialogShareBindingImpl;
import com.mireno.activity.databinding.DialogShareContentBindingImpl;
import com.mireno.activity.databinding.DialogStoreNoticeBindingImpl;
import com.mireno.activity.databinding.FragmentBackDoorBindingImpl;
import com.mireno.activity.databinding.FragmentBaojiaListBindingImpl;
import com.mireno.activity.databinding.FragmentBargainRecordBindingImpl;
import com.mireno.activity.databinding.FragmentBaseLoginBindingImpl;
import com.mireno.activity.databinding.FragmentBindBindingImpl;
import com.mireno.activity.databinding.FragmentBindPhoneBindingImpl;
import com.mireno.activity.databinding.FragmentBrandBindingImpl;
import com.mireno.activity.databinding.FragmentCommentBindingImpl;
import com.mireno.activity.databinding.FragmentCustomerShowBindingImpl;
import com.mireno.activity.databinding.FragmentFilterGoodsBindingImpl;
import com.mireno.activity.databinding.FragmentFindPasswordBindingImpl;
import com.mireno.activity.databinding.FragmentGoodsBindingImpl;
import com.mireno.activity.databinding.FragmentGoodsCategoryLevel1BindingImpl;
import com.mireno.activity.databinding.FragmentGoodsFilterBrandBindingImpl;
import com.mireno.activity.databinding.FragmentGoodsTitleBindingImpl;
import com.mireno.activity.databinding.FragmentHomeShowItemBindingImpl;
import com.mireno.activity.databinding.FragmentLoginBindingImpl;
import com.mireno.activity.databinding.FragmentMeNewBindingImpl;
import com.mireno.activity.databinding.FragmentOrderListBindingImpl;
import com.mireno.activity.databinding.FragmentOrdershipBindingImpl;
import com.mireno.activity.databinding.FragmentRelateBindingImpl;

/**
 * Maps generated layout ids to their binding classes for the androidx data binding library. The
 * ids shown here run from 101 to 150 without gaps. Each id is paired with exactly one layout name,
 * one tag string and one Impl class. Those three must change together: if an id points at one
 * layout but checks another layout's tag, every inflation of that layout fails.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Given a layout id from 101 to 150 and its tag, returns the matching generated binding
  // implementation; throws when the tag does not match, returns null for other ids.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // No case falls through. Each block either returns a new binding or throws, so adding a case
    // without both exits would let control leak into the next layout's check.
    switch(internalId) {
      // Worked example: id 101 with tag "layout/brand_title_layout_0" yields a
      // BrandTitleLayoutBindingImpl. Id 101 with tag "layout/button_add_cart_layout_0" throws "The
      // tag for brand_title_layout is invalid. Received: layout/button_add_cart_layout_0". So a
      // view inflated from the wrong layout is caught here rather than being bound to the wrong
      // fields.
      case 101: {
        // The literal goes on the left, so a null tag does not raise a NullPointerException here.
        // It fails the match and reaches the IllegalArgumentException below, whose message then
        // ends in "Received: null".
        if ("layout/brand_title_layout_0".equals(tag)) {
          // A new binding object is created on every call. Nothing is cached, so two calls for the
          // same view give two distinct bindings.
          return new BrandTitleLayoutBindingImpl(component, view);
        }
        // A known id with a wrong or missing tag is always an error. It is never treated as "not
        // mine". Only ids outside every case reach the null return at the end.
        throw new IllegalArgumentException("The tag for brand_title_layout is invalid. Received: " + tag);
      }
      // The cases follow the alphabetical order of the layout names: brand_title_layout,
      // button_add_cart_layout, change_address_item, and so on. When inserting a layout, keep its
      // id, tag and class together in that order.
      case 102: {
        if ("layout/button_add_cart_layout_0".equals(tag)) {
          return new ButtonAddCartLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_add_cart_layout is invalid. Received: " + tag);
      }
      case 103: {
        if ("layout/change_address_item_0".equals(tag)) {
          return new ChangeAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for change_address_item is invalid. Received: " + tag);
      }
      case 104: {
        if ("layout/confirm_order_item_layout_0".equals(tag)) {
          return new ConfirmOrderItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_order_item_layout is invalid. Received: " + tag);
      }
      case 105: {
        if ("layout/confirm_order_store_view_0".equals(tag)) {
          return new ConfirmOrderStoreViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for confirm_order_store_view is invalid. Received: " + tag);
      }
      case 106: {
        if ("layout/detail_banner_item_0".equals(tag)) {
          return new DetailBannerItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_banner_item is invalid. Received: " + tag);
      }
      case 107: {
        if ("layout/detail_discount_item_0".equals(tag)) {
          return new DetailDiscountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_discount_item is invalid. Received: " + tag);
      }
      case 108: {
        if ("layout/detail_match_goods_item_0".equals(tag)) {
          return new DetailMatchGoodsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for detail_match_goods_item is invalid. Received: " + tag);
      }
      case 109: {
        if ("layout/dialog_advertisement_0".equals(tag)) {
          // The match is exact and case-sensitive, including the "layout/" prefix and the "_0"
          // suffix. A tag that differs only in that suffix, such as "layout/dialog_common_1", is
          // rejected the same as an unrelated tag.
          return new DialogAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_advertisement is invalid. Received: " + tag);
      }
      case 110: {
        if ("layout/dialog_base_bottom_0".equals(tag)) {
          return new DialogBaseBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_base_bottom is invalid. Received: " + tag);
      }
      case 111: {
        if ("layout/dialog_base_recycle_layout_0".equals(tag)) {
          return new DialogBaseRecycleLayoutBindingImpl(component, view);
        }
        // The layout name is written the same way in the tag string, the class name and the error
        // text. Renaming it in one place only turns every lookup for this id into an exception.
        throw new IllegalArgumentException("The tag for dialog_base_recycle_layout is invalid. Received: " + tag);
      }
      case 112: {
        if ("layout/dialog_cart_function_layout_0".equals(tag)) {
          return new DialogCartFunctionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_cart_function_layout is invalid. Received: " + tag);
      }
      case 113: {
        if ("layout/dialog_choose_gift_color_size_0".equals(tag)) {
          return new DialogChooseGiftColorSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_gift_color_size is invalid. Received: " + tag);
      }
      case 114: {
        if ("layout/dialog_choose_promotion_layout_0".equals(tag)) {
          return new DialogChoosePromotionLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_promotion_layout is invalid. Received: " + tag);
      }
      // This is the highest id in this method. An id of 151 or above gets no match and returns
      // null, as does any id below 101.
      case 115: {
        if ("layout/dialog_comment_complete_layout_0".equals(tag)) {
          return new DialogCommentCompleteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_complete_layout is invalid. Received: " + tag);
      }
      case 116: {
        if ("layout/dialog_common_0".equals(tag)) {
          return new DialogCommonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
      }
      case 117: {
        if ("layout/dialog_coupon_layout_0".equals(tag)) {
          return new DialogCouponLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_layout is invalid. Received: " + tag);
      }
      case 118: {
        if ("layout/dialog_detail_address_item_0".equals(tag)) {
          return new DialogDetailAddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_address_item is invalid. Received: " + tag);
      }
      case 119: {
        if ("layout/dialog_detail_card_item_0".equals(tag)) {
          return new DialogDetailCardItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_card_item is invalid. Received: " + tag);
      }
      case 120: {
        if ("layout/dialog_detail_discount_item_0".equals(tag)) {
          return new DialogDetailDiscountItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_detail_discount_item is invalid. Received: " + tag);
      }
      case 121: {
        if ("layout/dialog_guide_0".equals(tag)) {
          return new DialogGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_guide is invalid. Received: " + tag);
      }
      case 122: {
        if ("layout/dialog_invoice_0".equals(tag)) {
          return new DialogInvoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_invoice is invalid. Received: " + tag);
      }
      case 123: {
        if ("layout/dialog_member_info_item_0".equals(tag)) {
          return new DialogMemberInfoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_member_info_item is invalid. Received: " + tag);
      }
      case 124: {
        if ("layout/dialog_payment_0".equals(tag)) {
          return new DialogPaymentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_payment is invalid. Received: " + tag);
      }
      case 125: {
        if ("layout/dialog_return_reason_0".equals(tag)) {
          return new DialogReturnReasonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_reason is invalid. Received: " + tag);
      }
      case 126: {
        if ("layout/dialog_return_reason_item_0".equals(tag)) {
          return new DialogReturnReasonItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_return_reason_item is invalid. Received: " + tag);
      }
      case 127: {
        if ("layout/dialog_share_0".equals(tag)) {
          return new DialogShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
      }
      case 128: {
        if ("layout/dialog_share_content_0".equals(tag)) {
          return new DialogShareContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_content is invalid. Received: " + tag);
      }
      case 129: {
        if ("layout/dialog_store_notice_0".equals(tag)) {
          return new DialogStoreNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_store_notice is invalid. Received: " + tag);
      }
      case 130: {
        if ("layout/fragment_back_door_0".equals(tag)) {
          return new FragmentBackDoorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_back_door is invalid. Received: " + tag);
      }
      case 131: {
        if ("layout/fragment_baojia_list_0".equals(tag)) {
          return new FragmentBaojiaListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_baojia_list is invalid. Received: " + tag);
      }
      case 132: {
        if ("layout/fragment_bargain_record_0".equals(tag)) {
          return new FragmentBargainRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bargain_record is invalid. Received: " + tag);
      }
      case 133: {
        if ("layout/fragment_base_login_0".equals(tag)) {
          return new FragmentBaseLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_login is invalid. Received: " + tag);
      }
      case 134: {
        if ("layout/fragment_bind_0".equals(tag)) {
          return new FragmentBindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind is invalid. Received: " + tag);
      }
      case 135: {
        if ("layout/fragment_bind_phone_0".equals(tag)) {
          return new FragmentBindPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_phone is invalid. Received: " + tag);
      }
      case 136: {
        if ("layout/fragment_brand_0".equals(tag)) {
          return new FragmentBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand is invalid. Received: " + tag);
      }
      case 137: {
        if ("layout/fragment_comment_0".equals(tag)) {
          return new FragmentCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment is invalid. Received: " + tag);
      }
      case 138: {
        if ("layout/fragment_customer_show_0".equals(tag)) {
          return new FragmentCustomerShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_show is invalid. Received: " + tag);
      }
      case 139: {
        if ("layout/fragment_filter_goods_0".equals(tag)) {
          return new FragmentFilterGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_goods is invalid. Received: " + tag);
      }
      case 140: {
        if ("layout/fragment_find_password_0".equals(tag)) {
          return new FragmentFindPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_find_password is invalid. Received: " + tag);
      }
      case 141: {
        if ("layout/fragment_goods_0".equals(tag)) {
          return new FragmentGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods is invalid. Received: " + tag);
      }
      case 142: {
        if ("layout/fragment_goods_category_level1_0".equals(tag)) {
          return new FragmentGoodsCategoryLevel1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_category_level1 is invalid. Received: " + tag);
      }
      case 143: {
        if ("layout/fragment_goods_filter_brand_0".equals(tag)) {
          return new FragmentGoodsFilterBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_filter_brand is invalid. Received: " + tag);
      }
      case 144: {
        if ("layout/fragment_goods_title_0".equals(tag)) {
          return new FragmentGoodsTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_goods_title is invalid. Received: " + tag);
      }
      case 145: {
        if ("layout/fragment_home_show_item_0".equals(tag)) {
          return new FragmentHomeShowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_show_item is invalid. Received: " + tag);
      }
      case 146: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case 147: {
        if ("layout/fragment_me_new_0".equals(tag)) {
          return new FragmentMeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me_new is invalid. Received: " + tag);
      }
      case 148: {
        if ("layout/fragment_order_list_0".equals(tag)) {
          return new FragmentOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
      }
      case 149: {
        if ("layout/fragment_ordership_0".equals(tag)) {
          return new FragmentOrdershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ordership is invalid. Received: " + tag);
      }
      case 150: {
        if ("layout/fragment_relate_0".equals(tag)) {
          return new FragmentRelateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relate is invalid. Received: " + tag);
      }
    }
    // Null means "id not in 101..150", which is distinct from the exception thrown for a matching
    // id with a bad tag. A caller checking the result must treat null as "try elsewhere or give
    // up" and must not assume a binding was built.
    return null;
  }

}
