/*
 * Declares the mall's HTTP calls. Api.getMallModelService turns this interface into a working
 * service through XApi, against the base URL from the api.base.url property. Each method returns
 * an RxJava Flowable of its reply type. The calls cover goods and spike lists, shop info, cart
 * edits and count, the order budget check, budget and submit, address management, region lookup,
 * pay signing and pay status. Three methods share the goods list path, two the spike list path and
 * two the address edit path, so they differ only in body or reply class. Cart, order and address
 * edits go by POST with a body; only address delete and set-default are GETs carrying an addressId
 * query.
 */
package com.altedex.yunyou.net;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.body.BannerBody;
import com.altedex.yunyou.body.GoodsAddMinusBody;
import com.altedex.yunyou.body.GoodsRecommendBody;
import com.altedex.yunyou.body.GoodsSecKillBody;
import com.altedex.yunyou.body.GoodsTypeListBody;
import com.altedex.yunyou.body.OrderBudgetBody;
import com.altedex.yunyou.body.ShopCarAddBody;
import com.altedex.yunyou.body.ShopCarListBody;
import com.altedex.yunyou.body.ShopGoodsListBody;
import com.altedex.yunyou.body.ShopGoodsSelectBody;
import com.altedex.yunyou.body.SubmitOrderBody;
import com.altedex.yunyou.mobel.AddAddressBean;
import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.CarNumBean;
import com.altedex.yunyou.mobel.GetDefaultAddressBean;
import com.altedex.yunyou.mobel.GoodsRecommendBean;
import com.altedex.yunyou.mobel.GoodsSecKillListBean;
import com.altedex.yunyou.mobel.GoodsTypeBean;
import com.altedex.yunyou.mobel.GoodsTypeListBean;
import com.altedex.yunyou.mobel.MallBannerBean;
import com.altedex.yunyou.mobel.OrderBudGetListBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.mobel.PaySignWxBean;
import com.altedex.yunyou.mobel.ShopCarListBean;
import com.altedex.yunyou.mobel.ShopGoodsBean;
import com.altedex.yunyou.mobel.ShopInfoBean;
import com.altedex.yunyou.mobel.SpikeGoodsDetailsBean;
import com.altedex.yunyou.mobel.SubmitOrderBean;
import com.altedex.yunyou.mobel.mall.AlipayBean;
import com.altedex.yunyou.mobel.mall.CheckBudgetBean;
import com.altedex.yunyou.ui.mine.bean.AddressBean;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressItemBean;
import com.altedex.yunyou.ui.mine.body.ReceiveAddressBody;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit endpoints of the mall, cart, order, address and pay calls under shop/cityUser/api.
 * Every call carries Timestamp, Sign, uid and token headers that the caller computes.
 */
public interface MallModelService {

    /**
     * Sends nothing but the four headers. With no query or body, the request carries no cart or
     * goods selection of its own.
     */
    @GET("shop/cityUser/api/mall/cart/shop_goods/v1/cartNum")
    Flowable<CarNumBean> cartNum(@Header("Timestamp") String timestamp,
                                 @Header("Sign") String sign,
                                 @Header("uid") String uid,
                                 @Header("token") String token);

    /**
     * Reads banner data but goes by POST under the open path, so the BannerBody travels in the
     * request body. Retrofit rejects a null body, so the request fails instead of going out empty.
     */
    @POST("shop/cityUser/api/open/v3/lunboOrder")
    Flowable<MallBannerBean> lunbo(@Header("Timestamp") String timestamp,
                                   @Header("Sign") String sign,
                                   @Header("uid") String uid,
                                   @Header("token") String token,
                                   @Body BannerBody body);

    /**
     * pid and level go in the query and are not part of the signed path.
     */
    @GET("shop/cityUser/api/mall/goods/v1/type")
    Flowable<GoodsTypeBean> goodsType(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("pid") String pid,
                                      @Query("level") String level);

    /**
     * The goods list (as goodsTypeList, search and shop goods) sorted by sortType.
     */
    @POST("shop/cityUser/api/mall/goods/v1/list")
    Flowable<GoodsRecommendBean> goodsRecommend(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token,
                                                @Body GoodsRecommendBody body);

