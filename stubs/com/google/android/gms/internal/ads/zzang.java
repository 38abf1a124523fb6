// Stand-in declaration for Mobile Ads' obfuscated version info zzang used by unnamed/AdWebView (not reached by the app).
package com.google.android.gms.internal.ads;

public class zzang {
}
