package com.altedex.yunyou.ui.travel;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.altedex.yunyou.R;
import com.altedex.yunyou.event.BackExitEvent;

import org.greenrobot.eventbus.EventBus;

public class TravelFragment extends XFragment {

        @Override
        public Object newP() {
                // No presenter; this fragment only shows its layout.
                return null;
        }

        @Override
        public int getLayoutId() {
                return R.layout.fragment_ly;
        }

        /**
         * Nothing to load.
         */
        @Override
        public void initData(Bundle savedInstanceState) {

        }

        /**
         * MainActivity hands back presses to this tab. It has no page history of its own, so the
         * press goes to MainActivity's press-twice-to-exit through BackExitEvent.
         */
        public void onBack() {
                EventBus.getDefault().post(new BackExitEvent());
        }
}
