// Stand-in for the maker's base library (com.steptowin): a bare reply type (only used as a Retrofit result).
package com.steptowin.core.test;

public class BaseEntity extends com.steptowin.core.common.BaseEntity {
}
