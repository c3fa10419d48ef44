/*
 * Month calendar widget: a ViewPager2 of month pages, each a seven-column grid of 42 day cells
 * with a lunar label under every date. setup inflates the view, creates the pager adapter and
 * calls setDate, which seeds one month and flags initialLoad. Each page selection away from
 * position 2 rebuilds a five-month window centred on the shown month on a computation thread and
 * submits it through an AsyncListDiffer. The selected date and the pager adapter sit in static
 * fields that the grid adapter reads and updates when a day is tapped; taps and month changes go
 * to DateSelectListener.
 */
package com.draromex.education.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.icu.util.ChineseCalendar;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynobex.dzszb.R;
import com.cynobex.dzszb.databinding.DateViewBinding;
import com.cynobex.dzszb.databinding.DateViewItemBinding;
import com.cynobex.dzszb.databinding.DateViewItemItemBinding;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import utils.DisplayUtils;

public class DateView extends FrameLayout {

    /**
     * Static so the static nested MonthGridAdapter can reach them; they are shared by every
     * DateView, and each setup replaces the adapter. Months are zero-based Calendar.MONTH values,
     * since they are compared with MonthPage.month.
     */
    private static MonthPagerAdapter adapter;
    private static int selectedYear, selectedMonth, selectedDay;
    /**
     * Set by setDate and cleared by the next computePages, which then builds the full five-page
     * window instead of sliding the old one.
     */
    private boolean initialLoad;
    /**
     * True when the last move went to a later month; computePages uses it to decide which end of
     * the window to drop.
     */
    private boolean forward;
    /**
     * Pending window rebuild, kept so a new page change or a detach can cancel it before it
     * submits.
     */
    private Disposable disposable;
    private DateSelectListener listener;
    private DateViewBinding binding;
    private final ViewPager2.OnPageChangeCallback pageCallback = new ViewPager2.OnPageChangeCallback() {
        // First nonzero offset of the current swipe; reset to 0 whenever the pager rests on a
        // whole page.
        float lastScrollOffset;

        // Scroll direction is derived from how the offset changes during a swipe
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            if (positionOffset == 0) {
                lastScrollOffset = 0;
                return;
            }

            if (lastScrollOffset == 0) {
                lastScrollOffset = positionOffset;
                return;
            }

            // Compares with the first offset of the swipe, not the previous one. Swiping ahead
            // from page 2 reports position 2 with offsets such as 0.1 then 0.3, so forward is
            // true; swiping back reports position 1 with offsets such as 0.9 then 0.7, so forward
            // is false.
            forward = positionOffset > lastScrollOffset;
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Position 2 is the middle of a five-page window, so landing there re-enables swiping;
            // any other page locks input and hands its position to loadPage.
            if (position == 2) {
                binding.viewPager.setUserInputEnabled(true);
                return;
            }
            binding.viewPager.setUserInputEnabled(false);
            loadPage(position);
        }
    };

    public DateView(@NonNull Context context) {
        this(context, null);
    }

    public DateView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DateView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public DateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void loadPage(int position) {
        List<MonthPage> monthList = adapter.differ.getCurrentList();
        MonthPage shownMonth = monthList.get(position);
        listener.onMonthChanged(shownMonth.year, shownMonth.month);
        // Only the latest rebuild may submit; otherwise an older window computed from a stale list
        // could overwrite a newer one.
        cancelPending();
        disposable = Observable.just(1)
                .map(integer -> computePages(shownMonth, monthList, integer))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::submitPages);
    }

    // Builds a 6x7 grid, padded with trailing days of the previous month and leading days of the next
    private MonthPage buildMonth(int year, int month) {
        // Calendar is lenient by default, so a month below 0 or above 11 rolls into the adjacent
        // year; the normalized year and month are read back below. For example, month -1 of year Y
        // becomes month 11 of Y-1.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, 1);
        int monthYear = calendar.get(Calendar.YEAR);
        int monthMonth = calendar.get(Calendar.MONTH);
        // 1 for Sunday through 7 for Saturday, so the columns run Sunday to Saturday and
        // firstDayOfWeek - 1 leading cells come from the previous month.
        int firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int totalDays = daysInMonth(monthYear, monthMonth);
        // For January this passes -1, which daysInMonth's lenient Calendar treats as December of
        // the year before.
        int previousMonthDays = daysInMonth(monthYear, monthMonth - 1);
        int dayValue = 1;
        int nextMonthDay = 1;
        int[] dayOfMonths = new int[42];
        int index = 0;
        for (int i = 0; i < 6; i++) {
            for (int j = 0; j < 7; j++) {
                if (i == 0 && j < firstDayOfWeek - 1) {
                    // Counts up to the previous month's last day in the last leading cell: a month
                    // starting on Wednesday (4) after a 30-day month fills j = 0, 1, 2 with 28,
                    // 29, 30.
                    dayOfMonths[index] = previousMonthDays - firstDayOfWeek + j + 2;
                } else if (dayValue <= totalDays) {
                    dayOfMonths[index] = dayValue++;
                } else {
                    dayOfMonths[index] = nextMonthDay++;
                }
                index++;
            }
        }
        MonthPage page = new MonthPage();
        page.year = monthYear;
        page.month = monthMonth;
        page.days = new ArrayList<>();
        DayCell dayCell;
        for (int i = 0; i < 42; i++) {
            dayCell = new DayCell();
            dayCell.day = dayOfMonths[i];
            int cellMonth = page.month;
            // Day numbers alone mark spill-over cells. At most six previous-month days appear,
            // taken from a month of at least 28 days, so they are all 23 or more, while this
            // month's days in row one are 1–7. From cell 28 on, this month's days are already 23
            // or more, so small values belong to the next month: up to 14, after a 28-day February
            // that starts on Sunday.
            if (i <= 6 && dayOfMonths[i] >= 23) {
                // cellMonth may become -1 or 12 here; lunarLabel's lenient Calendar carries it
                // into the neighbouring year.
                cellMonth = page.month - 1;
            } else if (i >= 28 && dayOfMonths[i] <= 14) {
                cellMonth = page.month + 1;
            }
            dayCell.label = lunarLabel(page.year, cellMonth, dayCell.day);
            page.days.add(dayCell);
        }
        return page;
    }

    /**
     * Sets day 1 of the month, then rolls the day back by one, which wraps to the month's last day
     * without changing month or year; month 1 in a leap year gives 29. DATE is set before any
     * field is computed, so today's day of month cannot push the month over.
     */
    public static int daysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DATE, 1);
        calendar.roll(Calendar.DATE, -1);
        return calendar.get(Calendar.DATE);
    }


    /**
     * Converts the Gregorian date to the ICU Chinese calendar. The first day of a lunar month
     * shows the month's name and other days show the day's name; ICU's MONTH is zero-based, the
     * index chineseMonthLabel expects.
     */
    public static String lunarLabel(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        ChineseCalendar c = new ChineseCalendar(calendar.getTime());
        int monthIdx = c.get(Calendar.MONTH);
        int dayIdx = c.get(Calendar.DAY_OF_MONTH);
        if (dayIdx == 1) {
            return chineseMonthLabel(monthIdx);
        } else {
            return chineseDayLabel(dayIdx);
        }
    }

    /**
     * Days 10, 20 and 30 have fixed forms; other days take a prefix for the tens digit 0, 1 or 2,
     * then the character for the units digit. For 23, tens 2 picks the twenties prefix and 23 % 10
     * = 3 appends three.
     */
    public static String chineseDayLabel(int day) {
        String dayStr = "";
        if (day == 10) {
            dayStr = "初十";
        } else if (day == 20) {
            dayStr = "二十";
        } else if (day == 30) {
            dayStr = "三十";
        } else {
            int tens = day / 10;
            if (tens == 0) {
                dayStr += "初";
            } else if (tens == 1) {
                dayStr += "十";
            } else if (tens == 2) {
                dayStr += "廿";
            }
            switch (day % 10) {
                case 1 -> dayStr += "一";
                case 2 -> dayStr += "二";
                case 3 -> dayStr += "三";
                case 4 -> dayStr += "四";
                case 5 -> dayStr += "五";
                case 6 -> dayStr += "六";
                case 7 -> dayStr += "七";
                case 8 -> dayStr += "八";
                case 9 -> dayStr += "九";
            }
        }
        return dayStr;
    }

    /**
     * Maps a zero-based lunar month index to its name; index 0 and any value outside 1 to 11 fall
     * to the default, the first month.
     */
    public static String chineseMonthLabel(int month) {
        return switch (month) {
            case 1 -> "二月";
            case 2 -> "三月";
            case 3 -> "四月";
            case 4 -> "五月";
            case 5 -> "六月";
            case 6 -> "七月";
            case 7 -> "八月";
            case 8 -> "九月";
            case 9 -> "十月";
            case 10 -> "冬月";
            case 11 -> "腊月";
            default -> "正月";
        };
    }
    /**
     * Returns a five-page window whose middle entry is currentMonth. Forward: if Jan–May is shown
     * and April is selected at 3, it keeps Feb–May and appends June. Backward: selecting February
     * at 1 keeps Jan–Apr and prepends December of the previous year.
     */
    private List<MonthPage> computePages(MonthPage currentMonth, List<MonthPage> currentList, Integer value) {
        List<MonthPage> pages = new ArrayList<>();
        if (initialLoad) {
            // Cleared here, on the computation thread, so only the first load after setDate builds
            // the window from scratch around the single seeded page.
            initialLoad = false;
            pages.add(buildMonth(currentMonth.year, currentMonth.month - 2));
            pages.add(buildMonth(currentMonth.year, currentMonth.month - 1));
            pages.add(currentMonth);
            pages.add(buildMonth(currentMonth.year, currentMonth.month + 1));
            pages.add(buildMonth(currentMonth.year, currentMonth.month + 2));
        } else if (forward) {
            pages.addAll(currentList.subList(1, 5));
            pages.add(buildMonth(currentMonth.year, currentMonth.month + 2));
        } else {
            pages.addAll(currentList.subList(0, 4));
            pages.add(0, buildMonth(currentMonth.year, currentMonth.month - 2));
        }
        return pages;
    }

    private void submitPages(List<MonthPage> pages) {
        adapter.submitList(pages);
    }

    private void cancelPending() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }

    /**
     * Attached again after a detach: takes back the page callback and the listener that setup
     * gave this view's adapter.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // listener is null only after a detach has cleared it, and binding is null before setup,
        // so a first attach does nothing and setup handles registration itself.
        if (binding != null && listener == null) {
            listener = ((MonthPagerAdapter) binding.viewPager.getAdapter()).listener;
            binding.viewPager.registerOnPageChangeCallback(pageCallback);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels a pending rebuild so submitPages does not run after the view has left the
        // window; the callback is unregistered as well, so page events stop reaching this view.
        cancelPending();
        binding.viewPager.unregisterOnPageChangeCallback(pageCallback);
        listener = null;
        super.onDetachedFromWindow();
    }

    public void setup(int year, int month, int day, DateSelectListener listener) {
        // Drops views from an earlier setup, so calling setup again replaces the binding rather
        // than stacking layouts.
        removeAllViews();
        binding = DateViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
        this.listener = listener;
        adapter = new MonthPagerAdapter(getContext(), listener);
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.registerOnPageChangeCallback(pageCallback);
        binding.viewPager.setOffscreenPageLimit(1);
        // Locked until onPageSelected reports position 2.
        binding.viewPager.setUserInputEnabled(false);

        setDate(year, month, day);
    }

    /**
     * month is a zero-based Calendar.MONTH value. The selection goes into the static fields the
     * grid reads for its highlight, and initialLoad makes the next computePages build the full
     * window around this month.
     */
    public void setDate(int year, int month, int day) {
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        initialLoad = true;
        List<MonthPage> pages = new ArrayList<>();
        adapter.submitList(pages);
        pages.add(buildMonth(year, month));
        adapter.submitList(pages);
    }

    public void scrollToNext() {
        // 0 is ViewPager2.SCROLL_STATE_IDLE, so a call made while a swipe or animation is running
        // is ignored.
        if (binding.viewPager.getScrollState() == 0) {
            // Set explicitly because this move does not come from a swipe; position 3 is the month
            // after the centre, and selecting it leads to loadPage.
            forward = true;
            binding.viewPager.setCurrentItem(3, true);
        }
    }

    public void scrollToPrevious() {
        if (binding.viewPager.getScrollState() == 0) {
            forward = false;
            binding.viewPager.setCurrentItem(1, true);
        }
    }


    public interface DateSelectListener {

        void onDateSelected(int year, int month, int day);

        void onMonthChanged(int year, int month);
    }

    /**
     * year and month are normalized Calendar values; days holds 42 cells, six weeks starting on
     * Sunday.
     */
    public static class MonthPage {
        public int year;
        public int month;
        public List<DayCell> days;
    }

    public static class DayCell {
        public int day;
        public String label;
    }

    static class MonthPagerAdapter extends RecyclerView.Adapter<MonthPagerAdapter.PageHolder> {

        private final Context context;
        private final DateSelectListener listener;
        private final AsyncListDiffer<MonthPage> differ;


        public MonthPagerAdapter(Context context, DateSelectListener listener) {
            this.context = context;
            this.listener = listener;
            // Pages count as the same item, and as having the same content, when year and month
            // match, so a rebuilt page for a month already shown is kept without rebinding.
            differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<MonthPage>() {
                @Override
                public boolean areItemsTheSame(@NonNull MonthPage oldItem, @NonNull MonthPage newItem) {
                    return isSameDate(oldItem, newItem);
                }

                @Override
                public boolean areContentsTheSame(@NonNull MonthPage oldItem, @NonNull MonthPage newItem) {
                    return areDaysEqual(oldItem, newItem);
                }

                public boolean isSameDate(MonthPage oldItem, MonthPage newItem) {
                    return oldItem.year == newItem.year && oldItem.month == newItem.month;
                }

                public boolean areDaysEqual(MonthPage oldItem, MonthPage newItem) {
                    return oldItem.year == newItem.year && oldItem.month == newItem.month;
                }
            });
        }

        @Override
        public int getItemCount() {
            return differ.getCurrentList().size();
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            MonthPage month = differ.getCurrentList().get(position);
            // Each bind creates a new grid adapter that reads the current static selection, which
            // lets notifyDataSetChanged in dayClickListener move the highlight across pages.
            MonthGridAdapter gridAdapter = new MonthGridAdapter(context, month, listener);
            holder.binding.recyclerView.setAdapter(gridAdapter);
            // Seven columns, so positions 0 and 6 of each row are Sunday and Saturday.
            holder.binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
        }

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DateViewItemBinding binding = DateViewItemBinding.inflate(LayoutInflater.from(context),
                    parent, false);
            return new PageHolder(binding);
        }

        public void submitList(List<MonthPage> items) {
            differ.submitList(items);
        }

        static class PageHolder extends RecyclerView.ViewHolder {
            DateViewItemBinding binding;

            PageHolder(DateViewItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }


    }

    static class MonthGridAdapter extends RecyclerView.Adapter<MonthGridAdapter.CellHolder> {
        private final Context context;
        private final MonthPage month;
        private final DateSelectListener listener;
        private final int otherMonthTextColor;
        private final int dateTextColor;
        private final int lunarTextColor;
        private final int accentColor;
        private final GradientDrawable todayBackground;
        private final GradientDrawable selectedBackground;
        private final int todayYear, todayMonth, todayDay;

        public MonthGridAdapter(Context context, MonthPage month, DateSelectListener listener) {
            this.context = context;
            this.month = month;
            this.listener = listener;
            otherMonthTextColor = Color.parseColor("#C1C1C1");
            dateTextColor = Color.parseColor("#333333");
            lunarTextColor = Color.parseColor("#9B9B9B");
            TypedValue typedValue = new TypedValue();
            context.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            accentColor = typedValue.data;
            todayBackground = new GradientDrawable();
            todayBackground.setColor(accentColor);
            todayBackground.setShape(GradientDrawable.OVAL);
            int cornerRadius = DisplayUtils.dp2px(context, 5f);
            selectedBackground = new GradientDrawable();
            selectedBackground.setColor(Color.parseColor("#3C3C3C"));
            selectedBackground.setCornerRadius(cornerRadius);
            Calendar calendar = Calendar.getInstance();
            todayYear = calendar.get(Calendar.YEAR);
            todayMonth = calendar.get(Calendar.MONTH);
            todayDay = calendar.get(Calendar.DAY_OF_MONTH);
        }

        @Override
        public int getItemCount() {
            return month.days.size();
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            DayCell day = month.days.get(position);
            holder.binding.tvDay.setText(String.valueOf(day.day));
            holder.binding.tvLunar.setText(day.label);
            // Cells belonging to the previous or next month are greyed out and not clickable
            if ((position <= 6 && day.day >= 23) || (position >= 28 && day.day <= 14)) {
                holder.binding.tvDay.setTextColor(otherMonthTextColor);
                holder.binding.tvLunar.setTextColor(otherMonthTextColor);
                // Every property is reset on each bind, because holders are recycled and may still
                // carry an earlier cell's tag, listener or background.
                holder.binding.layoutDay.setBackground(null);
                holder.binding.layoutDay.setTag(null);
                holder.binding.layoutDay.setOnClickListener(null);
                holder.binding.vToday.setBackground(null);
            } else {
                holder.binding.tvDay.setTextColor(dateTextColor);
                holder.binding.tvLunar.setTextColor(lunarTextColor);
                holder.binding.layoutDay.setBackground(null);
                // The tag carries the position for dayClickListener; spill-over cells get a null
                // tag, which it ignores.
                holder.binding.layoutDay.setTag(position);
                holder.binding.layoutDay.setOnClickListener(dayClickListener);
                holder.binding.vToday.setBackground(null);
                int column = position % 7;
                if (column == 0 || column == 6) {
                    holder.binding.tvDay.setTextColor(accentColor);
                }
                // Only in-month cells reach here, so matching the day number alone cannot mark a
                // spill-over cell with the same number.
                if (month.year == todayYear &&
                        month.month == todayMonth &&
                        day.day == todayDay) {
                    holder.binding.vToday.setBackground(todayBackground);
                }
                // Checked last, so the selection's white text overrides the weekend accent and the
                // lunar grey.
                if (month.year == selectedYear && month.month == selectedMonth &&
                        day.day == selectedDay) {
                    holder.binding.layoutDay.setBackground(selectedBackground);
                    holder.binding.tvDay.setTextColor(Color.WHITE);
                    holder.binding.tvLunar.setTextColor(Color.WHITE);
                }
            }
        }

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            DateViewItemItemBinding binding = DateViewItemItemBinding.inflate(LayoutInflater.from(context),
                    parent, false);
            return new CellHolder(binding);
        }

        private final View.OnClickListener dayClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object tag = v.getTag();
                if (!(tag instanceof Integer)) {
                    return;
                }
                int pos = (int) tag;
                if (v.getId() == R.id.dv_layout_day) {
                    selectedYear = month.year;
                    selectedMonth = month.month;
                    selectedDay = month.days.get(pos).day;
                    listener.onDateSelected(selectedYear, selectedMonth, selectedDay);
                    // Notifies the static pager adapter, so every page is rebound with a fresh
                    // grid adapter and the highlight leaves the previously selected day, even on
                    // another month's page.
                    adapter.notifyDataSetChanged();
                }
            }
        };

        static class CellHolder extends RecyclerView.ViewHolder {
            DateViewItemItemBinding binding;

            CellHolder(DateViewItemItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
