package com.jaltemex;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.impl.launch.knot.Knot;
import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Boots the loader once before JUnit looks for tests, as Fabric Loader does for JUnit, so that every test class,
 * and all it touches, is loaded through the loader with the mixins applied. It boots as the client, whose
 * integrated server runs the mod's server side too, so that both entrypoints run.
 */
public class KnotSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            // Test classes are then loaded through Knot's loader, so the mixins apply; boot
            // returns that same loader on any later call.
            Thread.currentThread().setContextClassLoader(Knot.boot(EnvType.CLIENT));
        } catch (Exception e) {
            throw new IllegalStateException("The loader did not start", e);
        }
    }
}
