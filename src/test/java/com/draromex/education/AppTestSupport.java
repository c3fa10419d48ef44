package com.draromex.education;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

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
     * Starts the stub backend once and points it at stubs/backend.
     */
    public static BackendServer backend() {
        try {
            if (server == null) {
                server = new BackendServer(8765, BackendServer.DEFAULT_FOLDER);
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
            shadowOf(Looper.getMainLooper()).idle();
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
}
