/*
 * Hosts an ad page in a rounded WebView with a close button that hides itself three seconds after
 * it is shown. The host sets the URL with setAdurl and then calls loadAd; page finish and
 * main-frame errors reach AdLoadingListener, and the adError and adVisible flags carry state
 * between load, error and close. Links from the page go to IntentLauncher or reload in the same
 * WebView, with session headers added only for HttpApi's host. Closing hides the view, cancels the
 * pending hide and calls the close listener.
 */
package com.mm.michat.home.ui.widget;

import androidx.annotation.RequiresApi;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.liveroom.view.CornersWebView;
import com.mm.michat.login.entity.UserSession;

import java.util.HashMap;
import java.util.Map;

import unnamed.DensityUtil;
import unnamed.HttpApi;
import unnamed.IntentLauncher;
import unnamed.UmengEventReporter;

public class WebAdBannerView extends RelativeLayout {

    /**
     * 整个布局容器
     */
    public View rootView;

    /**
     * 广告 关闭按钮
     */
    public TextView closeButton;

    /**
     * 广告 webview
     */
    public CornersWebView adWebView;

    /**
     * URL that loadAd loads; when it is null or empty, loadAd does nothing.
     */
    public String adUrl;

    /**
     * Stays true until the close button is tapped; refreshCloseButton and onPageLoaded both read
     * it.
     */
    public boolean adVisible = true;

    /**
     * Set only by a main-frame load error and cleared at the start of each loadAd.
     */
    public boolean adError = false;

    /**
     * webview request header, sent only to pages on the app's own server
     */
    public final Map<String, String> requestHeaders = new HashMap<String, String>();

    public int adStyle;

    public int bannerState = 0;

    public OnClickListener closeClickListener;

    public AdLoadingListener loadingListener;

    /**
     * Created during field initialization, before initView runs; its Handler binds to the
     * constructing thread's Looper, so the view must be built on a thread that has one, such as
     * the UI thread.
     */
    public AutoHider autoHider = new AutoHider();

    public WebAdBannerView(Context context) {
        super(context);
        initView();
    }

