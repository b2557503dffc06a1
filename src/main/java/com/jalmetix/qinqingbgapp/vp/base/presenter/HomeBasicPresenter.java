/*
 * Empty class with no members or behaviour.
 */
package com.jalmetix.qinqingbgapp.vp.base.presenter;

public class HomeBasicPresenter {
}
