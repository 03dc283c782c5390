/*
 * Shows the block screen for the package passed in the "extra_package" intent extra. Each
 * refreshUi call works out the block state from the store. If the package is blocked and a
 * block-page URL is set, it opens that URL once in a browser that is not itself blocked. Otherwise
 * it fills in the app name and icon, the mode text, the time left, a quote and the break and stop
 * buttons. refreshTask is posted on the main-thread handler in onResume and removed in onPause.
 * The quote is picked only once per activity instance, and the built-in quotes are kept in the
 * static QuoteCache.
 */
package com.lantatec.goalzen.blocking;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lantatec.goalzen.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.BlockMode;
import unnamed.BlockState;
import unnamed.BlockStates;
import unnamed.ClickListener;
import unnamed.CollectionUtils;
import unnamed.EmptyLists;
import unnamed.EmptySets;
import unnamed.ObjectUtils;
import unnamed.Lists;
import unnamed.IndexIterator;
import unnamed.IndexRange;
import unnamed.PluginHandler;
import unnamed.Quote;
import unnamed.QuoteCache;
import unnamed.QuotePicker;
import unnamed.Ranges;
import unnamed.ReaderUtils;
import unnamed.ResourceUtils;
import unnamed.Round;
import unnamed.Schedule;
import unnamed.Strings;
import unnamed.TextCharsets;
import unnamed.BlockingTick;

/**
 * The full-screen "this is blocked" screen shown for a blocked app.
 */
public final class BlockActivity extends Activity {
    public static final int STABLE;

    /**
     * Bound to the main looper, so refreshTask runs on the UI thread and can touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final BlockingTick refreshTask = new BlockingTick(1, this);

    public PluginHandler store;
    /**
     * Starts empty. It is the lookup key for redirectByPackage and for the label and icon queries.
     * With an empty value the label lookup fails and the generic name is shown.
     */
    public String blockedPackage = "";
    /**
     * Guards the one-time quote pick. It becomes true even when no quote was found, so an empty
     * pick is never retried.
     */
    public boolean quotesLoaded;
    public Quote quote; // picked once, when the screen first appears

    // Set once the block-page URL was opened in a browser.
    public boolean launchedBrowser;

    static {
        STABLE = 0;
    }

