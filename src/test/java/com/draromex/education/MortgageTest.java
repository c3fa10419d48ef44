/*
 * Robolectric tests for the three mortgage forms of FangActivity (commercial, provident fund and
 * combined) and the result screens they open. Each test selects a tab, types into the form through
 * its text fields and then clicks. It checks the derived fields, then the extras passed to
 * LoanResultActivity or HunResultActivity, and finally builds that result activity from the
 * captured intent to check its totals and schedule. The rates come from static AppPrefs fields
 * that setUp fills before the activity exists, and every click or selection is followed by idling
 * the main looper.
 */
package com.draromex.education;

import static com.draromex.education.AppTestSupport.text;
import static com.draromex.education.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cynobex.dzszb.R;
import com.draromex.education.activity.fang.FangActivity;
import com.draromex.education.activity.fang.GongFragment;
import com.draromex.education.activity.fang.ShangFragment;
import com.draromex.education.activity.fang.ZuFragment;
import com.draromex.education.activity.other.HelpActivity;
import com.draromex.education.activity.other.HunResultActivity;
import com.draromex.education.activity.other.LoanResultActivity;
import com.draromex.education.dialog.LvDialog;
import com.draromex.education.dialog.WebDialog;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import prefs.AppPrefs;

/**
 * The mortgage calculators. Expected results were worked out apart from the app with the
 * standard formulas: equal installment M = P·r·(1+r)^n / ((1+r)^n − 1), total M·n; equal principal
 * first month P/n + P·r, interest P·r·(n+1)/2 (r the monthly rate, n the months, P in yuan).
 * Totals and interest are shown in 万元, monthly figures in 元.
 */
@RunWith(RobolectricTestRunner.class)
public class MortgageTest {
    /**
     * Kept so one test can recreate the activity and replace the activity reference with the new
     * instance.
     */
    private ActivityController<FangActivity> controller;
    private FangActivity activity;

