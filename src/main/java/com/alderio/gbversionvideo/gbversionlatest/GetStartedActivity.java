/*
 * An empty screen that adds nothing of its own to BaseActivity.
 */
package com.alderio.gbversionvideo.gbversionlatest;

import com.welreria.statusaudio.BaseActivity;

public class GetStartedActivity extends BaseActivity {
}