    /**
     * Back never returns to the blocked app; it goes to the home screen and closes this screen.
     */
    @Override public final void onBackPressed() { goHome(); }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gz_block_activity);
        store = new PluginHandler(this);
        String pkg = getIntent().getStringExtra("extra_package");
        // A missing extra leaves the package empty.
        blockedPackage = pkg != null ? pkg : "";

        ((Button) findViewById(R.id.gz_block_back)).setOnClickListener(new ClickListener(this, 0));
        ((Button) findViewById(R.id.gz_block_break)).setOnClickListener(new ClickListener(this, 1));
        ((Button) findViewById(R.id.gz_block_stop)).setOnClickListener(new ClickListener(this, 2));
        ((Button) findViewById(R.id.gz_block_off)).setOnClickListener(new ClickListener(this, 3));
    }

    @Override public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        String pkg = intent.getStringExtra("extra_package");
        // Unlike onCreate, a missing extra keeps the package that was already shown.
        blockedPackage = pkg != null ? pkg : blockedPackage;
        refreshUi();
    }

    @Override public final void onResume() {
        super.onResume();
        // Removing before posting keeps at most one pending refreshTask, even if onResume runs
        // twice.
        handler.removeCallbacks(refreshTask);
        handler.post(refreshTask);
    }

    @Override public final void onPause() {
        // Removed before super.onPause so no refresh is left queued while the screen is not in
        // front.
        handler.removeCallbacks(refreshTask);
        super.onPause();
    }

    /** @return false when the package is no longer blocked or its block page was opened instead. */
    public final boolean refreshUi() {
        // The state is worked out fresh on every call, so a schedule or round that ended is
        // noticed on the next refresh.
        BlockState state = BlockStates.resolveBlockState(store.getSchedule(), store.getRound(), store.getTimezone());
        // After a browser launch this always returns false and leaves the views untouched.
        if (!store.isPackageBlocked(blockedPackage, state) || launchedBrowser) {
            return false;
        }
        // A blocked app may have a block-page URL for this package — send the user to that web page
        // once and stop.
        Schedule schedule = store.getSchedule();
        // A URL set for this package wins over schedule.redirectUrl. With neither set, the block
        // screen is drawn.
        String url = (String) schedule.redirectByPackage.get(blockedPackage);
        if (url == null) {
            url = schedule.redirectUrl;
        }
        if (url != null) {
            Uri uri = null;
            try {
                // A parse failure leaves uri null, so the block screen is drawn instead.
                uri = Uri.parse(url);
            } catch (Exception ignored) {}
            // Only http and https URLs are opened; any other scheme falls through to the block
            // screen.
            if (uri != null && (ObjectUtils.areEqual(uri.getScheme(), "https") || ObjectUtils.areEqual(uri.getScheme(), "http"))) {
                // Open the block-page URL only in a browser that isn't itself blocked; otherwise fall
                // through to the block screen.
                Intent view = new Intent(Intent.ACTION_VIEW, uri)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // If no activity resolves, or it has no package name, browser stays null and the
                // block screen is drawn.
                ResolveInfo info = getPackageManager().resolveActivity(view, PackageManager.MATCH_DEFAULT_ONLY);
                String browser = null;
                if (info != null && info.activityInfo != null) {
                    String p = info.activityInfo.packageName;
                    if (p != null) browser = p;
                }
                if (browser != null) {
                    Set emptyPackages = EmptySets.INSTANCE;
                    Set<String> stored = ((SharedPreferences) store.payload).getStringSet("packages", emptyPackages);
                    Set<String> packages = stored != null ? stored : emptyPackages;
                    // The browser counts as blocked if it is in the stored "packages" set or in
                    // the always-blocked list.
                    boolean blockedBrowser = packages.contains(browser) ||
                            store.getAlwaysPackages().contains(browser);
                    if (!blockedBrowser) {
                        try {
                            // launchedBrowser is set only after startActivity succeeds; a thrown
                            // launch error falls through to the block screen.
                            startActivity(view);
                            launchedBrowser = true;
                            return false; // stop; there's nothing more to do here
                        } catch (Exception ignored) {}
                    }
                }
            }
        }

        Round settings = store.getRound();
        String appName;
        try {
            appName = getPackageManager().getApplicationLabel(
                    getPackageManager().getApplicationInfo(blockedPackage, 0)).toString();
        } catch (Exception e) {
            // Used when the package is not installed or the package string is empty.
            appName = getString(R.string.gz_block_this_app);
        }

        try {
            ((ImageView) findViewById(R.id.gz_block_app_icon))
                    .setImageDrawable(getPackageManager().getApplicationIcon(blockedPackage));
        } catch (Exception ignored) {}
        ((TextView) findViewById(R.id.gz_block_eyebrow)).setText(
                state.mode == null
                        ? getString(R.string.gz_block_eyebrow_always, appName)
                        : state.mode == BlockMode.HOURS
                        ? getString(R.string.gz_block_eyebrow_hours, appName)
                        : getString(R.string.gz_block_eyebrow_round, appName));
        ((TextView) findViewById(R.id.gz_block_title)).setText(
                state.mode == BlockMode.ROUND
                        ? ((settings != null && settings.taskTitle != null) && !Strings.isBlank(settings.taskTitle))
                        ? settings.taskTitle
                        : (state.mode == BlockMode.ROUND ? getString(R.string.gz_block_focus_round) : state.mode == BlockMode.HOURS ? getString(R.string.gz_block_hours) : getString(R.string.gz_block_always))
                        : state.mode == BlockMode.ROUND ? getString(R.string.gz_block_focus_round) : state.mode == BlockMode.HOURS ? getString(R.string.gz_block_hours) : getString(R.string.gz_block_always));

        // With no endTime, end is 0.
        long end = state.endTime != null ? state.endTime : 0L;
        TextView left = findViewById(R.id.gz_block_left);
        if (state.mode == null) {
            left.setText(getString(R.string.gz_block_always_hint));
        } else if (state.mode == BlockMode.HOURS) {
            DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
            left.setText(getString(R.string.gz_block_until, timeFormat.format(new Date(end))));
        } else if (state.mode == BlockMode.ROUND) {
            // Rounds the time left up to whole minutes. For example, 61000 ms gives
            // (61000+59999)/60000 = 2, 1 ms gives 1, and 0 ms gives 0, which shows the
            // under-a-minute text. A past end would go negative, so it is clamped to 0.
            int minutes = (int) ((end - System.currentTimeMillis() + 59999L) / 60000L);
            if (minutes < 0) minutes = 0;
            left.setText(minutes < 1 ? getString(R.string.gz_block_under_a_minute)
                    : getResources().getQuantityString(R.plurals.gz_block_min_left, minutes, minutes));
        }

        // pick a quote once
        if (!quotesLoaded) {
            boolean quotesOn = true;
            boolean builtIn = true;
            List<String> own = EmptyLists.INSTANCE;
            // The "quotes" settings object has three keys. "enabled" and "builtIn" both default to
            // true when missing. "own" holds the user's own quote strings. Malformed JSON is
            // swallowed and keeps whatever values were read before the error.
            String settingsJson = store.getSettings();
            try {
                String json = Strings.isBlank(settingsJson) ? "{}" : settingsJson;
                JSONObject q = new JSONObject(json).optJSONObject("quotes");
                if (q != null) {
                    quotesOn = q.optBoolean("enabled", true);
                    builtIn = q.optBoolean("builtIn", true);
                    JSONArray ownArr = q.optJSONArray("own");
                    if (ownArr != null) {
                        IndexRange range = Ranges.until(0, ownArr.length());
                        List<String> tmp = new ArrayList<>(CollectionUtils.sizeOrDefault(range));
                        for (IndexIterator it = range.iterator(); it.hasNext; ) {
                            // Each entry is trimmed; optString never throws on a non-string entry.
                            tmp.add(Strings.trim(ownArr.optString(it.nextInt())).toString());
                        }
                        List<String> filtered = new ArrayList<>();
                        for (String item : tmp) {
                            // Entries that are empty after trimming are dropped.
                            if (item.length() > 0) {
                                filtered.add(item);
                            }
                        }
                        own = filtered;
                    }
                }
            } catch (Exception ignored) {}
            Quote picked = null;
            if (quotesOn) {
                List<Quote> builtins = EmptyLists.INSTANCE;
                if (builtIn) {
                    // The static cache means the asset is parsed at most once per process.
                    List<Quote> cached = QuoteCache.quotes;
                    if (cached != null) {
                        builtins = cached;
                    } else {
                        try {
                            BufferedReader br = new BufferedReader(new InputStreamReader(
                                    getAssets().open("flutter_assets/assets/block_quotes.json"), TextCharsets.UTF_8), 8192);
                            String text;
                            try {
                                text = ReaderUtils.readText(br);
                            } catch (Throwable t) {
                                // Closes the reader with the read failure attached, then rethrows
                                // to the outer catch, which leaves builtins empty.
                                ResourceUtils.closeFinally(br, t);
                                throw t;
                            }
                            br.close();
                            JSONArray arr = new JSONArray(text);
                            IndexRange range = Ranges.until(0, arr.length());
                            List<Quote> tmp = new ArrayList<>();
                            for (IndexIterator it = range.iterator(); it.hasNext; ) {
                                JSONObject o = arr.optJSONObject(it.nextInt());
                                Quote entry = null;
                                if (o != null) {
                                    String txt = Strings.trim(o.optString("text")).toString();
                                    // Objects with blank text are skipped. A blank "by" becomes a
                                    // null author.
                                    if (txt.length() != 0) {
                                        String by = Strings.trim(o.optString("by")).toString();
                                        entry = new Quote(txt, by.length() == 0 ? null : by);
                                    }
                                }
                                if (entry != null) tmp.add(entry);
                            }
                            builtins = tmp;
                        } catch (Exception ignored) {}
                        // Stored even when loading failed, so an empty list is cached and the
                        // asset is not read again.
                        QuoteCache.quotes = builtins;
                    }
                }
                if (!own.isEmpty() || !builtins.isEmpty()) {
                    // If only one source has quotes, that source is used. If both do, nextBoolean
                    // picks the source first, not the pooled count. So with 3 own and 50 built-in
                    // quotes, an own quote comes up about half the time, not 3 in 53. Own quotes
                    // carry no author.
                    picked = !own.isEmpty() && (builtins.isEmpty() || QuotePicker.randomHolder.random().nextBoolean())
                            ? new Quote((String) Lists.pickRandom(own, QuotePicker.random), null)
                            : (Quote) Lists.pickRandom(builtins, QuotePicker.random);
                }
            }
            quote = picked;
            // Set even when picked is null, so the pick is never redone for this instance.
            quotesLoaded = true;
        }

        // Quotes can be turned off (quotes.enabled) after the quote was picked; re-check on every refresh.
        boolean quotesOff = false;
        // This check can only hide the quote. If quotes were off at the first pick, quote is null
        // and turning them on shows nothing until the activity is recreated. Blank settings leave
        // quotesOff false.
        if (!Strings.isBlank(store.getSettings())) {
            String json = store.getSettings();
            try {
                JSONObject q = new JSONObject(json).optJSONObject("quotes");
                quotesOff = q != null && !q.optBoolean("enabled", true);
            } catch (Exception ignored) {}
        }
        Quote aQuote = quotesOff ? null : quote;
        findViewById(R.id.gz_block_quote_box).setVisibility(aQuote == null ? View.GONE : View.VISIBLE);
        if (aQuote != null) {
            ((TextView) findViewById(R.id.gz_block_quote)).setText(aQuote.text);
            TextView by = findViewById(R.id.gz_block_quote_by);
            by.setText(aQuote.author != null ? aQuote.author : "");
            by.setVisibility(aQuote.author == null || Strings.isBlank(aQuote.author) ? View.GONE : View.VISIBLE);
        }

        // With a break count above 0, the button label includes the pluralised count; otherwise it
        // shows the plain break text.
        int breaks = ((SharedPreferences) store.payload).getInt("roundBreaks", 0);
        ((Button) findViewById(R.id.gz_block_break)).setText(
                breaks > 0 ? getString(R.string.gz_block_break_n,
                        getResources().getQuantityString(R.plurals.gz_block_breaks, breaks, breaks))
                        : getString(R.string.gz_block_break));
        ((Button) findViewById(R.id.gz_block_stop)).setVisibility(
                state.mode == BlockMode.ROUND ? View.VISIBLE : View.GONE);
        // True means the block screen was drawn for a package that is still blocked.
        return true;
    }

    /**
     * Sends the user to the launcher in a new task and closes this screen.
     */
    public final void goHome() {
        startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        finish();
    }
}
