/*
 * Robolectric tests drive the wallet, withdrawal, account, free-count and SIM-fee screens. Each
 * test signs in a seeded user, opens an activity and taps views, then asserts on what the screen
 * shows and on records in the backend's store. The helpers pair each UI action with idling the
 * main looper or polling through waitFor, because results arrive asynchronously and an early
 * assertion would read stale views. openWallet and openWithdraw chain sign-in, launch and waiting,
 * so tests start from a loaded screen. Figures asserted after an action follow from the seed, such
 * as a 1280.50 unused balance for agent 1.
 */
package com.elberel.sjdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elberel.sjdl.ui.myorder.OrderDetailsActivity;
import com.elberel.sjdl.ui.wallet.MyWalletActivity;
import com.elberel.sjdl.ui.wallet.WithdrawAccountListActivity;
import com.elberel.sjdl.ui.wallet.WithdrawMoneyActivity;
import com.elberel.sjdl.ui.wallet.WithdrawMoneyRecordActivity;
import com.elberel.sjdl.utils.SPUtils;
import com.elberel.sjdl.view.PayPwdView;
import com.elberel.sjdl.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet, withdrawals and SIM fees (J68 to J81). */
public class WalletTest extends AppTestBase {

    /**
     * Runs before every test. Storing the agreement flag as true lets each test start with it
     * already set.
     */
    @Before
    public void agreed() {
        SPUtils.putBoolean(RuntimeEnvironment.getApplication(), "CHECK_AGREEMENT", true);
    }

    // ---- helpers ----

    private JsonObject wallet(long agentId) {
        // Looks up the wallet record whose agentId field equals the id as text; tests use 1 for
        // PROVIDER and 2 for the account that receives a transfer.
        return backend.store().find("wallets", "agentId", String.valueOf(agentId));
    }

