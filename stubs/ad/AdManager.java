package ad;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

/**
 * Stand-in for the ad wrapper over the ad SDK (not served, and no ads are shown here): every
 * request fails or stays unanswered, so no ad ever loads or shows. A splash request reports
 * failure, so the start goes straight on to the main screen.
 */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface AdRequestCallback {
        void onSuccess();

        void onFail();
    }

    public interface AdShowCallback {
        void onShow();

        void onAdClose();
    }

    public interface InterstitialListener {
        void onLoaded();

        void onAdClose();
    }

    public interface AdListener {
        void onAdShow();

        void onAdClose();
    }

    public interface BannerCallback {
        void onLoaded(TTNativeExpressAd ad);
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadSplash(Activity activity, String codeId, AdRequestCallback callback) {
        callback.onFail();
    }

    public void showSplash(Activity activity, ViewGroup container, AdShowCallback callback) {
    }

    public void setLoading(boolean loading) {
    }

    public void recordShow(Context context, int type) {
    }

    public void loadInterstitial() {
    }

    public void loadInterstitial(Activity activity, int type, InterstitialListener listener) {
    }

    public void showInterstitial() {
    }

    public void showInterstitial(Activity activity, int type) {
    }

    public void loadRewardVideo() {
    }

    public void loadBanner(Activity activity, ViewGroup container, int width, int height, String tag, BannerCallback callback) {
    }

    public void show(Activity activity, int type, AdListener listener) {
    }
}
