/*
 * Holds the detail of one product as read from several replies: names, codes, prices and flags,
 * plus blocks for a second price, a bargain, the user's address, freight, cards, gallery images,
 * comments, sale attributes and SKUs. Each sub-object is modeled by a nested static class, and
 * every class here is a plain getter and setter pair with no checks, copying or derived values.
 * Object fields that were never set stay null and primitives stay 0 or false. A caller must
 * therefore null-check secondProductInfo, productBargainInfo, userAddressVo and each list before
 * use.
 */
package com.mireno.activity.ui.entity;

import java.util.List;

/**
 * Reply payload of bargain/getBargainGoodsSkuInfo, bargain/getBargainProductInfo,
 * product/getProductInfo, second/getSecondGoodsDetainInfo, second/getSecondGoodsSkuInfo (JSON keys
 * = field names).
 */
public class ProductInfoBean {
    private String productSysCode;
    private String channelCode;
    private String productUrl;
    private String productName;
    /**
     * abandonPackages, abandonCoupons, abandonIntegral and abandonDiscounts are ints, and no code
     * here fixes which values mean what. They read 0 until set, so an unset flag looks the same as
     * an explicit 0.
     */
    private int abandonPackages;
    /**
     * change and isChange are two separate booleans. isChange() returns the field change, while
     * isIsChange() returns the field isChange, so a caller must pick the accessor by the field it
     * wants, not by the accessor's name.
     */
    private boolean change;
    /**
     * scode here is lower-case. SecondProductInfoBean keeps its own sCode with the accessor
     * getSCode, and the two hold separate values.
     */
    private String scode;
    private String brandName;
    private String brandUrl;
    /**
     * salePrice and marketPrice are doubles, so a difference between them carries binary rounding;
     * for example, 1.1 - 1.0 gives 0.10000000000000009. Format such values before display.
     */
    private double salePrice;
    /**
     * promoList, galleryList, commentList and skuInfo are each stored and returned as the same
     * reference, never copied, and each is null until set, so iterate only after a null check.
     */
    private List<PromoListBean> promoList;
    private double marketPrice;
    private String tagType;
    private String icon;
    private String tagName;
    /**
     * secondProductInfo is null unless set. Its own status, time window and price live inside that
     * block, not in the outer fields.
     */
    private ProductInfoBean.SecondProductInfoBean secondProductInfo;
    /**
     * status and collectStatus are plain ints with no meaning fixed here, and they read 0 when
     * never set.
     */
    private int status;
    private ProductInfoBean.ProductBargainInfoBean productBargainInfo;
    private ProductInfoBean.UserAddressVoBean userAddressVo;
    /**
     * prodCarriInfo is typed as the nested subclass of FreightInfoBean.ProdCarriInfoBean, so a
     * plain parent-type instance cannot be assigned here.
     */
    private ProdCarriInfoBean prodCarriInfo;
    private boolean isChange;
    private int abandonCoupons;
    private int abandonIntegral;
    /**
     * isPostFree is an int here and a double in OrderProductInfoBean, so moving the value between
     * the two needs a conversion.
     */
    private int isPostFree;
    private int collectStatus;
    private String categoryId;
    /**
     * commission and integralDeductMoney are doubles and share the same rounding as the prices.
     */
    private double commission;
    private String brandRemark;
    private String brandCode;
    private String shippingTemplateId;
    /**
     * currentTime is a long, like the start, end and activity end times in the nested blocks. A
     * countdown such as endTime - currentTime only makes sense when both use the same unit, which
     * nothing here checks.
     */
    private long currentTime;
    /**
     * productCardInfo is null until set, so its card list must be reached only after a null check
     * on this object.
     */
    private ProductCardInfoBean productCardInfo;
    private List<GalleryListBean> galleryList;
    private List<CommentListBean> commentList;
    private String sellPoint;
    private boolean sourceRelation;
    private String bannerUrl;
    private int abandonDiscounts;
    /**
     * memberPriceArr holds boxed Double values, and any element may be null. Unboxing a null
     * element, as in double p = list.get(0), throws NullPointerException.
     */
    private List<Double> memberPriceArr;
    private double integralDeductMoney;
    /**
     * saleCountMonth and commentCount are text, so showing them needs no conversion, but sorting
     * or summing them needs parsing first.
     */
    private String saleCountMonth;
    private int levelId;
    private String tagPosition;
    private String commentCount;
    /**
     * saleAttrList is one object that holds two lists, not a list itself, unlike skuInfo after it.
     */
    private SaleAttrListBean saleAttrList;
    private List<SkuInfoBean> skuInfo;

