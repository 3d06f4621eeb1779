package com.mireno.activity;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps each layout this module binds to a private int code, LAYOUT_ACITIVTYBARGAINDETAIL through
 * LAYOUT_VIEWTITLE. The codes run from 1 to 271 with no gaps or repeats, one per constant. Keep
 * that one-to-one pairing when adding or removing a layout, because two layouts sharing a code
 * could no longer be told apart.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0. SparseIntArray.get returns 0 for a key it doesn't hold, so a layout
   * coded 0 would look the same as a missing entry. Keep every new code at 1 or above.
   */
  private static final int LAYOUT_ACITIVTYBARGAINDETAIL = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYACCOUNTSECURITYNEW = 3;

  private static final int LAYOUT_ACTIVITYADDRESSCHANGE = 4;

  private static final int LAYOUT_ACTIVITYADDRESSMANAGE = 5;

  private static final int LAYOUT_ACTIVITYAPPLYBAOJIA = 6;

  /**
   * This code is out of step with the field order. LAYOUT_ACTIVITYBAOJIASERVICE is 8 and the field
   * below it is 7. Lookups go by value, never by position in the class, so moving these fields is
   * harmless. Swapping or reusing their numbers is not.
   */
  private static final int LAYOUT_ACTIVITYBAOJIASERVICE = 8;

  /**
   * Holds 7 even though it is declared after the field holding 8. Its value must stay distinct
   * from LAYOUT_ACTIVITYBAOJIASERVICE.
   */
  private static final int LAYOUT_ACTIVITYBAOJILIST = 7;

  private static final int LAYOUT_ACTIVITYBASECOLLAPSE = 9;

  private static final int LAYOUT_ACTIVITYBASECOLLAPSEMOTIONTITLE = 10;

  private static final int LAYOUT_ACTIVITYBASECOLLAPSEMOTIONTITLEDRAWER = 11;

  private static final int LAYOUT_ACTIVITYBASEMOTION = 12;

  private static final int LAYOUT_ACTIVITYBINDCARD = 13;

  private static final int LAYOUT_ACTIVITYBINDCARDFINISH = 14;

  private static final int LAYOUT_ACTIVITYBINDPHONENUM = 15;

  private static final int LAYOUT_ACTIVITYCHECKIN = 16;

  private static final int LAYOUT_ACTIVITYCOLLECTGOODS = 17;

  private static final int LAYOUT_ACTIVITYCOMMENT = 18;

  private static final int LAYOUT_ACTIVITYCOMMENTLIST = 19;

  private static final int LAYOUT_ACTIVITYCONFIRMORDER = 20;

  private static final int LAYOUT_ACTIVITYDETAILBAOJIA = 21;

  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPON = 22;

  private static final int LAYOUT_ACTIVITYEDITADDRESS = 23;

  private static final int LAYOUT_ACTIVITYEDITINFO = 24;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 25;

  private static final int LAYOUT_ACTIVITYFREEPOSTCARD = 26;

  /**
   * The next three fields run downward: 29, 28, 27. Each number is still used once, so the 1 to
   * 271 range has no hole here. Renumbering them to match field order would change which layout
   * each code names.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILBANNARITEM = 29;

  /**
   * Sits between 29 and 27. Any value left unchanged here keeps the mapping the same.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILS = 28;

  /**
   * The lowest of the three out-of-order codes. LAYOUT_ACTIVITYIMAGETEXTDETAIL resumes at 30 right
   * after it.
   */
  private static final int LAYOUT_ACTIVITYGOODSDETAILVEDIO = 27;

  private static final int LAYOUT_ACTIVITYIMAGETEXTDETAIL = 30;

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

  private static final int LAYOUT_ACTIVITYORDERAPPLYRETURN = 41;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 42;

  private static final int LAYOUT_ACTIVITYORDERLIST = 43;

  private static final int LAYOUT_ACTIVITYORDERRETURNADDEXPRESS = 44;

  private static final int LAYOUT_ACTIVITYORDERRETURNDETAIL = 45;

  private static final int LAYOUT_ACTIVITYORDERSERVICE = 46;

  private static final int LAYOUT_ACTIVITYPAYSUCCESS = 47;

  private static final int LAYOUT_ACTIVITYPHONEAUTHENTICA = 48;

  private static final int LAYOUT_ACTIVITYPREVIEWNEW = 49;

  private static final int LAYOUT_ACTIVITYPUBLISH = 50;

  private static final int LAYOUT_ACTIVITYREDPACKET = 51;

  private static final int LAYOUT_ACTIVITYRELATED = 52;

  private static final int LAYOUT_ACTIVITYRETURNGOODSORDERLIST = 53;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSFLOATMENUNEW = 54;

  private static final int LAYOUT_ACTIVITYSEARCHGOODSLISTCOLLAPSETITLE = 55;

  private static final int LAYOUT_ACTIVITYSEARCHNEW = 56;

  private static final int LAYOUT_ACTIVITYSETTINGSPWD = 57;

  private static final int LAYOUT_ACTIVITYSETTINGSPWDFINISH = 58;

  private static final int LAYOUT_ACTIVITYSHOW = 59;

  private static final int LAYOUT_ACTIVITYSOURCEMANAGE = 60;

  private static final int LAYOUT_ACTIVITYSPIKE = 61;

  private static final int LAYOUT_ACTIVITYSUGGESTIONSUBMIT = 62;

  private static final int LAYOUT_ACTIVITYSUGGESTIONSUBMITFINISH = 63;

  private static final int LAYOUT_ACTIVITYTHEMEDRAWER = 64;

  private static final int LAYOUT_ACTIVITYTHEMEITEMFILTER = 65;

  private static final int LAYOUT_ACTIVITYTHEMEITEMFOOTER = 66;

  private static final int LAYOUT_ACTIVITYTHEMEITEMTOP = 67;

  private static final int LAYOUT_ACTIVITYUSERCHEKINRULE = 68;

  private static final int LAYOUT_ACTIVITYUSERCOINNEW = 69;

  private static final int LAYOUT_ACTIVITYUSERSETTINGS = 70;

  private static final int LAYOUT_ACTIVITYUSERSHOPPINGINTRODUCTION = 71;

  private static final int LAYOUT_ACTIVITYUSERVISITHISTORY = 72;

  private static final int LAYOUT_ACTIVITYVIPCARDLISTNEW = 73;

  private static final int LAYOUT_ACTIVITYWELCOME = 74;

  /**
   * Sorts after the ACTIVITY names but still uses the next free code, 75. Codes follow the field
   * sequence here, not any grouping by name prefix.
   */
  private static final int LAYOUT_ACTIVTYMAIN = 75;

  private static final int LAYOUT_ADAPTERCARTEMPTYLAYOUT = 76;

  private static final int LAYOUT_ADAPTERCHOOSEGIFTITEMLAYOUT = 77;

  private static final int LAYOUT_ADAPTERCHOOSEPROMOTIONLAYOUT = 78;

  private static final int LAYOUT_ADAPTERCHOOSESIZEITEMLAYOUT = 79;

  private static final int LAYOUT_ADAPTERCHOOSESTYLEITEMLAYOUT = 80;

  private static final int LAYOUT_ADAPTERCOLLECTGOODSITEM = 81;

  private static final int LAYOUT_ADAPTERFREEPOSTCARDITEM = 82;

  private static final int LAYOUT_ADAPTERINTEGRALEXCHANGERECORDITEM = 83;

  private static final int LAYOUT_ADAPTERINTEGRALITEM = 84;

  private static final int LAYOUT_ADAPTERINTEGRALMALLITEM = 85;

  private static final int LAYOUT_ADAPTERREDPACKETITEM = 86;

  private static final int LAYOUT_ADAPTERSPIKEITEMLAYOUT = 87;

  private static final int LAYOUT_ADAPTERSPIKETIMELAYOUT = 88;

  private static final int LAYOUT_ADAPTERUSERDISCOUNTCOUPONITEM = 89;

  private static final int LAYOUT_ADAPTERVISITHISTORYITEM = 90;

  private static final int LAYOUT_ADDRESSBOTTOMITEM = 91;

  private static final int LAYOUT_ADDRESSITEM = 92;

  private static final int LAYOUT_BARGAINACTIVITYHEADLAYOUT = 93;

  private static final int LAYOUT_BARGAINACTIVITYITEMLAYOUT = 94;

  private static final int LAYOUT_BARGAINACTIVITYLISTTITLELAYOUT = 95;

  private static final int LAYOUT_BARGAINSHAREBUTTONLAYOUT = 96;

  private static final int LAYOUT_BASEGOODSHORIZONTALHOLDERLAYOUT = 97;

  private static final int LAYOUT_BASEGOODSVERTICALHOLDERLAYOUT = 98;

  private static final int LAYOUT_BRANDCONTENTLAYOUT = 99;

  private static final int LAYOUT_BRANDFILTERITEM = 100;

  private static final int LAYOUT_BRANDTITLELAYOUT = 101;

  private static final int LAYOUT_BUTTONADDCARTLAYOUT = 102;

  private static final int LAYOUT_CHANGEADDRESSITEM = 103;

  private static final int LAYOUT_CONFIRMORDERITEMLAYOUT = 104;

  private static final int LAYOUT_CONFIRMORDERSTOREVIEW = 105;

  private static final int LAYOUT_DETAILBANNERITEM = 106;

  private static final int LAYOUT_DETAILDISCOUNTITEM = 107;

  private static final int LAYOUT_DETAILMATCHGOODSITEM = 108;

  private static final int LAYOUT_DIALOGADVERTISEMENT = 109;

  private static final int LAYOUT_DIALOGBASEBOTTOM = 110;

  private static final int LAYOUT_DIALOGBASERECYCLELAYOUT = 111;

  private static final int LAYOUT_DIALOGCARTFUNCTIONLAYOUT = 112;

  private static final int LAYOUT_DIALOGCHOOSEGIFTCOLORSIZE = 113;

  private static final int LAYOUT_DIALOGCHOOSEPROMOTIONLAYOUT = 114;

  private static final int LAYOUT_DIALOGCOMMENTCOMPLETELAYOUT = 115;

  private static final int LAYOUT_DIALOGCOMMON = 116;

  private static final int LAYOUT_DIALOGCOUPONLAYOUT = 117;

  private static final int LAYOUT_DIALOGDETAILADDRESSITEM = 118;

  private static final int LAYOUT_DIALOGDETAILCARDITEM = 119;

  private static final int LAYOUT_DIALOGDETAILDISCOUNTITEM = 120;

  private static final int LAYOUT_DIALOGGUIDE = 121;

  private static final int LAYOUT_DIALOGINVOICE = 122;

  private static final int LAYOUT_DIALOGMEMBERINFOITEM = 123;

  private static final int LAYOUT_DIALOGPAYMENT = 124;

  private static final int LAYOUT_DIALOGRETURNREASON = 125;

  private static final int LAYOUT_DIALOGRETURNREASONITEM = 126;

  private static final int LAYOUT_DIALOGSHARE = 127;

  private static final int LAYOUT_DIALOGSHARECONTENT = 128;

  private static final int LAYOUT_DIALOGSTORENOTICE = 129;

  private static final int LAYOUT_FRAGMENTBACKDOOR = 130;

  private static final int LAYOUT_FRAGMENTBAOJIALIST = 131;

  private static final int LAYOUT_FRAGMENTBARGAINRECORD = 132;

  private static final int LAYOUT_FRAGMENTBASELOGIN = 133;

  private static final int LAYOUT_FRAGMENTBIND = 134;

  private static final int LAYOUT_FRAGMENTBINDPHONE = 135;

  private static final int LAYOUT_FRAGMENTBRAND = 136;

  private static final int LAYOUT_FRAGMENTCOMMENT = 137;

  private static final int LAYOUT_FRAGMENTCUSTOMERSHOW = 138;

  private static final int LAYOUT_FRAGMENTFILTERGOODS = 139;

  private static final int LAYOUT_FRAGMENTFINDPASSWORD = 140;

  private static final int LAYOUT_FRAGMENTGOODS = 141;

  private static final int LAYOUT_FRAGMENTGOODSCATEGORYLEVEL1 = 142;

  private static final int LAYOUT_FRAGMENTGOODSFILTERBRAND = 143;

  private static final int LAYOUT_FRAGMENTGOODSTITLE = 144;

  private static final int LAYOUT_FRAGMENTHOMESHOWITEM = 145;

  private static final int LAYOUT_FRAGMENTLOGIN = 146;

  private static final int LAYOUT_FRAGMENTMENEW = 147;

  private static final int LAYOUT_FRAGMENTORDERLIST = 148;

  private static final int LAYOUT_FRAGMENTORDERSHIP = 149;

  private static final int LAYOUT_FRAGMENTRELATE = 150;

  private static final int LAYOUT_FRAGMENTRETURNLIST = 151;

  private static final int LAYOUT_FRAGMENTSETPASSWORD = 152;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 153;

  private static final int LAYOUT_FRAGMENTSTORE = 154;

  private static final int LAYOUT_FRAGMENTSTORECYCLE = 155;

  private static final int LAYOUT_FRAGMENTSTOREDISTANCE = 156;

  private static final int LAYOUT_FRAGMENTSTOREHOTZONE = 157;

  /**
   * The numbered store items are coded in text order, not numeric order. ITEM0 and ITEM1 are 158
   * and 159, then ITEM10 to ITEM12 take 160 to 162 before ITEM2 gets 163. Don't assume ITEMn is
   * 158 plus n.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM0 = 158;

  private static final int LAYOUT_FRAGMENTSTOREITEM1 = 159;

  private static final int LAYOUT_FRAGMENTSTOREITEM10 = 160;

  private static final int LAYOUT_FRAGMENTSTOREITEM11 = 161;

  private static final int LAYOUT_FRAGMENTSTOREITEM12 = 162;

  private static final int LAYOUT_FRAGMENTSTOREITEM2 = 163;

  private static final int LAYOUT_FRAGMENTSTOREITEM3 = 164;

  private static final int LAYOUT_FRAGMENTSTOREITEM4 = 165;

  /**
   * LAYOUT_FRAGMENTSTOREITEM4ITEM takes 166, between ITEM4 at 165 and ITEM5 at 167. The item codes
   * are therefore not a plain offset from the number in the name.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM4ITEM = 166;

  private static final int LAYOUT_FRAGMENTSTOREITEM5 = 167;

  private static final int LAYOUT_FRAGMENTSTOREITEM6 = 168;

  private static final int LAYOUT_FRAGMENTSTOREITEM7 = 169;

  /**
   * Same pattern as ITEM4ITEM. 170 goes to ITEM7ITEM, so ITEM8 and ITEM9 land on 171 and 172.
   */
  private static final int LAYOUT_FRAGMENTSTOREITEM7ITEM = 170;

  private static final int LAYOUT_FRAGMENTSTOREITEM8 = 171;

  private static final int LAYOUT_FRAGMENTSTOREITEM9 = 172;

  private static final int LAYOUT_FRAGMENTSTORESECKILL = 173;

  private static final int LAYOUT_FRAGMENTSTORETABLAYOUT = 174;

  private static final int LAYOUT_FRAGMENTSTORETITLE = 175;

  private static final int LAYOUT_FRAGMENTTHEMETABLAYOUT = 176;

  private static final int LAYOUT_HOLDEREMPTY = 177;

  private static final int LAYOUT_IMAGETEXTDETAILBANNER = 178;

  private static final int LAYOUT_ITEMAPPLYRETURNGIFT = 179;

  private static final int LAYOUT_ITEMBARGAIN = 180;

  private static final int LAYOUT_ITEMBOTTOMVIEW = 181;

  private static final int LAYOUT_ITEMCATEGORYLEVEL2TYPEGRIDITEM = 182;

  private static final int LAYOUT_ITEMCATEGORYLEVEL2TYPEIMG = 183;

  private static final int LAYOUT_ITEMCATEGORYLEVEL2TYPETITLE = 184;

  private static final int LAYOUT_ITEMCOMMENTLIST = 185;

  private static final int LAYOUT_ITEMCOMMENTLISTIMG = 186;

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

  private static final int LAYOUT_ITEMGOODSRETURNORDERLIST = 200;

  private static final int LAYOUT_ITEMSTORETITLETABLAYOUT = 201;

  private static final int LAYOUT_ITEMTHEMETAB = 202;

  private static final int LAYOUT_ITEMTHEMETABTEST = 203;

  private static final int LAYOUT_ITEMVIPCARD = 204;

  private static final int LAYOUT_LAXINITEMTEAM = 205;

  private static final int LAYOUT_LAXINUSERITEM = 206;

  private static final int LAYOUT_LAYOUTBASE = 207;

  private static final int LAYOUT_LAYOUTCOMMENTITEM = 208;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMACTIVITYITEM = 209;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMADDRESSITEM = 210;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMBUY = 211;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMCARDITEM = 212;

  private static final int LAYOUT_LAYOUTDIALOGCUSTOMMEMBERINFO = 213;

  private static final int LAYOUT_LAYOUTDIALOGGOODSDETAILPARAMSITEM = 214;

  private static final int LAYOUT_LAYOUTDIALOGLAXINRESULT = 215;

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

  private static final int LAYOUT_SHOPPINGPROMOTITLELAYOUT = 247;

  private static final int LAYOUT_SHOPPINGPROMOTIONGOODSLAYOUT = 248;

  private static final int LAYOUT_SOURCEMANAGEITEM = 249;

  private static final int LAYOUT_STOREHOTZONECOUNTDOWN = 250;

  private static final int LAYOUT_STORENOTICE = 251;

  private static final int LAYOUT_THEMECOUPONITEM = 252;

  private static final int LAYOUT_THEMECOUPONITEMCONTAINER = 253;

  private static final int LAYOUT_THEMEFLYLAYOUT = 254;

  private static final int LAYOUT_USERSHOPPINGQUESTIONITEM = 255;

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
   * The highest code, 271. It equals both the constant count and the table capacity below, so a
   * new layout would take 272.
   */
  private static final int LAYOUT_VIEWTITLE = 271;

  /**
   * One static table is shared by every instance of this mapper. Its initial capacity of 271
   * equals the number of LAYOUT_ constants, so one entry per layout fits without growing the
   * backing arrays. SparseIntArray still grows if more keys are put, so a larger table stays
   * correct but costs a reallocation. If you add a layout, raise this figure along with the new
   * constant.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(271);

}