    /**
     * Posts to the same list path as goodsRecommend and shopGoodsList. Only the body class and the
     * reply class GoodsTypeListBean differ, so a change in the server's reply touches all three
     * mappings.
     */
    @POST("shop/cityUser/api/mall/goods/v1/list")
    Flowable<GoodsTypeListBean> goodsTypeList(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Body GoodsTypeListBody body);

    /**
     * Same request path as goodsTypeList; the reply is mapped to ShopGoodsBean.
     */
    @POST("shop/cityUser/api/mall/goods/v1/list")
    Flowable<ShopGoodsBean> shopGoodsList(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body ShopGoodsListBody body);

    /**
     * Lists spike goods by POST with a GoodsSecKillBody, the same body type spikeButton sends to
     * its own path.
     */
    @POST("shop/cityUser/api/mall/goods/v1/spike_list")
    Flowable<GoodsSecKillListBean> secKillList(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token,
                                               @Body GoodsSecKillBody body);

    /**
     * Same request path as secKillList, with a ShopGoodsListBody.
     */
    @POST("shop/cityUser/api/mall/goods/v1/spike_list")
    Flowable<GoodsSecKillListBean> shopSpikeGoodsList(@Header("Timestamp") String timestamp,
                                                      @Header("Sign") String sign,
                                                      @Header("uid") String uid,
                                                      @Header("token") String token,
                                                      @Body ShopGoodsListBody body);

    /**
     * Maps the reply only to BaseHttpModel, so it carries no goods data back, unlike secKillList,
     * which shares its body type.
     */
    @POST("shop/cityUser/api/mall/goods/v1/spike_button")
    Flowable<BaseHttpModel> spikeButton(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token,
                                        @Body GoodsSecKillBody body);

    /**
     * Goods details come from the v2 info path, the only goods read here on v2. Retrofit leaves a
     * null goodsId out of the URL entirely.
     */
    @GET("shop/cityUser/api/mall/goods/v2/info")
    Flowable<SpikeGoodsDetailsBean> spikeGoodsDetails(@Header("Timestamp") String timestamp,
                                                      @Header("Sign") String sign,
                                                      @Header("uid") String uid,
                                                      @Header("token") String token,
                                                      @Query("goodsId") String goodsId);

    /**
     * Looks up one shop by the shopId query. The id is a String parameter, so a numeric id has to
     * be turned into text before the call.
     */
    @GET("shop/cityUser/api/mall/shop/v1/info")
    Flowable<ShopInfoBean> shopInfo(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token,
                                    @Query("shopId") String shopId);

    /**
     * Adds to the cart, and the reply is the base model only, so no new count comes back. cartNum
     * and shopCarList are the calls that read cart state.
     */
    @POST("shop/cityUser/api/mall/cart/shop_goods/v1/add")
    Flowable<BaseHttpModel> shopCarAdd(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body ShopCarAddBody body);

    /**
     * Cart listing goes by POST with a ShopCarListBody, unlike cartNum, which is a bodiless GET
     * under the same cart path prefix.
     */
    @POST("shop/cityUser/api/mall/cart/shop_goods/v1/list")
    Flowable<ShopCarListBean> shopCarList(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body ShopCarListBody body);

    /**
     * Deletes through a ShopGoodsSelectBody rather than an id query, and answers with the base
     * model only, so no updated cart comes back.
     */
    @POST("shop/cityUser/api/mall/cart/shop_goods/v1/del")
    Flowable<BaseHttpModel> shopGoodsDel(@Header("Timestamp") String timestamp,
                                         @Header("Sign") String sign,
                                         @Header("uid") String uid,
                                         @Header("token") String token,
                                         @Body ShopGoodsSelectBody body);

    /**
     * One path serves both adding and taking away, so whatever tells the two apart lives in the
     * GoodsAddMinusBody, not the URL.
     */
    @POST("shop/cityUser/api/mall/cart/shop_goods/v1/add_minus")
    Flowable<BaseHttpModel> goodsAddMinus(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body GoodsAddMinusBody body);

    /**
     * Takes the same OrderBudgetBody as orderBudget, but its reply, CheckBudgetBean, adds nothing
     * to BaseModel. It therefore yields a base result and no budget data.
     */
    @POST("shop/cityUser/api/order/mall/v1/checkBudget")
    Flowable<CheckBudgetBean> checkBudget(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body OrderBudgetBody body);

