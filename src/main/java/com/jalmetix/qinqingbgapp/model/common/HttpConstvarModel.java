/*
 * Groups five lists of MapBean entries, one for each option category (help, deal, process, visit
 * and organization types), behind plain accessors. It is Serializable, so an instance can be
 * written with Java serialization, but that only succeeds if the list implementations and MapBean
 * are serializable too. Each setter stores the given list reference as it is.
 */
package com.jalmetix.qinqingbgapp.model.common;

import java.io.Serializable;
import java.util.List;

public class HttpConstvarModel implements Serializable {

    private List<MapBean> help_type;
    private List<MapBean> deal_type;
    private List<MapBean> process_type;
    private List<MapBean> visit_type;
    private List<MapBean> organization_type;

    public List<MapBean> getHelp_type() {
        return help_type;
    }

    public void setHelp_type(List<MapBean> help_type) {
        this.help_type = help_type;
    }

    public List<MapBean> getDeal_type() {
        return deal_type;
    }

    public void setDeal_type(List<MapBean> deal_type) {
        this.deal_type = deal_type;
    }

    public List<MapBean> getProcess_type() {
        return process_type;
    }

    public void setProcess_type(List<MapBean> process_type) {
        this.process_type = process_type;
    }

    public List<MapBean> getVisit_type() {
        return visit_type;
    }

    public void setVisit_type(List<MapBean> visit_type) {
        this.visit_type = visit_type;
    }

    public List<MapBean> getOrganization_type() {
        return organization_type;
    }

    public void setOrganization_type(List<MapBean> organization_type) {
        this.organization_type = organization_type;
    }
}
