package com.mireno.activity;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mireno.activity.databinding.AcitivtyBargainDetailBindingImpl;
import com.mireno.activity.databinding.ActivityAboutBindingImpl;
import com.mireno.activity.databinding.ActivityAccountSecurityNewBindingImpl;
import com.mireno.activity.databinding.ActivityAddressChangeBindingImpl;
import com.mireno.activity.databinding.ActivityAddressManageBindingImpl;
import com.mireno.activity.databinding.ActivityApplyBaojiaBindingImpl;
import com.mireno.activity.databinding.ActivityBaojiListBindingImpl;
import com.mireno.activity.databinding.ActivityBaojiaServiceBindingImpl;
import com.mireno.activity.databinding.ActivityBaseCollapseBindingImpl;
import com.mireno.activity.databinding.ActivityBaseCollapseMotionTitleBindingImpl;
import com.mireno.activity.databinding.ActivityBaseCollapseMotionTitleDrawerBindingImpl;
import com.mireno.activity.databinding.ActivityBaseMotionBindingImpl;
import com.mireno.activity.databinding.ActivityBindCardBindingImpl;
import com.mireno.activity.databinding.ActivityBindCardFinishBindingImpl;
import com.mireno.activity.databinding.ActivityBindPhoneNumBindingImpl;
import com.mireno.activity.databinding.ActivityCheckinBindingImpl;
import com.mireno.activity.databinding.ActivityCollectGoodsBindingImpl;
import com.mireno.activity.databinding.ActivityCommentBindingImpl;
import com.mireno.activity.databinding.ActivityCommentListBindingImpl;
import com.mireno.activity.databinding.ActivityConfirmOrderBindingImpl;
import com.mireno.activity.databinding.ActivityDetailBaojiaBindingImpl;
import com.mireno.activity.databinding.ActivityDiscountCouponBindingImpl;
import com.mireno.activity.databinding.ActivityEditAddressBindingImpl;
import com.mireno.activity.databinding.ActivityEditInfoBindingImpl;
import com.mireno.activity.databinding.ActivityEditNickNameBindingImpl;
import com.mireno.activity.databinding.ActivityFreePostCardBindingImpl;
import com.mireno.activity.databinding.ActivityGoodsDetailVedioBindingImpl;
import com.mireno.activity.databinding.ActivityGoodsDetailsBindingImpl;
import com.mireno.activity.databinding.ActivityGoodsdetailBannarItemBindingImpl;
import com.mireno.activity.databinding.ActivityImagetextDetailBindingImpl;
import com.mireno.activity.databinding.ActivityIntergralBindingImpl;
import com.mireno.activity.databinding.ActivityIntergralExchangeRecordBindingImpl;
import com.mireno.activity.databinding.ActivityIntergralMallBindingImpl;
import com.mireno.activity.databinding.ActivityLaxinBindingImpl;
import com.mireno.activity.databinding.ActivityLoginNewBindingImpl;
import com.mireno.activity.databinding.ActivityLogisticsNewBindingImpl;
import com.mireno.activity.databinding.ActivityMaterialVedioBindingImpl;
import com.mireno.activity.databinding.ActivityMemberLevelBindingImpl;
import com.mireno.activity.databinding.ActivityModifyPhoneNumBindingImpl;
import com.mireno.activity.databinding.ActivityModifyPwdBindingImpl;
import com.mireno.activity.databinding.ActivityOrderApplyReturnBindingImpl;
import com.mireno.activity.databinding.ActivityOrderDetailBindingImpl;
import com.mireno.activity.databinding.ActivityOrderListBindingImpl;
import com.mireno.activity.databinding.ActivityOrderReturnAddExpressBindingImpl;
import com.mireno.activity.databinding.ActivityOrderReturnDetailBindingImpl;
import com.mireno.activity.databinding.ActivityOrderServiceBindingImpl;
import com.mireno.activity.databinding.ActivityPaySuccessBindingImpl;
import com.mireno.activity.databinding.ActivityPhoneAuthenticaBindingImpl;
import com.mireno.activity.databinding.ActivityPreviewNewBindingImpl;
import com.mireno.activity.databinding.ActivityPublishBindingImpl;

