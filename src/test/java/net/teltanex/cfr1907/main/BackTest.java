package net.teltanex.cfr1907.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.shop.ShopFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackTest {

    @Test
    public void backGoesToTheScreenThenTheDrawerThenLeaves() {
        ApiStandIn.start();
        MainActivity activity = AppStart.fromLauncher();
        AppStart.openDrawerRow(activity, 12);
        assertEquals(ShopFragment.class, Drawer.shown(activity).getClass());

        // the web engine's part: the page the app loaded and a link the user follows go into the
        // history; back returns to the shop's first page
        WebView shop = activity.findViewById(R.id.shop_container);
        shadowOf(shop).pushEntryToHistory(shop.getUrl());
        shadowOf(shop).pushEntryToHistory(ShopFragment.URL_SHOP + "tricouri/");
        activity.onBackPressed();
        assertEquals(ShopFragment.URL_SHOP, shop.getUrl());
        assertEquals(ShopFragment.class, Drawer.shown(activity).getClass());
        assertFalse(activity.isFinishing());

        // with no history left, back closes the open drawer
        AppStart.openDrawer(activity);
        activity.onBackPressed();
        AppStart.frames(activity, 1000);
        assertFalse(Drawer.isOpen(activity));
        assertFalse(activity.isFinishing());

        // then it leaves the app
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