    /**
     * Rates are written into AppPrefs before the activity is built, so the forms read these values
     * when they set up their defaults and rate labels.
     */
    @Before
    public void setUp() {
        // What SplashActivity stores from stubs/backend/config.json.
        AppPrefs.lprTime = "2025年5月LPR";
        AppPrefs.lpr1 = 0.03;
        AppPrefs.lpr5 = 0.035;
        AppPrefs.gjjFirst1 = 0.021;
        AppPrefs.gjjFirst5 = 0.026;
        AppPrefs.gjjSecond1 = 0.02525;
        AppPrefs.gjjSecond5 = 0.03075;
        // Three base rates; a 20-year commercial loan on the base-rate way shows the third, 0.049,
        // as 4.90.
        AppPrefs.baseRates = new double[]{0.0435, 0.0475, 0.049};
        controller = Robolectric.buildActivity(FangActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Runs the queued main-looper work so that clicks, tab changes and dialog dismissals have
     * taken effect before the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects a tab of FangActivity and returns the view of the fragment it shows. */
    private View tab(int index, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tl_type)).getTabAt(index).select();
        // The tab switch is applied through the looper, so the fragment visibility check below
        // only works after idling.
        idle();
        // Every fragment in the manager must be visible exactly when it is of the requested type,
        // so only one form shows at a time.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(type.isInstance(fragment), !fragment.isHidden());
        }
        // Returns the first fragment of that type; get() throws if none exists, failing the test.
        return activity.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().requireView();
    }

    /**
     * Setting text fires the field's listeners, which is how derived fields such as the loan
     * amount recalculate without a click.
     */
    private static void type(View root, int id, String value) {
        ((TextView) root.findViewById(id)).setText(value);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    /** Taps the row with this label in the newest list dialog (ShouDialog, NianDialog, LvWayDialog). */
    private static void pick(String label) {
        // The most recently shown dialog is taken as the list to pick from, so this must follow
        // the click that opened it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = dialog.findViewById(R.id.lv);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows match on exact label equality; a near match does not count.
            if (label.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getItemIdAtPosition(i));
                idle();
                // Choosing a row must also close the dialog.
                assertFalse(dialog.isShowing());
                return;
            }
        }
        // Reached only when no row carries the label.
        throw new AssertionError("no row " + label);
    }

    private static Intent started(Activity from, Class<?> type) {
        // getNextStartedActivity consumes the intent, so each call sees the next start and a later
        // call returns null if nothing else was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Checks the single-loan extras; loan amounts in 万元 as typed, rates as fractions. */
    private Intent calculated(View form, int button, double dai, int nian, double lv) {
        click(form, button);
        Intent intent = started(activity, LoanResultActivity.class);
        // A missing extra reads as the default 0 and fails the comparison, since none of the
        // expected values is 0.
        assertEquals(dai, intent.getDoubleExtra("dai", 0), 1e-9);
        assertEquals(nian, intent.getIntExtra("nian", 0));
        assertEquals(lv, intent.getDoubleExtra("lv", 0), 1e-9);
        return intent;
    }

    /**
     * The id of the monthly figure is a parameter because the single-loan screen uses
     * tv_monthly_payment and the combined screen uses tv_monthly.
     */
    private static void assertSummary(Activity result, int monthlyId, String monthlyLabel, String monthly, String total, String interest) {
        View root = result.getWindow().getDecorView();
        assertEquals(monthlyLabel, text(root, R.id.tv_monthly_label));
        assertEquals(monthly, text(root, monthlyId));
        assertEquals(total, text(root, R.id.tv_total));
        assertEquals(interest, text(root, R.id.tv_interest));
    }

    private static void selectResultTab(Activity result, int index) {
        ((TabLayout) result.findViewById(R.id.tab_layout)).getTabAt(index).select();
        idle();
    }

    @Test
    public void commercialLoanShowsBothSchedulesAndHelp() {
        View form = tab(0, ShangFragment.class);
        // Defaults before any input: 30 percent down and a 20-year term.
        assertEquals("30", text(form, R.id.down_payment_input));
        assertEquals("20", text(form, R.id.years_input));
        assertEquals("1年期3.00%，5年期3.50%", text(form, R.id.lpr_value_text));
        type(form, R.id.total_price_input, "100");
        // 100 total with 30 percent down leaves 70.00 to borrow.
        assertEquals("70.00", text(form, R.id.loan_amount_input));
        // A 20-year term takes lpr5, 0.035, shown as 3.50.
        assertEquals("3.50", text(form, R.id.rate_input));
        Intent intent = calculated(form, R.id.btn_calculate, 70.0, 20, 0.035);

        LoanResultActivity result = Robolectric.buildActivity(LoanResultActivity.class, intent).setup().get();
        // 700000 yuan at 3.5% over 240 months: M = 4059.72, total 974332.33, interest 274332.33.
        assertSummary(result, R.id.tv_monthly_payment, "每月应还款（元）", "4059.72", "97.43", "27.43");
        // 20 years at 12 a year gives 240 periods, one schedule row each.
        assertEquals("240", text(result.getWindow().getDecorView(), R.id.tv_month_count));
        RecyclerView rows = result.findViewById(R.id.recycler_view);
        assertEquals(240, rows.getAdapter().getItemCount());
        // Equal principal: 2916.67 + 2041.67 first month, interest 246020.83.
        selectResultTab(result, 1);
        // Total 700000 + 246020.83 = 946020.83 yuan, shown as 94.60.
        assertSummary(result, R.id.tv_monthly_payment, "首月应还款（元）", "4958.33", "94.60", "24.60");
        // Rows are read only once the list has laid out at least one child.
        waitUntil(() -> rows.getChildCount() > 0);
        View first = rows.getChildAt(0);
        assertEquals("1", text(first, R.id.tv_qishu));
        assertEquals("4958.33", text(first, R.id.tv_zong));
        assertEquals("2916.67", text(first, R.id.tv_ben));
        assertEquals("2041.67", text(first, R.id.tv_lixi));
        // Remaining principal after month one: 700000 − 2916.67 = 697083.33.
        assertEquals("697083.33", text(first, R.id.tv_sheng));

        click(result.getWindow().getDecorView(), R.id.btn_help);
        Intent help = started(result, HelpActivity.class);
        HelpActivity page = Robolectric.buildActivity(HelpActivity.class, help).setup().get();
        WebView web = page.findViewById(R.id.web_view);
        // Only the id at the end of the loaded address is checked.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("id=7807"));
    }

    @Test
    public void providentFundRateFollowsTermAndHouseType() {
        View form = tab(1, GongFragment.class);
        type(form, R.id.et_zong, "100");
        assertEquals("70.00", text(form, R.id.et_dai));
        // Without a term typed, the provident rate is gjjFirst5, 0.026, shown to three decimals.
        assertEquals("2.600", text(form, R.id.et_lv));
        type(form, R.id.et_nian, "5");
        // A 5-year term takes gjjFirst1 (2.100), while 6 goes back to gjjFirst5 (2.600).
        assertEquals("2.100", text(form, R.id.et_lv));
        type(form, R.id.et_nian, "6");
        assertEquals("2.600", text(form, R.id.et_lv));

        click(form, R.id.tv_select_fang_type);
        pick("第二套住房");
        assertEquals("第二套住房", text(form, R.id.tv_fang_type));
        // The second house type switches to the gjjSecond pair: 6 years takes gjjSecond5 (3.075)
        // and 5 years takes gjjSecond1 (2.525).
        assertEquals("3.075", text(form, R.id.et_lv));
        type(form, R.id.et_nian, "5");
        assertEquals("2.525", text(form, R.id.et_lv));
        calculated(form, R.id.btn_commit, 70.0, 5, 0.02525);
    }

    @Test
    public void combinedLoanSplitsTheTotalAndShowsTheJointSchedule() {
        View form = tab(2, ZuFragment.class);
        type(form, R.id.total_price_input, "100");
        assertEquals("70.00", text(form, R.id.loan_amount_input));
        assertEquals("70.00", text(form, R.id.commercial_loan_input));
        type(form, R.id.provident_loan_input, "30");
        // The commercial part is the loan minus the provident part: 70 − 30 = 40.
        assertEquals("40.00", text(form, R.id.commercial_loan_input));
        assertEquals(40.0, combined(form).getDoubleExtra("daiShang", 0), 1e-9);
        // A new down payment shrinks the total; the commercial part still takes what is left.
        click(form, R.id.down_payment_layout);
        pick("50%");
        // 50 percent down on 100 leaves 50 to borrow; the typed provident 30 stays, so commercial
        // becomes 50 − 30 = 20.
        assertEquals("50.00", text(form, R.id.loan_amount_input));
        assertEquals("20.00", text(form, R.id.commercial_loan_input));
        assertEquals("30", text(form, R.id.provident_loan_input));
        // The commercial part uses the LPR, the provident part the fund's first-home rates.
        assertEquals("3.50", text(form, R.id.commercial_rate_input));
        type(form, R.id.provident_years_input, "10");
        // A 10-year provident term takes gjjFirst5, 0.026.
        assertEquals("2.600", text(form, R.id.provident_rate_input));

        Intent intent = combined(form);
        assertEquals(20.0, intent.getDoubleExtra("daiShang", 0), 1e-9);
        assertEquals(20, intent.getIntExtra("nianShang", 0));
        assertEquals(0.035, intent.getDoubleExtra("lvShang", 0), 1e-9);
        assertEquals(30.0, intent.getDoubleExtra("daiGjj", 0), 1e-9);
        assertEquals(10, intent.getIntExtra("nianGjj", 0));
        assertEquals(0.026, intent.getDoubleExtra("lvGjj", 0), 1e-9);

        HunResultActivity result = Robolectric.buildActivity(HunResultActivity.class, intent).setup().get();
        // 200000 at 3.5% over 240 months (1159.92) plus 300000 at 2.6% over 120 months (2841.76).
        assertSummary(result, R.id.tv_monthly, "每月应还款（元）", "4001.68", "61.94", "11.94");
        // Periods follow the longer of the two terms: 240 against 120.
        assertEquals("240", text(result.getWindow().getDecorView(), R.id.tv_periods));
        RecyclerView rows = result.findViewById(R.id.recycler_view);
        assertEquals(240, rows.getAdapter().getItemCount());
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals("1159.92", text(rows.getChildAt(0), R.id.tv_shang));
        assertEquals("2841.76", text(rows.getChildAt(0), R.id.tv_gjj));
        // Equal principal: 833.33 + 583.33 and 2500.00 + 650.00; interest 70291.67 + 39325.00.
        selectResultTab(result, 1);
        // 833.33 + 583.33 + 2500.00 + 650.00 gives 4566.67 after rounding. Total 500000 + 70291.67
        // + 39325.00 = 609616.67, shown as 60.96.
        assertSummary(result, R.id.tv_monthly, "首月应还款（元）", "4566.67", "60.96", "10.96");
        assertEquals(240, rows.getAdapter().getItemCount());
    }

    private Intent combined(View form) {
        click(form, R.id.btn_calculate);
        return started(activity, HunResultActivity.class);
    }

    @Test
    public void recreatedCalculatorKeepsThreeFormsAndTheShownTab() {
        tab(2, ZuFragment.class);
        // Recreation replaces the activity, so the field must point at the new instance before it
        // is used again.
        activity = controller.recreate().get();
        idle();
        // Restored fragments are reused, not added again, so the count stays at three.
        assertEquals(3, activity.getSupportFragmentManager().getFragments().size());
        assertEquals(2, ((TabLayout) activity.findViewById(R.id.tl_type)).getSelectedTabPosition());
        // Selecting the restored tab and then another tab must still show exactly one matching
        // form.
        tab(2, ZuFragment.class);
        tab(0, ShangFragment.class);
    }

    @Test
    public void baseRateDialogTakesAPresetOrAMultiplier() {
        View form = tab(0, ShangFragment.class);
        type(form, R.id.total_price_input, "100");
        click(form, R.id.rate_way_layout);
        pick("基础利率");
        assertEquals("基础利率", text(form, R.id.rate_way_text));
        // On the base-rate way the LPR row is hidden and the base-rate row is shown.
        assertEquals(View.GONE, form.findViewById(R.id.lpr_layout).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.base_rate_layout).getVisibility());
        assertEquals("4.90", text(form, R.id.rate_input));

        LvDialog dialog = openRates(form);
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        assertEquals("旧版基准利率9折（4.41%）", text(rows.getChildAt(0), R.id.tv_title));
        rows.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // The first preset is 0.9 × 4.90 = 4.41, written to four decimals.
        assertEquals("4.4100", text(form, R.id.rate_input));

        dialog = openRates(form);
        type(dialog.getWindow().getDecorView(), R.id.et_rate, "1.1");
        click(dialog.getWindow().getDecorView(), R.id.btn_confirm);
        assertFalse(dialog.isShowing());
        // A multiplier of 1.1 applies to the 4.90 base rate and not to the 4.41 preset chosen
        // before: 4.90 × 1.1 = 5.39.
        assertEquals("5.3900", text(form, R.id.rate_input));

        dialog = openRates(form);
        type(dialog.getWindow().getDecorView(), R.id.et_rate, "0");
        click(dialog.getWindow().getDecorView(), R.id.btn_confirm);
        // A multiplier of 0 is refused with a toast; the dialog stays open and the rate is
        // unchanged.
        assertEquals("请输入正确的倍率", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("5.3900", text(form, R.id.rate_input));
        dialog.dismiss();
        // The rate extra is the fraction 0.049 × 1.1.
        calculated(form, R.id.btn_calculate, 70.0, 20, 0.049 * 1.1);

        click(form, R.id.rate_help_view);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help instanceof WebDialog);
        assertTrue(shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("id=7808"));
        click(help.getWindow().getDecorView(), R.id.btn_close);
        assertFalse(help.isShowing());
    }

    private static LvDialog openRates(View form) {
        // Opens the base-rate list, waits for its rows to lay out and checks that it offers 13
        // entries.
        click(form, R.id.base_rate_layout);
        LvDialog dialog = (LvDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(R.id.recycler_view);
        waitUntil(() -> rows.getChildCount() > 0);
        assertEquals(13, rows.getAdapter().getItemCount());
        return dialog;
    }

    @Test
    public void downPaymentAndTermDialogsUpdateTheForm() {
        View form = tab(0, ShangFragment.class);
        type(form, R.id.total_price_input, "100");
        click(form, R.id.down_payment_layout);
        pick("50%");
        assertEquals("50", text(form, R.id.down_payment_input));
        assertEquals("50.00", text(form, R.id.loan_amount_input));
        assertEquals("100", text(form, R.id.total_price_input));

        click(form, R.id.years_layout);
        pick("3年（36期）");
        assertEquals("3", text(form, R.id.years_input));
        // A 3-year term falls back to lpr1, 0.03, shown as 3.00.
        assertEquals("3.00", text(form, R.id.rate_input));
        calculated(form, R.id.btn_calculate, 50.0, 3, 0.03);
    }

    @Test
    public void zeroLoanIsRefusedOnEveryTab() {
        // The commercial and provident tabs are clicked with their default, empty amounts; the
        // combined tab gets a total of 0 first.
        refused(tab(0, ShangFragment.class), R.id.btn_calculate);
        refused(tab(1, GongFragment.class), R.id.btn_commit);
        View combined = tab(2, ZuFragment.class);
        type(combined, R.id.total_price_input, "0");
        refused(combined, R.id.btn_calculate);
    }

    private void refused(View form, int button) {
        // Clearing earlier toasts makes the toast read below come from this click only.
        ShadowToast.reset();
        click(form, button);
        assertEquals("请输入贷款总额！", ShadowToast.getTextOfLatestToast());
        // No result screen may have been started.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
