/*
 * Shows a company's nine figures in before/after rows: employee count, output values, sales,
 * exports, income, tax, profit and research spending. Construction inflates
 * view_company_chart_info, binds fields with ButterKnife, then reads XML attributes that decide
 * whether the header row and the member row are shown. setData and setDataMore fill the rows from
 * a ChartModel, with the current and old_ values placed in opposite slots. isChartDetail and
 * setBeforeVisible change visibility after construction.
 */
package com.jalmetix.qinqingbgapp.ui.company;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.enumPackage.PlatformEnum;
import com.jalmetix.qinqingbgapp.model.http.company.ChartModel;

public class CompanyChartInfoView extends LinearLayout {
    /**
     * Header row; initView and setBeforeVisible show or hide it.
     */
    @BindView(R.id.view_before)
    CompanyBeforeView mViewBefore;
    @BindView(R.id.view_member)
    CompanyChartItemView viewMember;
    @BindView(R.id.view_industry_total)
    CompanyChartItemView viewIndustryTotal;
    @BindView(R.id.view_new_product)
    CompanyChartItemView viewNewProduct;
    @BindView(R.id.view_industry_sale)
    CompanyChartItemView viewIndustrySale;
    @BindView(R.id.view_output)
    CompanyChartItemView viewOutput;
    @BindView(R.id.view_sale_income)
    CompanyChartItemView viewSaleIncome;
    @BindView(R.id.view_tex_total)
    CompanyChartItemView viewTexTotal;
    @BindView(R.id.view_profit)
    CompanyChartItemView viewProfit;
    @BindView(R.id.view_research)
    CompanyChartItemView viewResearch;

    /**
     * Stored by isChartDetail but not read anywhere else in this class.
     */
    boolean isChartDetail = false;

    public CompanyChartInfoView(Context context) {
        this(context, null);
    }

