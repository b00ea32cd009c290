package com.altedex.yunyou;

import apiserver.ApiServer;

import java.io.File;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app under Robolectric (README's start command): starts the API stand-in, runs
 * LaunchApp and exits.
 */
public class RunApp {

    public static void main(String[] args) throws Exception {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        // the API stand-in with its sample data (-Dapp.data=DIR for another data set), on a free port
        ApiServer server = new ApiServer(0, new File(System.getProperty("app.data", "stubs/apiserver/data"))).start();
        System.setProperty("api.base.url", server.getBaseUrl());
        System.setProperty("ad.base.url", server.getBaseUrl());
        Result result = new JUnitCore().run(LaunchApp.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Robolectric leaves a non-daemon main thread behind.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
