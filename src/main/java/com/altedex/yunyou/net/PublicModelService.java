/*
 * Declares the Retrofit endpoints for the app's public data, shop, cart, order, seckill, store,
 * voucher and face-verification calls, each returning an RxJava Flowable that callers compose and
 * subscribe to, as the presenters below do. Every call carries Timestamp and Sign headers, and all
 * but none add uid; shop, cart, order, seckill, store and voucher calls also send a token header.
 * Parameter order differs by group: public and verification calls take uid, Timestamp, Sign, while
 * the token-bearing calls take Timestamp, Sign, uid, token. Since all of these are Strings,
 * passing them in the wrong order still compiles, so callers must match each signature exactly.
 */
package com.altedex.yunyou.net;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.body.BuyingProductSubmitBody;
import com.altedex.yunyou.body.DeletShoppingBody;
import com.altedex.yunyou.body.FaceImageBody;
import com.altedex.yunyou.body.SecKillProductBody;
import com.altedex.yunyou.body.SecKillRemindBody;
import com.altedex.yunyou.mobel.AddShoppingBean;
import com.altedex.yunyou.mobel.BuyingProductHeaderItem;
import com.altedex.yunyou.mobel.BuyingSettlementCommodityBean;
import com.altedex.yunyou.mobel.BuyingSettlementSecKillBean;
import com.altedex.yunyou.mobel.CardVoucherUsageRecordBean;
import com.altedex.yunyou.mobel.CityBackgroundBean;
import com.altedex.yunyou.mobel.CommodityClassBean;
import com.altedex.yunyou.mobel.CommodityDetailsBean;
import com.altedex.yunyou.mobel.CommodityListBean;
import com.altedex.yunyou.mobel.HotProductsBean;
import com.altedex.yunyou.mobel.HotShopBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.PayOrderBean;
import com.altedex.yunyou.mobel.PublicTypeBean;
import com.altedex.yunyou.mobel.SecKillDetailsBean;
import com.altedex.yunyou.mobel.SecKillListBean;
import com.altedex.yunyou.mobel.ShopDetailsBean;
import com.altedex.yunyou.mobel.ShopMerchandiseBean;
import com.altedex.yunyou.mobel.UploadImgBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.mobel.VersionBean;
import com.altedex.yunyou.ui.home.body.HomeBannerListBody;
import com.altedex.yunyou.ui.mine.bean.NewUploadImgBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PublicModelService {

    /**
     * Sends no path, query or body; the request is described only by its three headers.
     */
    @POST("wander/public/type")
    Flowable<PublicTypeBean> type(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign);

    /**
     * The int type is formatted into the {type} URL segment, so type 3 posts to
     * wander/public/indexSetList/3.
     */
    @POST("wander/public/indexSetList/{type}")
    Flowable<IndexSetListBean> indexSetList(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Path("type") int type);

    /**
     * Posts to the same URL and parses the same IndexSetListBean as indexSetList; the only
     * difference is that a HomeBannerListBody is sent as the request body.
     */
    @POST("wander/public/indexSetList/{type}")
    Flowable<IndexSetListBean> homeBannerList(@Header("uid") String uid,
                                              @Header("Timestamp") String Timestamp,
                                              @Header("Sign") String Sign,
                                              @Path("type") int type,
                                              @Body HomeBannerListBody bodyList);

    /**
     * Each entry of bodyMap becomes one multipart part named by its key, with its RequestBody
     * supplying the content and media type.
     */
    @Multipart
    @POST("wander/public/uploadImage")
    Flowable<UploadImgBean> uploadImage(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                        @PartMap Map<String, RequestBody> bodyMap);

    /**
     * Posts to the same upload URL as uploadImage; only the response type differs, being parsed
     * into NewUploadImgBean instead of UploadImgBean.
     */
    @Multipart
    @POST("wander/public/uploadImage")
    Flowable<NewUploadImgBean> newUploadImage(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                              @PartMap Map<String, RequestBody> bodyMap);

    /**
     * Although this is a POST, nothing goes in a body: versionName and phoneType fill the two path
     * segments and versionCode is appended as a query parameter, so name 1.2, phone type 1 and
     * code 12 give wander/api/version/1.2/1/version?versionCode=12.
     */
    @POST("wander/api/version/{versionName}/{phoneType}/version")
    Flowable<VersionBean> version(@Header("uid") String uid,
                                  @Header("Timestamp") String Timestamp,
                                  @Header("Sign") String Sign,
                                  @Path("versionName") String versionName,
                                  @Path("phoneType") int phoneType,
                                  @Query(value = "versionCode") String versionCode);

    /**
     * First of the calls that add a token header and switch to the Timestamp, Sign, uid, token
     * parameter order used by the rest of the shop endpoints.
     */
    @POST("wander/yybshop/shopgoodsclass")
    Flowable<CommodityClassBean> shopGoodSclass(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,@Header("token") String token);


    @POST("wander/yybshop/hotgoods")
    Flowable<HotProductsBean> hotProductsList(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,@Header("token") String token);
    @POST("wander/yybshop/shopstore")
    Flowable<HotShopBean> hotShopList(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,@Header("token") String token);

    /**
     * gcId fills the {gcId} segment and selects which goods class's list is returned.
     */
    @POST("wander/yybshop/shopgoodsclasslist/{gcId}")
    Flowable<CommodityListBean> commodityList(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,@Header("token") String token,
                                                @Path("gcId")String gcId);

    @POST("wander/yybshop/shopgoodsdetail/{goodsId}")
    Flowable<CommodityDetailsBean> commodityDetails(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,
                                                    @Header("token") String token, @Path("goodsId")String goodsId);

    /**
     * Both the goods id and the quantity travel as URL path segments, not a body, which is why
     * number is a String; goodsId 88 and number 2 post to wander/yybshop/shopcart/88/2.
     */
    @POST("wander/yybshop/shopcart/{goodsId}/{number}")
    Flowable<AddShoppingBean> addShopping(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,
                                          @Header("token") String token,@Path("goodsId") String goodsId,
                                          @Path("number") String number);


    /**
     * Mirrors addShopping on the shopsubcart path, but its reply is parsed as
     * BuyingProductHeaderItem, the same type seeShopping returns for the cart list.
     */
    @POST("wander/yybshop/shopsubcart/{goodsId}/{number}")
    Flowable<BuyingProductHeaderItem> deletMinusShopping(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,
                                                         @Header("token") String token, @Path("goodsId") String goodsId,
                                                         @Path("number") String number);

    /**
     * Unlike deletMinusShopping, the goods to remove are sent in a DeletShoppingBody rather than
     * the path; the reply is again a BuyingProductHeaderItem.
     */
    @POST("wander/yybshop/shopcartdelete")
    Flowable<BuyingProductHeaderItem> deletShopping(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,
                                                    @Header("token") String token, @Body DeletShoppingBody list);


    @POST("wander/yybshop/shopcartlist")
    Flowable<BuyingProductHeaderItem> seeShopping(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,@Header("uid") String uid,
                                                  @Header("token") String token);


    /**
     * Shares the shopgoorder URL with settlementSec; this variant sends a BuyingProductSubmitBody
     * and parses BuyingSettlementCommodityBean, while the seckill variant sends a
     * SecKillProductBody and parses BuyingSettlementSecKillBean.
     */
    @POST("wander/yybshop/shopgoorder")
    Flowable<BuyingSettlementCommodityBean> settlementCommodity(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                                                @Header("uid") String uid,
                                                                @Header("token") String token, @Body BuyingProductSubmitBody list);

    /**
     * goPay and payOrder take the same body type and both parse PayOrderBean, but post to
     * different URLs: the yyborder order path here and the payment path in payOrder.
     */
    @POST("wander/yyborder/shoporder")
    Flowable<PayOrderBean> goPay(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid,
                                 @Header("token") String token, @Body BuyingProductSubmitBody list);

    @POST("wander/payment/order ")
    Flowable<PayOrderBean> payOrder(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid,
                                    @Header("token") String token,@Body BuyingProductSubmitBody list);

    //--------------秒杀--------------------------
    @POST("wander/yybshop/shopgoorder")
    Flowable<BuyingSettlementSecKillBean> settlementSec(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                                        @Header("uid") String uid,
                                                        @Header("token") String token, @Body SecKillProductBody list);
    /**
     * Seckill counterparts of payOrder and goSecKillPay of goPay: same URLs and response type,
     * with a SecKillProductBody in place of BuyingProductSubmitBody.
     */
    @POST("wander/payment/order ")
    Flowable<PayOrderBean> paySecOrder(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid,
                                 @Header("token") String token, @Body SecKillProductBody list);
    @POST("wander/yyborder/shoporder")
    Flowable<PayOrderBean> goSecKillPay(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid,
                                 @Header("token") String token, @Body SecKillProductBody list);


    /**
     * A GET whose page selector current is sent as a query parameter, so page 2 requests
     * wander/skgoods/list?current=2.
     */
    @GET("wander/skgoods/list")
    Flowable<SecKillListBean> skgoodsList(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query(value = "current") String current);


    /**
     * The seckill id skid travels as a query parameter, unlike commodityDetails, which puts its
     * goods id in the path.
     */
    @GET("wander/skgoods/detail")
    Flowable<SecKillDetailsBean> secKillDetails(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query(value = "skid") String skid);

    /**
     * The reminder and cancel calls post the same SecKillRemindBody type and parse only
     * BaseHttpModel, so no endpoint-specific bean comes back.
     */
    @POST("wander/seckill/secKillRemind")
    Flowable<BaseHttpModel> secKillRemind(@Header("Timestamp") String Timestamp,
                                          @Header("Sign") String Sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body SecKillRemindBody body);//秒杀取消
    @POST("wander/seckill/cancle")
    Flowable<BaseHttpModel> seckillCancle(@Header("Timestamp") String Timestamp,
                                          @Header("Sign") String Sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body SecKillRemindBody body);

    //--------------秒杀--------------------------
    //官方商城商家详情
    @POST("wander/store/info/{storeId}")
    Flowable<ShopDetailsBean> officialShopDetails(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid,
                                                  @Header("token") String token, @Path("storeId")String storeId);
    //官方商城商家详情底下商品下拉数据
    @POST("wander/yybshop/shopstoregoods/{storeId}/{dataType}")
    Flowable<ShopMerchandiseBean> officialShoplist(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid,
                                                   @Header("token") String token, @Path("storeId")String storeId,
                                                   @Path("dataType")String dataType);
    /**
     * No paging or filter parameter is sent; the request carries only the four headers.
     */
    @POST("wander/card/shopticketrecordlist")
    Flowable<CardVoucherUsageRecordBean> cardVoucherUsageRecordList(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                                                    @Header("uid") String uid,
                                                                    @Header("token") String token);

    /**
     * Uses the public header order uid, Timestamp, Sign with no token, like type.
     */
    @POST("wander/public/cityImage")
    Flowable<CityBackgroundBean> cityImage(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign);

    /**
     * The face image is sent inside a FaceImageBody as the request body, not as a multipart part
     * like uploadImage.
     */
    @POST("wander/user/bifaceVerify")
    Flowable<VerifyBlackBean> bifaceVerify(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign,@Body FaceImageBody imgBaseString);
}
