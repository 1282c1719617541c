package net.teltanex.cfr1907.dashboard;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/**
 * Test helper: time passing.
 */
public final class Screens {

    private Screens() {
    }

    /**
     * Lets time pass on the wall clock and the main looper's clock together until the condition
     * holds (ten seconds at most): Picasso and the app's handlers wait on the looper's clock.
     */
    public static void passUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }
}
