/*
 * Supplies one match row's data-binding values: score text, stage with start time, and a click
 * action that opens the detail screen for this match's id.
 */
package net.teltanex.cfr1907.matchhistory;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.matchdetail.MatchDetailActivity;

public class MatchItemViewModel {

    private Match match;
    private DateFormat dateFormat;

    MatchItemViewModel(Match match) {
        this.match = match;
        // Three y's still print the full year, because SimpleDateFormat only shortens the year for
        // exactly two; MMM gives the locale's short month name.
        dateFormat = new SimpleDateFormat("dd-MMM-yyy HH:mm", Locale.getDefault());
    }

    public Match getMatch() {
        return match;
    }

    public String getScore() {
        // An empty or null first-team score shows "VS". Otherwise scores of "2" and "1" give
        // "2:1".
        if (TextUtils.isEmpty(match.getTeam1ScoredGoals())) {
            return "VS";
        }
        return String.format(Locale.getDefault(), "%s:%s",
                match.getTeam1ScoredGoals(), match.getTeam2ScoredGoals());
    }

    public String getSmallInfo() {
        // The result has two lines: the stage (empty when null), then the formatted start time.
        return String.format(Locale.getDefault(), "%s\n%s",
                match.getStage() == null ? "" : match.getStage(),
                dateFormat.format(match.getBeginningAt()));
    }

    public void openMatchDetail(Context context) {
        Intent intent = new Intent(context, MatchDetailActivity.class);
        // Uses the same extra key the fragment uses when it opens the current match.
        intent.putExtra("net.teltanex.cfr1907.matchdetail.MatchDetailActivity.MatchId", match.getId());
        context.startActivity(intent);
    }
}
