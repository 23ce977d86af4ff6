/*
 * Stores the Application in a static field for getInstance and installs a default
 * uncaught-exception handler for every thread. The handler writes the stack trace to
 * crashLocal.txt in the app's external Updates folder, starts CrashActivity in a new, cleared
 * task, and kills the process.
 */
package com.example.activity.chessgame;

import android.app.Application;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * The application. An uncaught exception is written to Updates/crashLocal.txt and opens CrashActivity.
 */
public class App extends Application {

    private static App instance;

    public static App getInstance() {
        // Null until onCreate has run.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            // Overwrites the previous crash file. A write failure is only logged, and
            // CrashActivity still starts.
            try (PrintWriter writer = new PrintWriter(new FileWriter(new File(getExternalFilesDir("Updates"), "crashLocal.txt")))) {
                error.printStackTrace(writer);
            } catch (Exception e) {
                Log.e("App", "crash log not written", e);
            }
            startActivity(new Intent(this, CrashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            Process.killProcess(Process.myPid());
        });
    }
}
