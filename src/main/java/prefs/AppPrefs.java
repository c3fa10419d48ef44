package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App settings. The agreement flag and the budget are stored; the rates come from the remote
 * config on every start (SplashActivity writes them) and live in memory.
 */
public class AppPrefs {
    private static SharedPreferences prefs;

    /**
     * The LPR quote date and rates, as fractions (0.031 is 3.1%).
     */
    public static String lprTime = "";
    public static double lpr1;
    public static double lpr5;
    /**
     * Provident-fund rates: first or second home, up to 5 years or longer.
     */
    public static double gjjFirst1;
    public static double gjjFirst5;
    public static double gjjSecond1;
    public static double gjjSecond5;
    /**
     * The old base rates by term bracket: 1 year, 2 to 5 years, over 5 years.
     */
    public static double[] baseRates = {0.0435, 0.0475, 0.049};

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed() {
        return prefs.getBoolean("agreed", false);
    }

    public static void setAgreed(boolean agreed) {
        prefs.edit().putBoolean("agreed", agreed).apply();
    }

    public static float getBudget() {
        return prefs.getFloat("budget", 0f);
    }

    public static void setBudget(float budget) {
        prefs.edit().putFloat("budget", budget).apply();
    }
}
