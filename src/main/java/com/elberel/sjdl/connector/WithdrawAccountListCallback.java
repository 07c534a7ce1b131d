/*
 * Reports an account position and whether the action is deletion or selection.
 */
package com.elberel.sjdl.connector;

/**
 * 提现账户列表回调：选中或删除账户
 */
public interface WithdrawAccountListCallback {
    void adapterCallback(int which, boolean isDelAccount);
}
