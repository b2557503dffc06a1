/*
 * Shows a date-range panel over the current activity and reports the chosen range to a CallBack as
 * a map with the keys alias, start_time and end_time. showSelectView_Time inflates and binds the
 * panel once and then reuses it. ButterKnife routes taps to onClick, which either applies a preset
 * through selectItem or opens one of the two date pickers built in initTimePick. Dates picked in
 * those pickers are kept in mStartDate and mEndDate and reported only when confirm is tapped with
 * both set, while a preset reports at once and hides the panel. Tapping the visible container
 * hides the panel and reports null.
 */
package com.jalmetix.qinqingbgapp.vp.common;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lvfq.pickerview.TimePickerView;
import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.model.common.CallBack;
import com.steptowin.common.base.Pub;
import com.steptowin.common.view.WxTextView;
import com.steptowin.core.tools.DateUtil;
import com.steptowin.core.tools.TimeUtils;
import com.steptowin.core.tools.ToastTool;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 时间选择
 */
public class TimeSelectLayout {


    /**
     * Filled in by ButterKnife.bind in showSelectView_Time, so every bound field is null until the
     * panel is first shown.
     */
    @BindView(R.id.tv_week)
    WxTextView mTvWeek;
    @BindView(R.id.tv_month)
    WxTextView mTvMonth;
    @BindView(R.id.tv_three_months)
    WxTextView mTvThreeMonths;
    @BindView(R.id.tv_six_months)
    WxTextView mTvSixMonths;
    @BindView(R.id.tv_start_time)
    TextView mTvStartTime;
    @BindView(R.id.layout_start_time)
    FrameLayout mLayoutStartTime;
    @BindView(R.id.tv_end_time)
    TextView mTvEndTime;
    @BindView(R.id.layout_end_time)
    FrameLayout mLayoutEndTime;
    @BindView(R.id.action_confirm)
    TextView mActionConfirm;
    @BindView(R.id.layout_time_container)
    LinearLayout mLayoutTimeContainer;


    private View mView;
    TimePickerView pickTimeStart;
    TimePickerView pickTimeEnd;
    private Date mStartDate;
    private Date mEndDate;
    /**
     * Preset labels indexed by selectType 1 to 4; slot 0 is overwritten on confirm with the custom
     * start and end dates joined by a newline.
     */
    private String[] linkStr = {"", "一周内", "一月内", "三月内", "六月内"};
    /**
     * -1 means no preset, 0 means a custom date was just picked, and 1 to 4 are the week, month,
     * three-month and six-month presets.
     */
    private int selectType = -1;
    /**
     * May be null; every report below checks it first.
     */
    CallBack mCallBack;
    Context mContext;

    /**
     * The context must be an Activity, because showSelectView_Time casts it to reach the content
     * view; nothing is inflated until that call.
     */
    public TimeSelectLayout(final Context context, CallBack<HashMap<String, String>> callBack) {
        mContext = context;
        mCallBack = callBack;

    }

