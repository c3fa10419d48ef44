package com.draromex.jspagelib;

import android.content.Context;

/**
 * Stand-in for the maker's page library: the about page, shown as a plain page.
 */
public class JSAboutActivity extends JSContractActivity {
    public static void start(Context context) {
        start(context, JSAboutActivity.class, "关于我们");
    }
}