    public CompanyChartInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CompanyChartInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_chart_info, this);
        ButterKnife.bind(this);
        // When created in code with no attributes, visibility is left exactly as the layout
        // defines it.
        if (attrs != null) {
            // Reads the CompanyEditItemChartView styleable by position: index 3 gives hideBefore
            // and index 5 gives hideMember.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CompanyEditItemChartView);
            boolean hideBefore = a.getBoolean(3,false);
            // Defaults to true, so an absent attribute never hides the member row.
            boolean hideMember = a.getBoolean(5,true);
            a.recycle();

            PlatformEnum platform = Config.getPlatform();
            // The member row becomes GONE only when the platform is not COMPANY and the attribute
            // is explicitly false. For example, a non-COMPANY platform with hideMember false hides
            // it, while the COMPANY platform keeps it whatever the attribute says.
            if(PlatformEnum.COMPANY != platform){
                if(!hideMember){
                    viewMember.setVisibility(GONE);
                }
            }

            // An absent attribute defaults to false, which makes the header visible.
            if(hideBefore){
                mViewBefore.setVisibility(GONE);
            }else {
                mViewBefore.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Only hides. Passing false after true does not bring the second columns back, because nothing
     * here sets them VISIBLE again.
     */
    public void isChartDetail(boolean flag) {
        isChartDetail = flag;
        if (isChartDetail) {
            viewMember.setSecondUnitGone();
            viewIndustryTotal.setSecondUnitGone();
            viewNewProduct.setSecondUnitGone();
            viewIndustrySale.setSecondUnitGone();
            viewOutput.setSecondUnitGone();
            viewSaleIncome.setSecondUnitGone();
            viewTexTotal.setSecondUnitGone();
            viewProfit.setSecondUnitGone();
            viewResearch.setSecondUnitGone();
        }
    }

    /**
     * The before slots receive the current figures. Each value is formatted with %s plus a unit
     * suffix, so an employee count of "35" becomes "35个". A null getter produces the text "null"
     * followed by the suffix.
     */
    public void setData(ChartModel model) {
        String member = String.format("%s个", model.getQiyeyuangong());
        String totalBefore = String.format("%s千元", model.getGongyezongchanzhi());
        String productBefore = String.format("%s千元", model.getXinchanpinchanzhi());
        String saleBefore = String.format("%s千千瓦时", model.getGongyexiaoshouchanzhi());
        String outputBefore = String.format("%s千元", model.getChukoujiaohuozhi());
        String incomeBefore = String.format("%s千元", model.getXiaoshoushouru());
        String taxBefore = String.format("%s千元", model.getShuishouzonge());
        String profitBefore = String.format("%s千元", model.getLirunzonge());
        String researchBefore = String.format("%s千元", model.getYanfazhichuzonge());


        viewMember.setTvBeforeUnit(member);
        viewIndustryTotal.setTvBeforeUnit(totalBefore);
        viewNewProduct.setTvBeforeUnit(productBefore);
        viewIndustrySale.setTvBeforeUnit(saleBefore);
        viewOutput.setTvBeforeUnit(outputBefore);
        viewSaleIncome.setTvBeforeUnit(incomeBefore);
        viewTexTotal.setTvBeforeUnit(taxBefore);
        viewProfit.setTvBeforeUnit(profitBefore);
        viewResearch.setTvBeforeUnit(researchBefore);

        // Only the old employee count is tested. If it is empty, the after slots keep their
        // earlier text or the placeholders from CompanyChartItemView. If it is present, any other
        // old_ getter that is null prints as "null" plus its suffix.
        if (!TextUtils.isEmpty(model.getOld_qiyeyuangong())) {
            String afterMember = String.format("%s个", model.getOld_qiyeyuangong());
            String totalAfter = String.format("%s千元", model.getOld_gongyezongchanzhi());
            String productAfter = String.format("%s千元", model.getOld_xinchanpinchanzhi());
            String saleAfter = String.format("%s千千瓦时", model.getOld_gongyexiaoshouchanzhi());
            String outputAfter = String.format("%s千元", model.getOld_chukoujiaohuozhi());
            String incomeAfter = String.format("%s千元", model.getOld_xiaoshoushouru());
            String taxAfter = String.format("%s千元", model.getOld_shuishouzonge());
            String profitAfter = String.format("%s千元", model.getOld_lirunzonge());
            String researchAfter = String.format("%s千元", model.getOld_yanfazhichuzonge());

            viewMember.setTvAfterUnit(afterMember);
            viewIndustryTotal.setTvAfterUnit(totalAfter);
            viewNewProduct.setTvAfterUnit(productAfter);
            viewIndustrySale.setTvAfterUnit(saleAfter);
            viewOutput.setTvAfterUnit(outputAfter);
            viewSaleIncome.setTvAfterUnit(incomeAfter);
            viewTexTotal.setTvAfterUnit(taxAfter);
            viewProfit.setTvAfterUnit(profitAfter);
            viewResearch.setTvAfterUnit(researchAfter);
        }
    }

    /**
     * Mirrors setData: the current figures go into the after slots, and the old_ figures, when
     * present, go into the before slots.
     */
    public void setDataMore(ChartModel model){
        String member = String.format("%s个", model.getQiyeyuangong());
        String totalBefore = String.format("%s千元", model.getGongyezongchanzhi());
        String productBefore = String.format("%s千元", model.getXinchanpinchanzhi());
        String saleBefore = String.format("%s千千瓦时", model.getGongyexiaoshouchanzhi());
        String outputBefore = String.format("%s千元", model.getChukoujiaohuozhi());
        String incomeBefore = String.format("%s千元", model.getXiaoshoushouru());
        String taxBefore = String.format("%s千元", model.getShuishouzonge());
        String profitBefore = String.format("%s千元", model.getLirunzonge());
        String researchBefore = String.format("%s千元", model.getYanfazhichuzonge());


        viewMember.setTvAfterUnit(member);
        viewIndustryTotal.setTvAfterUnit(totalBefore);
        viewNewProduct.setTvAfterUnit(productBefore);
        viewIndustrySale.setTvAfterUnit(saleBefore);
        viewOutput.setTvAfterUnit(outputBefore);
        viewSaleIncome.setTvAfterUnit(incomeBefore);
        viewTexTotal.setTvAfterUnit(taxBefore);
        viewProfit.setTvAfterUnit(profitBefore);
        viewResearch.setTvAfterUnit(researchBefore);

        // Uses the same employee-count test as setData. With no old data, the before slots keep
        // whatever they showed before this call.
        if (!TextUtils.isEmpty(model.getOld_qiyeyuangong())) {
            String afterMember = String.format("%s个", model.getOld_qiyeyuangong());
            String totalAfter = String.format("%s千元", model.getOld_gongyezongchanzhi());
            String productAfter = String.format("%s千元", model.getOld_xinchanpinchanzhi());
            String saleAfter = String.format("%s千千瓦时", model.getOld_gongyexiaoshouchanzhi());
            String outputAfter = String.format("%s千元", model.getOld_chukoujiaohuozhi());
            String incomeAfter = String.format("%s千元", model.getOld_xiaoshoushouru());
            String taxAfter = String.format("%s千元", model.getOld_shuishouzonge());
            String profitAfter = String.format("%s千元", model.getOld_lirunzonge());
            String researchAfter = String.format("%s千元", model.getOld_yanfazhichuzonge());

            viewMember.setTvBeforeUnit(afterMember);
            viewIndustryTotal.setTvBeforeUnit(totalAfter);
            viewNewProduct.setTvBeforeUnit(productAfter);
            viewIndustrySale.setTvBeforeUnit(saleAfter);
            viewOutput.setTvBeforeUnit(outputAfter);
            viewSaleIncome.setTvBeforeUnit(incomeAfter);
            viewTexTotal.setTvBeforeUnit(taxAfter);
            viewProfit.setTvBeforeUnit(profitAfter);
            viewResearch.setTvBeforeUnit(researchAfter);
        }
    }

    /**
     * Expects View.VISIBLE, INVISIBLE or GONE, and overrides the choice initView made from
     * hideBefore.
     */
    public void setBeforeVisible(int visible){
        mViewBefore.setVisibility(visible);
    }

}
