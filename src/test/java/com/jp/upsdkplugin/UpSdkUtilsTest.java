/*
 * Checks the ad-info JSON helpers, number formatting and network-name lookup.
 */
package com.jp.upsdkplugin;

import static org.junit.Assert.*;

import com.anythink.core.api.ATAdInfo;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpSdkUtilsTest {
    @Test
    public void offerJsonHoldsTheAdInfoAndOptionalFields() throws Exception {
        ATAdInfo info = new ATAdInfo("p1");
        // From is taken from the network placement id, and price_string from an eCPM of 0.0,
        // formatted as 0. AdType is left out when it is null.
        JSONObject json = new JSONObject(UpSdkUtils.INSTANCE.getOfferJson(info, "home", null));
        assertEquals("p1", json.getString("From"));
        assertEquals("0", json.getString("price_string"));
        assertEquals("home", json.getString("Come"));
        assertFalse(json.has("AdType"));
        // The array form wraps the same object in a one-element array, here with AdType Splash.
        JSONArray array = new JSONArray(UpSdkUtils.INSTANCE.getOfferJsonArray(info, "home", "Splash"));
        assertEquals(1, array.length());
        assertEquals("Splash", array.getJSONObject(0).getString("AdType"));
        // Null info gives an empty string in both forms rather than empty JSON.
        assertEquals("", UpSdkUtils.INSTANCE.getOfferJson(null, null, null));
        assertEquals("", UpSdkUtils.INSTANCE.getOfferJsonArray(null, null, null));
    }

    @Test
    public void getStringDropsTrailingZerosOfTheFraction() {
        // A whole number loses its .0, and other fractions keep only their significant digits, so
        // 1.50 becomes 1.5.
        assertEquals("100", UpSdkUtils.INSTANCE.getString(100.0));
        assertEquals("1.5", UpSdkUtils.INSTANCE.getString(1.50));
        assertEquals("0.025", UpSdkUtils.INSTANCE.getString(0.025));
    }

    @Test
    public void parseToNetworkNameNamesKnownFirms() {
        assertEquals("Admob", UpSdkUtils.INSTANCE.parseToNetworkName(2));
        assertEquals("TopOn Adx", UpSdkUtils.INSTANCE.parseToNetworkName(66));
        // Unknown ids come back as their decimal text, and null comes back as unknown.
        assertEquals("999", UpSdkUtils.INSTANCE.parseToNetworkName(999));
        assertEquals("unknown", UpSdkUtils.INSTANCE.parseToNetworkName(null));
    }
}
