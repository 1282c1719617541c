/*
 * Requests a password reset for an email through the user service, on the io scheduler with
 * delivery on the main thread. Errors are reported via view.onError and replaced by null, which
 * the subscriber drops, so handleForgotPasswordResult only sees real server answers.
 */
package net.teltanex.cfr1907.forgotpassword;

import net.teltanex.cfr1907.datakit.DataManager;
import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;

import retrofit2.HttpException;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

class ForgotPasswordPresenter implements ForgotPasswordContract.Presenter {

    private final ForgotPasswordContract.View view;
    /**
     * Holds only the latest request, the one unSubscribe cancels.
     */
    private Subscription subscription;

    ForgotPasswordPresenter(ForgotPasswordContract.View view) {
        this.view = view;
        this.view.setPresenter(this);
    }

    @Override
    public void unSubscribe() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void forgotPassword(String email) {
        subscription = DataManager.getInstance()
                .getUserService()
                .forgotPassword(email)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(new Func1<Throwable, SimpleResponse>() {
                    @Override
                    public SimpleResponse call(Throwable throwable) {
                        throwable.printStackTrace();
                        if (throwable instanceof HttpException) {
                            view.onError((HttpException) throwable);
                        } else {
                            // Non-HTTP failures also reach the view, with null, so the view hears
                            // of every failure, not only HTTP ones.
                            view.onError(null);
                        }

                        return null;
                    }
                })
                .subscribe(new Action1<SimpleResponse>() {
                    @Override
                    public void call(SimpleResponse simpleResponse) {
                        // Null here always means the request failed and onError was already
                        // called.
                        if (simpleResponse != null) {
                            view.handleForgotPasswordResult(simpleResponse);
                        }
                    }
                });
    }
}
