package com.solrivel.union.hnunionsdkdemo;

/**
 * Ad slot IDs, kept as strings for the HN SDK.
 */
public class AdConstant {

    //原生信息流
    public static final String FEED_ID = "1000002853";
    public static final String FEED_ID2 = "1000002862";
    public static final String FEED_ID3 = "1000002600";

    public static final String INFEED_ID = "";

    //激励视频
    public static final String REWARDVIDEO_ID = "1000002857";

    //全屏视频
    public static final String FULLVIDEO_ID = "1000002852";

    //闪屏
    public static final String SPLASH_ID = "1000002855";

    //横幅
    public static final String BANNER_ID = "1000002854";
    /**
     * Holds the same ID as BANNER_ID, so both names point at one slot.
     */
    public static final String BANNER_ID2 = "1000002854";

    //插屏
    public static final String INTERSTITIAL_ID = "1000002858";

    //插屏
    public static final String INTERSTITIAL_ID2 = "1000002859";

    //插屏
    public static final String INTERSTITIAL_ID3 = "1000002860";

    //插屏
    public static final String INTERSTITIAL_ID4 = "1000002861";
}
