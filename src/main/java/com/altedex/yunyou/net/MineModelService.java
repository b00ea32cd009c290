/*
 * Declares the HTTP calls behind the account, wallet, card, trading, exchange and shop-order
 * screens as a Retrofit service interface, with no logic of its own. Retrofit turns each annotated
 * method into a request. The annotation fixes the verb and the relative path, @Path values fill
 * the braces, @Query and @QueryMap values become URL parameters, @Header values become request
 * headers, and a @Body object is serialized by the converter the Retrofit instance is built with.
 * Every method returns a Flowable, so nothing is sent until a subscriber attaches, and the reply
 * is decoded into the declared bean type. All calls carry Timestamp, Sign and uid headers, and all
 * but the registration, login, password-recovery and guide calls also carry token, so callers must
 * compute these per call before subscribing.
 */
package com.altedex.yunyou.net;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.body.AddressListBody;
import com.altedex.yunyou.body.AppCodeBody;
import com.altedex.yunyou.body.ApplyFailBody;
import com.altedex.yunyou.body.BindCardBody;
import com.altedex.yunyou.body.BindUserBody;
import com.altedex.yunyou.body.CancelSendBody;
import com.altedex.yunyou.body.CardFindUserBody;
import com.altedex.yunyou.body.CreateShareUserNameBody;
import com.altedex.yunyou.body.FeedBackBody;
import com.altedex.yunyou.body.ForgetPwdBody;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.body.IntegralAuditBody;
import com.altedex.yunyou.body.LoginBody;
import com.altedex.yunyou.body.ManageAccountBody;
import com.altedex.yunyou.body.MineCardPhoneNumberBody;
import com.altedex.yunyou.body.MyTeamBody;
import com.altedex.yunyou.body.OtherPayBody;
import com.altedex.yunyou.body.PayBody;
import com.altedex.yunyou.body.RebateBody;
import com.altedex.yunyou.body.RegisterBody;
import com.altedex.yunyou.body.RestartTrandePwdBody;
import com.altedex.yunyou.body.SaveStoreBody;
import com.altedex.yunyou.body.SearchResultBody;
import com.altedex.yunyou.body.SendCodeBody;
import com.altedex.yunyou.body.UdpateTransactionPwdBody;
import com.altedex.yunyou.body.UpdateLoginPwdBody;
import com.altedex.yunyou.body.UpdateUserBody;
import com.altedex.yunyou.body.VerifiedDataBody;
import com.altedex.yunyou.body.VerifiedUserUpdateBody;
import com.altedex.yunyou.body.WalletContractBody;
import com.altedex.yunyou.body.WithdrawalBody;
import com.altedex.yunyou.mobel.AliPayBean;
import com.altedex.yunyou.mobel.AuthenticationBean;
import com.altedex.yunyou.mobel.BalancelBean;
import com.altedex.yunyou.mobel.BankInfoBean;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.BlackWhaleCardsBean;
import com.altedex.yunyou.mobel.CardFindUserBean;
import com.altedex.yunyou.mobel.CardholderCardBean;
import com.altedex.yunyou.mobel.CardholderListBean;
import com.altedex.yunyou.mobel.CityPartnerBean;
import com.altedex.yunyou.mobel.ConfirmWithdrawalBean;
import com.altedex.yunyou.mobel.CreateDataBean;
import com.altedex.yunyou.mobel.ExchangeCodeBean;
import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.mobel.GetBindBankInfoBean;
import com.altedex.yunyou.mobel.GoodsDetailBean;
import com.altedex.yunyou.mobel.HelpDocBean;
import com.altedex.yunyou.mobel.HelpDocInfoBean;
import com.altedex.yunyou.mobel.IntegralGetStatusBean;
import com.altedex.yunyou.mobel.JFBean;
import com.altedex.yunyou.mobel.MerchantDataBean;
import com.altedex.yunyou.mobel.MessageBean;
import com.altedex.yunyou.mobel.MessageCountBean;
import com.altedex.yunyou.mobel.MineCardBean;
import com.altedex.yunyou.mobel.MyCardNumBean;
import com.altedex.yunyou.mobel.MyGlobalCardsBean;
import com.altedex.yunyou.mobel.MyLevelBean;
import com.altedex.yunyou.mobel.MyStarBean;
import com.altedex.yunyou.mobel.NewAliPayBean;
import com.altedex.yunyou.mobel.NewCardBean;
import com.altedex.yunyou.mobel.OrderDetailBean;
import com.altedex.yunyou.mobel.OrderListBean;
import com.altedex.yunyou.mobel.PayOrderStatus;
import com.altedex.yunyou.mobel.PaySignWxBean;
import com.altedex.yunyou.mobel.PhoneNumberUserBean;
import com.altedex.yunyou.mobel.ShareUserNameBean;
import com.altedex.yunyou.mobel.SignUserInfoBean;
import com.altedex.yunyou.mobel.StoreScheduleBean;
import com.altedex.yunyou.mobel.TaskCenterBean;
import com.altedex.yunyou.mobel.TeamBean;
import com.altedex.yunyou.mobel.TourCardsBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.ValidateCodeBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.mobel.VipServerBean;
import com.altedex.yunyou.mobel.VoucherCardsBean;
import com.altedex.yunyou.mobel.WalletBean;
import com.altedex.yunyou.mobel.WalletContractBean;
import com.altedex.yunyou.mobel.WalletInfoBean;
import com.altedex.yunyou.mobel.WithdrawalRecordBean;
import com.altedex.yunyou.mobel.mall.AlipayBean;
import com.altedex.yunyou.mobel.prop.TradeTypeBean;
import com.altedex.yunyou.mobel.taskcenter.ActivityRecordBean;
import com.altedex.yunyou.mobel.taskcenter.ExchangeCenterBean;
import com.altedex.yunyou.mobel.taskcenter.GetMiniProgramBean;
import com.altedex.yunyou.mobel.taskcenter.IntegralDetailBean;
import com.altedex.yunyou.mobel.taskcenter.IntegralInitializationBean;
import com.altedex.yunyou.mobel.taskcenter.RebateRecordBean;
import com.altedex.yunyou.mobel.taskcenter.WebTaskCenterDesBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.ui.exchangecenter.bean.ExchangeRecordBean;
import com.altedex.yunyou.ui.exchangecenter.bean.GetInfoBean;
import com.altedex.yunyou.ui.exchangecenter.bean.InitializationBean;
import com.altedex.yunyou.ui.exchangecenter.bean.couponInitializationBean;
import com.altedex.yunyou.ui.exchangecenter.bean.couponSureExchangeBean;
import com.altedex.yunyou.ui.exchangecenter.body.CoinExchangeOttBody;
import com.altedex.yunyou.ui.exchangecenter.body.CouponSureExchangeBody;
import com.altedex.yunyou.ui.home.bean.MessageReadBean;
import com.altedex.yunyou.ui.home.bean.MineCardListBean;
import com.altedex.yunyou.ui.home.bean.MsgCountBean;
import com.altedex.yunyou.ui.home.bean.OtherCardListBean;
import com.altedex.yunyou.ui.home.bean.SearchResultBean;
import com.altedex.yunyou.ui.mine.bean.AddCardOrderBean;
import com.altedex.yunyou.ui.mine.bean.AllOrderListBean;
import com.altedex.yunyou.ui.mine.bean.AllWorldCardBean;
import com.altedex.yunyou.ui.mine.bean.MineTeamBean;
import com.altedex.yunyou.ui.mine.bean.NewPeopleVoucherBean;
import com.altedex.yunyou.ui.mine.bean.ReceiveAddressListBean;
import com.altedex.yunyou.ui.mine.bean.UserDetailsBean;
import com.altedex.yunyou.ui.mine.bean.UserInfoBean;
import com.altedex.yunyou.ui.mine.bean.UserSettingBean;
import com.altedex.yunyou.ui.mine.bean.VipInitializationBean;
import com.altedex.yunyou.ui.mine.body.OrderListBody;
import com.altedex.yunyou.ui.mine.body.UpdateUserNameBody;
import com.altedex.yunyou.ui.order.bean.AllOrderDetailsBean;
import com.altedex.yunyou.ui.order.bean.LogisticsBean;
import com.altedex.yunyou.ui.order.bean.RemainingTimeBean;
import com.altedex.yunyou.ui.order.bean.VoucherDetailBean;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentBean;
import com.altedex.yunyou.ui.paymentmethod.bean.GetAdvertisingPaymentListBean;
import com.altedex.yunyou.ui.prop.bean.InitTradeBean;
import com.altedex.yunyou.ui.prop.bean.InitTradeContractBean;
import com.altedex.yunyou.ui.prop.bean.IsCanSellBean;
import com.altedex.yunyou.ui.prop.bean.IsOpenSearchBean;
import com.altedex.yunyou.ui.prop.bean.IssueBuyBean;
import com.altedex.yunyou.ui.prop.bean.IssueGoodsBean;
import com.altedex.yunyou.ui.prop.bean.MineIssueBean;
import com.altedex.yunyou.ui.prop.bean.MineIssueCancelBean;
import com.altedex.yunyou.ui.prop.bean.OpenORCloseBean;
import com.altedex.yunyou.ui.prop.bean.PropExchangeBean;
import com.altedex.yunyou.ui.prop.bean.PropExchangeListBean;
import com.altedex.yunyou.ui.prop.bean.PropExchangeMineListBean;
import com.altedex.yunyou.ui.prop.bean.ResolveAdBean;
import com.altedex.yunyou.ui.prop.bean.ServiceChargeBean;
import com.altedex.yunyou.ui.prop.bean.StarTeacherBean;
import com.altedex.yunyou.ui.prop.bean.StarTeacherRecordBean;
import com.altedex.yunyou.ui.prop.bean.TeacherBean;
import com.altedex.yunyou.ui.prop.bean.TradeDetailBean;
import com.altedex.yunyou.ui.prop.bean.TradeListBean;
import com.altedex.yunyou.ui.prop.bean.UseAdDescriptionBean;
import com.altedex.yunyou.ui.prop.bean.UseAdvertisingBean;
import com.altedex.yunyou.ui.prop.bean.UseRecordBean;
import com.altedex.yunyou.ui.prop.bean.UseRecordDetailsBean;
import com.altedex.yunyou.ui.prop.body.CancelOrderBody;
import com.altedex.yunyou.ui.prop.body.FreezeOrderTradeBody;
import com.altedex.yunyou.ui.prop.body.OrderTradeBody;
import com.altedex.yunyou.ui.prop.body.PropExchangeBody;
import com.altedex.yunyou.ui.prop.body.ResolveAdBody;
import com.altedex.yunyou.ui.prop.body.SaveAccountBody;
import com.altedex.yunyou.ui.prop.body.UseAdBody;
import com.altedex.yunyou.ui.taskcenter.body.SaveOperationBody;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit creates a proxy that implements this interface, so every request is defined by its
 * annotations alone. Several methods point at the same endpoint with the same parameters but
 * declare different return types; the one JSON reply is then mapped onto whichever bean the
 * calling screen asks for. A change to such an endpoint's response therefore affects every bean
 * bound to it.
 */
