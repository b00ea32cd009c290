/*
 * Declares the HTTP calls for home, club, reel, study, video, city and shop requests as a Retrofit
 * interface, from which Retrofit builds an implementation at runtime. Each method maps its
 * arguments onto request headers, URL path segments, query parameters or a request body, and
 * returns a Flowable that emits the reply parsed into the declared bean type. Every call carries
 * Timestamp, Sign and uid headers, and all but the province and city lookups also carry token, so
 * callers need these values before building a request. The interface holds no state and imposes no
 * order between calls.
 */
package com.altedex.yunyou.net;

import cn.droidlover.xdroidmvp.net.BaseHttpModel;

import com.altedex.yunyou.body.ClubBody;
import com.altedex.yunyou.body.ClubUserBody;
import com.altedex.yunyou.body.CreateClubBody;
import com.altedex.yunyou.body.ExchangeReelBody;
import com.altedex.yunyou.body.StudyListBody;
import com.altedex.yunyou.body.UpdateCityBody;
import com.altedex.yunyou.mobel.BaseModel;
import com.altedex.yunyou.mobel.ClubArrayBean;
import com.altedex.yunyou.mobel.ClubInfoBean;
import com.altedex.yunyou.mobel.ClubMemberBean;
import com.altedex.yunyou.mobel.GlobalViewBean;
import com.altedex.yunyou.mobel.HotAdvBean;
import com.altedex.yunyou.mobel.MineTaskScrollBean;
import com.altedex.yunyou.mobel.ProvincesBean;
import com.altedex.yunyou.mobel.StudyBean;
import com.altedex.yunyou.mobel.StudyListBean;
import com.altedex.yunyou.mobel.TaskScrollBean;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.mobel.VideoIsWatchedBean;
import com.altedex.yunyou.ui.home.bean.AddBusinessBean;
import com.altedex.yunyou.ui.home.bean.ApplySellerBean;
import com.altedex.yunyou.ui.home.bean.IsActivityBean;
import com.altedex.yunyou.ui.home.bean.TourContinentsBean;
import com.altedex.yunyou.ui.home.body.AddBusinessBody;

import io.reactivex.Flowable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * With Retrofit's RxJava adapter no request goes out until a returned Flowable is subscribed, and
 * each new subscription sends the request again, so subscribing twice to share, joinClub or
 * exchangeReel posts that request twice.
 */
public interface HomeModelService {
    /**
     * The header arguments are all Strings taken by position, so swapping two of them still
     * compiles and sends the wrong header; Retrofit leaves out a header whose value is null rather
     * than sending it empty.
     */
    @POST("wander/home/isWatch")
    Flowable<BaseHttpModel> homeIsWatch(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,
                                        @Header("uid") String uid,@Header("token") String token);
    /**
     * A null fileId makes Retrofit throw IllegalArgumentException when the call is built; other
     * values are URL-encoded into the path, so a slash becomes %2F instead of adding a segment.
     */
    @POST("wander/home/study/{fileId}")
    Flowable<StudyBean> study(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,
                                              @Header("uid") String uid,@Header("token") String token,@Path("fileId") String fileId);
    @POST("wander/home/videoList")
    Flowable<VideoBean> videoList(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                  @Header("uid") String uid, @Header("token") String token);

    @POST("wander/home/isWatched/{videoId}")
    Flowable<VideoIsWatchedBean> isWatched(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                           @Header("uid") String uid, @Header("token") String token, @Path("videoId") String videoId);

    @POST("wander/home/videoHistory/{videoId}")
    Flowable<BaseHttpModel> videoHistory(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                         @Header("uid") String uid, @Header("token") String token, @Path("videoId") String videoId);

    /**
     * Posts to the same endpoint as studyList but with no pageNo query parameter, so the request
     * carries no page number outside the body.
     */
    @POST("wander/home/studyList")
    Flowable<StudyListBean> studyOldList(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                         @Header("uid") String uid, @Header("token") String token, @Body StudyListBody body);

    /**
     * pageNo is a primitive int, so it is always appended, as ?pageNo=0 when the caller passes
     * zero; it cannot be dropped the way a null query value is.
     */
    @POST("wander/home/studyList")
    Flowable<StudyListBean> studyList(@Header("Timestamp") String Timestamp,@Header("Sign") String Sign,
                                         @Header("uid") String uid,@Header("token") String token, @Body StudyListBody body,
                                         @Query("pageNo") int  pageNo);
    /**
     * Header order here is uid, Timestamp, Sign, unlike most calls, and there is no token header,
     * so arguments copied from a neighbouring call must be reordered.
     */
    @POST("wander/club/provinces")
    Flowable<ProvincesBean> provinces(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign);//省份