    public String getProductSysCode() {
        return productSysCode;
    }

    public void setProductSysCode(String productSysCode) {
        this.productSysCode = productSysCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProductUrl() {
        return productUrl;
    }

    public void setProductUrl(String productUrl) {
        this.productUrl = productUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public int getAbandonPackages() {
        return abandonPackages;
    }

    public void setAbandonPackages(int abandonPackages) {
        this.abandonPackages = abandonPackages;
    }

    /**
     * Reads the field change, not the field isChange; the field isChange is returned by
     * isIsChange.
     */
    public boolean isChange() {
        return change;
    }

    public void setChange(boolean change) {
        this.change = change;
    }

    public String getScode() {
        return scode;
    }

    public void setScode(String scode) {
        this.scode = scode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandUrl() {
        return brandUrl;
    }

    public void setBrandUrl(String brandUrl) {
        this.brandUrl = brandUrl;
    }

    public double getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(double salePrice) {
        this.salePrice = salePrice;
    }

    public List<PromoListBean> getPromoList() {
        return promoList;
    }

    public void setPromoList(List<PromoListBean> promoList) {
        this.promoList = promoList;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getTagType() {
        return tagType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public ProductInfoBean.SecondProductInfoBean getSecondProductInfo() {
        return secondProductInfo;
    }

    public void setSecondProductInfo(ProductInfoBean.SecondProductInfoBean secondProductInfo) {
        this.secondProductInfo = secondProductInfo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ProductInfoBean.ProductBargainInfoBean getProductBargainInfo() {
        return productBargainInfo;
    }

    public void setProductBargainInfo(ProductInfoBean.ProductBargainInfoBean productBargainInfo) {
        this.productBargainInfo = productBargainInfo;
    }

    public ProductInfoBean.UserAddressVoBean getUserAddressVo() {
        return userAddressVo;
    }

    public void setUserAddressVo(ProductInfoBean.UserAddressVoBean userAddressVo) {
        this.userAddressVo = userAddressVo;
    }

    public ProdCarriInfoBean getProdCarriInfo() {
        return prodCarriInfo;
    }

    public void setProdCarriInfo(ProdCarriInfoBean prodCarriInfo) {
        this.prodCarriInfo = prodCarriInfo;
    }

    /**
     * Returns the field isChange. The doubled "Is" keeps this accessor apart from isChange(),
     * which already reads the field change.
     */
    public boolean isIsChange() {
        return isChange;
    }

    public void setIsChange(boolean isChange) {
        this.isChange = isChange;
    }

    public int getAbandonCoupons() {
        return abandonCoupons;
    }

    public void setAbandonCoupons(int abandonCoupons) {
        this.abandonCoupons = abandonCoupons;
    }

    public int getAbandonIntegral() {
        return abandonIntegral;
    }

    public void setAbandonIntegral(int abandonIntegral) {
        this.abandonIntegral = abandonIntegral;
    }

    public int getIsPostFree() {
        return isPostFree;
    }

    public void setIsPostFree(int isPostFree) {
        this.isPostFree = isPostFree;
    }

    public int getCollectStatus() {
        return collectStatus;
    }

    public void setCollectStatus(int collectStatus) {
        this.collectStatus = collectStatus;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public String getBrandRemark() {
        return brandRemark;
    }

    public void setBrandRemark(String brandRemark) {
        this.brandRemark = brandRemark;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getShippingTemplateId() {
        return shippingTemplateId;
    }

    public void setShippingTemplateId(String shippingTemplateId) {
        this.shippingTemplateId = shippingTemplateId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public ProductCardInfoBean getProductCardInfo() {
        return productCardInfo;
    }

    public void setProductCardInfo(ProductCardInfoBean productCardInfo) {
        this.productCardInfo = productCardInfo;
    }

    public List<GalleryListBean> getGalleryList() {
        return galleryList;
    }

    public void setGalleryList(List<GalleryListBean> galleryList) {
        this.galleryList = galleryList;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    public String getSellPoint() {
        return sellPoint;
    }

    public void setSellPoint(String sellPoint) {
        this.sellPoint = sellPoint;
    }

    public boolean isSourceRelation() {
        return sourceRelation;
    }

    public void setSourceRelation(boolean sourceRelation) {
        this.sourceRelation = sourceRelation;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public int getAbandonDiscounts() {
        return abandonDiscounts;
    }

    public void setAbandonDiscounts(int abandonDiscounts) {
        this.abandonDiscounts = abandonDiscounts;
    }

    /**
     * The list is handed back exactly as stored, so a caller that edits it edits the bean's own
     * list.
     */
    public List<Double> getMemberPriceArr() {
        return memberPriceArr;
    }

    public void setMemberPriceArr(List<Double> memberPriceArr) {
        this.memberPriceArr = memberPriceArr;
    }

    public double getIntegralDeductMoney() {
        return integralDeductMoney;
    }

    public void setIntegralDeductMoney(double integralDeductMoney) {
        this.integralDeductMoney = integralDeductMoney;
    }

    public String getSaleCountMonth() {
        return saleCountMonth;
    }

    public void setSaleCountMonth(String saleCountMonth) {
        this.saleCountMonth = saleCountMonth;
    }

    public int getLevelId() {
        return levelId;
    }

    public void setLevelId(int levelId) {
        this.levelId = levelId;
    }

    public String getTagPosition() {
        return tagPosition;
    }

    public void setTagPosition(String tagPosition) {
        this.tagPosition = tagPosition;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public SaleAttrListBean getSaleAttrList() {
        return saleAttrList;
    }

    public void setSaleAttrList(SaleAttrListBean saleAttrList) {
        this.saleAttrList = saleAttrList;
    }

    public List<SkuInfoBean> getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(List<SkuInfoBean> skuInfo) {
        this.skuInfo = skuInfo;
    }

    /**
     * Wraps one image URL per gallery entry. The outer galleryList keeps these entries in the
     * order they were set.
     */
    public static class GalleryListBean {
        private String imageUrl;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }

    /** The freight record of FreightInfoBean, under the name the product reply's callers use. */
    public static class ProdCarriInfoBean extends FreightInfoBean.ProdCarriInfoBean {
    }

    /**
     * Bargain block of the product. statusX is an int here, while CardListBean keeps a String
     * statusX, so the two cannot be compared without a conversion.
     */
    public static class ProductBargainInfoBean {
        private int statusX;
        private int bargainActivityId;
        /**
         * bargainStock and totalCount are text, so comparing stock against zero needs parsing, and
         * that parse throws NumberFormatException on non-numeric text.
         */
        private String bargainStock;
        private String totalCount;
        /**
         * activityEndTime is a long, and this class fixes no unit for it. It reads 0 when never
         * set, which a countdown would treat as already past.
         */
        private long activityEndTime;

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public int getBargainActivityId() {
            return bargainActivityId;
        }

        public void setBargainActivityId(int bargainActivityId) {
            this.bargainActivityId = bargainActivityId;
        }

        public String getBargainStock() {
            return bargainStock;
        }

        public void setBargainStock(String bargainStock) {
            this.bargainStock = bargainStock;
        }

        public String getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(String totalCount) {
            this.totalCount = totalCount;
        }

        public long getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(long activityEndTime) {
            this.activityEndTime = activityEndTime;
        }
    }

    /**
     * Groups a card list with discountMax and unGet. Both of those are strings, so any numeric use
     * needs parsing, and cardList is null until set.
     */
    public static class ProductCardInfoBean {
        private List<CardListBean> cardList;
        private String discountMax;
        private String unGet;

        public List<CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<CardListBean> cardList) {
            this.cardList = cardList;
        }

        public String getDiscountMax() {
            return discountMax;
        }

        public void setDiscountMax(String discountMax) {
            this.discountMax = discountMax;
        }

        public String getUnGet() {
            return unGet;
        }

        public void setUnGet(String unGet) {
            this.unGet = unGet;
        }

        /**
         * One card entry. rangeCode is an int here but a String in PointInfoBean.ListBean, so code
         * shared between the two needs a conversion.
         */
        public static class CardListBean {
            private String statusX;
            /**
             * cardMoney is a double. activeTime and expireTime are text, unlike the long times
             * elsewhere, so comparing them with currentTime needs parsing first.
             */
            private double cardMoney;
            private int rangeCode;
            private String cardType;
            private String ln;
            private String activeTime;
            private String expireTime;

            public String getStatusX() {
                return statusX;
            }

            public void setStatusX(String statusX) {
                this.statusX = statusX;
            }

            public double getCardMoney() {
                return cardMoney;
            }

            public void setCardMoney(double cardMoney) {
                this.cardMoney = cardMoney;
            }

            public int getRangeCode() {
                return rangeCode;
            }

            public void setRangeCode(int rangeCode) {
                this.rangeCode = rangeCode;
            }

            public String getCardType() {
                return cardType;
            }

            public void setCardType(String cardType) {
                this.cardType = cardType;
            }

            public String getLn() {
                return ln;
            }

            public void setLn(String ln) {
                this.ln = ln;
            }

            public String getActiveTime() {
                return activeTime;
            }

            public void setActiveTime(String activeTime) {
                this.activeTime = activeTime;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }
        }
    }

    /**
     * Four text fields per promotion entry. promoType and promoTypeName are separate fields, and
     * nothing keeps a type code and its display name in step.
     */
    public static class PromoListBean {
        private String promoType;
        private String promoName;
        private String promoTypeName;
        private String promoId;

        public String getPromoType() {
            return promoType;
        }

        public void setPromoType(String promoType) {
            this.promoType = promoType;
        }

        public String getPromoName() {
            return promoName;
        }

        public void setPromoName(String promoName) {
            this.promoName = promoName;
        }

        public String getPromoTypeName() {
            return promoTypeName;
        }

        public void setPromoTypeName(String promoTypeName) {
            this.promoTypeName = promoTypeName;
        }

        public String getPromoId() {
            return promoId;
        }

        public void setPromoId(String promoId) {
            this.promoId = promoId;
        }
    }

    /**
     * Holds the first and second sale attribute value lists side by side. Nothing here links an
     * entry of one list to an entry of the other; matching them up is left to the caller.
     */
    public static class SaleAttrListBean {
        private List<SaleAttr1ListBean> saleAttr1List;
        private List<SaleAttr2ListBean> saleAttr2List;

        public List<SaleAttr1ListBean> getSaleAttr1List() {
            return saleAttr1List;
        }

        public void setSaleAttr1List(List<SaleAttr1ListBean> saleAttr1List) {
            this.saleAttr1List = saleAttr1List;
        }

        public List<SaleAttr2ListBean> getSaleAttr2List() {
            return saleAttr2List;
        }

        public void setSaleAttr2List(List<SaleAttr2ListBean> saleAttr2List) {
            this.saleAttr2List = saleAttr2List;
        }

        /**
         * Entry of the first attribute list. Of the two entry classes, it alone carries an
         * imageUrl; it also holds a value code, a display value, a key and a stock count.
         */
        public static class SaleAttr1ListBean {
            private String imageUrl;
            private String saleAttr1ValueCode;
            /**
             * stockNum is an int that reads 0 when never set, so a caller cannot tell missing
             * stock data from zero stock.
             */
            private int stockNum;
            private String saleAttr1Value;
            private String saleAttr1Key;

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getSaleAttr1ValueCode() {
                return saleAttr1ValueCode;
            }

            public void setSaleAttr1ValueCode(String saleAttr1ValueCode) {
                this.saleAttr1ValueCode = saleAttr1ValueCode;
            }

            public int getStockNum() {
                return stockNum;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            public String getSaleAttr1Value() {
                return saleAttr1Value;
            }

            public void setSaleAttr1Value(String saleAttr1Value) {
                this.saleAttr1Value = saleAttr1Value;
            }

            public String getSaleAttr1Key() {
                return saleAttr1Key;
            }

            public void setSaleAttr1Key(String saleAttr1Key) {
                this.saleAttr1Key = saleAttr1Key;
            }
        }

        /**
         * Entry of the second attribute list: the same value code, stock, value and key as the
         * first-list entry, without the image.
         */
        public static class SaleAttr2ListBean {
            private String saleAttr2ValueCode;
            private int stockNum;
            private String saleAttr2Value;
            private String saleAttr2Key;

            public String getSaleAttr2ValueCode() {
                return saleAttr2ValueCode;
            }

            public void setSaleAttr2ValueCode(String saleAttr2ValueCode) {
                this.saleAttr2ValueCode = saleAttr2ValueCode;
            }

            public int getStockNum() {
                return stockNum;
            }

            public void setStockNum(int stockNum) {
                this.stockNum = stockNum;
            }

            public String getSaleAttr2Value() {
                return saleAttr2Value;
            }

            public void setSaleAttr2Value(String saleAttr2Value) {
                this.saleAttr2Value = saleAttr2Value;
            }

            public String getSaleAttr2Key() {
                return saleAttr2Key;
            }

            public void setSaleAttr2Key(String saleAttr2Key) {
                this.saleAttr2Key = saleAttr2Key;
            }
        }
    }

    /**
     * Second-price block. It holds an int statusX, a start and end time as longs, a secondPrice
     * double and its own code. A start or end value of 0 means the field was never set.
     */
    public static class SecondProductInfoBean {
        private int statusX;
        private long startTime;
        private double secondPrice;
        private long endTime;
        /**
         * The field sCode produces the accessors getSCode and setSCode, which are kept apart from
         * the outer scode field and its getScode.
         */
        private String sCode;

        public int getStatusX() {
            return statusX;
        }

        public void setStatusX(int statusX) {
            this.statusX = statusX;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public double getSecondPrice() {
            return secondPrice;
        }

        public void setSecondPrice(double secondPrice) {
            this.secondPrice = secondPrice;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getSCode() {
            return sCode;
        }

        public void setSCode(String sCode) {
            this.sCode = sCode;
        }
    }

    /**
     * Wraps a list of single goods. The list is stored and returned without copying, and it is
     * null until set.
     */
    public static class SuitGoodsListBean {
        private List<SingleGoodsListBean> singleGoodsList;

        public List<SingleGoodsListBean> getSingleGoodsList() {
            return singleGoodsList;
        }

        public void setSingleGoodsList(List<SingleGoodsListBean> singleGoodsList) {
            this.singleGoodsList = singleGoodsList;
        }

        /**
         * One goods entry. salePrice and shareProfits are doubles, while stock is text, so a stock
         * check needs parsing first.
         */
        public static class SingleGoodsListBean {
            private String productUrl;
            private String brandName;
            private String productName;
            private double salePrice;
            private double shareProfits;
            private String stock;

            public String getProductUrl() {
                return productUrl;
            }

            public void setProductUrl(String productUrl) {
                this.productUrl = productUrl;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public double getSalePrice() {
                return salePrice;
            }

            public void setSalePrice(double salePrice) {
                this.salePrice = salePrice;
            }

            public double getShareProfits() {
                return shareProfits;
            }

            public void setShareProfits(double shareProfits) {
                this.shareProfits = shareProfits;
            }

            public String getStock() {
                return stock;
            }

            public void setStock(String stock) {
                this.stock = stock;
            }
        }
    }

    /**
     * The address comes in four text parts. Joining them for display with +, as in province + city
     * + district + address, turns any part that was never set into the text "null".
     */
    public static class UserAddressVoBean {
        private String provinceName;
        private String cityName;
        private String districtName;
        private String address;

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
