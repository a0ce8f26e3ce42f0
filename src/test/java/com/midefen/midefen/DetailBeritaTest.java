/*
 * Robolectric tests for DetailBerita, which is opened with a KontenBerita JSON in its "berita"
 * extra and backed by ApiTest's local server. They check the shown title, the date text and the
 * HTML body, the related-news list and its click-through, sharing and the toolbar back button.
 * They also check that a dead server or an error status leaves the article open with no related
 * list.
 */
package com.midefen.midefen;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.midefen.midefen.activity.DetailBerita;
import com.midefen.midefen.modal.KontenBerita;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailBeritaTest extends ApiTest {
    /**
     * The id and idkategori here form the related-news query that the first test answers, and
     * judul and link are what sharing must pass on.
     */
    private static final String BERITA = "{\"id\":\"7\",\"idkategori\":\"2\",\"judul\":\"Final\",\"datepost\":\"2026-12-04\","
            + "\"isi\":\"<p>Skor 2-1</p>\",\"link\":\"http://midefen.test/7\"}";

    private DetailBerita open() {
        // setup() takes the activity through create, start and resume, so any request made in
        // those steps is under way when this returns.
        return Robolectric.buildActivity(DetailBerita.class, new Intent().putExtra("berita", BERITA)).setup().get();
    }

    @Test
    public void showsTheArticleAndOpensARelatedOne() throws Exception {
        answers.put("beritaTerkait.php?id=7&idkategori=2", "[{\"id\":\"8\",\"judul\":\"Transfer\"},{\"id\":\"9\",\"judul\":\"Jadwal\"}]");
        DetailBerita activity = open();
        assertEquals("Final", ((TextView) activity.findViewById(R.id.judul)).getText().toString());
        assertEquals("2026-12-04", ((TextView) activity.findViewById(R.id.tgl)).getText().toString());
        assertEquals("<p>Skor 2-1</p>", shadowOf((WebView) activity.findViewById(R.id.isi)).getLastLoadDataWithBaseURL().data);

        RecyclerView related = (RecyclerView) activity.findViewById(R.id.beritaTerkaitView);
        assertEquals(Arrays.asList("Transfer", "Jadwal"), rows(related, R.id.judul));
        // row binds a fresh holder, so this click reaches whatever listener the adapter sets while
        // binding position 0, the entry with id 8.
        row(related, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailBerita.class.getName(), next.getComponent().getClassName());
        assertEquals("8", new Gson().fromJson(next.getStringExtra("berita"), KontenBerita.class).id);
    }

    @Test
    public void sharesTitleAndLinkAndBackArrowCloses() {
        DetailBerita activity = open();
        activity.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Final", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://midefen.test/7", share.getStringExtra(Intent.EXTRA_TEXT));

        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        // Every ImageButton child is clicked, which includes the toolbar's navigation arrow, and
        // that arrow must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void serverDownLeavesTheArticleOpenWithNoRelatedNews() throws Exception {
        // Shutting the server before the activity starts makes the connection fail, and settle
        // runs the looper long enough for that failure to be handled.
        server.shutdown();
        DetailBerita activity = open();
        settle();
        assertNull(((RecyclerView) activity.findViewById(R.id.beritaTerkaitView)).getAdapter());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void errorAnswerLeavesTheArticleOpenWithNoRelatedNews() throws Exception {
        status = 500;
        DetailBerita activity = open();
        // Waiting for the request to arrive before settling lets the 500 answer's callback run
        // before the adapter is checked, so the check cannot pass too early.
        waitFor(() -> server.getRequestCount() == 1);
        settle();
        assertNull(((RecyclerView) activity.findViewById(R.id.beritaTerkaitView)).getAdapter());
        assertFalse(activity.isFinishing());
    }
}