/**
 * Turns a layout id and its tag into the matching generated binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding object for one layout, picked by internalId, after checking that the view's
   * tag names that same layout. A known id with a wrong tag throws, and an id with no case returns
   * null, so callers can tell the two failures apart. Every call constructs a new binding; nothing
   * here caches or reuses one between calls.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // The case keys run 1 to 50 with no gaps, one per layout. internalId must be this small index:
    // an Android resource id such as R.layout.x is far larger and would match no case. When a
    // layout is added, it needs its own unused number and a new case block.
    switch(internalId) {
      // Each case is wrapped in braces and ends in a return or a throw, so no case can fall
      // through into the next one.
      case  1: {
        // The tag must be exactly "layout/" plus the layout name plus "_0". Any other suffix on
        // the same layout fails this check and throws. The literal is the receiver of equals, so a
        // null tag is simply unequal and reaches the throw below rather than causing a
        // NullPointerException. A tag that is not a String, such as a view id, also compares
        // unequal.
        if ("layout/acitivty_bargain_detail_0".equals(tag)) {
          // The component and view are handed on unchanged. This method does no null check on
          // either, so how a null is handled depends entirely on the binding's constructor.
          return new AcitivtyBargainDetailBindingImpl(component, view);
        }
        // Throwing here stops a binding for one layout from being attached to a view inflated from
        // another, which could leave it pointing at views that do not exist. The message includes
        // the received tag, so a null tag shows as "Received: null". The layout name in this
        // message has to match the name in the tag check above, or the error would point at the
        // wrong file.
        throw new IllegalArgumentException("The tag for acitivty_bargain_detail is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_account_security_new_0".equals(tag)) {
          return new ActivityAccountSecurityNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_security_new is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_address_change_0".equals(tag)) {
          return new ActivityAddressChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_change is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_address_manage_0".equals(tag)) {
          return new ActivityAddressManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_manage is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_apply_baojia_0".equals(tag)) {
          return new ActivityApplyBaojiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_baojia is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_baoji_list_0".equals(tag)) {
          return new ActivityBaojiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baoji_list is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_baojia_service_0".equals(tag)) {
          return new ActivityBaojiaServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baojia_service is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_base_collapse_0".equals(tag)) {
          return new ActivityBaseCollapseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_collapse is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_base_collapse_motion_title_0".equals(tag)) {
          return new ActivityBaseCollapseMotionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_collapse_motion_title is invalid. Received: " + tag);
      }
      // Three layouts, activity_base_collapse, activity_base_collapse_motion_title and
      // activity_base_collapse_motion_title_drawer, share a prefix but sit at separate ids, 9 to
      // 11. Only a full match of the tag picks one, so a prefix match never returns the wrong
      // binding.
      case  11: {
        if ("layout/activity_base_collapse_motion_title_drawer_0".equals(tag)) {
          return new ActivityBaseCollapseMotionTitleDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_collapse_motion_title_drawer is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_base_motion_0".equals(tag)) {
          return new ActivityBaseMotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_motion is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_bind_card_0".equals(tag)) {
          return new ActivityBindCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_card is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_bind_card_finish_0".equals(tag)) {
          return new ActivityBindCardFinishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_card_finish is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_bind_phone_num_0".equals(tag)) {
          return new ActivityBindPhoneNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_num is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_checkin_0".equals(tag)) {
          return new ActivityCheckinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_checkin is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_collect_goods_0".equals(tag)) {
          return new ActivityCollectGoodsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_collect_goods is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new ActivityCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_comment_list_0".equals(tag)) {
          return new ActivityCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment_list is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_confirm_order_0".equals(tag)) {
          return new ActivityConfirmOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_confirm_order is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_detail_baojia_0".equals(tag)) {
          return new ActivityDetailBaojiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_baojia is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_discount_coupon_0".equals(tag)) {
          return new ActivityDiscountCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_coupon is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_edit_address_0".equals(tag)) {
          return new ActivityEditAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_address is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_edit_info_0".equals(tag)) {
          return new ActivityEditInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_info is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_edit_nick_name_0".equals(tag)) {
          return new ActivityEditNickNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_free_post_card_0".equals(tag)) {
          return new ActivityFreePostCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_free_post_card is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_goods_detail_vedio_0".equals(tag)) {
          return new ActivityGoodsDetailVedioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail_vedio is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_goods_details_0".equals(tag)) {
          return new ActivityGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
      }
      // The layout name in the tag is compared character for character, spelling included.
      // Renaming the layout file without updating this string makes every inflation of it throw.
      case  29: {
        if ("layout/activity_goodsdetail_bannar_item_0".equals(tag)) {
          return new ActivityGoodsdetailBannarItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goodsdetail_bannar_item is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_imagetext_detail_0".equals(tag)) {
          return new ActivityImagetextDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_imagetext_detail is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/activity_intergral_0".equals(tag)) {
          return new ActivityIntergralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intergral is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_intergral_exchange_record_0".equals(tag)) {
          return new ActivityIntergralExchangeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intergral_exchange_record is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_intergral_mall_0".equals(tag)) {
          return new ActivityIntergralMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intergral_mall is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_laxin_0".equals(tag)) {
          return new ActivityLaxinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_laxin is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_login_new_0".equals(tag)) {
          return new ActivityLoginNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_logistics_new_0".equals(tag)) {
          return new ActivityLogisticsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_logistics_new is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_material_vedio_0".equals(tag)) {
          return new ActivityMaterialVedioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_material_vedio is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_member_level_0".equals(tag)) {
          return new ActivityMemberLevelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_level is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_modify_phone_num_0".equals(tag)) {
          return new ActivityModifyPhoneNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_phone_num is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_modify_pwd_0".equals(tag)) {
          return new ActivityModifyPwdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_modify_pwd is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_order_apply_return_0".equals(tag)) {
          return new ActivityOrderApplyReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_apply_return is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_order_detail_0".equals(tag)) {
          return new ActivityOrderDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_order_return_add_express_0".equals(tag)) {
          return new ActivityOrderReturnAddExpressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_return_add_express is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_order_return_detail_0".equals(tag)) {
          return new ActivityOrderReturnDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_return_detail is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_order_service_0".equals(tag)) {
          return new ActivityOrderServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_service is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_pay_success_0".equals(tag)) {
          return new ActivityPaySuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_success is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_phone_authentica_0".equals(tag)) {
          return new ActivityPhoneAuthenticaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_phone_authentica is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_preview_new_0".equals(tag)) {
          return new ActivityPreviewNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_new is invalid. Received: " + tag);
      }
      // Last case in the table. Any id above 50 skips every case and ends at the null return. A
      // new layout added after this one takes 51 and follows the same pattern: a tag check, a
      // constructor call, and a throw naming the layout.
      case  50: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case, that is anything outside 1 to 50, including 0
    // and negative values. Callers must handle null here. A mismatched tag never gets this far,
    // because every case either returns or throws.
    return null;
  }
}
