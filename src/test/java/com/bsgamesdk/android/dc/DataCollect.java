package com.bsgamesdk.android.dc;

/** Test stand-in: the bilibili data SDK's check class, so DataManager finds the SDK present. */
public class DataCollect {
}
