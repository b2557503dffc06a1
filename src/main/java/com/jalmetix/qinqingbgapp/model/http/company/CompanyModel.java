/*
 * Models one company record together with a pending audit of changes to it, keeping current values
 * beside old_ prefixed previous values so the two can be compared. Besides plain accessors, it
 * turns coded fields into Chinese display labels, checks the editable fields in inValid and packs
 * those same fields into a WxMap through getWxMap. inValid returns the first failing rule's
 * message or an empty string, and getWxMap runs no checks of its own, so this class does not
 * itself stop unchecked data from being packed. Every field is a String, numeric codes included,
 * and codes are parsed only when a label is built.
 */
package com.jalmetix.qinqingbgapp.model.http.company;

import android.content.Context;
import android.text.TextUtils;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.http.WxMap;
import com.jalmetix.qinqingbgapp.ui.company.my.CompanyItemChangeView;
import com.steptowin.common.base.Pub;

import java.io.Serializable;

/**
 * Every field is a String, so the default serialized form needs no extra handling; adding a field
 * of a type that is not serializable would make serializing an instance fail.
 */
public class CompanyModel implements Serializable{

	private String organization_id;
	private String customer_id;
	private String organization_name;
	private String logo;
	private String credit_code;
	private String legal_person;
	/**
	 * Region is stored as four ids from province down to town, but inValid and getWxMap use only
	 * area_id and town_id.
	 */
	private String province_id;
	private String city_id;
	private String area_id;
	private String town_id;
	private String address;
	private String industry_one;
	private String industry_two;
	private String industry_three;
	private String scale;
	private String mobile;
	private String tel_phone;
	private String sub_office;
	private String committee;
	private String status;
	private String created_at;
	private String updated_at;
	private String audit_id;//审核id
	private String audit_customer_id;//上报人
	private String audit_status;//审核状态
	private String reason;//拒绝原因
	/**********************
	 * 参加比对字段
	 ****************************/
	private String olg_credit_code;
	private String old_legal_person;
	private String old_address;
	private String old_sub_office;
	private String old_committee;
	private String old_tel_phone;
	private String old_area_name;
	private String old_town_name;
	private String old_industry_one_name;
	private String old_industry_two_name;
	private String old_industry_three_name;

	/**
	 * Display names that accompany the industry and region id fields; inValid checks only the ids,
	 * never these names.
	 */
	private String industry_one_name;
	private String industry_two_name;
	private String industry_three_name;
	private String city_name;
	private String area_name;
	private String town_name;
	private String remark;
	/**
	 * old_mobile sits outside the comparison block but is read and written the same way as the
	 * other old_ fields.
	 */
	private String old_mobile;

	private String login_status;//客户审核状态
	private String org_mobile;//企业主账号手机号码
	private String org_type;//企业类型：1=规上、2=小微、3= 小升规 0企业未设置
	private String fullname;//企业登陆信息真实姓名
	private String old_city_name;

	public String getLogin_status() {
		return login_status;
	}

	public void setLogin_status(String login_status) {
		this.login_status = login_status;
	}

	public String getOrg_mobile() {
		return org_mobile;
	}

	public void setOrg_mobile(String org_mobile) {
		this.org_mobile = org_mobile;
	}

	/**
	 * Returns an empty string instead of the stored value whenever Pub.isStringEmpty judges it
	 * empty, so callers can place the result straight into text.
	 */
	public String getFullname() {
		if (Pub.isStringEmpty(fullname)) {
			return "";
		}
		return fullname;

	}

	public String getOrg_type() {
		return org_type;
	}

	/**
	 * Parses org_type with Pub.GetInt and maps 0 to 3 to the labels listed in the field comment;
	 * for example "2" gives "小微企业", while an unlisted number such as 5 falls through to an empty
	 * string.
	 */
	public String getOrg_typeText() {
		int type = Pub.GetInt(org_type);
		switch (type) {
			case 0:
				return "未设置";
			case 1:
				return "规上企业";
			case 2:
				return "小微企业";
			case 3:
				return "小升规企业";
		}
		return "";
	}

	public void setOrg_type(String org_type) {
		this.org_type = org_type;
	}

	public void setFullname(String fullname) {
		this.fullname = fullname;
	}

	public String getOlg_credit_code() {
		return olg_credit_code;
	}

	public void setOlg_credit_code(String olg_credit_code) {
		this.olg_credit_code = olg_credit_code;
	}

	public String getOld_mobile() {
		return old_mobile;
	}

