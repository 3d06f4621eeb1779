package com.mireno.activity;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * This mapper holds two lookup tables: layout tag strings to layout resource ids, and binding
 * variable ids to their names. Both are filled once in static blocks and are not changed anywhere
 * in this class afterwards.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This holder class is initialised on its first use, not when the outer class loads, so the map
   * is built only when it is first needed. The JVM finishes the static block below before any
   * thread can read sKeys, so every reader sees the whole map. That guarantee covers only this
   * block: a put made anywhere later would need its own synchronization.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 271 equals the number of entries put below. HashMap rounds it up to a table
     * of 512 slots, which resizes at 0.75 × 512 = 384 entries, so filling the map never triggers a
     * rehash. Up to 113 more layouts fit before that changes. The number is only a sizing hint, so
     * a stale value costs speed but never correctness.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(271);

    static {
      // Each key is "layout/" plus the resource name plus "_0", and it maps to that layout's
      // R.layout id. The name part copies the layout file name exactly, spelling included.
      // Renaming a layout therefore means changing both the string and the R field, or the lookup
      // returns null. A key that is not in this form also returns null from get.
      sKeys.put("layout/acitivty_bargain_detail_0", com.mireno.activity.R.layout.acitivty_bargain_detail);
      sKeys.put("layout/activity_about_0", com.mireno.activity.R.layout.activity_about);
      sKeys.put("layout/activity_account_security_new_0", com.mireno.activity.R.layout.activity_account_security_new);
      sKeys.put("layout/activity_address_change_0", com.mireno.activity.R.layout.activity_address_change);
      sKeys.put("layout/activity_address_manage_0", com.mireno.activity.R.layout.activity_address_manage);
      sKeys.put("layout/activity_apply_baojia_0", com.mireno.activity.R.layout.activity_apply_baojia);
      sKeys.put("layout/activity_baoji_list_0", com.mireno.activity.R.layout.activity_baoji_list);
      sKeys.put("layout/activity_baojia_service_0", com.mireno.activity.R.layout.activity_baojia_service);
      sKeys.put("layout/activity_base_collapse_0", com.mireno.activity.R.layout.activity_base_collapse);
      sKeys.put("layout/activity_base_collapse_motion_title_0", com.mireno.activity.R.layout.activity_base_collapse_motion_title);
      sKeys.put("layout/activity_base_collapse_motion_title_drawer_0", com.mireno.activity.R.layout.activity_base_collapse_motion_title_drawer);
      sKeys.put("layout/activity_base_motion_0", com.mireno.activity.R.layout.activity_base_motion);
      sKeys.put("layout/activity_bind_card_0", com.mireno.activity.R.layout.activity_bind_card);
      sKeys.put("layout/activity_bind_card_finish_0", com.mireno.activity.R.layout.activity_bind_card_finish);
      sKeys.put("layout/activity_bind_phone_num_0", com.mireno.activity.R.layout.activity_bind_phone_num);
      sKeys.put("layout/activity_checkin_0", com.mireno.activity.R.layout.activity_checkin);
      sKeys.put("layout/activity_collect_goods_0", com.mireno.activity.R.layout.activity_collect_goods);
      sKeys.put("layout/activity_comment_0", com.mireno.activity.R.layout.activity_comment);
      sKeys.put("layout/activity_comment_list_0", com.mireno.activity.R.layout.activity_comment_list);
      sKeys.put("layout/activity_confirm_order_0", com.mireno.activity.R.layout.activity_confirm_order);
      sKeys.put("layout/activity_detail_baojia_0", com.mireno.activity.R.layout.activity_detail_baojia);
      sKeys.put("layout/activity_discount_coupon_0", com.mireno.activity.R.layout.activity_discount_coupon);
      sKeys.put("layout/activity_edit_address_0", com.mireno.activity.R.layout.activity_edit_address);
      sKeys.put("layout/activity_edit_info_0", com.mireno.activity.R.layout.activity_edit_info);
      sKeys.put("layout/activity_edit_nick_name_0", com.mireno.activity.R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_free_post_card_0", com.mireno.activity.R.layout.activity_free_post_card);
      sKeys.put("layout/activity_goods_detail_vedio_0", com.mireno.activity.R.layout.activity_goods_detail_vedio);
      sKeys.put("layout/activity_goods_details_0", com.mireno.activity.R.layout.activity_goods_details);
      sKeys.put("layout/activity_goodsdetail_bannar_item_0", com.mireno.activity.R.layout.activity_goodsdetail_bannar_item);
      sKeys.put("layout/activity_imagetext_detail_0", com.mireno.activity.R.layout.activity_imagetext_detail);
      sKeys.put("layout/activity_intergral_0", com.mireno.activity.R.layout.activity_intergral);
      sKeys.put("layout/activity_intergral_exchange_record_0", com.mireno.activity.R.layout.activity_intergral_exchange_record);
      sKeys.put("layout/activity_intergral_mall_0", com.mireno.activity.R.layout.activity_intergral_mall);
      sKeys.put("layout/activity_laxin_0", com.mireno.activity.R.layout.activity_laxin);
      sKeys.put("layout/activity_login_new_0", com.mireno.activity.R.layout.activity_login_new);
      sKeys.put("layout/activity_logistics_new_0", com.mireno.activity.R.layout.activity_logistics_new);
      sKeys.put("layout/activity_material_vedio_0", com.mireno.activity.R.layout.activity_material_vedio);
      sKeys.put("layout/activity_member_level_0", com.mireno.activity.R.layout.activity_member_level);
      sKeys.put("layout/activity_modify_phone_num_0", com.mireno.activity.R.layout.activity_modify_phone_num);
      sKeys.put("layout/activity_modify_pwd_0", com.mireno.activity.R.layout.activity_modify_pwd);
      sKeys.put("layout/activity_order_apply_return_0", com.mireno.activity.R.layout.activity_order_apply_return);
      sKeys.put("layout/activity_order_detail_0", com.mireno.activity.R.layout.activity_order_detail);
      sKeys.put("layout/activity_order_list_0", com.mireno.activity.R.layout.activity_order_list);
      sKeys.put("layout/activity_order_return_add_express_0", com.mireno.activity.R.layout.activity_order_return_add_express);
      sKeys.put("layout/activity_order_return_detail_0", com.mireno.activity.R.layout.activity_order_return_detail);
      sKeys.put("layout/activity_order_service_0", com.mireno.activity.R.layout.activity_order_service);
      sKeys.put("layout/activity_pay_success_0", com.mireno.activity.R.layout.activity_pay_success);
      sKeys.put("layout/activity_phone_authentica_0", com.mireno.activity.R.layout.activity_phone_authentica);
      sKeys.put("layout/activity_preview_new_0", com.mireno.activity.R.layout.activity_preview_new);
      sKeys.put("layout/activity_publish_0", com.mireno.activity.R.layout.activity_publish);
      sKeys.put("layout/activity_red_packet_0", com.mireno.activity.R.layout.activity_red_packet);
      sKeys.put("layout/activity_related_0", com.mireno.activity.R.layout.activity_related);
      sKeys.put("layout/activity_return_goods_order_list_0", com.mireno.activity.R.layout.activity_return_goods_order_list);
      sKeys.put("layout/activity_search_goods_float_menu_new_0", com.mireno.activity.R.layout.activity_search_goods_float_menu_new);
      sKeys.put("layout/activity_search_goods_list_collapse_title_0", com.mireno.activity.R.layout.activity_search_goods_list_collapse_title);
      sKeys.put("layout/activity_search_new_0", com.mireno.activity.R.layout.activity_search_new);
      sKeys.put("layout/activity_settings_pwd_0", com.mireno.activity.R.layout.activity_settings_pwd);
      sKeys.put("layout/activity_settings_pwd_finish_0", com.mireno.activity.R.layout.activity_settings_pwd_finish);
      sKeys.put("layout/activity_show_0", com.mireno.activity.R.layout.activity_show);
      sKeys.put("layout/activity_source_manage_0", com.mireno.activity.R.layout.activity_source_manage);
      sKeys.put("layout/activity_spike_0", com.mireno.activity.R.layout.activity_spike);
      sKeys.put("layout/activity_suggestion_submit_0", com.mireno.activity.R.layout.activity_suggestion_submit);
      sKeys.put("layout/activity_suggestion_submit_finish_0", com.mireno.activity.R.layout.activity_suggestion_submit_finish);
      sKeys.put("layout/activity_theme_drawer_0", com.mireno.activity.R.layout.activity_theme_drawer);
      sKeys.put("layout/activity_theme_item_filter_0", com.mireno.activity.R.layout.activity_theme_item_filter);
      sKeys.put("layout/activity_theme_item_footer_0", com.mireno.activity.R.layout.activity_theme_item_footer);
      sKeys.put("layout/activity_theme_item_top_0", com.mireno.activity.R.layout.activity_theme_item_top);
      sKeys.put("layout/activity_user_chekin_rule_0", com.mireno.activity.R.layout.activity_user_chekin_rule);
      sKeys.put("layout/activity_user_coin_new_0", com.mireno.activity.R.layout.activity_user_coin_new);
      sKeys.put("layout/activity_user_settings_0", com.mireno.activity.R.layout.activity_user_settings);
      sKeys.put("layout/activity_user_shopping_introduction_0", com.mireno.activity.R.layout.activity_user_shopping_introduction);
      sKeys.put("layout/activity_user_visithistory_0", com.mireno.activity.R.layout.activity_user_visithistory);
      sKeys.put("layout/activity_vip_card_list_new_0", com.mireno.activity.R.layout.activity_vip_card_list_new);
      sKeys.put("layout/activity_welcome_0", com.mireno.activity.R.layout.activity_welcome);
      sKeys.put("layout/activty_main_0", com.mireno.activity.R.layout.activty_main);
      sKeys.put("layout/adapter_cart_empty_layout_0", com.mireno.activity.R.layout.adapter_cart_empty_layout);
      sKeys.put("layout/adapter_choose_gift_item_layout_0", com.mireno.activity.R.layout.adapter_choose_gift_item_layout);
      sKeys.put("layout/adapter_choose_promotion_layout_0", com.mireno.activity.R.layout.adapter_choose_promotion_layout);
      sKeys.put("layout/adapter_choose_size_item_layout_0", com.mireno.activity.R.layout.adapter_choose_size_item_layout);
      sKeys.put("layout/adapter_choose_style_item_layout_0", com.mireno.activity.R.layout.adapter_choose_style_item_layout);
      sKeys.put("layout/adapter_collect_goods_item_0", com.mireno.activity.R.layout.adapter_collect_goods_item);
      sKeys.put("layout/adapter_free_post_card_item_0", com.mireno.activity.R.layout.adapter_free_post_card_item);
      sKeys.put("layout/adapter_integral_exchange_record_item_0", com.mireno.activity.R.layout.adapter_integral_exchange_record_item);
      sKeys.put("layout/adapter_integral_item_0", com.mireno.activity.R.layout.adapter_integral_item);
      sKeys.put("layout/adapter_integral_mall_item_0", com.mireno.activity.R.layout.adapter_integral_mall_item);
      sKeys.put("layout/adapter_red_packet_item_0", com.mireno.activity.R.layout.adapter_red_packet_item);
      sKeys.put("layout/adapter_spike_item_layout_0", com.mireno.activity.R.layout.adapter_spike_item_layout);
      sKeys.put("layout/adapter_spike_time_layout_0", com.mireno.activity.R.layout.adapter_spike_time_layout);
      sKeys.put("layout/adapter_user_discount_coupon_item_0", com.mireno.activity.R.layout.adapter_user_discount_coupon_item);
      sKeys.put("layout/adapter_visithistory_item_0", com.mireno.activity.R.layout.adapter_visithistory_item);
      sKeys.put("layout/address_bottom_item_0", com.mireno.activity.R.layout.address_bottom_item);
      sKeys.put("layout/address_item_0", com.mireno.activity.R.layout.address_item);
      sKeys.put("layout/bargain_activity_head_layout_0", com.mireno.activity.R.layout.bargain_activity_head_layout);
      sKeys.put("layout/bargain_activity_item_layout_0", com.mireno.activity.R.layout.bargain_activity_item_layout);
      sKeys.put("layout/bargain_activity_list_title_layout_0", com.mireno.activity.R.layout.bargain_activity_list_title_layout);
      sKeys.put("layout/bargain_share_button_layout_0", com.mireno.activity.R.layout.bargain_share_button_layout);
      sKeys.put("layout/base_goods_horizontal_holder_layout_0", com.mireno.activity.R.layout.base_goods_horizontal_holder_layout);
      sKeys.put("layout/base_goods_vertical_holder_layout_0", com.mireno.activity.R.layout.base_goods_vertical_holder_layout);
      sKeys.put("layout/brand_content_layout_0", com.mireno.activity.R.layout.brand_content_layout);
      sKeys.put("layout/brand_filter_item_0", com.mireno.activity.R.layout.brand_filter_item);
      sKeys.put("layout/brand_title_layout_0", com.mireno.activity.R.layout.brand_title_layout);
      sKeys.put("layout/button_add_cart_layout_0", com.mireno.activity.R.layout.button_add_cart_layout);
      sKeys.put("layout/change_address_item_0", com.mireno.activity.R.layout.change_address_item);
      sKeys.put("layout/confirm_order_item_layout_0", com.mireno.activity.R.layout.confirm_order_item_layout);
      sKeys.put("layout/confirm_order_store_view_0", com.mireno.activity.R.layout.confirm_order_store_view);
      sKeys.put("layout/detail_banner_item_0", com.mireno.activity.R.layout.detail_banner_item);
      sKeys.put("layout/detail_discount_item_0", com.mireno.activity.R.layout.detail_discount_item);
      sKeys.put("layout/detail_match_goods_item_0", com.mireno.activity.R.layout.detail_match_goods_item);
      sKeys.put("layout/dialog_advertisement_0", com.mireno.activity.R.layout.dialog_advertisement);
      sKeys.put("layout/dialog_base_bottom_0", com.mireno.activity.R.layout.dialog_base_bottom);
      sKeys.put("layout/dialog_base_recycle_layout_0", com.mireno.activity.R.layout.dialog_base_recycle_layout);
      sKeys.put("layout/dialog_cart_function_layout_0", com.mireno.activity.R.layout.dialog_cart_function_layout);
      sKeys.put("layout/dialog_choose_gift_color_size_0", com.mireno.activity.R.layout.dialog_choose_gift_color_size);
      sKeys.put("layout/dialog_choose_promotion_layout_0", com.mireno.activity.R.layout.dialog_choose_promotion_layout);
      sKeys.put("layout/dialog_comment_complete_layout_0", com.mireno.activity.R.layout.dialog_comment_complete_layout);
      sKeys.put("layout/dialog_common_0", com.mireno.activity.R.layout.dialog_common);
      sKeys.put("layout/dialog_coupon_layout_0", com.mireno.activity.R.layout.dialog_coupon_layout);
      sKeys.put("layout/dialog_detail_address_item_0", com.mireno.activity.R.layout.dialog_detail_address_item);
      sKeys.put("layout/dialog_detail_card_item_0", com.mireno.activity.R.layout.dialog_detail_card_item);
      sKeys.put("layout/dialog_detail_discount_item_0", com.mireno.activity.R.layout.dialog_detail_discount_item);
      sKeys.put("layout/dialog_guide_0", com.mireno.activity.R.layout.dialog_guide);
      sKeys.put("layout/dialog_invoice_0", com.mireno.activity.R.layout.dialog_invoice);
      sKeys.put("layout/dialog_member_info_item_0", com.mireno.activity.R.layout.dialog_member_info_item);
      sKeys.put("layout/dialog_payment_0", com.mireno.activity.R.layout.dialog_payment);
      sKeys.put("layout/dialog_return_reason_0", com.mireno.activity.R.layout.dialog_return_reason);
      sKeys.put("layout/dialog_return_reason_item_0", com.mireno.activity.R.layout.dialog_return_reason_item);
      sKeys.put("layout/dialog_share_0", com.mireno.activity.R.layout.dialog_share);
      sKeys.put("layout/dialog_share_content_0", com.mireno.activity.R.layout.dialog_share_content);
      sKeys.put("layout/dialog_store_notice_0", com.mireno.activity.R.layout.dialog_store_notice);
      sKeys.put("layout/fragment_back_door_0", com.mireno.activity.R.layout.fragment_back_door);
      sKeys.put("layout/fragment_baojia_list_0", com.mireno.activity.R.layout.fragment_baojia_list);
      sKeys.put("layout/fragment_bargain_record_0", com.mireno.activity.R.layout.fragment_bargain_record);
      sKeys.put("layout/fragment_base_login_0", com.mireno.activity.R.layout.fragment_base_login);
      sKeys.put("layout/fragment_bind_0", com.mireno.activity.R.layout.fragment_bind);
      sKeys.put("layout/fragment_bind_phone_0", com.mireno.activity.R.layout.fragment_bind_phone);
      sKeys.put("layout/fragment_brand_0", com.mireno.activity.R.layout.fragment_brand);
      sKeys.put("layout/fragment_comment_0", com.mireno.activity.R.layout.fragment_comment);
      sKeys.put("layout/fragment_customer_show_0", com.mireno.activity.R.layout.fragment_customer_show);
      sKeys.put("layout/fragment_filter_goods_0", com.mireno.activity.R.layout.fragment_filter_goods);
      sKeys.put("layout/fragment_find_password_0", com.mireno.activity.R.layout.fragment_find_password);
      sKeys.put("layout/fragment_goods_0", com.mireno.activity.R.layout.fragment_goods);
      sKeys.put("layout/fragment_goods_category_level1_0", com.mireno.activity.R.layout.fragment_goods_category_level1);
      sKeys.put("layout/fragment_goods_filter_brand_0", com.mireno.activity.R.layout.fragment_goods_filter_brand);
      sKeys.put("layout/fragment_goods_title_0", com.mireno.activity.R.layout.fragment_goods_title);
      sKeys.put("layout/fragment_home_show_item_0", com.mireno.activity.R.layout.fragment_home_show_item);
      sKeys.put("layout/fragment_login_0", com.mireno.activity.R.layout.fragment_login);
      sKeys.put("layout/fragment_me_new_0", com.mireno.activity.R.layout.fragment_me_new);
      sKeys.put("layout/fragment_order_list_0", com.mireno.activity.R.layout.fragment_order_list);
      sKeys.put("layout/fragment_ordership_0", com.mireno.activity.R.layout.fragment_ordership);
      sKeys.put("layout/fragment_relate_0", com.mireno.activity.R.layout.fragment_relate);
      sKeys.put("layout/fragment_return_list_0", com.mireno.activity.R.layout.fragment_return_list);
      sKeys.put("layout/fragment_set_password_0", com.mireno.activity.R.layout.fragment_set_password);
      sKeys.put("layout/fragment_shopping_cart_0", com.mireno.activity.R.layout.fragment_shopping_cart);
      sKeys.put("layout/fragment_store_0", com.mireno.activity.R.layout.fragment_store);
      sKeys.put("layout/fragment_store_cycle_0", com.mireno.activity.R.layout.fragment_store_cycle);
      sKeys.put("layout/fragment_store_distance_0", com.mireno.activity.R.layout.fragment_store_distance);
      sKeys.put("layout/fragment_store_hotzone_0", com.mireno.activity.R.layout.fragment_store_hotzone);
      // The names sort as plain strings, so "item10" to "item12" come before "item2". The map does
      // not depend on this order; it only makes entries easier to find when reading.
      sKeys.put("layout/fragment_store_item0_0", com.mireno.activity.R.layout.fragment_store_item0);
      sKeys.put("layout/fragment_store_item1_0", com.mireno.activity.R.layout.fragment_store_item1);
      sKeys.put("layout/fragment_store_item10_0", com.mireno.activity.R.layout.fragment_store_item10);
      sKeys.put("layout/fragment_store_item11_0", com.mireno.activity.R.layout.fragment_store_item11);
      sKeys.put("layout/fragment_store_item12_0", com.mireno.activity.R.layout.fragment_store_item12);
      sKeys.put("layout/fragment_store_item2_0", com.mireno.activity.R.layout.fragment_store_item2);
      sKeys.put("layout/fragment_store_item3_0", com.mireno.activity.R.layout.fragment_store_item3);
      sKeys.put("layout/fragment_store_item4_0", com.mireno.activity.R.layout.fragment_store_item4);
      // Entries with an "_item" suffix, like this one and "fragment_store_item7_item", are
      // separate layouts with their own R.layout ids. They need their own keys even though their
      // names start like the entries next to them.
      sKeys.put("layout/fragment_store_item4_item_0", com.mireno.activity.R.layout.fragment_store_item4_item);
      sKeys.put("layout/fragment_store_item5_0", com.mireno.activity.R.layout.fragment_store_item5);
      sKeys.put("layout/fragment_store_item6_0", com.mireno.activity.R.layout.fragment_store_item6);
      sKeys.put("layout/fragment_store_item7_0", com.mireno.activity.R.layout.fragment_store_item7);
      sKeys.put("layout/fragment_store_item7_item_0", com.mireno.activity.R.layout.fragment_store_item7_item);
      // "fragment_store_item8" and "item9" come after the "item7" entries for the same string
      // ordering as above. Placement has no effect on lookups.
      sKeys.put("layout/fragment_store_item8_0", com.mireno.activity.R.layout.fragment_store_item8);
      sKeys.put("layout/fragment_store_item9_0", com.mireno.activity.R.layout.fragment_store_item9);
      sKeys.put("layout/fragment_store_seckill_0", com.mireno.activity.R.layout.fragment_store_seckill);
      sKeys.put("layout/fragment_store_tablayout_0", com.mireno.activity.R.layout.fragment_store_tablayout);
      sKeys.put("layout/fragment_store_title_0", com.mireno.activity.R.layout.fragment_store_title);
      sKeys.put("layout/fragment_theme_tablayout_0", com.mireno.activity.R.layout.fragment_theme_tablayout);
      sKeys.put("layout/holder_empty_0", com.mireno.activity.R.layout.holder_empty);
      sKeys.put("layout/image_text_detail_banner_0", com.mireno.activity.R.layout.image_text_detail_banner);
      sKeys.put("layout/item_apply_return_gift_0", com.mireno.activity.R.layout.item_apply_return_gift);
      sKeys.put("layout/item_bargain_0", com.mireno.activity.R.layout.item_bargain);
      sKeys.put("layout/item_bottom_view_0", com.mireno.activity.R.layout.item_bottom_view);
      sKeys.put("layout/item_category_level2type_griditem_0", com.mireno.activity.R.layout.item_category_level2type_griditem);
      sKeys.put("layout/item_category_level2type_img_0", com.mireno.activity.R.layout.item_category_level2type_img);
      sKeys.put("layout/item_category_level2type_title_0", com.mireno.activity.R.layout.item_category_level2type_title);
      sKeys.put("layout/item_comment_list_0", com.mireno.activity.R.layout.item_comment_list);
      sKeys.put("layout/item_comment_list_img_0", com.mireno.activity.R.layout.item_comment_list_img);
      sKeys.put("layout/item_detail_bottom_0", com.mireno.activity.R.layout.item_detail_bottom);
      sKeys.put("layout/item_detail_comment_0", com.mireno.activity.R.layout.item_detail_comment);
      sKeys.put("layout/item_detail_header_0", com.mireno.activity.R.layout.item_detail_header);
      sKeys.put("layout/item_detail_middle_0", com.mireno.activity.R.layout.item_detail_middle);
      sKeys.put("layout/item_detail_params_0", com.mireno.activity.R.layout.item_detail_params);
      sKeys.put("layout/item_detail_size_0", com.mireno.activity.R.layout.item_detail_size);
      sKeys.put("layout/item_filter_price_0", com.mireno.activity.R.layout.item_filter_price);
      sKeys.put("layout/item_filter_sub_0", com.mireno.activity.R.layout.item_filter_sub);
      sKeys.put("layout/item_fragment_filter_goods_top_0", com.mireno.activity.R.layout.item_fragment_filter_goods_top);
      sKeys.put("layout/item_goods_list_onecolumn_new_0", com.mireno.activity.R.layout.item_goods_list_onecolumn_new);
      sKeys.put("layout/item_goods_order_apply_return_0", com.mireno.activity.R.layout.item_goods_order_apply_return);
      sKeys.put("layout/item_goods_order_list_0", com.mireno.activity.R.layout.item_goods_order_list);
      sKeys.put("layout/item_goods_order_service_0", com.mireno.activity.R.layout.item_goods_order_service);
      sKeys.put("layout/item_goods_return_order_list_0", com.mireno.activity.R.layout.item_goods_return_order_list);
      sKeys.put("layout/item_store_title_tablayout_0", com.mireno.activity.R.layout.item_store_title_tablayout);
      sKeys.put("layout/item_theme_tab_0", com.mireno.activity.R.layout.item_theme_tab);
      sKeys.put("layout/item_theme_tab_test_0", com.mireno.activity.R.layout.item_theme_tab_test);
      sKeys.put("layout/item_vip_card_0", com.mireno.activity.R.layout.item_vip_card);
      sKeys.put("layout/laxin_item_team_0", com.mireno.activity.R.layout.laxin_item_team);
      sKeys.put("layout/laxin_user_item_0", com.mireno.activity.R.layout.laxin_user_item);
      sKeys.put("layout/layout_base_0", com.mireno.activity.R.layout.layout_base);
      sKeys.put("layout/layout_comment_item_0", com.mireno.activity.R.layout.layout_comment_item);
      sKeys.put("layout/layout_dialog_custom_activity_item_0", com.mireno.activity.R.layout.layout_dialog_custom_activity_item);
      sKeys.put("layout/layout_dialog_custom_address_item_0", com.mireno.activity.R.layout.layout_dialog_custom_address_item);
      sKeys.put("layout/layout_dialog_custom_buy_0", com.mireno.activity.R.layout.layout_dialog_custom_buy);
      sKeys.put("layout/layout_dialog_custom_card_item_0", com.mireno.activity.R.layout.layout_dialog_custom_card_item);
      sKeys.put("layout/layout_dialog_custom_member_info_0", com.mireno.activity.R.layout.layout_dialog_custom_member_info);
      sKeys.put("layout/layout_dialog_goods_detail_params_item_0", com.mireno.activity.R.layout.layout_dialog_goods_detail_params_item);
      sKeys.put("layout/layout_dialog_laxin_result_0", com.mireno.activity.R.layout.layout_dialog_laxin_result);
      sKeys.put("layout/layout_dialog_theme_tip_0", com.mireno.activity.R.layout.layout_dialog_theme_tip);
      sKeys.put("layout/layout_dialog_theme_tip_notification_0", com.mireno.activity.R.layout.layout_dialog_theme_tip_notification);
      sKeys.put("layout/layout_id_authentica_0", com.mireno.activity.R.layout.layout_id_authentica);
      sKeys.put("layout/layout_laxin_nodata_0", com.mireno.activity.R.layout.layout_laxin_nodata);
      sKeys.put("layout/layout_site_nodata_0", com.mireno.activity.R.layout.layout_site_nodata);
      sKeys.put("layout/layout_verify_id_success_0", com.mireno.activity.R.layout.layout_verify_id_success);
      sKeys.put("layout/layout_verify_phone_num_0", com.mireno.activity.R.layout.layout_verify_phone_num);
      sKeys.put("layout/list_item_goodsfilter_list_0", com.mireno.activity.R.layout.list_item_goodsfilter_list);
      sKeys.put("layout/loading_layout_0", com.mireno.activity.R.layout.loading_layout);
      sKeys.put("layout/logistics_progress_0", com.mireno.activity.R.layout.logistics_progress);
      sKeys.put("layout/order_detail_group_0", com.mireno.activity.R.layout.order_detail_group);
      sKeys.put("layout/order_list_item_0", com.mireno.activity.R.layout.order_list_item);
      sKeys.put("layout/order_return_detail_group_0", com.mireno.activity.R.layout.order_return_detail_group);
      sKeys.put("layout/order_service_present_0", com.mireno.activity.R.layout.order_service_present);
      sKeys.put("layout/popup_order_list_choose_type_0", com.mireno.activity.R.layout.popup_order_list_choose_type);
      sKeys.put("layout/popup_search_goods_list_choose_type_0", com.mireno.activity.R.layout.popup_search_goods_list_choose_type);
      sKeys.put("layout/publish_selecte_view_layout_0", com.mireno.activity.R.layout.publish_selecte_view_layout);
      sKeys.put("layout/publish_tag_item_layout_0", com.mireno.activity.R.layout.publish_tag_item_layout);
      sKeys.put("layout/publish_upload_dialog_layout_0", com.mireno.activity.R.layout.publish_upload_dialog_layout);
      sKeys.put("layout/refresh_recyclerview_0", com.mireno.activity.R.layout.refresh_recyclerview);
      sKeys.put("layout/related_item_view_layout_0", com.mireno.activity.R.layout.related_item_view_layout);
      sKeys.put("layout/related_recycler_item_layout_0", com.mireno.activity.R.layout.related_recycler_item_layout);
      sKeys.put("layout/return_order_list_item_0", com.mireno.activity.R.layout.return_order_list_item);
      sKeys.put("layout/search_goods_list_content_0", com.mireno.activity.R.layout.search_goods_list_content);
      sKeys.put("layout/search_goods_list_head_0", com.mireno.activity.R.layout.search_goods_list_head);
      sKeys.put("layout/search_history_item_new_0", com.mireno.activity.R.layout.search_history_item_new);
      sKeys.put("layout/search_list_auto_new_0", com.mireno.activity.R.layout.search_list_auto_new);
      sKeys.put("layout/shopping_coupon_item_layout_0", com.mireno.activity.R.layout.shopping_coupon_item_layout);
      sKeys.put("layout/shopping_goods_item_layout_0", com.mireno.activity.R.layout.shopping_goods_item_layout);
      sKeys.put("layout/shopping_goods_view_layout_0", com.mireno.activity.R.layout.shopping_goods_view_layout);
      sKeys.put("layout/shopping_order_item_layout_0", com.mireno.activity.R.layout.shopping_order_item_layout);
      sKeys.put("layout/shopping_promo_title_layout_0", com.mireno.activity.R.layout.shopping_promo_title_layout);
      sKeys.put("layout/shopping_promotion_goods_layout_0", com.mireno.activity.R.layout.shopping_promotion_goods_layout);
      sKeys.put("layout/source_manage_item_0", com.mireno.activity.R.layout.source_manage_item);
      sKeys.put("layout/store_hotzone_count_down_0", com.mireno.activity.R.layout.store_hotzone_count_down);
      sKeys.put("layout/store_notice_0", com.mireno.activity.R.layout.store_notice);
      sKeys.put("layout/theme_coupon_item_0", com.mireno.activity.R.layout.theme_coupon_item);
      sKeys.put("layout/theme_coupon_item_container_0", com.mireno.activity.R.layout.theme_coupon_item_container);
      sKeys.put("layout/theme_fly_layout_0", com.mireno.activity.R.layout.theme_fly_layout);
      sKeys.put("layout/user_shopping_question_item_0", com.mireno.activity.R.layout.user_shopping_question_item);
      sKeys.put("layout/view_bargain_flipper_0", com.mireno.activity.R.layout.view_bargain_flipper);
      sKeys.put("layout/view_choose_gift_0", com.mireno.activity.R.layout.view_choose_gift);
      sKeys.put("layout/view_confirm_order_good_gift_layout_0", com.mireno.activity.R.layout.view_confirm_order_good_gift_layout);
      sKeys.put("layout/view_copy_content_0", com.mireno.activity.R.layout.view_copy_content);
      sKeys.put("layout/view_filter_layout_0", com.mireno.activity.R.layout.view_filter_layout);
      sKeys.put("layout/view_flip_time_0", com.mireno.activity.R.layout.view_flip_time);
      sKeys.put("layout/view_gift_0", com.mireno.activity.R.layout.view_gift);
      sKeys.put("layout/view_good_gift_layout_0", com.mireno.activity.R.layout.view_good_gift_layout);
      sKeys.put("layout/view_input_bangpay_password_layout_0", com.mireno.activity.R.layout.view_input_bangpay_password_layout);
      sKeys.put("layout/view_laxin_single_0", com.mireno.activity.R.layout.view_laxin_single);
      sKeys.put("layout/view_order_list_title_0", com.mireno.activity.R.layout.view_order_list_title);
      sKeys.put("layout/view_share_item_0", com.mireno.activity.R.layout.view_share_item);
      sKeys.put("layout/view_spike_count_down_0", com.mireno.activity.R.layout.view_spike_count_down);
      sKeys.put("layout/view_spike_flipper_item_0", com.mireno.activity.R.layout.view_spike_flipper_item);
      sKeys.put("layout/view_spike_pre_0", com.mireno.activity.R.layout.view_spike_pre);
      // This is the last of the 271 puts. Adding or removing an entry here should also change the
      // capacity passed to the HashMap constructor, so the map keeps filling without a rehash.
      sKeys.put("layout/view_title_0", com.mireno.activity.R.layout.view_title);
    }
  }

  /**
   * This table maps a small int id to a variable name, the reverse direction of the layout table
   * above. Ids are keys, not positions, so they may have gaps.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 matches the three ids put below, so the backing arrays never grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // SparseArray keeps its keys sorted, so putting 1 and 2 before 0 does not change lookups.
      // Putting 0 last moves the two earlier entries one slot to the right. get on an id that is
      // not listed returns null.
      sKeys.put(1, "Listener");
      sKeys.put(2, "LongClickListener");
      // Id 0 maps to "_all", next to the two named listener entries.
      sKeys.put(0, "_all");
    }
  }
}
