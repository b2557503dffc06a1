/*
 * Lets the role presenter hand the user returned by a role change back to the chooser screen.
 */
package com.jalmetix.qinqingbgapp.vp.user.role;

import com.jalmetix.qinqingbgapp.model.OrganizationList;
import com.jalmetix.qinqingbgapp.model.User;
import com.jalmetix.qinqingbgapp.vp.base.base_quick.view.WxListQuickView;

public interface SetRoleView extends WxListQuickView<OrganizationList> {
    void setChangeUser(User user);
}
