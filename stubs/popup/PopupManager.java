package popup;

import android.app.Activity;

/**
 * Stand-in for the maker's promotional popups (served by the maker's backend, not here): none are
 * shown.
 */
public class PopupManager {
    private static final PopupManager INSTANCE = new PopupManager();

    public static PopupManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void release() {
    }
}
