/*
 * Lets a user leave a consultation message about one product. It shows the product title,
 * pre-fills the name and phone from either the company profile or the customer's own profile,
 * counts typed characters, and submits the form. Validation runs in the click handler before
 * ProductParams is sent through ProductConsultationPresenter.addFeekback. The presenter then calls
 * back addSuccess, setCompanyInfo or setUserName. The title and article id come from the arguments
 * that ProductConsultationPresenter.newInstance builds.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.consult;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.constant.Config;
import com.jalmetix.qinqingbgapp.model.http.company.CompanyModel;
import com.jalmetix.qinqingbgapp.vp.base.WxFragment;
import com.jalmetix.qinqingbgapp.vp.desk.HttpContentArea;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;
import com.steptowin.common.base.Pub;
import com.steptowin.common.tool.KeyBoardUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductConsultationFragment extends WxFragment<HttpFamilyPolicy, ProductConsultationView, ProductConsultationPresenter> implements ProductConsultationView {
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.user_name)
    EditText mUserName;
    @BindView(R.id.phone_num)
    EditText mPhoneNum;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.input_num)
    TextView inputNum;

    private String title;
    private String articleId;

    /**
     * The checks run in order and stop at the first failure: empty name, empty phone, phone
     * format, then empty content. Each failure shows its own toast, and nothing is sent.
     */
    @OnClick(R.id.save)
    void onClick(View view) {
        String userName = mUserName.getText().toString().trim();
        String phoneNum = mPhoneNum.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        if (Pub.isStringEmpty(userName)) {
            showToast("请输入姓名");
            return;
        }
        if (Pub.isStringEmpty(phoneNum)) {
            showToast("请输入手机号");
            return;
        }
        if (!Pub.isCellphone(phoneNum)) {
            showToast("手机号由11位数字组成！");
            return;
        }
        if (Pub.isStringEmpty(content)) {
            showToast("请输入内容");
            return;
        }
        ProductParams productParams = new ProductParams();
        // articleId arrives from the arguments as a string and is converted here through
        // Pub.GetInt.
        productParams.setArticle_id(Pub.GetInt(articleId));
        productParams.setCity_id(Pub.CITY_ID);
        productParams.setOrganization_id(Config.getOrganizationId());
        productParams.setName(userName);
        productParams.setTel(phoneNum);
        // The message is sent as a single content block of type "p" that holds the whole trimmed
        // text.
        HttpContentArea httpContentArea = new HttpContentArea();
        httpContentArea.setType("p");
        httpContentArea.setValue(content);
        List<HttpContentArea> list = new ArrayList<>();
        list.add(httpContentArea);
        productParams.setContent(list);
        getPresenter().addFeekback(productParams);
    }

    @Override
    protected void getParamsFromBundle() {
        title = getParamsString("title");
        articleId = getParamsString("article_id");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_product_consultation;
    }

    @Override
    protected void init(View view) {
        super.init(view);
        mProductName.setText(Pub.isStringNotEmpty(title) ? title : "");
        // Only logged-in company members load the company profile. Other logged-in users with a
        // current customer load their own info. Visitors get no pre-fill and type both fields
        // themselves.
        if (Config.isLogin() && Config.isCompanyMember()) {
            getPresenter().getCompanyInfo();
        } else {
            if (Config.isLogin() && Config.getCurrCustomer() != null) {
                getPresenter().getMyInfo();
            }
        }
        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length against 200; for example, 37 typed characters display
                // as 37/200.
                inputNum.setText(String.format("%s/200", s.length()));
            }
        });
    }

    @Override
    public String setAppTitle() {
        return "留言咨询";
    }

    @Override
    public ProductConsultationPresenter createPresenter() {
        return new ProductConsultationPresenter();
    }

    @Override
    public void addSuccess() {
        // After a successful submit, the keyboard is closed before the page is left through the
        // left menu action.
        showToast("提交成功!");
        KeyBoardUtils.closeKeybord(getContext());
        OnLeftMenuClick();
    }

    @Override
    public void setCompanyInfo(CompanyModel data) {
        if (data == null)
            return;
        // Pre-fills the fields from the company's legal person and mobile number; a null profile
        // returns early and leaves the fields as they are.
        mUserName.setText(Pub.isStringNotEmpty(data.getLegal_person()) ? data.getLegal_person() : "");
        mPhoneNum.setText(Pub.isStringNotEmpty(data.getMobile()) ? data.getMobile() : "");
    }

    @Override
    public void setUserName(String fullname) {
        // The phone number comes from the locally stored current customer, not from the fetched
        // profile.
        mUserName.setText(Pub.isStringNotEmpty(fullname) ? fullname : "");
        mPhoneNum.setText(Config.getCurrCustomer().getMobile());
    }
}
