/*
 * Fetches team standings for the table view through the shared DataManager's standings service.
 * The request runs on an IO thread and results arrive on the Android main thread. The subscription
 * is kept so unSubscribe can cancel it when the view goes away, and a failure reaches the view's
 * onError instead of the subscriber.
 */
package net.teltanex.cfr1907.table;

import java.util.List;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.TeamStanding;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class TablePresenter implements TableContract.Presenter {

    private final TableContract.View view;
    /**
     * Only the latest request is held; each getTeamStandings call overwrites it.
     */
    private Subscription subscription;

    TablePresenter(TableContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override public void getTeamStandings(Integer page, Integer perPage) {
        subscription = DataManager.getInstance()
                .getTeamStandingsService()
                .getTeamStandings(page, perPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, List<TeamStanding>>() {
                    @Override public List<TeamStanding> call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            view.onError(null);
                        }
                        // Turning the error into a null item ends the stream normally; the
                        // subscriber below ignores null, so a failure only reaches onError.
                        return null;
                    }
                })
                .subscribe(new Action1<List<TeamStanding>>() {
                    @Override public void call(List<TeamStanding> teamStandings) {
                        if (teamStandings != null) {
                            view.showTeamStandings(teamStandings);
                        }
                    }
                });
    }
}