public interface MineModelService {


    /**
     * Sent without a token, so only uid, Timestamp and Sign go with the request. The parameters
     * here run uid, Timestamp, Sign, unlike the signed-in calls, which start with Timestamp.
     * Retrofit sends headers by name, so this order matters only to callers passing positional
     * arguments: swapping them would put the uid value into the Timestamp header.
     */
    @POST("wander/user/sendVerifyCode")
    Flowable<BaseModel> sendVerifyCode(@Header("uid") String uid,
                                       @Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Body SendCodeBody sendCodeBody);

    /**
     * Uses the same token-less header set and uid-first order as sendVerifyCode. The reply is
     * decoded into the generic BaseHttpModel, so callers get only the fields that class declares,
     * not a typed payload.
     */
    @POST("wander/user/register")
    Flowable<BaseHttpModel> register(@Header("uid") String uid,
                                     @Header("Timestamp") String timestamp,
                                     @Header("Sign") String sign,
                                     @Body RegisterBody registerBody);

    /**
     * Token-less like sendVerifyCode, with the same uid-first argument order. The reply is decoded
     * into UserBean, the same type the four-argument detail overload returns, so the login reply
     * and a later profile fetch can be handled by one parsing path.
     */
    @POST("wander/user/login")
    Flowable<UserBean> login(@Header("uid") String uid,
                             @Header("Timestamp") String timestamp,
                             @Header("Sign") String sign,
                             @Body LoginBody loginBody);

    /**
     * First of two detail overloads. It takes four header strings and the compiler picks it over
     * the store overload by argument count. From here on the signed-in calls take Timestamp, Sign,
     * uid, token in that order, the reverse position of uid compared with the login-flow calls
     * above.
     */
    @POST("wander/user/detail")
    Flowable<UserBean> detail(@Header("Timestamp") String timestamp,
                              @Header("Sign") String sign,
                              @Header("uid") String uid,
                              @Header("token") String token);

    /**
     * Hits the same wander/user/detail endpoint as detail but decodes into UserInfoBean. The three
     * user-detail methods differ only in the target bean, so each screen reads its own subset of
     * the same reply.
     */
    @POST("wander/user/detail")
    Flowable<UserInfoBean> userInfoDetail(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token);

    /**
     * Third binding of wander/user/detail, this time into UserSettingBean. Any change to that
     * endpoint's JSON has to be checked against all three beans.
     */
    @POST("wander/user/detail")
    Flowable<UserSettingBean> userSettingDetail(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token);

    /**
     * A GET, so Retrofit sends no request body; the only per-user data are the uid and token
     * headers.
     */
    @GET("wander/user/initialization")
    Flowable<VipInitializationBean> vipInitialization(@Header("Timestamp") String timestamp,
                                                      @Header("Sign") String sign,
                                                      @Header("uid") String uid,
                                                      @Header("token") String token);

    /**
     * Token-less and uid-first like login, so it can be called by a user who cannot sign in. The
     * ForgetPwdBody is serialized by the converter; a null body makes Retrofit throw
     * IllegalArgumentException when the request is built, instead of sending it.
     */
    @POST("wander/user/forgetPwd")
    Flowable<BaseModel> forgetPwd(@Header("uid") String uid,
                                  @Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Body ForgetPwdBody forgetPwdBody);

    /**
     * The body is serialized by the Retrofit converter, so the field names of
     * UdpateTransactionPwdBody decide the JSON keys the server receives. The reply is the plain
     * BaseModel, so success has to be read from its status fields.
     */
    @POST("wander/user/updateTradePwd")
    Flowable<BaseModel> updateTradePwd(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body UdpateTransactionPwdBody udpateTransactionPwdBody);

    /**
     * Same pattern as updateTradePwd. Only the parameter type UpdateLoginPwdBody matters to
     * Retrofit; the Java parameter name has no effect on the request.
     */
    @POST("wander/user/updateLoginPwd")
    Flowable<BaseModel> updateLoginPwd(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body UpdateLoginPwdBody udpateLoginPwdBody);

    /**
     * Shares the RestartTrandePwdBody type with resetTradePwdCheck, so one filled body can be sent
     * to both endpoints. The two Flowables are independent: any required order, such as checking
     * before resetting, is up to the caller.
     */
    @POST("wander/user/resetTradePwd")
    Flowable<BaseModel> resetTradePwd(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Body RestartTrandePwdBody restartTrandePwdBody);

    /**
     * Takes the same body type as resetTradePwd but decodes the reply into BaseHttpModel rather
     * than BaseModel, so the two results are handled by different base classes.
     */
    @POST("wander/user/resetTradePwdCheck")
    Flowable<BaseHttpModel> resetTradePwdCheck(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token,
                                               @Body RestartTrandePwdBody restartTrandePwdBody);

    /**
     * Posts the FeedBackBody as JSON through the converter; the reply carries no typed payload
     * beyond BaseModel.
     */
    @POST("wander/user/feedBack")
    Flowable<BaseModel> feedBack(@Header("Timestamp") String timestamp,
                                 @Header("Sign") String sign,
                                 @Header("uid") String uid,
                                 @Header("token") String token,
                                 @Body FeedBackBody feedBackBody);

    /**
     * Shares both the request type VerifiedDataBody and the response type AuthenticationBean with
     * bifaceAuthVerify. One body object can be submitted to either endpoint, and one handler can
     * process either reply.
     */
    @POST("wander/user/authentication")
    Flowable<AuthenticationBean> authentication(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token,
                                                @Body VerifiedDataBody verifiedDataBody);

    /**
     * The method name leaves out the Wx suffix that the path carries. Search by path, not by
     * method name, when matching this call to server endpoints.
     */
    @POST("wander/user/bifaceAuthVerifyWx")
    Flowable<AuthenticationBean> bifaceAuthVerify(@Header("Timestamp") String timestamp,
                                                  @Header("Sign") String sign,
                                                  @Header("uid") String uid,
                                                  @Header("token") String token,
                                                  @Body VerifiedDataBody verifiedDataBody);

    /**
     * Sends a VerifiedUserUpdateBody rather than the VerifiedDataBody used by authentication, so
     * the two calls serialize different field sets.
     */
    @POST("wander/user/authUpdate")
    Flowable<BaseModel> authUpdate(@Header("Timestamp") String timestamp,
                                   @Header("Sign") String sign,
                                   @Header("uid") String uid,
                                   @Header("token") String token,
                                   @Body VerifiedUserUpdateBody verifiedUserUpdateBody);

