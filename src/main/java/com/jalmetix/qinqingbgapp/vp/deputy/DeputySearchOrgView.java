/*
 * Types the search screen's view as a plain OrganizationList list view, with no callbacks of its
 * own.
 */
package com.jalmetix.qinqingbgapp.vp.deputy;

import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface DeputySearchOrgView extends WxListQuickView<OrganizationList> {
}
