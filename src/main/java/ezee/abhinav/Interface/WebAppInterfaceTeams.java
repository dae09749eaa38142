/*
 * Teams variant of the JavaScript bridge: the string the page passes to showToast is forwarded
 * unchanged to onAccessTokenGeneratedTeams; nothing here calls the failure callback.
 */
package ezee.abhinav.Interface;

import android.content.Context;
import android.webkit.JavascriptInterface;

public class WebAppInterfaceTeams {
    Context mContext;
    OnAccessTokenGenerated listener;

    public interface OnAccessTokenGenerated {
        void onAccessTokenGeneratedTeams(String url);
        void onAccessTokenGenerateFailed();
    }

    public WebAppInterfaceTeams(Context c, OnAccessTokenGenerated listener) {
        mContext = c;
        this.listener = listener;
    }

    /**
     * WebView exposes only annotated methods to JavaScript and runs them on a background thread,
     * so the listener must move any UI work to the main thread.
     */
    @JavascriptInterface
    public void showToast(String toast) {
        listener.onAccessTokenGeneratedTeams(toast);
    }
}