    @POST("wander/user/verifyBlackList")
    Flowable<VerifyBlackBean> verifyBlackList(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token);

    /**
     * Header-only POST like verifyBlackList, decoded into verifyAuthListBean. As with
     * bifaceAuthVerify, the path carries a Wx suffix that the method name does not.
     */
    @POST("wander/user/verifyAuthListWx")
    Flowable<verifyAuthListBean> verifyAuthList(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token);

    /**
     * Three methods post to wander/user/updateUser. This one and updateUserName send
     * UpdateUserBody; changeUserName sends UpdateUserNameBody. The body type decides which JSON
     * fields go out. This method decodes the reply as BaseModel, while the other two use
     * BaseHttpModel.
     */
    @POST("wander/user/updateUser")
    Flowable<BaseModel> updateUser(@Header("Timestamp") String timestamp,
                                   @Header("Sign") String sign,
                                   @Header("uid") String uid,
                                   @Header("token") String token,
                                   @Body UpdateUserBody body);

    /**
     * storeId is substituted into the {storeId} segment and URL-encoded by Retrofit. A null
     * storeId makes Retrofit throw IllegalArgumentException rather than send the request.
     */
    @POST("wander/store/applyStore/{storeId}")
    Flowable<BaseModel> applyStore(@Header("Timestamp") String timestamp,
                                   @Header("Sign") String sign,
                                   @Header("uid") String uid,
                                   @Header("token") String token,
                                   @Path("storeId") String storeId);

    /**
     * Posts an ApplyFailBody. A POST with a body sends only what that object serializes to,
     * alongside the four auth headers.
     */
    @POST("wander/user/applyFail")
    Flowable<BaseModel> applyFail(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token,
                                  @Body ApplyFailBody body);

    /**
     * Posts a SaveStoreBody to the store path; the reply carries no typed payload beyond
     * BaseModel.
     */
    @POST("wander/store/saveStore")
    Flowable<BaseModel> saveStore(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token,
                                  @Body SaveStoreBody body);

    /**
     * Returns the same StoreScheduleBean as the five-argument detail overload, so schedule and
     * store-detail replies are parsed by one bean. storeId follows the same null rule as
     * applyStore.
     */
    @POST("wander/store/storeSchedule/{storeId}")
    Flowable<StoreScheduleBean> storeSchedule(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Path("storeId") String storeId);

    /**
     * Second detail overload. The fifth storeId argument is what lets the compiler choose it, and
     * it calls a store path rather than wander/user/detail, despite sharing the method name.
     */
    @POST("wander/store/detail/{storeId}")
    Flowable<StoreScheduleBean> detail(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Path("storeId") String storeId);

    /**
     * Header-only POST that sends an empty body; the reply is decoded into MerchantDataBean.
     */
    @POST("wander/store/myStore")
    Flowable<MerchantDataBean> myStore(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token);

    /**
     * Sends an AppCodeBody; the reply carries no typed payload beyond BaseModel.
     */
    @POST("wander/user/appCode")
    Flowable<BaseModel> appCode(@Header("Timestamp") String timestamp,
                                @Header("Sign") String sign,
                                @Header("uid") String uid,
                                @Header("token") String token,
                                @Body AppCodeBody appCodeBody);

    /**
     * The path ends in a fixed literal segment, so every call requests the same resource; nothing
     * the caller passes can change it. The reply is decoded as TeacherBean.
     */
    @POST("wander/public/role/4")
    Flowable<TeacherBean> starTeacher(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token);

    /**
     * Header-only POST with an empty body. The path segment missionCente must stay spelled as
     * shown, because Retrofit sends the string verbatim.
     */
    @POST("wander/home/missionCente")
    Flowable<TaskCenterBean> missionCente(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token);

    /**
     * Unlike most paths here it does not start with wander/, so Retrofit resolves it to
     * trade/centerData against the base URL. That base URL is shared with every other method.
     */
    @POST("trade/centerData")
    Flowable<CreateDataBean> centerData(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token);

    /**
     * Header-only POST decoded into StarTeacherBean. It sits beside myStarRecord, which reaches a
     * differently named path with paging.
     */
    @POST("wander/user/newMyStarRecord")
    Flowable<StarTeacherBean> mineStarTeacher(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token);

    /**
     * Header-only POST decoded into StarTeacherRecordBean; it takes no paging parameter.
     */
    @POST("wander/user/newWUserStar")
    Flowable<StarTeacherRecordBean> mineStarTeacherRecord(@Header("Timestamp") String timestamp,
                                                          @Header("Sign") String sign,
                                                          @Header("uid") String uid,
                                                          @Header("token") String token);

    /**
     * Posts a SaveOperationBody. The reply is the generic BaseHttpModel, so only status fields are
     * available to the caller.
     */
    @POST("wander/home/saveOperation")
    Flowable<BaseHttpModel> saveOperation(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body SaveOperationBody body);

    /**
     * pageNo is a primitive int, so it is always sent, for example pageNo=1 on the query string,
     * even though this is a POST with a JSON body. The query string and the body are built
     * independently.
     */
    @POST("wander/user/myTeam")
    Flowable<TeamBean> myTeam(@Header("Timestamp") String timestamp,
                              @Header("Sign") String sign,
                              @Header("uid") String uid,
                              @Header("token") String token,
                              @Body MyTeamBody requestBody,
                              @Query("pageNo") int pageNo
    );

    /**
     * Same endpoint, body and paging as myTeam, but decoded into MineTeamBean. Both methods must
     * be updated together if the request shape changes.
     */
    @POST("wander/user/myTeam")
    Flowable<MineTeamBean> mineTeam(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token,
                                    @Body MyTeamBody requestBody,
                                    @Query("pageNo") int pageNo
    );

    /**
     * Reuses MyTeamBody as its body, so whatever fields the team queries send are also what this
     * endpoint receives. Paging works the same way, with pageNo=2 requesting the second page.
     */
    @POST("wander/user/cityPartner")
    Flowable<CityPartnerBean> cityPartner(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body MyTeamBody requestBody,
                                          @Query("pageNo") int pageNo
    );

    @POST("wander/user/myStarRecord")
    Flowable<MyStarBean> myStarRecord(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("pageNo") int pageNo
    );

    /**
     * Header-only POST with no paging; the reply is decoded into MyLevelBean.
     */
    @POST("wander/user/myLevel")
    Flowable<MyLevelBean> myLevel(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token
    );

    /**
     * One of five paged record calls with the same shape: four headers plus an int pageNo that is
     * always sent. Only the path and the target bean differ among them.
     */
    @POST("wander/user/myCoinRecord")
    Flowable<RebateRecordBean> myCoinRecord(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Query("pageNo") int pageNo
    );

    /**
     * Same paged-record shape as myCoinRecord. Because pageNo cannot be null, the first page must
     * be requested explicitly with a number.
     */
    @POST("wander/user/coinRecordToday")
    Flowable<JFBean> coinRecordToday(@Header("Timestamp") String timestamp,
                                     @Header("Sign") String sign,
                                     @Header("uid") String uid,
                                     @Header("token") String token,
                                     @Query("pageNo") int pageNo
    );

    /**
     * Paged record call whose Java name drops the new prefix that the path carries; the reply is
     * decoded into GXBean.
     */
    @POST("wander/user/newMyContRecord")
    Flowable<GXBean> myContRecord(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token,
                                  @Query("pageNo") int pageNo
    );

    /**
     * Paged record call decoded into ActivityRecordBean; pageNo is sent as a query parameter on a
     * POST with an empty body.
     */
    @POST("wander/user/newActivityRecord")
    Flowable<ActivityRecordBean> newActivityRecord(@Header("Timestamp") String timestamp,
                                                   @Header("Sign") String sign,
                                                   @Header("uid") String uid,
                                                   @Header("token") String token,
                                                   @Query("pageNo") int pageNo
    );

    /**
     * Same paged shape as the record calls above, decoded into IntegralDetailBean.
     */
    @POST("wander/user/newCoinRecord")
    Flowable<IntegralDetailBean> newCoinRecord(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token,
                                               @Query("pageNo") int pageNo
    );

    /**
     * Posts a GetAllContributionBody and receives only the generic BaseHttpModel, so any data must
     * come from that class's fields.
     */
    @POST("wander/home/getAllContribution")
    Flowable<BaseHttpModel> getAllContribution(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token,
                                               @Body GetAllContributionBody getAllContributionBody
    );

