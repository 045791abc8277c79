/*
 * Builds a GET address from the configured base, the user id and the default locale's country,
 * then fetches it on a new thread named gdpr-request. requestSetting returns at once. A 200 answer
 * is read whole, parsed as JSON into a GDPRResponseEntity and passed to onSuccess with the code.
 * Any other code, and any exception from connecting, reading or parsing, reaches onFaile as text.
 * Each call opens and disconnects its own connection, and no state is kept between calls.
 */
package com.jp.commonsdk.base.gdpr.net;

import android.content.Context;

import com.jp.commonsdk.base.constans.BaseConstans;
import com.jp.commonsdk.base.gdpr.GDPRResponseEntity;
import com.jp.commonsdk.base.utils.LogUtils;
import com.jp.commonsdk.base.utils.StringUtils;
import com.jp.commonsdk.base.utils.TalnenixPropertiesUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Locale;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * Asks the GDPR server, off the main thread, whether GDPR applies to this user. The server is
 * base_url from the basic config, else BaseConstans.BASE_URL. The listener is called on the
 * request's thread.
 */
public class GDPRRequestController {
    private static final String TAG = "GDPRRequestController";
    private static final int TIMEOUT_MILLIS = 10000;

    public static void requestSetting(Context context, String userId, IGDPRRequestListener listener) {
        String baseUrl = TalnenixPropertiesUtils.getInstance().getBasicConfigValue("base_url");
        if (StringUtils.isEmpty(baseUrl)) {
            baseUrl = BaseConstans.BASE_URL;
        }
        // The base is joined as it stands, so it must end with a slash for the path to read
        // …/gdpr. For user "a b" under Locale.GERMANY the query becomes user_id=a+b&country=DE.
        final String url = baseUrl + "gdpr?user_id=" + encode(userId) + "&country=" + encode(Locale.getDefault().getCountry());
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                LogUtils.i(TAG, "requestSetting url:" + url);
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(TIMEOUT_MILLIS);
                connection.setReadTimeout(TIMEOUT_MILLIS);
                // getResponseCode connects and sends the request; a refused connection or a
                // timeout throws here and goes to the catch below.
                int code = connection.getResponseCode();
                if (code != HttpURLConnection.HTTP_OK) {
                    // The finally block still disconnects after this return.
                    listener.onFaile("http code:" + code);
                    return;
                }
                try (InputStream in = connection.getInputStream()) {
                    // The \\A delimiter matches only at the start of input, so next() returns the
                    // whole body as one token. An empty body makes next() throw
                    // NoSuchElementException, which ends in onFaile.
                    JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    listener.onSuccess(code, GDPRResponseEntity.fromJson(json));
                }
            } catch (Throwable e) {
                // Throwable also covers exceptions thrown inside onSuccess itself, which then lead
                // to an onFaile call as well.
                listener.onFaile(e.toString());
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }, "gdpr-request").start();
    }

    /**
     * Null becomes an empty parameter value. URLEncoder.encode with a charset name declares a
     * checked exception, hence the catch.
     */
    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Throwable e) {
            return "";
        }
    }
}
