/*
 * Runs the GDPR request end to end against a local HTTP server on port 8765. Each test waits on a
 * CompletableFuture that the listener completes from the request thread. One test checks a success
 * answer under the German locale. The other checks that a refused connection and a 400 answer both
 * reach onFaile.
 */
package com.jp.commonsdk.base.gdpr;

import static org.junit.Assert.*;

import android.content.Context;

import com.jp.commonsdk.base.gdpr.net.GDPRRequestController;
import com.jp.commonsdk.base.gdpr.net.IGDPRRequestListener;
import com.sun.net.httpserver.HttpServer;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import gdprserver.GDPRServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Against the stand-in GDPR server, on the port that base_url in talnenix.properties names. */
@RunWith(RobolectricTestRunner.class)
public class GDPRControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Not final, because the second test swaps in a fresh future; a future that is already
     * completed ignores later complete calls.
     */
    private CompletableFuture<String> answer = new CompletableFuture<>();
    private final IGDPRRequestListener listener = new IGDPRRequestListener() {
        @Override
        public void onSuccess(int code, GDPRResponseEntity entity) {
            answer.complete(code + " " + entity.country + " " + entity.gdprApplies);
        }

        @Override
        public void onFaile(String msg) {
            answer.complete("failed " + msg);
        }
    };

    @Test
    public void requestHandsTheServersAnswerToTheListener() throws Exception {
        HttpServer server = GDPRServer.start(8765);
        Locale locale = Locale.getDefault();
        try {
            // The default locale is changed before the request and restored in finally, so later
            // tests see the original default.
            Locale.setDefault(Locale.GERMANY);
            new GDPRController().requestGDPR(context, listener);
            // The expected text is the code, the country and the flag: 200, DE and true.
            assertEquals("200 DE true", answer.get(10, TimeUnit.SECONDS));
        } finally {
            Locale.setDefault(locale);
            server.stop(0);
        }
    }

    @Test
    public void failuresReachOnFaile() throws Exception {
        // No server is running yet, so the connection fails and the message starts with "failed ".
        new GDPRController().requestGDPR(context, listener);
        assertTrue(answer.get(10, TimeUnit.SECONDS).startsWith("failed "));

        answer = new CompletableFuture<>();
        HttpServer server = GDPRServer.start(8765);
        try {
            // An empty user id is sent as user_id=, and the server answers 400, which arrives as
            // "http code:400".
            GDPRRequestController.requestSetting(context, "", listener);
            assertEquals("failed http code:400", answer.get(10, TimeUnit.SECONDS));
        } finally {
            server.stop(0);
        }
    }
}
