/*
 * Runs shared app setup only in the app's main process. On creation it finds the current process
 * name by matching this pid against ActivityManager's running processes and compares it with the
 * package name. On a match it configures logging and utilities, builds the basic permission list,
 * then starts event statistics. attachBaseContext first passes the base context to a MultiDex
 * delegate.
 */
package wj.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.fenvabex.statistics.service.GameEventStatistics;
import com.fenvabex.utils.AppInfoUtils;
import com.fenvabex.utils.LBChannel;
import com.fenvabex.utils.LogUtils;
import com.fenvabex.utils.UtilsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BaseApplication extends Application {
    public static final String ACTIVITY_ACTION_HOST = ".game_activity";
    public static final String ACTIVITY_ACTION_SPLASH = ".splash_activity";
    public static final String ACTIVITY_ACTION_FIRST_TRANSITION = ".first_transition_activity";
    public static final String ACTIVITY_ACTION_SECOND_TRANSITION = ".second_transition_activity";

    private static final String TAG = "WJUtils";

    /**
     * Filled during main-process setup and by subclasses through addBasicPermission; it is a plain
     * list, so adding the same permission twice keeps both entries, and getBasicPermissions
     * returns this list itself.
     */
    private List<String> mBasicPermissions = new ArrayList<>();

    protected void addBasicPermission(String... permission) {
        mBasicPermissions.addAll(Arrays.asList(permission));
    }

    public List<String> getBasicPermissions() {
        return mBasicPermissions;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDexApplicationDelegte multiDexApplicationDelegte = new MultiDexApplicationDelegte();
        multiDexApplicationDelegte.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Any other process of the app, or a lookup that falls back to "unknown", fails this check
        // and skips all setup.
        if (getPackageName().equals(getCurrentProcessName())) {
            onCreateOnlyInMainProcess();
        }
    }

    /**
     * Public, so calling it again would append the same permissions to the list a second time.
     */
    public void onCreateOnlyInMainProcess() {
        initCommonModule();
        preSetPermissions();
        GameEventStatistics.init(this);
    }

    private void initCommonModule() {
        LogUtils.getCONFIG().setLogTag(TAG);
        UtilsManager.init(this);
    }

    private void preSetPermissions() {
        // READ_PHONE_STATE is added for every channel except Google Play, while
        // WRITE_EXTERNAL_STORAGE is added on all channels.
        if (!AppInfoUtils.getFenvabexChannel().equals(LBChannel.Channel.GOOGLEPLAY.toString())) {
            addBasicPermission(Manifest.permission.READ_PHONE_STATE);
        }
        addBasicPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 获取正在运行的进程的名称
     *
     * @return 正在运行的进程的名称，未获取到返回"unknown"
     */
    private String getCurrentProcessName() {
        int pid = android.os.Process.myPid();
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager != null ? manager.getRunningAppProcesses() : null;
        if (processes != null) {
            // Linear scan that stops at the first entry whose pid equals ours.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == pid) {
                    return process.processName;
                }
            }
        }
        // Returned when the activity manager or its process list is missing, or the current pid is
        // not among the running processes.
        return "unknown";
    }
}