    /**
     * Header-only POST with an empty body; the reply is decoded into WalletBean.
     */
    @POST("wander/user/myWallet")
    Flowable<WalletBean> myWallet(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token
    );

    /**
     * The path contains a hyphen, wallet-info, unlike the camel-case paths around it. Retrofit
     * sends it verbatim.
     */
    @POST("wander/wallet/wallet-info")
    Flowable<WalletInfoBean> walletInfo(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token
    );

    /**
     * Header-only POST decoded into SignUserInfoBean.
     */
    @POST("wander/wallet/signUserInfo")
    Flowable<SignUserInfoBean> signUserInfo(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token
    );

    /**
     * Header-only GET; no body is sent and the reply is decoded into BankInfoBean.
     */
    @GET("wander/wallet/bankInfo")
    Flowable<BankInfoBean> bankInfo(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token
    );

    /**
     * current is a String here rather than an int. When it is null, Retrofit leaves the parameter
     * out entirely instead of sending an empty value, so a page such as 1 must be passed as "1".
     */
    @GET("wander/wallet/balancel")
    Flowable<BalancelBean> balancel(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token,
                                    @Query("current") String current
    );

    /**
     * Posts a WithdrawalBody. The reply is the generic BaseHttpModel, so the outcome is read from
     * its status fields.
     */
    @POST("wander/wallet/withdrawal")
    Flowable<BaseHttpModel> withdrawal(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body WithdrawalBody withdrawalBody
    );

    /**
     * Same String current rule as balancel: null drops the parameter, and a numeric page is passed
     * in its string form.
     */
    @GET("wander/wallet/bindBank")
    Flowable<WithdrawalRecordBean> withdrawalRecord(@Header("Timestamp") String timestamp,
                                                    @Header("Sign") String sign,
                                                    @Header("uid") String uid,
                                                    @Header("token") String token,
                                                    @Query("current") String current
    );

    /**
     * Posts a WalletContractBody and receives a typed WalletContractBean, unlike withdrawal, which
     * returns only the generic model.
     */
    @POST("wander/wallet/contract")
    Flowable<WalletContractBean> walletContract(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token,
                                                @Body WalletContractBody walletContractBody
    );

    /**
     * mstype travels on the query string of a POST that has no body; a null value omits the
     * parameter.
     */
    @POST("wander/message/newNotices")
    Flowable<MessageBean> notices(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token,
                                  @Query("mstype") String mstype);

    /**
     * Shares wander/message/noticesStatus with noticesNewStatus. This one decodes the reply into
     * MessageCountBean, the other into MsgCountBean.
     */
    @POST("wander/message/noticesStatus")
    Flowable<MessageCountBean> noticessStatus(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token);


    /**
     * Second binding of the notices-status endpoint, used where MsgCountBean is the expected
     * model.
     */
    @POST("wander/message/noticesStatus")
    Flowable<MsgCountBean> noticesNewStatus(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token);

    //获取服务器用户信息
    @POST("wander/user/serviceUser")
    Flowable<VipServerBean> serviceUser(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token);

    //删除消息
    @POST("wander/message/noticesDelete/{messageId}")
    Flowable<BaseModel> noticesDelete(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("messageId") String messageId
    );

    //修改消息状态
    @POST("wander/message/noticeOne")
    Flowable<MessageReadBean> msgReadState(@Header("Timestamp") String timestamp,
                                           @Header("Sign") String sign,
                                           @Header("uid") String uid,
                                           @Header("token") String token,
                                           @Query("relationId") String relationId
    );


    /**
     * type, money and areaId are all String query parameters on a POST, and each one is dropped
     * when null. money is therefore sent exactly as the caller formats it, for example "9.90".
     */
    @POST("wander/card/addCardOrder")
    Flowable<AddCardOrderBean> addCardOrder(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Query("type") String type,
                                            @Query("money") String money,
                                                            @Query("areaId") String areaId
    );


    /**
     * Header-only POST. The Java name myCards differs from the path myShopCards, so search by path
     * when tracing.
     */
    @POST("wander/card/myShopCards")
    Flowable<MineCardBean> myCards(@Header("Timestamp") String timestamp,
                                   @Header("Sign") String sign,
                                   @Header("uid") String uid,
                                   @Header("token") String token
    );

    /**
     * Header-only POST with an empty body; it returns ExchangeCodeBean, the same type as
     * myCardPhoneNumber and useNow.
     */
    @POST("wander/card/exchangeCardNew")
    Flowable<ExchangeCodeBean> exchangeCard(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token
    );

    /**
     * cardList and couponsList differ only in the fixed last path segment and both decode into
     * MineCardListBean. The literal segment, not any argument, decides which list is returned.
     */
    @POST("wander/card/myCardAndTickets/1")
    Flowable<MineCardListBean> cardList(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token);


    /**
     * Second fixed-segment variant of myCardAndTickets; it shares its response bean with cardList.
     */
    @POST("wander/card/myCardAndTickets/2")
    Flowable<MineCardListBean> couponsList(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token);

    /**
     * Posts to the same wander/card/cardfindUser endpoint as selectUerId, but with a
     * CardFindUserBody and a CardFindUserBean reply. The two methods send different body types to
     * one URL.
     */
    @POST("wander/card/cardfindUser")
    Flowable<CardFindUserBean> cardfindUser(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Body CardFindUserBody body);

    /**
     * bindCard and bindByUser post to the same wander/wallet/bindByUser path with different body
     * types. The JSON sent depends on which body class the caller builds.
     */
    @POST("wander/wallet/bindByUser")
    Flowable<BaseHttpModel> bindCard(@Header("Timestamp") String timestamp,
                                     @Header("Sign") String sign,
                                     @Header("uid") String uid,
                                     @Header("token") String token,
                                     @Body BindCardBody bindCardBody);

    /**
     * Same endpoint as bindCard, sending a BindUserBody; both calls decode into BaseHttpModel.
     */
    @POST("wander/wallet/bindByUser")
    Flowable<BaseHttpModel> bindByUser(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body BindUserBody createCardBody);

    /**
     * Seven methods read wander/cardholder/card with identical parameters and differ only in the
     * bean the reply is decoded into. size and current are primitive ints and always sent, for
     * example size=10&current=1. cardCaseId is a String and is omitted when null.
     */
    @GET("wander/cardholder/card")
    Flowable<CardholderCardBean> cardHolderCard(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token,
                                                @Query("size") int size,
                                                @Query("cardCaseId") String cardCaseId,
                                                @Query("current") int current);



    /**
     * Cardholder query decoded into AllWorldCardBean; its parameters and null rules match
     * cardHolderCard.
     */
    @GET("wander/cardholder/card")
    Flowable<AllWorldCardBean> allWorldCards(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token,
                                             @Query("size") int size,
                                             @Query("cardCaseId") String cardCaseId,
                                             @Query("current") int current);

    /**
     * Cardholder query decoded into BlackWhaleCardsBean; size and current are always present on
     * the URL.
     */
    @GET("wander/cardholder/card")
    Flowable<BlackWhaleCardsBean> getBlackWhaleCards(@Header("Timestamp") String timestamp,
                                                     @Header("Sign") String sign,
                                                     @Header("uid") String uid,
                                                     @Header("token") String token,
                                                     @Query("size") int size,
                                                     @Query("cardCaseId") String cardCaseId,
                                                     @Query("current") int current);

    /**
     * Cardholder query decoded into VoucherCardsBean; it sends the same three parameters as the
     * other variants.
     */
    @GET("wander/cardholder/card")
    Flowable<VoucherCardsBean> getVoucherCards(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token,
                                               @Query("size") int size,
                                               @Query("cardCaseId") String cardCaseId,
                                               @Query("current") int current);



    /**
     * Cardholder query decoded into MyGlobalCardsBean; cardCaseId is dropped from the URL when
     * null.
     */
    @GET("wander/cardholder/card")
    Flowable<MyGlobalCardsBean> myGlobalCards(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Query("size") int size,
                                              @Query("cardCaseId") String cardCaseId,
                                              @Query("current") int current);


    /**
     * Cardholder query decoded into NewPeopleVoucherBean; it uses the same paging ints as the
     * other variants.
     */
    @GET("wander/cardholder/card")
    Flowable<NewPeopleVoucherBean> newPeopleCards(@Header("Timestamp") String timestamp,
                                                  @Header("Sign") String sign,
                                                  @Header("uid") String uid,
                                                  @Header("token") String token,
                                                  @Query("size") int size,
                                                  @Query("cardCaseId") String cardCaseId,
                                                  @Query("current") int current);


