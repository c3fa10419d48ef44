/*
 * Tests the main screen and what it opens: the home day list and totals, the DateDialog calendar,
 * fragment switching, record deletion, shortcuts, the update check against the stub backend, back
 * handling and the mine page. Before each test, setUp reports GLES 2 and serves a version.json
 * whose data is null. No update dialog appears unless a test serves another file through
 * AppTestSupport.serve. Data goes straight into the database before launch, and the tests poll the
 * main looper with waitUntil because the screen loads in the background.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.addRecord;
import static com.draromex.education.AppTestSupport.addType;
import static com.draromex.education.AppTestSupport.clickAlert;
import static com.draromex.education.AppTestSupport.latestAlert;
import static com.draromex.education.AppTestSupport.noon;
import static com.draromex.education.AppTestSupport.text;
import static com.draromex.education.AppTestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynobex.dzszb.R;
import com.draromex.education.activity.main.HomeFragment;
import com.draromex.education.activity.main.MainActivity;
import com.draromex.education.activity.main.MineFragment;
import com.draromex.education.activity.fang.FangActivity;
import com.draromex.education.activity.other.BudgetActivity;
import com.draromex.education.activity.other.StatisticsActivity;
import com.draromex.education.activity.other.TodayActivity;
import com.draromex.education.activity.other.TypeActivity;
import com.draromex.education.dialog.DateDialog;
import com.draromex.education.widget.DateView;
import com.draromex.jspagelib.JSContractActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import money.db.DatabaseHolder;
import utils.DisplayUtils;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private static final String NO_VERSION = "{\"code\":200,\"data\":null}";

    @Before
    public void setUp() {
        AppTestSupport.reportGles2();
        AppTestSupport.serve("version.json", NO_VERSION);
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static RecyclerView records(Activity activity) {
        return activity.findViewById(R.id.rv_money);
    }

    /**
     * A day of this month other than today, so that the month's totals differ from the day's.
     */
    private static int otherDayThisMonth() {
        // On the 1st, yesterday lies in the previous month, so the record goes on the 2nd instead.
        // On any other day, yesterday is used.
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH) == 1 ? 1 : -1;
    }

    private static String dayLabel(long millis) {
        // Gives the month and day padded to two digits, followed by the weekday name in Chinese.
        // The tests compare this string with the home screen's day label.
        return new SimpleDateFormat("MM月dd日 E", Locale.CHINA).format(millis);
    }

    /**
     * Month totals include the other day's -20 and day totals do not: month income is 100, outgo
     * 30 + 20 = 50, balance 50, and day outgo 30. The list holds today's two records, with the
     * food record first and its empty remark hidden.
     */
    @Test
    public void homeShowsMonthAndDayTotalsAndRecords() {
        int food = addType("餐饮", "draromex/type/food.png", 0);
        int salary = addType("工资", "draromex/type/salary.png", 1);
        addRecord(salary, 100f, noon(0), "十二月");
        addRecord(food, -30f, noon(0), "");
        addRecord(food, -20f, noon(otherDayThisMonth()), "");
        MainActivity activity = launch();

        waitUntil(() -> records(activity).getChildCount() == 2);
        waitUntil(() -> text(activity, R.id.tv_income).equals("￥100.00"));
        assertEquals("￥50.00", text(activity, R.id.tv_outgo));
        assertEquals("￥50.00", text(activity, R.id.tv_balance));
        assertEquals("收入：100.00", text(activity, R.id.tv_current_income));
        assertEquals("支出：30.00", text(activity, R.id.tv_current_outgo));
        assertEquals(dayLabel(noon(0)), text(activity, R.id.tv_current_day));
        View newest = records(activity).getChildAt(0);
        assertEquals("餐饮", ((TextView) newest.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("-30.00", ((TextView) newest.findViewById(R.id.tv_value)).getText().toString());
        assertEquals(View.GONE, newest.findViewById(R.id.tv_remark).getVisibility());
        assertEquals("十二月", ((TextView) records(activity).getChildAt(1).findViewById(R.id.tv_remark)).getText().toString());
    }

    /**
     * Only yesterday has a record, so the list fills and empties as the day label moves back and
     * forward.
     */
    @Test
    public void previousAndNextDayMoveTheList() {
        int food = addType("餐饮", "draromex/type/food.png", 0);
        addRecord(food, -8f, noon(-1), "昨天");
        MainActivity activity = launch();
        waitUntil(() -> text(activity, R.id.tv_current_day).equals(dayLabel(noon(0))));
        assertEquals(0, records(activity).getAdapter().getItemCount());

        activity.findViewById(R.id.iv_previous).performClick();
        waitUntil(() -> text(activity, R.id.tv_current_day).equals(dayLabel(noon(-1))));
        waitUntil(() -> records(activity).getAdapter().getItemCount() == 1);
        assertEquals("支出：8.00", text(activity, R.id.tv_current_outgo));

        activity.findViewById(R.id.iv_next).performClick();
        waitUntil(() -> text(activity, R.id.tv_current_day).equals(dayLabel(noon(0))));
        waitUntil(() -> records(activity).getAdapter().getItemCount() == 0);
    }

    /**
     * The month label reads year.month with a two-digit month. The 15th's cell is expected to
     * carry a lunar label. Confirming closes the dialog and moves home to that day.
     */
    @Test
    public void datePickerChoosesTheDay() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_date_top).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DateDialog);
        Calendar today = Calendar.getInstance();
        String month = String.format(Locale.CHINA, "%d.%02d", today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1);
        View fifteenth = AppTestSupport.pickDay(dialog, "15");
        assertFalse(((TextView) fifteenth.findViewById(R.id.dv_tv_lunar)).getText().toString().isEmpty());
        assertEquals(month, ((TextView) dialog.findViewById(R.id.tv_month)).getText().toString());
        dialog.findViewById(R.id.btn_confirm).performClick();

        today.set(Calendar.DAY_OF_MONTH, 15);
        waitUntil(() -> text(activity, R.id.tv_current_day).equals(dayLabel(today.getTimeInMillis())));
        assertFalse(dialog.isShowing());
    }

    /**
     * The tracking calendar is pinned to the 15th, which every month has, so adding months never
     * rolls over. pickDay also waits until the pager and grid have settled before each button
     * press. Next, next, previous ends one month ahead, which the home title then shows as
     * year年month月.
     */
    @Test
    public void datePickerMovesBetweenMonths() {
        MainActivity activity = launch();
        activity.findViewById(R.id.tv_date_top).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Calendar month = Calendar.getInstance();
        month.set(Calendar.DAY_OF_MONTH, 15);
        int[] steps = {R.id.btn_next, R.id.btn_next, R.id.btn_prev};
        for (int step : steps) {
            AppTestSupport.pickDay(dialog, "1");
            dialog.findViewById(step).performClick();
            month.add(Calendar.MONTH, step == R.id.btn_next ? 1 : -1);
            String label = String.format(Locale.CHINA, "%d.%02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
            waitUntil(() -> ((TextView) dialog.findViewById(R.id.tv_month)).getText().toString().equals(label));
        }
        AppTestSupport.pickDay(dialog, "15");
        dialog.findViewById(R.id.btn_confirm).performClick();
        waitUntil(() -> text(activity, R.id.tv_current_day).equals(dayLabel(month.getTimeInMillis())));
        assertEquals(month.get(Calendar.YEAR) + "年" + (month.get(Calendar.MONTH) + 1) + "月", text(activity, R.id.tv_date_top));
    }

    @Test
    public void calendarGreysNextMonthDaysAndKeepsWorkingAfterReattach() {
        MainActivity activity = launch();
        // Built directly rather than through the home title, so a fixed month can be shown; the
        // listener does nothing.
        DateDialog dialog = new DateDialog(activity, (year, month, day) -> { });
        // February 2015 has 28 days and starts on Sunday, so the grid ends with 1–14 March.
        dialog.showWithDate(2015, Calendar.FEBRUARY, 10);
        // The last of the 42 cells is 14 March: 28 February cells come first, then 14 of March.
        // Cells outside the month carry no tag, which is also why pickDay skips them, and they use
        // the grey colour.
        View last = AppTestSupport.monthGrid(dialog).getChildAt(41);
        assertEquals("14", text(last, R.id.dv_tv_day));
        assertEquals(DateView.lunarLabel(2015, Calendar.MARCH, 14), text(last, R.id.dv_tv_lunar));
        assertNull(last.findViewById(R.id.dv_layout_day).getTag());
        assertEquals(0xFFC1C1C1, ((TextView) last.findViewById(R.id.dv_tv_day)).getCurrentTextColor());

        // Detached and attached again, the calendar still follows the month buttons.
        View dateView = dialog.findViewById(R.id.date_view);
        // Removing the date view and adding it back at the same index runs its detach and attach
        // callbacks. Afterwards the month button must still move the pager, and the grid must
        // still take a tap.
        ViewGroup parent = (ViewGroup) dateView.getParent();
        int index = parent.indexOfChild(dateView);
        parent.removeView(dateView);
        parent.addView(dateView, index);
        dialog.findViewById(R.id.btn_next).performClick();
        waitUntil(() -> ((TextView) dialog.findViewById(R.id.tv_month)).getText().toString().equals("2015.03"));
        AppTestSupport.pickDay(dialog, "20");
    }

    @Test
    public void recreatedMainKeepsOneOfEachScreen() {
        // Switching to the mine tab before recreate checks that the restored activity keeps that
        // choice. It must reuse the restored fragments rather than add new ones: exactly two, with
        // only the mine fragment visible.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.tv_mine).performClick();
        MainActivity activity = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        for (Fragment fragment : fragments) {
            assertEquals(fragment instanceof MineFragment, fragment.isVisible());
        }
        // The same fragment objects are checked after switching, so the home tab must show them
        // instead of creating replacements.
        activity.findViewById(R.id.tv_home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : fragments) {
            assertEquals(fragment instanceof HomeFragment, fragment.isVisible());
        }
    }

    @Test
    public void lunarLabelsNameTheMonthOnItsFirstDay() {
        // On the first day of a lunar month the label is the month's name rather than a day name,
        // as the 17th and 18th show. The test expects daysInMonth to return 31 for the month index
        // 12.
        assertEquals("正月", DateView.lunarLabel(2026, Calendar.FEBRUARY, 17));
        assertEquals("初二", DateView.lunarLabel(2026, Calendar.FEBRUARY, 18));
        assertEquals("初十", DateView.chineseDayLabel(10));
        assertEquals("十五", DateView.chineseDayLabel(15));
        assertEquals("廿三", DateView.chineseDayLabel(23));
        assertEquals("腊月", DateView.chineseMonthLabel(11));
        assertEquals(29, DateView.daysInMonth(2024, Calendar.FEBRUARY));
        assertEquals(31, DateView.daysInMonth(2025, 12));
    }

    /**
     * A long press asks for confirmation, and the positive button deletes. Afterwards the list,
     * the month outgo and the table are all empty.
     */
    @Test
    public void longPressAndConfirmDeletesARecord() {
        int food = addType("餐饮", "draromex/type/food.png", 0);
        addRecord(food, -30f, noon(0), "");
        MainActivity activity = launch();
        waitUntil(() -> records(activity).getChildCount() == 1);

        records(activity).getChildAt(0).performLongClick();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> records(activity).getAdapter().getItemCount() == 0);
        waitUntil(() -> text(activity, R.id.tv_outgo).equals("￥0.00"));
        assertTrue(DatabaseHolder.getInstance().getDatabase().moneyDao().query(0, Long.MAX_VALUE).isEmpty());
    }

    /**
     * The record is inserted while the category screen is notionally open. RESULT_OK on its result
     * is what makes home reload and show it.
     */
    @Test
    public void addButtonOpensCategoriesAndHomeRefreshesOnResult() {
        MainActivity activity = launch();
        activity.findViewById(R.id.iv_add).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TypeActivity.class.getName(), intent.getComponent().getClassName());

        addRecord(addType("餐饮", "draromex/type/food.png", 0), -12f, noon(0), "");
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> records(activity).getAdapter().getItemCount() == 1);
        waitUntil(() -> text(activity, R.id.tv_outgo).equals("￥12.00"));
    }

    /**
     * Each shortcut is checked in turn. Only the last intent, TodayActivity's, gets a result, and
     * that alone makes home reload.
     */
    @Test
    public void shortcutsOpenTheirScreensAndTodayRefreshesHome() {
        MainActivity activity = launch();
        int[] shortcuts = {R.id.tv_home_2, R.id.tv_home_3, R.id.tv_home_4, R.id.tv_home_1};
        Class<?>[] screens = {BudgetActivity.class, FangActivity.class, StatisticsActivity.class, TodayActivity.class};
        Intent intent = null;
        for (int i = 0; i < shortcuts.length; i++) {
            activity.findViewById(shortcuts[i]).performClick();
            intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
        addRecord(addType("工资", "draromex/type/salary.png", 1), 9f, noon(0), "");
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> records(activity).getAdapter().getItemCount() == 1);
        waitUntil(() -> text(activity, R.id.tv_income).equals("￥9.00"));
    }

    @Test
    public void servedVersionShowsTheDialogAndCancelStays() {
        // Served with is_enforce 0, the update dialog's negative button only dismisses, and the
        // activity keeps running.
        AppTestSupport.serve("version.json", "{\"code\":200,\"data\":{\"version\":\"2.0\",\"is_enforce\":0,"
                + "\"content\":\"新功能\",\"download_url\":\"${base}app-update.apk\"}}");
        MainActivity activity = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("发现新版本", ((TextView) latestAlert().findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void updateDownloadsTheFileAndHandsItToTheInstaller() throws Exception {
        AppTestSupport.serve("version.json", "{\"code\":200,\"data\":{\"version\":\"2.0\",\"is_enforce\":0,"
                + "\"content\":\"新功能\",\"download_url\":\"${base}app-update.apk\"}}");
        // The downloader's service is bound in-process before launch, because Robolectric runs no
        // separate process for it.
        AppTestSupport.bindDownloadService();
        MainActivity activity = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        clickAlert(DialogInterface.BUTTON_POSITIVE);

        // The positive button starts the download, and the wait ends once the installer intent has
        // been started. The intent is expected to carry the APK MIME type and a FileProvider
        // content URI for cache/app-update.apk. The cached bytes must equal the stub's file, and
        // the activity finishes.
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        assertEquals("content://com.cynobex.dzszb.fileprovider/cache/app-update.apk", install[0].getData().toString());
        assertArrayEquals(Files.readAllBytes(new File("stubs/backend/app-update.apk").toPath()),
                Files.readAllBytes(new File(activity.getCacheDir(), "app-update.apk").toPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forcedVersionClosesOnCancel() {
        // With is_enforce 1, the negative button closes the activity instead of only the dialog.
        AppTestSupport.serve("version.json", "{\"code\":200,\"data\":{\"version\":\"2.0\",\"is_enforce\":1,"
                + "\"content\":\"必须更新\",\"download_url\":\"${base}app-update.apk\"}}");
        MainActivity activity = launch();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        clickAlert(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noServedVersionShowsNothing() {
        MainActivity activity = launch();
        waitUntil(() -> text(activity, R.id.tv_current_day).equals(dayLabel(noon(0))));
        // Each waitUntil(() -> true) idles the main looper once for 16 ms and returns. The loop
        // gives the version check 20 such turns to show a dialog before asserting that none
        // appeared.
        for (int i = 0; i < 20; i++) {
            waitUntil(() -> true);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backOnceOnlyWarns() {
        MainActivity activity = launch();
        // The first back press only toasts. The second comes right after it and finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("再一次则退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mineClearsTheCacheAndOpensPages() throws Exception {
        MainActivity activity = launch();
        File cache = activity.getCacheDir();
        // 2048 + 1024 bytes across a subfolder and a file make 3072 B, which formatFolderSize
        // shows as 3.00KB. Clearing removes the subfolder too but keeps the cache folder itself,
        // whose size then reads 0B.
        File folder = new File(cache, "images");
        folder.mkdirs();
        Files.write(new File(folder, "a.bin").toPath(), new byte[2048]);
        Files.write(new File(cache, "b.bin").toPath(), new byte[1024]);

        activity.findViewById(R.id.tv_mine).performClick();
        activity.findViewById(R.id.tv_clear).performClick();
        assertEquals("释放3.00KB", ShadowToast.getTextOfLatestToast());
        assertEquals(0, cache.listFiles().length);
        assertEquals("0B", DisplayUtils.formatFolderSize(cache));

        // The privacy entry opens JSContractActivity with the page title passed as the title
        // extra.
        activity.findViewById(R.id.tv_privacy).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(JSContractActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
    }
}