    public WebAdBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public WebAdBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public WebAdBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    @SuppressLint({"ClickableViewAccessibility", "SetJavaScriptEnabled"})
    private void initView() {
        // Inflates view_webadbanner, fills the header map, configures the WebView and wires the
        // page client and the close button.
        rootView = View.inflate(getContext(), R.layout.view_webadbanner, this);

        closeButton = (TextView) rootView.findViewById(R.id.tv_closeadweb);
        adWebView = (CornersWebView) rootView.findViewById(R.id.wv_ad);

        // The header map is filled once, from UserSession, when the view is constructed, so later
        // session changes do not reach it.
        requestHeaders.put("X-API-PASSWORD", UserSession.getInstance().getPassword());
        requestHeaders.put("X-API-USERID", UserSession.getInstance().getUserid());
        // Exceptions from the settings or touch setup are caught and printed, so the client and
        // close-button setup below still runs.
        try {
            // 激活webview对JavaScript的支持
            adWebView.getSettings().setJavaScriptEnabled(true);
            // 设置DomStorage
            adWebView.getSettings().setDomStorageEnabled(true);
            // 设置支持视图端口属性
            adWebView.getSettings().setUseWideViewPort(true);
            // 设置视图加载模式
            adWebView.getSettings().setLoadWithOverviewMode(true);
            //https页面不加载http内容
            adWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

            adWebView.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // While a finger is down or moving, the parent is told not to intercept, so
                    // scrolling inside the page reaches the WebView; up or cancel hands
                    // interception back, and returning false lets the WebView handle the event as
                    // usual.
                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN
                            || motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                        //允许WebView获取事件
                        adWebView.getParent().requestDisallowInterceptTouchEvent(true);
                    } else if (motionEvent.getAction() == MotionEvent.ACTION_UP
                            || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                        //让父容器可以获取事件
                        adWebView.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    return false;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

        adWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Passes adError and then adVisible, so a load that failed still reports as
                // finished, with adError true.
                if (loadingListener != null) {
                    loadingListener.onPageLoaded(adError, adVisible);
                }
                UmengEventReporter.getInstance().reportAdState("rlAd = GONE", " onPageFinished " + "  recommenAdIsHide = "  + adVisible + " || adIsError " + adError);
                super.onPageFinished(view, url);
            }

            @RequiresApi(api = 23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Ignores failures of sub-resources such as images or scripts; only a main-frame
                // failure marks the ad as errored.
                if (!request.isForMainFrame()) return;
                adError = true;
                if (loadingListener != null) {
                    loadingListener.onAdError();
                }
                UmengEventReporter.getInstance().reportAdState("rlAd = GONE && wvAd = GONE", "onReceivedError " + "errorcode= " + error.getErrorCode() + "err= " + error.getDescription().toString());
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Non-web schemes go to IntentLauncher.openUrl, and web URLs reload in this
                // WebView so each navigation gets the header choice below; returning true in both
                // cases means the WebView never navigates on its own.
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // 非web打开 深度链接读取app地址
                    IntentLauncher.openUrl(url, getContext());
                    return true;
                } else {
                    //网页
                    if (adWebView != null) {
                        adWebView.loadUrl(url, url.startsWith(HttpApi.getHost() + "/") ? requestHeaders : new HashMap<String, String>());
                    }
                    return true;
                }
            }
        });

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the ad closed, so refreshCloseButton stops showing the button, and cancels
                // a pending hide that would otherwise still fire.
                adVisible = false;
                setVisibility(GONE);
                autoHider.cancelHide();
                if (closeClickListener != null) {
                    closeClickListener.onClick(view);
                }
            }
        });

    }

    /** 加载广告 */
    public void loadAd() {
        // Clears the error flag before each load, so onPageFinished reports only this load's
        // outcome.
        if (TextUtils.isEmpty(adUrl)){
            return;
        }
        adError = false;
        adWebView.loadUrl(adUrl, adUrl.startsWith(HttpApi.getHost() + "/") ? requestHeaders : new HashMap<String, String>());
        adWebView.setVisibility(VISIBLE);
        UmengEventReporter.getInstance().reportAdState("wvAd = VISIBLE", " loadAdBanner ");
    }

    /** 刷新广告关闭按钮*/
    public void refreshCloseButton() {
        //展示关闭按钮
        if (adVisible) {
            // Skipped once the ad has been closed.
            autoHider.showAndScheduleHide();
        }
    }

    /**
     * 设置广告缓存模式
     */
    public void setAdBannerCacheMode(int cacheMode) {
        // cacheMode takes one of WebSettings' LOAD_* constants.
        if (adWebView != null) {
            adWebView.getSettings().setCacheMode(cacheMode);
        }
    }

    /** 设置广告高度 */
    public void setAdHeight(int height) {
        // Height is given in dp and converted to pixels, so 50 becomes 150px on a density-3
        // screen, and width is forced to MATCH_PARENT; this needs the WebView to already have
        // layout params, as it does after inflation.
        ViewGroup.LayoutParams layoutParams =  adWebView.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = DensityUtil.dp2px(getContext(), height);
        adWebView.setLayoutParams(layoutParams);
    }

    /**
     * 设置地址跳转
     */
    public void setAdurl(String adUrl) {
        this.adUrl = adUrl;
    }

    /**
     * 设置关闭按钮点击事件
     */
    public void setOnCloseClickListener(OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    /**
     * 设置广告加载回调
     */
    public void setOnWebLoadingListener(AdLoadingListener listener) {
        this.loadingListener = listener;
    }

    /** 关闭按钮显示后延时自动隐藏 */
    public class AutoHider {
        private Runnable hideRunnable;
        private HideHandler hideHandler;

        /**
         * HideHandler hides the close button when it receives MSG_HIDE; the runnable only posts
         * that message, so the actual hide happens in handleMessage.
         */
        public static final int MSG_HIDE = 1;

        public class HideHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == MSG_HIDE) {
                    if (closeButton != null) {
                        closeButton.setVisibility(GONE);
                    }
                }
            }
        }

        public AutoHider() {
            hideHandler = new HideHandler();
            hideRunnable = new Runnable() {
                @Override
                public void run() {
                    // Routes the hide through a message, so handleMessage performs it on the
                    // handler's Looper.
                    hideHandler.obtainMessage(MSG_HIDE).sendToTarget();
                }
            };
        }

        public void scheduleHide() {
            // Removing the pending runnable first restarts the 3000 ms timer: calls at 0s and 2s
            // hide the button at 5s, not at 3s.
            hideHandler.removeCallbacks(hideRunnable);
            hideHandler.postDelayed(hideRunnable, 3000);
        }

        public void showAndScheduleHide() {
            hideHandler.removeCallbacks(hideRunnable);
            // Makes the button visible only if it was GONE, then restarts the three-second
            // countdown in the same way as scheduleHide.
            if (closeButton.getVisibility() == GONE) {
                closeButton.setVisibility(VISIBLE);
            }
            hideHandler.postDelayed(hideRunnable, 3000);
        }

        public void cancelHide() {
            // Removes the pending countdown runnable, so that countdown no longer hides the close
            // button.
            if (hideRunnable != null) {
                hideHandler.removeCallbacks(hideRunnable);
            }
        }
    }

    /**
     * Implemented by the host: onPageLoaded fires after each page finishes, and onAdError fires on
     * a main-frame load error.
     */
    public interface AdLoadingListener {

        /**
         * 广告网页加载完毕
         */
        public void onPageLoaded(boolean adIsError, boolean adIsHide);

        /** 广告网页加载出错 */
        public void onAdError();
    }

}