    /**
     * Last cardholder variant, decoded into TourCardsBean. A change to the endpoint's parameters
     * must be made in all seven signatures.
     */
    @GET("wander/cardholder/card")
    Flowable<TourCardsBean> getTourCards(@Header("Timestamp") String timestamp,
                                         @Header("Sign") String sign,
                                         @Header("uid") String uid,
                                         @Header("token") String token,
                                         @Query("size") int size,
                                         @Query("cardCaseId") String cardCaseId,
                                         @Query("current") int current);

    /**
     * Posts a CreateShareUserNameBody; the reply carries no typed payload beyond BaseModel.
     */
    @POST("wander/user/accountCreate")
    Flowable<BaseModel> accountCreate(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Body CreateShareUserNameBody body);

    /**
     * Posts a ManageAccountBody and returns ShareUserNameBean, the typed reply for the account
     * calls around it.
     */
    @POST("wander/user/manageAccount")
    Flowable<ShareUserNameBean> manageAccount(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Body ManageAccountBody body);

    /**
     * accountAgree, accountRemove and removeApply each place accountId in the path. A null id
     * makes Retrofit throw before sending, and each call returns only BaseModel.
     */
    @POST("wander/user/accountAgree/{accountId}")
    Flowable<BaseModel> accountAgree(@Header("Timestamp") String timestamp,
                                     @Header("Sign") String sign,
                                     @Header("uid") String uid,
                                     @Header("token") String token,
                                     @Path("accountId") String accountId);

    /**
     * Same path-parameter shape as accountAgree, under the accountRemove segment.
     */
    @POST("wander/user/accountRemove/{accountId}")
    Flowable<BaseModel> accountRemove(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("accountId") String accountId);

    /**
     * Same path-parameter shape as accountAgree, under the removeApply segment.
     */
    @POST("wander/user/removeApply/{accountId}")
    Flowable<BaseModel> removeApply(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token,
                                    @Path("accountId") String accountId);

    /**
     * type fills the last path segment and is URL-encoded, so for example "1" yields
     * wander/advertising/getAdvertisingPaymentList/1.
     */
    @GET("wander/advertising/getAdvertisingPaymentList/{type}")
    Flowable<GetAdvertisingPaymentListBean> getAdvertisingPaymentList(@Header("Timestamp") String timestamp,
                                                                      @Header("Sign") String sign,
                                                                      @Header("uid") String uid,
                                                                      @Header("token") String token,
                                                                      @Path("type") String type);

    /**
     * objId fills the path. The reply is a single GetAdvertisingPaymentBean rather than the list
     * type returned by getAdvertisingPaymentList.
     */
    @GET("wander/advertising/getAdvertisingPayment/{objId}")
    Flowable<GetAdvertisingPaymentBean> getAdvertisingPayment(@Header("Timestamp") String timestamp,
                                                              @Header("Sign") String sign,
                                                              @Header("uid") String uid,
                                                              @Header("token") String token,
                                                              @Path("objId") String objId);


    /**
     * Issued as a GET with objId in the path, so no body is sent. The path segment delate must
     * stay spelled as shown to match the server.
     */
    @GET("wander/advertising/delate/{objId}")
    Flowable<BaseHttpModel> advertisingDelete(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Path("objId") String objId);

    /**
     * aliPay, aliPayCard and autoPay all post a PayBody to wander/payment/order. The first two
     * decode into NewAliPayBean and autoPay into AliPayBean, so the reply shape each caller
     * expects is set by the method it picks.
     */
    @POST("wander/payment/order")
    Flowable<NewAliPayBean> aliPay(@Header("Timestamp") String timestamp,
                                   @Header("Sign") String sign,
                                   @Header("uid") String uid,
                                   @Header("token") String token,
                                   @Body PayBody body);

    /**
     * Identical request to aliPay; the separate method lets a card screen keep its own call site
     * with the same reply type.
     */
    @POST("wander/payment/order")
    Flowable<NewAliPayBean> aliPayCard(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body PayBody body);

    /**
     * Same request as aliPay but decoded into the older AliPayBean.
     */
    @POST("wander/payment/order")
    Flowable<AliPayBean> autoPay(@Header("Timestamp") String timestamp,
                                 @Header("Sign") String sign,
                                 @Header("uid") String uid,
                                 @Header("token") String token,
                                 @Body PayBody body);

    /**
     * tradeType fills the path and OrderTradeBody is sent as JSON. The reply is an IssueGoodsBean,
     * unlike the later trade steps, which return only the generic model.
     */
    @POST("wander/advertising/generateTrade/{tradeType}")
    Flowable<IssueGoodsBean> generateTrade(@Header("Timestamp") String timestamp,
                                           @Header("Sign") String sign,
                                           @Header("uid") String uid,
                                           @Header("token") String token,
                                           @Path("tradeType") String tradeType,
                                           @Body OrderTradeBody orderTradeBody
    );


    /**
     * Both tradeType and tradeId are path values, matched by the names in braces rather than by
     * argument position. Either being null makes Retrofit throw before sending.
     */
    @POST("wander/advertising/orderTrade/{tradeType}/{tradeId}")
    Flowable<BaseHttpModel> orderTrade(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Path("tradeType") String tradeType,
                                       @Path("tradeId") String tradeId,
                                       @Body OrderTradeBody orderTradeBody
    );

    /**
     * The body is a List of strings, serialized as a collection by the configured converter. An
     * empty list is still serialized and sent, while a null list makes Retrofit throw
     * IllegalArgumentException.
     */
    @POST("wander/advertising/payOrderTrade/{tradeType}/{tradeId}")
    Flowable<BaseHttpModel> payOrderTrade(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Path("tradeType") String tradeType,
                                          @Path("tradeId") String tradeId,
                                          @Body List<String> tradeIds
    );

    /**
     * Same two path values as orderTrade, plus a FreezeOrderTradeBody.
     */
    @POST("wander/advertising/freezeOrderTrade/{tradeType}/{tradeId}")
    Flowable<BaseHttpModel> freezeOrderTrade(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token,
                                             @Path("tradeType") String tradeType,
                                             @Path("tradeId") String tradeId,
                                             @Body FreezeOrderTradeBody freezeOrderTradeBody
    );

    /**
     * Same two path values as orderTrade, plus a CancelOrderBody. Compare cancelDeal, which posts
     * to a differently named cancelTrade path without a body.
     */
    @POST("wander/advertising/cancelOrderTrade/{tradeType}/{tradeId}")
    Flowable<BaseHttpModel> cancelOrderTrade(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token,
                                             @Path("tradeType") String tradeType,
                                             @Path("tradeId") String tradeId,
                                             @Body CancelOrderBody cancelOrderBody
    );

    @POST("wander/advertising/finishOrderTrade/{tradeType}/{tradeId}")
    Flowable<BaseHttpModel> finishOrderTrade(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token,
                                             @Path("tradeType") String tradeType,
                                             @Path("tradeId") String tradeId
    );

    /**
     * Header-only POST with an empty body; the outcome is read from the generic BaseHttpModel.
     */
    @POST("wander/advertising/acceptTradeContract")
    Flowable<BaseHttpModel> acceptTradeContract(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token
    );

    /**
     * Header-only GET decoded into IsOpenSearchBean.
     */
    @GET("wander/advertising/isOpenSearch")
    Flowable<IsOpenSearchBean> isOpenSearch(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token
    );

    /**
     * Each map entry becomes one query parameter, with the value converted by toString. For
     * example {current=1, size=10} yields ?current=1&size=10, in the map's iteration order. A null
     * map, or a null key or value in it, makes Retrofit throw.
     */
    @GET("wander/advertising/trade/{tradeType}")
    Flowable<TradeTypeBean> tradeType(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("tradeType") String tradeType,
                                      @QueryMap Map<String, Object> parameters
    );

    /**
     * circle fills the path and all four query values are Strings, each dropped when null. A
     * caller can therefore leave out status or tradeType to skip that filter.
     */
    @GET("wander/advertising/myTradeList/{circle}")
    Flowable<TradeListBean> myTradeList(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token,
                                        @Path("circle") String circle,
                                        @Query("current") String current,
                                        @Query("size") String size,
                                        @Query("status") String status,
                                        @Query("tradeType") String tradeType
    );

    /**
     * Same path as myTradeList, but current, size and tradeType are ints and always sent. The Java
     * parameter type maps to the query name tradeType through the annotation, so the name type has
     * no effect.
     */
    @GET("wander/advertising/myTradeList/{circle}")
    Flowable<MineIssueBean> mineIssue(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("circle") String circle,
                                      @Query("current") int current,
                                      @Query("size") int size,
                                      @Query("tradeType") int type
    );

    /**
     * Identical to mineIssue but without the tradeType query parameter, so the server receives no
     * tradeType value at all.
     */
    @GET("wander/advertising/myTradeList/{circle}")
    Flowable<MineIssueBean> mineIssueAll(@Header("Timestamp") String timestamp,
                                         @Header("Sign") String sign,
                                         @Header("uid") String uid,
                                         @Header("token") String token,
                                         @Path("circle") String circle,
                                         @Query("current") int current,
                                         @Query("size") int size
    );

