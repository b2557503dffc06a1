/*
 * Presenter for the home screen; adds nothing to AppPresenter's behaviour.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class DeputyHomePresenter extends AppPresenter<DeputyHomeView> {

}
