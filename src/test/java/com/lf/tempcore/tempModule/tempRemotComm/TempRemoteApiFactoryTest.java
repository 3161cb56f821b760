/*
 * Sends two real TempAction calls through TempRemoteApiFactory to a JDK HttpServer on a free local
 * port, with api.host pointed at that server. The handler logs each method and URI and answers 200
 * with JSON only for paths ending in /doForget.do; every other path gets 500. With the looper
 * paused, callbacks reach the recorder only while the main looper is idled, so awaitEvent polls
 * until the expected event appears. The tests then check the request line, the number of events,
 * and that each event ran on the main thread.
 */
package com.lf.tempcore.tempModule.tempRemotComm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.code.clkj.datausermember.action.TempAction;
import com.lf.tempcore.tempApplication.TempApplication;
import com.lf.tempcore.tempResponse.TempResponse;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The app's TempAction calls, sent through the api.host rewrite to a local server, and the order in
 * which OnCallBack hears about them on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TempApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TempRemoteApiFactoryTest {
    private HttpServer server;
    /**
     * The list is synchronized because the server's handler thread adds to it while the test
     * thread reads it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    /**
     * Holds the api.host value from before the test so stopServer can restore it; null means it
     * was unset.
     */
    private String oldHost;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the OS choose a free port, which is read back through getAddress below.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            boolean ok = exchange.getRequestURI().getPath().endsWith("/doForget.do");
            byte[] body = (ok ? "{\"flag\":1,\"msg\":\"密码已重置\"}" : "busy").getBytes(StandardCharsets.UTF_8);
            // body.length is the UTF-8 byte count, not the character count, so the declared length
            // matches what is written.
            exchange.sendResponseHeaders(ok ? 200 : 500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        oldHost = System.getProperty("api.host");
        // Set after the server starts, so every call in the test is sent to this port.
        System.setProperty("api.host", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        // When there was no earlier value the property is cleared, because System.setProperty
        // throws on a null value.
        if (oldHost == null) System.clearProperty("api.host");
        else System.setProperty("api.host", oldHost);
        server.stop(0);
    }

    @Test
    public void answerComesOnMainThreadAsSucceedThenCompleted_atSamePath() throws Exception {
        List<String> events = new ArrayList<>();
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).resetPassword("13800138000", "pw1", "4321"),
                recorder(events));

        // Waiting for completed is enough, since succeed must already come before it in the list.
        awaitEvent(events, "completed");

        assertEquals(Collections.singletonList("POST /app/public/account/doForget.do"), requests);
        assertEquals(2, events.size());
        assertEquals("succeed 1 密码已重置 main=true", events.get(0));
        assertEquals("completed main=true", events.get(1));
    }

    @Test
    public void failedCallGivesOnlyOnError_evenFromAnotherPort() throws Exception {
        // getServiceFileInfo names port 8080 and a query of its own
        List<String> events = new ArrayList<>();
        TempRemoteApiFactory.executeMethod(
                TempRemoteApiFactory.createRemoteApi(TempAction.class).getServiceFileInfo(),
                recorder(events));

        awaitEvent(events, "error");
        // Idling 200 ms more after the error gives a late succeed or completed the chance to
        // appear in the count.
        idleFor(200);

        // The request still reaches this server, so the host rewrite replaces the port as well as
        // the host, and the call's own query is kept.
        assertEquals(Collections.singletonList("GET /emptyProject/getServiceFileInfo.do?name=dadadiangong"), requests);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("error main=true"));
    }

    /**
     * Each callback appends one line that ends with its thread check, so the list records both the
     * order and the thread of the calls.
     */
    private static TempRemoteApiFactory.OnCallBack<TempResponse> recorder(final List<String> events) {
        return new TempRemoteApiFactory.OnCallBack<TempResponse>() {
            @Override
            public void onSucceed(TempResponse data) {
                events.add("succeed " + data.getFlag() + " " + data.getMsg() + " main=" + onMain());
            }

            @Override
            public void onCompleted() {
                events.add("completed main=" + onMain());
            }

            @Override
            public void onError(Throwable e) {
                events.add("error main=" + onMain() + " " + e);
            }
        };
    }

    /**
     * Compares the current looper with the main looper. A thread with no looper gives null here,
     * and so false.
     */
    private static boolean onMain() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so posted callbacks run, then sleeps
     * 10 ms so the network thread can progress. On timeout it fails and lists the events seen so
     * far.
     */
    private static void awaitEvent(List<String> events, String prefix) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String event : events) {
                if (event.startsWith(prefix)) return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + prefix + " within 10 s: " + events);
    }

    /**
     * Like awaitEvent but with no target: it idles the main looper for the whole period given.
     */
    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
