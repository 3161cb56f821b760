/*
 * Keeps one process-wide list of live Activities, filled and emptied by the activity base class.
 * This lets the app finish every screen, or every screen except the home screen, at once.
 */
package com.lf.tempcore.comApp;

import android.app.Activity;
import android.os.Process;

import com.lf.tempcore.tempActivity.TempActivityMian;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理：TempActivity 创建时加入、销毁时移除
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final List<Activity> activityStack = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭除首页（TempActivityMian）以外的所有界面
     */
    public void finishAllActivity1() {
        // Iterates a copy because the loop removes from the list it walks; removing from the
        // original list inside a for-each would throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (!(activity instanceof TempActivityMian)) {
                activity.finish();
                activityStack.remove(activity);
            }
        }
    }

    /**
     * 关闭所有界面并结束进程
     */
    public void AppExit() {
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
        // Killing the process ends the app immediately rather than waiting for the finished
        // Activities to be destroyed.
        Process.killProcess(Process.myPid());
    }
}
