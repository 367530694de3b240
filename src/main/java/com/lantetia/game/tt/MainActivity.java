/*
 * Hosts the home screen, where buttons open other activities or a popup and a WebView shows a page
 * whose address is fetched over HTTP on every resume. The OkHttp callback runs off the main
 * thread. Results therefore go through MyHandler, which holds the activity weakly and calls
 * handleMessage on the main thread, and failure goes through a posted Runnable that hides the
 * view. loadBookView shows the view, loads the address and keeps navigation to that first URL in
 * place, sending other links to WebViewActivity or to an external app. Back must be pressed twice
 * within two seconds to finish, and page and resume/pause events go to the analytics agent.
 */
package com.lantetia.game.tt;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.lantetia.game.R;
import com.lantetia.game.util.AppUtils;
import com.lantetia.game.util.ToastUtils;
import com.lantetia.game.view.TouziPop;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    private WebView webView;
    /**
     * Created with the activity on the main thread, so its messages are handled there. The weak
     * reference inside keeps queued messages from holding the activity.
     */
    private final MyHandler handler = new MyHandler(this);
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long exitTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        webView = (WebView) find(R.id.webView);
        find(R.id.iv_set).setOnClickListener(this);
        find(R.id.iv_cg).setOnClickListener(this);
        find(R.id.iv_tz).setOnClickListener(this);
        find(R.id.iv_cq).setOnClickListener(this);
        find(R.id.iv_ss).setOnClickListener(this);
        find(R.id.iv_ct).setOnClickListener(this);
        find(R.id.iv_zd).setOnClickListener(this);
        find(R.id.iv_s1).setOnClickListener(this);
        find(R.id.iv_s2).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                // A full turn around the view's centre (pivot at 0.5 of its own width and height)
                // over 500 ms, and fillAfter keeps the end state. SetActivity is started right
                // away, without waiting for the animation.
                RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                AnimationSet as = new AnimationSet(false);
                as.addAnimation(rotateAnimation);
                as.setFillAfter(true);
                as.setDuration(500);
                find(R.id.iv_set).startAnimation(as);
                startActivity(new Intent().setClass(context, SetActivity.class));
                break;
            case R.id.iv_cg:
                startActivity(new Intent().setClass(context, ChuangGuanActivity.class));
                break;
            case R.id.iv_tz:
                // Shows the popup centred in the window, anchored on the clicked view.
                new TouziPop(context).showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
            case R.id.iv_cq:
                startActivity(new Intent().setClass(context, ChouqianActivity.class));
                break;
            case R.id.iv_ss:
                startActivity(new Intent().setClass(context, SaoshuActivity.class));
                break;
            case R.id.iv_ct:
                startActivity(new Intent().setClass(context, KTCCActivity.class));
                break;
            case R.id.iv_zd:
                startActivity(new Intent().setClass(context, ZhadanActivity.class));
                break;
            case R.id.iv_s1:
                startActivity(new Intent().setClass(context, CoinActivity.class));
                break;
            case R.id.iv_s2:
                startActivity(new Intent().setClass(context, PaintActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        exitApp();
    }

    private void exitApp() {
        // If more than 2000 ms have passed since the last toast, it shows the toast again and
        // restarts the window, and a second press inside the window finishes. For example, presses
        // at t=5000 and t=6500 differ by 1500, so the second one finishes.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            ToastUtils.show(context, "再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request runs again on every resume, so returning to this screen reloads or hides the
        // page. Exceptions thrown while starting it are printed and ignored.
        try {
            requestMainPageAd();
        } catch (Exception e) {
            System.out.println(e);
        }
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("首页");
        MobclickAgent.onPause(this);
    }

    /**
     * Runs on the main thread through MyHandler. A successful response's body is used directly as
     * the URL to load, and an empty body or an error status hides the view.
     */
    public void handleMessage(Message msg) {
        // onResponse sets obj to either the response body or an empty string, and the empty case
        // hides the view.
        String datas = msg.obj.toString();
        if (!TextUtils.isEmpty(datas)) {
            loadBookView(webView, datas);
        } else {
            hideBookView(webView);
        }
    }

    /**
     * 请求首页广告地址，结果交给 handler 处理
     */
    public void requestMainPageAd() {
        // enqueue delivers callbacks off the main thread. View changes therefore go through
        // handler instead of being made here.
        OkHttpClient client = new OkHttpClient();
        try {
            Request request = new Request.Builder()
                    .url("https://ads.example/touzi.html")
                    .build();
            Call call = client.newCall(request);
            // enqueue returns at once, and one of the two callbacks runs later on an OkHttp worker
            // thread.
            call.enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // webView is set only in initView; if it is null, nothing is shown or hidden.
                    if (webView == null) {
                        return;
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            hideBookView(webView);
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read before the status check, so it is consumed whether or not
                    // the response succeeded.
                    String responseData = response.body().string();
                    if (webView == null) {
                        return;
                    }
                    Message msg = Message.obtain();
                    // An error status counts as no address, so handleMessage hides the view.
                    msg.obj = response.isSuccessful() ? responseData : "";
                    // Sent to MyHandler, which forwards it to handleMessage on the main thread
                    // only while the activity is still referenced.
                    handler.sendMessage(msg);
                }
            });
        } catch (Exception e) {
            System.out.println(e);
        }
    }

    /**
     * 隐藏广告 WebView
     */
    public void hideBookView(WebView book_webview) {
        // GONE also removes the view from layout, so it takes no space.
        if (book_webview != null) {
            book_webview.setVisibility(View.GONE);
        }
    }

    /**
     * firstUrl 初始加载的 url（用于在 shouldOverrideUrlLoading 方法中排除相同的 url，如果有相同就不开启新的页面）
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void loadBookView(final WebView book_webview, final String firstUrl) {
        // JavaScript is turned on before loading so that the page's scripts run.
        book_webview.setVisibility(View.VISIBLE);
        book_webview.getSettings().setJavaScriptEnabled(true);

        // The client is set after loadUrl is called. shouldOverrideUrlLoading compares later
        // navigations against the firstUrl captured here.
        book_webview.loadUrl(firstUrl);

        book_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // A URL with this app scheme is sent to the system as ACTION_VIEW, and if no app
                // handles it, startActivity throws and a toast says so. Returning true keeps the
                // WebView from loading it.
                if (url.contains("mqqopensdkapi://bizAgent/qm/qr")) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Exception e) {
                        Toast.makeText(context, "未安装手Q或安装的版本不支持", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                } else if (!TextUtils.equals(firstUrl, url)) {
                    try {
                        Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                        intent.putExtra("url", url);
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    return false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // A load error keeps the view visible instead of hiding it.
                book_webview.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // When the finished page's URL contains the fixed host and the given package is
                // installed, the view steps back in its history if it can.
                if (url.contains("https://uland.taobao.com") && AppUtils.isAppInstalled(MainActivity.this, "com.taobao.taobao")) {
                    if (view.canGoBack()) {
                        view.goBack();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed and then all queued messages and runnables are dropped, so no
        // late callback touches a destroyed view.
        if (webView != null) {
            webView.destroy();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, so it holds no implicit reference to the activity. Only the WeakReference reaches
     * it, and messages that arrive after the activity is collected are dropped.
     */
    static class MyHandler extends Handler {

        private final WeakReference<MainActivity> mActivity;

        public MyHandler(MainActivity activity) {
            mActivity = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MainActivity activity = mActivity.get();
            if (activity != null) {
                activity.handleMessage(msg);
            }
        }
    }
}
