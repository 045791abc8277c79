/*
 * Default play-time limits in seconds: 1800 for total play and 15 × 60 = 900 for one session.
 */
package com.jp.commonsdk.base.constans;

public interface CloudDefVal {
    //30分钟
    int DEF_TOTAL_TIME=1800;
    //15分钟
    int DEF_SINGLE_TIME=15*60;
}
