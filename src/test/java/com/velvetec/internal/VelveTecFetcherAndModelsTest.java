package com.velvetec.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sun.net.httpserver.HttpServer;
import com.velvetec.DeviceCpuClockShadow;
import com.velvetec.security.BuildConfig;
import com.velvetec.security.GCIsolatedSecurityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCpuClockShadow.class)
public class VelveTecFetcherAndModelsTest {
    private HttpServer server;
    private final AtomicInteger hits = new AtomicInteger();
    private final List<Message> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // The looper recycles a message after dispatch, so a copy is kept.
            messages.add(Message.obtain(message));
        }
    };

    /** A fetcher whose results arrive as message 7. */
    static final class Fetcher extends CollectOtherDataWorker {
        @Override
        public int values() {
            return 7;
        }
    }

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url() reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config", exchange -> {
            hits.incrementAndGet();
            // The body contains line breaks. The handler is expected to receive it with the
            // newlines removed.
            byte[] body = "{\"a\":1,\n\"b\":2}\n".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/config";
    }

    private void awaitMessages(int count) throws InterruptedException {
        for (int i = 0; i < 500 && messages.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void fetcherPostsTheBodyToTheHandler() throws Exception {
        Fetcher fetcher = new Fetcher();
        fetcher.values(url());
        fetcher.values(2);
        // The last call starts the fetch. Its result comes back on the main looper, so
        // awaitMessages idles it.
        fetcher.values(handler, 5000);
        awaitMessages(1);

        assertEquals(1, messages.size());
        assertEquals(7, messages.get(0).what);
        assertEquals("{\"a\":1,\"b\":2}", messages.get(0).obj);
        assertEquals(com.velvetec.client.Error.NONE.getCode(), messages.get(0).arg1);
        // A successful fetch hits the server only once.
        assertEquals(1, hits.get());
    }

    @Test
    public void failedAttemptIsFetchedAgainWhileRetriesRemain() throws Exception {
        Fetcher fetcher = new Fetcher();
        fetcher.values(url());
        fetcher.values(1);
        fetcher.values(handler, 5000);
        awaitMessages(1);
        // Drops the first run's message so that index 0 holds the retry's result.
        messages.clear();

        // An attempt that ended with a server error (a real failed fetch stops at a blank hidden
        // string while building its error report, before this point) is retried while retries
        // remain ...
        fetcher.pendingCount = 1;
        fetcher.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
        // Runs the end-of-attempt step directly, with the error and pending count set above.
        fetcher.new BuildConfig<Void>().BuildConfig(null);
        awaitMessages(1);
        // The retry fetched again and used up the single pending count.
        assertEquals(2, hits.get());
        assertEquals("{\"a\":1,\"b\":2}", messages.get(0).obj);
        assertEquals(0, fetcher.pendingCount);

        // ... and, with none left, reported to the handler with its error code.
        messages.clear();
        fetcher.error = com.velvetec.client.Error.SERVER_COMMUNICATION;
        fetcher.new BuildConfig<Void>().BuildConfig(null);
        awaitMessages(1);
        // With no retries left, nothing is fetched. The handler gets a null body and the error's
        // code in arg1.
        assertEquals(2, hits.get());
        assertEquals(null, messages.get(0).obj);
        assertEquals(com.velvetec.client.Error.SERVER_COMMUNICATION.getCode(), messages.get(0).arg1);
    }

    @Test
    public void reflectiveWorkerHandsTheAppInfoToTheCallback() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<CollectAppinfoDataWorker$30559$values> results = new ArrayList<>();
        // Expects exactly one callback, carrying the package info of this test's own package.
        new ReflectiveWorker().values(app.getPackageName(), 0, (ResultCallback) results::add);
        for (int i = 0; i < 500 && results.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, results.size());
        assertEquals(app.getPackageName(), results.get(0).packageInfo.packageName);
    }

    @Test
    public void securityServiceAnswersTheBoundClient() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Binding to the service's component connects the client to the binder of a created
        // service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, GCIsolatedSecurityService.class),
                Robolectric.buildService(GCIsolatedSecurityService.class).create().get().onBind(null));
        BuildConfig client = new BuildConfig();
        client.BuildConfig();
        // The connection callback is posted to the main looper, so the looper must be idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(client.valueOf());
        assertNotNull(shadowOf(app).getNextStartedService());

        File present = File.createTempFile("velvetec", ".probe");
        // A path that exists returns true and is kept by the client. An absent path returns false.
        assertTrue(client.getCode(present.getPath()));
        assertEquals(present.getPath(), client.getCode());
        assertFalse(client.getCode(present.getPath() + ".absent"));

        // After this call the client reports null instead of true.
        client.CancelReason();
        assertEquals(null, client.valueOf());
    }
}
