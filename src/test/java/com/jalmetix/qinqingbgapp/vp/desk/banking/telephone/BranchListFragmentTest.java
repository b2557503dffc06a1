/*
 * Opens the detail of product article 6 and follows its phone consultation: the branch list, the
 * call confirmation dialog, the dial intent, and then the branch search and its cancel. Each step
 * reads the fragment on top of the detail activity with top(), so the order of the taps decides
 * which page is checked.
 */
package com.jalmetix.qinqingbgapp.vp.desk.banking.telephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.vp.desk.DeskTestCase;
import com.jalmetix.qinqingbgapp.vp.desk.ParamModel;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsActivity;
import com.jalmetix.qinqingbgapp.vp.desk.policy.detail.PolicyDetailsPresenter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BranchListFragmentTest extends DeskTestCase {

    /**
     * A product's phone consultation lists the branches of its bank; a number is dialled after
     * the confirm dialog; the branch search narrows the list by keyword and its cancel goes back.
     */
    @Test
    public void callsABranchOfTheProductsBank() {
        FragmentActivity home = launch();
        ParamModel model = new ParamModel();
        model.setType(2);
        model.setArticle_id("6");
        PolicyDetailsPresenter.show(home, model);
        PolicyDetailsActivity detail = next(home);
        shownWith(detail, "电话咨询");
        detail.findViewById(R.id.call_phone).performClick();
        settle();
        Fragment list = top(detail);
        assertTrue(list instanceof BranchListFragment);
        // Waiting on a phone number makes sure the branch rows are loaded; 东湖支行 must be absent
        // because only the product's bank's branches are listed.
        String shown = shownWith(list, "0571-87110002");
        assertTrue(shown, shown.contains("清源银行东城支行") && shown.contains("清源银行西城支行") && !shown.contains("东湖支行"));

        find(list.getView(), "0571-87110002").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // texts returns the dialog's message and both button labels, each followed by a newline.
        assertEquals("是否确定拨打电话0571-87110002\n取消\n确认\n", texts(dialog.getWindow().getDecorView()));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // The positive button starts a dial intent rather than placing the call; Robolectric
        // records the intent instead of starting it, and getNextStartedActivity takes it from that
        // record.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87110002", dial.getDataString());

        list.getView().findViewById(R.id.title_layout_right_icon).performClick();
        settle();
        Fragment search = top(detail);
        assertTrue(search instanceof SearchBranchListFragment);
        // The search box is the first child of the view_search layout.
        EditText box = (EditText) ((android.view.ViewGroup) search.getView().findViewById(R.id.view_search)).getChildAt(0);
        box.setText("西城");
        // The search is triggered by sending the keyboard's search action by hand after setText.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> shown(search).contains("西城支行") && !shown(search).contains("东城支行"));
        shown = shown(search);
        assertTrue(shown, shown.contains("清源银行西城支行") && !shown.contains("东城支行"));
        // Cancel pops the search page, so the same list fragment is on top again.
        clickRow(search.getView(), "取消");
        assertEquals(list, top(detail));
    }
}
