// Stand-in declaration for Mobile Ads' obfuscated ad request parcel zzjj used by unnamed/AdQueue (not reached by the app).
package com.google.android.gms.internal.ads;

public class zzjj {
}
