package com.jalmetix.qinqingbgapp.model.http.gov;

/**
 * 政府端轮播图(旧接口)
 */
public class GovBannerModel extends BannerModel {
}
