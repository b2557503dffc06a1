/*
 * Fetches the classroom tags with type "3" and passes them to the view, which builds one page per
 * tag. Unlike the list presenters, it always uses the company service, whatever the login state.
 */
package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.jalmetix.qinqingbgapp.vp.desk.banking.HttpBrand;

import java.util.List;

/**
 * 加载亲清课堂(文章类型 3)的标签
 */
public class ProQingClassroomPresenter extends AppPresenter<ProQingClassroomView> {

    public void getTagIndex() {
        WxMap map = new WxMap();
        map.put("type", "3");
        doHttp(RetrofitClientCompat.getCompanyService().getTagIndex(map), new WxNetWorkSubscriber<HttpModel<List<HttpBrand>>>() {
            @Override
            public void onSuccess(HttpModel<List<HttpBrand>> model) {
                if (getView() != null && model != null) {
                    getView().setTagList(model.getData());
                }
            }
        });
    }
}