    /**
     * Sends the same body type as checkBudget to the neighbouring budget path. Here the reply is
     * mapped to OrderBudGetListBean rather than the field-less CheckBudgetBean.
     */
    @POST("shop/cityUser/api/order/mall/v1/budget")
    Flowable<OrderBudGetListBean> orderBudget(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Body OrderBudgetBody body);

    /**
     * Submits through the v2 order path with a SubmitOrderBody, a different body from the two
     * budget calls, and maps the reply to SubmitOrderBean.
     */
    @POST("shop/cityUser/api/order/mall/v2/submit")
    Flowable<SubmitOrderBean> submitOrder(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body SubmitOrderBody body);

    /**
     * A bodiless GET like cartNum, so the server alone picks which address it returns;
     * setDefaultAddress is the call that changes that choice.
     */
    @GET("shop/cityUser/api/mime/address/v1/get_default")
    Flowable<GetDefaultAddressBean> getDefaultAddress(@Header("Timestamp") String timestamp,
                                                      @Header("Sign") String sign,
                                                      @Header("uid") String uid,
                                                      @Header("token") String token);

    /**
     * Posts a ReceiveAddressBody to the edit path. Of the two methods on this path, only this one
     * maps the reply to AddAddressBean.
     */
    @POST("shop/cityUser/api/mime/address/v1/edit")
    Flowable<AddAddressBean> addAddress(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token,
                                        @Body ReceiveAddressBody body);

    /**
     * Same request as addAddress; the reply is mapped to BaseHttpModel.
     */
    @POST("shop/cityUser/api/mime/address/v1/edit")
    Flowable<BaseHttpModel> updateAddress(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body ReceiveAddressBody body);

    /**
     * Deletes by GET with the addressId in the query. Retrofit drops a null addressId from the
     * URL, so such a request goes out with no id.
     */
    @GET("shop/cityUser/api/mime/address/v1/del")
    Flowable<BaseHttpModel> deleteAddress(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query("addressId") String addressId);

    /**
     * Fetches one address by addressId and maps it to ReceiveAddressItemBean from ui.mine.bean,
     * the same package as the AddressBean that findRegionByPid returns.
     */
    @GET("shop/cityUser/api/mime/address/v1/info")
    Flowable<ReceiveAddressItemBean> addressFindId(@Header("Timestamp") String timestamp,
                                                   @Header("Sign") String sign,
                                                   @Header("uid") String uid,
                                                   @Header("token") String token,
                                                   @Query("addressId") String addressId);

    /**
     * Also a GET that changes server state, keyed by the addressId query like deleteAddress. The
     * reply is the base model, so reading the new default takes a getDefaultAddress call.
     */
    @GET("shop/cityUser/api/mime/address/v1/set_default")
    Flowable<BaseHttpModel> setDefaultAddress(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Query("addressId") String addressId);

    /**
     * pid goes in the query, so every region lookup signs the same path.
     */
    @GET("shop/cityUser/api/open/v1/region")
    Flowable<AddressBean> findRegionByPid(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query("pid") String pid);

    /**
     * The three pay_sign calls are the same requests as those in MineModelService.
     */
    @GET("shop/cityUser/api/pay/v1/pay_sign_wx")
    Flowable<PaySignWxBean> paySignWx(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("orderNo") String orderNo);

    /**
     * Maps the reply to AlipayBean from the mobel.mall package, not to the mobel AliPayBean that
     * paySignYszfb uses. The two classes differ only in letter case and package.
     */
    @GET("shop/cityUser/api/pay/v1/pay_sign_ali")
    Flowable<AlipayBean> paySignAlipay(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Query("orderNo") String orderNo);

    /**
     * Takes orderNo as a query, whereas yspayShopOrderStatus puts it in the path. A null here only
     * drops the query, while a null path value makes Retrofit fail the request.
     */
    @GET("shop/cityUser/api/pay/v1/pay_sign_yszfb")
    Flowable<AliPayBean> paySignYszfb(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("orderNo") String orderNo);

    /**
     * Polled with the order number in the path, which the caller also signs.
     */
    @GET("shop/cityUser/api/pay/v1/yspayShopOrderStatus/{orderNo}")
    Flowable<PayOrderStatus> yspayShopOrderStatus(@Header("Timestamp") String timestamp,
                                                  @Header("Sign") String sign,
                                                  @Header("uid") String uid,
                                                  @Header("token") String token,
                                                  @Path("orderNo") String orderNo);
}
