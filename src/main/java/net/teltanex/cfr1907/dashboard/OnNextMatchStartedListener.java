/*
 * Callback fired once the dashboard countdown reaches a started match.
 */
package net.teltanex.cfr1907.dashboard;

interface OnNextMatchStartedListener {
    void onNextMatchStarted();
}
