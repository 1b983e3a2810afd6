package com.welreria.statusaudio;

import com.google.android.gms.ads.AdListener;

/**
 * The ad listener of the other native request branch: a failed load leaves the placeholder in
 * place.
 */
public final class SmallNativeAdEventListener extends AdListener {
}
