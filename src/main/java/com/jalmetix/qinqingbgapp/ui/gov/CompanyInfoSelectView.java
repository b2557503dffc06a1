/*
 * Provides a two-row selector where each row has a checkbox, a label and a value, and the month
 * and year areas each open a list of choices. In single mode the rows act like radio buttons
 * through setCkFirst, and each pick is reported to listener. In two-select mode, set by a layout
 * attribute, both boxes stay checked and row taps do nothing. The month area is wired by
 * setFirstData or setFirstCircleData, and the year area by setSecondData or setSecondCircleData;
 * each call replaces that area's click handler, so the last call decides how it behaves. The
 * circle variants report through secondListener and share circleYearIndex and circleSecondString
 * between their two pickers.
 */
package com.jalmetix.qinqingbgapp.ui.gov;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalmetix.qinqingbgapp.R;
import com.jalmetix.qinqingbgapp.ui.checkbox.WxCheckBox;

import java.util.List;

public class CompanyInfoSelectView extends LinearLayout {
    @BindView(R.id.tv_first_label)
    TextView tvFirstLabel;
    @BindView(R.id.tv_first_value)
    TextView tvFirstValue;
    @BindView(R.id.tv_first_text)
    ImageView tvFirstText;
    @BindView(R.id.tv_second_label)
    TextView tvSecondLabel;
    @BindView(R.id.tv_second_value)
    TextView tvSecondValue;
    @BindView(R.id.tv_second_text)
    ImageView tvSecondText;
    @BindView(R.id.ll_data_month_select)
    LinearLayout llDataMonthSelect;
    @BindView(R.id.ll_data_year_select)
    LinearLayout llDataYearSelect;
    @BindView(R.id.ll_first_select)
    LinearLayout llFirstSelect;
    @BindView(R.id.ll_second_select)
    LinearLayout llSecondSelect;
    @BindView(R.id.ck_first)
    WxCheckBox ckFirst;
    @BindView(R.id.ck_second)
    WxCheckBox ckSecond;


    /**
     * Callbacks for the plain pickers. Each receives the text of the chosen or current value.
     */
    public interface onRefreshRecentDataListener {
        void firstOnRefresh(String date);

        void secondOnRefresh(String date);
    }

    /**
     * Callbacks for the circle pickers. firstCircleOnRefresh gets the picked month and the last
     * dialog choice, which is null until one is made. secondCircleOnRefresh gets the dialog choice
     * and the month index.
     */
    public interface OnSecondRefreshDataListener {

        void firstCircleOnRefresh(String circleDate, String pos);

        void secondCircleOnRefresh(String pos, int posDate);
    }

    public LinearLayout getLlDataMonthSelect() {
        return llDataMonthSelect;
    }

    public LinearLayout getLlDataYearSelect() {
        return llDataYearSelect;
    }

    public TextView getTvFirstValue() {
        return tvFirstValue;
    }

    public TextView getTvSecondValue() {
        return tvSecondValue;
    }

    /**
     * Colors for the selected and the unselected label. They are read once in initView and reused
     * by setCkFirst.
     */
    private int blueColor;
    private int grayColor;
    /**
     * Fixed at inflation from the layout attribute; no method here changes it afterwards.
     */
    private boolean mIsTwoSelect;

    public CompanyInfoSelectView(Context context) {
        super(context);
        initView(context, null);
    }

    public CompanyInfoSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CompanyInfoSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * Inflates the child layout and binds the views before anything touches them. Attributes are
     * read by position in the styleable array: 0 is the first label, 1 the two-select flag, 2 the
     * second text and 3 the second label. Changing the attribute declaration order would therefore
     * change what each index reads. A missing second label hides that label.
     */
    private void initView(Context context, AttributeSet attrs) {
        inflate(context, R.layout.view_company_select, this);
        ButterKnife.bind(this);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CompanyInfoSelectView);
        boolean isTwoSelect = typedArray.getBoolean(1, false);
        String textLabel1 = typedArray.getString(0);
        String textLabel2 = typedArray.getString(3);
        String secondText = typedArray.getString(2);
        // Released right after the reads, so the array must not be used past this point.
        typedArray.recycle();
        mIsTwoSelect = isTwoSelect;

