/*
 * Request model that extends BaseReqModel and carries a list of HomeServerListModel entries in
 * content; the setter stores the given list reference as it is.
 */
package com.jalmetix.qinqingbgapp.model.common;

import com.jalmetix.qinqingbgapp.http.BaseReqModel;

import java.util.List;

public class EditParams extends BaseReqModel {
    private List<HomeServerListModel> content;

    public List<HomeServerListModel> getContent() {
        return content;
    }

    public void setContent(List<HomeServerListModel> content) {
        this.content = content;
    }
}
