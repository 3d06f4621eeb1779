/*
 * Maps this module's layout resource ids to view binding objects, and maps a root view's tag back
 * to its layout id. A static table first turns a resource id into an internal id from 1 to 271.
 * That number picks one of six helper methods, each covering a block of fifty ids. The helper
 * checks the root view's tag before it builds the matching binding class. Two nested holder
 * classes keep the tag-to-layout map and a three-entry name table for binding variable ids, and
 * each is filled once when first used. Unknown layouts give null or 0 rather than an error, and
 * two library mappers are listed as dependencies.
 */
package com.mireno.activity;

import android.util.SparseArray;
import android.util.SparseIntArray;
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

/**
 * Extends the data binding library's DataBinderMapper, and the public overrides near the end are
 * its only entry points. All other members are private helpers or static tables that those
 * overrides read. The class declares no instance fields, so every instance gives the same answers
 * from the same shared tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids begin at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats only values above 0 as known. This name sorts first because 'acitivty'
   * comes before 'activity' at the third letter, where 'i' is below 't'.
   */
  private static final int LAYOUT_ACITIVTYBARGAINDETAIL = 1;

  /**
   * Each internal id appears as exactly one case label. For id 2, (2 - 1) / 50 = 0, so
   * internalGetViewDataBinding0 handles it.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYNEW = 3;

  private static final int LAYOUT_ACTIVITYADDRESSCHANGE = 4;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 5;

  private static final int LAYOUT_ACTIVITYAPPLYBAOJIA = 6;

  /**
   * Declared before LAYOUT_ACTIVITYBAOJILIST but numbered after it. The numbers follow the
   * character order of the layout names, and 'activity_baoji_list' comes first because, after the
   * shared 'activity_baoji', '_' (95) sorts below 'a' (97).
   */
  private static final int LAYOUT_ACTIVITYBAOJIASERVICE = 8;

  /**
   * Takes 7 although it is declared after the 8 above. The case labels use the literal 7, not this
   * constant, so renumbering here without changing the case would send the layout to the wrong
   * binding class.
   */
  private static final int LAYOUT_ACTIVITYBAOJILIST = 7;

  /**
   * 'base' follows 'baojia' because 's' sorts after 'o'. Ids 9 to 12 cover the four activity_base
   * layouts.
   */
  private static final int LAYOUT_ACTIVITYBASECOLLAPSE = 9;

  /**
   * A name that is a prefix of a longer one sorts first. So activity_base_collapse (9) comes
   * before this one (10), which comes before the _drawer variant (11).
   */
  private static final int LAYOUT_ACTIVITYBASECOLLAPSEMOTIONTITLE = 10;

  private static final int LAYOUT_ACTIVITYBASECOLLAPSEMOTIONTITLEDRAWER = 11;

  private static final int LAYOUT_ACTIVITYBASEMOTION = 12;

  /**
   * The same prefix rule gives activity_bind_card the id 13 and activity_bind_card_finish the id
   * 14.
   */
  private static final int LAYOUT_ACTIVITYBINDCARD = 13;

  private static final int LAYOUT_ACTIVITYBINDCARDFINISH = 14;

  private static final int LAYOUT_ACTIVITYBINDPHONENUM = 15;

  /**
   * activity_checkin takes 16 and sits between bind and collect because 'ch' sorts below 'co'.
   * Note the spelling 'checkin', which differs from id 68's 'chekin'.
   */
  private static final int LAYOUT_ACTIVITYCHECKIN = 16;

  private static final int LAYOUT_ACTIVITYCOLLECTGOODS = 17;

  /**
   * activity_comment (18) comes before activity_comment_list (19) by the prefix rule, and both
   * fall in the first block of fifty.
   */
  private static final int LAYOUT_ACTIVITYCOMMENT = 18;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 19;

  /**
   * (20 - 1) / 50 = 0 with integer division, so getDataBinder routes this id to
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 20;

  private static final int LAYOUT_ACTIVITYDETAILBAOJIA = 21;

  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPON = 22;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 23;

  private static final int LAYOUT_ACTIVITYEDITINFO = 24;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 25;

  private static final int LAYOUT_ACTIVITYFREEPOSTCARD = 26;

  /**
   * Numbered 29 although it is declared first of the three goods-detail constants.
   * 'activity_goods_' sorts before 'activity_goodsd' because '_' (95) is below 'd' (100), so both
   * activity_goods_* names take 27 and 28 ahead of this one.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILBANNARITEM = 29;

  /**
   * Takes 28. 'activity_goods_detail_vedio' sorts before 'activity_goods_details' because, after
   * the shared 'activity_goods_detail', '_' (95) is below 's' (115).
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 28;

  /**
   * Takes 27, the lowest of the three goods-detail ids. Case 27 checks for
   * 'layout/activity_goods_detail_vedio_0', so this number and that literal must change together.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILVEDIO = 27;

  private static final int LAYOUT_ACTIVITYIMAGETEXTDETAIL = 30;

  /**
   * The three intergral ids run 31, 32 and 33 in prefix order. The spelling must match the layout
   * file name, because the tag literals in the case bodies repeat it.
   */
  private static final int LAYOUT_ACTIVITYINTERGRAL = 31;

  private static final int LAYOUT_ACTIVITYINTERGRALEXCHANGERECORD = 32;

  private static final int LAYOUT_ACTIVITYINTERGRALMALL = 33;

  private static final int LAYOUT_ACTIVITYLAXIN = 34;

  private static final int LAYOUT_ACTIVITYLOGINNEW = 35;

  private static final int LAYOUT_ACTIVITYLOGISTICSNEW = 36;

  private static final int LAYOUT_ACTIVITYMATERIALVEDIO = 37;

  private static final int LAYOUT_ACTIVITYMEMBERLEVEL = 38;

  private static final int LAYOUT_ACTIVITYMODIFYPHONENUM = 39;

  private static final int LAYOUT_ACTIVITYMODIFYPWD = 40;

  /**
   * Ids 41 to 46 are the six activity_order layouts in name order, from apply_return through
   * detail, list, return_add_express and return_detail to service.
   */
  private static final int LAYOUT_ACTIVITYORDERAPPLYRETURN = 41;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 42;

  private static final int LAYOUT_ACTIVITYORDERLIST = 43;

  private static final int LAYOUT_ACTIVITYORDERRETURNADDEXPRESS = 44;

  private static final int LAYOUT_ACTIVITYORDERRETURNDETAIL = 45;

  private static final int LAYOUT_ACTIVITYORDERSERVICE = 46;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 47;

  private static final int LAYOUT_ACTIVITYPHONEAUTHENTICA = 48;

  private static final int LAYOUT_ACTIVITYPREVIEWNEW = 49;

  /**
   * 50 is the last id of the first block. (50 - 1) / 50 = 0, so it still goes to
   * internalGetViewDataBinding0, whose final case is 50.
   */
  private static final int LAYOUT_ACTIVITYPUBLISH = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1 selects internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ACTIVITYREDPACKET = 51;

  private static final int LAYOUT_ACTIVITYRELATED = 52;

  private static final int LAYOUT_ACTIVITYRETURNGOODSORDERLIST = 53;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSFLOATMENUNEW = 54;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSLISTCOLLAPSETITLE = 55;

  /**
   * activity_search_new (56) follows the two activity_search_goods layouts (54, 55) because 'n'
   * sorts after 'g'.
   */
  private static final int LAYOUT_ACTIVITYSEARCHNEW = 56;

  /**
   * settings_pwd takes 57 and settings_pwd_finish takes 58, by the prefix rule.
   */
  private static final int LAYOUT_ACTIVITYSETTINGSPWD = 57;

  private static final int LAYOUT_ACTIVITYSETTINGSPWDFINISH = 58;

  private static final int LAYOUT_ACTIVITYSHOW = 59;

  private static final int LAYOUT_ACTIVITYSOURCEMANAGE = 60;

  private static final int LAYOUT_ACTIVITYSPIKE = 61;

  /**
   * activity_suggestion_submit takes 62 and its _finish variant takes 63. The finish tag starts
   * with the shorter name's text, but the tag check needs the whole string.
   */
  private static final int LAYOUT_ACTIVITYSUGGESTIONSUBMIT = 62;

  private static final int LAYOUT_ACTIVITYSUGGESTIONSUBMITFINISH = 63;

  private static final int LAYOUT_ACTIVITYTHEMEDRAWER = 64;

  /**
   * The three activity_theme_item layouts run filter 65, footer 66, top 67, because 'fi' < 'fo' <
   * 'to'.
   */
  private static final int LAYOUT_ACTIVITYTHEMEITEMFILTER = 65;

  private static final int LAYOUT_ACTIVITYTHEMEITEMFOOTER = 66;

  private static final int LAYOUT_ACTIVITYTHEMEITEMTOP = 67;

  /**
   * activity_user_chekin_rule is spelled 'chekin', unlike id 16's 'checkin'. Each tag literal
   * keeps the spelling of its own layout.
   */
  private static final int LAYOUT_ACTIVITYUSERCHEKINRULE = 68;

  private static final int LAYOUT_ACTIVITYUSERCOINNEW = 69;

  private static final int LAYOUT_ACTIVITYUSERSETTINGS = 70;

  private static final int LAYOUT_ACTIVITYUSERSHOPPINGINTRODUCTION = 71;

  private static final int LAYOUT_ACTIVITYUSERVISITHISTORY = 72;

  private static final int LAYOUT_ACTIVITYVIPCARDLISTNEW = 73;

  private static final int LAYOUT_ACTIVITYWELCOME = 74;

  /**
   * Takes 75, after every activity_* id. 'activty' sorts after 'activity' because at the sixth
   * letter 't' (116) is above 'i' (105).
   */
  private static final int LAYOUT_ACTIVTYMAIN = 75;

  /**
   * The adapter_* group starts at 76, after all the 'ac' names, because 'd' sorts after 'c'.
   */
  private static final int LAYOUT_ADAPTERCARTEMPTYLAYOUT = 76;

  private static final int LAYOUT_ADAPTERCHOOSEGIFTITEMLAYOUT = 77;

  private static final int LAYOUT_ADAPTERCHOOSEPROMOTIONLAYOUT = 78;

  private static final int LAYOUT_ADAPTERCHOOSESIZEITEMLAYOUT = 79;

  private static final int LAYOUT_ADAPTERCHOOSESTYLEITEMLAYOUT = 80;

  private static final int LAYOUT_ADAPTERCOLLECTGOODSITEM = 81;

  private static final int LAYOUT_ADAPTERFREEPOSTCARDITEM = 82;

  /**
   * Ids 83 to 85 spell 'integral', while ids 31 to 33 spell 'intergral'. They are separate layouts
   * with separate tags.
   */
  private static final int LAYOUT_ADAPTERINTEGRALEXCHANGERECORDITEM = 83;

  private static final int LAYOUT_ADAPTERINTEGRALITEM = 84;

  private static final int LAYOUT_ADAPTERINTEGRALMALLITEM = 85;

  private static final int LAYOUT_ADAPTERREDPACKETITEM = 86;

  /**
   * adapter_spike_item_layout (87) comes before adapter_spike_time_layout (88) because 'i' sorts
   * below 't'.
   */
  private static final int LAYOUT_ADAPTERSPIKEITEMLAYOUT = 87;

  private static final int LAYOUT_ADAPTERSPIKETIMELAYOUT = 88;

  private static final int LAYOUT_ADAPTERUSERDISCOUNTCOUPONITEM = 89;

  private static final int LAYOUT_ADAPTERVISITHISTORYITEM = 90;

  /**
   * address_bottom_item (91) comes before address_item (92) because, after 'address_', 'b' sorts
   * below 'i'.
   */
  private static final int LAYOUT_ADDRESSBOTTOMITEM = 91;

  private static final int LAYOUT_ADDRESSITEM = 92;

  /**
   * Ids 93 to 95 are the bargain_activity layouts (head, item, list_title).
   * bargain_share_button_layout follows at 96.
   */
  private static final int LAYOUT_BARGAINACTIVITYHEADLAYOUT = 93;

  private static final int LAYOUT_BARGAINACTIVITYITEMLAYOUT = 94;

  private static final int LAYOUT_BARGAINACTIVITYLISTTITLELAYOUT = 95;

  private static final int LAYOUT_BARGAINSHAREBUTTONLAYOUT = 96;

  /**
   * The horizontal holder layout (97) sorts before the vertical one (98) because 'h' is below 'v'.
   */
  private static final int LAYOUT_BASEGOODSHORIZONTALHOLDERLAYOUT = 97;

  private static final int LAYOUT_BASEGOODSVERTICALHOLDERLAYOUT = 98;

  private static final int LAYOUT_BRANDCONTENTLAYOUT = 99;

  /**
   * 100 closes the second block, since (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_BRANDFILTERITEM = 100;

  /**
   * 101 starts the third block. (101 - 1) / 50 = 2, so internalGetViewDataBinding2 handles it.
   */
  private static final int LAYOUT_BRANDTITLELAYOUT = 101;

  private static final int LAYOUT_BUTTONADDCARTLAYOUT = 102;

  private static final int LAYOUT_CHANGEADDRESSITEM = 103;

  private static final int LAYOUT_CONFIRMORDERITEMLAYOUT = 104;

  private static final int LAYOUT_CONFIRMORDERSTOREVIEW = 105;

  private static final int LAYOUT_DETAILBANNERITEM = 106;

  private static final int LAYOUT_DETAILDISCOUNTITEM = 107;

  private static final int LAYOUT_DETAILMATCHGOODSITEM = 108;

  /**
   * dialog_advertisement opens the dialog_ group at 109, and the group runs to 129.
   */
  private static final int LAYOUT_DIALOGADVERTISEMENT = 109;

  private static final int LAYOUT_DIALOGBASEBOTTOM = 110;

  private static final int LAYOUT_DIALOGBASERECYCLELAYOUT = 111;

  private static final int LAYOUT_DIALOGCARTFUNCTIONLAYOUT = 112;

  private static final int LAYOUT_DIALOGCHOOSEGIFTCOLORSIZE = 113;

  private static final int LAYOUT_DIALOGCHOOSEPROMOTIONLAYOUT = 114;

  private static final int LAYOUT_DIALOGCOMMENTCOMPLETELAYOUT = 115;

  /**
   * dialog_common (116) comes before dialog_coupon_layout (117) because 'com' < 'cou', with 'm'
   * below 'u'.
   */
  private static final int LAYOUT_DIALOGCOMMON = 116;

  private static final int LAYOUT_DIALOGCOUPONLAYOUT = 117;

  private static final int LAYOUT_DIALOGDETAILADDRESSITEM = 118;

  private static final int LAYOUT_DIALOGDETAILCARDITEM = 119;

  private static final int LAYOUT_DIALOGDETAILDISCOUNTITEM = 120;

  private static final int LAYOUT_DIALOGGUIDE = 121;

  private static final int LAYOUT_DIALOGINVOICE = 122;

  private static final int LAYOUT_DIALOGMEMBERINFOITEM = 123;

  private static final int LAYOUT_DIALOGPAYMENT = 124;

  /**
   * dialog_return_reason takes 125 and its _item variant takes 126, by the prefix rule.
   */
  private static final int LAYOUT_DIALOGRETURNREASON = 125;

  private static final int LAYOUT_DIALOGRETURNREASONITEM = 126;

  /**
   * dialog_share takes 127 and dialog_share_content takes 128, with the same prefix ordering.
   */
  private static final int LAYOUT_DIALOGSHARE = 127;

  private static final int LAYOUT_DIALOGSHARECONTENT = 128;

  private static final int LAYOUT_DIALOGSTORENOTICE = 129;

  /**
   * fragment_back_door opens the fragment_ group at 130. That group runs to 176 and spans blocks 2
   * and 3.
   */
  private static final int LAYOUT_FRAGMENTBACKDOOR = 130;

  private static final int LAYOUT_FRAGMENTBAOJIALIST = 131;

  private static final int LAYOUT_FRAGMENTBARGAINRECORD = 132;

  private static final int LAYOUT_FRAGMENTBASELOGIN = 133;

  /**
   * fragment_bind takes 134, then fragment_bind_phone takes 135.
   */
  private static final int LAYOUT_FRAGMENTBIND = 134;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 135;

  private static final int LAYOUT_FRAGMENTBRAND = 136;

  private static final int LAYOUT_FRAGMENTCOMMENT = 137;

  private static final int LAYOUT_FRAGMENTCUSTOMERSHOW = 138;

  private static final int LAYOUT_FRAGMENTFILTERGOODS = 139;

  private static final int LAYOUT_FRAGMENTFINDPASSWORD = 140;

  /**
   * fragment_goods (141) is a prefix of the next three goods fragments, which take 142 to 144 in
   * name order.
   */
  private static final int LAYOUT_FRAGMENTGOODS = 141;

  private static final int LAYOUT_FRAGMENTGOODSCATEGORYLEVEL1 = 142;

  private static final int LAYOUT_FRAGMENTGOODSFILTERBRAND = 143;

  private static final int LAYOUT_FRAGMENTGOODSTITLE = 144;

  private static final int LAYOUT_FRAGMENTHOMESHOWITEM = 145;

  private static final int LAYOUT_FRAGMENTLOGIN = 146;

  private static final int LAYOUT_FRAGMENTMENEW = 147;

  /**
   * fragment_order_list (148) comes before fragment_ordership (149) because, after
   * 'fragment_order', '_' (95) is below 's' (115).
   */
  private static final int LAYOUT_FRAGMENTORDERLIST = 148;

  private static final int LAYOUT_FRAGMENTORDERSHIP = 149;

  /**
   * 150 ends the third block, since (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_FRAGMENTRELATE = 150;

  /**
   * 151 begins the fourth block. (151 - 1) / 50 = 3 selects internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTRETURNLIST = 151;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 152;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 153;

  /**
   * fragment_store (154) is the prefix of every fragment_store_* layout, and those follow it at
   * 155 to 175.
   */
  private static final int LAYOUT_FRAGMENTSTORE = 154;

  private static final int LAYOUT_FRAGMENTSTORECYCLE = 155;

  private static final int LAYOUT_FRAGMENTSTOREDISTANCE = 156;

  private static final int LAYOUT_FRAGMENTSTOREHOTZONE = 157;

  /**
   * The store item ids follow text order, not numeric order: item0 158, item1 159, item10 160,
   * item11 161, item12 162, then item2 163. This is because '1' sorts below '2' and a prefix sorts
   * first.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM0 = 158;

  /**
   * Takes 159. item1 is a prefix of item10 to item12, so those three take the next numbers before
   * item2 does.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM1 = 159;

  /**
   * item10 gets 160, placed between item1 (159) and item11 (161) rather than after item9 (172).
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM10 = 160;

  private static final int LAYOUT_FRAGMENTSTOREITEM11 = 161;

  /**
   * item12 gets 162, the last of the item1x names. item2 follows at 163.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM12 = 162;

  /**
   * item2 gets 163 only because the three two-digit names starting with 1 sort ahead of it.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM2 = 163;

  private static final int LAYOUT_FRAGMENTSTOREITEM3 = 164;

  /**
   * Takes 165. fragment_store_item4_item follows at 166 by the prefix rule, which pushes item5 to
   * 167.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM4 = 165;

  /**
   * Takes 166, between item4 (165) and item5 (167), because '4' is below '5' and so 'item4_item'
   * sorts before 'item5'.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM4ITEM = 166;

  private static final int LAYOUT_FRAGMENTSTOREITEM5 = 167;

  private static final int LAYOUT_FRAGMENTSTOREITEM6 = 168;

  /**
   * Takes 169. Its item7_item companion is at 170 and item8 is at 171.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM7 = 169;

  private static final int LAYOUT_FRAGMENTSTOREITEM7ITEM = 170;

  private static final int LAYOUT_FRAGMENTSTOREITEM8 = 171;

  /**
   * Takes 172, the last store item number, after item8 (171). Ordering is by text, which is why
   * item9 is not placed right after item8's neighbour item10.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM9 = 172;

  /**
   * seckill 173, tablayout 174, title 175, because 'se' < 'ta' < 'ti'.
   */
  private static final int LAYOUT_FRAGMENTSTORESECKILL = 173;

  private static final int LAYOUT_FRAGMENTSTORETABLAYOUT = 174;

  private static final int LAYOUT_FRAGMENTSTORETITLE = 175;

  /**
   * Takes 176. The theme fragment follows all the store fragments because 't' sorts after 's'.
   */
  private static final int LAYOUT_FRAGMENTTHEMETABLAYOUT = 176;

  /**
   * holder_empty starts the h names at 177, right after the last fragment id.
   */
  private static final int LAYOUT_HOLDEREMPTY = 177;

  private static final int LAYOUT_IMAGETEXTDETAILBANNER = 178;

  /**
   * item_apply_return_gift opens the item_ group at 179. That group continues to 204 and crosses
   * from block 3 into block 4.
   */
  private static final int LAYOUT_ITEMAPPLYRETURNGIFT = 179;

  private static final int LAYOUT_ITEMBARGAIN = 180;

  private static final int LAYOUT_ITEMBOTTOMVIEW = 181;

  /**
   * The three item_category_level2type layouts take 182 to 184 in the order griditem, img, title.
   */
  private static final int LAYOUT_ITEMCATEGORYLEVEL2TYPEGRIDITEM = 182;

  private static final int LAYOUT_ITEMCATEGORYLEVEL2TYPEIMG = 183;

  private static final int LAYOUT_ITEMCATEGORYLEVEL2TYPETITLE = 184;

  private static final int LAYOUT_ITEMCOMMENTLIST = 185;

  private static final int LAYOUT_ITEMCOMMENTLISTIMG = 186;

  /**
   * Ids 187 to 192 are the six item_detail layouts in name order: bottom, comment, header, middle,
   * params, size.
   */
  private static final int LAYOUT_ITEMDETAILBOTTOM = 187;

  private static final int LAYOUT_ITEMDETAILCOMMENT = 188;

  private static final int LAYOUT_ITEMDETAILHEADER = 189;

  private static final int LAYOUT_ITEMDETAILMIDDLE = 190;

  private static final int LAYOUT_ITEMDETAILPARAMS = 191;

  private static final int LAYOUT_ITEMDETAILSIZE = 192;

  private static final int LAYOUT_ITEMFILTERPRICE = 193;

  private static final int LAYOUT_ITEMFILTERSUB = 194;

  private static final int LAYOUT_ITEMFRAGMENTFILTERGOODSTOP = 195;

  private static final int LAYOUT_ITEMGOODSLISTONECOLUMNNEW = 196;

  private static final int LAYOUT_ITEMGOODSORDERAPPLYRETURN = 197;

  private static final int LAYOUT_ITEMGOODSORDERLIST = 198;

  private static final int LAYOUT_ITEMGOODSORDERSERVICE = 199;

  /**
   * 200 ends the fourth block, since (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_ITEMGOODSRETURNORDERLIST = 200;

  /**
   * 201 opens the fifth block. (201 - 1) / 50 = 4 selects internalGetViewDataBinding4.
   */
  private static final int LAYOUT_ITEMSTORETITLETABLAYOUT = 201;

  /**
   * item_theme_tab takes 202 and item_theme_tab_test takes 203, by the prefix rule.
   */
  private static final int LAYOUT_ITEMTHEMETAB = 202;

  private static final int LAYOUT_ITEMTHEMETABTEST = 203;

  private static final int LAYOUT_ITEMVIPCARD = 204;

  /**
   * laxin_item_team (205) comes before laxin_user_item (206) because 'i' sorts below 'u'.
   */
  private static final int LAYOUT_LAXINITEMTEAM = 205;

  private static final int LAYOUT_LAXINUSERITEM = 206;

  /**
   * layout_base takes 207, after the two laxin ids, because 'lax' sorts below 'lay' ('x' before
   * 'y').
   */
  private static final int LAYOUT_LAYOUTBASE = 207;

  private static final int LAYOUT_LAYOUTCOMMENTITEM = 208;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMACTIVITYITEM = 209;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMADDRESSITEM = 210;

  /**
   * Ids 209 to 213 are the five layout_dialog_custom layouts. Ids 214 to 217 are other
   * layout_dialog names.
   */
  private static final int LAYOUT_LAYOUTDIALOGCUSTOMBUY = 211;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMCARDITEM = 212;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMMEMBERINFO = 213;

  private static final int LAYOUT_LAYOUTDIALOGGOODSDETAILPARAMSITEM = 214;

  private static final int LAYOUT_LAYOUTDIALOGLAXINRESULT = 215;

  /**
   * layout_dialog_theme_tip takes 216, then its _notification variant takes 217.
   */
  private static final int LAYOUT_LAYOUTDIALOGTHEMETIP = 216;

  private static final int LAYOUT_LAYOUTDIALOGTHEMETIPNOTIFICATION = 217;

  private static final int LAYOUT_LAYOUTIDAUTHENTICA = 218;

  private static final int LAYOUT_LAYOUTLAXINNODATA = 219;

  private static final int LAYOUT_LAYOUTSITENODATA = 220;

  private static final int LAYOUT_LAYOUTVERIFYIDSUCCESS = 221;

  private static final int LAYOUT_LAYOUTVERIFYPHONENUM = 222;

  private static final int LAYOUT_LISTITEMGOODSFILTERLIST = 223;

  private static final int LAYOUT_LOADINGLAYOUT = 224;

  private static final int LAYOUT_LOGISTICSPROGRESS = 225;

  private static final int LAYOUT_ORDERDETAILGROUP = 226;

  private static final int LAYOUT_ORDERLISTITEM = 227;

  private static final int LAYOUT_ORDERRETURNDETAILGROUP = 228;

  private static final int LAYOUT_ORDERSERVICEPRESENT = 229;

  /**
   * The two popup_ layouts take 230 and 231. order_list sorts before search_goods_list.
   */
  private static final int LAYOUT_POPUPORDERLISTCHOOSETYPE = 230;

  private static final int LAYOUT_POPUPSEARCHGOODSLISTCHOOSETYPE = 231;

  private static final int LAYOUT_PUBLISHSELECTEVIEWLAYOUT = 232;

  private static final int LAYOUT_PUBLISHTAGITEMLAYOUT = 233;

  private static final int LAYOUT_PUBLISHUPLOADDIALOGLAYOUT = 234;

  private static final int LAYOUT_REFRESHRECYCLERVIEW = 235;

  private static final int LAYOUT_RELATEDITEMVIEWLAYOUT = 236;

  private static final int LAYOUT_RELATEDRECYCLERITEMLAYOUT = 237;

  private static final int LAYOUT_RETURNORDERLISTITEM = 238;

  private static final int LAYOUT_SEARCHGOODSLISTCONTENT = 239;

  private static final int LAYOUT_SEARCHGOODSLISTHEAD = 240;

  private static final int LAYOUT_SEARCHHISTORYITEMNEW = 241;

  private static final int LAYOUT_SEARCHLISTAUTONEW = 242;

  private static final int LAYOUT_SHOPPINGCOUPONITEMLAYOUT = 243;

  private static final int LAYOUT_SHOPPINGGOODSITEMLAYOUT = 244;

  private static final int LAYOUT_SHOPPINGGOODSVIEWLAYOUT = 245;

  private static final int LAYOUT_SHOPPINGORDERITEMLAYOUT = 246;

  /**
   * shopping_promo_title_layout (247) comes before shopping_promotion_goods_layout (248) because,
   * after 'shopping_promo', '_' sorts below 't'.
   */
  private static final int LAYOUT_SHOPPINGPROMOTITLELAYOUT = 247;

  private static final int LAYOUT_SHOPPINGPROMOTIONGOODSLAYOUT = 248;

  private static final int LAYOUT_SOURCEMANAGEITEM = 249;

  /**
   * 250 closes the fifth block, since (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_STOREHOTZONECOUNTDOWN = 250;

  /**
   * 251 opens the sixth block. (251 - 1) / 50 = 5 selects the last helper,
   * internalGetViewDataBinding5.
   */
  private static final int LAYOUT_STORENOTICE = 251;

  private static final int LAYOUT_THEMECOUPONITEM = 252;

  private static final int LAYOUT_THEMECOUPONITEMCONTAINER = 253;

  private static final int LAYOUT_THEMEFLYLAYOUT = 254;

  private static final int LAYOUT_USERSHOPPINGQUESTIONITEM = 255;

  /**
   * view_bargain_flipper opens the view_ group at 256, and the group runs to the final id, 271.
   */
  private static final int LAYOUT_VIEWBARGAINFLIPPER = 256;

  private static final int LAYOUT_VIEWCHOOSEGIFT = 257;

  private static final int LAYOUT_VIEWCONFIRMORDERGOODGIFTLAYOUT = 258;

  private static final int LAYOUT_VIEWCOPYCONTENT = 259;

  private static final int LAYOUT_VIEWFILTERLAYOUT = 260;

  private static final int LAYOUT_VIEWFLIPTIME = 261;

  private static final int LAYOUT_VIEWGIFT = 262;

  private static final int LAYOUT_VIEWGOODGIFTLAYOUT = 263;

  private static final int LAYOUT_VIEWINPUTBANGPAYPASSWORDLAYOUT = 264;

  private static final int LAYOUT_VIEWLAXINSINGLE = 265;

  private static final int LAYOUT_VIEWORDERLISTTITLE = 266;

  private static final int LAYOUT_VIEWSHAREITEM = 267;

  private static final int LAYOUT_VIEWSPIKECOUNTDOWN = 268;

  private static final int LAYOUT_VIEWSPIKEFLIPPERITEM = 269;

  private static final int LAYOUT_VIEWSPIKEPRE = 270;

  /**
   * 271 is both the highest id and the entry count. (271 - 1) / 50 = 5, so the sixth block holds
   * 21 ids, 251 to 271. Ids up to 300 would still land in block 5, but a 301st would need a
   * seventh helper and a case 6 in getDataBinder.
   */
  private static final int LAYOUT_VIEWTITLE = 271;

  /**
   * Keyed by R.layout resource id, with the internal ids above as values. It is sized for 271
   * entries, one per layout, so filling it does not grow the backing arrays. An absent key reads
   * back as 0, which is why no internal id is 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(271);

  static {
    // Runs once when the class is initialised, so the table is filled before any getDataBinder
    // call reads it. Each put pairs a resource id with its internal id. If two entries shared a
    // resource id, the later put would replace the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.acitivty_bargain_detail, LAYOUT_ACITIVTYBARGAINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_account_security_new, LAYOUT_ACTIVITYACCOUNTSECURITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_address_change, LAYOUT_ACTIVITYADDRESSCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_address_manage, LAYOUT_ACTIVITYADDRESSMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_apply_baojia, LAYOUT_ACTIVITYAPPLYBAOJIA);
    // Puts follow internal-id order, so this entry (7) comes before the next one (8) even though
    // the two constants are declared the other way round.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_baoji_list, LAYOUT_ACTIVITYBAOJILIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_baojia_service, LAYOUT_ACTIVITYBAOJIASERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_base_collapse, LAYOUT_ACTIVITYBASECOLLAPSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_base_collapse_motion_title, LAYOUT_ACTIVITYBASECOLLAPSEMOTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_base_collapse_motion_title_drawer, LAYOUT_ACTIVITYBASECOLLAPSEMOTIONTITLEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_base_motion, LAYOUT_ACTIVITYBASEMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_bind_card, LAYOUT_ACTIVITYBINDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_bind_card_finish, LAYOUT_ACTIVITYBINDCARDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_bind_phone_num, LAYOUT_ACTIVITYBINDPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_checkin, LAYOUT_ACTIVITYCHECKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_collect_goods, LAYOUT_ACTIVITYCOLLECTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_comment, LAYOUT_ACTIVITYCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_comment_list, LAYOUT_ACTIVITYCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_confirm_order, LAYOUT_ACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_detail_baojia, LAYOUT_ACTIVITYDETAILBAOJIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_discount_coupon, LAYOUT_ACTIVITYDISCOUNTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_edit_address, LAYOUT_ACTIVITYEDITADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_edit_info, LAYOUT_ACTIVITYEDITINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_free_post_card, LAYOUT_ACTIVITYFREEPOSTCARD);
    // The three goods-detail entries are put as 27, 28 and 29 here, matching the name order traced
    // on their constants.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_goods_detail_vedio, LAYOUT_ACTIVITYGOODSDETAILVEDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_goods_details, LAYOUT_ACTIVITYGOODSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_goodsdetail_bannar_item, LAYOUT_ACTIVITYGOODSDETAILBANNARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_imagetext_detail, LAYOUT_ACTIVITYIMAGETEXTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_intergral, LAYOUT_ACTIVITYINTERGRAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_intergral_exchange_record, LAYOUT_ACTIVITYINTERGRALEXCHANGERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_intergral_mall, LAYOUT_ACTIVITYINTERGRALMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_laxin, LAYOUT_ACTIVITYLAXIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_login_new, LAYOUT_ACTIVITYLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_logistics_new, LAYOUT_ACTIVITYLOGISTICSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_material_vedio, LAYOUT_ACTIVITYMATERIALVEDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_member_level, LAYOUT_ACTIVITYMEMBERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_modify_phone_num, LAYOUT_ACTIVITYMODIFYPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_modify_pwd, LAYOUT_ACTIVITYMODIFYPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_order_apply_return, LAYOUT_ACTIVITYORDERAPPLYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_order_list, LAYOUT_ACTIVITYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_order_return_add_express, LAYOUT_ACTIVITYORDERRETURNADDEXPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_order_return_detail, LAYOUT_ACTIVITYORDERRETURNDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_order_service, LAYOUT_ACTIVITYORDERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_pay_success, LAYOUT_ACTIVITYPAYSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_phone_authentica, LAYOUT_ACTIVITYPHONEAUTHENTICA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_preview_new, LAYOUT_ACTIVITYPREVIEWNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_related, LAYOUT_ACTIVITYRELATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_return_goods_order_list, LAYOUT_ACTIVITYRETURNGOODSORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_search_goods_float_menu_new, LAYOUT_ACTIVITYSEARCHGOODSFLOATMENUNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_search_goods_list_collapse_title, LAYOUT_ACTIVITYSEARCHGOODSLISTCOLLAPSETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_search_new, LAYOUT_ACTIVITYSEARCHNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_settings_pwd, LAYOUT_ACTIVITYSETTINGSPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_settings_pwd_finish, LAYOUT_ACTIVITYSETTINGSPWDFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_show, LAYOUT_ACTIVITYSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_source_manage, LAYOUT_ACTIVITYSOURCEMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_spike, LAYOUT_ACTIVITYSPIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_suggestion_submit, LAYOUT_ACTIVITYSUGGESTIONSUBMIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_suggestion_submit_finish, LAYOUT_ACTIVITYSUGGESTIONSUBMITFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_theme_drawer, LAYOUT_ACTIVITYTHEMEDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_theme_item_filter, LAYOUT_ACTIVITYTHEMEITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_theme_item_footer, LAYOUT_ACTIVITYTHEMEITEMFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_theme_item_top, LAYOUT_ACTIVITYTHEMEITEMTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_user_chekin_rule, LAYOUT_ACTIVITYUSERCHEKINRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_user_coin_new, LAYOUT_ACTIVITYUSERCOINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_user_settings, LAYOUT_ACTIVITYUSERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_user_shopping_introduction, LAYOUT_ACTIVITYUSERSHOPPINGINTRODUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_user_visithistory, LAYOUT_ACTIVITYUSERVISITHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_vip_card_list_new, LAYOUT_ACTIVITYVIPCARDLISTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    // activty_main maps to 75. The spelling is part of the R.layout field name, so it must match
    // the layout file exactly.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.activty_main, LAYOUT_ACTIVTYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_cart_empty_layout, LAYOUT_ADAPTERCARTEMPTYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_choose_gift_item_layout, LAYOUT_ADAPTERCHOOSEGIFTITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_choose_promotion_layout, LAYOUT_ADAPTERCHOOSEPROMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_choose_size_item_layout, LAYOUT_ADAPTERCHOOSESIZEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_choose_style_item_layout, LAYOUT_ADAPTERCHOOSESTYLEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_collect_goods_item, LAYOUT_ADAPTERCOLLECTGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_free_post_card_item, LAYOUT_ADAPTERFREEPOSTCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_integral_exchange_record_item, LAYOUT_ADAPTERINTEGRALEXCHANGERECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_integral_item, LAYOUT_ADAPTERINTEGRALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_integral_mall_item, LAYOUT_ADAPTERINTEGRALMALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_red_packet_item, LAYOUT_ADAPTERREDPACKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_spike_item_layout, LAYOUT_ADAPTERSPIKEITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_spike_time_layout, LAYOUT_ADAPTERSPIKETIMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_user_discount_coupon_item, LAYOUT_ADAPTERUSERDISCOUNTCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.adapter_visithistory_item, LAYOUT_ADAPTERVISITHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.address_bottom_item, LAYOUT_ADDRESSBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.address_item, LAYOUT_ADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.bargain_activity_head_layout, LAYOUT_BARGAINACTIVITYHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.bargain_activity_item_layout, LAYOUT_BARGAINACTIVITYITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.bargain_activity_list_title_layout, LAYOUT_BARGAINACTIVITYLISTTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.bargain_share_button_layout, LAYOUT_BARGAINSHAREBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.base_goods_horizontal_holder_layout, LAYOUT_BASEGOODSHORIZONTALHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.base_goods_vertical_holder_layout, LAYOUT_BASEGOODSVERTICALHOLDERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.brand_content_layout, LAYOUT_BRANDCONTENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.brand_filter_item, LAYOUT_BRANDFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.brand_title_layout, LAYOUT_BRANDTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.button_add_cart_layout, LAYOUT_BUTTONADDCARTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.change_address_item, LAYOUT_CHANGEADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.confirm_order_item_layout, LAYOUT_CONFIRMORDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.confirm_order_store_view, LAYOUT_CONFIRMORDERSTOREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.detail_banner_item, LAYOUT_DETAILBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.detail_discount_item, LAYOUT_DETAILDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.detail_match_goods_item, LAYOUT_DETAILMATCHGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_advertisement, LAYOUT_DIALOGADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_base_bottom, LAYOUT_DIALOGBASEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_base_recycle_layout, LAYOUT_DIALOGBASERECYCLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_cart_function_layout, LAYOUT_DIALOGCARTFUNCTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_choose_gift_color_size, LAYOUT_DIALOGCHOOSEGIFTCOLORSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_choose_promotion_layout, LAYOUT_DIALOGCHOOSEPROMOTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_comment_complete_layout, LAYOUT_DIALOGCOMMENTCOMPLETELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_coupon_layout, LAYOUT_DIALOGCOUPONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_detail_address_item, LAYOUT_DIALOGDETAILADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_detail_card_item, LAYOUT_DIALOGDETAILCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_detail_discount_item, LAYOUT_DIALOGDETAILDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_guide, LAYOUT_DIALOGGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_invoice, LAYOUT_DIALOGINVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_member_info_item, LAYOUT_DIALOGMEMBERINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_payment, LAYOUT_DIALOGPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_return_reason, LAYOUT_DIALOGRETURNREASON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_return_reason_item, LAYOUT_DIALOGRETURNREASONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_share_content, LAYOUT_DIALOGSHARECONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.dialog_store_notice, LAYOUT_DIALOGSTORENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_back_door, LAYOUT_FRAGMENTBACKDOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_baojia_list, LAYOUT_FRAGMENTBAOJIALIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_bargain_record, LAYOUT_FRAGMENTBARGAINRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_base_login, LAYOUT_FRAGMENTBASELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_bind, LAYOUT_FRAGMENTBIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_bind_phone, LAYOUT_FRAGMENTBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_brand, LAYOUT_FRAGMENTBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_comment, LAYOUT_FRAGMENTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_customer_show, LAYOUT_FRAGMENTCUSTOMERSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_filter_goods, LAYOUT_FRAGMENTFILTERGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_find_password, LAYOUT_FRAGMENTFINDPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_goods, LAYOUT_FRAGMENTGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_goods_category_level1, LAYOUT_FRAGMENTGOODSCATEGORYLEVEL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_goods_filter_brand, LAYOUT_FRAGMENTGOODSFILTERBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_goods_title, LAYOUT_FRAGMENTGOODSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_home_show_item, LAYOUT_FRAGMENTHOMESHOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_me_new, LAYOUT_FRAGMENTMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_order_list, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_ordership, LAYOUT_FRAGMENTORDERSHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_relate, LAYOUT_FRAGMENTRELATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_return_list, LAYOUT_FRAGMENTRETURNLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_set_password, LAYOUT_FRAGMENTSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_shopping_cart, LAYOUT_FRAGMENTSHOPPINGCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store, LAYOUT_FRAGMENTSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_cycle, LAYOUT_FRAGMENTSTORECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_distance, LAYOUT_FRAGMENTSTOREDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_hotzone, LAYOUT_FRAGMENTSTOREHOTZONE);
    // Store item entries are put in text order (0, 1, 10, 11, 12, 2), so each line's constant is
    // one more than the previous line's.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item0, LAYOUT_FRAGMENTSTOREITEM0);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item1, LAYOUT_FRAGMENTSTOREITEM1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item10, LAYOUT_FRAGMENTSTOREITEM10);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item11, LAYOUT_FRAGMENTSTOREITEM11);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item12, LAYOUT_FRAGMENTSTOREITEM12);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item2, LAYOUT_FRAGMENTSTOREITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item3, LAYOUT_FRAGMENTSTOREITEM3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item4, LAYOUT_FRAGMENTSTOREITEM4);
    // fragment_store_item4_item goes in right after item4 and before item5, matching 165, 166 and
    // 167.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item4_item, LAYOUT_FRAGMENTSTOREITEM4ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item5, LAYOUT_FRAGMENTSTOREITEM5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item6, LAYOUT_FRAGMENTSTOREITEM6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item7, LAYOUT_FRAGMENTSTOREITEM7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item7_item, LAYOUT_FRAGMENTSTOREITEM7ITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item8, LAYOUT_FRAGMENTSTOREITEM8);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_item9, LAYOUT_FRAGMENTSTOREITEM9);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_seckill, LAYOUT_FRAGMENTSTORESECKILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_tablayout, LAYOUT_FRAGMENTSTORETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_store_title, LAYOUT_FRAGMENTSTORETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.fragment_theme_tablayout, LAYOUT_FRAGMENTTHEMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.holder_empty, LAYOUT_HOLDEREMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.image_text_detail_banner, LAYOUT_IMAGETEXTDETAILBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_apply_return_gift, LAYOUT_ITEMAPPLYRETURNGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_bargain, LAYOUT_ITEMBARGAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_bottom_view, LAYOUT_ITEMBOTTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_category_level2type_griditem, LAYOUT_ITEMCATEGORYLEVEL2TYPEGRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_category_level2type_img, LAYOUT_ITEMCATEGORYLEVEL2TYPEIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_category_level2type_title, LAYOUT_ITEMCATEGORYLEVEL2TYPETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_comment_list, LAYOUT_ITEMCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_comment_list_img, LAYOUT_ITEMCOMMENTLISTIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_detail_bottom, LAYOUT_ITEMDETAILBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_detail_comment, LAYOUT_ITEMDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_detail_header, LAYOUT_ITEMDETAILHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_detail_middle, LAYOUT_ITEMDETAILMIDDLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_detail_params, LAYOUT_ITEMDETAILPARAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_detail_size, LAYOUT_ITEMDETAILSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_filter_price, LAYOUT_ITEMFILTERPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_filter_sub, LAYOUT_ITEMFILTERSUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_fragment_filter_goods_top, LAYOUT_ITEMFRAGMENTFILTERGOODSTOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_goods_list_onecolumn_new, LAYOUT_ITEMGOODSLISTONECOLUMNNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_goods_order_apply_return, LAYOUT_ITEMGOODSORDERAPPLYRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_goods_order_list, LAYOUT_ITEMGOODSORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_goods_order_service, LAYOUT_ITEMGOODSORDERSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_goods_return_order_list, LAYOUT_ITEMGOODSRETURNORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_store_title_tablayout, LAYOUT_ITEMSTORETITLETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_theme_tab, LAYOUT_ITEMTHEMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_theme_tab_test, LAYOUT_ITEMTHEMETABTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.item_vip_card, LAYOUT_ITEMVIPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.laxin_item_team, LAYOUT_LAXINITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.laxin_user_item, LAYOUT_LAXINUSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_base, LAYOUT_LAYOUTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_comment_item, LAYOUT_LAYOUTCOMMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_custom_activity_item, LAYOUT_LAYOUTDIALOGCUSTOMACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_custom_address_item, LAYOUT_LAYOUTDIALOGCUSTOMADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_custom_buy, LAYOUT_LAYOUTDIALOGCUSTOMBUY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_custom_card_item, LAYOUT_LAYOUTDIALOGCUSTOMCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_custom_member_info, LAYOUT_LAYOUTDIALOGCUSTOMMEMBERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_goods_detail_params_item, LAYOUT_LAYOUTDIALOGGOODSDETAILPARAMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_laxin_result, LAYOUT_LAYOUTDIALOGLAXINRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_theme_tip, LAYOUT_LAYOUTDIALOGTHEMETIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_dialog_theme_tip_notification, LAYOUT_LAYOUTDIALOGTHEMETIPNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_id_authentica, LAYOUT_LAYOUTIDAUTHENTICA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_laxin_nodata, LAYOUT_LAYOUTLAXINNODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_site_nodata, LAYOUT_LAYOUTSITENODATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_verify_id_success, LAYOUT_LAYOUTVERIFYIDSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.layout_verify_phone_num, LAYOUT_LAYOUTVERIFYPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.list_item_goodsfilter_list, LAYOUT_LISTITEMGOODSFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.logistics_progress, LAYOUT_LOGISTICSPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.order_detail_group, LAYOUT_ORDERDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.order_list_item, LAYOUT_ORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.order_return_detail_group, LAYOUT_ORDERRETURNDETAILGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.order_service_present, LAYOUT_ORDERSERVICEPRESENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.popup_order_list_choose_type, LAYOUT_POPUPORDERLISTCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.popup_search_goods_list_choose_type, LAYOUT_POPUPSEARCHGOODSLISTCHOOSETYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.publish_selecte_view_layout, LAYOUT_PUBLISHSELECTEVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.publish_tag_item_layout, LAYOUT_PUBLISHTAGITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.publish_upload_dialog_layout, LAYOUT_PUBLISHUPLOADDIALOGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.refresh_recyclerview, LAYOUT_REFRESHRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.related_item_view_layout, LAYOUT_RELATEDITEMVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.related_recycler_item_layout, LAYOUT_RELATEDRECYCLERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.return_order_list_item, LAYOUT_RETURNORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.search_goods_list_content, LAYOUT_SEARCHGOODSLISTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.search_goods_list_head, LAYOUT_SEARCHGOODSLISTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.search_history_item_new, LAYOUT_SEARCHHISTORYITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.search_list_auto_new, LAYOUT_SEARCHLISTAUTONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.shopping_coupon_item_layout, LAYOUT_SHOPPINGCOUPONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.shopping_goods_item_layout, LAYOUT_SHOPPINGGOODSITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.shopping_goods_view_layout, LAYOUT_SHOPPINGGOODSVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.shopping_order_item_layout, LAYOUT_SHOPPINGORDERITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.shopping_promo_title_layout, LAYOUT_SHOPPINGPROMOTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.shopping_promotion_goods_layout, LAYOUT_SHOPPINGPROMOTIONGOODSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.source_manage_item, LAYOUT_SOURCEMANAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.store_hotzone_count_down, LAYOUT_STOREHOTZONECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.store_notice, LAYOUT_STORENOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.theme_coupon_item, LAYOUT_THEMECOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.theme_coupon_item_container, LAYOUT_THEMECOUPONITEMCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.theme_fly_layout, LAYOUT_THEMEFLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.user_shopping_question_item, LAYOUT_USERSHOPPINGQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_bargain_flipper, LAYOUT_VIEWBARGAINFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_choose_gift, LAYOUT_VIEWCHOOSEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_confirm_order_good_gift_layout, LAYOUT_VIEWCONFIRMORDERGOODGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_copy_content, LAYOUT_VIEWCOPYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_filter_layout, LAYOUT_VIEWFILTERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_flip_time, LAYOUT_VIEWFLIPTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_gift, LAYOUT_VIEWGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_good_gift_layout, LAYOUT_VIEWGOODGIFTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_input_bangpay_password_layout, LAYOUT_VIEWINPUTBANGPAYPASSWORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_laxin_single, LAYOUT_VIEWLAXINSINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_order_list_title, LAYOUT_VIEWORDERLISTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_share_item, LAYOUT_VIEWSHAREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_spike_count_down, LAYOUT_VIEWSPIKECOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_spike_flipper_item, LAYOUT_VIEWSPIKEFLIPPERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_spike_pre, LAYOUT_VIEWSPIKEPRE);
    // The last of 271 puts. The count matches the capacity given to this table and to the tag map
    // in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mireno.activity.R.layout.view_title, LAYOUT_VIEWTITLE);
  }


  /**
   * Builds the binding for internal ids 1 to 50 (block 0). Each case compares the view's root tag
   * with the one literal it accepts. It either constructs that binding class or throws
   * IllegalArgumentException naming the layout and the tag it received. Any id outside 1 to 50
   * falls through to null. The tag is never null here because getDataBinder rejects a null tag
   * first.
   */
  private final ViewDataBinding internalGetViewDataBinding0(
      DataBindingComponent component, View view, int internalId, Object tag) {
    // The case labels are literal numbers that must equal the LAYOUT_ constants. The constants
    // themselves are not used in these switches.
    switch(internalId) {
      // R.layout.acitivty_bargain_detail maps to id 1 through the static table. A view tagged
      // 'layout/acitivty_bargain_detail_0' gets a new AcitivtyBargainDetailBindingImpl built from
      // the component and the root view.
      case  1: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // fails the match and reaches the throw. The comparison is exact and case-sensitive.
        if ("layout/acitivty_bargain_detail_0".equals(tag)) {
          return new AcitivtyBargainDetailBindingImpl(component, view);
        }
        // Reached when the resource id names this layout but the root view carries another tag,
        // for example 'layout/activity_about_0'. No other case is tried, so a mismatch fails with
        // an exception instead of building the wrong binding.
        throw new IllegalArgumentException("The tag for acitivty_bargain_detail is invalid. Received: " + tag);
      }
      // Id 2: (2 - 1) / 50 = 0, so block 0. Only the exact tag 'layout/activity_about_0' builds
      // ActivityAboutBindingImpl.
      case  2: {
        if ("layout/activity_about_0".equals(tag)) {
          return new ActivityAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
      }
      // Id 3, activity_account_security_new. The '_new' is part of the layout name, so the
      // accepted tag ends in '_new_0'.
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
      // Id 6, activity_apply_baojia. Ids 7, 8 and 21 use the same stem in other positions, and
      // each accepts only its own tag.
      case  6: {
        if ("layout/activity_apply_baojia_0".equals(tag)) {
          return new ActivityApplyBaojiaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_baojia is invalid. Received: " + tag);
      }
      // Id 7 accepts only 'layout/activity_baoji_list_0'. Its name lacks the final 'a' of the next
      // case's stem, and the next case is a different layout.
      case  7: {
        if ("layout/activity_baoji_list_0".equals(tag)) {
          return new ActivityBaojiListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_baoji_list is invalid. Received: " + tag);
      }
      // Id 8, activity_baojia_service. Cases are ordered by number, so this one follows 7 even
      // though its constant is declared earlier.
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
      // Ids 9 to 11 share the prefix activity_base_collapse, and each checks its own full tag. So
      // 'layout/activity_base_collapse_0' arriving at id 10 would throw.
      case  10: {
        if ("layout/activity_base_collapse_motion_title_0".equals(tag)) {
          return new ActivityBaseCollapseMotionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_collapse_motion_title is invalid. Received: " + tag);
      }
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
      // Id 13, activity_bind_card. The tag 'layout/activity_bind_card_finish_0' belongs to id 14
      // and is rejected here.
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
      // Id 16, activity_checkin. On the exception path no binding object is created.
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
      // Ids 18 and 19 share the stem activity_comment, and the shorter name takes the lower id.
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
      // Id 20: (20 - 1) / 50 = 0, so getDataBinder sends it to this method.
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
      // Id 23. The component argument is passed unchanged to each binding constructor, and this
      // mapper never reads it.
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
      // Id 27, activity_goods_detail_vedio. Its class name is the layout name with each
      // underscore-separated word capitalised and BindingImpl appended.
      case  27: {
        if ("layout/activity_goods_detail_vedio_0".equals(tag)) {
          return new ActivityGoodsDetailVedioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_detail_vedio is invalid. Received: " + tag);
      }
      // Id 28, activity_goods_details, sits between the two other goods-detail layouts in name
      // order.
      case  28: {
        if ("layout/activity_goods_details_0".equals(tag)) {
          return new ActivityGoodsDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_details is invalid. Received: " + tag);
      }
      // Id 29, activity_goodsdetail_bannar_item. 'goodsdetail' has no underscore, so the class is
      // ActivityGoodsdetailBannarItemBindingImpl with a lower-case 'd'.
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
      // Ids 31 to 33 share activity_intergral, and only the full tag distinguishes them.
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
      // Id 35, activity_login_new. Its neighbours 34 and 36 are unrelated layouts that are
      // adjacent only in name order.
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
      // Id 41 is the first of the six activity_order cases, which run to 46.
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
      // Id 48, activity_phone_authentica, spelled as shown in both the tag and the class name.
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
      // Id 50, the last case of block 0. The next id, 51, is handled by
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/activity_publish_0".equals(tag)) {
          return new ActivityPublishBindingImpl(component, view);
        }
        // The same failure rule as every case: the message names activity_publish and echoes the
        // tag that was received.
        throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder computes the block first, so no such
    // id arrives here through it.
    return null;
  }

  /**
   * Receives a layout id and a tag and returns the matching view binding for
   * layout ids 51 through 100, or null for any other id.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The body differs from block 0 only in the ids and classes it lists. The tag checks and
    // exceptions follow the same rule.
    switch(internalId) {
          // Id 51: (51 - 1) / 50 = 1, the lowest id that reaches this method. The tag
          // 'layout/activity_red_packet_0' yields ActivityRedPacketBindingImpl.
          case 51: {
            if ("layout/activity_red_packet_0".equals(tag)) {
              return new ActivityRedPacketBindingImpl(component, view);
            }
            // The exception text adds the received tag by string concatenation, so the tag
            // object's toString appears in the message.
            throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
          }
          case 52: {
            if ("layout/activity_related_0".equals(tag)) {
              return new ActivityRelatedBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_related is invalid. Received: " + tag);
          }
          // Id 53: (53 - 1) / 50 = 1, so block 1.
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
          // Id 56, activity_search_new, comes after the two activity_search_goods cases at 54 and
          // 55.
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
          // Id 58, settings_pwd_finish. The tag for id 57 is a prefix of this one, but equals
          // needs the whole string, so neither case accepts the other's tag.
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
          // Id 61, activity_spike. The adapter_spike item and time layouts are separate cases at
          // 87 and 88.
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
          // Ids 65 to 67 are the three activity_theme_item layouts in name order.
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
          // Id 68 accepts only the 'chekin' spelling. 'layout/activity_user_checkin_rule_0' would
          // throw.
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
          // Id 73, activity_vip_card_list_new. item_vip_card is a separate layout at 204.
          case 73: {
            if ("layout/activity_vip_card_list_new_0".equals(tag)) {
              return new ActivityVipCardListNewBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_vip_card_list_new is invalid. Received: " + tag);
          }
          // Id 74, activity_welcome, the last activity_ layout. Id 75 is activty_main.
          case 74: {
            if ("layout/activity_welcome_0".equals(tag)) {
              return new ActivityWelcomeBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
          }
          // Id 75 accepts 'layout/activty_main_0' spelled exactly as shown.
          // 'layout/activity_main_0' would throw.
          case 75: {
            if ("layout/activty_main_0".equals(tag)) {
              return new ActivtyMainBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activty_main is invalid. Received: " + tag);
          }
          // Id 76 starts the adapter_ layouts, which run to 90.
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
          // Ids 83 to 85 spell 'integral' in both tag and class, unlike the 'Intergral' classes at
          // ids 31 to 33.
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
          // Ids 87 and 88 are adapter_spike_item_layout and adapter_spike_time_layout, in that
          // order.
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
          // Id 91, address_bottom_item, and id 92, address_item, are distinct layouts despite the
          // shared stem.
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
          // Ids 93 to 95 are the bargain_activity layouts (head, item, list_title), and
          // bargain_share_button_layout follows at 96.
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
          // Ids 97 and 98 are the horizontal and vertical goods holder layouts.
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
          // Id 100 ends block 1, since (100 - 1) / 50 = 1. Id 101 goes to
          // internalGetViewDataBinding2.
          case 100: {
            if ("layout/brand_filter_item_0".equals(tag)) {
              return new BrandFilterItemBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for brand_filter_item is invalid. Received: " + tag);
          }
    }
    // Returns null only for an id outside 51 to 100.
    return null;
  }


  // Given a layout id from 101 to 150 and its tag, returns the matching generated binding
  // implementation; throws when the tag does not match, returns null for other ids.
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids 101 to 150. As in the other blocks, a matching tag constructs a new binding on every
    // call, and nothing is cached.
    switch(internalId) {
      // Id 101: (101 - 1) / 50 = 2 is the first quotient that lands here. The tag
      // 'layout/brand_title_layout_0' gives BrandTitleLayoutBindingImpl.
      case 101: {
        // The tag is an Object from getTag. Any String with the same characters matches, whether
        // or not it is the same instance.
        if ("layout/brand_title_layout_0".equals(tag)) {
          return new BrandTitleLayoutBindingImpl(component, view);
        }
        // This exception, like every one in these helpers, propagates out of getDataBinder
        // unchanged because nothing here catches it.
        throw new IllegalArgumentException("The tag for brand_title_layout is invalid. Received: " + tag);
      }
      case 102: {
        if ("layout/button_add_cart_layout_0".equals(tag)) {
          return new ButtonAddCartLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for button_add_cart_layout is invalid. Received: " + tag);
      }
      // Id 103, change_address_item. The address_item layout at 92 is a different case.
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
      // Ids 106 to 108 are the detail_ layouts in banner, discount, match order.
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
      // Id 109 opens the dialog_ cases, which run through 129.
      case 109: {
        if ("layout/dialog_advertisement_0".equals(tag)) {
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
      case 115: {
        if ("layout/dialog_comment_complete_layout_0".equals(tag)) {
          return new DialogCommentCompleteLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_comment_complete_layout is invalid. Received: " + tag);
      }
      // Id 116, dialog_common, then 117, dialog_coupon_layout, in name order.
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
      // Ids 118 to 120 are the dialog_detail item layouts: address, card and discount.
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
      // Ids 125 and 126 differ only by the '_item' suffix in the tag, and each rejects the other's
      // tag.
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
      // Id 130 starts the fragment_ layouts, which run to 176 across blocks 2 and 3.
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
      // Id 133, fragment_base_login. fragment_login is a different layout at 146.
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
      // Id 137, fragment_comment. activity_comment (18) and item_comment_list (185) are separate
      // layouts with their own tags.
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
      // Id 141, fragment_goods. The next three ids extend this name.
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
      // Id 146: (146 - 1) / 50 = 2, so block 2.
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
      // Id 149, fragment_ordership, follows fragment_order_list at 148 in name order.
      case 149: {
        if ("layout/fragment_ordership_0".equals(tag)) {
          return new FragmentOrdershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_ordership is invalid. Received: " + tag);
      }
      // Id 150, the last of block 2, since (150 - 1) / 50 = 2.
      case 150: {
        if ("layout/fragment_relate_0".equals(tag)) {
          return new FragmentRelateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relate is invalid. Received: " + tag);
      }
    }
    // Returns null only for an id outside 101 to 150.
    return null;
  }


  /**
   * Builds the binding for ids 151 to 200 (block 3). It checks the root tag the same way as the
   * other blocks and returns null for ids outside that range. This block holds the fragment_store
   * layouts and the first item_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view, int internalId, Object tag) {
    // Ids here follow the text order of the layout names, so the numbered store items do not
    // appear in numeric order.
    switch(internalId) {
      // Id 151: (151 - 1) / 50 = 3, the first id sent here.
      case  151:{
        if ("layout/fragment_return_list_0".equals(tag)) {
          return new FragmentReturnListBindingImpl(component, view);
        }
        // The message pattern is 'The tag for <name> is invalid. Received: <tag>', where the name
        // is the layout name without the 'layout/' prefix or '_0' suffix.
        throw new IllegalArgumentException("The tag for fragment_return_list is invalid. Received: " + tag);
      }
      // Id 152. Ids 151 to 153 finish the non-store fragment_ names before fragment_store at 154.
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
      // Id 154, fragment_store. Every fragment_store_* layout from 155 to 175 has its own case and
      // tag.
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
      // Id 157, fragment_store_hotzone. store_hotzone_count_down is a separate layout at 250.
      case  157:{
        if ("layout/fragment_store_hotzone_0".equals(tag)) {
          return new FragmentStoreHotzoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_hotzone is invalid. Received: " + tag);
      }
      // Id 158, fragment_store_item0. Its tag literal ends in two zeros: one from the name and one
      // from the '_0' suffix that every tag has.
      case  158:{
        if ("layout/fragment_store_item0_0".equals(tag)) {
          return new FragmentStoreItem0BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item0 is invalid. Received: " + tag);
      }
      // Id 159, fragment_store_item1. The tags for item10 to item12 start with the same text but
      // are longer, so they do not match here.
      case  159:{
        if ("layout/fragment_store_item1_0".equals(tag)) {
          return new FragmentStoreItem1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item1 is invalid. Received: " + tag);
      }
      // Id 160 is fragment_store_item10, not item2, because text order puts 'item10' right after
      // 'item1'.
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
      // Id 163, fragment_store_item2, comes after the three item1x cases.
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
      // Id 166 accepts 'layout/fragment_store_item4_item_0' and sits between item4 (165) and item5
      // (167).
      case  166:{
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
      // Id 170, fragment_store_item7_item, follows item7 at 169.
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
      // Id 172, fragment_store_item9, the last numbered store item.
      case  172:{
        if ("layout/fragment_store_item9_0".equals(tag)) {
          return new FragmentStoreItem9BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_store_item9 is invalid. Received: " + tag);
      }
      // Id 173. seckill, tablayout and title close the store group in text order.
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
      // Id 176, fragment_theme_tablayout, the last fragment_ layout.
      case  176:{
        if ("layout/fragment_theme_tablayout_0".equals(tag)) {
          return new FragmentThemeTablayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_theme_tablayout is invalid. Received: " + tag);
      }
      // Id 177, holder_empty, the first layout after the fragment_ group.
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
      // Id 179 opens the item_ cases, which continue to 204 in the next block.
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
      // Id 182. The class ItemCategoryLevel2typeGriditemBindingImpl keeps 'type' lower case
      // because 'level2type' has no underscore to split on.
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
      // Ids 187 to 192 are the six item_detail cases in name order.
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
      // Id 196. The class name keeps 'Onecolumn' as one word because the layout name has no
      // underscore inside it.
      case  196:{
        if ("layout/item_goods_list_onecolumn_new_0".equals(tag)) {
          return new ItemGoodsListOnecolumnNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_list_onecolumn_new is invalid. Received: " + tag);
      }
      // Ids 197 to 200 are the item_goods order layouts.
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
      // Id 200, item_goods_return_order_list, the last of block 3, since (200 - 1) / 50 = 3.
      case  200:{
        if ("layout/item_goods_return_order_list_0".equals(tag)) {
          return new ItemGoodsReturnOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goods_return_order_list is invalid. Received: " + tag);
      }
    }
    // Returns null only for ids outside 151 to 200.
    return null;
  }

  // Handles the layout ids 201 to 250; any other id yields null.
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      android.view.View view, int localizedLayoutId, Object tag) {
    // The parameter is named localizedLayoutId here, but it carries the same internal id that the
    // other helpers call internalId. The View type written in full above is the same class as the
    // imported View.
    switch(localizedLayoutId) {
        // Id 201: (201 - 1) / 50 = 4, the first id in this block.
        case  201: {
          if ("layout/item_store_title_tablayout_0".equals(tag)) {
            return new ItemStoreTitleTablayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_store_title_tablayout is invalid. Received: " + tag);
        }
        case  202: {
          if ("layout/item_theme_tab_0".equals(tag)) {
            return new ItemThemeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_tab is invalid. Received: " + tag);
        }
        // Id 203, item_theme_tab_test. Its tag extends id 202's tag, but equals rejects partial
        // matches.
        case  203: {
          if ("layout/item_theme_tab_test_0".equals(tag)) {
            return new ItemThemeTabTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_tab_test is invalid. Received: " + tag);
        }
        // Id 204, item_vip_card, the last item_ layout.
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
        // Id 207, layout_base. The tag reads 'layout/layout_base_0' because the folder prefix
        // 'layout/' comes before a name that itself starts with 'layout_'.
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
        // Ids 209 to 213 are the layout_dialog_custom cases. Ids 214 to 217 are other
        // layout_dialog names.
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
        // Id 217, the _notification variant of id 216's layout.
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
        // Ids 221 and 222 are the layout_verify layouts, id_success then phone_num.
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
        // Ids 226 to 229 are the order_ layouts. order_list_item (227) is not the same layout as
        // activity_order_list (43) or fragment_order_list (148).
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
        // Ids 230 and 231 are the popup_ layouts. (231 - 1) / 50 = 4.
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
        // Ids 239 to 242 are the search_ layouts.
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
        // Ids 243 to 248 are the shopping_ layouts. promo_title (247) sorts before promotion_goods
        // (248).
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
        // Id 250, the last of block 4, since (250 - 1) / 50 = 4.
        case  250: {
          if ("layout/store_hotzone_count_down_0".equals(tag)) {
            return new StoreHotzoneCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for store_hotzone_count_down is invalid. Received: " + tag);
        }
    }
    // Returns null only for ids outside 201 to 250.
    return null;
  }



  /**
   * Builds the binding for ids 251 to 271, the partly filled sixth block. Ids 272 to 300 would
   * also map here by the block arithmetic, but they have no case and would return null.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only 21 cases exist here, from 251 to 271.
    switch(internalId) {
      // Id 251: (251 - 1) / 50 = 5.
      case  251: {
        if ("layout/store_notice_0".equals(tag)) {
          return new StoreNoticeBindingImpl(component, view);
        }
        // As in every block, a throw here means the layout id and the root view disagree. There is
        // no retry against another block.
        throw new IllegalArgumentException("The tag for store_notice is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/theme_coupon_item_0".equals(tag)) {
          return new ThemeCouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for theme_coupon_item is invalid. Received: " + tag);
      }
      // Ids 252 and 253 are theme_coupon_item and then its _container variant.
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
      // Id 256 opens the view_ layouts, which run to the end at 271.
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
      // Ids 268 to 270 are the view_spike layouts: count_down, flipper_item, pre.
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
      // Id 271, view_title, the highest internal id. For example, R.layout.view_title looks up
      // 271, falls in block (271 - 1) / 50 = 5, and a root tag of 'layout/view_title_0' yields
      // ViewTitleBindingImpl.
      case  271: {
        if ("layout/view_title_0".equals(tag)) {
          return new ViewTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_title is invalid. Received: " + tag);
      }
    }
    // Returns null for any id outside 251 to 271.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It resolves the resource id to an internal
   * id, rejects an untagged root, picks the helper by block of fifty and returns what that helper
   * builds. A layout not in this module's table gives null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id that is not in the table, for instance a
    // layout from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are real internal ids, since numbering starts at 1.
    if(localizedLayoutId > 0) {
      // The helpers compare the root view's tag against their 'layout/<name>_0' literal.
      final Object tag = view.getTag();
      // A null tag is rejected here, before the block switch, so the helpers never see null. The
      // RuntimeException is thrown even though the resource id is known.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into chunks of 50, one helper method per chunk
      switch((localizedLayoutId-1)/50) {
        // Quotient 0 covers ids 1 to 50. For example, id 27 gives (27 - 1) / 50 = 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Quotient 1 covers ids 51 to 100. For example, id 75 gives 74 / 50 = 1 with integer
        // division.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Quotient 2 covers ids 101 to 150. Id 150 gives 149 / 50 = 2, not 3, because of the minus
        // one.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Quotient 3 covers ids 151 to 200. For example, id 166 gives 165 / 50 = 3.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Quotient 4 covers ids 201 to 250. For example, id 201 gives 200 / 50 = 4.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // Quotient 5 covers ids 251 to 271, and id 271 gives 270 / 50 = 5. No larger quotient can
        // occur with 271 ids, so the switch has no default.
        case 5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the resource id is unknown. Each helper either returns or throws for its own
    // ids, so a known id never gets here.
    return null;
  }

  /**
   * Entry point for a binding that spans several root views. It performs the same lookup and
   * checks the first view's tag, then returns null whatever the input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-internal lookup as the single-view overload, where 0 means unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked, and the remaining roots are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // An untagged first root of a known layout throws with the same message as the single-view
        // path.
        throw new RuntimeException("view must have a tag");
      }
    }
    // None of this mapper's layouts has a multi-root case, so every input that passes the tag
    // check, known or unknown, returns null.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so that holder's map is not built
    // in that case.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup initialises it and fills the 271-entry map once, and
    // later calls only read it. The key must match exactly: 'layout/view_title_0' returns
    // R.layout.view_title, while 'layout/view_title_1' misses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A miss returns 0, the same value used for a null tag. The result is a resource id, not one
    // of the 1 to 271 internal ids, so it can be passed to getDataBinder as the layoutId.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name using the three entries in InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. 0 gives '_all', 1 gives 'Listener', 2 gives
    // 'LongClickListener', and 3 or any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    // The value is returned as is, including null, so callers must handle a missing name.
    return tmpVal;
  }

  /**
   * Returns two other mappers to be consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 2 fits the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data binding base adapters mapper comes first in the list. A new instance is created on
    // every call, and nothing is cached.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the groupedadapter library, also newly built on each call, comes second in
    // the list.
    result.add(new com.donkingliang.groupedadapter.DataBinderMapperImpl());
    return result;
  }


  /**
   * Holder for the tag-to-layout map. As a nested static class it is initialised only on first
   * use, and in this class only getLayoutId uses it, so the map is built only if that method is
   * called with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 271 for 271 entries. HashMap rounds the table up to 512 slots with a
     * resize threshold of 384 at the default 0.75 load factor, so the puts below never trigger a
     * resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(271);

    static {
      // Keys are the exact tag strings the helpers accept, and values are R.layout ids, the same
      // keys INTERNAL_LAYOUT_ID_LOOKUP uses. So a tag leads to a resource id, and that resource id
      // leads to an internal id.
      sKeys.put("layout/acitivty_bargain_detail_0", com.mireno.activity.R.layout.acitivty_bargain_detail);
      sKeys.put("layout/activity_about_0", com.mireno.activity.R.layout.activity_about);
      sKeys.put("layout/activity_account_security_new_0", com.mireno.activity.R.layout.activity_account_security_new);
      sKeys.put("layout/activity_address_change_0", com.mireno.activity.R.layout.activity_address_change);
      sKeys.put("layout/activity_address_manage_0", com.mireno.activity.R.layout.activity_address_manage);
      sKeys.put("layout/activity_apply_baojia_0", com.mireno.activity.R.layout.activity_apply_baojia);
      // 'layout/activity_baoji_list_0' and 'layout/activity_baojia_service_0' are separate keys.
      // The put order here follows the same name order as the internal ids, though a HashMap keeps
      // no order of its own.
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
      // activty_main is spelled the same here as in the static table and in the tag literal for
      // case 75, and all three must agree.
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
      // The store item keys are added in text order to mirror the other tables. Their order has no
      // effect on lookups.
      sKeys.put("layout/fragment_store_item0_0", com.mireno.activity.R.layout.fragment_store_item0);
      sKeys.put("layout/fragment_store_item1_0", com.mireno.activity.R.layout.fragment_store_item1);
      sKeys.put("layout/fragment_store_item10_0", com.mireno.activity.R.layout.fragment_store_item10);
      sKeys.put("layout/fragment_store_item11_0", com.mireno.activity.R.layout.fragment_store_item11);
      sKeys.put("layout/fragment_store_item12_0", com.mireno.activity.R.layout.fragment_store_item12);
      sKeys.put("layout/fragment_store_item2_0", com.mireno.activity.R.layout.fragment_store_item2);
      sKeys.put("layout/fragment_store_item3_0", com.mireno.activity.R.layout.fragment_store_item3);
      sKeys.put("layout/fragment_store_item4_0", com.mireno.activity.R.layout.fragment_store_item4);
      sKeys.put("layout/fragment_store_item4_item_0", com.mireno.activity.R.layout.fragment_store_item4_item);
      sKeys.put("layout/fragment_store_item5_0", com.mireno.activity.R.layout.fragment_store_item5);
      sKeys.put("layout/fragment_store_item6_0", com.mireno.activity.R.layout.fragment_store_item6);
      sKeys.put("layout/fragment_store_item7_0", com.mireno.activity.R.layout.fragment_store_item7);
      sKeys.put("layout/fragment_store_item7_item_0", com.mireno.activity.R.layout.fragment_store_item7_item);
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
      // The last of 271 puts, matching the capacity passed to the constructor.
      sKeys.put("layout/view_title_0", com.mireno.activity.R.layout.view_title);
    }
  }

  /**
   * Names for binding variable ids 0 to 2. Only convertBrIdToString reads this class, and it is
   * initialised on that method's first call.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 3, one slot per entry below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Keys are inserted as 1, 2, 0. SparseArray keeps its keys sorted on each put, so insertion
      // order does not affect lookups.
      sKeys.put(1, "Listener");
      sKeys.put(2, "LongClickListener");
      // Id 0 maps to '_all'. It is added last but ends up first among the sorted keys.
      sKeys.put(0, "_all");
    }
  }
}
