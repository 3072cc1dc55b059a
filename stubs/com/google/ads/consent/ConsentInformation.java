// Stand-in for the ad consent SDK: one shared instance, which asks no server for anything.
package com.google.ads.consent;

import android.content.Context;

public class ConsentInformation {
    private static final ConsentInformation instance = new ConsentInformation();

    public static ConsentInformation getInstance(Context context) {
        return instance;
    }
}
