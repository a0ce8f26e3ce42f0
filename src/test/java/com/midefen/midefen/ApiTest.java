package com.midefen.midefen;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app against a local API server that answers "endpoint.php?query" from {@link #answers}, "[]" otherwise, with {@link #status}. */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTest {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, String> answers = new HashMap<>();
    protected int status = 200;

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String answer = answers.get(request.getPath().substring("/mobile/".length()));
                return new MockResponse().setResponseCode(status).setBody(answer == null ? "[]" : answer);
            }
        });
        server.start();
        System.setProperty("api.url", server.url("/mobile/").toString());
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    /** Runs the main looper, as the phone would, until done holds. */
    protected static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Gives a call that can't be answered time to fail, running the main looper meanwhile. */
    protected static void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits for the list to get its adapter and returns the text of view id in each row, as the adapter binds it. */
    @SuppressWarnings("unchecked")
    protected static List<String> rows(RecyclerView list, int id) throws InterruptedException {
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            texts.add(((TextView) row(list, i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    @SuppressWarnings("unchecked")
    protected static android.view.View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }
}
