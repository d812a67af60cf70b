// Stand-in for Google Mobile Ads: the reward given after a rewarded video.
package com.google.android.gms.ads.reward;

/**
 * Has no type or amount, unlike the real reward item.
 */
public class RewardItem {
}
