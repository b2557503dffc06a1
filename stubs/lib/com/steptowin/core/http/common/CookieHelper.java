// Stand-in for the maker's base library (com.steptowin): the OkHttp cookie jar of the API client (in memory).
package com.steptowin.core.http.common;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class CookieHelper {
    private static final List<Cookie> COOKIES = new ArrayList<>();

    private static final CookieJar JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            synchronized (COOKIES) {
                for (Cookie cookie : cookies) {
                    Iterator<Cookie> it = COOKIES.iterator();
                    while (it.hasNext()) {
                        Cookie old = it.next();
                        if (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                                && old.path().equals(cookie.path())) {
                            it.remove();
                        }
                    }
                    COOKIES.add(cookie);
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> result = new ArrayList<>();
            synchronized (COOKIES) {
                Iterator<Cookie> it = COOKIES.iterator();
                while (it.hasNext()) {
                    Cookie cookie = it.next();
                    if (cookie.expiresAt() < System.currentTimeMillis()) {
                        it.remove();
                    } else if (cookie.matches(url)) {
                        result.add(cookie);
                    }
                }
            }
            return result;
        }
    };

    private CookieHelper() {
    }

    public static CookieJar getCookieJar() {
        return JAR;
    }

    /** Every cookie the jar holds (never null). */
    public static List<Cookie> getOkHttp3Cookies(Context context) {
        synchronized (COOKIES) {
            return new ArrayList<>(COOKIES);
        }
    }
}