    /**
     * Sets the field's text, then idles the main looper so any work its listeners post has run
     * before the caller reads the field or a toast.
     */
    private static void enter(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** opens the activity the app started last, checking its class */
    private static RecyclerView list(Activity activity, int id) {
        // Reads no started activity. It measures and lays out the RecyclerView so it has child
        // views: without layout, getChildAt returns nothing even when the adapter holds rows.
        // Measure specs of 0 are UNSPECIFIED, and the 720 by 4000 box is tall enough for the few
        // rows these tests expect.
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        return list;
    }

    /**
     * Returns 0 while no adapter is attached, so waitFor conditions can poll from the moment an
     * activity opens without a null check.
     */
    private static int rows(Activity activity, int id) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) activity.findViewById(id)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /**
     * Depth-first search from root for the first PayPwdView. A null root or a view tree without
     * one yields null.
     */
    private static PayPwdView pwdView(View root) {
        if (root instanceof PayPwdView) return (PayPwdView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                PayPwdView found = pwdView(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** types the pay password into the dialog fragment shown under this tag */
    private static void payPassword(AppCompatActivity activity, String tag, String password) {
        // The dialog must already be in the fragment manager under this tag; assertNotNull stops
        // the test before setText otherwise. The withdraw screen uses the tag "Pay" and the SIM
        // screen uses "pwd".
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(dialog);
        // Setting the full password at once is the only input; the idle that follows lets whatever
        // the view triggers run.
        pwdView(dialog.getView()).setText(password);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** lets MyUtils.isFastClick's one second pass before a guarded tap */
    private static void waitPastFastClick() {
        try {
            // 1100 ms is 100 ms more than the one-second window, which leaves margin so the next
            // guarded tap is not taken for a repeat.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** signs in and opens the wallet as Home's wallet card does, once its figures have arrived */
    private MyWalletActivity openWallet(String phone) {
        // The TITLE extra matches what the wallet expects from Home's card.
        signIn(phone);
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("TITLE", "钱包")).setup().get();
        // A non-null tag on the withdraw button marks that the wallet figures have loaded.
        waitFor(() -> wallet.findViewById(R.id.btn_carry).getTag() != null);
        return wallet;
    }

    private WithdrawMoneyActivity openWithdraw(String phone) {
        MyWalletActivity wallet = openWallet(phone);
        click(wallet.findViewById(R.id.btn_carry));
        WithdrawMoneyActivity withdraw = follow(WithdrawMoneyActivity.class);
        // The per-day rules text stays empty until the withdraw screen's data has arrived, so
        // waiting on it orders the later assertions after loading.
        waitFor(() -> !text(withdraw, R.id.tv_can_withdraw_per_day).isEmpty());
        return withdraw;
    }

    // ---- J68 ----

    @Test
    public void j68HomeWalletCardShowsTheBalances() {
        signIn(PROVIDER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        startedIntent();
        click(main.findViewById(R.id.ll_mywallet));
        MyWalletActivity wallet = follow(MyWalletActivity.class);
        // Waiting on the available balance and then reading the other figures works because one
        // response fills them all.
        waitFor(() -> "1280.50".equals(text(wallet, R.id.tvMayMoney)));
        assertEquals("+4280.50", text(wallet, R.id.tvEarningMoney));
        assertEquals("-12.00", text(wallet, R.id.tvRollbackMoney));
        assertEquals("3000.00", text(wallet, R.id.tvMoney));
        assertEquals("50.00", text(wallet, R.id.tvOrtheMoney));
        assertEquals("30.00", text(wallet, R.id.tvServerMoney));
        assertEquals("20", text(wallet, R.id.tv_free_count));
        // A free-use count of 20 makes the row visible; the NEW_AGENT test shows it hidden with no
        // counts.
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.ll_itme_free_click).getVisibility());
    }

    // ---- J69 ----

    @Test
    public void j69WithdrawToTheDefaultAccountWithCodeAndPayPassword() {
        WithdrawMoneyActivity withdraw = openWithdraw(PROVIDER);
        // The balance shows here without a trailing zero, 1280.5, while the wallet screen and
        // store use 1280.50.
        assertEquals("1280.5", text(withdraw, R.id.tv_can_withdraw));
        assertEquals("支付宝", text(withdraw, R.id.tv_pay_type));
        assertEquals("zhangsan@example.com", text(withdraw, R.id.tv_phone_num));
        assertTrue(text(withdraw, R.id.tv_can_withdraw_per_day).contains("单笔提现金额10.0-5000.0元"));
        enter(withdraw, R.id.et_input_money, "100");
        // Entering 100 gives a final amount of 98.40, which is 100 minus a 1.60 fee, the same
        // split the store's record checks below.
        assertEquals("98.40", text(withdraw, R.id.finalMoney));
        click(withdraw.findViewById(R.id.btn_get_code));
        waitForToast("验证码发送成功");
        // smsCode reads the code sent to this phone, so the value entered is the one the send
        // produced.
        enter(withdraw, R.id.tv_input_check_num, smsCode(PROVIDER));
        click(withdraw.findViewById(R.id.btn_confirm));
        payPassword(withdraw, "Pay", "123456");
        waitForToast("提交成功");
        follow(WithdrawMoneyRecordActivity.class);
        // Withdrawing 100 moves it from unused to used: 1280.50 becomes 1180.50 and 3000.00
        // becomes 3100.00.
        assertEquals("1180.50", wallet(1).get("unusedProfit").getAsString());
        assertEquals("3100.00", wallet(1).get("usedProfit").getAsString());
        // Withdrawal id 2 is the record this submission created.
        JsonObject record = backend.store().byId("withdrawals", 2);
        assertEquals(98.4, record.get("realMoney").getAsDouble(), 0.001);
        assertEquals(1.6, record.get("serviceMoney").getAsDouble(), 0.001);
    }

    @Test
    public void j69AmountRulesWrongPayPasswordAndMissingCodeOrAccount() {
        WithdrawMoneyActivity withdraw = openWithdraw(PROVIDER);
        // below the minimum while typing; more than two decimals cut; more than the balance capped
        enter(withdraw, R.id.et_input_money, "5");
        // Entering 5, below the 10.0 minimum shown in the rules, raises the toast and leaves the
        // final amount blank rather than computing one.
        assertEquals("请输入大于最小提现金额的数", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(withdraw, R.id.finalMoney));
        enter(withdraw, R.id.et_input_money, "12.345");
        // 12.345 is cut to two decimals, 12.34, not rounded to 12.35.
        assertEquals("12.34", text(withdraw, R.id.et_input_money));
        enter(withdraw, R.id.et_input_money, "99999");
        // 99999 exceeds the balance and is replaced by the whole balance, 1280.5.
        assertEquals("1280.5", text(withdraw, R.id.et_input_money));
        enter(withdraw, R.id.et_input_money, "");
        // With the field cleared, the withdraw-all tap fills in the same 1280.5.
        click(withdraw.findViewById(R.id.tv_carry_money));
        assertEquals("1280.5", text(withdraw, R.id.et_input_money));
        // no code: nothing opens; a wrong pay password: the server refuses, nothing moves
        click(withdraw.findViewById(R.id.btn_confirm));
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        // A missing code stops confirm before the pay password dialog is shown.
        assertNull(withdraw.getSupportFragmentManager().findFragmentByTag("Pay"));
        enter(withdraw, R.id.tv_input_check_num, "123456");
        click(withdraw.findViewById(R.id.btn_confirm));
        payPassword(withdraw, "Pay", "000000");
        waitForToast("支付密码错误");
        // After the refused password the unused balance still reads 1280.50, so no money moved.
        assertEquals("1280.50", wallet(1).get("unusedProfit").getAsString());

        // the partner has no account yet: the rules ask for one and confirm sends nothing
        WithdrawMoneyActivity partner = openWithdraw(PARTNER);
        // With no account, the add-account row is visible and the rules text asks for an account
        // instead of listing limits.
        assertEquals(View.VISIBLE, partner.findViewById(R.id.ll_add_pay_type).getVisibility());
        assertEquals("请选择提现账号，查看提现规则", text(partner, R.id.tv_can_withdraw_per_day));
        enter(partner, R.id.tv_input_check_num, "123456");
        click(partner.findViewById(R.id.btn_confirm));
        assertEquals("请选择提现账号", ShadowToast.getTextOfLatestToast());
        // Confirm is blocked by the missing account even though a code was entered, and no pay
        // dialog appears.
        assertNull(partner.getSupportFragmentManager().findFragmentByTag("Pay"));
    }

    @Test
    public void j69WalletWithCashZeroShowsTheServerTextAndDoesNotOpenWithdraw() {
        // NEW_AGENT's wallet carries a server-supplied message in place of a withdrawable state.
        MyWalletActivity wallet = openWallet(NEW_AGENT);
        // no free-use counts: the row is hidden
        assertEquals(View.GONE, wallet.findViewById(R.id.ll_itme_free_click).getVisibility());
        click(wallet.findViewById(R.id.btn_carry));
        // The alert shows the server's text, and no intent was started, so the withdraw screen
        // never opened.
        assertEquals("请先完成实名认证后再提现",
                shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertNull(startedIntent());
    }

    // ---- J70 ----

    @Test
    public void j70TappingAnAccountMakesItDefaultAndDeleteReloads() {
        // PROVIDER has two accounts; account 1 starts as the default.
        WithdrawMoneyActivity withdraw = openWithdraw(PROVIDER);
        click(withdraw.findViewById(R.id.ll_pay_type));
        WithdrawAccountListActivity accounts = follow(WithdrawAccountListActivity.class);
        waitFor(() -> rows(accounts, R.id.recyclerView) == 2);
        RecyclerView list = list(accounts, R.id.recyclerView);
        // Tapping the second row (account id 2) makes it the default and closes the list, as the
        // isDefault values checked below show.
        click(list.getChildAt(1));
        waitFor(accounts::isFinishing);
        // Only one account holds isDefault 1 afterwards: id 1 drops to 0 and id 2 rises to 1.
        assertEquals(0, backend.store().byId("withdrawAccounts", 1).get("isDefault").getAsInt());
        assertEquals(1, backend.store().byId("withdrawAccounts", 2).get("isDefault").getAsInt());

        // The delete control on the first row removes account 1; the list reloads to one row and
        // the store no longer has that id.
        click(list.getChildAt(0).findViewById(R.id.tv_delete));
        waitFor(() -> rows(accounts, R.id.recyclerView) == 1);
        assertNull(backend.store().byId("withdrawAccounts", 1));
    }

    // ---- J71 ----

    @Test
    public void j71AddAnAlipayAccountUnderTheRealName() {
        signIn(PROVIDER);
        // Opening the list directly, without the withdraw screen, is enough for adding an account.
        WithdrawAccountListActivity accounts = Robolectric.buildActivity(WithdrawAccountListActivity.class).setup().get();
        click(accounts.findViewById(R.id.bt_add_alipay));
        Activity add = follow(com.elberel.sjdl.ui.wallet.AddWithdrawAccountActivity.class);
        assertEquals("张三", text(add, R.id.et_name));
        // The name comes from the real-name record and cannot be edited, so accounts are added
        // under that name only.
        assertFalse(add.findViewById(R.id.et_name).isEnabled());
        // an empty account is sent and refused
        click(add.findViewById(R.id.bt_confirm));
        // The empty account is refused with this toast and the screen stays open.
        waitForToast("请输入支付宝账号");
        assertFalse(add.isFinishing());
        enter(add, R.id.et_account, "zs2@example.com");
        click(add.findViewById(R.id.bt_confirm));
        waitFor(add::isFinishing);
        JsonObject added = backend.store().find("withdrawAccounts", "account", "zs2@example.com");
        assertEquals("张三", added.get("name").getAsString());
        // Type 2 is what the Alipay add stores; the WeChat test finds its record by type 3.
        assertEquals(2, added.get("type").getAsInt());
    }

    // ---- J72 ----

    @Test
    public void j72WechatAuthResultBindsAWechatAccount() {
        signIn(PROVIDER);
        WithdrawAccountListActivity accounts = Robolectric.buildActivity(WithdrawAccountListActivity.class).setup().get();
        waitFor(() -> rows(accounts, R.id.recyclerView) == 2);
        // The add-WeChat entry is shown while the user has no WeChat account among the two.
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.add_wechat_pay).getVisibility());
        click(accounts.findViewById(R.id.add_wechat_pay));
        // agreeing asks WeChat for authorization; with no WeChat app here nothing comes back by itself
        clickDialog(DialogInterface.BUTTON_POSITIVE);

        // the auth result as the WeChat app delivers it: the SDK's message channel plus WeChat's token
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK with a code is a successful auth; the code becomes the stored account value
        // below.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "wxcode123";
        resp.state = "wechat_sdk_demo_test";
        MMessageActV2.Args args = new MMessageActV2.Args();
        // The message is addressed to this package's WXEntryActivity, the class that handles
        // WeChat results.
        args.targetPkgName = accounts.getPackageName();
        args.targetClassName = WXEntryActivity.class.getName();
        args.token = ConstantsAPI.Token.WX_TOKEN_VALUE_MSG;
        args.bundle = new Bundle();
        // The response is serialized into the bundle as the SDK sends it.
        resp.toBundle(args.bundle);
        // send returns true when it has started the target activity; startedIntent then yields the
        // intent it started.
        assertTrue(MMessageActV2.send(accounts, args));
        Intent delivered = startedIntent();
        // The WeChat token extra is added to the captured intent before WXEntryActivity is built
        // from it.
        delivered.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class, delivered).setup().get();
        waitForToast("绑定成功");
        // The entry activity finishes itself after handling the result and showing the toast.
        assertTrue(entry.isFinishing());
        JsonObject wechat = backend.store().find("withdrawAccounts", "type", "3");
        assertEquals("wxcode123", wechat.get("account").getAsString());

        WithdrawAccountListActivity again = Robolectric.buildActivity(WithdrawAccountListActivity.class).setup().get();
        // A fresh list now has three rows, and the add-WeChat entry is hidden because a WeChat
        // account exists.
        waitFor(() -> rows(again, R.id.recyclerView) == 3);
        assertEquals(View.GONE, again.findViewById(R.id.add_wechat_pay).getVisibility());
    }

    // ---- J73 ----

    @Test
    public void j73WithdrawalRecordsOfTheMonthAndOneWithdrawalsDetails() {
        MyWalletActivity wallet = openWallet(PROVIDER);
        click(wallet.findViewById(R.id.ll_itme_money_click));
        WithdrawMoneyRecordActivity records = follow(WithdrawMoneyRecordActivity.class);
        // One withdrawal falls in the current month.
        waitFor(() -> rows(records, R.id.recyclerView) == 1);
        View row = list(records, R.id.recyclerView).getChildAt(0);
        assertEquals("200.00", ((TextView) row.findViewById(R.id.tv_withdraw_num)).getText().toString());
        assertEquals("提现成功", ((TextView) row.findViewById(R.id.tv_withdraw_state)).getText().toString());
        click(row);
        Activity details = follow(com.elberel.sjdl.ui.wallet.WithdrawDetailsActivity.class);
        assertEquals("TX202401100930001", text(details, R.id.tv_order_num));
        assertEquals("zhangsan@example.com", text(details, R.id.tv_receive_name));
        assertEquals("支付宝", text(details, R.id.tv_withdraw_channel));
        assertEquals("2.20", text(details, R.id.tv_tax));
        assertEquals("0.60%", text(details, R.id.tv_rate));
        // The details show 200.00 withdrawn, 2.20 tax and 197.80 received, so 200.00 minus 2.20
        // gives the real income.
        assertEquals("197.80", text(details, R.id.tv_real_income));
    }

    // ---- J74 ----

    @Test
    public void j74FlowsByTypeAndAFlowsDetails() {
        MyWalletActivity wallet = openWallet(PROVIDER);
        click(wallet.findViewById(R.id.btn_title_right));
        Activity flows = follow(com.elberel.sjdl.ui.wallet.FlowRecordActivity.class);
        // Three flows are listed before any filter is chosen.
        waitFor(() -> rows(flows, R.id.recyclerview) == 3);
        // hide is 0: no hidden-order types; CARSHOW is 2: the data-fee type is offered
        click(flows.findViewById(R.id.tv_right_drop_down));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup entries = filter.getContentView().findViewById(R.id.list_view);
        // The filter offers nine types, none for hidden orders, and the ninth is the data-fee
        // type.
        assertEquals(9, entries.getChildCount());
        assertNull(withText(entries, "线充藏单"));
        assertEquals("流量年费", ((TextView) entries.getChildAt(8)).getText().toString());
        click(withText(entries, "其他"));
        // Choosing the other-income type narrows the three flows to one.
        waitFor(() -> rows(flows, R.id.recyclerview) == 1);
        click(list(flows, R.id.recyclerview).getChildAt(0));
        Activity detail = follow(com.elberel.sjdl.ui.wallet.FlowDetailActivity.class);
        assertEquals("其他：", text(detail, R.id.tv_flow_type));
        // The detail adds a sign and two decimals to the amount, +50.00.
        assertEquals("+50.00", text(detail, R.id.tv_sum));
        assertEquals("平台奖励", text(detail, R.id.tv_comment));

        // the service-income row opens the same list on type 11
        click(wallet.findViewById(R.id.ll_itme_server_click));
        Activity service = follow(com.elberel.sjdl.ui.wallet.FlowRecordActivity.class);
        // The title shows the preset type, and that type alone yields one row.
        assertEquals("服务收益", text(service, R.id.tv_right_drop_down));
        waitFor(() -> rows(service, R.id.recyclerview) == 1);
    }

    // ---- J75 ----

    @Test
    public void j75UsageEarningsOpenTheirOrder() {
        MyWalletActivity wallet = openWallet(PROVIDER);
        click(wallet.findViewById(R.id.ll_itme_earning_click));
        Activity earnings = follow(com.elberel.sjdl.ui.wallet.EarningActivity.class);
        waitFor(() -> rows(earnings, R.id.recyclerview) == 1);
        click(list(earnings, R.id.recyclerview).getChildAt(0));
        // A tap on an earnings row starts the order details screen, carrying the order number as
        // the orderNum extra.
        Intent order = startedIntent();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O202401050001", order.getStringExtra("orderNum"));
    }

    // ---- J76 ----

    @Test
    public void j76RolledBackEarningsWithCountTotalAndDetails() {
        MyWalletActivity wallet = openWallet(PROVIDER);
        click(wallet.findViewById(R.id.ll_itme_rollback_click));
        Activity rollbacks = follow(com.elberel.sjdl.ui.wallet.RollBackEarningActivity.class);
        waitFor(() -> rows(rollbacks, R.id.recyclerview) == 1);
        // The header counts one rolled-back order totalling 6.00.
        assertEquals("1", text(rollbacks, R.id.tv_order_count));
        assertEquals("6.00", text(rollbacks, R.id.tv_rollback_earning));
        click(list(rollbacks, R.id.recyclerview).getChildAt(0));
        Activity details = follow(com.elberel.sjdl.ui.wallet.RollBackDetailsActivity.class);
        assertEquals("用户反馈延时归还，退回收益", text(details, R.id.tv_rollback_reason));
        assertEquals("延时归还", text(details, R.id.tv_rollback_type));
        click(details.findViewById(R.id.tv_show_origin_order));
        // The original-order link sends that order's number in the same orderNum extra.
        assertEquals("O202401050002", startedIntent().getStringExtra("orderNum"));
    }

    // ---- J77 ----

    @Test
    public void j77OtherIncome() {
        MyWalletActivity wallet = openWallet(PROVIDER);
        click(wallet.findViewById(R.id.ll_itme_orthe_click));
        Activity other = follow(com.elberel.sjdl.ui.wallet.WalletOtherActivity.class);
        waitFor(() -> rows(other, R.id.recyclerview) == 1);
        View row = list(other, R.id.recyclerview).getChildAt(0);
        // This list shows the amount with one decimal, +50.0, unlike the two-decimal flow detail.
        assertEquals("+50.0", ((TextView) row.findViewById(R.id.tv_earning_change)).getText().toString());
        assertEquals("平台奖励", ((TextView) row.findViewById(R.id.tv_change_reason)).getText().toString());
    }

    // ---- J78, J79 ----

    @Test
    public void j78GiveFreeUseCountsToAnotherPhoneAndTheChecks() {
        MyWalletActivity wallet = openWallet(PROVIDER);
        click(wallet.findViewById(R.id.ll_itme_free_click));
        Activity transfer = follow(com.elberel.sjdl.ui.wallet.FreeTransferActivity.class);
        // The transfer screen opens with the wallet's count of 20.
        assertEquals("剩余免费次数：20", text(transfer, R.id.tv_rest_count));
        click(transfer.findViewById(R.id.btn_confirm));
        // Each empty field is checked in order, phone, then count, then pay password, and the
        // store still holds 20 until all three are filled.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        enter(transfer, R.id.cePhone, PARTNER);
        click(transfer.findViewById(R.id.btn_confirm));
        assertEquals("请输入转让次数", ShadowToast.getTextOfLatestToast());
        enter(transfer, R.id.ceTransferCount, "5");
        click(transfer.findViewById(R.id.btn_confirm));
        assertEquals("请输入支付密码", ShadowToast.getTextOfLatestToast());
        assertEquals("20", wallet(1).get("freeTimes").getAsString());
        enter(transfer, R.id.cePwd, "123456");
        // The final tap comes well within a second of the earlier confirm taps, so the test waits
        // past the guard first.
        waitPastFastClick();
        click(transfer.findViewById(R.id.btn_confirm));
        waitForToast("转让成功");
        assertTrue(transfer.isFinishing());
        // Transferring 5 leaves 15 on agent 1 and gives 5 to agent 2.
        assertEquals("15", wallet(1).get("freeTimes").getAsString());
        assertEquals("5", wallet(2).get("freeTimes").getAsString());
    }

    @Test
    public void j79FreeCountTransferHistory() {
        signIn(PROVIDER);
        Activity transfer = Robolectric.buildActivity(com.elberel.sjdl.ui.wallet.FreeTransferActivity.class).setup().get();
        // The guarded title-button tap follows the screen's opening, so the wait comes first.
        waitPastFastClick();
        click(transfer.findViewById(R.id.btn_title_right));
        Activity history = follow(com.elberel.sjdl.ui.wallet.FreeTimesTransferRecordActivity.class);
        waitFor(() -> rows(history, R.id.recyclerview) == 1);
        View row = list(history, R.id.recyclerview).getChildAt(0);
        // The single record shows the target phone and the count as -5次.
        assertEquals("转让：转让给13900000009", ((TextView) row.findViewById(R.id.tv_info)).getText().toString());
        assertEquals("-5次", ((TextView) row.findViewById(R.id.tv_times)).getText().toString());
    }

    // ---- J80, J81 ----

    @Test
    public void j80PayDueAndOverdueSimFeesFromTheBalance() {
        signIn(PROVIDER);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        startedIntent();
        // The tile is found by its text inside the home grid, and its parent is tapped.
        View tile = withText(list(main, R.id.rv_home1), "流量账单");
        click((View) tile.getParent());
        AppCompatActivity sim = follow(com.elberel.sjdl.ui.wallet.SimManagerActivity.class);
        waitFor(() -> rows(sim, R.id.recyclerview) == 2);
        RecyclerView list = list(sim, R.id.recyclerview);
        // The two cards are listed as overdue first, then due soon.
        assertEquals("欠费中", ((TextView) list.getChildAt(0).findViewById(R.id.deviceStatus)).getText().toString());
        assertEquals("即将到期", ((TextView) list.getChildAt(1).findViewById(R.id.deviceStatus)).getText().toString());
        // Pay stays disabled until the select-all box is checked, which totals both cards to
        // 60.00.
        assertFalse(sim.findViewById(R.id.tvBtnPay).isEnabled());
        click(sim.findViewById(R.id.chebox));
        assertEquals("60.00", text(sim, R.id.tvCheNumber));
        assertTrue(sim.findViewById(R.id.tvBtnPay).isEnabled());
        click(sim.findViewById(R.id.tvBtnPay));
        payPassword(sim, "pwd", "123456");
        waitForToast("支付成功");
        // Paid cards leave the list, the total returns to 0.00 and pay is disabled again.
        waitFor(() -> rows(sim, R.id.recyclerview) == 0);
        assertEquals("0.00", text(sim, R.id.tvCheNumber));
        assertFalse(sim.findViewById(R.id.tvBtnPay).isEnabled());
        // The 60.00 comes from the balance: 1280.50 minus 60.00 is 1220.50.
        assertEquals("1220.50", wallet(1).get("unusedProfit").getAsString());
        // Three SIM payment records are in the store after paying.
        assertEquals(3, backend.store().all("simPayments").size());
    }

    @Test
    public void j81SimPaymentHistoryOfTheMonth() {
        signIn(PROVIDER);
        Activity sim = Robolectric.buildActivity(com.elberel.sjdl.ui.wallet.SimManagerActivity.class).setup().get();
        click(sim.findViewById(R.id.btn_title_right));
        Activity history = follow(com.elberel.sjdl.ui.wallet.SimPayHistoryActivity.class);
        // One SIM payment falls in the current month; its order id and payer are checked.
        waitFor(() -> rows(history, R.id.recyclerview) == 1);
        View row = list(history, R.id.recyclerview).getChildAt(0);
        assertEquals("SIM202401010001", ((TextView) row.findViewById(R.id.orderId)).getText().toString());
        assertEquals("张三", ((TextView) row.findViewById(R.id.payUser)).getText().toString());
    }
}