    public void showSelectView_Time() {
        ViewGroup viewGroup = (ViewGroup) ((Activity) mContext).findViewById(android.R.id.content);
        // The panel, its bindings and both pickers are created only on the first call; later calls
        // reuse them and keep the current selection and dates.
        if (mView == null) {
            mView = LayoutInflater.from(mContext).inflate(R.layout.view_page_select_time, null);
            ButterKnife.bind(this, mView);

            mLayoutTimeContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the panel and reports null only while it is visible, so a tap on a
                    // hidden panel sends nothing.
                    if (mView.isShown()) {
                        mView.setVisibility(View.GONE);
                        if (mCallBack != null) mCallBack.call(null);
                    }
                }
            });
            initTimePick();
        }

        // Hiding only sets GONE and never removes the view, so it is attached once and later calls
        // just make it visible again.
        if (mView.getParent() == null) viewGroup.addView(mView);
        if (!mView.isShown()) mView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.tv_week, R.id.tv_month, R.id.tv_three_months, R.id.tv_six_months,
            R.id.layout_start_time, R.id.layout_end_time, R.id.action_confirm})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_week:
                selectItem(1);
                break;
            case R.id.tv_month:
                selectItem(2);
                break;
            case R.id.tv_three_months:
                selectItem(3);
                break;
            case R.id.tv_six_months:
                selectItem(4);
                break;
            // The start picker opens on the last chosen start date, or on today if none has been
            // chosen.
            case R.id.layout_start_time:
                if (mStartDate == null) {
                    pickTimeStart.setTime(new Date());
                } else {
                    pickTimeStart.setTime(mStartDate);
                }
                pickTimeStart.show();
                break;
            case R.id.layout_end_time:
                // The end picker opens on the chosen end date, falling back to the start date and
                // then to today.
                if (mEndDate == null) {
                    if (mStartDate == null) {
                        pickTimeEnd.setTime(new Date());
                    } else {
                        pickTimeEnd.setTime(mStartDate);
                    }
                } else {
                    pickTimeEnd.setTime(mEndDate);
                }
                pickTimeEnd.show();
                break;
            case R.id.action_confirm:
                if (mCallBack != null) {
                    // Confirm needs both dates; otherwise it shows a toast and keeps the panel
                    // open. With both set, the map holds both formatted dates, alias is the two
                    // joined by a newline, and the panel hides.
                    if (mStartDate == null) {
                        ToastTool.showShortToast(mContext, "请选择开始时间");
                    } else if (mEndDate == null) {
                        ToastTool.showShortToast(mContext, "请选择结束时间");
                    } else {
                        linkStr[0] = TimeUtils.getTime(mStartDate, TimeUtils.DATE_FORMAT_DATE) + "\n" + TimeUtils.getTime(mEndDate, TimeUtils.DATE_FORMAT_DATE);
                        HashMap<String, String> hashMap = new HashMap<>();
                        hashMap.put("alias", linkStr[0]);
                        hashMap.put("start_time", TimeUtils.getTime(mStartDate, TimeUtils.DATE_FORMAT_DATE));
                        hashMap.put("end_time", TimeUtils.getTime(mEndDate, TimeUtils.DATE_FORMAT_DATE));
                        mCallBack.call(hashMap);
                        if (mView.isShown()) mView.setVisibility(View.GONE);
                    }

                }
                break;
        }


    }

    /**
     * Toggles the preset: tapping the active one again sets selectType to -1, and any other value
     * selects it. Example: selectType 1 and type 1 give -1, so every preset is unchecked and the
     * report has alias "时间" and no dates. Type 0 from a picker unchecks all presets and sends
     * nothing.
     */
    protected void selectItem(int type) {
        if (selectType > 0 && selectType == type) {
            selectType = -1;
        } else {
            selectType = type;
        }
        mTvWeek.setCheckType2(selectType == 1);
        mTvMonth.setCheckType2(selectType == 2);
        mTvThreeMonths.setCheckType2(selectType == 3);
        mTvSixMonths.setCheckType2(selectType == 4);
        List<String> date_s = null;
        switch (selectType) {
            case 1:
                date_s = DateUtil.getWeekFirstLastDay();
                break;
            case 2:
                date_s = DateUtil.getWithinOneMonth();
                break;
            case 3:
                date_s = DateUtil.getWithinThreeMonth();
                break;
            case 4:
                date_s = DateUtil.getWithinSixMonth();
                break;
            default:
                break;
        }
        // A value of 0 skips the report, so picking a custom date only clears the preset highlight
        // and leaves the panel open.
        if (mCallBack != null&&selectType!=0) {
            HashMap<String, String> hashMap = new HashMap<>();
            if (selectType > 0) {
                hashMap.put("alias", linkStr[selectType]);
            } else {
                hashMap.put("alias", "时间");
            }
            // Dates are added only when Pub.isListExists accepts the list; for -1, date_s stays
            // null. Index 0 is taken as the start and index 1 as the end.
            if (Pub.isListExists(date_s)) {
                hashMap.put("start_time", date_s.get(0));
                hashMap.put("end_time", date_s.get(1));
            }
            mCallBack.call(hashMap);
            if (mView.isShown()) mView.setVisibility(View.GONE);
        }
    }

    /**
     * Each picker works in year-month-day mode, stores its date, shows it in the matching text
     * view and calls selectItem(0) to drop any preset.
     */
    private void initTimePick() {
        pickTimeStart = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        pickTimeStart.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                mStartDate = date;
                mTvStartTime.setText(TimeUtils.getTime(date, TimeUtils.DATE_FORMAT_DATE));
                selectItem(0);
            }
        });
        pickTimeEnd = new TimePickerView(mContext, TimePickerView.Type.YEAR_MONTH_DAY);
        pickTimeEnd.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                mEndDate = date;
                mTvEndTime.setText(TimeUtils.getTime(date, TimeUtils.DATE_FORMAT_DATE));
                selectItem(0);
            }
        });
    }
}
