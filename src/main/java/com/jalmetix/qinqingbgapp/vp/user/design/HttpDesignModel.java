package com.jalmetix.qinqingbgapp.vp.user.design;

import java.io.Serializable;

/**
 * 个人设置页的数据
 */
public class HttpDesignModel implements Serializable {
}
