package com.fensazo.jizhangquannengwang;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.sm.jz.cy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import standin.server.StandInServer;

/**
 * The app's start under its host: `mvn -B test -Dtest=StartApp`. Starts the stand-in server, points the
 * app's hosts at it, launches the manifest's launcher as on a fresh install and shows each screen it
 * reaches: the resumed activity, its visible texts and a screenshot under target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {
    private int shots;

    @Before
    public void server() throws Exception {
        StandInServer.start(0);
        StandInServer.pointJvmAt();
    }

    @After
    public void stop() {
        StandInServer.stop();
    }

    @Test
    public void start() throws Exception {
        Activity activity = AppDriver.launch();
        AppDriver.pump(500);
        show(activity);
        Dialog agreement = AppDriver.dialog();
        if (agreement != null) {
            show(activity.getClass().getSimpleName() + " (dialog)", agreement.getWindow().getDecorView());
            View agree = agreement.findViewById(R.id.sa_agree);
            System.out.println("   tap: " + AppDriver.texts(agree));
            agree.performClick();
        }
        for (int i = 0; i < 3 && (activity = AppDriver.awaitNext(5000)) != null; i++) {
            AppDriver.pump(1000);
            show(activity);
        }
    }

    private void show(Activity activity) throws Exception {
        show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    private void show(String name, View root) throws Exception {
        File png = new File("target/start/" + (++shots) + "-" + name.replaceAll("\\W+", "_") + ".png");
        AppDriver.screenshot(root, png);
        System.out.println("== screen " + shots + ": " + name);
        System.out.println("   texts: " + AppDriver.texts(root));
        System.out.println("   screenshot: " + png.getPath());
    }
}
