/*
 * View contract receiving an audit item's detail along with its audit type.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list.detail;

import com.steptowin.common.base.BaseView;

public interface ChartAuditView extends BaseView<Object> {

    /**
     * data is a ChartModel for types 0 and 1 and a CompanyModel for type 2.
     */
    void setData(Object data, int type);
}
