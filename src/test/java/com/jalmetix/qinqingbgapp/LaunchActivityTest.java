package com.jalmetix.qinqingbgapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;

import org.junit.Test;

public class LaunchActivityTest extends AppTestCase {

    @Test
    public void visitorLandsOnTheCompanyHome() {
        Activity home = launch();
        assertTrue(home instanceof CompanyHomeActivity);
        System.out.println(texts(home));
    }
}
