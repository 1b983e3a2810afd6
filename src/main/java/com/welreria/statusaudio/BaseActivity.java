package com.welreria.statusaudio;

import android.app.Activity;

/**
 * The app's screens' base.
 */
public class BaseActivity extends Activity {
}
