/*
 * Runs a task-center screen. On start it sends several requests through the presenter and fills in
 * reward counters, a mini-program banner and two horizontal preview lists from the public result
 * handlers, then routes taps to other screens. Values from one response are kept in fields and
 * read later by click handlers, such as desUrl, partnerUrl, isPartner, setId, videoId and the
 * mini-program image fields. The mini-program reward spans several calls: a banner tap stores
 * setId, a MinProgressEvent sets isMiniBack and reports setId, a successful saveOperation
 * refetches the task data, and missionCente then opens TaskPicActivity once if the reward can be
 * claimed. The reward-video task checks permissions, loads and shows an ad, and requests the
 * contribution grant when playback completes or an AdvPlayCompleteEvent arrives.
 */
package com.altedex.yunyou.ui.taskcenter.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.BaseHttpModel;
import cn.droidlover.xdroidmvp.net.NetError;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.callarex.ad.RewardVideoAd;
import com.callarex.ad.listener.IRewardVideoAdListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.altedex.yunyou.R;
import com.altedex.yunyou.body.GetAllContributionBody;
import com.altedex.yunyou.data.PreManager;
import com.altedex.yunyou.data.UserData;
import com.altedex.yunyou.event.MinProgressEvent;
import com.altedex.yunyou.event.taskcenter.AdvPlayCompleteEvent;
import com.altedex.yunyou.mobel.BannerImageBean;
import com.altedex.yunyou.mobel.IndexSetListBean;
import com.altedex.yunyou.mobel.TaskCenterBean;
import com.altedex.yunyou.mobel.UserBean;
import com.altedex.yunyou.mobel.VideoBean;
import com.altedex.yunyou.mobel.taskcenter.GetMiniProgramBean;
import com.altedex.yunyou.present.taskcenter.TaskCenterPresent;
import com.altedex.yunyou.ui.WebLoadUrlActivity;
import com.altedex.yunyou.ui.home.activity.HomeHotActivity;
import com.altedex.yunyou.ui.home.activity.SchoolVideoActivity;
import com.altedex.yunyou.ui.home.activity.TourInfoDetailsActivity;
import com.altedex.yunyou.ui.home.activity.TourInformationActivity;
import com.altedex.yunyou.ui.home.activity.VideoPlayerActivity;
import com.altedex.yunyou.ui.mine.activity.CityAssociateActivity;
import com.altedex.yunyou.ui.mine.activity.MineTeamActivity;
import com.altedex.yunyou.ui.taskcenter.adapter.BannerImageNetAdapter;
import com.altedex.yunyou.ui.taskcenter.adapter.NewsConsultAdapter;
import com.altedex.yunyou.ui.taskcenter.adapter.VideoAdapter;
import com.altedex.yunyou.ui.taskcenter.body.SaveOperationBody;
import com.altedex.yunyou.util.GlideUtils;
import com.altedex.yunyou.wxapi.WxUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Screen tied to TaskCenterPresent through XActivity; views come from the layout that getLayoutId
 * returns, and requests go out through getP().
 */
public class TaskCenterActivity extends XActivity<TaskCenterPresent> {

