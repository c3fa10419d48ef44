package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import network.ApiService;
import network.RequestSigner;

/**
 * Stand-in for the maker's remote-config client: fetches the config from the backend (the stub
 * backend here) and hands it to the callback on the main thread, or null when the request fails.
 * adSwitch keeps the config's data.ad_switch.
 */
public class ConfigApi {
    public static int adSwitch;

    public interface ConfigCallback {
        void onResult(JsonObject jsonObject);

        void onSubscribe(Disposable disposable);
    }

    public static void requestConfig(ConfigCallback callback) {
        RequestSigner.getInstance().getClient().create(ApiService.class)
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        callback.onSubscribe(d);
                    }

                    @Override
                    public void onNext(JsonObject config) {
                        JsonElement data = config.get("data");
                        if (data != null && data.isJsonObject() && data.getAsJsonObject().has("ad_switch")) {
                            adSwitch = data.getAsJsonObject().get("ad_switch").getAsInt();
                        }
                        callback.onResult(config);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onResult(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
