package com.welreria.statusaudio;

import com.google.android.gms.ads.AdListener;

/**
 * The ad listener of one native request branch: a failed load leaves the placeholder in place.
 */
public final class GoogleAppOpenAd extends AdListener {
}
