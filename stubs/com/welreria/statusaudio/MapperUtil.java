// Stand-in for the ad SDK's internal mapper from a loaded ad to its public native ad: one plain test ad.
package com.welreria.statusaudio;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public final class MapperUtil {
    public static NativeAdModel map(DataSource source) {
        return new NativeAdModel("Test ad " + source.unitId, "A plain test ad from the ad stand-in.", "Open",
                new NativeAdModel.Image(new ColorDrawable(Color.BLUE)), 4.0, "Test advertiser");
    }
}
