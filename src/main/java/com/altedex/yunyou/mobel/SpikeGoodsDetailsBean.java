/*
 * Describes one spike-sale item as a response. The outer class adds a success flag and a data slot
 * on top of BaseHttpModel. DataBean carries the goods, shop, timing and media fields, ShareBean
 * holds share text and a set of path strings, and SpecBean holds one specification row with prices
 * and stock. Each accessor only reads or assigns its field; nothing parses, validates or derives
 * values, so prices, coordinates and times stay as the strings given. The nested data is reached
 * through data, then share or spec, and each step needs a null check because no reference field
 * starts filled.
 */
package com.altedex.yunyou.mobel;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import java.io.Serializable;
import java.util.List;

public class SpikeGoodsDetailsBean extends BaseHttpModel {

    /**
     * Set independently of data, so data can still be null when success is true and must be
     * checked before use.
     */
    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Not Serializable, unlike SpecBean, so writing a DataBean to an ObjectOutputStream throws
     * NotSerializableException, while SpecBean rows can be serialized on their own.
     */
    public static class DataBean {

        private String manySpecStr;
        /**
         * A String rather than a boolean, so callers compare text; null and an empty string are
         * distinct values here.
         */
        private String isIntegralGood;
        /**
         * virtualType, gsType and buttonType are raw int codes with no mapping in this class, and
         * each reads 0 until set, the same as an explicit 0.
         */
        private int virtualType;
        /**
         * An int, so a fractional progress value can't be stored, and the setter enforces no bound
         * such as 0 to 100.
         */
        private int spikeProgress;
        private int gsType;
        private int buttonType;
        private String name;
        private String introduceContent;
        /**
         * The four price fields are Strings, so arithmetic needs parsing first, for example new
         * BigDecimal("12.50"). A null or non-numeric value fails at that parse, not when it is
         * stored here.
         */
        private String priceShop;
        private String priceDiscount;
        private String ptPrice;
        private String pricePostage;
        private int numSales;
        private int shopId;
        private String shopName;
        private String shopLogo;
        /**
         * longitude and latitude are Strings that must be parsed, for example with
         * Double.parseDouble, before use as coordinates; they are set separately, so one can be
         * present without the other.
         */
        private String longitude;
        private String latitude;
        private String address;
        private int commentNum;
        private boolean collection;
        /**
         * Stays null until setShare is called, so check it before reading any share text or path.
         */
        private ShareBean share;
        /**
         * attrs, goodsRecommendShare, ptTimeLongStr, ptPeoples and cutMinPrice have no declared
         * type; their runtime class is whatever was assigned, so check with instanceof before
         * casting.
         */
        private Object attrs;
        /**
         * Its accessors are named isIsMultiSpec and setIsMultiSpec, and callers must use those
         * exact names; the flag is never checked against the size of spec.
         */
        private boolean isMultiSpec;
        private Object goodsRecommendShare;
        private String videoUrl;
        private boolean selfSupport;
        private String goodsType;
        /**
         * The begin, end and both remaining-time values are all Strings; no format, time zone or
         * order is enforced, so an end earlier than the begin is stored without error.
         */
        private String spikeBeginTime;
        private String spikeEndTime;
        /**
         * The only double in DataBean, so binary rounding applies: for example 0.1 + 0.2 gives
         * 0.30000000000000004, which matters if this is shown or compared exactly.
         */
        private double spikeDiscount;
        private int goodsStatus;
        private int shopCollect;
        private boolean shelf;
        private Object ptTimeLongStr;
        private Object ptPeoples;
        private Object cutMinPrice;
        private String spikeTimeRemaining;
        private String spikeTimeStartRemaing;
        /**
         * Separate from each SpecBean's objId; nothing here links the item id to its rows.
         */
        private int objId;
        /**
         * The image lists are null until set and are kept by reference, so later changes the
         * caller makes to a list show through its getter.
         */
        private List<String> headImgs;
        private List<String> introduceImgs;
        /**
         * Declared List<?>, so elements come back as Object, and nothing but null can be added
         * through this reference.
         */
        private List<?> comments;
        /**
         * One SpecBean per specification; the list is kept by reference and may be null or empty,
         * so check it before indexing.
         */
        private List<SpecBean> spec;

