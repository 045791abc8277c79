/*
 * Stand-in for the TopOn ad SDK's ATAdInfo (the ad SDK is not rebuilt here): the info of the
 * stand-in's placeholder ad. It comes from no ad network, so its eCPM is 0.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public int getNetworkFirmId() {
        return 0;
    }

    public String getAdsourceId() {
        return "placeholder";
    }

    public String getNetworkPlacementId() {
        return placementId;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getCurrency() {
        return "USD";
    }

    @Override
    public String toString() {
        return "ATAdInfo{placement=" + placementId + "}";
    }
}
