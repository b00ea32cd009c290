package com.calsator.libs.ui.activity;

import android.app.Activity;

/**
 * Base of the SDK's full-screen media screen.
 */
public class BaseActivity extends Activity {
}
