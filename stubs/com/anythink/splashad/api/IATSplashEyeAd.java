/*
 * Stand-in for the TopOn ad SDK's splash eye ad (the ad SDK is not rebuilt here); the
 * stand-in's splash has none and hands null.
 */
package com.anythink.splashad.api;

public interface IATSplashEyeAd {
}
