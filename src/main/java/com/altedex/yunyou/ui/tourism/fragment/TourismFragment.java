package com.altedex.yunyou.ui.tourism.fragment;

import android.os.Bundle;

import cn.droidlover.xdroidmvp.mvp.XFragment;

import com.altedex.yunyou.R;

public class TourismFragment extends XFragment {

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
}
