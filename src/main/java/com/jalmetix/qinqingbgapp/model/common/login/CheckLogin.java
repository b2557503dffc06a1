/*
 * Method annotation kept at runtime so it can be read by reflection; its value flag defaults to
 * true.
 */
package com.jalmetix.qinqingbgapp.model.common.login;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 判读 有没有登录的注解
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface CheckLogin {
    boolean value() default true;
}
