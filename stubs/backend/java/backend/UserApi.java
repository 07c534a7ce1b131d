/*
 * Stand-in for the app's business backend, login/account area: password and SMS login, SMS codes,
 * forgotten password, the signed-in user's data, logout.
 */
package backend;

import com.google.gson.JsonObject;

final class UserApi {

    private UserApi() {
    }

    static void register(Backend backend) {
        backend.open("/mapi/agent/aesLoginByPwd", UserApi::loginByPwd);
        backend.open("/mapi/sms/send", UserApi::smsSend);
        backend.open("/mapi/agent/aesLoginBySms", UserApi::loginBySms);
        backend.open("/mapi/agent/forgetLoginAesPwd", UserApi::forgetLoginPwd);
        backend.signedIn("/mapi/agent/refreshAesAppUser", UserApi::refreshAppUser);
        backend.signedIn("/mapi/agent/logout", UserApi::logout);
    }

    /**
     * The user data the app keeps after login or refresh (entity/UserData): plain fields as
     * stored, name, phone and ID number AES-encrypted, and the ticket as loginToken.
     */
    static JsonObject userData(JsonObject agent, String ticket) {
        JsonObject data = new JsonObject();
        data.add("id", agent.get("id"));
        data.addProperty("aesCellphone", Store.enc(Store.text(agent, "cellphone")));
        data.addProperty("aesName", Store.enc(Store.text(agent, "name")));
        data.addProperty("aesCardNum", Store.enc(Store.text(agent, "cardNum")));
        // the login screen fills its password box with this value next time
        data.addProperty("password", Store.text(agent, "password"));
        for (String field : new String[]{"management", "nickname", "isIdAuth", "payPwdFlag", "headImage",
                "agentImage", "partnerImage", "createTime", "pushButton", "powerRatio", "lineRatio",
                "simCardFeeSwitch"}) {
            if (agent.has(field)) data.add(field, agent.get(field));
        }
        data.addProperty("loginToken", ticket);
        return data;
    }

    private static JsonObject signIn(Call call, JsonObject agent) {
        String ticket = call.store().issueTicket(agent);
        return Reply.ok("登录成功", userData(agent, ticket));
    }

    static JsonObject loginByPwd(Call call) {
        String cellphone = call.aes("aesCellphone");
        String password = call.aes("aesPassword");
        if (cellphone.isEmpty()) return Reply.fail("请输入手机号");
        if (password.isEmpty()) return Reply.fail("请输入密码");
        JsonObject agent = call.store().agentByPhone(cellphone);
        if (agent == null || !password.equals(Store.text(agent, "password"))) {
            return Reply.fail("手机号或密码错误");
        }
        return signIn(call, agent);
    }

    /**
     * Makes a code for the phone and SMS type (COMMON, PWD, PHONE) and prints it to the log. With
     * check=true the phone must be the signed-in agent's own.
     */
    static JsonObject smsSend(Call call) {
        String cellphone = call.str("cellphone");
        String smsType = call.str("smsType");
        if (cellphone.isEmpty()) return Reply.fail("请输入手机号");
        if ("true".equals(call.str("check"))) {
            JsonObject agent = call.store().agentForTicket(call.ticket());
            if (agent == null) return Reply.notLoggedIn();
            if (!cellphone.equals(Store.text(agent, "cellphone"))) return Reply.fail("手机号与当前账号不一致");
        }
        String code = call.store().newSmsCode(cellphone, smsType);
        Backend.log("SMS code for " + cellphone + ": " + code + " (" + smsType + ")");
        return Reply.ok("发送成功");
    }

    static JsonObject loginBySms(Call call) {
        String cellphone = call.aes("aesCellphone");
        if (cellphone.isEmpty()) return Reply.fail("请输入手机号");
        if (call.str("smsCode").isEmpty()) return Reply.fail("请输入验证码");
        JsonObject agent = call.store().agentByPhone(cellphone);
        if (agent == null) return Reply.fail("该手机号未注册");
        if (!call.store().useSmsCode(cellphone, "COMMON", call.str("smsCode"))) return Reply.fail("验证码错误");
        return signIn(call, agent);
    }

    static JsonObject forgetLoginPwd(Call call) {
        String cellphone = call.aes("aesCellphone");
        String password = call.aes("aesPwd1");
        if (cellphone.isEmpty()) return Reply.fail("请输入手机号");
        if (password.isEmpty()) return Reply.fail("请输入新密码");
        if (!password.equals(call.aes("aesPwd2"))) return Reply.fail("2次输入的密码不一致");
        JsonObject agent = call.store().agentByPhone(cellphone);
        if (agent == null) return Reply.fail("该手机号未注册");
        if (!call.store().useSmsCode(cellphone, "PWD", call.str("smsCode"))) return Reply.fail("验证码错误");
        agent.addProperty("password", password);
        return Reply.ok("修改成功");
    }

    static JsonObject refreshAppUser(Call call) {
        return Reply.ok(userData(call.agent(), call.ticket()));
    }

    /** ends this ticket's session (other sessions of the agent stay) */
    static JsonObject logout(Call call) {
        call.store().dropTicket(call.ticket());
        return Reply.ok("退出成功");
    }
}
