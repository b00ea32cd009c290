package com.altedex.yunyou.ui.mine.activity;

/**
 * The name its binding carries for the attraction-card screen: the same views and handlers as
 * MineAttractionsCardActivity, which it takes over whole. Nothing starts it.
 */
public class CertificationForNewActivity extends MineAttractionsCardActivity {
}
