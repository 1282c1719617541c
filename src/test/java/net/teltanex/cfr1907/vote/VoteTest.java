/*
 * Drives the vote screen, which is started from the main screen after a premium login. The tests
 * cover the confirm, send and mark flow and the lock on the other players, the server refusing a
 * second vote, a live match with no players, and a token refresh that cannot reach the server.
 * openVote taps the vote entry, builds the started activity and waits for its progress to go.
 * answerYes clicks the positive button and waits for a newer dialog, so checks on the reply must
 * come after it. Each test calls startFresh, since votes change the server's data.
 */
package net.teltanex.cfr1907.vote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import net.teltanex.cfr1907.ApiStandIn;
import net.teltanex.cfr1907.AppStart;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.screens.Screens;
import net.teltanex.cfr1907.login.AccountSteps;
import net.teltanex.cfr1907.main.MainActivity;
import net.teltanex.cfr1907.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import clubapi.ClubApiServer;

@RunWith(RobolectricTestRunner.class)
public class VoteTest {

    @Test
    public void voteIsConfirmedSentAndMarksThePlayerWhileTheRestBecomeUnvotable() {
        ApiStandIn.startFresh(Screens.DATA);
        // The premium login is stored before launch, so the app starts already logged in.
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        MainActivity main = AppStart.fromLauncher();
        VoteActivity vote = openVote(main);
        RecyclerView list = Screens.list(vote.getWindow().getDecorView());
        // Rows mix role headers with players; each player row reads as the name and its button
        // text, Votez before a vote.
        assertEquals(Arrays.asList("Portar", "Adrian Toma|Votez", "Sorin Lup|Votez", "Fundas", "Dan Pop|Votez",
                "Atacant", "Radu Man|Votez"), Screens.rows(list));

        Screens.row(list, 4).performClick();
        assertEquals("Îi votați pe Dan Pop jucătorul meciului?\n\nVotul poate fi acordat doar unui singur jucător."
                + "\nVotul nu poate fi schimbat.", message(ShadowDialog.getLatestDialog()));
        answerYes(vote);
        assertEquals("Ai votat pe Dan Pop jucatorul meciului.", message(ShadowDialog.getLatestDialog()));
        // Reading the rows again shows the voted player's button changed to Votat.
        assertEquals("Dan Pop|Votat", Screens.rows(list).get(4));

        Dialog shown = ShadowDialog.getLatestDialog();
        Screens.row(list, 1).performClick();
        // No new dialog appears after tapping another player, so once a vote is in, the other rows
        // no longer respond.
        assertSame(shown, ShadowDialog.getLatestDialog());

        // Reopening loads the screen again from the server, so the Votat mark outlives the
        // activity that cast the vote.
        vote = openVote(main);
        list = Screens.list(vote.getWindow().getDecorView());
        assertEquals(Arrays.asList("Portar", "Adrian Toma|Votez", "Sorin Lup|Votez", "Fundas", "Dan Pop|Votat",
                "Atacant", "Radu Man|Votez"), Screens.rows(list));
        shown = ShadowDialog.getLatestDialog();
        Screens.row(list, 2).performClick();
        assertSame(shown, ShadowDialog.getLatestDialog());
    }

    /** The account votes from elsewhere while the screen is open: the server refuses the second vote. */
    @Test
    public void refusedVoteShowsTheServersErrorText() {
        ApiStandIn.startFresh(Screens.DATA);
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        VoteActivity vote = openVote(AppStart.fromLauncher());
        RecyclerView list = Screens.list(vote.getWindow().getDecorView());
        String bearer = "Bearer " + TokenUtils.getInstance(vote).getToken().getAccessToken();
        // A vote goes straight through the service with the screen's own token, so the vote cast
        // through the screen below is the account's second.
        DataManager.getInstance().getMatchService().votePlayer(bearer, 2L, 3L).toBlocking().first();

        Screens.row(list, 1).performClick();
        answerYes(vote);
        assertEquals("Ai votat deja la acest meci. Votul nu poate fi schimbat.", message(ShadowDialog.getLatestDialog()));
        // The refused player's row keeps its Votez button.
        assertEquals("Adrian Toma|Votez", Screens.rows(list).get(1));
    }

    @Test
    public void liveMatchWithoutVotablePlayersShowsAnEmptyList() {
        ApiStandIn.startFresh("src/test/resources/screens/vote-empty.json");
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        VoteActivity vote = openVote(AppStart.fromLauncher());
        assertEquals(0, Screens.list(vote.getWindow().getDecorView()).getAdapter().getItemCount());
        // An empty list does not make the activity finish.
        assertFalse(vote.isFinishing());
    }

    private static VoteActivity openVote(MainActivity main) {
        AppStart.withText(main.findViewById(R.id.main_container), main.getString(R.string.title_vote)).performClick();
        VoteActivity vote = Screens.started(main);
        Screens.loaded(vote, R.id.vote_progress);
        return vote;
    }

    /** Confirms and waits for the dialog that answers the vote. */
    private static void answerYes(VoteActivity vote) {
        Dialog confirmation = ShadowDialog.getLatestDialog();
        ((AlertDialog) confirmation).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The check is by identity: the reply is any dialog other than the confirmation.
        ApiStandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != confirmation);
        AppStart.frames(vote, 100);
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void aTokenRefreshThatCannotReachTheServerEndsTheProgressWithTheGeneralError() throws InterruptedException {
        ClubApiServer server = ApiStandIn.startFresh(Screens.DATA);
        // A 1.5 s token and a 1.6 s sleep mean the vote screen's first call needs a refresh; the
        // server is made unreachable just before that, so the refresh fails.
        server.setTokenLifetimeMillis(1500);
        ApiStandIn.login(RuntimeEnvironment.getApplication(), "suporter@example.com", "Parola1907", TokenUtils.LOGIN_TYPE_PREMIUM);
        MainActivity main = AppStart.fromLauncher();
        Thread.sleep(1600);
        ApiStandIn.unreachable();
        AppStart.withText(main.findViewById(R.id.main_container), main.getString(R.string.title_vote)).performClick();
        VoteActivity vote = Screens.started(main);
        // The general error must appear and end the progress even though it is the refresh that
        // failed, not a vote request.
        AccountSteps.generalErrorShown(vote.findViewById(R.id.vote_progress));
    }
}
