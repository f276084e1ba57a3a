/*
 * Robolectric tests for WebViewActivity. The activity is driven only through its "title" and "url"
 * intent extras, and the outcome is read from the ShadowWebView and from the title bar's children
 * by index: 0 is back, 1 is the title text and 2 is the menu button. Both tests build the screen
 * through open.
 */
package com.lanvezo.xjcbuguvoice;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.lanvezo.xjcbuguvoice.AD.ADSDK;
import com.lanvezo.xjcbuguvoice.Activity.WebViewActivity;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class WebViewTest extends AppTest {
    /**
     * The assertions compare these strings exactly with getLastLoadedUrl, so the activity must
     * load the url extra unchanged.
     */
    private static final String SERVER = ADSDK.HOST + "/server.html";
    private static final String PRIVATE = ADSDK.HOST + "/private.html";

    @Test
    public void showsThePageAndItsTitleUntilTheNextIntentOrBack() {
        ActivityController<WebViewActivity> controller = open("《服务协议》", SERVER);
        WebViewActivity web = controller.get();
        // The cast makes shadowOf return a ShadowWebView, which records loads, history and the
        // clients the activity set.
        ShadowWebView view = shadowOf((YYWebView) web.findViewById(R.id.id_yywebview));
        assertEquals(SERVER, view.getLastLoadedUrl());
        assertEquals("《服务协议》", title(web));
        // Calls the chrome client as a page reporting its own title would, so the bar must switch
        // from the intent's title to the page's title.
        view.getWebChromeClient().onReceivedTitle(web.findViewById(R.id.id_yywebview), "服务协议");
        assertEquals("服务协议", title(web));

        // Sends a second intent to the same instance, so loading and titling must also happen on a
        // new intent, not only when the activity is created.
        controller.newIntent(new Intent().putExtra("title", "《隐私政策》").putExtra("url", PRIVATE));
        assertEquals(PRIVATE, view.getLastLoadedUrl());
        assertEquals("《隐私政策》", title(web));
        ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(0).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theMenuReloadsCopiesNavigatesAndOpensTheBrowser() {
        WebViewActivity web = open("《服务协议》", SERVER).get();
        YYWebView view = web.findViewById(R.id.id_yywebview);
        // The user has followed a link to a second page.
        shadowOf(view).pushEntryToHistory(SERVER);
        shadowOf(view).pushEntryToHistory(PRIVATE);
        ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(2).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        // The loop clicks entry i right after checking its title, so titles and actions must stay
        // in this order.
        String[] entries = {"刷新页面", "复制链接", "页面后退", "页面前进", "自带浏览器打开"};
        assertEquals(entries.length, menu.size());
        for (int i = 0; i < entries.length; i++) {
            assertEquals(entries[i], menu.getItem(i).getTitle().toString());
            // Fires the listener directly, once per entry, so each counter below is expected to be
            // exactly 1.
            shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.getItem(i));
        }
        assertEquals(1, shadowOf(view).getReloadInvocations());
        ClipboardManager clipboard = app.getSystemService(ClipboardManager.class);
        assertEquals(PRIVATE, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // This is read after all five clicks, so the back, forward and browser entries must not
        // show a toast of their own.
        assertEquals("已复制到剪切板！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, shadowOf(view).getGoBackInvocations());
        assertEquals(1, shadowOf(view).getGoForwardInvocations());
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(PRIVATE, browser.getDataString());
    }

    /**
     * setup() takes the activity through create, start and resume before any assertion runs.
     */
    private ActivityController<WebViewActivity> open(String title, String url) {
        Intent intent = new Intent(app, WebViewActivity.class).putExtra("title", title).putExtra("url", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    private static String title(WebViewActivity web) {
        return ((TextView) ((ViewGroup) web.findViewById(R.id.id_title_bar)).getChildAt(1)).getText().toString();
    }
}
