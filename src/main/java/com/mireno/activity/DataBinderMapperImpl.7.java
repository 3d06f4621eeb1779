package com.mireno.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mireno.activity.databinding.StoreNoticeBindingImpl;
import com.mireno.activity.databinding.ThemeCouponItemBindingImpl;
import com.mireno.activity.databinding.ThemeCouponItemContainerBindingImpl;
import com.mireno.activity.databinding.ThemeFlyLayoutBindingImpl;
import com.mireno.activity.databinding.UserShoppingQuestionItemBindingImpl;
import com.mireno.activity.databinding.ViewBargainFlipperBindingImpl;
import com.mireno.activity.databinding.ViewChooseGiftBindingImpl;
import com.mireno.activity.databinding.ViewConfirmOrderGoodGiftLayoutBindingImpl;
import com.mireno.activity.databinding.ViewCopyContentBindingImpl;
import com.mireno.activity.databinding.ViewFilterLayoutBindingImpl;
import com.mireno.activity.databinding.ViewFlipTimeBindingImpl;
import com.mireno.activity.databinding.ViewGiftBindingImpl;
import com.mireno.activity.databinding.ViewGoodGiftLayoutBindingImpl;
import com.mireno.activity.databinding.ViewInputBangpayPasswordLayoutBindingImpl;
import com.mireno.activity.databinding.ViewLaxinSingleBindingImpl;
import com.mireno.activity.databinding.ViewOrderListTitleBindingImpl;
import com.mireno.activity.databinding.ViewShareItemBindingImpl;
import com.mireno.activity.databinding.ViewSpikeCountDownBindingImpl;
import com.mireno.activity.databinding.ViewSpikeFlipperItemBindingImpl;
import com.mireno.activity.databinding.ViewSpikePreBindingImpl;
import com.mireno.activity.databinding.ViewTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps layout resource ids to internal ids 1 to 271. SparseIntArray returns 0 for a missing key,
   * so 0 means "not handled here" and no internal id may be 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(271);

  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Covers internal ids 251 to 271. Each id accepts only its own "layout/<name>_0" tag and
    // throws otherwise, so a view whose tag names a different layout fails here instead of being
    // bound with the wrong class.
    switch(internalId) {
      case  251: {
        if ("layout/store_notice_0".equals(tag)) {
          return new StoreNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_notice is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/theme_coupon_item_0".equals(tag)) {
          return new ThemeCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_coupon_item is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/theme_coupon_item_container_0".equals(tag)) {
          return new ThemeCouponItemContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_coupon_item_container is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/theme_fly_layout_0".equals(tag)) {
          return new ThemeFlyLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_fly_layout is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/user_shopping_question_item_0".equals(tag)) {
          return new UserShoppingQuestionItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_shopping_question_item is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/view_bargain_flipper_0".equals(tag)) {
          return new ViewBargainFlipperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bargain_flipper is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/view_choose_gift_0".equals(tag)) {
          return new ViewChooseGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_choose_gift is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/view_confirm_order_good_gift_layout_0".equals(tag)) {
          return new ViewConfirmOrderGoodGiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_confirm_order_good_gift_layout is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/view_copy_content_0".equals(tag)) {
          return new ViewCopyContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_copy_content is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/view_filter_layout_0".equals(tag)) {
          return new ViewFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_layout is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/view_flip_time_0".equals(tag)) {
          return new ViewFlipTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_flip_time is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/view_gift_0".equals(tag)) {
          return new ViewGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_gift is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/view_good_gift_layout_0".equals(tag)) {
          return new ViewGoodGiftLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_good_gift_layout is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/view_input_bangpay_password_layout_0".equals(tag)) {
          return new ViewInputBangpayPasswordLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_input_bangpay_password_layout is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/view_laxin_single_0".equals(tag)) {
          return new ViewLaxinSingleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_laxin_single is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/view_order_list_title_0".equals(tag)) {
          return new ViewOrderListTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_list_title is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/view_share_item_0".equals(tag)) {
          return new ViewShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_share_item is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/view_spike_count_down_0".equals(tag)) {
          return new ViewSpikeCountDownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_spike_count_down is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/view_spike_flipper_item_0".equals(tag)) {
          return new ViewSpikeFlipperItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_spike_flipper_item is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/view_spike_pre_0".equals(tag)) {
          return new ViewSpikePreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_spike_pre is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/view_title_0".equals(tag)) {
          return new ViewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
    }
    // An id outside 251 to 271 falls through to null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero or negative means the layout is not handled here, and null is returned so another
    // mapper can try it.
    if(localizedLayoutId > 0) {
      // The tag is read before any chunk is chosen because every case compares it against the
      // expected layout name.
      final Object tag = view.getTag();
      // A null tag can never match a layout name, so it is rejected up front with a plain message,
      // before the per-id checks run.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into chunks of 50, one helper method per chunk
      switch((localizedLayoutId-1)/50) {
        // Example: internal id 251 gives (251-1)/50 = 5 and goes to internalGetViewDataBinding5,
        // while 250 gives 249/50 = 4. Keeping the minus one puts ids 1 to 50 in chunk 0 and 251 to
        // 271 in chunk 5.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a null tag throws the same exception as the
      // single-view overload.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "unknown layout" value as a tag missing from the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing is guarded here because HashMap.get returns null for a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, 1 or 2.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // These library mappers are listed so layouts that this mapper returns null for can still be
    // bound by the mapper that owns them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for the binding variable ids used by convertBrIdToString. Id 0 is "_all", the name used
   * to mean every variable.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(1, "Listener");
      sKeys.put(2, "LongClickListener");
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds layout tags mapped to layout ids for getLayoutId. A tag not in this map yields 0.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(271);
  }
}
