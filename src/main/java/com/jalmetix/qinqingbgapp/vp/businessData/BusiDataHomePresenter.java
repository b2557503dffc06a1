/*
 * Presenter for the business-data home screen; it adds nothing to AppPresenter.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class BusiDataHomePresenter extends AppPresenter<BusiDataHomeView> {

}
