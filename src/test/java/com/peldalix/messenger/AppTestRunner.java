/*
 * Runs test classes under Robolectric. The static block runs once, when this runner class is first
 * loaded and before any application exists, so every test class that uses this runner shares one
 * server.
 */
package com.peldalix.messenger;

import gifserver.GifServer;

import java.io.IOException;
import java.nio.file.Paths;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric, with the gif server replacement from stubs/ started once on this machine and the
 * app's gif.server setting pointed at it before any application is created.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        try {
            // Port 0 lets the system pick a free port. The data path is resolved against the
            // working directory, so tests must run from the project root.
            GifServer server = GifServer.start(0, Paths.get("stubs/gif-server/data").toAbsolutePath());
            System.setProperty("gif.server", "http://127.0.0.1:" + server.port() + "/");
        } catch (IOException e) {
            // A failed start fails class loading, so no test that uses this runner can run without
            // the server.
            throw new ExceptionInInitializerError(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }
}
