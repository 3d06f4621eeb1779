package com.mireno.activity;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.mireno.activity.databinding.FragmentReturnListBindingImpl;
import com.mireno.activity.databinding.FragmentSetPasswordBindingImpl;
import com.mireno.activity.databinding.FragmentShoppingCartBindingImpl;
import com.mireno.activity.databinding.FragmentStoreBindingImpl;
import com.mireno.activity.databinding.FragmentStoreCycleBindingImpl;
import com.mireno.activity.databinding.FragmentStoreDistanceBindingImpl;
import com.mireno.activity.databinding.FragmentStoreHotzoneBindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem0BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem10BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem11BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem12BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem1BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem2BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem3BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem4BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem4ItemBindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem5BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem6BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem7BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem7ItemBindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem8BindingImpl;
import com.mireno.activity.databinding.FragmentStoreItem9BindingImpl;
import com.mireno.activity.databinding.FragmentStoreSeckillBindingImpl;
import com.mireno.activity.databinding.FragmentStoreTablayoutBindingImpl;
import com.mireno.activity.databinding.FragmentStoreTitleBindingImpl;
import com.mireno.activity.databinding.FragmentThemeTablayoutBindingImpl;
import com.mireno.activity.databinding.HolderEmptyBindingImpl;
import com.mireno.activity.databinding.ImageTextDetailBannerBindingImpl;
import com.mireno.activity.databinding.ItemApplyReturnGiftBindingImpl;
import com.mireno.activity.databinding.ItemBargainBindingImpl;
import com.mireno.activity.databinding.ItemBottomViewBindingImpl;
import com.mireno.activity.databinding.ItemCategoryLevel2typeGriditemBindingImpl;
import com.mireno.activity.databinding.ItemCategoryLevel2typeImgBindingImpl;
import com.mireno.activity.databinding.ItemCategoryLevel2typeTitleBindingImpl;
import com.mireno.activity.databinding.ItemCommentListBindingImpl;
import com.mireno.activity.databinding.ItemCommentListImgBindingImpl;
import com.mireno.activity.databinding.ItemDetailBottomBindingImpl;
import com.mireno.activity.databinding.ItemDetailCommentBindingImpl;
import com.mireno.activity.databinding.ItemDetailHeaderBindingImpl;
import com.mireno.activity.databinding.ItemDetailMiddleBindingImpl;
import com.mireno.activity.databinding.ItemDetailParamsBindingImpl;
import com.mireno.activity.databinding.ItemDetailSizeBindingImpl;
import com.mireno.activity.databinding.ItemFilterPriceBindingImpl;
import com.mireno.activity.databinding.ItemFilterSubBindingImpl;
import com.mireno.activity.databinding.ItemFragmentFilterGoodsTopBindingImpl;
import com.mireno.activity.databinding.ItemGoodsListOnecolumnNewBindingImpl;
import com.mireno.activity.databinding.ItemGoodsOrderApplyReturnBindingImpl;
import com.mireno.activity.databinding.ItemGoodsOrderListBindingImpl;
import com.mireno.activity.databinding.ItemGoodsOrderServiceBindingImpl;
import com.mireno.activity.databinding.ItemGoodsReturnOrderListBindingImpl;

