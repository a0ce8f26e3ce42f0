/*
 * Robolectric tests for TemanActivity against ApiTest's local server. They cover the initial list
 * from profile_friend.php and searches through cari_teman.php that post the typed text and replace
 * the list with the answer's result array, including an empty one.
 */
package com.midefen.midefen;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.midefen.midefen.activity.TemanActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class TemanActivityTest extends ApiTest {

    @Test
    public void listsFriends() throws Exception {
        answers.put("profile_friend.php", "[{\"nama_lengkap\":\"Ani Lestari\"},{\"nama_lengkap\":\"Budi Santoso\"}]");
        TemanActivity activity = Robolectric.buildActivity(TemanActivity.class).setup().get();
        assertEquals(Arrays.asList("Ani Lestari", "Budi Santoso"), rows((RecyclerView) activity.findViewById(R.id.temanView), R.id.namauser));
    }

    @Test
    public void searchPostsTheTextAndListsJustTheResult() throws Exception {
        answers.put("cari_teman.php", "{\"value\":\"an\",\"result\":[{\"nama_lengkap\":\"Ani Lestari\"}]}");
        TemanActivity activity = Robolectric.buildActivity(TemanActivity.class).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.temanView);
        // Waiting for the first adapter and then taking the first recorded request,
        // profile_friend.php answered with [], leaves the next takeRequest holding the search
        // post.
        rows(list, R.id.namauser);
        server.takeRequest();
        ((EditText) activity.findViewById(R.id.cari)).setText("an");
        activity.findViewById(R.id.tombolCari).performClick();
        assertEquals("search=an", server.takeRequest().getBody().readUtf8());
        // The first adapter has no rows, so reaching one row shows that the search answer was
        // applied.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("Ani Lestari"), rows(list, R.id.namauser));

        // The field still holds the earlier text and only the answer changes, so an empty result
        // must empty the list.
        answers.put("cari_teman.php", "{\"value\":\"zz\",\"result\":[]}");
        activity.findViewById(R.id.tombolCari).performClick();
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertFalse(activity.isFinishing());
    }
}
