/*
 * Loads the data that MyLevelActivity shows: the user's detail and level, several paged histories,
 * and the blacklist and auth checks. Each call reads the clock once and signs an empty body with
 * that timestamp, the shared key and a fixed path, so neither ids nor page numbers enter the
 * signature. Results go through the API transformer, the scheduler and the activity's lifecycle
 * binding, then to the activity method of the same name. Methods built on ApiSubscriber report a
 * NetError on failure, and those built on BaseSubscriber report a message string, so the type of
 * each callback's third parameter follows the subscriber used.
 */
package com.altedex.yunyou.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.BaseSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.yunyou.mobel.GXBean;
import com.altedex.yunyou.mobel.MyLevelBean;
import com.altedex.yunyou.mobel.MyStarBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VerifyBlackBean;
import com.altedex.yunyou.mobel.taskcenter.ActivityRecordBean;
import com.altedex.yunyou.mobel.taskcenter.IntegralDetailBean;
import com.altedex.yunyou.mobel.verifyAuthListBean;
import com.altedex.yunyou.net.Api;
import com.altedex.yunyou.ui.taskcenter.activity.MyLevelActivity;
import com.altedex.yunyou.util.SignUtil;
import com.altedex.yunyou.util.TimeUtils;

/**
 * Holds no fields, so each method is a separate request; several may run at once, and their
 * replies reach the activity in whatever order they finish.
 */
public class MyLevelPresent extends XPresent<MyLevelActivity> {

    /**
     * Sends the same request as MinePresent.detail, with arguments in (userId, token) order.
     */
    public void detail(String userId, String token) {
        // One clock read feeds both the timestamp text and sign, which keeps the two identical.
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().detail(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/detail"), userId, token)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    public void onNext(UserBean bean) {
                        // The lifecycle binding ends the stream with the activity's lifecycle, so
                        // this does not run after the activity is torn down.
                        getV().detail(true, bean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }
                });
    }

    /**
     * myLevel also takes (userId, token), and the record methods below (userId, token, page).
     */
    public void myLevel(String userId, String token) {
        // Uses BaseSubscriber, so a failure reaches the activity as the String msg rather than a
        // NetError.
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().myLevel(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/myLevel"), userId, token)
                .compose(XApi.<MyLevelBean>getApiTransformer())
                .compose(XApi.<MyLevelBean>getScheduler())
                .compose(getV().<MyLevelBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<MyLevelBean>() {
                    @Override
                    protected void onSuccess(MyLevelBean bean) {
                        // The activity receives the MyLevelBean with a null message, or null with
                        // the message on failure.
                        getV().myLevel(true, bean, null);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        getV().myLevel(false, null, msg);
                    }
                });

    }

    /**
     * page is passed to the service as the last argument without any check here, so zero or a
     * negative page goes through as given.
     */
    public void myStarRecord(String userId, String token, int page) {
        long timesamp = TimeUtils.getNowTimeMills();
        // Star records use ApiSubscriber, so the activity's myStarRecord takes a NetError on
        // failure, unlike the other three record methods.
        Api.getMineModelService().myStarRecord(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/myStarRecord"), userId, token,page)
                .compose(XApi.<MyStarBean>getApiTransformer())
                .compose(XApi.<MyStarBean>getScheduler())
                .compose(getV().<MyStarBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MyStarBean>() {
                    @Override
                    public void onNext(MyStarBean bean) {
                        getV().myStarRecord(true, bean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().myStarRecord(false, null, error);
                    }
                });

    }

    /**
     * Has the same paging shape as myStarRecord but returns a GXBean and reports failures as a
     * message string.
     */
    public void myContRecord(String userId, String token,int page) {
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().myContRecord(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/myContRecord"), userId, token,page)
                .compose(XApi.<GXBean>getApiTransformer())
                .compose(XApi.<GXBean>getScheduler())
                .compose(getV().<GXBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<GXBean>() {
                    @Override
                    protected void onSuccess(GXBean bean) {
                        getV().myContRecord(true, bean, null);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        getV().myContRecord(false, null, msg);
                    }
                });

    }

    public void newActivityRecord(String userId, String token,int page) {
        long timesamp = TimeUtils.getNowTimeMills();
        // The signed path names newActivityRecord and leaves the page unsigned, so every page of
        // these records is signed over the same text.
        Api.getMineModelService().newActivityRecord(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/newActivityRecord"), userId, token,page)
                .compose(XApi.<ActivityRecordBean>getApiTransformer())
                .compose(XApi.<ActivityRecordBean>getScheduler())
                .compose(getV().<ActivityRecordBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<ActivityRecordBean>() {
                    @Override
                    protected void onSuccess(ActivityRecordBean bg) {
                        getV().newActivityRecord(true, bg, null);
                    }

                    @Override
                    protected void onFailed(String msg) {
                        getV().newActivityRecord(false, null, msg);
                    }
                });

    }

    public void newCoinRecord(String userId, String token,int page) {
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().newCoinRecord(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/newCoinRecord"), userId, token,page)
                .compose(XApi.<IntegralDetailBean>getApiTransformer())
                .compose(XApi.<IntegralDetailBean>getScheduler())
                .compose(getV().<IntegralDetailBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<IntegralDetailBean>() {
                    @Override
                    protected void onSuccess(IntegralDetailBean taskDetailsBean) {
                        // On success the message is an empty string rather than null, as in
                        // verifyAuthList; the other success paths in this class pass null.
                        getV().newCoinRecord(true, taskDetailsBean, "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        // On failure the IntegralDetailBean slot is null, so the activity must
                        // check the flag before touching it.
                        getV().newCoinRecord(false, null, message);
                    }
                });

    }

    /**
     * Sends the same request as MinePresent.verifyBlackList, in (userId, token) order, and reports a
     * NetError on failure.
     */
    public void verifyBlackList(String userId, String token) {
        long timesamp = TimeUtils.getNowTimeMills();
        Api.getMineModelService().verifyBlackList(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/verifyBlackList"), userId, token)
                .compose(XApi.<VerifyBlackBean>getApiTransformer())
                .compose(XApi.<VerifyBlackBean>getScheduler())
                .compose(getV().<VerifyBlackBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VerifyBlackBean>() {
                    @Override
                    public void onNext(VerifyBlackBean bean) {
                        // Both a blacklist reply and a failure arrive at verifyBlackList; only the
                        // boolean says which argument is filled.
                        getV().verifyBlackList(true, bean, null);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().verifyBlackList(false, null, error);
                    }
                });

    }

    public void verifyAuthList(String userId, String token) {
        long timesamp = TimeUtils.getNowTimeMills();
        // Signs wander/user/verifyAuthList, without the Wx suffix that MinePresent.verifyAuthList
        // signs, so the two requests carry signatures over different paths.
        Api.getMineModelService().verifyAuthList(timesamp + "", SignUtil.sign("", timesamp, "YOUR_SIGN_KEY", "wander/user/verifyAuthList"), userId, token)
                .compose(XApi.<verifyAuthListBean>getApiTransformer())
                .compose(XApi.<verifyAuthListBean>getScheduler())
                .compose(getV().<verifyAuthListBean>bindToLifecycle())
                .subscribe(new BaseSubscriber<verifyAuthListBean>() {
                    @Override
                    protected void onSuccess(verifyAuthListBean verifyAuth) {
                        // The message is empty rather than null on success, as in newCoinRecord.
                        getV().verifyAuthList(true, verifyAuth, "");
                    }

                    @Override
                    protected void onFailed(String message) {
                        getV().verifyAuthList(false, null, message);
                    }
                });

    }
}
