package com.privavel.iddaaskoranaliz;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.privavel.iddaaskoranaliz.stubs.StandInServer;

import org.junit.rules.ExternalResource;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.Supplier;

/** Runs the stand-in server on a folder of the test's own files and points the app at it. */
public class TestSunucu extends ExternalResource {
    private File folder;
    private StandInServer server;

    @Override
    protected void before() throws IOException {
        folder = Files.createTempDirectory("sunucu").toFile();
        server = new StandInServer(folder);
        System.setProperty("iddaaskoranaliz.sunucu", server.getAddress());
    }

    @Override
    protected void after() {
        server.stop();
        System.clearProperty("iddaaskoranaliz.sunucu");
    }

    /** The answer to a request for url, one of the URLs the app asks for. */
    public void yaz(String url, String json) {
        URI uri = URI.create(url);
        // The file name is the URL's path plus "?query", so each query string gets its own answer;
        // the host is dropped, so two hosts with the same path share one file.
        File file = new File(folder, uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery()));
        try {
            file.getParentFile().mkdirs();
            // Writing again replaces the earlier answer, which lets a test change the answer
            // halfway through.
            Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper, where Volley delivers, until value gives something (10 s at most). */
    public static <T> T bekle(Supplier<T> value) {
        // 1000 rounds of 10 ms give about 10 s.
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T t = value.get();
            if (t != null) {
                return t;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("no answer in 10 s");
        // fail always throws, so this return is never reached.
        return null;
    }
}
