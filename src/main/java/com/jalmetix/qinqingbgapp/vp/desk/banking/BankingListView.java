/*
 * Adds a callback to the generic list view that receives the total record count of the list.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking;

import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;
import com.jalmetix.qinqingbgapp.vp.desk.HttpFamilyPolicy;

public interface BankingListView extends WxListQuickView<HttpFamilyPolicy> {

    /**
     * 设置总条数
     *
     * @param totalNum
     */
    void setTotalNum(int totalNum);
}
