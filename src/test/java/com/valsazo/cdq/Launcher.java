/*
 * Robolectric test that boots the app on a 360x640dp xhdpi configuration with native graphics and
 * reports the first screen a user would see. start keeps its own list of the activities it builds:
 * first the splash, then, after the main looper is advanced, whatever activity the splash started.
 * It then prints the visible texts of the top screen and renders it, with any screens showing
 * through beneath it, to a PNG. visibleTexts and isTranslucent are the helpers for the text dump
 * and the layered drawing.
 */
package com.valsazo.cdq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valsazo.cdq.mvp.ui.activity.SplashActivity;
import com.valsazo.cdq.testsupport.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does (run only by `mvn -q test -Dtest=Launcher`): the
 * replacement server, then SplashActivity with the real App; after the splash timer it prints the
 * screen that shows and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // Started before any activity is built, so the server is already up for requests made
        // during setup.
        TestServer.start();
        // The host has no video decoder: the login background video is declared as 10 s of media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10000, 0));
        List<Activity> stack = new ArrayList<>();
        stack.add(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // Advances the paused main looper by 2100 ms, running every post due by then. A splash
        // delay longer than that would leave next null, and the splash itself would be printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // Robolectric records started activities instead of launching them, so the next one is
        // built by hand from its intent.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next != null) {
            // The class comes from the intent's component name, so the splash is expected to start
            // an explicit intent.
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            stack.add(Robolectric.buildActivity(cls, next).setup().get());
            // A further 500 ms lets the new screen's delayed work run before it is inspected.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        Activity top = stack.get(stack.size() - 1);
        System.out.println("Screen: " + top.getClass().getName());
        for (String text : visibleTexts(top.getWindow().getDecorView(), new ArrayList<>())) {
            System.out.println("  " + text);
        }
        View decor = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        // A translucent screen shows the one beneath it, so that one is drawn first.
        int first = stack.size() - 1;
        // Walks down while the upper screen is translucent and the one beneath is still alive. For
        // example, with a finishing splash under a translucent login, only the login is drawn.
        while (first > 0 && isTranslucent(stack.get(first)) && !stack.get(first - 1).isFinishing()) {
            first--;
        }
        // Drawn bottom to top onto the same canvas, so the upper screen paints over the lower one.
        for (int i = first; i < stack.size(); i++) {
            stack.get(i).getWindow().getDecorView().draw(canvas);
        }
        File png = new File("target", "start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
    }

    /**
     * Reads windowIsTranslucent from the activity's theme, defaulting to false when the theme does
     * not set it; recycle then releases the TypedArray.
     */
    static boolean isTranslucent(Activity activity) {
        TypedArray a = activity.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowIsTranslucent});
        boolean translucent = a.getBoolean(0, false);
        a.recycle();
        return translucent;
    }

    static List<String> visibleTexts(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return texts;
        }
        // Empty texts are left out, and line breaks become spaces so each text prints on one line,
        // for example "A\nB" prints as "A B".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            // Children are visited in index order, depth first, so the texts come out in view-tree
            // order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                visibleTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }
}
