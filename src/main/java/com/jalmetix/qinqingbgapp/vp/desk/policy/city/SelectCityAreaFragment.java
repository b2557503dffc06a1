/*
 * Runs a department picker with two lists: top-level departments on top and, below, the children
 * of the one picked. onRefresh and setDepartment ask SelectCityAreaPresenter to load data, and the
 * presenter hands the lists back through setParentDepartmentList and setDepartmentList. Clicking a
 * child posts the chosen department as JSON on the event_notify_has_json event and closes the
 * menu. A top-level entry whose id Pub.GetInt reads as 0 does the same; any other top-level entry
 * loads its children instead. parentName is shared between the two adapters: top-level row binding
 * sets it, and child clicks copy it into the model they post.
 */
package com.jalmetix.qinqingbgapp.vp.desk.policy.city;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.WxAction;
import com.jalmetix.qinqingbgapp.model.HttpDepartment;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;
import com.steptowin.core.event.Event;
import com.steptowin.core.event.EventWrapper;

import java.util.List;

public class SelectCityAreaFragment extends WxFragment<HttpDepartment, SelectCityAreaView, SelectCityAreaPresenter> implements SelectCityAreaView {

    /**
     * Holds the top-level departments; mChildView below holds the children of the chosen one and
     * is made visible by setDepartmentList.
     */
    @BindView(R.id.recycle_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.child_view)
    RecyclerView mChildView;

    private EasyAdapter mAdapter;
    private EasyAdapter mParentAdapter;

    /**
     * Name of the most recently bound selected top-level row, copied into a child before it is
     * posted so listeners get the parent's name too.
     */
    private String parentName = "";


    /**
     * Posts a refresh event tagged CLOSE_SELECT_VIEW before closing the menu, so listeners receive it while the
     * fragment is still attached.
     */
    @OnClick(R.id.iv_close)
    void closeView(View view) {
        Event event = Event.create(R.id.event_notify_onrefresh);
        event.putParam(Integer.class, WxAction.CLOSE_SELECT_VIEW);
        EventWrapper.post(event);
        OnLeftMenuClick();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // The top-level list is always reloaded. The child list is reloaded only when the preset
        // department has a parent id read as greater than 0, meaning it is itself a child; its own
        // id is then passed so it comes back selected.
        getPresenter().getParentDepartmentList();
        HttpDepartment department = getPresenter().getDepartment();
        if (department != null && Pub.GetInt(department.getParent_id()) > 0) {
            getPresenter().getDepartmentList(department.getParent_id(), department.getDepartment_id());
        }
    }

    @Override
    protected void init(View rootView) {
        super.init(rootView);
        // Each list gets its layout setup before its adapter, and each adapter is built here,
        // before any presenter callback can call putList on it.
        RecyclerViewUtils.initRecyclerView(mRecyclerView, getContext());
        initParentAdapter();
        mRecyclerView.setAdapter(mParentAdapter);
        RecyclerViewUtils.initRecyclerView(mChildView, getContext());
        initAdapter();
        mChildView.setAdapter(mAdapter);
    }

    private void initParentAdapter() {
        mParentAdapter = new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.fragment_select_city_area_item) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, int position) {
                ((TextView) holder.getView(R.id.item_view)).setText(model.getName());
                ((TextView) holder.getView(R.id.item_view)).setSelected(model.isSelected());
                // Only a selected row updates parentName, so the value follows whichever selected
                // parent was bound last.
                if (model.isSelected()) {
                    parentName = model.getName();
                }
                ((TextView) holder.getView(R.id.item_view)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Re-marks selection in the top-level list first, so the clicked row is
                        // highlighted whether it then posts a result or loads children.
                        mParentAdapter.putList(getPresenter().setSelectListData(mParentAdapter.getListData(), model.getDepartment_id()));
                        // An id read as 0 has no children to show, so this entry is itself the
                        // result and the menu closes at once.
                        if (Pub.GetInt(model.getDepartment_id()) == 0) {
                            Event event = Event.create(R.id.event_notify_has_json);
                            event.putParam(Integer.class, WxAction.SELECT_DEPARTMENT_SUCCESS);
                            event.putParam(String.class, new Gson().toJson(model));
                            EventWrapper.post(event);
                            OnLeftMenuClick();
                        } else {
                            // Passes an empty department id, so setSelectListData marks only
                            // entries with an empty id and the new child list opens with no real
                            // child preselected.
                            getPresenter().getDepartmentList(model.getDepartment_id(), "");
                        }
                    }
                });
            }
        };
    }

    private void initAdapter() {
        mAdapter = new EasyAdapter<HttpDepartment, ViewHolder>(getContext(), R.layout.fragment_select_city_area_item) {
            @Override
            public void convert(ViewHolder holder, final HttpDepartment model, int position) {
                ((TextView) holder.getView(R.id.item_view)).setText(model.getName());
                ((TextView) holder.getView(R.id.item_view)).setSelected(model.isSelected());
                ((TextView) holder.getView(R.id.item_view)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Set before the JSON is built so the posted department carries its
                        // parent's name.
                        model.setParentName(parentName);
                        mAdapter.putList(getPresenter().setSelectListData(mAdapter.getListData(), model.getDepartment_id()));
                        Event event = Event.create(R.id.event_notify_has_json);
                        event.putParam(Integer.class, WxAction.SELECT_DEPARTMENT_SUCCESS);
                        event.putParam(String.class, new Gson().toJson(model));
                        EventWrapper.post(event);
                        OnLeftMenuClick();
                    }
                });
            }
        };
    }

    @Override
    protected void initRefresh() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_select_city_area;
    }


    @Override
    public void setDepartmentList(List<HttpDepartment> list) {
        // Showing the child list here means it stays hidden until a child load succeeds.
        mChildView.setVisibility(View.VISIBLE);
        mAdapter.putList(list);
    }

    @Override
    public void setParentDepartmentList(List<HttpDepartment> list) {
        mParentAdapter.putList(list);
    }

    @Override
    public SelectCityAreaPresenter createPresenter() {
        return new SelectCityAreaPresenter();
    }

    /**
     * Posts the same SELECT_DEPARTMENT_SUCCESS event with an empty string instead of JSON, so listeners learn the
     * screen closed without a pick.
     */
    @Override
    public boolean onBackHandled() {
        Event event = Event.create(R.id.event_notify_has_json);
        event.putParam(Integer.class, WxAction.SELECT_DEPARTMENT_SUCCESS);
        event.putParam(String.class, "");
        EventWrapper.post(event);
        return super.onBackHandled();
    }

    public void setDepartment(HttpDepartment department) {
        // A null department is ignored. Otherwise it is stored before onRefresh, because onRefresh
        // and the presenter callbacks read it to decide what to load and what to mark selected.
        if (department != null){
            getPresenter().setDepartment(department);
            onRefresh();
        }
    }
}
