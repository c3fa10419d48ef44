package com.draromex.jspagelib;

import android.content.Context;

/**
 * Stand-in for the maker's page library: the feedback page, shown as a plain page.
 */
public class JSFeedbackListActivity extends JSContractActivity {
    public static void start(Context context) {
        start(context, JSFeedbackListActivity.class, "意见反馈");
    }
}
