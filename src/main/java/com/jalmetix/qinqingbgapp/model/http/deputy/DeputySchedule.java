/*
 * Represents one timeline entry of an item. It is Serializable and also a MultiItemEntity, so a
 * BaseRecyclerViewAdapterHelper multi-type adapter chooses each row's layout from getItemType.
 * Besides the numeric codes paired with display texts, it carries the lists content, voiceModel
 * and imageList, a dealer object, and a flagUnfold state flipped by toggleUnfold. Apart from
 * toggleUnfold, the members are plain accessors with no checks. Java serialization of an instance
 * only succeeds if the objects held in content, voiceModel and dealer are serializable as well.
 */
package com.jalmetix.qinqingbgapp.model.http.deputy;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalmetix.qinqingbgapp.model.CustomerList;
import com.jalmetix.qinqingbgapp.model.VoiceModel;
import com.jalmetix.qinqingbgapp.model.common.HomeServerListModel;

import java.io.Serializable;
import java.util.List;

/**
 * 时间轴
 */

public class DeputySchedule implements Serializable, MultiItemEntity {
    /**
     * Both ids are primitive int, so an entry whose ids were never set reads them as 0 rather than
     * null.
     */
    private int organization_help_timeline_id;
    private int organization_help_id;
    /**
     * Each numeric code (deal_type, process_type, status) is stored beside its text form. Setting
     * one does not update the other.
     */
    private int deal_type;
    private String deal_type_txt;
    private int process_type;
    private String process_type_txt;
    /**
     * An Integer, unlike the other ids, so it can be null. Unboxing a null result of
     * getDeal_department_id into an int throws a NullPointerException.
     */
    private Integer deal_department_id;//处理部门id
    private String advised_department;//转交给其他部门  经办部门id
    /**
     * An int here but a String in DeputyDealwithParms.
     */
    private int status;
    private String status_txt;
    /**
     * The dealer id is a String while the dealer role id is an int, so the two need different
     * handling when compared or sent.
     */
    private String dealer_id;//资源方id 后台
    private int dealer_role_id;//资源方角色id
    private String dealer_role_txt;//资源方角色
    private String created_at;
    private String updated_at;
    /**
     * Defaults to 0 until setItemType is called. The adapter then uses this value to pick the row
     * layout.
     */
    private int itemType;
    /**
     * Has no access modifier, so other classes in this package can read or replace the list
     * directly, bypassing the getter and setter.
     */
    List<HomeServerListModel> content;
    private String contentString;
    private List<VoiceModel> voiceModel;
    private List<String> imageList;
    private CustomerList dealer;//资源方信息
    private String dealer_name;
    private String deal_department_name;
    /**
     * Starts false for every new entry, whether it is built here or arrives through
     * deserialization.
     */
    private boolean flagUnfold = false;

    public boolean isFlagUnfold() {
        return flagUnfold;
    }

    public void setFlagUnfold(boolean flagUnfold) {
        this.flagUnfold = flagUnfold;
    }

    /**
     * Flips the current state, so two calls in a row restore the original value. setFlagUnfold
     * sets it directly instead.
     */
    public void toggleUnfold() {
        flagUnfold = !flagUnfold;
    }

    public String getDealer_name() {
        return dealer_name;
    }

    public void setDealer_name(String dealer_name) {
        this.dealer_name = dealer_name;
    }

    public String getDeal_department_name() {
        return deal_department_name;
    }

    public void setDeal_department_name(String deal_department_name) {
        this.deal_department_name = deal_department_name;
    }

    public CustomerList getDealer() {
        return dealer;
    }

    public void setDealer(CustomerList dealer) {
        this.dealer = dealer;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<VoiceModel> getVoiceModel() {
        return voiceModel;
    }

    public void setVoiceModel(List<VoiceModel> voiceModel) {
        this.voiceModel = voiceModel;
    }

    public String getContentString() {
        return contentString;
    }

    public void setContentString(String contentString) {
        this.contentString = contentString;
    }

    public List<HomeServerListModel> getContent() {
        return content;
    }

    public void setContent(List<HomeServerListModel> content) {
        this.content = content;
    }

    public void setItemType(int itemType){
        this.itemType = itemType;
    }

    /**
     * Returns exactly what setItemType stored. An entry that was never given a type reports 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public int getOrganization_help_timeline_id() {
        return organization_help_timeline_id;
    }

    public void setOrganization_help_timeline_id(int organization_help_timeline_id) {
        this.organization_help_timeline_id = organization_help_timeline_id;
    }

    public int getOrganization_help_id() {
        return organization_help_id;
    }

    public void setOrganization_help_id(int organization_help_id) {
        this.organization_help_id = organization_help_id;
    }

    public int getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(int deal_type) {
        this.deal_type = deal_type;
    }

    public String getDeal_type_txt() {
        return deal_type_txt;
    }

    public void setDeal_type_txt(String deal_type_txt) {
        this.deal_type_txt = deal_type_txt;
    }

    public int getProcess_type() {
        return process_type;
    }

    public void setProcess_type(int process_type) {
        this.process_type = process_type;
    }

    public String getProcess_type_txt() {
        return process_type_txt;
    }

    public void setProcess_type_txt(String process_type_txt) {
        this.process_type_txt = process_type_txt;
    }

    public Integer getDeal_department_id() {
        return deal_department_id;
    }

    public void setDeal_department_id(Integer deal_department_id) {
        this.deal_department_id = deal_department_id;
    }

    public String getAdvised_department() {
        return advised_department;
    }

    public void setAdvised_department(String advised_department) {
        this.advised_department = advised_department;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatus_txt() {
        return status_txt;
    }

    public void setStatus_txt(String status_txt) {
        this.status_txt = status_txt;
    }

    public String getDealer_id() {
        return dealer_id;
    }

    public void setDealer_id(String dealer_id) {
        this.dealer_id = dealer_id;
    }

    public int getDealer_role_id() {
        return dealer_role_id;
    }

    public void setDealer_role_id(int dealer_role_id) {
        this.dealer_role_id = dealer_role_id;
    }

    public String getDealer_role_txt() {
        return dealer_role_txt;
    }

    public void setDealer_role_txt(String dealer_role_txt) {
        this.dealer_role_txt = dealer_role_txt;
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
}
