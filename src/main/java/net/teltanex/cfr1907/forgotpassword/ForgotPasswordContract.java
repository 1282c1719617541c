/*
 * Pairs the forgot-password screen with its presenter: the presenter takes an email address and
 * hands the server's answer back through handleForgotPasswordResult.
 */
package net.teltanex.cfr1907.forgotpassword;

import net.teltanex.cfr1907.datakit.rest.response.SimpleResponse;
import net.teltanex.cfr1907.mvp.BasePresenter;
import net.teltanex.cfr1907.mvp.BaseView;

interface ForgotPasswordContract {

    interface View extends BaseView<Presenter> {

        void handleForgotPasswordResult(SimpleResponse simpleResponse);
    }

    interface Presenter extends BasePresenter {

        void forgotPassword(String email);
    }
}
