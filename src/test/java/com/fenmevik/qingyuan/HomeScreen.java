package com.fenmevik.qingyuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.locks.LockSupport;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.TestServer;

/**
 * The README's start command (not a test): the stand-in server with stubs/standin/content.json, then
 * the app's home under Robolectric, standing in for the phone; prints the views the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreen {
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void show() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Alternates 20 ms of real time with draining the main looper 100 times, about two seconds
        // in all. Background work such as network replies gets time to finish, and the results it
        // posts to the main thread then run before the tree is printed.
        for (int i = 0; i < 100; i++) {
            LockSupport.parkNanos(20_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        print(home.findViewById(android.R.id.content), "");
    }

    private static void print(View view, String indent) {
        // Views that are GONE or INVISIBLE end the walk here, so their whole subtree is left out
        // as well.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids are looked up, so a view with no id, whose id is View.NO_ID (-1),
        // prints no name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Newlines in the text become spaces so each view stays on a single output line.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText().toString().replace('\n', ' ') + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        // The ViewGroup test comes first in the condition, so a leaf view ends the loop at once
        // and the cast is never reached for it.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
