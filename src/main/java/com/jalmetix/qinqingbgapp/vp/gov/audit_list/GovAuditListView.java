/*
 * View contract for the audit list screen; adds nothing to BaseView.
 */
package com.jalmetix.qinqingbgapp.vp.gov.audit_list;

import com.steptowin.common.base.BaseView;

public interface GovAuditListView extends BaseView<Object> {
}
