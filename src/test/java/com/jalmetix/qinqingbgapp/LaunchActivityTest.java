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

    @Test
    public void governmentUserLandsOnTheGovernmentHome() {
        Activity home = login("13800000001", "123456", false);
        System.out.println(home.getClass() + "\n" + texts(home));
        Activity again = launch();
        System.out.println(again.getClass() + "\n" + texts(again));
    }
}
