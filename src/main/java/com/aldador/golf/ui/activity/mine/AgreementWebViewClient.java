/*
 * Web view client for ActivityWeb: load errors become a short toast carrying the error
 * description, and link navigation stays inside the WebView.
 */
package com.aldador.golf.ui.activity.mine;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class AgreementWebViewClient extends WebViewClient {

    final ActivityWeb activity;
    
    AgreementWebViewClient(ActivityWeb activity) {
        this.activity = activity;
    }
    
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        Toast.makeText(activity, "网络异常" + description, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Do not load pages whose certificate failed validation
        handler.cancel();
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String url) {
        // Returning false means the WebView loads the URL itself instead of passing it to another
        // app.
        return false;
    }

}
