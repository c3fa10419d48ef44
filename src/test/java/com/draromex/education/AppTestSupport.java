package com.draromex.education;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.IBinder;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.cynobex.dzszb.R;

import com.draromex.education.db.TypeData;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.PauseAllMarker;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import money.db.DatabaseHolder;
import money.db.MoneyData;
import network.RequestSigner;
import server.BackendServer;

/**
 * What the tests share: the stub backend on its default port, waiting for the app's background
 * work, the device's GLES version, and the dialogs' buttons.
 */
public final class AppTestSupport {
    private static BackendServer server;

    private AppTestSupport() {
    }

    /**
     * Starts the stub backend once (on the port of the system property backend.port, 8765 unless
     * set) and points it at stubs/backend.
     */
    public static BackendServer backend() {
        try {
            if (server == null) {
                server = new BackendServer(Integer.getInteger("backend.port", 8765), BackendServer.DEFAULT_FOLDER);
                server.start();
            }
            server.setFolder(BackendServer.DEFAULT_FOLDER);
            System.setProperty(RequestSigner.BASE_URL_PROPERTY, server.baseUrl());
            return server;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Serves a copy of stubs/backend in which one file reads as given.
     */
    public static void serve(String fileName, String json) {
        try {
            File folder = Files.createTempDirectory("backend").toFile();
            for (File file : BackendServer.DEFAULT_FOLDER.listFiles()) {
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
            }
            Files.writeString(new File(folder, fileName).toPath(), json);
            backend().setFolder(folder);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the condition holds, for up to ten seconds.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("condition not reached in time", condition.getAsBoolean());
    }

    /**
     * GPUImage, which MainActivity creates, needs a device that reports GLES 2.
     */
    public static void reportGles2() {
        ActivityManager manager = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo info = new ConfigurationInfo();
        info.reqGlEsVersion = 0x20000;
        shadowOf(manager).setDeviceConfigurationInfo(info);
    }

    /**
     * The host's side of binding FileDownloader's service: Robolectric has no system to run it,
     * so its binder is handed to the binding in this process. An earlier test's MainActivity may
     * have left a pause-all marker and started the downloader's client; the marker goes, and the
     * app's side takes back the message flow that the service, as in its own process, takes.
     */
    public static void bindDownloadService() {
        PauseAllMarker.clearMarker();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.buildService(FileDownloadService.SeparateProcessService.class, intent).create().get().onBind(intent);
        shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks a button (AlertDialog.BUTTON_POSITIVE or _NEGATIVE) of the newest dialog.
     */
    public static void clickAlert(int which) {
        latestAlert().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int addType(String title, String image, int isIncome) {
        TypeData type = new TypeData();
        type.title = title;
        type.image = image;
        type.is_income = isIncome;
        DatabaseHolder.getInstance().getDatabase().typeDao().insert(type);
        return DatabaseHolder.getInstance().getDatabase().typeDao().query(isIncome).get(0).id;
    }

    public static void addRecord(int typeId, float value, long date, String remark) {
        MoneyData data = new MoneyData();
        data.typeId = typeId;
        data.value = value;
        data.date = date;
        data.remark = remark;
        DatabaseHolder.getInstance().getDatabase().moneyDao().insert(data);
    }

    /**
     * Noon of today moved by the given number of days.
     */
    public static long noon(int daysFromToday) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.add(Calendar.DAY_OF_MONTH, daysFromToday);
        return calendar.getTimeInMillis();
    }

    /**
     * The 42 cells of the month shown in a DateDialog's calendar, once its window is built.
     */
    public static RecyclerView monthGrid(Dialog dialog) {
        ViewPager2 pager = dialog.findViewById(R.id.date_view).findViewById(R.id.view_pager);
        waitUntil(() -> pager.getAdapter().getItemCount() == 5 && pager.getCurrentItem() == 2 && pager.isUserInputEnabled());
        RecyclerView grid = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(2).findViewById(R.id.recycler_view);
        waitUntil(() -> grid.getChildCount() == 42);
        return grid;
    }

    /**
     * Taps a day of the month shown in a DateDialog's calendar and returns its cell.
     */
    public static View pickDay(Dialog dialog, String day) {
        RecyclerView grid = monthGrid(dialog);
        for (int i = 0; i < 42; i++) {
            View cell = grid.getChildAt(i).findViewById(R.id.dv_layout_day);
            if (cell.getTag() != null && ((TextView) cell.findViewById(R.id.dv_tv_day)).getText().toString().equals(day)) {
                cell.performClick();
                return cell;
            }
        }
        throw new AssertionError("no day " + day);
    }
}
