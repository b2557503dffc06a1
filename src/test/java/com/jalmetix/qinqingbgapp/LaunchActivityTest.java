/*
 * Checks that launching routes by the stored login. With none, the company home shows a seeded
 * article title; after a government login, the government home shows the user's name.
 */
package com.jalmetix.qinqingbgapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalmetix.qinqingbgapp.vp.company.activity.CompanyHomeActivity;
import com.jalmetix.qinqingbgapp.vp.home.HomeActivity;

import org.junit.Test;

/** The launcher opens the home of whoever is stored, with the data the server holds. */
public class LaunchActivityTest extends AppTestCase {

    @Test
    public void visitorLandsOnTheCompanyHomeWithTheServersArticles() {
        Activity home = launch();
        assertTrue(home instanceof CompanyHomeActivity);
        assertTrue(texts(home).contains("清源市关于支持中小企业高质量发展的若干政策"));
    }

    @Test
    public void storedGovernmentLoginLandsOnTheGovernmentHome() {
        // login stores the session, so the later launch finds it.
        login("13800000001", "123456", false);
        Activity home = launch();
        assertTrue(home instanceof HomeActivity);
        assertTrue(texts(home).contains("李明"));
    }
}
