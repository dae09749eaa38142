/*
 * Callbacks for a YouTube subscription flow, separating the outcome of subscribing from the
 * outcome of checking subscription status.
 */
package ezee.abhinav.Interface;

public interface YouTubeActivityView {
    void onSubscribetionSuccess(String str);

    void onSubscribetionFail();

    void onSubscribetionCheckedSuccess();

    void onSubscribetionCheckedFail();

}
