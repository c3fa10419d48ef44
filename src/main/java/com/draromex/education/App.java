package com.draromex.education;

import android.app.Application;

import com.liulishuo.filedownloader.FileDownloader;

import money.db.DatabaseHolder;
import prefs.AppPrefs;

/**
 * The app's start: settings, the database and the downloader are ready before any screen opens.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AppPrefs.init(this);
        DatabaseHolder.getInstance().initDatabase(this);
        FileDownloader.setup(this);
    }
}
