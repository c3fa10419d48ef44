/*
 * Exercises the bookkeeping screens end to end. Categories are created, edited and deleted in
 * TypeEditActivity and TypeAddActivity, and amounts are entered through the category picker's
 * dialog. TodayActivity, BudgetActivity and StatisticsActivity are checked against records written
 * straight into the database through AppTestSupport. Robolectric does not launch activities that a
 * screen starts, so each test takes the next started intent, builds that activity itself and feeds
 * its result back with receiveResult. Lists are read only after list() has waited for the adapter
 * and the laid-out children to agree on a count, because the screens load in the background.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.addRecord;
import static com.draromex.education.AppTestSupport.addType;
import static com.draromex.education.AppTestSupport.clickAlert;
import static com.draromex.education.AppTestSupport.noon;
import static com.draromex.education.AppTestSupport.text;
import static com.draromex.education.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cynobex.dzszb.R;
import com.draromex.education.activity.other.BudgetActivity;
import com.draromex.education.activity.other.StatisticsActivity;
import com.draromex.education.activity.other.TodayActivity;
import com.draromex.education.activity.other.TypeActivity;
import com.draromex.education.activity.other.TypeAddActivity;
import com.draromex.education.activity.other.TypeEditActivity;
import com.draromex.education.db.TypeData;
import com.draromex.education.dialog.DateDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.mockito.Mockito;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import money.db.DatabaseHolder;
import money.db.MoneyData;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class BookkeepingTest {

    /**
     * setup() runs create, start and resume, so the views exist when the test touches them.
     */
    private static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T launch(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * Polls the main looper until the adapter reports exactly count items and the same number of
     * child views are laid out. Waiting on the adapter alone could let getChildAt return null
     * before layout. A count of 0 therefore also waits for a list to empty.
     */
    private static RecyclerView list(Activity activity, int id, int count) {
        RecyclerView list = activity.findViewById(id);
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    /**
     * Reads every record from time 0 to Long.MAX_VALUE, i.e. the whole table. The assertions rely
     * on the order it returns, with the later income before the expense.
     */
    private static List<MoneyData> allRecords() {
        return DatabaseHolder.getInstance().getDatabase().moneyDao().query(0, Long.MAX_VALUE);
    }

    /**
     * isIncome is 0 for expense categories and 1 for income ones, matching the flag addType
     * stores.
     */
    private static List<TypeData> types(int isIncome) {
        return DatabaseHolder.getInstance().getDatabase().typeDao().query(isIncome);
    }

    /**
     * In TypeActivity, taps the category at the position and confirms JiDialog with the amount.
     */
    private static Dialog enterAmount(TypeActivity activity, int position, String amount) {
        // Waits for exactly one category, so callers must have a single type on the shown tab. The
        // dialog is taken as the latest one, on the expectation that the click has shown it by the
        // time it returns.
        list(activity, R.id.rv_type, 1).getChildAt(position).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_amount)).setText(amount);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return dialog;
    }

    /**
     * The category made through the add screen takes icon index 2, which the assertions expect to
     * be home.png. The edit list shows the new category after the add screen's result has been
     * handed back through receiveResult.
     */
    @Test
    public void addACategoryThenRecordAnExpenseAndAnIncomeInIt() {
        TypeEditActivity edit = launch(TypeEditActivity.class);
        edit.findViewById(R.id.tv_add).performClick();
        Intent addIntent = shadowOf(edit).getNextStartedActivity();
        TypeAddActivity add = launch(TypeAddActivity.class, addIntent);
        ((EditText) add.findViewById(R.id.et_title)).setText("餐饮");
        RecyclerView icons = list(add, R.id.rv_image, 8);
        icons.getChildAt(2).performClick();
        add.findViewById(R.id.tv_save).performClick();
        assertTrue(add.isFinishing());
        assertEquals("餐饮", types(0).get(0).title);
        assertEquals("draromex/type/home.png", types(0).get(0).image);
        shadowOf(edit).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        assertEquals("餐饮", text(list(edit, R.id.rv_type, 1).getChildAt(0), R.id.tv_title));
        // The income category is inserted directly, so the income tab has exactly one entry.
        addType("工资", "draromex/type/salary.png", 1);

        TypeActivity expense = launch(TypeActivity.class);
        // Entering 20 under the expense category is expected to store -20, toast the confirmation
        // and finish the picker with RESULT_OK.
        enterAmount(expense, 0, "20");
        assertEquals("已添加！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(expense).getResultCode());
        assertTrue(expense.isFinishing());

        TypeActivity income = launch(TypeActivity.class);
        ((TabLayout) income.findViewById(R.id.tl_income)).getTabAt(1).select();
        waitUntil(() -> text(list(income, R.id.rv_type, 1).getChildAt(0), R.id.tv_title).equals("工资"));
        enterAmount(income, 0, "50");

        // Both records are expected: the income of 50 first, and the expense stored as a negative
        // value.
        List<MoneyData> records = allRecords();
        assertEquals(2, records.size());
        assertEquals(50f, records.get(0).value, 0f);
        assertEquals(-20f, records.get(1).value, 0f);

        TodayActivity today = launch(TodayActivity.class);
        RecyclerView rows = list(today, R.id.rv_money, 2);
        assertEquals("工资", text(rows.getChildAt(0), R.id.tv_title));
        assertEquals("-20.00", text(rows.getChildAt(1), R.id.tv_value));
        assertEquals("￥50.00", text(today, R.id.tv_income));
        assertEquals("￥20.00", text(today, R.id.tv_outgo));
        assertEquals("￥30.00", text(today, R.id.tv_balance));
        // Progress is the share of the day's total turnover, truncated. 50 / (50 + 20) = 71.4
        // gives 71, and 20 / 70 = 28.6 gives 28, so the two bars need not add up to 100.
        assertEquals(71, ((ProgressBar) today.findViewById(R.id.pb_income)).getProgress());
        assertEquals(28, ((ProgressBar) today.findViewById(R.id.pb_outgo)).getProgress());
    }

    /**
     * Editing reuses TypeAddActivity with the intent from tapping a row. Saving must update that
     * row in place, keeping its id and the count at one, rather than adding a second category.
     */
    @Test
    public void editAndDeleteACategory() {
        int id = addType("交通", "draromex/type/traffic.png", 0);
        TypeEditActivity edit = launch(TypeEditActivity.class);
        list(edit, R.id.rv_type, 1).getChildAt(0).performClick();
        Intent editIntent = shadowOf(edit).getNextStartedActivity();
        TypeAddActivity add = launch(TypeAddActivity.class, editIntent);
        assertEquals("交通", text(add, R.id.et_title));
        ((EditText) add.findViewById(R.id.et_title)).setText("出行");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals(1, types(0).size());
        assertEquals(id, types(0).get(0).id);
        assertEquals("出行", types(0).get(0).title);
        // A null result intent is passed here; RESULT_OK alone is expected to trigger the reload
        // that the wait below looks for.
        shadowOf(edit).receiveResult(editIntent, Activity.RESULT_OK, null);
        waitUntil(() -> text(list(edit, R.id.rv_type, 1).getChildAt(0), R.id.tv_title).equals("出行"));

        // Deleting from the edit list takes effect with no confirm dialog. It empties the table
        // and sets RESULT_OK for the screen that opened the editor.
        list(edit, R.id.rv_type, 1).getChildAt(0).findViewById(R.id.iv_delete).performClick();
        list(edit, R.id.rv_type, 0);
        assertTrue(types(0).isEmpty());
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
    }

    /**
     * An empty title is reported before a missing icon. Neither case leaves the screen or writes a
     * type.
     */
    @Test
    public void categoryNeedsATitleAndAnIcon() {
        TypeAddActivity add = launch(TypeAddActivity.class);
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请输入分类名称！", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_title)).setText("医疗");
        add.findViewById(R.id.tv_save).performClick();
        assertEquals("请选择图标！", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertTrue(types(0).isEmpty());
    }

    /**
     * An empty amount toasts. A negative amount leaves the dialog open and writes nothing. Only a
     * positive amount saves.
     */
    @Test
    public void amountMustBePositiveAndTheDateComesFromTheCalendar() {
        addType("餐饮", "draromex/type/food.png", 0);
        TypeActivity activity = launch(TypeActivity.class);
        Dialog ji = enterAmount(activity, 0, "");
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        ((EditText) ji.findViewById(R.id.et_amount)).setText("-5");
        ji.findViewById(R.id.btn_confirm).performClick();
        assertTrue(ji.isShowing());
        assertTrue(allRecords().isEmpty());

        // The date button opens a DateDialog. Picking the 15th of the shown month and confirming
        // writes that date into the amount dialog as yyyy-MM-dd.
        ji.findViewById(R.id.btn_date).performClick();
        Dialog date = ShadowDialog.getLatestDialog();
        assertTrue(date instanceof DateDialog);
        AppTestSupport.pickDay(date, "15");
        date.findViewById(R.id.btn_confirm).performClick();
        Calendar fifteenth = Calendar.getInstance();
        fifteenth.set(Calendar.DAY_OF_MONTH, 15);
        // View.findViewById returns the view itself when its own id matches, so text() reads the
        // tv_date view directly.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(fifteenth.getTime()), text(ji.findViewById(R.id.tv_date), R.id.tv_date));
        ((EditText) ji.findViewById(R.id.et_amount)).setText("5");
        ji.findViewById(R.id.btn_confirm).performClick();

        // The saved record carries the picked day, and the input 5 is stored as -5 because the
        // category is an expense.
        Calendar stored = Calendar.getInstance();
        stored.setTimeInMillis(allRecords().get(0).date);
        assertEquals(15, stored.get(Calendar.DAY_OF_MONTH));
        assertEquals(-5f, allRecords().get(0).value, 0f);
    }

    /**
     * The -7 record points at a category deleted after the record was written, and shows as 未分类.
     * The -1 record is a day old and stays out of today's list, so today's outgo is 7 + 3 = 10.
     * Deleting the first row drops it to 7, so that row is the -3 record, and two records remain
     * in the table.
     */
    @Test
    public void todayDeletesARecordAndNamesDeletedCategoriesUncategorised() {
        int gone = addType("旧分类", "draromex/type/other.png", 0);
        addRecord(gone, -7f, noon(0), "");
        DatabaseHolder.getInstance().getDatabase().typeDao().delete(gone);
        addRecord(addType("餐饮", "draromex/type/food.png", 0), -3f, noon(0), "");
        addRecord(gone, -1f, noon(-1), "");
        TodayActivity today = launch(TodayActivity.class);
        RecyclerView rows = list(today, R.id.rv_money, 2);
        assertEquals("未分类", text(rows.getChildAt(1), R.id.tv_title));
        assertEquals("￥10.00", text(today, R.id.tv_outgo));

        rows.getChildAt(0).performLongClick();
        clickAlert(DialogInterface.BUTTON_POSITIVE);
        list(today, R.id.rv_money, 1);
        assertEquals("￥7.00", text(today, R.id.tv_outgo));
        assertEquals(2, allRecords().size());
        // The delete sets RESULT_OK so the screen that opened Today can reload.
        assertEquals(Activity.RESULT_OK, shadowOf(today).getResultCode());
    }

    /**
     * Spent counts only this month's expenses, so the 900 income leaves it at 250.
     */
    @Test
    public void budgetShowsSpentRemainingAndDaily() {
        int food = addType("餐饮", "draromex/type/food.png", 0);
        addRecord(food, -250f, noon(0), "聚餐");
        addRecord(addType("工资", "draromex/type/salary.png", 1), 900f, noon(0), "");
        BudgetActivity budget = launch(BudgetActivity.class);
        list(budget, R.id.recycler_view, 2);
        waitUntil(() -> text(budget, R.id.tv_spent).equals("本月已支出：￥250.00"));

        // Zero is refused with the same toast as an empty amount, and the dialog stays open.
        budget.findViewById(R.id.tv_budget).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input)).setText("0");
        dialog.findViewById(R.id.iv_done).performClick();
        assertEquals("请输入金额！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_input)).setText("1000");
        dialog.findViewById(R.id.iv_done).performClick();

        // With 1000 saved, the remainder is 1000 - 250 = 750 and the progress is 250 / 1000 = 25.
        // The daily allowance spreads 750 over the days left after today, counting at least one
        // day.
        assertEquals(1000f, AppPrefs.getBudget(), 0f);
        assertEquals("已更新！", ShadowToast.getTextOfLatestToast());
        assertEquals("￥1000.00", text(budget, R.id.tv_budget));
        assertEquals("本月已支出：￥250.00", text(budget, R.id.tv_spent));
        assertEquals("剩余：￥750.00", text(budget, R.id.tv_remain));
        assertEquals(25, ((ProgressBar) budget.findViewById(R.id.progress_budget)).getProgress());
        Calendar now = Calendar.getInstance();
        int daysLeft = now.getActualMaximum(Calendar.DAY_OF_MONTH) - now.get(Calendar.DAY_OF_MONTH);
        assertEquals("￥" + new DecimalFormat("0.00").format(750f / Math.max(daysLeft, 1)), text(budget, R.id.tv_daily));

        // On the month's last day the whole remainder is the day's allowance.
        try (MockedStatic<Calendar> clock = Mockito.mockStatic(Calendar.class, Mockito.CALLS_REAL_METHODS)) {
            // Inside the try, on this thread, every Calendar.getInstance call gets the current
            // time moved to the month's last day. CALLS_REAL_METHODS keeps the other static
            // methods real. daysLeft is then 0, so the allowance is the whole 750.
            clock.when(Calendar::getInstance).thenAnswer(call -> {
                Calendar lastDay = new GregorianCalendar();
                lastDay.set(Calendar.DAY_OF_MONTH, lastDay.getActualMaximum(Calendar.DAY_OF_MONTH));
                return lastDay;
            });
            // Saving the budget again makes the screen recompute under the mocked clock. The daily
            // text is set during this click, so it can be checked after the mock is closed.
            budget.findViewById(R.id.tv_budget).performClick();
            dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.et_input)).setText("1000");
            dialog.findViewById(R.id.iv_done).performClick();
        }
        assertEquals("￥750.00", text(budget, R.id.tv_daily));
    }

    /**
     * Only the current year's records count: income is 40 + 50 + 30 = 120, outgo 10 and balance
     * 110. Income progress 120 / 130 truncates to 92, and outgo 10 / 130 to 7. Salary holds 90 of
     * the 120, so its row shows 75.
     */
    @Test
    public void statisticsSumsTheYearByCategory() {
        int salary = addType("工资", "draromex/type/salary.png", 1);
        int bonus = addType("奖金", "draromex/type/bonus.png", 1);
        int food = addType("餐饮", "draromex/type/food.png", 0);
        // January 1st at 09:00 of this year stays inside the year whatever today is. Moved back a
        // year, it dates the one record that only the previous year shows.
        Calendar january = Calendar.getInstance();
        january.set(Calendar.MONTH, Calendar.JANUARY);
        january.set(Calendar.DAY_OF_MONTH, 1);
        january.set(Calendar.HOUR_OF_DAY, 9);
        addRecord(salary, 40f, january.getTimeInMillis(), "");
        addRecord(salary, 50f, noon(0), "");
        addRecord(bonus, 30f, noon(0), "");
        addRecord(food, -10f, noon(0), "");
        january.add(Calendar.YEAR, -1);
        addRecord(food, -99f, january.getTimeInMillis(), "");

        StatisticsActivity stats = launch(StatisticsActivity.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        assertEquals(year + "年统计", text(stats, R.id.tv_date_top));
        RecyclerView incomes = list(stats, R.id.rv_income, 2);
        RecyclerView outgoes = list(stats, R.id.rv_outgo, 1);
        waitUntil(() -> text(stats, R.id.tv_income).equals("￥120.00"));
        assertEquals("￥10.00", text(stats, R.id.tv_outgo));
        assertEquals("￥110.00", text(stats, R.id.tv_balance));
        assertEquals(92, ((ProgressBar) stats.findViewById(R.id.pb_income)).getProgress());
        assertEquals(7, ((ProgressBar) stats.findViewById(R.id.pb_outgo)).getProgress());
        // The two income rows may come in either order, so the salary row is picked by its title.
        View salaryRow = text(incomes.getChildAt(0), R.id.tv_title).equals("工资") ? incomes.getChildAt(0) : incomes.getChildAt(1);
        assertEquals("本年共收入：￥90.00", text(salaryRow, R.id.tv_value));
        assertEquals("收入2笔", text(salaryRow, R.id.tv_count));
        assertEquals(75, ((ProgressBar) salaryRow.findViewById(R.id.pb)).getProgress());
        assertEquals("本年共支出：￥10.00", text(outgoes.getChildAt(0), R.id.tv_value));
        assertEquals(100, ((ProgressBar) outgoes.getChildAt(0).findViewById(R.id.pb)).getProgress());

        // Stepping between years reloads in place. The previous year has no income and the single
        // 99 expense, and iv_next returns to the current year's two income rows without starting
        // any activity.
        stats.findViewById(R.id.iv_previous).performClick();
        assertEquals((year - 1) + "年统计", text(stats, R.id.tv_date_top));
        list(stats, R.id.rv_income, 0);
        waitUntil(() -> text(stats, R.id.tv_outgo).equals("￥99.00"));
        assertEquals("支出1笔", text(list(stats, R.id.rv_outgo, 1).getChildAt(0), R.id.tv_count));
        stats.findViewById(R.id.iv_next).performClick();
        assertEquals(year + "年统计", text(stats, R.id.tv_date_top));
        list(stats, R.id.rv_income, 2);
        assertNull(shadowOf(stats).getNextStartedActivity());
    }
}
