/*
 * Tests the ad banner web view against a local test server: which URL and headers it loads, how
 * its WebViewClient routes in-app and web links, how a failed load reaches its listener, and when
 * the close button hides. Each test builds its banner through banner(), which writes every
 * listener callback into events as a short token, so one string comparison checks both which
 * callbacks ran and their order.
 */
package com.mm.michat.home.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;

import server.TestServer;

/**
 * Robolectric supplies the Android framework here: the WebView is a shadow that records what it
 * was asked to load, and started activities are captured rather than launched.
 */
@RunWith(RobolectricTestRunner.class)
public class WebAdBannerViewTest {
    /**
     * The rule starts a fresh server for each test and signs in user 10001, whose password the
     * banner is expected to send as a header.
     */
    @Rule
    public TestServer server = new TestServer();
    /**
     * Serves as the banner's context and as the place where started intents are captured.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Each callback appends a token ending in a space, so a page that failed and then finished
     * reads "error loaded error=true ".
     */
    private final StringBuilder events = new StringBuilder();

    /**
     * Points the banner at the server's own /web/party page and hooks both listeners into the
     * events log.
     */
    private WebAdBannerView banner() {
        WebAdBannerView banner = new WebAdBannerView(activity);
        banner.setAdurl(server.base + "/web/party");
        banner.setOnCloseClickListener(v -> events.append("closed "));
        banner.setOnWebLoadingListener(new WebAdBannerView.AdLoadingListener() {
            @Override
            public void onPageLoaded(boolean adIsError, boolean adIsHide) {
                events.append("loaded error=").append(adIsError).append(' ');
            }

            @Override
            public void onAdError() {
                events.append("error ");
            }
        });
        return banner;
    }

    @Test
    public void loadsTheAdAsTheSignedInUserAndOpensInAppLinks() throws Exception {
        WebAdBannerView banner = banner();
        banner.loadAd();
        // The shadow records the load instead of fetching it, so the URL and extra headers are
        // read back here.
        String url = shadowOf(banner.adWebView).getLastLoadedUrl();
        Map<String, String> headers = shadowOf(banner.adWebView).getLastAdditionalHttpHeaders();
        JsonObject user = server.server.user("10001");
        assertEquals(server.base + "/web/party", url);
        assertEquals(user.get("password").getAsString(), headers.get("X-API-PASSWORD"));
        // The same request is replayed with the recorded headers to show that the server accepts
        // them and renders the page for the signed-in user.
        HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
        headers.forEach(http::setRequestProperty);
        try (InputStream in = http.getInputStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The page itself is the failure message, so a mismatch shows what was actually
            // served.
            assertTrue(page, page.contains(user.get("nickname").getAsString() + "，欢迎"));
        }

        WebViewClient client = shadowOf(banner.adWebView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(banner.adWebView, "in://userinfo?userid=10002"));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.jalvalia.activity.PlpMyselfUserInfoActivity", profile.getComponent().getClassName());
        assertEquals("10002", profile.getStringExtra("userid"));
    }

    @Test
    public void sendsTheSessionOnlyToTheAppsOwnServerAndNeverMixesInHttp() {
        WebAdBannerView banner = banner();
        // A host other than the test server must be loaded without the session password header.
        banner.setAdurl("https://ads.example.com/banner");
        banner.loadAd();
        assertEquals("https://ads.example.com/banner", shadowOf(banner.adWebView).getLastLoadedUrl());
        assertFalse(shadowOf(banner.adWebView).getLastAdditionalHttpHeaders().containsKey("X-API-PASSWORD"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, banner.adWebView.getSettings().getMixedContentMode());
    }

    @Test
    public void aTappedWebLinkLoadsInPlaceOfTheAd() {
        WebAdBannerView banner = banner();
        banner.loadAd();
        WebViewClient client = shadowOf(banner.adWebView).getWebViewClient();
        // A web link tapped inside the ad is loaded by the banner itself, and the password header
        // is added only while the link points at the app's own server.
        assertTrue(client.shouldOverrideUrlLoading(banner.adWebView, server.base + "/web/help"));
        assertEquals(server.base + "/web/help", shadowOf(banner.adWebView).getLastLoadedUrl());
        assertTrue(shadowOf(banner.adWebView).getLastAdditionalHttpHeaders().containsKey("X-API-PASSWORD"));
        assertTrue(client.shouldOverrideUrlLoading(banner.adWebView, "https://ads.example.com/next"));
        assertEquals("https://ads.example.com/next", shadowOf(banner.adWebView).getLastLoadedUrl());
        assertFalse(shadowOf(banner.adWebView).getLastAdditionalHttpHeaders().containsKey("X-API-PASSWORD"));
    }

    @Test
    public void reportsALoadErrorToItsListener() {
        WebAdBannerView banner = banner();
        banner.loadAd();
        WebViewClient client = shadowOf(banner.adWebView).getWebViewClient();
        // Methods that return boolean, such as isForMainFrame, answer true, and the rest answer
        // the ad URL as a Uri, so the error reads as a main-frame failure of the ad page itself.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebResourceRequest.class},
                (proxy, method, args) -> method.getReturnType() == boolean.class ? true : Uri.parse(banner.adUrl));
        client.onReceivedError(banner.adWebView, request, new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_CONNECT;
            }

            @Override
            public CharSequence getDescription() {
                return "refused";
            }
        });
        // The error is reported first, and the page-finished call that follows still reports
        // error=true, so the error state outlives the finish event.
        client.onPageFinished(banner.adWebView, banner.adUrl);
        assertEquals("error loaded error=true ", events.toString());
    }

    @Test
    public void closeButtonHidesAfterTheDelayAndClosesTheBanner() {
        WebAdBannerView banner = banner();
        banner.refreshCloseButton();
        // After 2.9 s the button is still shown and by 3.1 s it is gone, which places the hide
        // delay between those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, banner.closeButton.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.GONE, banner.closeButton.getVisibility());

        // The button is refreshed again before the click; clicking it hides the whole banner and
        // calls the close listener exactly once.
        banner.refreshCloseButton();
        banner.closeButton.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals("closed ", events.toString());
    }
}