    /**
     * Status-bar placeholder that ImmersionBar pads; the scroll listener recolours it together
     * with rlTitleBg.
     */
    @BindView(R.id.view_status)
    View viewStatus;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.rl_right_icon)
    RelativeLayout rlRightIcon;
    @BindView(R.id.tv_title_common)
    TextView tvTitle;
    @BindView(R.id.banner_min_progress)
    Banner bannerMinProgress;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.rv_consult)
    RecyclerView rvConsult;
    @BindView(R.id.tv_all_contribution)
    TextView tvAllContribution;
    @BindView(R.id.tv_all_integral)
    TextView tvAllIntegral;
    @BindView(R.id.tv_activity_record)
    TextView tvActivityRecord;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.pb_contribution_min_progress)
    ProgressBar pbContributionMinProgress;
    @BindView(R.id.tv_contribution_min_progress)
    TextView tvContributionMinProgress;
    @BindView(R.id.pb_contribution_adv)
    ProgressBar pbContributionAdv;
    @BindView(R.id.tv_contribution_adv)
    TextView tvContributionAdv;
    @BindView(R.id.pb_contribution_video)
    ProgressBar pbContributionVideo;
    @BindView(R.id.tv_contribution_video)
    TextView tvContributionVideo;
    @BindView(R.id.pb_contribution_news)
    ProgressBar pbContributionNews;
    @BindView(R.id.tv_contribution_news)
    TextView tvContributionNews;
    @BindView(R.id.tv_contribution_invitation)
    TextView tvContributionInvitation;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.view_title_line)
    View viewTitleLine;
    /**
     * Cover image for the mini-program task, resized in onWindowFocusChanged and loaded from
     * wvideoList in missionCente.
     */
    @BindView(R.id.iv_min_progress)
    ImageView ivMinProgress;
    @BindView(R.id.tv_content_min_progress)
    TextView tvContentMinProgress;
    @BindView(R.id.iv_play_adv)
    ImageView ivPlayAdv;
    private NewsConsultAdapter newsConsultAdapter;
    private VideoAdapter videoAdapter;
    private List<BannerImageBean> bannerImageList = new ArrayList<>();
    /**
     * Banner data, replaced in full by getMiniProgram; a banner click position indexes into it to
     * read setId and the app URL.
     */
    private List<GetMiniProgramBean.DataBean> bannerList = new ArrayList<>();
    /**
     * Videos shown in rvVideo, at most five. missionCente clears and refills it in place, then
     * calls notifyDataSetChanged on the adapter built over it.
     */
    private List<TaskCenterBean.DataBean.WvideosBean> videoList = new ArrayList<>();
    /**
     * Articles shown in rvConsult, capped at five the same way as videoList.
     */
    private List<TaskCenterBean.DataBean.WstudyVosBean> newsConsultList = new ArrayList<>();
    /**
     * desUrl starts empty and takes the first URL from indexSetList. partnerUrl stays null until
     * indexSetList23 succeeds with code 0, so a partner tap before then passes a null url.
     */
    private String desUrl = "", partnerUrl;
    /**
     * Only the value 1 opens CityAssociateActivity. Any other value, including the default 0
     * before detail returns, opens partnerUrl in a web page.
     */
    private int isPartner;
    /**
     * Raw strings from the contribution block, forwarded to MyLevelActivity; they stay empty until
     * a response includes that block.
     */
    private String contribution = "", afterContribution = "";
    /**
     * setId is stored on a banner click and sent back by MinProgressEvent; videoId comes from
     * wvideoList and goes to TaskPicActivity.
     */
    private int setId, videoId;
    /**
     * isCanTake decides whether tapping the mini-program progress bar opens TaskPicActivity.
     * isMiniBack is set by MinProgressEvent and cleared once missionCente opens that screen by
     * itself.
     */
    private boolean isCanTake, isMiniBack;
    /**
     * Cover and URL from wvideoList, passed on to TaskPicActivity.
     */
    private String minProgressPic, minProgressId;

    /**
     * Sizes the two cover images here because view widths are known once the window has focus; it
     * runs again on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Height is half the measured width; for example, a 600 px wide image gets a height of 300
        // px. New params carry no layout rules from the XML.
        params.height = (int) (ivMinProgress.getWidth() * 0.5);
        ivMinProgress.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.height = (int) (ivPlayAdv.getWidth() * 0.5);
        ivPlayAdv.setLayoutParams(params2);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Guarded because onRestart does not re-enter here, but initData could be reached again
        // while the subscription is still live, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initTitle();
    }

    /**
     * Adapters are built before any request is sent, so missionCente always has adapters to notify
     * when its result arrives.
     */
    private void initTitle() {
        ImmersionBar.with(context).reset().statusBarDarkFont(true).statusBarView(R.id.view_status).init();
        tvTitle.setText("任务中心");
        rlRightIcon.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.ic_question_mark);
        initRecycler();
        initListener();
        // The progress dialog opened here is closed by missionCente on success or failure.
        ShowPg();
        getP().getMiniProgram(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        getMissionCenter();
        getP().detail(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        // Two lookups by numeric key; the first URL each one returns becomes desUrl or partnerUrl.
        getP().indexSetList(55);
        getP().indexSetList23(23);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_task_center;
    }

    @Override
    public TaskCenterPresent newP() {
        return new TaskCenterPresent();
    }

    /**
     * When returning from another screen, only the task counters and the banner are refetched;
     * user details and the two URLs keep their earlier values.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        getMissionCenter();
        getP().getMiniProgram(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * The mission-center request whose result arrives in missionCente; it is sent from start,
     * restart and a successful saveOperation.
     */
    private void getMissionCenter() {
        getP().missionCente(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
    }

    /**
     * The title bar starts transparent so the banner area shows through until the user scrolls.
     */
    private void initListener() {
        viewStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // At the top, the title line is hidden and the status area gets the gradient
                // drawable instead of a flat colour.
                if (scrollY <= 0) {   //设置标题的背景颜色
                    viewTitleLine.setAlpha(0);
                    rlTitleBg.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent));
                    viewStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_round0_ffdd10_ffbf10));
                } else if (scrollY > 0 && scrollY <= 100) { //滑动距离不超过100的时候，实现渐变
                    float alpha = (float) scrollY / 100 * 255;
                    viewTitleLine.setAlpha(alpha / 255);
                    viewStatus.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    rlTitleBg.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                } else {    //滑动到banner下面设置普通颜色
                    viewStatus.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    rlTitleBg.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
    }

    /**
     * Both lists scroll horizontally and end with an inflated footer that opens the matching full
     * list screen.
     */
    private void initRecycler() {
        rvVideo.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        videoAdapter = new VideoAdapter(videoList);
        View headerView1 = getLayoutInflater().inflate(R.layout.footer_more_task_center, null);
        // An index of -1 appends the footer after the items, laid out horizontally to match the
        // list.
        videoAdapter.addFooterView(headerView1, -1, LinearLayout.HORIZONTAL);
        videoAdapter.setFooterViewAsFlow(false);
        rvVideo.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // Copies the list entry's fields into a serializable VideoBean.Video,
                        // because the player screen takes that type in its bundle together with
                        // isHis = true.
                        VideoBean.Video video = new VideoBean.Video();
                        video.setVideoId(videoList.get(position).getVideoId());
                        video.setVideoCover(videoList.get(position).getVideoCover());
                        video.setVideoName(videoList.get(position).getVideoName());
                        video.setVideoType(videoList.get(position).getVideoType());
                        video.setVideoUrl(videoList.get(position).getVideoUrl());
                        Bundle b = new Bundle();
                        b.putSerializable("video", video);
                        b.putBoolean("isHis", true);
                        readyGo(VideoPlayerActivity.class, b);
                        break;
                }
            }
        });
        headerView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(HomeHotActivity.class);
            }
        });
        rvConsult.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        newsConsultAdapter = new NewsConsultAdapter(newsConsultList);
        View headerView2 = getLayoutInflater().inflate(R.layout.footer_more_task_center, null);
        newsConsultAdapter.addFooterView(headerView2, -1, LinearLayout.HORIZONTAL);
        // The only difference between the two list setups is this flag.
        newsConsultAdapter.setFooterViewAsFlow(true);
        rvConsult.setAdapter(newsConsultAdapter);
        newsConsultAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_item:
                        // A fileType of 1 opens SchoolVideoActivity with the video URL; any other
                        // value opens TourInfoDetailsActivity with the content. Appending "" turns
                        // each value into a string, and a null becomes the text "null".
                        if (newsConsultList.get(position).getFileType() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", newsConsultList.get(position).getFileName() + "");
                            bundle.putString("id", newsConsultList.get(position).getFileId() + "");
                            bundle.putString("url", newsConsultList.get(position).getVideoUrl());
                            readyGo(SchoolVideoActivity.class, bundle);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("title", newsConsultList.get(position).getFileName() + "");
                            bundle.putString("content", newsConsultList.get(position).getContent() + "");
                            bundle.putString("id", newsConsultList.get(position).getFileId() + "");
                            readyGo(TourInfoDetailsActivity.class, bundle);
                        }
                        break;
                }
            }
        });
        headerView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                readyGo(TourInformationActivity.class);
            }
        });
    }

    /**
     * Handles every tappable view bound by id; some destinations depend on fields filled by
     * earlier responses.
     */
    @OnClick({R.id.rl_back, R.id.rl_right_icon, R.id.ll_contribution, R.id.ll_activity_record, R.id.ll_integral,
            R.id.tv_star_teacher, R.id.tv_city_partner, R.id.pb_contribution_min_progress, R.id.rl_invitation, R.id.tv_my_team,
            R.id.tv_equip_center, R.id.rl_play_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_play_video:
                applyPermission();
                break;
            case R.id.rl_right_icon:
                // Help page; desUrl is still empty if indexSetList has not yet succeeded.
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                bundle.putString("url", desUrl);
                readyGo(WebLoadUrlActivity.class, bundle);
                break;
            case R.id.ll_contribution:
                // MyLevelActivity is opened with type 2, 3 or 4; only type 2 also carries the two
                // contribution strings.
                Bundle bundle1 = new Bundle();
                bundle1.putInt("type", 2);
                bundle1.putString("contribution", contribution);
                bundle1.putString("afterContribution", afterContribution);
                readyGo(MyLevelActivity.class, bundle1);
                break;
            case R.id.ll_activity_record:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 3);
                readyGo(MyLevelActivity.class, bundle2);
                break;
            case R.id.ll_integral:
                Bundle bundle3 = new Bundle();
                bundle3.putInt("type", 4);
                readyGo(MyLevelActivity.class, bundle3);
                break;
            case R.id.pb_contribution_min_progress:
                // The progress bar acts as a claim button only after missionCente has marked the
                // reward as claimable.
                if (isCanTake) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putInt("videoId", videoId);
                    bundle4.putString("minProgressPic", minProgressPic);
                    bundle4.putString("minProgressId", minProgressId);
                    readyGo(TaskPicActivity.class, bundle4);
                }
                break;
            case R.id.rl_invitation:
                readyGo(UserShareActivity.class);
                break;
            case R.id.tv_my_team:
                readyGo(MineTeamActivity.class);
                break;
            case R.id.tv_equip_center:
                readyGo(TaskScrollActivity.class);
                break;
            case R.id.tv_star_teacher:
                readyGo(StarTeacherActivity.class);
                break;
            case R.id.tv_city_partner:
                if (isPartner == 1) {
                    readyGo(CityAssociateActivity.class);
                } else {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("url", partnerUrl);
                    readyGo(WebLoadUrlActivity.class, bundle4);
                }
                break;
        }
    }

    /**
     * 获取问号链接
     *
     * @param isSuccess true 成功 false 失败
     * @param o         数据
     * @param msg
     */
    public void indexSetList(boolean isSuccess, IndexSetListBean o, String msg) {
        // Keeps the previous desUrl when the call fails or the list is empty; no message is shown
        // in either case.
        if (isSuccess) {
            if (CollectionUtils.isNotEmpty(o.getData())) {
                desUrl = o.getData().get(0).getUrl();
            }
        }
    }

    public void indexSetList23(boolean isSuccess, IndexSetListBean o, NetError error) {
        // Unlike indexSetList, this also requires a response code of 0 before taking the first
        // URL.
        if (isSuccess) {
            if (o.getCode() == 0) {
                if (CollectionUtils.isNotEmpty(o.getData())) {
                    partnerUrl = o.getData().get(0).getUrl();
                }
            }
        }
    }

    /**
     * 获取小程序
     *
     * @param isSuccess true 成功 false 失败
     * @param o         数据
     * @param msg
     */
    public void getMiniProgram(boolean isSuccess, GetMiniProgramBean o, String msg) {
        // Each success replaces the banner data and builds a new banner adapter; a failure only
        // shows a toast.
        if (isSuccess) {
            bannerList.clear();
            bannerList.addAll(o.getData());
            //此处放banner
            initBinnerTop();
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * 记录点击事件
     *
     * @param isSuccess true 成功 false 失败
     * @param o         数据
     * @param msg
     */
    public void saveOperation(boolean isSuccess, BaseHttpModel o, String msg) {
        // After the operation is recorded, both the task counters and the banner are refetched,
        // and the dialog opened here is closed in missionCente.
        if (isSuccess) {
            ShowPg();
            getMissionCenter();
            getP().getMiniProgram(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken());
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * 获取我的任务中心信息
     *
     * @param isSuccess true 成功 false 失败
     * @param o         数据
     * @param msg
     */
    public void missionCente(boolean isSuccess, TaskCenterBean o, String msg) {
        // Closed first so the dialog is dismissed on both success and failure.
        DismissPg();
        if (isSuccess) {
            tvAllIntegral.setText(o.getData().getUserIntegral());
            tvActivityRecord.setText(o.getData().getUserActivity());
            if (o.getData().getWcontributionBO() != null) {
                contribution = o.getData().getWcontributionBO().getContribution();
                afterContribution = o.getData().getWcontributionBO().getAfterContribution();
                tvAllContribution.setText(contribution);
            }
            videoList.clear();
            // Keeps at most the first five videos. With 8 entries, indexes 0 to 4 are copied; with
            // 3, all three are copied; with null, the list stays empty.
            if (o.getData().getWvideos() != null && o.getData().getWvideos().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    videoList.add(o.getData().getWvideos().get(i));
                }
            } else if (o.getData().getWvideos() != null) {
                videoList.addAll(o.getData().getWvideos());
            }
            videoAdapter.notifyDataSetChanged();
            newsConsultList.clear();
            if (o.getData().getWstudyVos() != null && o.getData().getWstudyVos().size() > 5) {
                for (int i = 0; i < 5; i++) {
                    newsConsultList.add(o.getData().getWstudyVos().get(i));
                }
            } else if (o.getData().getWstudyVos() != null) {
                newsConsultList.addAll(o.getData().getWstudyVos());
            }
            newsConsultAdapter.notifyDataSetChanged();
            // Only the first entry of obtainedTodayVos is read.
            if (o.getData().getObtainedTodayVos() != null) {
                // Checked in order: a positive smallApp means already claimed; otherwise
                // miniProgram of 1 or more means claimable; otherwise the bar shows the
                // miniProgram count and is not claimable.
                if (o.getData().getObtainedTodayVos().get(0).getSmallApp() > 0) {
                    isCanTake = false;
                    pbContributionMinProgress.setProgress(4);
                    tvContributionMinProgress.setText("已领取");
                    tvContributionMinProgress.setTextColor(ContextCompat.getColor(context, R.color.color_A07D09));
                } else if (o.getData().getObtainedTodayVos().get(0).getMiniProgram() >= 1) {
                    isCanTake = true;
                    pbContributionMinProgress.setProgress(4);
                    tvContributionMinProgress.setText("可领取");
                    tvContributionMinProgress.setTextColor(ContextCompat.getColor(context, R.color.text_light_dark));
                    // Opens the claim screen by itself only when this refresh follows a
                    // MinProgressEvent. Resetting the flag stops later refreshes from opening it
                    // again.
                    if (isMiniBack) {
                        Bundle bundle4 = new Bundle();
                        bundle4.putInt("videoId", videoId);
                        bundle4.putString("minProgressPic", minProgressPic);
                        bundle4.putString("minProgressId", minProgressId);
                        readyGo(TaskPicActivity.class, bundle4);
                        isMiniBack = false;
                    }
                } else {
                    isCanTake = false;
                    pbContributionMinProgress.setProgress(o.getData().getObtainedTodayVos().get(0).getMiniProgram());
                    tvContributionMinProgress.setText("今日未获得");
                    tvContributionMinProgress.setTextColor(ContextCompat.getColor(context, R.color.color_A07D09));
                }
                // A positive advertisement count fills the bar to 5; otherwise only the text
                // changes and the bar keeps its value.
                if (o.getData().getObtainedTodayVos().get(0).getAdvertisement() > 0) {
                    pbContributionAdv.setProgress(5);
                    tvContributionAdv.setText("今日已获得");
                } else {
                    tvContributionAdv.setText("今日未获得");
                }
                // The text caps at 5 but the bar gets the raw count. For 7, the text reads 5/5 and
                // ProgressBar clamps the 7 to its maximum.
                if (o.getData().getObtainedTodayVos().get(0).getVideoContribution() > 5) {
                    tvContributionVideo.setText("今日获得 5/5");
                } else {
                    tvContributionVideo.setText("今日获得 " + o.getData().getObtainedTodayVos().get(0).getVideoContribution() + "/5");
                }
                pbContributionVideo.setProgress(o.getData().getObtainedTodayVos().get(0).getVideoContribution());
                if (o.getData().getObtainedTodayVos().get(0).getArticleContribution() > 5) {
                    tvContributionNews.setText("今日获得 5/5");
                } else {
                    tvContributionNews.setText("今日获得 " + o.getData().getObtainedTodayVos().get(0).getArticleContribution() + "/5");
                }
                pbContributionNews.setProgress(o.getData().getObtainedTodayVos().get(0).getArticleContribution());
                // Invitations have no cap. The highlight background is applied when the count is
                // positive and is not cleared by a later refresh.
                tvContributionInvitation.setText("今日获得 " + o.getData().getObtainedTodayVos().get(0).getInviteFriends() + "/不限");
                if (o.getData().getObtainedTodayVos().get(0).getInviteFriends() > 0) {
                    tvContributionInvitation.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_gradient_round13_ffdd10_ffbf10));
                }
            }
            // These values feed both the claim tap and the automatic open. The video URL is stored
            // as minProgressId.
            if (o.getData().getWvideoList() != null) {
                videoId = o.getData().getWvideoList().getVideoId();
                minProgressPic = o.getData().getWvideoList().getVideoCover();
                minProgressId = o.getData().getWvideoList().getVideoUrl();
                GlideUtils.initRoundImages(context, o.getData().getWvideoList().getVideoCover(), ivMinProgress, 8);
            }
            // The ad cover is loaded from the advTitle of the first shop ad entry.
            if (CollectionUtils.isNotEmpty(o.getData().getWshopAdvVos())) {
                GlideUtils.initRoundImages(context, o.getData().getWshopAdvVos().get(0).getAdvTitle(), ivPlayAdv, 8);
            }
        } else {
            showToast(context, msg, 2);
        }
    }

    /**
     * 获取全部贡献值
     *
     * @param isSuccess true 成功 false 失败
     * @param o         数据
     * @param msg
     */
    public void getAllContribution(boolean isSuccess, BaseHttpModel o, String msg) {
        // On success, shows the server's message instead of a fixed text.
        if (isSuccess) {
            showToast(context, o.getMsg(), 0);
        } else {
            showToast(TaskCenterActivity.this, msg, 1);
        }
    }

    /**
     * 获取个人伙伴信息
     */
    public void detail(boolean isSuccess, UserBean o, NetError error) {
        // Saves the returned user data and keeps isPartner for the partner button; failures and
        // non-zero codes are ignored.
        if (isSuccess) {
            if (o.getCode() == 0) {
                UserData.saveUserData(context, o.getData());
                isPartner = o.getData().getIsPartner();
            }
        }
    }

    /**
     * Sends the same contribution request as onVideoPlayComplete, so either path can trigger the
     * grant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void advPlayCompleteEvent(AdvPlayCompleteEvent event) {
        getP().getAllContribution(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken()
                , new GetAllContributionBody("9", ""));
    }

    /**
     * Sets isMiniBack before reporting, so the missionCente refresh that follows a successful
     * saveOperation can open TaskPicActivity. setId is the last banner clicked, or 0 if none was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MinProgressEvent(MinProgressEvent event) {
        isMiniBack = true;
        SaveOperationBody body = new SaveOperationBody();
        body.setMiniProgramId(setId + "");
        getP().saveOperation(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken(), body);
    }

    /**
     * Unregistered here to match the registration in initData, so events stop reaching a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * On Android O and later, the install-unknown-apps permission must be granted before the ad
     * runs; if it is not, the settings page opens and the user has to tap again. A denial on O and
     * later shows no toast.
     */
    private void applyPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            if (b) {
                // RxPermissions emits true only when both permissions are granted; the dialog is
                // then shown until the ad loads or fails.
                new RxPermissions(context).request(Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(aBoolean -> {
                            if (aBoolean) {
                                ShowPg();
                                showVideo();
                            }
                        });
            } else {
                //请求安装未知应用来源权限
                startInstallPermissionSettingActivity();
            }
        } else {
            new RxPermissions(context).request(Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .subscribe(aBoolean -> {
                        if (aBoolean) {
                            ShowPg();
                            showVideo();
                        } else {
                            showToast(context, "请开启相关权限！", 1);
                        }
                    });
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void startInstallPermissionSettingActivity() {
        Uri packageURI = Uri.parse("package:" + getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        startActivity(intent);
    }

    /**
     * A new adapter is set on every call. The click stores setId before launching the mini
     * program, so the later MinProgressEvent reports the banner that was tapped.
     */
    private void initBinnerTop() {
        bannerMinProgress.setAdapter(new BannerImageNetAdapter(bannerList, context))
                .setOrientation(RecyclerView.HORIZONTAL)
                .setBannerGalleryEffect(10, 10, 10,1f)
                .setOnBannerListener((data, position) -> {
                    setId = bannerList.get(position).getSetId();
                    WxUtil.startMinProgress(context, bannerList.get(position).getAppUrl(), System.currentTimeMillis());
                });
    }

    /**
     * 加载视频广告
     */
    private void showVideo() {
        // The ad is shown only if it is ready after loading succeeds; a failure closes the dialog
        // and shows a toast.
        RewardVideoAd.getInstance().loadAd(context, new IRewardVideoAdListener() {
            @Override
            public void onAdSuccess() {
                DismissPg();
                if (RewardVideoAd.getInstance().isReady()) {
                    RewardVideoAd.getInstance().showAd();
                } else {
                    showToast(context, "还未获取到广告", 1);
                }
            }

            @Override
            public void onAdFailed(String errorMsg) {
                DismissPg();
                showToast(context, "广告加载失败", 1);
                printStatusMsg("视频onAdFailed:" + errorMsg);
            }

            @Override
            public void onAdPreSuccess() {
                printStatusMsg("视频onAdPreSuccess.");
            }

            @Override
            public void onVideoPlayStart() {
                DismissPg();
                printStatusMsg("视频onVideoPlayStart.");
            }

            @Override
            public void onVideoPlayComplete() {
                // Completing playback requests the contribution grant, and getAllContribution
                // shows the result.
                getP().getAllContribution(PreManager.instance(context).getUserId(), PreManager.instance(context).getToken()
                        , new GetAllContributionBody("9", ""));
            }

            @Override
            public void onVideoPlayError(String errorMsg) {
                printStatusMsg("视频onAdClick.");
            }

            @Override
            public void onLandingPageOpen() {
                printStatusMsg("视频onLandingPageOpen.");
            }

            @Override
            public void onLandingPageClose() {

            }

            @Override
            public void onVideoPlayClose(long closePlayTime) {
                printStatusMsg("视频onVideoPlayClose.");
            }

            @Override
            public void onAdClick(long clickTime) {
                printStatusMsg("视频onAdClick.");
            }

            @Override
            public void onReward(HashMap<String, String> map) {

            }
        });
    }

    /**
     * Logs only non-null messages under a fixed tag.
     */
    private void printStatusMsg(String msg) {
        if (msg != null) {
            XLog.d("----", msg);
        }
    }

    @Override
    public void onBackPressed() {
        // The dialog is dismissed after the default back handling, so it does not stay visible
        // while the screen closes.
        super.onBackPressed();
        DismissPg();
    }
}
