/*
 * Presenter for the visit home screen; it adds nothing to AppPresenter.
 */
package com.jalmetix.qinqingbgapp.vp.visit;

import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

public class VisitHomePresenter extends AppPresenter<VisitHomeView> {
}
