/*
 * Shows a page in an in-app web view, taking its title and URL from the launching Intent's "title"
 * and "url" extras. The title bar's back button closes the screen. Its menu button opens a popup
 * for refreshing, copying the link, going back or forward, and opening the page in the phone's
 * browser. A new Intent delivered to a running instance re-initialises the view with its values,
 * and the activity forwards pause, resume and destroy to the web view.
 */
package com.lanvezo.xjcbuguvoice.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.lanvezo.xjcbuguvoice.R;
import com.lanvezo.xjcbuguvoice.Util.LogUtil;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;
import com.youyi.yywebviewlibrary.SDK.YYWebView;

public class WebViewActivity extends BaseActivity {

    /**
     * Holds the URL of the most recent Intent and is overwritten on each onNewIntent.
     */
    private String mUrl;

    TitleBarView mIdTitleBar;
    YYWebView mIdYywebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_webview_yy);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {

            @Override
            public void onBackClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onMenuClick(View view) {
                showMenu(view);
            }
        });
        intentMethod(getIntent());
    }

    private void showMenu(View view) {
        String[] array = new String[]{"刷新页面", "复制链接","页面后退","页面前进","自带浏览器打开"};
        YYSDK.getInstance().showPopup(this, array, null, view, new OnSelectListener() {
            @Override
            public void onSelect(int position, String action) {
                // The positions match the order of the labels in array, so reordering one needs
                // the same change in the other.
                switch (position) {
                    case 0:
                        mIdYywebview.fresh();
                        break;
                    case 1:
                        // Copies the view's current URL, which can differ from mUrl after
                        // navigation inside the page.
                        setCopyText(WebViewActivity.this, mIdYywebview.getUrl());
                        ToastUtil.success("已复制到剪切板！");
                        break;
                    case 2:
                        mIdYywebview.goBack();
                        break;
                    case 3:
                        mIdYywebview.goForward();
                        break;
                    case 4:
                        mIdYywebview.openUrlByPhone(mIdYywebview.getUrl());
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setCopyText(Context context, String text) {
        // Any failure, such as a missing clipboard service, is only printed, yet the caller still
        // shows the success toast.
        try {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("Label", text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        intentMethod(intent);
    }

    private void intentMethod(Intent intent) {
        String title = intent.getStringExtra("title");
        mUrl = intent.getStringExtra("url");
        LogUtil.d("BaseWebViewActivity", mUrl);
        // The extra's title is shown first and is replaced by the page's own title whenever
        // onTitleBack fires.
        mIdTitleBar.setTitle(title);
        mIdYywebview.init(this, mUrl, new YYWebView.OnWebListener() {
            @Override
            public void onTitleBack(String title) {
                mIdTitleBar.setTitle(title);
            }

            @Override
            public boolean onUrlSchemeBack(String url) {
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        mIdYywebview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIdYywebview.onResume();
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the web view is shut down first.
        mIdYywebview.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        mIdTitleBar = findViewById(R.id.id_title_bar);
        mIdYywebview = findViewById(R.id.id_yywebview);
    }
}