    /**
     * Both path values are required and matched by name. The reply is decoded into
     * TradeDetailBean.
     */
    @GET("wander/advertising/detailTrade/{tradeType}/{tradeId}")
    Flowable<TradeDetailBean> detailTrade(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Path("tradeType") String tradeType,
                                          @Path("tradeId") String tradeId
    );

    /**
     * Header-only GET decoded into IsCanSellBean.
     */
    @GET("wander/advertising/isCanSell")
    Flowable<IsCanSellBean> isCanSell(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token
    );

    /**
     * The Java parameter is named type, but Retrofit fills the {tradeType} placeholder because it
     * matches on the annotation value, not the variable name.
     */
    @GET("wander/advertising/initTrade/{tradeType}")
    Flowable<InitTradeBean> initTrade(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("tradeType") String type
    );

    /**
     * Header-only GET decoded into InitTradeContractBean.
     */
    @GET("wander/advertising/initTradeContract")
    Flowable<InitTradeContractBean> initTradeContract(@Header("Timestamp") String timestamp,
                                                      @Header("Sign") String sign,
                                                      @Header("uid") String uid,
                                                      @Header("token") String token
    );

    @GET("wander/")
    Flowable<IssueBuyBean> issueBuy(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token
    );

    /**
     * orderId fills the path. The reply type PayOrderStatus is shared with payShopOrderStatus, so
     * one handler can read both results.
     */
    @POST("wander/alipay/payOrderStatus/{orderId}")
    Flowable<PayOrderStatus> payOrderStatus(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Path("orderId") String orderId);

    /**
     * Same shape and reply type as payOrderStatus, under the wander/yybshop path.
     */
    @POST("wander/yybshop/payShopOrderStatus/{orderId}")
    Flowable<PayOrderStatus> payShopOrderStatus(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token,
                                                @Path("orderId") String orderId);


    /**
     * Sends an OtherPayBody rather than a PayBody. mallAliPay and pay post the same body type and
     * differ only in the bean the reply is decoded into.
     */
    @POST("wander/payment/order ")
    Flowable<NewAliPayBean> mallAliPay(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body OtherPayBody otherPayBody);

    /**
     * Same request as mallAliPay, decoded into AliPayBean.
     */
    @POST("wander/payment/order ")
    Flowable<AliPayBean> pay(@Header("Timestamp") String timestamp,
                             @Header("Sign") String sign,
                             @Header("uid") String uid,
                             @Header("token") String token,
                             @Body OtherPayBody otherPayBody);

    /**
     * phone and seriesNumber both fill path segments, in the order the path lists them, whatever
     * order the arguments are passed in. Each is URL-encoded, and a null makes Retrofit throw.
     */
    @POST("wander/card/sendglobalcard/{phone}/{seriesNumber}")
    Flowable<BaseModel> sendglobalcard(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Path("phone") String phone,
                                       @Path("seriesNumber") String seriesNumber);

    /**
     * Same endpoint as cardfindUser, but it sends a MineCardPhoneNumberBody and decodes into
     * PhoneNumberUserBean.
     */
    @POST("wander/card/cardfindUser")
    Flowable<PhoneNumberUserBean> selectUerId(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Body MineCardPhoneNumberBody mineCardPhoneNumberBody);


    /**
     * seriesNumber fills the path. The reply carries no typed payload beyond BaseModel.
     */
    @POST("wander/card/useGlobalcard/{seriesNumber}")
    Flowable<BaseModel> useGlobalcard(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("seriesNumber") String seriesNumber);

    /**
     * seriesNumber fills the path. This differs from useNow, which posts to the same base path
     * with no segment.
     */
    @POST("wander/card/shopuseticket/{seriesNumber}")
    Flowable<BaseModel> shopuseticket(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("seriesNumber") String seriesNumber);

    /**
     * Takes phone and seriesNumber as path segments like sendglobalcard. The reply is decoded into
     * ExchangeCodeBean, not BaseModel.
     */
    @POST("wander/card/shopsendregister/{phone}/{seriesNumber}")
    Flowable<ExchangeCodeBean> myCardPhoneNumber(@Header("Timestamp") String timestamp,
                                                 @Header("Sign") String sign,
                                                 @Header("uid") String uid,
                                                 @Header("token") String token,
                                                 @Path("phone") String phone,
                                                 @Path("seriesNumber") String seriesNumber);

    /**
     * Posts to shopuseticket with no trailing segment, so it reaches a different URL from
     * shopuseticket above, and it returns ExchangeCodeBean.
     */
    @POST("wander/card/shopuseticket")
    Flowable<ExchangeCodeBean> useNow(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token);

    /**
     * Header-only POST decoded into NewCardBean.
     */
    @POST("wander/card/newTicketList")
    Flowable<NewCardBean> newTicketList(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token);

    /**
     * Posts a CancelSendBody; the result comes back as the generic BaseHttpModel.
     */
    @POST("wander/card/cancelSend")
    Flowable<BaseHttpModel> cancelSend(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body CancelSendBody cancelSendBody);

    /**
     * Header-only GET decoded into OpenORCloseBean.
     */
    @GET("wander/advertising/openORclose")
    Flowable<OpenORCloseBean> openORclose(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token);

    /**
     * exchangeId and num are ints and always sent, so exchangeId=3 and num=2 give
     * ?exchangeId=3&num=2. exchangeProp later carries the same exchangeId in its path.
     */
    @GET("wander/advertising/exchange/check")
    Flowable<ServiceChargeBean> getServiceCharge(@Header("Timestamp") String timestamp,
                                                 @Header("Sign") String sign,
                                                 @Header("uid") String uid,
                                                 @Header("token") String token,
                                                 @Query("exchangeId") int exchangeId,
                                                 @Query("num") int num
    );

    /**
     * Paged with int current and size, both always present on the URL.
     */
    @GET("wander/advertising/exchange/list")
    Flowable<PropExchangeListBean> exchangePropList(@Header("Timestamp") String timestamp,
                                                    @Header("Sign") String sign,
                                                    @Header("uid") String uid,
                                                    @Header("token") String token,
                                                    @Query("current") int current,
                                                    @Query("size") int size
    );

    /**
     * Header-only GET with no paging, decoded into PropExchangeMineListBean.
     */
    @GET("wander/advertising/exchange/proplist")
    Flowable<PropExchangeMineListBean> exchangeMineList(@Header("Timestamp") String timestamp,
                                                        @Header("Sign") String sign,
                                                        @Header("uid") String uid,
                                                        @Header("token") String token);

    /**
     * useRecordList and useRecordDetails share one path. This one always sends status, current and
     * size as ints.
     */
    @GET("wander/advertising/used/useDetilList")
    Flowable<UseRecordBean> useRecordList(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query("status") int status,
                                          @Query("current") int current,
                                          @Query("size") int size
    );


    /**
     * Same path as useRecordList but sends none of its query parameters, and decodes into
     * UseRecordDetailsBean.
     */
    @GET("wander/advertising/used/useDetilList")
    Flowable<UseRecordDetailsBean> useRecordDetails(@Header("Timestamp") String timestamp,
                                                    @Header("Sign") String sign,
                                                    @Header("uid") String uid,
                                                    @Header("token") String token);

    /**
     * Reads a system setting path; the int value is always sent as the value query parameter and
     * selects which entry is requested.
     */
    @GET("wander/sysSet/getSysSet")
    Flowable<UseAdDescriptionBean> useAdDescription(@Header("Timestamp") String timestamp,
                                                    @Header("Sign") String sign,
                                                    @Header("uid") String uid,
                                                    @Header("token") String token,
                                                    @Query("value") int value
    );

    /**
     * Posts a UseAdBody and receives a typed UseAdvertisingBean.
     */
    @POST("wander/advertising/used/useAdvert")
    Flowable<UseAdvertisingBean> useAd(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Body UseAdBody useAdBody
    );

    /**
     * Posts a SaveAccountBody; the outcome is read from the generic BaseHttpModel.
     */
    @POST("wander/advertising/saveAccount")
    Flowable<BaseHttpModel> saveAccount(@Header("Timestamp") String timestamp,
                                        @Header("Sign") String sign,
                                        @Header("uid") String uid,
                                        @Header("token") String token,
                                        @Body SaveAccountBody saveAccountBody
    );

    /**
     * Lives under the shop/ prefix, resolved against the same base URL as the wander/ paths.
     * orderNo is a String query value that is dropped when null.
     */
    @GET("shop/cityUser/api/pay/v1/pay_sign_ali")
    Flowable<AlipayBean> paySignAlipay(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token,
                                       @Query("orderNo") String orderNo);


