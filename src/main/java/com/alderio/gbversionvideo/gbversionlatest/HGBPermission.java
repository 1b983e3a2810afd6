/*
 * An empty BaseActivity screen; InterstitialCallback opens it when storage permissions are
 * missing.
 */
package com.alderio.gbversionvideo.gbversionlatest;

import com.welreria.statusaudio.BaseActivity;

public class HGBPermission extends BaseActivity {
}
