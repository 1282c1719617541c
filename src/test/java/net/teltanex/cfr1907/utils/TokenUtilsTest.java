/*
 * Checks how TokenUtils judges expiry. With no token saved, nothing is valid. A token saved with
 * an expires-in value of 300 is valid at once and invalid 400 ms later, so the value is read as
 * milliseconds counted from the save.
 */
package net.teltanex.cfr1907.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import net.teltanex.cfr1907.datakit.rest.response.Token;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenUtilsTest {

    @Test
    public void tokenIsValidOnlyWithinExpiresInMillisecondsOfSaving() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        TokenUtils tokens = TokenUtils.getInstance(context);
        assertFalse(tokens.isTokenValid());

        // 300 is short enough that the 400 ms sleep below passes it.
        tokens.saveToken(new Token("access", "bearer", 300L, "refresh", 0L));
        assertTrue(tokens.hasToken());
        assertTrue(tokens.isTokenValid());
        Thread.sleep(400);
        assertFalse(tokens.isTokenValid());
    }
}