	public void setOld_mobile(String old_mobile) {
		this.old_mobile = old_mobile;
	}

	public String getOld_tel_phone() {
		return old_tel_phone;
	}

	public void setOld_tel_phone(String old_tel_phone) {
		this.old_tel_phone = old_tel_phone;
	}

	public String getOld_sub_office() {
		return old_sub_office;
	}

	public void setOld_sub_office(String old_sub_office) {
		this.old_sub_office = old_sub_office;
	}

	public String getOld_committee() {
		return old_committee;
	}

	public void setOld_committee(String old_committee) {
		this.old_committee = old_committee;
	}

	public String getAudit_status() {
		return audit_status;
	}

	public void setAudit_status(String audit_status) {
		this.audit_status = audit_status;
	}

	public String getOld_address() {
		return old_address;
	}

	public void setOld_address(String old_address) {
		this.old_address = old_address;
	}

	public String getOld_legal_person() {
		return old_legal_person;
	}

	public void setOld_legal_person(String old_legal_person) {
		this.old_legal_person = old_legal_person;
	}

	public String getAudit_id() {
		return audit_id;
	}

	public void setAudit_id(String audit_id) {
		this.audit_id = audit_id;
	}

	public String getAudit_customer_id() {
		return audit_customer_id;
	}

	public void setAudit_customer_id(String audit_customer_id) {
		this.audit_customer_id = audit_customer_id;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getOld_industry_one_name() {
		return old_industry_one_name;
	}

	public void setOld_industry_one_name(String old_industry_one_name) {
		this.old_industry_one_name = old_industry_one_name;
	}

	public String getOld_industry_two_name() {
		return old_industry_two_name;
	}

	public void setOld_industry_two_name(String old_industry_two_name) {
		this.old_industry_two_name = old_industry_two_name;
	}

	public String getOld_industry_three_name() {
		return old_industry_three_name;
	}

	public void setOld_industry_three_name(String old_industry_three_name) {
		this.old_industry_three_name = old_industry_three_name;
	}

	public String getOld_city_name() {
		return old_city_name;
	}

	public void setOld_city_name(String old_city_name) {
		this.old_city_name = old_city_name;
	}

	public String getOld_area_name() {
		return old_area_name;
	}

	public void setOld_area_name(String old_area_name) {
		this.old_area_name = old_area_name;
	}

	public String getOld_town_name() {
		return old_town_name;
	}

	public void setOld_town_name(String old_town_name) {
		this.old_town_name = old_town_name;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrganization_id() {
		return organization_id;
	}

	public void setOrganization_id(String organization_id) {
		this.organization_id = organization_id;
	}

	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getOrganization_name() {
		return organization_name;
	}

	public void setOrganization_name(String organization_name) {
		this.organization_name = organization_name;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public String getCredit_code() {
		return credit_code;
	}

	public void setCredit_code(String credit_code) {
		this.credit_code = credit_code;
	}

	public String getLegal_person() {
		return legal_person;
	}

	public void setLegal_person(String legal_person) {
		this.legal_person = legal_person;
	}

	public String getProvince_id() {
		return province_id;
	}

	public void setProvince_id(String province_id) {
		this.province_id = province_id;
	}

	public String getCity_id() {
		return city_id;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public String getArea_id() {
		return area_id;
	}

	public void setArea_id(String area_id) {
		this.area_id = area_id;
	}

	public String getTown_id() {
		return town_id;
	}

	public void setTown_id(String town_id) {
		this.town_id = town_id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getIndustry_one() {
		return industry_one;
	}

	public void setIndustry_one(String industry_one) {
		this.industry_one = industry_one;
	}

	public String getIndustry_two() {
		return industry_two;
	}

	public void setIndustry_two(String industry_two) {
		this.industry_two = industry_two;
	}

	public String getIndustry_three() {
		return industry_three;
	}

	public void setIndustry_three(String industry_three) {
		this.industry_three = industry_three;
	}

	public String getScale() {
		return scale;
	}

	public void setScale(String scale) {
		this.scale = scale;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTel_phone() {
		return tel_phone;
	}

	public void setTel_phone(String tel_phone) {
		this.tel_phone = tel_phone;
	}

	public String getSub_office() {
		return sub_office;
	}

	public void setSub_office(String sub_office) {
		this.sub_office = sub_office;
	}

	public String getCommittee() {
		return committee;
	}

	public void setCommittee(String committee) {
		this.committee = committee;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getCreated_at() {
		return created_at;
	}

	public void setCreated_at(String created_at) {
		this.created_at = created_at;
	}

	public String getUpdated_at() {
		return updated_at;
	}

	public void setUpdated_at(String updated_at) {
		this.updated_at = updated_at;
	}

	public String getIndustry_one_name() {
		return industry_one_name;
	}

	public void setIndustry_one_name(String industry_one_name) {
		this.industry_one_name = industry_one_name;
	}

	public String getIndustry_two_name() {
		return industry_two_name;
	}

	public void setIndustry_two_name(String industry_two_name) {
		this.industry_two_name = industry_two_name;
	}

	public String getIndustry_three_name() {
		return industry_three_name;
	}

	public void setIndustry_three_name(String industry_three_name) {
		this.industry_three_name = industry_three_name;
	}

	public String getCity_name() {
		return city_name;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getArea_name() {
		return area_name;
	}

	public void setArea_name(String area_name) {
		this.area_name = area_name;
	}

	public String getTown_name() {
		return town_name;
	}

	public void setTown_name(String town_name) {
		this.town_name = town_name;
	}

	/**
	 * Checks the editable fields in a fixed order and returns the message of the first rule that
	 * fails, or an empty string when all pass, so callers test the result for emptiness. The
	 * Context is used only to read field labels from string resources.
	 */
	public String inValid(Context context) {

		// Each of the three industry levels is required, and their labels are literal text rather
		// than string resources.
		if (TextUtils.isEmpty(industry_one)) {
			return "第一行业" + "不能为空";
		}
		if (TextUtils.isEmpty(industry_two)) {
			return "第二行业" + "不能为空";
		}
		if (TextUtils.isEmpty(industry_three)) {
			return "第三行业" + "不能为空";
		}
		if (TextUtils.isEmpty(legal_person)) {
			return context.getString(R.string.company_manger) + "不能为空";
		}
		// The phone number is optional: only a non-empty tel_phone is run through
		// CompanyItemChangeView.telPhoneFilter, and an empty result from that filter is reported
		// as a bad format.
		if (!TextUtils.isEmpty(tel_phone) && TextUtils.isEmpty(CompanyItemChangeView.telPhoneFilter(tel_phone))) {
			return "联系电话格式不正确";
		}
		// area_id and town_id produce the same message, so one region label is shown whichever of
		// the two is missing.
		if (TextUtils.isEmpty(area_id)) {
			return context.getString(R.string.company_below_area) + "不能为空";
		}
		if (TextUtils.isEmpty(town_id)) {
			return context.getString(R.string.company_below_area) + "不能为空";
		}
		if (TextUtils.isEmpty(address)) {
			return context.getString(R.string.company_address_detail) + "不能为空";
		}
		// remark is checked last, so its message appears only once every earlier rule has passed.
		if (TextUtils.isEmpty(remark)) {
			return context.getString(R.string.company_change_explain) + "不能为空";
		}
		return "";
	}

	/**
	 * Copies the eleven editable fields into a new WxMap under keys equal to the field names;
	 * sub_office and committee are included but never checked by inValid, while fields such as
	 * credit_code, mobile and org_type are not included at all.
	 */
	public WxMap getWxMap() {
		WxMap wxMap = new WxMap();
		wxMap.put("legal_person", legal_person);
		wxMap.put("area_id", area_id);
		wxMap.put("town_id", town_id);
		wxMap.put("address", address);
		wxMap.put("sub_office", sub_office);
		wxMap.put("committee", committee);
		wxMap.put("tel_phone", tel_phone);
		wxMap.put("industry_one", industry_one);
		wxMap.put("industry_two", industry_two);
		wxMap.put("industry_three", industry_three);
		wxMap.put("remark", remark);
		return wxMap;
	}

	/**
	 * Parses audit_status with Pub.GetInt and maps 0, 1 and 2 to pending, approved and rejected
	 * labels; for example "1" yields "审核通过", and any other number yields an empty string.
	 */
	public String getStringStatus() {
		int status = Pub.GetInt(audit_status);
		switch (status) {
			case 0:
				return "待审核";
			case 1:
				return "审核通过";
			case 2:
				return "审核不通过";
		}
		return "";
	}

	/**
	 * Compares the raw text with TextUtils.equals instead of parsing, so only the exact string "0"
	 * counts as pending, and a null audit_status returns false.
	 */
	public boolean isWaitAudit() {
		if (TextUtils.equals(audit_status,"0")){
			return true;
		}
		return false;
	}
}
