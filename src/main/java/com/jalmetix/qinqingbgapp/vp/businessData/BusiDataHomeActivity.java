/*
 * Screen that filters business data by month, area, industry and output-value band, and reloads
 * the embedded BusiDataListFragment whenever a filter changes. Tapping a filter row highlights it
 * and opens its picker: a time picker, an area or industry pop-up built on first use, or a popup
 * menu. The chosen values are stored in fields, and the row goes back to normal when the picker
 * reports back or closes. Every picker passes the same nine fields to refreshData, so each reload
 * carries the current value of every filter.
 */
package com.jalmetix.qinqingbgapp.vp.businessData;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lvfq.pickerview.TimePickerView;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PermissionEnum;
import com.jalmetix.qinqingbgapp.enumPackage.RoleEnum;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.jalmetix.qinqingbgapp.model.http.businessData.BusiDataModel;
import com.jalmetix.qinqingbgapp.vp.base.WxActivtiy;
import com.jalmetix.qinqingbgapp.vp.common.AreaSelectLayout;
import com.jalmetix.qinqingbgapp.vp.common.IndustrySelectLayout;
import com.jalmetix.qinqingbgapp.vp.gov.company_list.CompanyListActivity;
import com.steptowin.core.tools.TimeUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class BusiDataHomeActivity extends WxActivtiy<BusiDataModel, BusiDataHomeView, BusiDataHomePresenter> implements BusiDataHomeView {

    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.iv_time)
    ImageView mIvTime;
    @BindView(R.id.layout_time)
    RelativeLayout mLayoutTime;
    @BindView(R.id.tv_area)
    TextView mTvArea;
    @BindView(R.id.iv_area)
    ImageView mIvArea;
    @BindView(R.id.layout_area)
    RelativeLayout mLayoutArea;
    @BindView(R.id.tv_industry)
    TextView mTvIndustry;
    @BindView(R.id.iv_industry)
    ImageView mIvIndustry;
    @BindView(R.id.layout_industry)
    RelativeLayout mLayoutIndustry;
    @BindView(R.id.tv_output_value)
    TextView mTvOutputValue;
    @BindView(R.id.iv_output_value)
    ImageView mIvOutputValue;
    @BindView(R.id.layout_output_value)
    RelativeLayout mLayoutOutputValue;


    /**
     * Built on demand: pickTime in init, the two select layouts on the first tap of their row.
     */
    TimePickerView pickTime;        //时间
    AreaSelectLayout mAreaSelectLayout;      //地区
    IndustrySelectLayout mIndustrySelectLayout;   //行业
    private Date mDate;

    /**
     * Area defaults come from the logged-in customer when the activity is constructed. For
     * executor roles, init clears area_id and town_id and keeps only the city.
     */
    private String city_id = Config.getCustomer().getCity_id();
    private String area_id = Config.getCustomer().getArea_id();
    private String town_id = Config.getCustomer().getTown_id();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_busi_data_home;
    }

    @Override
    public String setAppTitle() {
        return "亲清数据";
    }

    @Override
    public String setRightTitleText() {
        return "企业列表";
    }

    @Override
    public int setViewInVisible() {
        return 17;
    }

    @Override
    public void OnRightMenuClick() {
        super.OnRightMenuClick();
        // Both executor roles open the company list with true, every other role with false; roles
        // are compared by code.
        if(TextUtils.equals(RoleEnum.RoleEnum_EXECUTOR_L.getCode(),Config.getUserCurrentRole()) || TextUtils.equals(RoleEnum.RoleEnum_EXECUTOR.getCode(),Config.getUserCurrentRole())){
            CompanyListActivity.show(getContext(), true);
        }else {
            CompanyListActivity.show(getContext(), false);
        }
    }

    @Override
    protected void init() {
        super.init();
        mTitleLayout.getTvRightComplete().setVisibility(View.GONE);
        //企业列表权限
        boolean hasCompanyListPremission = RoleEnum.isInRoleGroup(PermissionEnum.PermissionEnum_50.getId());
        // Whether the company-list entry shows ends up depending only on whether the current role
        // group holds PermissionEnum_50.
        mTitleLayout.getTvRightComplete().setVisibility(hasCompanyListPremission ? View.VISIBLE : View.GONE);
        initTimePick();
        initTimeSet();
        // The fragment is looked up here, so every picker callback that calls refreshData depends
        // on init having run.
        mFragmentList = (BusiDataListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_list);
        // For the two executor roles the area filter is greyed out, disabled and its arrow hidden.
        // area_id and town_id are nulled, so requests filter by city alone.
        if (RoleEnum.isInRoleGroup(0, RoleEnum.RoleEnum_EXECUTOR_L, RoleEnum.RoleEnum_EXECUTOR)) {
            mTvArea.setTextColor(getResources().getColor(R.color.gray1));
            mLayoutArea.setEnabled(false);
            mIvArea.setVisibility(View.GONE);
            area_id = null;
            town_id = null;
        }
    }

    /**
     * Sets the filter to the previous month; in January this rolls back to December of the prior
     * year, giving month "12". No refresh is sent from here.
     */
    private void initTimeSet() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.MONTH, -1);
        mDate = calendar.getTime();

        Calendar ca = Calendar.getInstance();
        ca.setTime(mDate);
        year = String.valueOf(ca.get(Calendar.YEAR));
        month = String.valueOf(ca.get(Calendar.MONTH) + 1);//月份是从0开始的

        mTvTime.setText(TimeUtils.getTime(mDate, TimeUtils.FORMAT_YEAR_MOUTH_2));
    }

    @Override
    public BusiDataHomePresenter createPresenter() {
        return new BusiDataHomePresenter();
    }

    /**
     * 初始时间选择控件
     */
    private void initTimePick() {
        // Year-month picker. A selection updates mDate, year and month the same way initTimeSet
        // does, then reloads the list.
        pickTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH);
        pickTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mDate = date;
                mTvTime.setText(TimeUtils.getTime(date, TimeUtils.FORMAT_YEAR_MOUTH_2));
                Calendar ca = Calendar.getInstance();
                ca.setTime(mDate);
                year = String.valueOf(ca.get(Calendar.YEAR));
                month = String.valueOf(ca.get(Calendar.MONTH) + 1);//月份是从0开始的

                // Only year and month change here; the other seven values are whatever the other
                // pickers last set.
                mFragmentList.refreshData(year, month, industry_one, industry_three, city_id, area_id, town_id, min_scale ,max_scale);
            }
        });
    }

    /**
     * Shared styling for the four filter rows. A selected row uses 0xFF2C7FFA and the alternate
     * arrow icon; otherwise 0xFF333333. Text of up to four characters is 14sp and longer text
     * 12sp, e.g. "全部" gets 14 and "500万-2000万元" gets 12.
     */
    protected void setConditionView(int resId, boolean isSelected) {
        switch (resId) {
            case R.id.layout_area:
                mTvArea.setTextSize(mTvArea.getText().toString().length() <= 4 ? 14 : 12);
                mTvArea.setTextColor(isSelected ? 0xFF2C7FFA : 0xFF333333);
                mIvArea.setImageResource(!isSelected ? R.mipmap.ic_a_tille_x_xxh : R.mipmap.ic_a_tille_y_ls_xxh);
                break;
            case R.id.layout_time:
                mTvTime.setTextSize(mTvTime.getText().toString().length() <= 4 ? 14 : 12);
                mTvTime.setTextColor(isSelected ? 0xFF2C7FFA : 0xFF333333);
                mIvTime.setImageResource(!isSelected ? R.mipmap.ic_a_tille_x_xxh : R.mipmap.ic_a_tille_y_ls_xxh);
                break;
            case R.id.layout_industry:
                mTvIndustry.setTextSize(mTvIndustry.getText().toString().length() <= 4 ? 14 : 12);
                mTvIndustry.setTextColor(isSelected ? 0xFF2C7FFA : 0xFF333333);
                mIvIndustry.setImageResource(!isSelected ? R.mipmap.ic_a_tille_x_xxh : R.mipmap.ic_a_tille_y_ls_xxh);
                break;
            case R.id.layout_output_value:
                mTvOutputValue.setTextSize(mTvOutputValue.getText().toString().length() <= 4 ? 14 : 12);
                mTvOutputValue.setTextColor(isSelected ? 0xFF2C7FFA : 0xFF333333);
                mIvOutputValue.setImageResource(!isSelected ? R.mipmap.ic_a_tille_x_xxh : R.mipmap.ic_a_tille_y_ls_xxh);

                break;
        }

    }

    /**
     * Current filter values. Year and month are filled by init; the rest stay null until their
     * picker returns a choice.
     */
    String year;
    String month;
    String industry_one;
    String industry_three;
    String min_scale;   //最小规模
    String max_scale;   //最大规模


    @OnClick({R.id.layout_time, R.id.layout_area, R.id.layout_industry, R.id.layout_output_value})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                setConditionView(view.getId(), true);
                // mDate is set in init, so the null branch only covers a tap before that.
                // Otherwise the picker opens on the last chosen month.
                if (mDate == null) {
                    pickTime.setTime(new Date());
                } else {
                    pickTime.setTime(mDate);
                }
                pickTime.show();
                break;
            case R.id.layout_area:
                setConditionView(view.getId(), true);
                // Built once and reused, so later taps only show the existing pop-up with the same
                // callback.
                if (mAreaSelectLayout == null) {
                    mAreaSelectLayout = new AreaSelectLayout(getContext(), new CallBack<HashMap<String, String>>() {
                        @Override
                        public void call(HashMap<String, String> map) {

                            // A null map leaves the filters as they were; in both cases the row
                            // goes back to normal.
                            if (map != null) {
                                mTvArea.setText(map.get("name"));
                                city_id = map.get("city_id");
                                area_id = map.get("area_id");
                                town_id = map.get("town_id");
                                // The row shows the map's "name" value, while the three ids go
                                // into the request.
                                mFragmentList.refreshData(year, month, industry_one, industry_three, city_id, area_id, town_id, min_scale ,max_scale);
                            }
                            setConditionView(R.id.layout_area, false);
                        }
                    }, this);
                }
                mAreaSelectLayout.showSelectView_Area();
                break;
            case R.id.layout_industry:
                setConditionView(view.getId(), true);
                if (mIndustrySelectLayout == null) {
                    mIndustrySelectLayout = new IndustrySelectLayout(getContext(), new CallBack<HashMap<String, String>>() {
                        @Override
                        public void call(HashMap<String, String> hashMap) {
                            // As with area, a null result only restores the row's style.
                            if (hashMap != null) {
                                mTvIndustry.setText(hashMap.get("name"));
                                industry_one = hashMap.get("one");
                                industry_three = hashMap.get("two");
                                mFragmentList.refreshData(year, month, industry_one, industry_three, city_id, area_id, town_id, min_scale ,max_scale);
                            }
                            setConditionView(R.id.layout_industry, false);
                        }
                    }, this);
                }
                mIndustrySelectLayout.showSelectView_industry();
                break;
            case R.id.layout_output_value:
                setConditionView(view.getId(), true);
                // Unlike the other rows, this one is restored in the menu's dismiss listener,
                // which also runs when the menu closes without a choice.
                showSelectViewOutputValue(mTvOutputValue);
                break;
            default:
                break;
        }
    }

    BusiDataListFragment mFragmentList;

    /**
     * Item ids 0 to 9 match the switch below. Each band's bounds are sent as strings ten times the
     * label's figure in 万, e.g. "500万-2000万元" gives min "5000" and max "20000". 1亿 counts as
     * 10000万, so it becomes "100000".
     */
    protected void showSelectViewOutputValue(View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 0, 0, "全部");
        menu.getMenu().add(0, 1, 0, "500万元以下");
        menu.getMenu().add(0, 2, 0, "500万-2000万元");
        menu.getMenu().add(0, 3, 0, "2000万-5000万元");
        menu.getMenu().add(0, 4, 0, "5000万-1亿元");
        menu.getMenu().add(0, 5, 0, "1亿-3亿元");
        menu.getMenu().add(0, 6, 0, "3亿-10亿元");
        menu.getMenu().add(0, 7, 0, "10亿-50亿元");
        menu.getMenu().add(0, 8, 0, "50亿-100亿元");
        menu.getMenu().add(0, 9, 0, "100亿元以上");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                mTvOutputValue.setText(menuItem.getTitle());
                switch (menuItem.getItemId()) {
                    // "全部" sets both bounds to empty strings rather than null.
                    case 0:
                        min_scale = "";
                        max_scale = "";
                        break;
                    case 1:
                        min_scale = "0";
                        max_scale = "5000";
                        break;
                    case 2:
                        min_scale = "5000";
                        max_scale = "20000";
                        break;
                    case 3:
                        min_scale = "20000";
                        max_scale = "50000";
                        break;
                    case 4:
                        min_scale = "50000";
                        max_scale = "100000";
                        break;
                    case 5:
                        min_scale = "100000";
                        max_scale = "300000";
                        break;
                    case 6:
                        min_scale = "300000";
                        max_scale = "1000000";
                        break;
                    case 7:
                        min_scale = "1000000";
                        max_scale = "5000000";
                        break;
                    case 8:
                        min_scale = "5000000";
                        max_scale = "10000000";
                        break;
                    // The open-ended top band sends a max_scale of "0".
                    case 9:
                        min_scale = "10000000";
                        max_scale = "0";
                        break;
                }
                mFragmentList.refreshData(year, month, industry_one, industry_three, city_id, area_id, town_id, min_scale ,max_scale);
                return false;
            }
        });
        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu popupMenu) {
                setConditionView(R.id.layout_output_value, false);
            }
        });
        menu.show();
    }

    /**
     * Starts the screen with no extras; the filters take their defaults from the customer config
     * and the current date.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, BusiDataHomeActivity.class);
        context.startActivity(intent);
    }

}