        public String getManySpecStr() {
            return manySpecStr;
        }

        public void setManySpecStr(String manySpecStr) {
            this.manySpecStr = manySpecStr;
        }

        public String getIsIntegralGood() {
            return isIntegralGood;
        }

        public void setIsIntegralGood(String isIntegralGood) {
            this.isIntegralGood = isIntegralGood;
        }

        public int getVirtualType() {
            return virtualType;
        }

        public void setVirtualType(int virtualType) {
            this.virtualType = virtualType;
        }

        public int getSpikeProgress() {
            return spikeProgress;
        }

        public void setSpikeProgress(int spikeProgress) {
            this.spikeProgress = spikeProgress;
        }

        public int getGsType() {
            return gsType;
        }

        public void setGsType(int gsType) {
            this.gsType = gsType;
        }

        public int getButtonType() {
            return buttonType;
        }

        public void setButtonType(int buttonType) {
            this.buttonType = buttonType;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIntroduceContent() {
            return introduceContent;
        }

        public void setIntroduceContent(String introduceContent) {
            this.introduceContent = introduceContent;
        }

        public String getPriceShop() {
            return priceShop;
        }

        public void setPriceShop(String priceShop) {
            this.priceShop = priceShop;
        }

        public String getPriceDiscount() {
            return priceDiscount;
        }

        public void setPriceDiscount(String priceDiscount) {
            this.priceDiscount = priceDiscount;
        }

        public String getPtPrice() {
            return ptPrice;
        }

        public void setPtPrice(String ptPrice) {
            this.ptPrice = ptPrice;
        }

        public String getPricePostage() {
            return pricePostage;
        }

        public void setPricePostage(String pricePostage) {
            this.pricePostage = pricePostage;
        }

        public int getNumSales() {
            return numSales;
        }

        public void setNumSales(int numSales) {
            this.numSales = numSales;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopLogo() {
            return shopLogo;
        }

        public void setShopLogo(String shopLogo) {
            this.shopLogo = shopLogo;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getCommentNum() {
            return commentNum;
        }

        public void setCommentNum(int commentNum) {
            this.commentNum = commentNum;
        }

        public boolean isCollection() {
            return collection;
        }

        public void setCollection(boolean collection) {
            this.collection = collection;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public Object getAttrs() {
            return attrs;
        }

        public void setAttrs(Object attrs) {
            this.attrs = attrs;
        }

        public boolean isIsMultiSpec() {
            return isMultiSpec;
        }

        public void setIsMultiSpec(boolean isMultiSpec) {
            this.isMultiSpec = isMultiSpec;
        }

        public Object getGoodsRecommendShare() {
            return goodsRecommendShare;
        }

        public void setGoodsRecommendShare(Object goodsRecommendShare) {
            this.goodsRecommendShare = goodsRecommendShare;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        public boolean isSelfSupport() {
            return selfSupport;
        }

        public void setSelfSupport(boolean selfSupport) {
            this.selfSupport = selfSupport;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getSpikeBeginTime() {
            return spikeBeginTime;
        }

        public void setSpikeBeginTime(String spikeBeginTime) {
            this.spikeBeginTime = spikeBeginTime;
        }

        public String getSpikeEndTime() {
            return spikeEndTime;
        }

        public void setSpikeEndTime(String spikeEndTime) {
            this.spikeEndTime = spikeEndTime;
        }

        public double getSpikeDiscount() {
            return spikeDiscount;
        }

        public void setSpikeDiscount(double spikeDiscount) {
            this.spikeDiscount = spikeDiscount;
        }

        public int getGoodsStatus() {
            return goodsStatus;
        }

        public void setGoodsStatus(int goodsStatus) {
            this.goodsStatus = goodsStatus;
        }

        public int getShopCollect() {
            return shopCollect;
        }

        public void setShopCollect(int shopCollect) {
            this.shopCollect = shopCollect;
        }

        public boolean isShelf() {
            return shelf;
        }

        public void setShelf(boolean shelf) {
            this.shelf = shelf;
        }

        public Object getPtTimeLongStr() {
            return ptTimeLongStr;
        }

        public void setPtTimeLongStr(Object ptTimeLongStr) {
            this.ptTimeLongStr = ptTimeLongStr;
        }

        public Object getPtPeoples() {
            return ptPeoples;
        }

        public void setPtPeoples(Object ptPeoples) {
            this.ptPeoples = ptPeoples;
        }

        public Object getCutMinPrice() {
            return cutMinPrice;
        }

        public void setCutMinPrice(Object cutMinPrice) {
            this.cutMinPrice = cutMinPrice;
        }

        public String getSpikeTimeRemaining() {
            return spikeTimeRemaining;
        }

        public void setSpikeTimeRemaining(String spikeTimeRemaining) {
            this.spikeTimeRemaining = spikeTimeRemaining;
        }

        public String getSpikeTimeStartRemaing() {
            return spikeTimeStartRemaing;
        }

        public void setSpikeTimeStartRemaing(String spikeTimeStartRemaing) {
            this.spikeTimeStartRemaing = spikeTimeStartRemaing;
        }

        public int getObjId() {
            return objId;
        }

        public void setObjId(int objId) {
            this.objId = objId;
        }

        public List<String> getHeadImgs() {
            return headImgs;
        }

        /**
         * No copy is made; the caller's list becomes this field.
         */
        public void setHeadImgs(List<String> headImgs) {
            this.headImgs = headImgs;
        }

        public List<String> getIntroduceImgs() {
            return introduceImgs;
        }

        public void setIntroduceImgs(List<String> introduceImgs) {
            this.introduceImgs = introduceImgs;
        }

        public List<?> getComments() {
            return comments;
        }

        /**
         * Accepts a list of any element type, so readers learn the element class only at run time.
         */
        public void setComments(List<?> comments) {
            this.comments = comments;
        }

        public List<SpecBean> getSpec() {
            return spec;
        }

        public void setSpec(List<SpecBean> spec) {
            this.spec = spec;
        }

        /**
         * Holds share text and image plus one path string per kind of target; there is no lookup
         * that chooses a path, so callers read the getter for the kind they need.
         */
        public static class ShareBean {

            private String shareUrl;
            private String shareTitle;
            private String shareContent;
            private String shareImg;
            /**
             * The only untyped field in ShareBean, so unlike shareUrl it needs a class check
             * before being used as text.
             */
            private Object shareRegisterUrl;
            /**
             * Each path field is independent, and an unset one is null rather than an empty
             * string.
             */
            private String pathMallShop;
            private String pathMallGoods;
            private String pathMallPtGoods;
            private String pathMallCutGoods;
            private String pathMallPackage;
            private String pathWmShop;
            private String pathTgShop;
            private String pathTgGoods;
            private String pathHotelShop;
            private String pathHotelHomestay;
            private String pathStall;
            private String pathEasy;
            private String pathMarket;
            private String pathArticle;

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public Object getShareRegisterUrl() {
                return shareRegisterUrl;
            }

            public void setShareRegisterUrl(Object shareRegisterUrl) {
                this.shareRegisterUrl = shareRegisterUrl;
            }

            public String getPathMallShop() {
                return pathMallShop;
            }

            public void setPathMallShop(String pathMallShop) {
                this.pathMallShop = pathMallShop;
            }

            public String getPathMallGoods() {
                return pathMallGoods;
            }

            public void setPathMallGoods(String pathMallGoods) {
                this.pathMallGoods = pathMallGoods;
            }

            public String getPathMallPtGoods() {
                return pathMallPtGoods;
            }

            public void setPathMallPtGoods(String pathMallPtGoods) {
                this.pathMallPtGoods = pathMallPtGoods;
            }

            public String getPathMallCutGoods() {
                return pathMallCutGoods;
            }

            public void setPathMallCutGoods(String pathMallCutGoods) {
                this.pathMallCutGoods = pathMallCutGoods;
            }

            public String getPathMallPackage() {
                return pathMallPackage;
            }

            public void setPathMallPackage(String pathMallPackage) {
                this.pathMallPackage = pathMallPackage;
            }

            public String getPathWmShop() {
                return pathWmShop;
            }

            public void setPathWmShop(String pathWmShop) {
                this.pathWmShop = pathWmShop;
            }

            public String getPathTgShop() {
                return pathTgShop;
            }

            public void setPathTgShop(String pathTgShop) {
                this.pathTgShop = pathTgShop;
            }

            public String getPathTgGoods() {
                return pathTgGoods;
            }

            public void setPathTgGoods(String pathTgGoods) {
                this.pathTgGoods = pathTgGoods;
            }

            public String getPathHotelShop() {
                return pathHotelShop;
            }

            public void setPathHotelShop(String pathHotelShop) {
                this.pathHotelShop = pathHotelShop;
            }

            public String getPathHotelHomestay() {
                return pathHotelHomestay;
            }

            public void setPathHotelHomestay(String pathHotelHomestay) {
                this.pathHotelHomestay = pathHotelHomestay;
            }

            public String getPathStall() {
                return pathStall;
            }

            public void setPathStall(String pathStall) {
                this.pathStall = pathStall;
            }

            public String getPathEasy() {
                return pathEasy;
            }

            public void setPathEasy(String pathEasy) {
                this.pathEasy = pathEasy;
            }

            public String getPathMarket() {
                return pathMarket;
            }

            public void setPathMarket(String pathMarket) {
                this.pathMarket = pathMarket;
            }

            public String getPathArticle() {
                return pathArticle;
            }

            public void setPathArticle(String pathArticle) {
                this.pathArticle = pathArticle;
            }
        }

        /**
         * Serializable with no declared serialVersionUID, so the JVM derives one from the class
         * shape; adding, removing or retyping a field changes it, and rows serialized earlier then
         * fail to read.
         */
        public static class SpecBean implements Serializable{

            private int objId;
            private String name;
            /**
             * price and ptPrice are doubles, while priceStr and ptPriceStr are Strings; the
             * setters never sync a number with its text, so setPrice(9.9) leaves priceStr as it
             * was.
             */
            private double price;
            private double ptPrice;
            private String priceStr;
            private String ptPriceStr;
            /**
             * An int with no lower-bound check, so a negative count is stored as given.
             */
            private int stock;
            /**
             * Per specification, and separate from the goodsStatus on DataBean; nothing here keeps
             * the two in step.
             */
            private int goodsStatus;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getPtPrice() {
                return ptPrice;
            }

            public void setPtPrice(double ptPrice) {
                this.ptPrice = ptPrice;
            }

            public String getPriceStr() {
                return priceStr;
            }

            public void setPriceStr(String priceStr) {
                this.priceStr = priceStr;
            }

            public String getPtPriceStr() {
                return ptPriceStr;
            }

            public void setPtPriceStr(String ptPriceStr) {
                this.ptPriceStr = ptPriceStr;
            }

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getGoodsStatus() {
                return goodsStatus;
            }

            public void setGoodsStatus(int goodsStatus) {
                this.goodsStatus = goodsStatus;
            }

            public int getObjId() {
                return objId;
            }

            public void setObjId(int objId) {
                this.objId = objId;
            }
        }
    }
}
