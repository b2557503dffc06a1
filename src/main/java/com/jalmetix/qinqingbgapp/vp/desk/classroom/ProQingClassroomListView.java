package com.jalmetix.qinqingbgapp.vp.desk.classroom;

import com.jalmetix.qinqingbgapp.vp.desk.banking.BankingListView;

/**
 * 与金融列表相同：分页列表 + 总条数
 */
public interface ProQingClassroomListView extends BankingListView {
}
