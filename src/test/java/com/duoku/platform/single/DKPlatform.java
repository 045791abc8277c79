package com.duoku.platform.single;

/** Test stand-in: the baidu SDK's check class, so DataManager finds the SDK present. */
public class DKPlatform {
}
