/*
 * Offers an app update in a dialog fragment that shows the version name, downloads the APK through
 * LinDownloadAPk and then lets the user install it. isForceUpdate, versionName and versionUrl come
 * from a constructor and survive recreation through the saved-instance bundle, and isForceUpdate
 * also sets cancelability. init registers a download listener whose callbacks update the progress
 * views and set isDownloadFinish. onResume reads that flag and checks whether the upgrade file
 * exists to choose download or install for the update button, and onViewClick acts on that choice.
 */
package com.altedex.yunyou.ui.versionupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altedex.yunyou.R;
import com.altedex.yunyou.ui.mall.view.BaseDialogFragment;
import com.altedex.yunyou.util.ActivityManager;

import java.io.File;

public class VersionUpdateFragmentDialog extends BaseDialogFragment {

    @BindView(R.id.tv_version_name)
    TextView tvVersionName;
    @BindView(R.id.btn_quit)
    Button btnQuit;
    @BindView(R.id.btn_update)
    Button btnUpdate;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.rl_download)
    RelativeLayout rlDownload;
    @BindView(R.id.rl_tip)
    RelativeLayout rlTip;

    /**
     * A value of 1 means a forced update: the dialog is not cancelable and quit closes all
     * activities. A value of 0 lets quit cancel the download and dismiss the dialog. Any other
     * value makes the dialog cancelable, yet quit still closes all activities.
     */
    private int isForceUpdate;

    private String versionName, versionUrl;

    private Context context;

    /**
     * Set only by the download listener's onPostExecute, and read by onResume and by the update
     * click.
     */
    private boolean isDownloadFinish = false;
    //判断下载或安装，0为下载，1为安装
    private int installOrDownload = 0;

    /**
     * No-argument constructor for recreation; the fields then come from the saved bundle and the
     * context from onAttach.
     */
    public VersionUpdateFragmentDialog() {
    }

    public VersionUpdateFragmentDialog(Context context, int isForceUpdate) {
        this.context = context;
        this.isForceUpdate = isForceUpdate;
    }

    public VersionUpdateFragmentDialog(Context context, int isForceUpdate, String versionName, String versionUrl) {
        this.context = context;
        this.isForceUpdate = isForceUpdate;
        this.versionName = versionName;
        this.versionUrl = versionUrl;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState stored, and each getter falls back to the current
        // field when its key is absent.
        if (savedInstanceState != null) {
            isForceUpdate = savedInstanceState.getInt("isForceUpdate", isForceUpdate);
            versionName = savedInstanceState.getString("versionName", versionName);
            versionUrl = savedInstanceState.getString("versionUrl", versionUrl);
        }
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle);
        if (isForceUpdate == 1) {
            setCancelable(false);
        } else {
            setCancelable(true);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A context given to a constructor is kept; the attached one is used only when none was
        // given.
        if (this.context == null) {
            this.context = context;
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("isForceUpdate", isForceUpdate);
        outState.putString("versionName", versionName);
        outState.putString("versionUrl", versionUrl);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_custom_update_version, null);
        // Views are bound before init, because init writes the version name and its callbacks
        // touch the other bound views.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        if (!TextUtils.isEmpty(versionName)) {
            tvVersionName.setText(versionName);
        }

        // Each callback posts its UI work with runOnUiThread on context, which must be an Activity
        // or the cast throws ClassCastException.
        LinDownloadAPk.setDownloadListener(new LinDownloadAPk.DownloadListener() {
            @Override
            public void onPreExecute() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // In a forced update, quit is disabled while downloading. In every case
                        // the tip area is swapped for the download area, and the update button is
                        // disabled and greyed until onResume re-enables it after completion.
                        if (isForceUpdate == 1) {
                            btnQuit.setEnabled(false);
                        } else {
                            btnUpdate.setEnabled(true);
                        }
                        rlTip.setVisibility(View.GONE);
                        rlDownload.setVisibility(View.VISIBLE);
                        btnUpdate.setEnabled(false);
                        btnUpdate.setBackgroundResource(R.drawable.btn_bg_bfbfbf);
                    }
                });
            }

            @Override
            public void onProgressUpdate(int percent) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Download progress is drawn as the bar's secondary progress;
                        // onPostExecute later sets it to 100.
                        progressBar.setSecondaryProgress(percent);
                        Log.d("111", "run: " + percent);
                    }
                });
            }

            @Override
            public void onPostExecute() {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Completion re-enables quit, but the update button stays disabled until
                        // onResume runs.
                        progressBar.setSecondaryProgress(100);
                        isDownloadFinish = true;
                        btnQuit.setEnabled(true);
                    }
                });
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a finished download, update is re-enabled with the active background. Whether the
        // upgrade file exists then chooses install (1) or download (0) for the next click.
        if (isDownloadFinish) {
            btnUpdate.setEnabled(true);
            btnUpdate.setBackgroundResource(R.drawable.view_determine_bg);
            //安装包不存在，说明第一次下载
            if (!new File(LinDownloadAPk.APK_UPGRADE).exists()) {
                installOrDownload = 0;
                btnUpdate.setText("立即更新");
            }else{
                installOrDownload=1;
                btnUpdate.setText("立即安装");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is 73% of the screen width; for example, 1080 px gives (int)(0.73 × 1080) = 788.
        // Height keeps the window's current value.
        getDialog().getWindow().setLayout((int) (0.73 * dm.widthPixels), getDialog().getWindow().getAttributes().height);
        getDialog().setCanceledOnTouchOutside(false);//此处设置true为点击外部消失，设置false为点击外部不消失
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getDialog().getWindow().setAttributes(params);
    }

    @OnClick({R.id.btn_quit, R.id.btn_update})
    public void onViewClick(View view) {
        int i = view.getId();
        if (i == R.id.btn_quit) {
            // Only 0 calls cancel(true) on LinDownloadAPk.upgradeTask and dismisses the dialog;
            // any other value calls ActivityManager.finishAllActivity.
            if (isForceUpdate == 0) {
                LinDownloadAPk.upgradeTask.cancel(true);
                dismiss();
            } else {
                ActivityManager.finishAllActivity();
            }
        } else if (i == R.id.btn_update) {
            // Before a download finishes, every click starts one. Afterwards, installOrDownload as
            // set in onResume decides between downloading versionUrl again and installing the file
            // at APK_UPGRADE.
            if (isDownloadFinish) {
                if (installOrDownload==0){
                    LinDownloadAPk.downApk(context, versionUrl);
                }else{
                    LinDownloadAPk.installAPK(LinDownloadAPk.APK_UPGRADE);
                }
            } else {
                LinDownloadAPk.downApk(context, versionUrl);
            }
        }
    }

}
