/*
 * Checks the block screen for the package "com.example.game": its texts and quotes during a round
 * or under the always list, each button's effect on the stored state, and the redirect to a
 * browser. Every test starts the screen with extra_package, the extra the blocking service sets.
 */
package com.lantatec.goalzen.blocking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.lantatec.goalzen.MainActivity;
import com.lantatec.goalzen.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.QuoteCache;

@RunWith(RobolectricTestRunner.class)
public class BlockActivityTest {
    /**
     * Preferences prepared for blocking and shared by every test; each test adds its own round or
     * lists.
     */
    private final SharedPreferences prefs = BlockingServiceTest.blockingPrefs(true);

    private BlockActivity show() {
        return Robolectric.buildActivity(BlockActivity.class, new Intent().putExtra("extra_package", "com.example.game")).setup().get();
    }

    private static String text(BlockActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void roundScreenShowsTextsAndQuoteThenClosesWhenUnblocked() {
        // Cleared so that the screen reads the built-in quotes again and their count can be
        // checked.
        QuoteCache.quotes = null;
        BlockingServiceTest.startRound(prefs, System.currentTimeMillis() + 90000);
        prefs.edit().putInt("roundBreaks", 2).commit();
        BlockActivity a = show();
        assertEquals("This app is blocked during your focus round", text(a, R.id.gz_block_eyebrow));
        assertEquals("Essay", text(a, R.id.gz_block_title));
        // 90 seconds remaining is shown as 2 minutes.
        assertEquals("2 minutes left", text(a, R.id.gz_block_left));
        // The stored break count of 2 appears on the break button.
        assertEquals("Take a break (2 breaks so far)", text(a, R.id.gz_block_break));
        assertEquals(4, QuoteCache.quotes.size());
        assertTrue(QuoteCache.quotes.stream().anyMatch(q -> q.text.equals(text(a, R.id.gz_block_quote))));

        // Removing the round ends blocking. After one second the screen's own tick finds nothing
        // left to show and finishes the screen.
        prefs.edit().remove("round").commit();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(a.isFinishing());
    }

    @Test
    public void alwaysListWithOwnQuotes() {
        // Only the always list blocks here. Built-in quotes are off, the own quotes are trimmed
        // and the blank one is left out.
        prefs.edit().putStringSet("alwaysPackages", Collections.singleton("com.example.game"))
                .putString("settings", "{\"enabled\":true,\"quotes\":{\"builtIn\":false,\"own\":[\"  Keep going \", \" \"]}}").commit();
        BlockActivity a = show();
        assertEquals("Blocked", text(a, R.id.gz_block_title));
        assertEquals("Keep going", text(a, R.id.gz_block_quote));
        // Own quotes have no author line, and with no round running the stop button is hidden.
        assertEquals(View.GONE, a.findViewById(R.id.gz_block_quote_by).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.gz_block_stop).getVisibility());
    }

    @Test
    public void buttons() {
        BlockingServiceTest.startRound(prefs, System.currentTimeMillis() + 600000);
        BlockActivity a = show();
        // Break counts one break, stores a break for the package and closes the screen.
        a.findViewById(R.id.gz_block_break).performClick();
        assertEquals(1, prefs.getInt("roundBreaks", 0));
        assertTrue(a.store.getBreaks().containsKey("com.example.game"));
        assertTrue(a.isFinishing());

        // A new screen is built each time because the previous one is finishing.
        a = show();
        a.findViewById(R.id.gz_block_stop).performClick();
        assertNull(prefs.getString("round", null));
        // Stop removes the round and goes to the home screen.
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        a = show();
        a.findViewById(R.id.gz_block_back).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        a = show();
        a.findViewById(R.id.gz_block_off).performClick();
        // Off opens the app's main activity and closes the block screen.
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void blockPageOpensInABrowserThatIsNotBlocked() {
        BlockingServiceTest.startRound(prefs, System.currentTimeMillis() + 600000);
        // No "enabled" flag is needed, because the running round blocks on its own; the game's
        // redirect URL is set here.
        prefs.edit().putString("settings", "{\"redirectByPackage\":{\"com.example.game\":\"https://focus.test/p\"}}").commit();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        // Registers a browser that can open that URL.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://focus.test/p")).addCategory(Intent.CATEGORY_BROWSABLE), browser);
        BlockActivity a = show();
        // The redirect opens the URL and the block screen closes at once.
        assertEquals("https://focus.test/p", shadowOf(a).getNextStartedActivity().getDataString());
        assertTrue(a.isFinishing());

        // a blocked browser is not used: the block screen stays
        prefs.edit().putStringSet("packages", new HashSet<>(Arrays.asList("com.example.game", "com.example.browser"))).commit();
        a = show();
        // With the only browser blocked too, no activity is started.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(false, a.isFinishing());
    }
}
