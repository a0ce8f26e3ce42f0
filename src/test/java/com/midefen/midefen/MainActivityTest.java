/*
 * Robolectric tests for MainActivity against ApiTest's local server. One test answers tiket.php
 * with two KategoriNews entries and per-id news lists, then checks the tab titles, each page's
 * rows, tab switching, and that pulling to refresh asks again. The other tests check that the two
 * menu items start VideoActivity and TemanActivity, and that a dead server leaves no tabs.
 */
package com.midefen.midefen;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.midefen.midefen.activity.MainActivity;
import com.midefen.midefen.activity.TemanActivity;
import com.midefen.midefen.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class MainActivityTest extends ApiTest {

    /**
     * Builds one news JSON object by plain concatenation, so its arguments must not contain quotes
     * or backslashes.
     */
    private static String news(String id, String judul, String datepost) {
        return "{\"id\":\"" + id + "\",\"judul\":\"" + judul + "\",\"datepost\":\"" + datepost + "\"}";
    }

    /** A view of the NewsFragment that the pager shows at that position. */
    private <T extends View> T view(MainActivity activity, int position, int id) {
        // FragmentPagerAdapter tags each page's fragment as android:switcher:<pager
        // id>:<position>, so this only finds pages the pager has already added; with the default
        // off-screen limit of one, both pages of the two-tab setup exist.
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
        return fragment.getView().findViewById(id);
    }

    @Test
    public void showsATabPerCategoryWithThatCategorysNews() throws Exception {
        // Each id_kategori makes its page request beritaPertama.php and beritaLanjutan.php with
        // that id, so these four answers give each tab its own rows.
        answers.put("tiket.php", "[{\"id_kategori\":\"1\",\"nama_kategori\":\"Nasional\"},{\"id_kategori\":\"2\",\"nama_kategori\":\"Olahraga\"}]");
        answers.put("beritaPertama.php?id=1", "[" + news("11", "Banjir", "2026-12-03") + "]");
        answers.put("beritaLanjutan.php?id=1", "[" + news("12", "Pemilu", "2026-12-02") + "," + news("13", "Pajak", "2026-12-01") + "]");
        answers.put("beritaPertama.php?id=2", "[" + news("21", "Final", "2026-12-04") + "]");
        answers.put("beritaLanjutan.php?id=2", "[" + news("22", "Transfer", "2026-11-30") + "]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Tabs appear only after tiket.php is answered asynchronously, hence the wait before the
        // titles are read.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("Nasional", tabs.getTabAt(0).getText());
        assertEquals("Olahraga", tabs.getTabAt(1).getText());

        assertEquals(Collections.singletonList("Banjir"), rows(view(activity, 0, R.id.beritaPertamaView), R.id.judul));
        assertEquals(Arrays.asList("Pemilu", "Pajak"), rows(view(activity, 0, R.id.beritaLanjutanView), R.id.judul));
        assertEquals(Arrays.asList("2026-12-02", "2026-12-01"), rows(view(activity, 0, R.id.beritaLanjutanView), R.id.tgl));

        tabs.getTabAt(1).select();
        // Selecting a tab must move the pager, which shows that the tabs and pager are linked both
        // ways.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(Collections.singletonList("Final"), rows(view(activity, 1, R.id.beritaPertamaView), R.id.judul));
        assertEquals(Collections.singletonList("Transfer"), rows(view(activity, 1, R.id.beritaLanjutanView), R.id.judul));

        // pulling to refresh asks for the category's news again
        int asked = server.getRequestCount();
        SwipeRefreshLayout swipe = view(activity, 1, R.id.swipe);
        // SwipeRefreshLayout offers no getter for its refresh listener, so the private mListener
        // field is read reflectively and called as a pull would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // Two new requests are expected, one per news list of the current page; if they never
        // arrive, waitFor fails on its timeout.
        waitFor(() -> server.getRequestCount() == asked + 2);
    }

    @Test
    public void menuOpensVideosAndFriends() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        // clickMenuItem goes through onOptionsItemSelected; with no answers set, tiket.php returns
        // an empty list, which leaves the menu unaffected.
        shadow.clickMenuItem(R.id.video);
        assertEquals(VideoActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        shadow.clickMenuItem(R.id.teman);
        assertEquals(TemanActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void serverDownLeavesTheScreenOpenWithNoTabs() throws Exception {
        // With the server gone the tiket.php call fails, and settle gives it time to fail before
        // the tab count is read.
        server.shutdown();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.tabs)).getTabCount());
        assertFalse(activity.isFinishing());
    }
}