/**
 * Extends the androidx DataBinderMapper. The part shown here turns a layout id and a root view
 * into the binding object for that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps an internal layout id from 151 to 200 to the binding class for that layout, after
   * checking that the view's tag names the same layout. The DataBindingComponent and root view go
   * to the binding constructor unchanged. An id outside this range gives null rather than an
   * exception. A handled id with a wrong tag always throws.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Every case either returns a new binding or throws. None falls through to the next case or to
    // the null return, and a new case has to keep that shape.
    switch(internalId) {
      case  151:{
        // The literal is the receiver of equals, so a null tag compares false and reaches the
        // IllegalArgumentException instead of a NullPointerException. The match is exact: the tag
        // must be "layout/" plus the layout name plus "_0". Any other suffix, or a tag from
        // another layout, is rejected.
        if ("layout/fragment_return_list_0".equals(tag)) {
          return new FragmentReturnListBindingImpl(component, view);
        }
        // The message carries the received tag, which prints as "null" when the view had no tag.
        // It is the only clue to which layout the view actually came from.
        throw new IllegalArgumentException("The tag for fragment_return_list is invalid. Received: " + tag);
      }
      case  152:{
        if ("layout/fragment_set_password_0".equals(tag)) {
          return new FragmentSetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_set_password is invalid. Received: " + tag);
      }
      case  153:{
        if ("layout/fragment_shopping_cart_0".equals(tag)) {
          return new FragmentShoppingCartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shopping_cart is invalid. Received: " + tag);
      }
      case  154:{
        if ("layout/fragment_store_0".equals(tag)) {
          return new FragmentStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store is invalid. Received: " + tag);
      }
      case  155:{
        if ("layout/fragment_store_cycle_0".equals(tag)) {
          return new FragmentStoreCycleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_cycle is invalid. Received: " + tag);
      }
      case  156:{
        if ("layout/fragment_store_distance_0".equals(tag)) {
          return new FragmentStoreDistanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_distance is invalid. Received: " + tag);
      }
      case  157:{
        if ("layout/fragment_store_hotzone_0".equals(tag)) {
          return new FragmentStoreHotzoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_hotzone is invalid. Received: " + tag);
      }
      case  158:{
        if ("layout/fragment_store_item0_0".equals(tag)) {
          return new FragmentStoreItem0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item0 is invalid. Received: " + tag);
      }
      case  159:{
        if ("layout/fragment_store_item1_0".equals(tag)) {
          return new FragmentStoreItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item1 is invalid. Received: " + tag);
      }
      // Ids follow the layout names in string order, which is why fragment_store_item10 through
      // item12 (160 to 162) sit between item1 (159) and item2 (163). In each case the id, the tag
      // string, the message text and the binding class all name one layout. Changing one without
      // the others makes that layout throw, or builds the wrong binding for it.
      case  160:{
        if ("layout/fragment_store_item10_0".equals(tag)) {
          return new FragmentStoreItem10BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item10 is invalid. Received: " + tag);
      }
      case  161:{
        if ("layout/fragment_store_item11_0".equals(tag)) {
          return new FragmentStoreItem11BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item11 is invalid. Received: " + tag);
      }
      case  162:{
        if ("layout/fragment_store_item12_0".equals(tag)) {
          return new FragmentStoreItem12BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item12 is invalid. Received: " + tag);
      }
      case  163:{
        if ("layout/fragment_store_item2_0".equals(tag)) {
          return new FragmentStoreItem2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item2 is invalid. Received: " + tag);
      }
      case  164:{
        if ("layout/fragment_store_item3_0".equals(tag)) {
          return new FragmentStoreItem3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item3 is invalid. Received: " + tag);
      }
      case  165:{
        if ("layout/fragment_store_item4_0".equals(tag)) {
          return new FragmentStoreItem4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item4 is invalid. Received: " + tag);
      }
      case  166:{
        // The fragment_store_* layouts that follow each have their own id and binding class. The
        // tag check stops a view inflated from one of them from being bound with another's class.
        if ("layout/fragment_store_item4_item_0".equals(tag)) {
          return new FragmentStoreItem4ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item4_item is invalid. Received: " + tag);
      }
      case  167:{
        if ("layout/fragment_store_item5_0".equals(tag)) {
          return new FragmentStoreItem5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item5 is invalid. Received: " + tag);
      }
      case  168:{
        // item4_item (166) is a separate layout from item4 (165), with its own tag and binding;
        // item7_item (170) and item7 (169) are split the same way.
        if ("layout/fragment_store_item6_0".equals(tag)) {
          return new FragmentStoreItem6BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item6 is invalid. Received: " + tag);
      }
      case  169:{
        if ("layout/fragment_store_item7_0".equals(tag)) {
          return new FragmentStoreItem7BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item7 is invalid. Received: " + tag);
      }
      case  170:{
        if ("layout/fragment_store_item7_item_0".equals(tag)) {
          return new FragmentStoreItem7ItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item7_item is invalid. Received: " + tag);
      }
      case  171:{
        if ("layout/fragment_store_item8_0".equals(tag)) {
          return new FragmentStoreItem8BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item8 is invalid. Received: " + tag);
      }
      case  172:{
        if ("layout/fragment_store_item9_0".equals(tag)) {
          return new FragmentStoreItem9BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item9 is invalid. Received: " + tag);
      }
      case  173:{
        if ("layout/fragment_store_seckill_0".equals(tag)) {
          return new FragmentStoreSeckillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_seckill is invalid. Received: " + tag);
      }
      case  174:{
        if ("layout/fragment_store_tablayout_0".equals(tag)) {
          return new FragmentStoreTablayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_tablayout is invalid. Received: " + tag);
      }
      case  175:{
        if ("layout/fragment_store_title_0".equals(tag)) {
          return new FragmentStoreTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_title is invalid. Received: " + tag);
      }
      case  176:{
        if ("layout/fragment_theme_tablayout_0".equals(tag)) {
          return new FragmentThemeTablayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_tablayout is invalid. Received: " + tag);
      }
      case  177:{
        if ("layout/holder_empty_0".equals(tag)) {
          return new HolderEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for holder_empty is invalid. Received: " + tag);
      }
      case  178:{
        if ("layout/image_text_detail_banner_0".equals(tag)) {
          return new ImageTextDetailBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_text_detail_banner is invalid. Received: " + tag);
      }
      case  179:{
        if ("layout/item_apply_return_gift_0".equals(tag)) {
          return new ItemApplyReturnGiftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_apply_return_gift is invalid. Received: " + tag);
      }
      case  180:{
        if ("layout/item_bargain_0".equals(tag)) {
          return new ItemBargainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bargain is invalid. Received: " + tag);
      }
      case  181:{
        if ("layout/item_bottom_view_0".equals(tag)) {
          return new ItemBottomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bottom_view is invalid. Received: " + tag);
      }
      case  182:{
        if ("layout/item_category_level2type_griditem_0".equals(tag)) {
          return new ItemCategoryLevel2typeGriditemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_level2type_griditem is invalid. Received: " + tag);
      }
      case  183:{
        if ("layout/item_category_level2type_img_0".equals(tag)) {
          return new ItemCategoryLevel2typeImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_level2type_img is invalid. Received: " + tag);
      }
      case  184:{
        if ("layout/item_category_level2type_title_0".equals(tag)) {
          return new ItemCategoryLevel2typeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_level2type_title is invalid. Received: " + tag);
      }
      case  185:{
        if ("layout/item_comment_list_0".equals(tag)) {
          return new ItemCommentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_list is invalid. Received: " + tag);
      }
      case  186:{
        if ("layout/item_comment_list_img_0".equals(tag)) {
          return new ItemCommentListImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_comment_list_img is invalid. Received: " + tag);
      }
      case  187:{
        if ("layout/item_detail_bottom_0".equals(tag)) {
          return new ItemDetailBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_bottom is invalid. Received: " + tag);
      }
      case  188:{
        if ("layout/item_detail_comment_0".equals(tag)) {
          return new ItemDetailCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_comment is invalid. Received: " + tag);
      }
      case  189:{
        if ("layout/item_detail_header_0".equals(tag)) {
          return new ItemDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_header is invalid. Received: " + tag);
      }
      case  190:{
        if ("layout/item_detail_middle_0".equals(tag)) {
          return new ItemDetailMiddleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_middle is invalid. Received: " + tag);
      }
      case  191:{
        if ("layout/item_detail_params_0".equals(tag)) {
          return new ItemDetailParamsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_params is invalid. Received: " + tag);
      }
      case  192:{
        if ("layout/item_detail_size_0".equals(tag)) {
          return new ItemDetailSizeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_size is invalid. Received: " + tag);
      }
      case  193:{
        if ("layout/item_filter_price_0".equals(tag)) {
          return new ItemFilterPriceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_price is invalid. Received: " + tag);
      }
      case  194:{
        if ("layout/item_filter_sub_0".equals(tag)) {
          return new ItemFilterSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_sub is invalid. Received: " + tag);
      }
      case  195:{
        if ("layout/item_fragment_filter_goods_top_0".equals(tag)) {
          return new ItemFragmentFilterGoodsTopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_fragment_filter_goods_top is invalid. Received: " + tag);
      }
      case  196:{
        if ("layout/item_goods_list_onecolumn_new_0".equals(tag)) {
          return new ItemGoodsListOnecolumnNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_list_onecolumn_new is invalid. Received: " + tag);
      }
      case  197:{
        if ("layout/item_goods_order_apply_return_0".equals(tag)) {
          return new ItemGoodsOrderApplyReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_order_apply_return is invalid. Received: " + tag);
      }
      case  198:{
        if ("layout/item_goods_order_list_0".equals(tag)) {
          return new ItemGoodsOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_order_list is invalid. Received: " + tag);
      }
      case  199:{
        if ("layout/item_goods_order_service_0".equals(tag)) {
          return new ItemGoodsOrderServiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_order_service is invalid. Received: " + tag);
      }
      case  200:{
        if ("layout/item_goods_return_order_list_0".equals(tag)) {
          return new ItemGoodsReturnOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_return_order_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is not one of 151 to 200, since every id in that range returns
    // or throws inside its case.
    return null;
  }

}
