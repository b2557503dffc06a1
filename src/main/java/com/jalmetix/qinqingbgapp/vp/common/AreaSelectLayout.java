/*
 * Shows a two-level region picker as an overlay on the hosting activity's content view and reports
 * the chosen region through a CallBack as a map of name, city_id, area_id and town_id.
 * showSelectView_Area inflates and attaches the overlay once, then loads the first list. A tap in
 * the first list loads the second list through getProvinceList. A tap in the second list, an
 * ALL_STR entry, or a first-level region whose request returns no children closes the overlay and
 * hands convertAreaMap's result to the callback. The customer's level and region ids from Config
 * decide whether a list shows every region or only the customer's own entry.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.http.BaseNetWorkSubscriber;
import com.jalmetix.qinqingbgapp.http.HttpPackage;
import com.jalmetix.qinqingbgapp.http.RetrofitClientCompat;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.company.ProvinceModel;
import com.jalmetix.qinqingbgapp.model.http.company.ProvinceModel.RegionListBean;
import com.jalmetix.qinqingbgapp.model.page.HttpModel;
import com.steptowin.common.base.BaseView;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//选择地址页面
public class AreaSelectLayout {
    Context mContext;
    private View mAreaView;
    private View mLayoutTimeContainer;
    /**
     * Receives the selection map, or null when the overlay is dismissed by tapping its container;
     * every call site checks it for null first.
     */
    CallBack mCallBack;
    private EasyAdapter mAreaFirstAdapter;
    private EasyAdapter mAreaSecondAdapter;
    private RecyclerView recycle_first;
    private RecyclerView recycle_second;
    /**
     * Only handed to each request's subscriber through getAttachedView.
     */
    BaseView mBaseView;
    /**
     * The callback's type parameter fixes the map shape that convertAreaMap produces; nothing is
     * inflated or fetched until showSelectView_Area runs.
     */
    public AreaSelectLayout(Context context, CallBack<HashMap<String,String>> callBack, BaseView baseView) {
        this.mContext = context;
        this.mCallBack = callBack;
        this.mBaseView = baseView;
    }
    /**
     * The context must be an Activity, because the cast below is unchecked and the overlay is
     * attached to its android.R.id.content.
     */
    public void showSelectView_Area() {
        final ViewGroup androidContent = (ViewGroup) ((Activity) mContext)
                .findViewById(android.R.id.content);
        // The overlay, both RecyclerViews and their adapters are built only on the first call;
        // later calls reuse them, so the selection flags survive between showings.
        if (mAreaView == null) {
            mAreaView = LayoutInflater.from(mContext).inflate(R.layout.view_page_select_level, null);
            mLayoutTimeContainer = mAreaView.findViewById(R.id.layout_time_container);
            recycle_first = (RecyclerView) mAreaView.findViewById(R.id.recycle_first);
            ((LinearLayout) mAreaView.findViewById(R.id.ll_search)).setVisibility(View.GONE);
            recycle_second = (RecyclerView) mAreaView.findViewById(R.id.recycle_second);

            RecyclerViewUtils.initRecyclerView(recycle_first, mContext);
            RecyclerViewUtils.initRecyclerView(recycle_second, mContext);
            initAreaFirstAdapter();
            recycle_first.setAdapter(mAreaFirstAdapter);
            initAreaSecondAdapter();
            recycle_second.setAdapter(mAreaSecondAdapter);

            mLayoutTimeContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Dismissal sends null so the listener can tell a cancel from a real choice.
                    if (mAreaView.isShown()) {
                        mAreaView.setVisibility(View.GONE);
                        if(mCallBack != null){
                            mCallBack.call(null);
                        }
                    }
                }
            });
        }
        // The first-level list is requested only while the first adapter has no data, so reopening
        // the picker does not refetch it.
        if (!Pub.isListExists(mAreaFirstAdapter.getListData())) {
            getProvinceList(0, Config.getCustomer().getCity_id(), null);
        }
        // Only the addView is guarded; the visibility check below runs on every call, so a view
        // hidden after a choice is shown again.
        if (mAreaView.getParent() == null)
            androidContent.addView(mAreaView);

            if (!mAreaView.isShown()) {
                mAreaView.setVisibility(View.VISIBLE);
            }

    }
    /**
     * A tap records the tapped region in areaBeanSelect before anything else, because the
     * second-level request and the ALL_STR handling in the second list both read it later.
     */
    private void initAreaFirstAdapter() {
        mAreaFirstAdapter = new EasyAdapter<RegionListBean, ViewHolder>(mContext, R.layout.item_area_select) {
            @Override
            public void convert(ViewHolder holder, final RegionListBean model, final int position) {
                TextView itemView = (TextView) holder.itemView;
                itemView.setText(model.getRegion_name());
                // Selected rows use the first color and all others the second; adjustSelectList
                // plus notifyDataSetChanged move the highlight.
                itemView.setTextColor(model.isSelect()?0xff2c7ffa:0xff333333);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        areaBeanSelect = model;
                        adjustSelectList(mAreaFirstAdapter.getListData(),position);
                        mAreaFirstAdapter.notifyDataSetChanged();
                        // The ALL_STR entry finishes at once with this entry's id and type, so no
                        // second-level request is made for it.
                        if(ALL_STR.equals(model.getRegion_name())){
                            selectFirstItem(model);
                        }else{
                            getProvinceList(1,model.getRegion_id(),model);
                        }
                    }
                });
            }
        };
    }

    /**
     * Shared between the two adapters: the first-level region last tapped, which is null until
     * such a tap.
     */
    ProvinceModel.RegionListBean areaBeanSelect;
    /**
     * Overwritten by each convertAreaMap call and read only there.
     */
    String city_id,area_id,town_id;
    /**
     * Taps here always close the overlay; an ALL_STR row reports the remembered first-level region
     * instead of itself.
     */
    private void initAreaSecondAdapter() {
        mAreaSecondAdapter = new EasyAdapter<RegionListBean, ViewHolder>(mContext, R.layout.item_area_select) {
            @Override
            public void convert(ViewHolder holder, final RegionListBean model, final int position) {
                TextView itemView = (TextView) holder.itemView;
                itemView.setText(model.getRegion_name());
                itemView.setTextColor(model.isSelect()?0xff2c7ffa:0xff333333);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        adjustSelectList(mAreaSecondAdapter.getListData(),position);
                        mAreaSecondAdapter.notifyDataSetChanged();
                        if (mAreaView.isShown()) {
                            mAreaView.setVisibility(View.GONE);
                        }
                        if(ALL_STR.equals(model.getRegion_name())){
                            selectFirstItem(areaBeanSelect);
                        }else {
                            if (mCallBack != null) {
                                mCallBack.call(convertAreaMap(model));
                            }
                        }
                    }
                });
            }
        };
    }
    /**
     * Marks exactly the row at position as selected and clears every other row; a position outside
     * the list clears them all, and a list rejected by Pub.isListExists is left untouched.
     */
    public static void adjustSelectList(List<RegionListBean> list, int position) {
        if(Pub.isListExists(list)) {
            for (int i = 0; i < list.size(); i++) {
                if (i == position) {
                    list.get(i).setSelect(true);
                } else {
                    list.get(i).setSelect(false);
                }
            }
        }
    }

    /**
     * Compared by text in the click handlers and convertAreaMap, so the synthetic entries built by
     * city1Select, city2Select and area2Select must use this exact name.
     */
    private static final String ALL_STR = "全部";

    /**
     * position 0 fills the first list and position 1 fills the second; bean is the tapped
     * first-level region, used only when the second-level response is empty.
     */
    public void getProvinceList(final int position, String region_id, final RegionListBean bean) {
        WxMap map = new WxMap();
        map.put("region_id",region_id);
        
        HttpPackage.newInstance(RetrofitClientCompat.getApiService().getProvinceList(map))
                .subscribe(new BaseNetWorkSubscriber<HttpModel<ProvinceModel>>() {
                    @Override
                    protected BaseView getAttachedView() {
                        return mBaseView;
                    }
                    @Override
                    public void onSuccess(HttpModel<ProvinceModel> response) {
                        // Level 0 gets the full list with an ALL_STR row in front; levels 1 and 2
                        // get only their own entry. At level 7 the choice follows which customer
                        // ids are empty: no area id works like level 0, an area id without a town
                        // id like level 1, and both ids like level 2. Any other level leaves the
                        // first list unchanged.
                        if (0 == position) {
                            if (Pub.GetInt(Config.getCustomer().getLevel()) == 0) {
                                city1Select(response);
                                mAreaFirstAdapter.putList(response.getData().getRegion_list());
                            } else {
                                if (1 == Pub.GetInt(Config.getCustomer().getLevel())) {
                                    area1Select(response);
                                } else if (2 == Pub.GetInt(Config.getCustomer().getLevel())) {
                                    town1Select(response);
                                } else if (7 == Pub.GetInt(Config.getCustomer().getLevel())) {
                                    if (android.text.TextUtils.isEmpty(Config.getCustomer().getArea_id())) {
                                        city1Select(response);
                                        mAreaFirstAdapter.putList(response.getData().getRegion_list());
                                    }else if (android.text.TextUtils.isEmpty(Config.getCustomer().getTown_id())) {
                                        area1Select(response);
                                    }else if (!android.text.TextUtils.isEmpty(Config.getCustomer().getTown_id())) {
                                        town1Select(response);
                                    }
                                }
                            }
                        } else if (1 == position) {
                            // The same level table is applied to the second list, but only when
                            // the response has regions.
                            if(com.steptowin.common.base.Pub.isListExists(response.getData().getRegion_list())){
                                if (Pub.GetInt(Config.getCustomer().getLevel()) == 0) {
                                    city2Select(response);
                                } else {
                                    if (1 == Pub.GetInt(Config.getCustomer().getLevel())) {
                                        area2Select(response);
                                    } else if (2 == Pub.GetInt(Config.getCustomer().getLevel())) {
                                        town2Select(response);
                                    } else if (7 == Pub.GetInt(Config.getCustomer().getLevel())) {
                                        if (android.text.TextUtils.isEmpty(Config.getCustomer().getArea_id())) {
                                            city2Select(response);
                                        }else if (android.text.TextUtils.isEmpty(Config.getCustomer().getTown_id())) {
                                            area2Select(response);
                                        }else if (!android.text.TextUtils.isEmpty(Config.getCustomer().getTown_id())) {
                                            town2Select(response);
                                        }
                                    }
                                }
                            }else{
                                // A first-level region with no children counts as the final
                                // choice, reported with that region's own id and type.
                                selectFirstItem(bean);
                            }
                        }
                    }
                })
                .subscribe();
    }
    /**
     * The synthetic row carries the customer's city id with type 2, so choosing it reports the
     * customer's city and no narrower ids.
     */
    private void city1Select(HttpModel<ProvinceModel> response) {
        RegionListBean bean = new RegionListBean();
        bean.setRegion_id(Config.getCustomer().getCity_id());
        bean.setRegion_name(ALL_STR);
        bean.setRegion_type(2);
        bean.setSelect(true);
        response.getData().getRegion_list().add(0, bean);
    }

    /**
     * When no returned region has the customer's area id, the first list is cleared.
     */
    private void area1Select(HttpModel<ProvinceModel> response) {
        RegionListBean areaBean = null;
        List<RegionListBean> list = response.getData().getRegion_list();
        if (com.steptowin.common.base.Pub.isListExists(list)) {
            for (RegionListBean b : list) {
                if (b.getRegion_id().equals(Config.getCustomer().getArea_id())) {
                    areaBean = b;
                }
            }
        }
        // The matched bean is marked selected here so it shows highlighted as the only row.
        if (areaBean != null) {
            List<RegionListBean> list2 = new ArrayList<>();
            list2.add(areaBean);
            areaBean.setSelect(true);
            mAreaFirstAdapter.putList(list2);
        } else {
            mAreaFirstAdapter.putList(null);
        }
    }

    /**
     * Matches on the customer's area id like area1Select, but leaves the first list unchanged when
     * nothing matches.
     */
    private void town1Select(HttpModel<ProvinceModel> response) {
        RegionListBean townBean = null;
        List<RegionListBean> list = response.getData().getRegion_list();
        if (com.steptowin.common.base.Pub.isListExists(list)) {
            for (RegionListBean b : list) {
                if (b.getRegion_id().equals(Config.getCustomer().getArea_id())) {
                    townBean = b;
                }
            }
        }
        if (townBean != null) {
            List<RegionListBean> list2 = new ArrayList<>();
            list2.add(townBean);
            townBean.setSelect(true);
            mAreaFirstAdapter.putList(list2);
        }
    }

    /**
     * Keeps only the returned region whose id equals the customer's town id, or clears the second
     * list if none matches.
     */
    private void town2Select(HttpModel<ProvinceModel> response) {
        RegionListBean townBean = null;
        List<RegionListBean> list = response.getData().getRegion_list();
        if (com.steptowin.common.base.Pub.isListExists(list)) {
            for (RegionListBean b : list) {
                if (b.getRegion_id().equals(Config.getCustomer().getTown_id())) {
                    townBean = b;
                }
            }
        }
        if (townBean != null) {
            List<RegionListBean> list2 = new ArrayList<>();
            list2.add(townBean);
            townBean.setSelect(true);
            mAreaSecondAdapter.putList(list2);
        } else {
            mAreaSecondAdapter.putList(null);
        }
    }

    /**
     * The ALL_STR row copies the id and type of areaBeanSelect, so picking it reports the
     * first-level region. Example: areaBeanSelect with type 3 and id A gives area_id A.
     */
    private void area2Select(HttpModel<ProvinceModel> response) {
        RegionListBean bean = new RegionListBean();
        bean.setRegion_id(areaBeanSelect.getRegion_id());
        bean.setRegion_name(ALL_STR);
        bean.setRegion_type(areaBeanSelect.getRegion_type());
        bean.setSelect(true);
        response.getData().getRegion_list().add(0, bean);
        mAreaSecondAdapter.putList(response.getData().getRegion_list());
    }

    /**
     * Same body as area2Select; it is the branch taken for level 0 and for level 7 without an area
     * id.
     */
    private void city2Select(HttpModel<ProvinceModel> response) {
        RegionListBean bean = new RegionListBean();
        bean.setRegion_id(areaBeanSelect.getRegion_id());
        bean.setRegion_name(ALL_STR);
        bean.setRegion_type(areaBeanSelect.getRegion_type());
        bean.setSelect(true);
        response.getData().getRegion_list().add(0, bean);
        mAreaSecondAdapter.putList(response.getData().getRegion_list());
    }

    /**
     * Empties the second list before closing, so a stale child list is not shown on the next
     * opening.
     */
    private void selectFirstItem(RegionListBean regionListBean) {
        mAreaSecondAdapter.putList(null);
        if (mAreaView.isShown()) {
            mAreaView.setVisibility(View.GONE);
        }
        if (mCallBack != null) {
            mCallBack.call(convertAreaMap(regionListBean));
        }
    }

    /**
     * Starts from the customer's three ids and replaces only the one that matches the region type.
     * Example: type 3 with id 55 keeps the customer's city_id and town_id and sets area_id to 55.
     * Any other type reports the customer's ids unchanged.
     */
    private HashMap convertAreaMap(RegionListBean model) {
        city_id = Config.getCustomer().getCity_id();
        area_id = Config.getCustomer().getArea_id();
        town_id = Config.getCustomer().getTown_id();
        HashMap map = new HashMap();
        // An ALL_STR choice is reported under the fixed label 区域 instead of its own name.
        if(ALL_STR.equals(model.getRegion_name())){
            map.put("name","区域");
        }else {
            map.put("name", model.getRegion_name());
        }
        // region type: 2 = city, 3 = area, 4 = town
        switch (model.getRegion_type()) {
            case 2:
                city_id = model.getRegion_id();
                break;
            case 3:
                area_id = model.getRegion_id();
                break;
            case 4:
                town_id = model.getRegion_id();
                break;
            default:
                break;

        }
        map.put("city_id", city_id);
        map.put("area_id", area_id);
        map.put("town_id", town_id);
        return map;
    }
}
