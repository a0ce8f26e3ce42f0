/*
 * Robolectric tests for VideoActivity against ApiTest's local server, which answers
 * videoTerbaru.php and videoLain.php. They check that both lists show the answers' names, with
 * videoBaruView scrolling horizontally, and that the close menu item finishes the activity. They
 * also check that empty answers leave empty lists and that error answers leave none.
 */
package com.midefen.midefen;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.midefen.midefen.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoActivityTest extends ApiTest {

    @Test
    public void listsNewAndOtherVideosAndClosesFromTheMenu() throws Exception {
        answers.put("videoTerbaru.php", "[{\"name\":\"Gol\",\"link\":\"a1\"},{\"name\":\"Wawancara\",\"link\":\"a2\"}]");
        answers.put("videoLain.php", "[{\"name\":\"Cuplikan\",\"link\":\"a3\"}]");
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        RecyclerView baru = (RecyclerView) activity.findViewById(R.id.videoBaruView);
        assertEquals(Arrays.asList("Gol", "Wawancara"), rows(baru, R.id.judul));
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) baru.getLayoutManager()).getOrientation());
        assertEquals(Collections.singletonList("Cuplikan"), rows((RecyclerView) activity.findViewById(R.id.videoLainView), R.id.judul));

        // clickMenuItem sends the close item to onOptionsItemSelected, which must finish the
        // activity.
        shadowOf(activity).clickMenuItem(R.id.close);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyAnswersLeaveTheScreenOpenWithEmptyLists() throws Exception {
        // No answers are set, so both endpoints return [], and each list must still get an adapter
        // with zero rows, since rows waits for one.
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        assertEquals(Collections.emptyList(), rows((RecyclerView) activity.findViewById(R.id.videoBaruView), R.id.judul));
        assertEquals(Collections.emptyList(), rows((RecyclerView) activity.findViewById(R.id.videoLainView), R.id.judul));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void errorAnswersLeaveTheScreenOpenWithNoLists() throws Exception {
        status = 500;
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class).setup().get();
        // Both requests must reach the server before settling, so that their 500 answers are
        // handled; an unsuccessful answer must leave each list without an adapter, unlike the
        // empty-answer case.
        waitFor(() -> server.getRequestCount() == 2);
        settle();
        assertNull(((RecyclerView) activity.findViewById(R.id.videoBaruView)).getAdapter());
        assertNull(((RecyclerView) activity.findViewById(R.id.videoLainView)).getAdapter());
        assertFalse(activity.isFinishing());
    }
}
