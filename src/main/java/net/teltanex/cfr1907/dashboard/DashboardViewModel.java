/*
 * Backs the dashboard screen through data binding. It holds the news pager adapter, the next
 * match, a live countdown to kickoff, the formatted kickoff date, both scores and the vote button
 * text, and calls notifyPropertyChanged for each bound property it changes. setMatch drives most
 * of this: it refreshes the match and score properties, then either stops the countdown, starts it
 * by running the countdown Runnable once, or shows zeros. The Runnable re-posts itself through the
 * Handler until the match has started and then calls the OnNextMatchStartedListener, so the
 * listener must be set before a countdown can reach zero; shutDown cancels pending ticks.
 */
package net.teltanex.cfr1907.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.utils.TokenUtils;
import net.teltanex.cfr1907.vote.VoteActivity;

public class DashboardViewModel extends BaseObservable {

    @NonNull
    private NewsPagerAdapter adapter;

    @NonNull
    private Match match;

    @Nullable
    private String remainingDays;

    @Nullable
    private String remainingHours;

    @Nullable
    private String remainingMinutes;

    @Nullable
    private String remainingSeconds;

    /**
     * Created with the no-argument constructor, so ticks run on the Looper of the thread that
     * built this view model.
     */
    @NonNull
    private Handler remainingTimeHandler;

    /**
     * One countdown tick: it recomputes the four time units from the clock, so a late or skipped
     * tick never makes the display drift.
     */
    @NonNull
    private Runnable remainingTimeRunnable;

    @Nullable
    private String nextMatchDate;

    @Nullable
    private OnNextMatchStartedListener onNextMatchStartedListener;

    /**
     * When true, setMatch stops the countdown and returns before updating the kickoff date.
     */
    private boolean currentScoreShown;

    @Nullable
    private String votedPlayerName;

    DashboardViewModel() {
        this.adapter = new NewsPagerAdapter();
        this.match = new Match();
        this.remainingTimeHandler = new Handler();
        this.remainingTimeRunnable = new Runnable() {
            @Override
            public void run() {
                Date now = new Date();
                // Milliseconds left until kickoff; this goes negative once the start time has
                // passed.
                long timeUntilMatch = match.getBeginningAt().getTime() - now.getTime();

                // Both conditions must hold to stop; while the time has passed but the status is
                // not 1, every unit below clamps to 0 and the tick keeps re-posting.
                if (timeUntilMatch <= 0 && match.getPlayStatus() == 1) {
                    // match started, notify the listener and stop the countdown
                    onNextMatchStartedListener.onNextMatchStarted();
                    return;
                }

                // Each unit is the quotient of the remaining milliseconds, and the remainder feeds
                // the next unit. For example, 90,061,000 ms gives 1 day, leaving 3,661,000, then 1
                // hour, leaving 61,000, then 1 minute, leaving 1,000, then 1 second. Negative
                // quotients are shown as 0.
                setRemainingDays(String.valueOf((timeUntilMatch / (1000 * 60 * 60 * 24)) < 0 ? 0 : timeUntilMatch / (1000 * 60 * 60 * 24)));
                timeUntilMatch %= (1000 * 60 * 60 * 24);
                setRemainingHours(String.valueOf((timeUntilMatch / (1000 * 60 * 60)) < 0 ? 0 : timeUntilMatch / (1000 * 60 * 60)));
                timeUntilMatch %= (1000 * 60 * 60);
                setRemainingMinutes(String.valueOf((timeUntilMatch / (1000 * 60)) < 0 ? 0 : timeUntilMatch / (1000 * 60)));
                timeUntilMatch %= (1000 * 60);
                setRemainingSeconds(String.valueOf((timeUntilMatch / (1000)) < 0 ? 0 : timeUntilMatch / 1000));

                // Re-posting every 200 ms means the seconds digit changes within a fifth of a
                // second of the real boundary.
                remainingTimeHandler.postDelayed(this, 200);
            }
        };
    }

    void setOnNextMatchStartedListener(@NonNull OnNextMatchStartedListener onNextMatchStartedListener) {
        this.onNextMatchStartedListener = onNextMatchStartedListener;
    }

    /**
     * Removing the pending callbacks ends the self-posting chain; without this call the ticks keep
     * running and notifying bindings.
     */
    void shutDown() {
        if (remainingTimeHandler != null) {
            remainingTimeHandler.removeCallbacks(remainingTimeRunnable);
        }
    }

