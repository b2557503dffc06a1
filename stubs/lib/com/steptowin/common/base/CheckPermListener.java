// Stand-in for the maker's base library (com.steptowin): called once every asked permission is granted.
package com.steptowin.common.base;

public interface CheckPermListener {
    void superPermission();
}
