/*
 * Checks what application start-up leaves behind: the basic permission list, the statistics
 * binding and the app ids given to both vivo SDKs. It then checks how a null process list, a
 * GOOGLEPLAY channel and a missing purchase id change that. Tests that rerun a start-up step first
 * edit the package's meta-data Bundle, so the rerun reads the changed values.
 */
package com.fenvabex.ads.vivo;

import android.Manifest;
import android.app.ActivityManager;
import android.os.Bundle;

import com.fenvabex.libraryvivounit.VivoIAPImplement;
import com.fenvabex.statistics.service.GameEventStatistics;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import wj.utils.BaseApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends GameTestBase {

    /**
     * Returns the live meta-data Bundle of the installed package info, so a put or remove here is
     * what later reads of the application's meta-data see.
     */
    private Bundle metaData() throws Exception {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
    }

    @Test
    public void startSetsUpPermissionsStatisticsAndBothVivoSdks() {
        // The default test application is MyApplication, whose start-up has already run before the
        // test body.
        MyApplication application = (MyApplication) app;
        assertEquals(Arrays.asList(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                application.getBasicPermissions());
        assertSame(app, GameEventStatistics.getApplication());
        assertEquals("vivo_app_5f3a9c", VivoAdManager.getInstance().getAppId());
        assertEquals("vivo_iap_8d21e4", VivoUnionSDK.getAppId());
    }

    /** A system that answers no list of running processes, as the platform may. */
    @Implements(ActivityManager.class)
    public static class ShadowNoProcessList {
        @Implementation
        protected List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
            return null;
        }
    }

    @Test
    @Config(application = BaseApplication.class, shadows = ShadowNoProcessList.class)
    public void noProcessListStartsWithoutTheMainProcessSetup() {
        // The assertion expects a null process list to skip the main-process setup, leaving no
        // basic permissions.
        assertTrue(((BaseApplication) app).getBasicPermissions().isEmpty());
    }

    @Test
    public void googlePlayChannelLeavesPhoneStateOut() throws Exception {
        metaData().putString("FENVABEX_CHANNEL", "GOOGLEPLAY");
        MyApplication application = (MyApplication) app;
        application.onCreateOnlyInMainProcess();
        List<String> permissions = application.getBasicPermissions();
        // The first start already added two permissions, and the rerun appends only
        // WRITE_EXTERNAL_STORAGE, so subList(2, 3) of the three-entry list is exactly that one.
        assertEquals(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                permissions.subList(2, permissions.size()));
    }

    @Test
    public void missingIapIdLeavesTheUnionSdkAlone() throws Exception {
        metaData().remove("VIVO_IAP_APP_ID");
        VivoIAPImplement.init(app);
        // Without the key, init leaves the id set by the first start in place instead of clearing
        // it.
        assertEquals("vivo_iap_8d21e4", VivoUnionSDK.getAppId());
    }
}
