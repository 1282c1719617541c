/*
 * Starts a fresh MainActivity for each target, first without and then with a stored token, and
 * reads the drawer adapter's items directly rather than the row views. For each target exactly the
 * expected title must be the only selected item. After each pass, the titles of the last activity
 * built are compared with the full drawer for that token state.
 */
package net.teltanex.cfr1907.main;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rule: setInitialFragment's hard-coded drawer indices name the row of the screen it opens, with
 * and without a token (premium and press at 2 and 3 only without one; Settings last only with one).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerPositionsTest {

    @Test
    public void deepLinkIndicesMatchTheDrawerWithAndWithoutAToken() {
        ApiStandIn.start();
        // The order matters: the login happens only in the second pass and is never undone, so the
        // pass without a token has to run first.
        for (boolean token : new boolean[]{false, true}) {
            if (token)
                ApiStandIn.login(RuntimeEnvironment.getApplication(), "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
            List<String> rows = null;
            // A target of -1 names no screen and is expected to select Acasă.
            int[] targets = {MainActivity.MATCH, MainActivity.NEWS, MainActivity.MEDIA, -1};
            String[] expected = {"Meciuri", "Știri", "Galerie", "Acasă"};
            for (int i = 0; i < targets.length; i++) {
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                        .putExtra(MainActivity.FLAG_NAVIGATE_TO, targets[i]).putExtra(MainActivity.FLAG_OBJECT_ID, 1L);
                MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
                List<DrawerListItem> data = ((DrawerListAdapter) ((RecyclerView) activity.findViewById(R.id.main_drawer_list))
                        .getAdapter()).getData();
                // The titles list is rebuilt for each activity, so after the inner loop it holds
                // the drawer of the last one built.
                rows = new ArrayList<>();
                List<String> selected = new ArrayList<>();
                for (DrawerListItem item : data) {
                    rows.add(item.getDrawerItemTitle());
                    if (item.isSelected())
                        selected.add(item.getDrawerItemTitle());
                }
                // Comparing with a one-element list fails when no row is selected and also when
                // several are. The message joins the token state and the target.
                assertEquals(token + " " + targets[i], List.of(expected[i]), selected);
            }
            if (token)
                assertEquals(List.of("Acasă", "Prima echipă", "Echipa a doua", "Juniori", "Meciuri", "Știri", "Galerie",
                        "Clasament", "Arena", "Magazin", "Sponsori", "Contact", "Despre", "Setări"), rows.subList(1, rows.size()));
            else
                assertEquals(List.of("Acasă", "Cont Premium", "Presă", "Prima echipă", "Echipa a doua", "Juniori", "Meciuri",
                        "Știri", "Galerie", "Clasament", "Arena", "Magazin", "Sponsori", "Contact", "Despre"), rows.subList(1, rows.size()));
        }
    }
}
