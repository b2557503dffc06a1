package com.jalmetix.qinqingbgapp.vp.company.activity;

import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;

/**
 * 企业端/游客首页(CompanyHomeActivity)的 presenter；各页签自己加载数据
 */
public class CompanyHomePresenter extends AppPresenter<CompanyHomeView> {
}
