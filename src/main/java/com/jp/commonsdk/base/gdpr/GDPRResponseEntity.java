/*
 * Holds the GDPR server's answer, built from its JSON by fromJson and handed to the request
 * listener.
 */
package com.jp.commonsdk.base.gdpr;

import org.json.JSONObject;

/**
 * The GDPR answer: the user's country and whether GDPR applies there.
 */
public class GDPRResponseEntity {
    public String country;
    public boolean gdprApplies;

    public static GDPRResponseEntity fromJson(JSONObject json) {
        GDPRResponseEntity entity = new GDPRResponseEntity();
        // optString and optBoolean do not throw on a missing key: country becomes "" and
        // gdprApplies false.
        entity.country = json.optString("country");
        entity.gdprApplies = json.optBoolean("gdpr_applies");
        return entity;
    }

    @Override
    public String toString() {
        return "GDPRResponseEntity{country=" + country + ", gdprApplies=" + gdprApplies + "}";
    }
}