    @NonNull
    public NewsPagerAdapter getAdapter() {
        return adapter;
    }

    @NonNull
    @Bindable
    public Match getMatch() {
        return match;
    }

    void setMatch(@NonNull Match match) {
        // notify the match change only if it is a different match
        final boolean refresh = this.match.getId() == null || match.getId().longValue() != this.match.getId().longValue();
        this.match = match;
        if (refresh) {
            notifyPropertyChanged(BR.match);
        }

        // Scores are notified on every call, because the same match can arrive again with new goal
        // counts.
        notifyPropertyChanged(BR.team1Score);
        notifyPropertyChanged(BR.team2Score);

        if (currentScoreShown) {
            // the current score is displayed, no countdown needed
            shutDown();
            return;
        } else if (match.getPlayStatus() == 0) {
            // match not played yet, start the countdown
            remainingTimeRunnable.run(); // first call outside the runnable
        } else {
            // A match that is already underway or finished shows zeros and does not start the
            // ticking.
            setRemainingDays("0");
            setRemainingHours("0");
            setRemainingMinutes("0");
            setRemainingSeconds("0");
        }

        // The month abbreviation follows the device's default locale.
        final SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault());
        nextMatchDate = sdf.format(match.getBeginningAt());
        notifyPropertyChanged(BR.nextMatchDate);
    }

    @Nullable
    @Bindable
    public String getRemainingDays() {
        return remainingDays;
    }

    void setRemainingDays(@Nullable String remainingDays) {
        this.remainingDays = remainingDays;
        notifyPropertyChanged(BR.remainingDays);
    }

    @Nullable
    @Bindable
    public String getRemainingHours() {
        return remainingHours;
    }

    void setRemainingHours(@Nullable String remainingHours) {
        this.remainingHours = remainingHours;
        notifyPropertyChanged(BR.remainingHours);
    }

    @Nullable
    @Bindable
    public String getRemainingMinutes() {
        return remainingMinutes;
    }

    void setRemainingMinutes(@Nullable String remainingMinutes) {
        this.remainingMinutes = remainingMinutes;
        notifyPropertyChanged(BR.remainingMinutes);
    }

    @Nullable
    @Bindable
    public String getRemainingSeconds() {
        return remainingSeconds;
    }

    void setRemainingSeconds(@Nullable String remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
        notifyPropertyChanged(BR.remainingSeconds);
    }

    @Nullable
    @Bindable
    public String getNextMatchDate() {
        return nextMatchDate;
    }

    @Nullable
    @Bindable
    public String getTeam1Score() {
        // A missing goal count is shown as "0" rather than empty.
        return match.getTeam1ScoredGoals() == null ? "0" : match.getTeam1ScoredGoals();
    }

    @Nullable
    @Bindable
    public String getTeam2Score() {
        return match.getTeam2ScoredGoals() == null ? "0" : match.getTeam2ScoredGoals();
    }

    @Bindable
    public boolean isCurrentScoreShown() {
        return currentScoreShown;
    }

    void setCurrentScoreShown(boolean currentScoreShown) {
        this.currentScoreShown = currentScoreShown;
        notifyPropertyChanged(BR.currentScoreShown);
    }

    @Nullable
    @Bindable
    public String getVotedPlayerName() {
        return votedPlayerName;
    }

    void setVotedPlayerName(@NonNull String votedPlayerName) {
        // Shares the votedPlayerName property with setDefaultButtonText; the bound button shows
        // whichever of the two ran last.
        this.votedPlayerName = "VOTAT: " + votedPlayerName;
        notifyPropertyChanged(BR.votedPlayerName);
    }

    void setDefaultButtonText(@NonNull Context context) {
        // Restores the button to the plain vote title read from resources.
        this.votedPlayerName = context.getString(R.string.title_vote);
        notifyPropertyChanged(BR.votedPlayerName);
    }

    /**
     * Opens the vote screen only when TokenUtils reports a stored token; otherwise it shows a
     * dialog whose single button just dismisses it.
     */
    public void openVote(@NonNull Context context) {
        if (TokenUtils.getInstance(context).hasToken()) {
            context.startActivity(new Intent(context, VoteActivity.class));
        } else {
            new AlertDialog.Builder(context)
                    .setTitle(R.string.title_vote)
                    .setMessage("Trebuie sa fi logat pentru a vota.")
                    .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    })
                    .show();
        }
    }
}