        if (!TextUtils.isEmpty(textLabel1)) {
            tvFirstLabel.setText(textLabel1);
        }
        if (TextUtils.isEmpty(textLabel2)) {
            tvSecondLabel.setVisibility(GONE);
        } else {
            tvSecondLabel.setVisibility(VISIBLE);
            tvSecondLabel.setText(textLabel2);
        }

        if (!TextUtils.isEmpty(secondText)) {
            tvSecondValue.setVisibility(VISIBLE);
            tvSecondValue.setText(textLabel2);
        }

        blueColor = ContextCompat.getColor(getContext(), R.color.blue1);
        grayColor = ContextCompat.getColor(getContext(), R.color.gray1);

        // Two-select mode starts with both boxes checked, and single mode with only the first. The
        // label colors set below match the single-mode start.
        if (mIsTwoSelect) {
            ckFirst.setCheck(true);
            ckSecond.setCheck(true);
        } else {
            ckFirst.setCheck(true);
        }
        tvFirstLabel.setTextColor(blueColor);
        tvSecondLabel.setTextColor(grayColor);

        // In single mode a tap selects the first row if needed and reports its current value text,
        // even when that row was already selected.
        llFirstSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsTwoSelect) {
                    //不允许点击

                } else {
                    if (!ckFirst.isCheck()) {
                        setCkFirst(true);
                    }
                    if (listener != null) {
                        listener.firstOnRefresh(getTvFirstValue().getText().toString());
                    }
                }
            }
        });

        // Mirrors the first row. setCkFirst(false) checks the second box and unchecks the first.
        llSecondSelect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIsTwoSelect) {
                } else {
                    if (!ckSecond.isCheck()) {
                        setCkFirst(false);
                    }
                    if (listener != null) {
                        listener.secondOnRefresh(getTvSecondValue().getText().toString());
                    }
                }
            }
        });
    }

    /**
     * Choices last passed to setFirstData. The popup itself uses the list captured at that call.
     */
    List<String> monthListKey;

    /**
     * Shows showText as given, without checking that it appears in the list, and makes the month
     * area open a popup of the choices. Item ids are list indexes, and a pick is matched back by
     * title with indexOf, so among duplicate titles the first one wins. In single mode a pick also
     * selects the first row.
     */
    public void setFirstData(final List<String> monthListKey, String showText) {
        this.monthListKey = monthListKey;
        getTvFirstValue().setText(showText);
        getLlDataMonthSelect().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), getLlDataMonthSelect());
                for (int i = 0; i < monthListKey.size(); i++) {
                    popup.getMenu().add(Menu.NONE, i, 1, monthListKey.get(i));
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (!mIsTwoSelect) {
                            setCkFirst(true);
                        }
                        String select = item.getTitle().toString();
                        int pos = monthListKey.indexOf(select);
                        if (pos != -1) {
                            getTvFirstValue().setText(monthListKey.get(pos));
                            if (listener != null) {
                                listener.firstOnRefresh(select);
                            }
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });

    }

    List<String> yearListKey;

    /**
     * Sets the year value from pos only when pos is below the list size; a pos at or past the end
     * leaves the text unchanged, and a negative pos would throw. The year area is then wired like
     * setFirstData, except that a pick selects the second row and calls secondOnRefresh.
     */
    public void setSecondData(final List<String> yearListKey, int pos) {
        this.yearListKey = yearListKey;

        if (pos < yearListKey.size()) {
            getTvSecondValue().setText(yearListKey.get(pos));
        }


        getLlDataYearSelect().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), getLlDataYearSelect());
                for (int i = 0; i < yearListKey.size(); i++) {
                    popup.getMenu().add(Menu.NONE, i, 1, yearListKey.get(i));
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (!mIsTwoSelect) {
                            setCkFirst(false);
                        }
                        String select = item.getTitle().toString();
                        int pos = yearListKey.indexOf(select);
                        if (pos != -1) {
                            getTvSecondValue().setText(yearListKey.get(pos));
                            if (listener != null) {
                                listener.secondOnRefresh(select);
                            }
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    List<String> circleMonthListKey;

    /**
     * Index of the last month picked in the circle popup. It starts at 0, is not taken from the
     * pos given to setFirstCircleData, and becomes -1 if the picked title is no longer in the
     * list.
     */
    int circleYearIndex = 0;

    /**
     * Unlike setFirstData, the popup reads the field when tapped, so a later call with a new list
     * changes the choices shown. Picks leave the checkboxes alone and are sent to secondListener
     * together with the current dialog choice.
     */
    public void setFirstCircleData(final List<String> circleMonthListKey, int pos) {
        this.circleMonthListKey = circleMonthListKey;
        if (pos < circleMonthListKey.size()) {
            getTvFirstValue().setText(circleMonthListKey.get(pos));
        }
        getLlDataMonthSelect().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                PopupMenu popup = new PopupMenu(getContext(), getLlDataMonthSelect());
                for (int i = 0; i < CompanyInfoSelectView.this.circleMonthListKey.size(); i++) {
                    popup.getMenu().add(Menu.NONE, i, 1, CompanyInfoSelectView.this.circleMonthListKey.get(i));
                }
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        String select = item.getTitle().toString();
                        circleYearIndex = CompanyInfoSelectView.this.circleMonthListKey.indexOf(select);
                        if (circleYearIndex != -1) {
                            getTvFirstValue().setText(CompanyInfoSelectView.this.circleMonthListKey.get(circleYearIndex));
                            if (secondListener != null) {
                                secondListener.firstCircleOnRefresh(select, circleSecondString);
                            }
                        }
                        return false;
                    }
                });
                popup.show();
            }
        });
    }

    /**
     * Last choice made in the dialog. It is null until then and is passed along with each month
     * pick.
     */
    private String circleSecondString;

    /**
     * Lists circleData in a dialog, and a choice updates the second value and reports it with
     * circleYearIndex. The alertDialog field holds the newest dialog so that Cancel can dismiss
     * it.
     */
    private void showVillageDialog() {
        String[] items = new String[circleData.size()];
        circleData.toArray(items);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());
        alertDialogBuilder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                circleSecondString = circleData.get(which);
                int pos = circleData.indexOf(circleSecondString);
                if (pos != -1) {
                    getTvSecondValue().setText(circleData.get(pos));
                    if (secondListener != null) {
                        secondListener.secondCircleOnRefresh(circleSecondString, circleYearIndex);
                    }
                }
            }
        });

        alertDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    AlertDialog alertDialog;

    private List<String> circleData;

    /**
     * circleData must not be empty, because its first item becomes the shown value. The year area
     * then opens the dialog instead of a popup, replacing any handler set by setSecondData.
     */
    public void setSecondCircleData(List<String> circleData) {
        this.circleData = circleData;
        getTvSecondValue().setText(circleData.get(0));
        getLlDataYearSelect().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showVillageDialog();
            }
        });
    }


    /**
     * Keeps the two boxes exclusive, coloring the checked row's label with blueColor and the other
     * with grayColor. Within this view it is called only in single mode.
     */
    public void setCkFirst(boolean isFirst) {
        if (isFirst) {
            ckSecond.setCheck(false);
            ckFirst.setCheck(true);
            tvFirstLabel.setTextColor(blueColor);
            tvSecondLabel.setTextColor(grayColor);
        } else {
            ckSecond.setCheck(true);
            ckFirst.setCheck(false);
            tvFirstLabel.setTextColor(grayColor);
            tvSecondLabel.setTextColor(blueColor);
        }
    }

    /**
     * Public, so callers may also assign it directly. A null value turns reporting off, since
     * every call site checks for null first.
     */
    public onRefreshRecentDataListener listener;

    public OnSecondRefreshDataListener secondListener;

    public void setOnSecondRefreshRecentData(OnSecondRefreshDataListener listener) {
        this.secondListener = listener;
    }


    public void setOnRefreshRecentData(onRefreshRecentDataListener listener) {
        this.listener = listener;
    }
}
