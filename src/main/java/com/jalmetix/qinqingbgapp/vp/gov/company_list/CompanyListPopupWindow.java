/*
 * A full-width drop-down list of filter options that records which row was tapped and reports that
 * index when it closes. setList loads the adapter with the caller's options, and doConvert draws
 * each row and sends taps to setCompany. setCompany makes the tapped option the only selected one,
 * stores its index and dismisses the popup. Whether it closes by a row tap or by a tap on the
 * surrounding content layout, dismissing fires the single registered OnDimissListener with the
 * stored index.
 */
package com.jalmetix.qinqingbgapp.vp.gov.company_list;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalmetix.qinqingbgapp.R;
import com.steptowin.common.tool.recycleview.EasyAdapter;
import com.steptowin.common.tool.recycleview.RecyclerViewUtils;
import com.steptowin.common.tool.recycleview.ViewHolder;

import java.util.List;

public class CompanyListPopupWindow extends PopupWindow {
    private int type;
    private final EasyAdapter mAdapter;
    public void setList(List<CompanyTypeModel> list, int type) {
        this.type = type;
        if(mAdapter != null){
            mAdapter.putList(list);
        }
    }

    /**
     * Index of the last tapped row; it starts at 0 and is kept across setList calls, so closing
     * without a tap reports the previous value.
     */
    private int mPosition;

    public CompanyListPopupWindow(Context context) {
        super(context);
        View root = LayoutInflater.from(context).inflate(R.layout.company_list_layout, null);
        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可获得焦点
        this.setFocusable(true);
        // 不设置背景
        this.setBackgroundDrawable(null);
        // 弹窗外不可点击
        this.setOutsideTouchable(false);
        this.setContentView(root);
        RecyclerView recyclerView = getContentView().findViewById(R.id.wxrecyclerview);
        LinearLayout view = getContentView().findViewById(R.id.ll_content);
        // A tap on the content layout around the list closes the popup, which still reports
        // mPosition.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyListPopupWindow.this.dismiss();
            }
        });
        // This platform dismiss callback is the one place the chosen index leaves the popup.
        CompanyListPopupWindow.this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                //弹窗消失时把选中的位置回调出去
                if (null != onDimissListener) {
                    onDimissListener.onDismiss(mPosition);
                }
            }
        });
        RecyclerViewUtils.initRecyclerView(recyclerView, context);

        mAdapter = new EasyAdapter<CompanyTypeModel, ViewHolder>(context, R.layout.company_list_item) {
            @Override
            public void convert(ViewHolder holder, CompanyTypeModel model, int position) {
                CompanyListPopupWindow.this.doConvert(holder, model, position, mContext);
            }
        };
        recyclerView.setAdapter(mAdapter);
    }

    private void doConvert(ViewHolder holder, final CompanyTypeModel model, final int position, Context context) {
        TextView     tvtext     = ((TextView) holder.getView(R.id.tv_text));
        holder.setText(R.id.tv_text, model.getName());
        // The selected option uses the main colour and the rest use black1.
        tvtext.setTextColor(ContextCompat.getColor(context, model.isSelect() ? R.color.main : R.color.black1));
        View.OnClickListener l = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                setCompany(model, position);
            }

        };
        holder.getConvertView().setOnClickListener(l);

    }

    protected void setCompany(CompanyTypeModel model, final int pos) {
        mPosition = pos;
        List<CompanyTypeModel> datas = mAdapter.getListData();
        // Every flag is cleared before one is set, so exactly one option is selected; tapping row
        // 2 of four leaves false, false, true, false and then reports 2.
        for (int i = 0; i < datas.size(); i++) {
            CompanyTypeModel model1 = datas.get(i);
            model1.setSelect(false);
        }
        CompanyTypeModel model1 = datas.get(mPosition);
        model1.setSelect(true);
        // Dismissing triggers the listener set in the constructor, which passes on mPosition.
        dismiss();
    }

    //接口
    public interface OnDimissListener {
        void onDismiss(int position);
    }

    public OnDimissListener onDimissListener;

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    public void setOnDimissLaterListener(OnDimissListener refreshListener) {
        this.onDimissListener = refreshListener;
    }
}