    /**
     * Same shape as paySignAlipay, decoded into PaySignWxBean.
     */
    @GET("shop/cityUser/api/pay/v1/pay_sign_wx")
    Flowable<PaySignWxBean> paySignWx(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("orderNo") String orderNo);

    /**
     * Same shape as paySignAlipay, decoded into AliPayBean.
     */
    @GET("shop/cityUser/api/pay/v1/pay_sign_yszfb")
    Flowable<AliPayBean> paySignYszfb(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("orderNo") String orderNo);

    /**
     * Posts a ResolveAdBody and receives a ResolveAdBean.
     */
    @POST("wander/advertising/compound/resolve/advert")
    Flowable<ResolveAdBean> resolveAd(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Body ResolveAdBody resolveAdBody);

    /**
     * Header-only GET decoded into couponInitializationBean.
     */
    @GET("wander/coupon/initialization")
    Flowable<couponInitializationBean> couponInitialization(@Header("Timestamp") String timestamp,
                                                            @Header("Sign") String sign,
                                                            @Header("uid") String uid,
                                                            @Header("token") String token
    );

    /**
     * Posts a CoinExchangeOttBody; the reply carries only BaseHttpModel status fields.
     */
    @POST("wander/Ott/coinExchangeOtt")
    Flowable<BaseHttpModel> coinExchangeOtt(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Body CoinExchangeOttBody body
    );

    /**
     * Posts a CouponSureExchangeBody and receives a typed couponSureExchangeBean.
     */
    @POST("wander/coupon/sureExchange")
    Flowable<couponSureExchangeBean> couponSureExchange(@Header("Timestamp") String timestamp,
                                                        @Header("Sign") String sign,
                                                        @Header("uid") String uid,
                                                        @Header("token") String token,
                                                        @Body CouponSureExchangeBody body
    );

    /**
     * Header-only GET under wander/Ott decoded into InitializationBean.
     */
    @GET("wander/Ott/initialization")
    Flowable<InitializationBean> initialization(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token
    );

    /**
     * The method name differs from the getInitialize path, so search by path when tracing.
     */
    @GET("wander/Ott/getInitialize")
    Flowable<ExchangeCenterBean> exchangeCenterList(@Header("Timestamp") String timestamp,
                                                    @Header("Sign") String sign,
                                                    @Header("uid") String uid,
                                                    @Header("token") String token
    );

    /**
     * current and size are Strings, so each is omitted when null. A page is passed in string form,
     * for example "1" and "10".
     */
    @GET("wander/Ott/getCoinExchangeOttList")
    Flowable<ExchangeRecordBean> getCoinExchangeOttList(@Header("Timestamp") String timestamp,
                                                        @Header("Sign") String sign,
                                                        @Header("uid") String uid,
                                                        @Header("token") String token,
                                                        @Query("current") String current,
                                                        @Query("size") String size
    );

    /**
     * id is a String query value, omitted when null.
     */
    @GET("wander/Ott/getInfo")
    Flowable<GetInfoBean> getInfo(@Header("Timestamp") String timestamp,
                                  @Header("Sign") String sign,
                                  @Header("uid") String uid,
                                  @Header("token") String token,
                                  @Query("id") String id
    );

    /**
     * exchangeId is an int path value converted by toString, so 12 gives
     * wander/advertising/exchange/12. A PropExchangeBody is sent alongside it.
     */
    @POST("wander/advertising/exchange/{exchangeId}")
    Flowable<PropExchangeBean> exchangeProp(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Path("exchangeId") int exchangeId,
                                            @Body PropExchangeBody body
    );

    /**
     * Header-only POST with an empty body, decoded into GetBindBankInfoBean.
     */
    @POST("wander/wallet/getBindBank")
    Flowable<GetBindBankInfoBean> getBindBank(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token
    );

    /**
     * money is a String query value sent exactly as formatted by the caller and dropped when null.
     */
    @GET("wander/wallet/confirmWithdrawal")
    Flowable<ConfirmWithdrawalBean> getConfirmWithdrawal(@Header("Timestamp") String timestamp,
                                                         @Header("Sign") String sign,
                                                         @Header("uid") String uid,
                                                         @Header("token") String token,
                                                         @Query("money") String money
    );

    /**
     * Posts to cancelTrade, not cancelOrderTrade, with both path values and no body, and decodes
     * into MineIssueCancelBean.
     */
    @POST("wander/advertising/cancelTrade/{tradeType}/{tradeId}")
    Flowable<MineIssueCancelBean> cancelDeal(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token,
                                             @Path("tradeType") String tradeType,
                                             @Path("tradeId") String tradeId
    );

    /**
     * otherCardList and cardholderList read the same mall/cardholder/list path and differ only in
     * the reply bean.
     */
    @GET("mall/cardholder/list")
    Flowable<OtherCardListBean> otherCardList(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token
    );

    /**
     * Second binding of mall/cardholder/list, decoded into CardholderListBean.
     */
    @GET("mall/cardholder/list")
    Flowable<CardholderListBean> cardholderList(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token
    );

    /**
     * Posts to authcodebind with no path segment, while authcodebind below appends the code. The
     * two methods reach different URLs.
     */
    @POST("wander/card/authcodebind")
    Flowable<BaseModel> authCodeUnbind(@Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Header("uid") String uid,
                                       @Header("token") String token);

    /**
     * authcode fills the last path segment; a null authcode makes Retrofit throw before sending.
     */
    @POST("wander/card/authcodebind/{authcode}")
    Flowable<BaseModel> authcodebind(@Header("Timestamp") String timestamp,
                                     @Header("Sign") String sign,
                                     @Header("uid") String uid,
                                     @Header("token") String token,
                                     @Path("authcode") String authcode);

    /**
     * uuid is a query value. checkValidateCode takes a parameter of the same name, so a caller
     * pairing the two passes a uuid to each.
     */
    @GET("wander/validateCode/getValidateCode")
    Flowable<ValidateCodeBean> getValidateCode(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token,
                                               @Query("uuid") String uuid);

    /**
     * Sends validateCode and uuid as query strings on a GET. Either one is dropped when null.
     */
    @GET("wander/user/checkValidateCode")
    Flowable<ValidateCodeBean> checkValidateCode(@Header("Timestamp") String timestamp,
                                                 @Header("Sign") String sign,
                                                 @Header("uid") String uid,
                                                 @Header("token") String token,
                                                 @Query("validateCode") String validateCode,
                                                 @Query("uuid") String uuid);

    /**
     * Token-less, with the uid-first argument order of the login calls. guidId fills the path.
     */
    @POST("wander/home/guidInfo/{guidId}")
    Flowable<HelpDocInfoBean> guidInfo(@Header("uid") String uid,
                                       @Header("Timestamp") String timestamp,
                                       @Header("Sign") String sign,
                                       @Path("guidId") String guidId);

    //获取帮助文档
    @POST("wander/home/noviceGuid")
    Flowable<HelpDocBean> noviceGuid(@Header("uid") String uid,
                                     @Header("Timestamp") String timestamp,
                                     @Header("Sign") String sign);

    /**
     * Posts UpdateUserNameBody to wander/user/updateUser; only the body class differs from
     * updateUserName.
     */
    @POST("wander/user/updateUser")
    Flowable<BaseHttpModel> changeUserName(@Header("Timestamp") String timestamp,
                                           @Header("Sign") String sign,
                                           @Header("uid") String uid,
                                           @Header("token") String token,
                                           @Body UpdateUserNameBody body);

    /**
     * Posts UpdateUserBody to the same path as updateUser, but decodes the reply as BaseHttpModel
     * instead of BaseModel.
     */
    @POST("wander/user/updateUser")
    Flowable<BaseHttpModel> updateUserName(@Header("Timestamp") String timestamp,
                                           @Header("Sign") String sign,
                                           @Header("uid") String uid,
                                           @Header("token") String token,
                                           @Body UpdateUserBody body);

    //奖励获取
    @POST("wander/user/giveCoin")
    Flowable<BaseModel> giveCoin(@Header("Timestamp") String timestamp,
                                 @Header("Sign") String sign,
                                 @Header("uid") String uid,
                                 @Header("token") String token,
                                 @Body RebateBody rebateBody);

    /**
     * type fills the path, with the same null rule as other path values. The reply is the generic
     * BaseHttpModel.
     */
    @GET("wander/user/getRights/{type}")
    Flowable<BaseHttpModel> getRights(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Path("type") String type
    );

    /**
     * Header-only GET decoded into MyCardNumBean.
     */
    @GET("wander/user/getRemainingInfo")
    Flowable<MyCardNumBean> getRemainingInfo(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token
    );


