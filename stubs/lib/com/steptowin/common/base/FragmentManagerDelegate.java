// Stand-in for the maker's base library (com.steptowin): add / switch / remove the pages of a FragmentManager.
package com.steptowin.common.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class FragmentManagerDelegate {
    public final FragmentManager fragmentManager;

    public FragmentManagerDelegate(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void addFragment(int containerId, Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = fragmentManager.beginTransaction().add(containerId, fragment);
        commit(transaction, addToBackStack, fragment);
    }

    /** Shows the fragment in the container (adding it the first time) and hides the others there. */
    public void switchFragment(int containerId, Fragment fragment, boolean addToBackStack, boolean animate) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : fragmentManager.getFragments()) {
            if (other != fragment && other.getId() == containerId && !other.isHidden()) {
                transaction.hide(other);
            }
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment);
        }
        commit(transaction, addToBackStack, fragment);
    }

    /** Removes every page held in a container (headless fragments stay). */
    public void removeAllFragment(boolean addToBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (fragment.getId() != 0) {
                transaction.remove(fragment);
            }
        }
        commit(transaction, addToBackStack, null);
    }

    private void commit(FragmentTransaction transaction, boolean addToBackStack, Fragment fragment) {
        if (addToBackStack) {
            transaction.addToBackStack(fragment == null ? null : fragment.getClass().getName()).commitAllowingStateLoss();
        } else {
            transaction.commitNowAllowingStateLoss();
        }
    }
}
