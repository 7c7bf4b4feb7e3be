/*
 * Gives the vivo ad tests one Robolectric setup: a per-test reset of static state, a main looper
 * driven in whole seconds, helpers that send game messages and questions through WJUtils' static
 * entry points, and reflective access to private fields. The reset matters because WJUtils,
 * AdUtils and ShadowWJUtils keep state in static fields that would carry over between tests in the
 * same process.
 */
package com.fenvabex.ads.vivo;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvabex.fm.ads.common.BaseAdsImp;
import com.fenvabex.fm.ads.common.IBehavior;
import com.fenvabex.fm.ads.common.IEventListener;
import com.fenvabex.fm.ads.enums.EventEnum;
import com.fenvabex.game.GameActivity;
import com.fenvabex.game.ShadowWJUtils;
import com.fenvabex.jni.AdUtils;
import com.fenvabex.libraryvivounit.WJUtilsVivoNative;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import wj.utils.WJUtils;

import static org.robolectric.Shadows.shadowOf;

/** Starts the game stand-in as the splash would, and plays the game's calls. */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {
    protected Application app;
    protected ActivityController<GameActivity> game;

    @Before
    public void setUpApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // ShadowWJUtils keeps static state, such as CALLBACKS and isV2, that tests read and set.
        ShadowWJUtils.reset();
        // the game's listeners of earlier tests stay in this static list otherwise
        ((List<?>) field(AdUtils.class, null, "sListeners")).clear();
    }

    protected GameActivity startGame() {
        // setup runs create, start, resume and makes the window visible, and idle(0) then runs the
        // tasks start-up posted to the main looper.
        game = Robolectric.buildActivity(GameActivity.class).setup();
        idle(0);
        return game.get();
    }

    protected VIVOExecutor executor() {
        // The executor sits in a private field of the game's WJUtils subclass.
        return field(WJUtilsVivoNative.class, game.get().getUtils(), "mVIVOAd");
    }

    protected <T> T executorAd(String name) {
        // The caller's target type fixes T, so a wrong field type fails at the assignment.
        return field(VIVOExecutor.class, executor(), name);
    }

    protected Activity plainActivity() {
        // A bare Activity, for ads built without the game around them.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    protected static void idle(int seconds) {
        // Advancing one second at a time lets timers due within each second run before the clock
        // moves on; idle(3) makes three 1 s steps and then runs whatever is due, and idle(0) runs
        // only what is already due.
        for (int i = 0; i < seconds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void msg(int what, String param) {
        // Idling right after the post makes the handler run before the caller checks results.
        WJUtils.call_java_message(what, param);
        idle(0);
    }

    protected static String ask(int code) {
        return WJUtils.call_java_ret_string(code, "");
    }

    /** Records the events an ad reports. */
    protected static List<EventEnum> record(BaseAdsImp ad) {
        final List<EventEnum> events = new ArrayList<>();
        // The list fills only from this point on, so events from before recording are not in it.
        ad.addAdEventListener(new IEventListener() {
            @Override
            public void onEvent(IBehavior behavior, EventEnum event) {
                events.add(event);
            }
        });
        return events;
    }

    /** The shown TextView whose text starts with the prefix, or null. */
    protected static TextView shownText(View view, String prefix) {
        // isShown needs the view and all its ancestors visible and attached to a window, so hidden
        // views are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().startsWith(prefix)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first in child order, so the first match wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shownText(((ViewGroup) view).getChildAt(i), prefix);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T> T field(Class<?> type, Object owner, String name) {
        try {
            // getDeclaredField looks only in the given class and not in its superclasses, hence
            // the explicit type, and a null owner reads a static field.
            Field f = type.getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            // Reflection errors become test failures that carry the cause.
            throw new AssertionError(e);
        }
    }
}
