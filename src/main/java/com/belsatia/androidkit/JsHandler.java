/*
 * Connects a WebView page to its hosting activity. showResponse and sendResponse store the page's
 * JSON in a static field and finish the activity. javaFnCall pushes a message into the page by
 * loading a javascript: URL on the UI thread.
 */
package com.belsatia.androidkit;

import android.app.Activity;
import android.webkit.WebView;

public class JsHandler {
    public JsHandler(Activity a, WebView wv) {
        activity = a;
        webView = wv;
    }

    Activity activity;
    WebView webView;
    String TAG = "JsHandler";
    /**
     * Static, so the stored response remains readable after the activity finishes.
     */
    public static String sJsonResponse;

    public void sendResponse(String response) {
        showResponse(response);
    }

    public void showDialog(String response) {
    }

    public void showResponse(String json) {
        sJsonResponse = json;
        activity.finish();
    }

    public void javaFnCall(String sMessage) {
        // escape the message so it stays inside the single-quoted JS string
        String escaped = String.valueOf(sMessage).replace("\\", "\\\\").replace("'", "\\'")
                .replace("\n", "\\n").replace("\r", "\\r");
        final String webUrl = "javascript:diplayJavaMsg('" + escaped + "')";
        // Nothing is posted once the activity is finishing.
        if(!activity.isFinishing()){
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(webUrl);
                }
            });
        }
    }
}