    @POST("wander/club/cities/{cityId}")
    Flowable<ProvincesBean> cities(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Path("cityId") String cityId);//城市

    /**
     * validateCode and uuid travel as query parameters on a POST with no body; a null for either
     * is dropped from the URL instead of being sent.
     */
    @POST("wander/home/videoTask")
    Flowable<BaseModel> videoTask(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Query("validateCode") String validateCode, @Query("uuid") String uuid);

    @POST("wander/reel/userReels")
    Flowable<MineTaskScrollBean> userReels(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token);

    @POST("wander/reel/historyReels")
    Flowable<MineTaskScrollBean> historyReels(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token);

    @POST("wander/home/reelList")
    Flowable<TaskScrollBean> reelList(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token);

    @POST("wander/home/share")
    Flowable<BaseModel> share(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token);

    @POST("wander/home/watchAuthTest")
    Flowable<BaseModel> watchAuthTest(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token);

    /**
     * The body is serialized by the converter configured on the Retrofit instance and a null body
     * throws IllegalArgumentException; the page number travels separately in the query string.
     */
    @POST("wander/home/clubs")
    Flowable<ClubArrayBean> clubs(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Body ClubBody body, @Query("pageNo") int pageNo);

    @POST("wander/club/clubUsers")
    Flowable<ClubMemberBean> clubUsers(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Body ClubUserBody body, @Query("pageNo") int pageNo);

    @POST("wander/club/details/{clubId}")
    Flowable<ClubInfoBean> details(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Path("clubId") String clubId);

    @POST("wander/club/createClub")
    Flowable<BaseModel> createClub(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Body CreateClubBody body);

    /**
     * Sends the same body type as createClub plus the clubId path segment; a null for either
     * throws before any request is made.
     */
    @POST("wander/club/updateClub/{clubId}")
    Flowable<BaseModel> updateClub(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Path("clubId") String clubId, @Body CreateClubBody body);

    @POST("wander/club/joinClub/{clubId}")
    Flowable<BaseModel> joinClub(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Path("clubId") String clubId);

    @POST("wander/club/quitClub/{clubId}")
    Flowable<BaseModel> quitClub(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Path("clubId") String clubId);

    @POST("wander/reel/exchangeReel/{reelId}")
    Flowable<BaseModel> exchangeReel(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Path("reelId") String reelId, @Body ExchangeReelBody body);

    @POST("wander/home/studyDetail/{fileId}")
    Flowable<StudyBean> studyDetail(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token, @Path("fileId") String fileId);

    /**
     * Takes uid first and token fourth, a header order no other method here uses, and type is a
     * path segment, so a null type fails when the call is built.
     */
    @POST("wander/home/hotadv/{type}")
    Flowable<HotAdvBean> hotAdv(@Header("uid") String uid, @Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("token") String token ,@Path("type") String type);

    @POST("wander/home/globalView")
    Flowable<GlobalViewBean> globalView(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign, @Header("uid") String uid, @Header("token") String token);

    /**
     * The id list is the whole request body, written in whatever form the configured converter
     * gives a List of String; an empty list still sends a body.
     */
    @POST("wander/public/indexSetListMul")
    Flowable<TourContinentsBean> tourList(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                          @Header("uid") String uid, @Header("token") String token , @Body List<String> idsBean);

    @POST("wander/user/myCity")
    Flowable<BaseModel> myCity(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                               @Header("uid") String uid, @Header("token") String token , @Body UpdateCityBody body);

    /**
     * Uses GET, unlike the POST calls around it, so no body is attached and everything travels in
     * the four headers.
     */
    @GET("wander/home/getBusiness")
    Flowable<ApplySellerBean> applySeller(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                          @Header("uid") String uid, @Header("token") String token);
    /**
     * The path starts with a different prefix, but like every path here it is relative and is
     * resolved against the same Retrofit base URL.
     */
    @POST("shop/cityUser/api/settled/v1/addMall")
    Flowable<AddBusinessBean> addBusiness(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                          @Header("uid") String uid, @Header("token") String token , @Body AddBusinessBody body);
    /**
     * Another GET that sends only the four headers; the reply is parsed into IsActivityBean.
     */
    @GET("wander/card/isActive")
    Flowable<IsActivityBean> isActive(@Header("Timestamp") String Timestamp, @Header("Sign") String Sign,
                                      @Header("uid") String uid, @Header("token") String token);
}
