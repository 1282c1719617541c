/*
 * Turns a Match into values that the data-binding layout reads. setMatch walks the match events
 * once. It assigns each event to a team by name, flags events whose team contains "cfr", and
 * splits them into first- and second-half lists. After each goal it inserts a running score row
 * into the same half. addMatchDetails is a static helper that inflates one TextView per event into
 * a LinearLayout. It centres score rows and sets team rows to start or end, with an icon for the
 * event type. Before a match is set, the getters return empty values or "VS".
 */
package net.teltanex.cfr1907.matchdetail;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.teltanex.cfr1907.BR;
import net.teltanex.cfr1907.R;
import net.teltanex.cfr1907.datakit.rest.response.Match;
import net.teltanex.cfr1907.datakit.rest.response.MatchEvent;

public class MatchDetailViewModel extends BaseObservable {
	
	private List<MatchEvent> firstHalfEvents  = new ArrayList<>();
	private List<MatchEvent> secondHalfEvents = new ArrayList<>();
	private Match            match;
	private int              firstTeamGoals;
	private int              secondTeamGoals;
	
	MatchDetailViewModel() {
	}
	
	/**
	 * Rows are appended to the parent's existing children, one per event in list order; nothing
	 * already in the layout is removed.
	 */
	public static void addMatchDetails(LinearLayout parent, List<MatchEvent> matchEvents) {
		LinearLayout.LayoutParams layoutParams;
		for(MatchEvent matchEvent : matchEvents) {
			// New params for each event, because gravity and margins differ from row to row.
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_detail, parent, false);
			if(matchEvent.isCfr()) {
				textView.setBackgroundResource(R.color.colorMatchEventCFR);
			}
			// Score rows show their prepared text, such as "(1 : 0)"; other rows show the minute,
			// then the player, for example minute 23 gives "23' " followed by the name.
			textView.setText(matchEvent.getEventType() == MatchEvent.EVENT_TYPE_SCORE ?
							 matchEvent.getDescription() :
							 String.format(Locale.getDefault(), "%d' %s", matchEvent.getMinute(),
										   matchEvent.getPlayerName()));
			// Score rows are centred, with a grid_1 margin above and below.
			if(matchEvent.getEventType() == MatchEvent.EVENT_TYPE_SCORE) { //score event
				layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
				layoutParams.setMargins(0, parent.getContext()
												 .getResources()
												 .getDimensionPixelSize(R.dimen.grid_1), 0, parent.getContext()
																								  .getResources()
																								  .getDimensionPixelSize(
																										  R.dimen.grid_1));
			}
			else {
				// Team rows drop vertical padding and carry an icon: goal, yellow card or red
				// card, and the switch arrows for any other type.
				textView.setPadding(textView.getPaddingLeft(), 0, textView.getPaddingRight(), 0);
				// First-team icons sit on the start side and second-team icons on the end, so each
				// team's events line up on its own side.
				if(matchEvent.getTeam() == MatchEvent.FIRST_TEAM) {
					layoutParams.gravity = Gravity.START;
					textView.setCompoundDrawablePadding(parent.getResources()
															  .getDimensionPixelSize(R.dimen.grid_1));
					textView.setCompoundDrawablesWithIntrinsicBounds(matchEvent.getEventType() == MatchEvent.EVENT_TYPE_GOAL ?
																	 R.drawable.ic_goal :
																	 matchEvent.getEventType() == MatchEvent.EVENT_TYPE_YELLOW_CARD ?
																	 R.drawable.ic_yellow_card :
																	 matchEvent.getEventType() == MatchEvent.EVENT_TYPE_RED_CARD ?
																	 R.drawable.ic_red_card :
																	 R.drawable.ic_switch_arrows, 0, 0, 0);
				}
				else {
					layoutParams.gravity = Gravity.END;
					textView.setCompoundDrawablePadding(parent.getResources()
															  .getDimensionPixelSize(R.dimen.grid_1));
					textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, matchEvent.getEventType() == MatchEvent.EVENT_TYPE_GOAL ?
																		   R.drawable.ic_goal :
																		   matchEvent.getEventType() == MatchEvent.EVENT_TYPE_YELLOW_CARD ?
																		   R.drawable.ic_yellow_card :
																		   matchEvent.getEventType() == MatchEvent.EVENT_TYPE_RED_CARD ?
																		   R.drawable.ic_red_card :
																		   R.drawable.ic_switch_arrows, 0);
				}
			}
			parent.addView(textView, layoutParams);
		}
		parent.requestLayout();
	}
	
	@Bindable
	public Match getMatch() {
		return match;
	}
	
	/**
	 * The two lists and two goal counters are never reset, so each call adds to what earlier calls
	 * built.
	 */
	public void setMatch(Match match) {
		for(MatchEvent event : match.getMatchEvents()) {
			// Team matching ignores case; an event matching neither team name is placed with the
			// first team.
			if(event.getEventTeam().equalsIgnoreCase(match.getTeam1Name())) {
				event.setTeam(MatchEvent.FIRST_TEAM);
			}
			else if(event.getEventTeam().equalsIgnoreCase(match.getTeam2Name())) {
				event.setTeam(MatchEvent.SECOND_TEAM);
			}
			else {
				event.setTeam(MatchEvent.FIRST_TEAM);
			}
			if(event.getEventTeam()
					.toLowerCase()
					.contains("cfr")) {
				// Any event team whose lowercased name contains "cfr" gets the highlight
				// background in addMatchDetails.
				event.setCfr(true);
			}
			// An event whose half text contains neither marker goes into neither list, but its
			// goal is still counted below.
			if(event.getHalf()
					.contains("repriza 1")) {
				firstHalfEvents.add(event);
			}
			else if(event.getHalf()
						 .contains("repriza 2")) {
				secondHalfEvents.add(event);
			}
			// For first-half goals by team 1, team 2, then team 1, score rows "(1 : 0)", "(1 : 1)"
			// and "(2 : 1)" follow each goal. A goal whose team matches neither name adds a row
			// without changing the count.
			if(event.getEventType() == MatchEvent.EVENT_TYPE_GOAL) {
				if(event.getEventTeam()
						.equalsIgnoreCase(match.getTeam1Name())) {
					firstTeamGoals++;
				}
				else if(event.getEventTeam()
							 .equalsIgnoreCase(match.getTeam2Name())) {
					secondTeamGoals++;
				}
				MatchEvent matchEvent = new MatchEvent();
				matchEvent.setEventType(MatchEvent.EVENT_TYPE_SCORE);
				matchEvent.setDescription(String.format(Locale.getDefault(), "(%d : %d)", firstTeamGoals,
														secondTeamGoals));
				if(event.getHalf()
						.contains("repriza 1")) {
					firstHalfEvents.add(matchEvent);
				}
				else if(event.getHalf()
							 .contains("repriza 2")) {
					secondHalfEvents.add(matchEvent);
				}
			}
		}
		this.match = match;
		// generated data binding property ids
		notifyPropertyChanged(BR.match);
		// Score, header and info are derived from match, so they are notified along with it.
		notifyPropertyChanged(BR.score);
		notifyPropertyChanged(BR.smallInfo);
		notifyPropertyChanged(BR.firstHalfEvents);
		notifyPropertyChanged(BR.secondHalfEvents);
		notifyPropertyChanged(BR.header);
	}
	
	@Bindable
	public String getHeader() {
		if(match == null) {
			return "";
		}
		return match.getSeason();
	}
	
	@Bindable
	public String getScore() {
		// The score comes from the match's own goal fields, not from the counted events; for
		// example "2" and "1" give "2:1". An empty team 1 value gives "VS".
		if(match == null || TextUtils.isEmpty(match.getTeam1ScoredGoals())) {
			return "VS";
		}
		return String.format(Locale.getDefault(), "%s:%s", match.getTeam1ScoredGoals(), match.getTeam2ScoredGoals());
	}
	
	@Bindable
	public String getSmallInfo() {
		if(match == null) {
			return "";
		}
		// Gives the stage, a line break, then the start time; a null stage leaves the first line
		// empty.
		return String.format(Locale.getDefault(), "%s\n%s", match.getStage() != null ?
															 match.getStage() :
															 "",
							 new SimpleDateFormat("dd-MMM-yyy HH:mm", Locale.getDefault()).format(match.getBeginningAt()));
	}
	
	@Bindable
	public List<MatchEvent> getFirstHalfEvents() {
		// Returns the live list that setMatch fills, not a copy.
		return firstHalfEvents;
	}
	
	@Bindable
	public List<MatchEvent> getSecondHalfEvents() {
		return secondHalfEvents;
	}
}
