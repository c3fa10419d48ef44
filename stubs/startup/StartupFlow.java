package startup;

import android.app.Activity;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Stand-in for the maker's startup flow (its steps run against the maker's services): it hands
 * over its subscription and completes at once.
 */
public class StartupFlow {
    public interface StartupFlowCallback {
        void onSubscribe(Disposable disposable);

        void onComplete();
    }

    public static void start(Activity activity, String channel, StartupFlowCallback callback) {
        callback.onSubscribe(Disposable.empty());
        callback.onComplete();
    }
}
