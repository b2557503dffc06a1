/*
 * Loads department lists through ManageService.getDepartmentList: with no parameters for the top
 * level, or with parent_id for one department's children. When a preset department is stored in
 * mDepartment, each result gets an extra first entry, and setSelectListData marks which entry is
 * selected. Without a preset, the server list goes to the view unchanged. A response with null
 * data is dropped, and results reach the view only while getView() is not null.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.city;

import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.http.service.ManageService;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.model.page.HttpPageModel;
import com.jalmetix.qinqingbgapp.vp.base.presenter.AppPresenter;
import com.steptowin.common.base.Pub;
import com.steptowin.core.http.retrofit.RetrofitClient;

import java.util.ArrayList;
import java.util.List;

public class SelectCityAreaPresenter extends AppPresenter<SelectCityAreaView> {

    /**
     * Preset department from the caller. It decides whether extra entries are added, which entry
     * starts selected, and the childRequest flag copied onto every listed entry.
     */
    private HttpDepartment mDepartment;

    public SelectCityAreaPresenter() {
    }

    public void getParentDepartmentList() {
        WxMap map = new WxMap();


        // No parent_id is sent here, unlike getDepartmentList below, which is what separates the
        // top-level request from a child request.
        doHttp(RetrofitClient.createApi(ManageService.class).getDepartmentList(map), new WxNetWorkSubscriber<HttpPageModel<HttpDepartment>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpDepartment> model) {

                if (model.getData() == null) {
                    return;
                }
                List<HttpDepartment> department_list = model.getData().getDepartment_list();
                if (mDepartment != null) {
                    // The extra top-level entry has empty ids, so the fragment's click handler
                    // reads its id as 0 and posts it directly.
                    HttpDepartment department = new HttpDepartment();
                    department.setName("全部");
                    department.setParent_id("");
                    department.setDepartment_id("");
                    department_list.add(0, department);
                    // For a preset child, its parent is marked. For example, with parent_id "3"
                    // the entry with id 3 is selected; for a top-level preset, the preset's own
                    // entry is selected.
                    if (Pub.GetInt(mDepartment.getParent_id()) > 0) {
                        if (getView() != null) {
                            getView().setParentDepartmentList(setSelectListData(department_list, mDepartment.getParent_id()));
                        }
                    } else {
                        if (getView() != null) {
                            getView().setParentDepartmentList(setSelectListData(department_list, mDepartment.getDepartment_id()));
                        }
                    }
                } else {
                    if (getView() != null) {
                        getView().setParentDepartmentList(department_list);
                    }
                }

            }
        });

    }

    public void getDepartmentList(final String parentId, final String departmentId) {
        WxMap map = new WxMap();

        map.put("parent_id", parentId);
        doHttp(RetrofitClient.createApi(ManageService.class).getDepartmentList(map), new WxNetWorkSubscriber<HttpPageModel<HttpDepartment>>() {
            @Override
            public void onSuccess(HttpPageModel<HttpDepartment> model) {

                if (model.getData() == null) {
                    return;
                }
                List<HttpDepartment> department_list = model.getData().getDepartment_list();
                if (mDepartment != null) {
                    HttpDepartment department = new HttpDepartment();
                    department.setName("全部");
                    department.setParent_id(parentId);
                    // The extra child entry uses id "-1", which setSelectListData handles in its
                    // own branch, and keeps parentId so the posted JSON still names the parent.
                    department.setDepartment_id("-1");
                    department_list.add(0, department);
                    if (getView() != null) {
                        getView().setDepartmentList(setSelectListData(department_list, departmentId));
                    }
                } else {
                    if (getView() != null) {
                        getView().setDepartmentList(department_list);
                    }
                }

            }
        });

    }

    /**
     * Marks the entries of the list as selected or not according to the given department id.
     */
    public List<HttpDepartment> setSelectListData(List<HttpDepartment> list, String department_id) {
        // Returns a new list that holds the same objects, changed in place, so the caller's list
        // entries are updated as well.
        List<HttpDepartment> ls = new ArrayList<>();
        if (Pub.isListExists(list)) {
            for (HttpDepartment model : list) {
                if (mDepartment != null) {
                    // Copies the preset's childRequest flag onto every entry, so every posted
                    // model carries it.
                    model.setChildRequest(mDepartment.isChildRequest());
                }
                // With a positive id, only the exact match is selected. For example, "12" selects
                // the entry whose id reads as 12 and clears all the others.
                if (Pub.GetInt(department_id) > 0) {
                    model.setSelected(Pub.GetInt(model.getDepartment_id()) == Pub.GetInt(department_id));
                } else if (Pub.isStringNotEmpty(department_id) && Pub.GetInt(department_id) == 0) {
                    model.setSelected(Pub.GetInt(model.getDepartment_id()) == Pub.GetInt(model.getParent_id()));
                } else if (Pub.GetInt(department_id) == -1){
                    model.setSelected(Pub.GetInt(model.getDepartment_id()) == Pub.GetInt(department_id));
                }else {
                    // An empty id selects only entries whose id is also empty, such as the extra
                    // top-level entry.
                    model.setSelected(Pub.isStringEmpty(department_id) && Pub.isStringEmpty(model.getDepartment_id()));
                }
                ls.add(model);
            }
        }
        return ls;
    }

    public HttpDepartment getDepartment() {
        return mDepartment;
    }

    public void setDepartment(HttpDepartment department) {
        mDepartment = department;
    }
}
