/*
 * Robolectric tests of the home and settings screens, driven through the Ui helpers: each test
 * starts an activity, taps views by id, then reads back what was started, toasted or loaded.
 * Started screens are read with getNextStartedActivity, which takes one intent off the shadow's
 * queue per call, so each check must follow the tap that caused it. The banner test first waits on
 * the main looper for the ad request to fail. It then feeds messages straight into handleMessage
 * to move the banner between its shown and hidden states.
 */
package com.lantetia.game.tt;

import static com.lantetia.game.tt.Ui.opened;
import static com.lantetia.game.tt.Ui.start;
import static com.lantetia.game.tt.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lantetia.game.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void eachHomeControlOpensItsScreen() throws Exception {
        MainActivity home = start(MainActivity.class);
        // ids and screens are parallel arrays: the control at index i must open the screen at the
        // same index, so a new control needs an entry in both at the same place.
        int[] ids = {R.id.iv_set, R.id.iv_cg, R.id.iv_cq, R.id.iv_ss, R.id.iv_ct, R.id.iv_zd, R.id.iv_s1, R.id.iv_s2};
        Class<?>[] screens = {SetActivity.class, ChuangGuanActivity.class, ChouqianActivity.class, SaoshuActivity.class,
                KTCCActivity.class, ZhadanActivity.class, CoinActivity.class, PaintActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(home, ids[i]);
            // opened removes the intent it reads, so each tap's screen is checked before the next
            // tap queues another.
            assertEquals(screens[i], opened(home));
        }
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity home = start(MainActivity.class);
        // The first back press only shows the warning toast and keeps the activity; the second
        // press finishes it.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerHidesWhenTheAdServerFailsAndShowsADeliveredAddress() throws Exception {
        MainActivity home = start(MainActivity.class);
        WebView banner = home.findViewById(R.id.webView);
        // The machines have no network: the request fails on OkHttp's thread, then the banner hides.
        for (int i = 0; i < 600 && banner.getVisibility() != View.GONE; i++) {
            // Up to 600 rounds of 50 ms give the request about 30 seconds; the real sleep lets the
            // background thread run, and idle then runs whatever it posted to the main looper.
            Thread.sleep(50);
            Ui.idle();
        }
        assertEquals(View.GONE, banner.getVisibility());

        // message wraps the address as msg.obj, as a delivered result would arrive; a non-empty
        // address shows the banner and loads that address.
        home.handleMessage(message("https://ad.test/a.html"));
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("https://ad.test/a.html", shadowOf(banner).getLastLoadedUrl());

        // A link in the page opens WebViewActivity; the first URL itself stays in the banner.
        assertFalse(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "https://ad.test/a.html"));
        // Any other address is taken over by the client, which returns true and starts
        // WebViewActivity with the address in the url extra.
        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, "https://ad.test/b.html"));
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("https://ad.test/b.html", link.getStringExtra("url"));

        // A chat link goes out to another app, or shows the toast when no app takes it.
        String chat = "mqqopensdkapi://bizAgent/qm/qr?url=x";
        assertTrue(shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, chat));
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());
        // checkActivities(true) makes Robolectric refuse intents that no known activity resolves,
        // so the next call takes the path where no app handles the link.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(banner).getWebViewClient().shouldOverrideUrlLoading(banner, chat);
        assertEquals("未安装手Q或安装的版本不支持", ShadowToast.getTextOfLatestToast());

        // An empty body hides the banner again.
        home.handleMessage(message(""));
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void settingsShowTheVersionAndOpenThePagesAndTheContactLink() throws Exception {
        SetActivity set = start(SetActivity.class);
        assertEquals("2.0", ((TextView) set.findViewById(R.id.tv_version)).getText().toString());

        // pages and ids are parallel: tapping the control at index i must send the asset address
        // at index i.
        String[] pages = {"file:///android_asset/webpage/private_t.html", "file:///android_asset/webpage/protocol.html"};
        int[] ids = {R.id.tv_ys, R.id.tv_xy};
        for (int i = 0; i < ids.length; i++) {
            tap(set, ids[i]);
            Intent intent = shadowOf(set).getNextStartedActivity();
            assertEquals(pages[i], intent.getStringExtra("url"));
            WebViewActivity page = start(WebViewActivity.class, intent);
            assertEquals(pages[i], shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            try (InputStream in = page.getAssets().open(pages[i].substring("file:///android_asset/".length()))) {
                assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<p>"));
            }
            tap(page, R.id.iv_back);
            assertTrue(page.isFinishing());
        }

        tap(set, R.id.tv_lx);
        assertEquals("mqqwpa", shadowOf(set).getNextStartedActivity().getData().getScheme());
        // From here on, intents with no handling activity are refused, so the second tap must fall
        // back to the toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(set, R.id.tv_lx);
        assertEquals("你还没有安装手机QQ，请先安装", ShadowToast.getTextOfLatestToast());

        tap(set, R.id.iv_back);
        assertTrue(set.isFinishing());
    }

    /**
     * Only obj is set, since handleMessage reads the address from there.
     */
    private static Message message(String body) {
        Message msg = Message.obtain();
        msg.obj = body;
        return msg;
    }
}
