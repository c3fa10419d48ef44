package app;

import android.app.Activity;

/**
 * Stand-in for the maker's start helper (SDK set-up for ads and statistics, not served): there is
 * nothing to set up here.
 */
public class AppStartHelper {
    public static void init(Activity activity) {
    }
}
