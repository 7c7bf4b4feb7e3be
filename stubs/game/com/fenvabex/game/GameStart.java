// Stand-in for the game's run (the C++ game can't run here): starts the app in Robolectric, lets the
// splash move on, opens the game's activity and plays the game's calls from a text file.
package com.fenvabex.game;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvabex.ads.vivo.VIVOSplashActivity;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.jni.ChartboostLevel;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import wj.utils.WJUtils;

import static org.robolectric.Shadows.shadowOf;

public class GameStart {
    /** Script lines: msg CODE [PARAM] | ask CODE [PARAM] | level NAME | wait SECONDS | pause | resume | back */
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Run.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Run {
        private Application app;
        private String lastSeen = "";

        @Test
        public void play() throws Exception {
            app = RuntimeEnvironment.getApplication();
            System.out.println("app started: " + app.getClass().getName());
            ActivityController<VIVOSplashActivity> splash = Robolectric.buildActivity(VIVOSplashActivity.class).setup();
            System.out.println("splash shown");
            Intent next = null;
            for (int second = 0; second < 30 && next == null; second++) {
                idle(1);
                printSkipText(splash.get().getWindow().getDecorView());
                next = shadowOf(app).getNextStartedActivity();
            }
            System.out.println("splash moved on: " + (next == null ? "never" : next.getAction()));
            ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class, next).setup();
            System.out.println("game activity started");
            String script = System.getProperty("game.script");
            for (String line : Files.readAllLines(Paths.get(script), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.isEmpty() || line.startsWith("#")) {
                    continue;
                }
                System.out.println("> " + line);
                String[] parts = line.split(" ", 3);
                String param = parts.length > 2 ? parts[2] : "";
                switch (parts[0]) {
                    case "msg":
                        WJUtils.call_java_message(Integer.parseInt(parts[1]), param);
                        break;
                    case "ask":
                        System.out.println("answer: " + WJUtils.call_java_ret_string(Integer.parseInt(parts[1]), param));
                        break;
                    case "level":
                        AdUtils.showChartboost(ChartboostLevel.valueOf(parts[1]).ordinal());
                        break;
                    case "wait":
                        idle(Integer.parseInt(parts[1]));
                        break;
                    case "pause":
                        game.pause();
                        break;
                    case "resume":
                        game.resume();
                        break;
                    case "back":
                        game.get().onBackPressed();
                        break;
                    default:
                        System.out.println("unknown call");
                }
                shadowOf(Looper.getMainLooper()).idle();
                report(game);
            }
        }

        private void idle(int seconds) {
            for (int i = 0; i < seconds; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            }
        }

        private void report(ActivityController<GameActivity> game) {
            Intent started = shadowOf(app).getNextStartedActivity();
            if (started != null) {
                Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("started: " + started.getAction() + (inner == null ? ""
                        : " of " + inner.getData() + " subject=" + inner.getStringExtra(Intent.EXTRA_SUBJECT)
                        + " text=" + inner.getStringExtra(Intent.EXTRA_TEXT)));
            }
            String seen = "toast=" + ShadowToast.getTextOfLatestToast() + " dialog=" + ShadowDialog.getLatestDialog();
            if (!seen.equals(lastSeen)) {
                lastSeen = seen;
                if (ShadowDialog.getLatestDialog() instanceof AlertDialog) {
                    System.out.println("dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
                }
                if (ShadowToast.getTextOfLatestToast() != null) {
                    System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
                }
            }
            if (game.get().isFinishing()) {
                System.out.println("game activity finishing");
            }
        }

        private void printSkipText(View view) {
            if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith("跳过")) {
                System.out.println("splash: " + ((TextView) view).getText());
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    printSkipText(((ViewGroup) view).getChildAt(i));
                }
            }
        }
    }
}
