// Stand-in for the ad SDK's AdMob mediation adapter: only its class is named in ad requests.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
