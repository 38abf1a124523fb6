// Stand-in for Mobile Ads' reward item (the reward a rewarded video grants).
package com.google.android.gms.ads.reward;

/**
 * The interface is empty here; the SDK's RewardItem has getType and getAmount.
 */
public interface RewardItem {
}