    /**
     * Header-only GET decoded into GetMiniProgramBean.
     */
    @GET("wander/home/getMiniProgram")
    Flowable<GetMiniProgramBean> getMiniProgram(@Header("Timestamp") String timestamp,
                                                @Header("Sign") String sign,
                                                @Header("uid") String uid,
                                                @Header("token") String token
    );

    /**
     * Header-only GET decoded into WebTaskCenterDesBean.
     */
    @GET("wander/home/mcStatement")
    Flowable<WebTaskCenterDesBean> mcStatement(@Header("Timestamp") String timestamp,
                                               @Header("Sign") String sign,
                                               @Header("uid") String uid,
                                               @Header("token") String token
    );


    /**
     * Header-only GET under wander/integral decoded into IntegralInitializationBean.
     */
    @GET("wander/integral/initialization")
    Flowable<IntegralInitializationBean> integralInitialization(@Header("Timestamp") String timestamp,
                                                                @Header("Sign") String sign,
                                                                @Header("uid") String uid,
                                                                @Header("token") String token
    );

    /**
     * Header-only POST with an empty body, decoded into IntegralGetStatusBean.
     */
    @POST("wander/integral/getStatus")
    Flowable<IntegralGetStatusBean> integralGetStatus(@Header("Timestamp") String timestamp,
                                                      @Header("Sign") String sign,
                                                      @Header("uid") String uid,
                                                      @Header("token") String token
    );

    /**
     * Shop-side GET. orderNo is dropped when null, so a null order number sends no order at all.
     */
    @GET("shop/cityUser/api/order/mall/v1/order_countdown")
    Flowable<RemainingTimeBean> getRemainingTime(@Header("Timestamp") String timestamp,
                                                 @Header("Sign") String sign,
                                                 @Header("uid") String uid,
                                                 @Header("token") String token,
                                                 @Query("orderNo") String orderNo
    );

    /**
     * orderNo is a String and omitted when null. status, current and size are ints and always
     * sent, for example status=0&current=1&size=10.
     */
    @GET("wander/card/getCardPackage")
    Flowable<VoucherDetailBean> getVoucherDetail(@Header("Timestamp") String timestamp,
                                                 @Header("Sign") String sign,
                                                 @Header("uid") String uid,
                                                 @Header("token") String token,
                                                 @Query("orderNo") String orderNo,
                                                 @Query("status") int status,
                                                 @Query("current") int current,
                                                 @Query("size") int size
    );


    /**
     * Posts an IntegralAuditBody; the result comes back as BaseHttpModel.
     */
    @POST("wander/integral/audit")
    Flowable<BaseHttpModel> integralAudit(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Body IntegralAuditBody body
    );

    /**
     * current, goodsId and orderId are Strings, each dropped when null, so a caller may send only
     * the ids it has.
     */
    @GET("wander/yyborder/goodsdetail")
    Flowable<GoodsDetailBean> goodsdetail(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query("current") String current,
                                          @Query("goodsId") String goodsId,
                                          @Query("orderId") String orderId
    );

    /**
     * Search runs as a POST with a SearchResultBody, so its filters travel in the JSON body, not
     * the URL.
     */
    @POST("shop/cityUser/api/mall/goods/v1/list")
    Flowable<SearchResultBean> searchResultDetail(@Header("Timestamp") String timestamp,
                                                  @Header("Sign") String sign,
                                                  @Header("uid") String uid,
                                                  @Header("token") String token,
                                                  @Body SearchResultBody body);

    /**
     * A GET carrying orderId as a query value that is dropped when null. The reply is
     * BaseHttpModel.
     */
    @GET("wander/yyborder/shopcancelorder")
    Flowable<BaseHttpModel> shopcancelorder(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Query("orderId") String orderId);

    /**
     * shopgoodsdetail and shopGoodsDetail read the same order_info path and differ only in letter
     * case and in the reply bean.
     */
    @GET("shop/cityUser/api/order/mall/v1/order_info")
    Flowable<OrderDetailBean> shopgoodsdetail(@Header("Timestamp") String timestamp,
                                              @Header("Sign") String sign,
                                              @Header("uid") String uid,
                                              @Header("token") String token,
                                              @Query("orderNo") String orderNo);

    /**
     * Posts an OrderListBody to the v2 list path; its filters and paging travel in the body.
     */
    @POST("shop/cityUser/api/order/mall/v2/list_data")
    Flowable<AllOrderListBean> shopListOrder(@Header("Timestamp") String timestamp,
                                             @Header("Sign") String sign,
                                             @Header("uid") String uid,
                                             @Header("token") String token,
                                             @Body OrderListBody orderListBody);

    /**
     * Same order_info request as shopgoodsdetail, decoded into AllOrderDetailsBean.
     */
    @GET("shop/cityUser/api/order/mall/v1/order_info")
    Flowable<AllOrderDetailsBean> shopGoodsDetail(@Header("Timestamp") String timestamp,
                                                  @Header("Sign") String sign,
                                                  @Header("uid") String uid,
                                                  @Header("token") String token,
                                                  @Query("orderNo") String orderNo);

    /**
     * GET with orderNo as a query value, decoded into LogisticsBean.
     */
    @GET("shop/cityUser/api/order/mall/v1/getLogistics")
    Flowable<LogisticsBean> queryInfo(@Header("Timestamp") String timestamp,
                                      @Header("Sign") String sign,
                                      @Header("uid") String uid,
                                      @Header("token") String token,
                                      @Query("orderNo") String orderNo);


    /**
     * Posts an AddressListBody. The path segment mime must stay spelled as shown, because Retrofit
     * sends it verbatim.
     */
    @POST("shop/cityUser/api/mime/address/v1/list")
    Flowable<ReceiveAddressListBean> addressFindAll(@Header("Timestamp") String timestamp,
                                                    @Header("Sign") String sign,
                                                    @Header("uid") String uid,
                                                    @Header("token") String token,
                                                         @Body AddressListBody addressListBody);

    /**
     * The int argument named status is sent under the query name operateStatus and is always
     * present; orderNo is dropped when null.
     */
    @GET("shop/cityUser/api/order/v2/cancel_or_confirm")
    Flowable<BaseHttpModel> shopCancelOrder(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Query("orderNo") String orderNo,
                                            @Query("operateStatus") int status);


    /**
     * shopConfirmOrder and confirm send identical requests to confirm_getGoods and share the same
     * reply type.
     */
    @GET("shop/cityUser/api/order/mall/v1/confirm_getGoods")
    Flowable<BaseHttpModel> shopConfirmOrder(@Header("Timestamp") String timestamp,
                                            @Header("Sign") String sign,
                                            @Header("uid") String uid,
                                            @Header("token") String token,
                                            @Query("orderNo") String orderNo);

    /**
     * Duplicate of shopConfirmOrder under a shorter name; both must change together if the
     * endpoint does.
     */
    @GET("shop/cityUser/api/order/mall/v1/confirm_getGoods")
    Flowable<BaseHttpModel> confirm(@Header("Timestamp") String timestamp,
                                    @Header("Sign") String sign,
                                    @Header("uid") String uid,
                                    @Header("token") String token,
                                    @Query("orderNo") String orderNo);


    /**
     * GET with orderNo as a query value; the reply is the generic BaseHttpModel.
     */
    @GET("shop/cityUser/api/order/mall/v1/buy_again")
    Flowable<BaseHttpModel> shopBuyAgain(@Header("Timestamp") String timestamp,
                                         @Header("Sign") String sign,
                                         @Header("uid") String uid,
                                         @Header("token") String token,
                                         @Query("orderNo") String orderNo
    );

    /**
     * Header-only GET under the shop mime path, decoded into UserDetailsBean.
     */
    @GET("shop/cityUser/api/mime/v1/info")
    Flowable<UserDetailsBean> getMyDetail(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token);

    /**
     * GET with orderNo; the outcome is read from BaseHttpModel status fields.
     */
    @GET("shop/cityUser/api/order/mall/v1/checkPayBudget")
    Flowable<BaseHttpModel> checkPayBudget(@Header("Timestamp") String timestamp,
                                           @Header("Sign") String sign,
                                           @Header("uid") String uid,
                                           @Header("token") String token,
                                           @Query("orderNo") String orderNo);

    /**
     * orderState and current are Strings, each dropped when null, so leaving orderState out sends
     * no state filter.
     */
    @GET("wander/yyborder/shoplistorder")
    Flowable<OrderListBean> shoplistorder(@Header("Timestamp") String timestamp,
                                          @Header("Sign") String sign,
                                          @Header("uid") String uid,
                                          @Header("token") String token,
                                          @Query("orderState") String orderState,
                                          @Query("current") String current
    );

}
