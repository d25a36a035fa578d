package com.quanoto.szlr;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quanoto.szlr.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (not part of the test run): the backend stand-in on a local port, the
 * server setting pointing at it, and the launcher screen under Robolectric; prints what it shows.
 */
public class StartApp extends AppTestBase {

    @Test
    public void run() {
        SplashActivity activity = start(SplashActivity.class, null);
        System.out.println("backend stand-in: " + server.baseUrl());
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
        if (ShadowDialog.getLatestDialog() != null) {
            System.out.println("== dialog");
            print(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
