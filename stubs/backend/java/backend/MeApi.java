/*
 * Stand-in for the app's business backend, Me tab and account settings: income push
 * switch, nickname, login and pay passwords, phone change (by SMS or by real-name check), first-login
 * real-name completion, and the invite poster.
 */
package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.UUID;

import javax.imageio.ImageIO;

final class MeApi {

    /** object section (not in data.json) holding the step tokens: token -> {agentId, step} */
    private static final String TOKENS = "meTokens";

    private MeApi() {
    }

    static void register(Backend backend) {
        backend.signedIn("/mapi/push/switchPower", MeApi::switchPower);
        backend.signedIn("/mapi/agent/updateNickname", MeApi::updateNickname);
        backend.signedIn("/mapi/agent/updateLoginAesPwd", MeApi::updateLoginPwd);
        backend.signedIn("/mapi/agent/updateAesPayPwd1", MeApi::updatePayPwd1);
        backend.signedIn("/mapi/agent/updateAesPayPwd2", MeApi::updatePayPwd2);
        backend.signedIn("/mapi/agent/updateAesPayPwd3", MeApi::updatePayPwd3);
        backend.signedIn("/mapi/agent/updatePhoneStep1", MeApi::updatePhoneStep1);
        backend.signedIn("/mapi/agent/updatePhoneStep2", MeApi::updatePhoneStep2);
        backend.signedIn("/mapi/agent/certUpdatePhoneAesStep1", MeApi::certUpdatePhoneStep1);
        backend.signedIn("/mapi/agent/certUpdatePhoneAesStep2", MeApi::certUpdatePhoneStep2);
        backend.signedIn("/mapi/agent/aesIdAuth", MeApi::idAuth);
        backend.signedIn("/mapi/agent/recommendedCode", MeApi::recommendedCode);
    }

    // ---- step tokens (pay password and phone change) ----

    private static String newToken(Call call, String step) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject entry = new JsonObject();
        entry.addProperty("agentId", call.agentId());
        entry.addProperty("step", step);
        call.store().section(TOKENS).add(token, entry);
        return token;
    }

    /** true if the request's token was issued to this agent for this step; it is used up */
    private static boolean useToken(Call call, String step) {
        JsonObject tokens = call.store().section(TOKENS);
        String token = call.str("token");
        if (!tokens.has(token)) return false;
        JsonObject entry = tokens.getAsJsonObject(token);
        if (entry.get("agentId").getAsLong() != call.agentId() || !step.equals(Store.text(entry, "step"))) {
            return false;
        }
        tokens.remove(token);
        return true;
    }

    /** the verification steps answer {"code","msg","data":null,"token"}: the app reads token from the body */
    private static JsonObject withToken(Call call, String step) {
        JsonObject body = Reply.ok("验证成功");
        body.addProperty("token", newToken(call, step));
        return body;
    }

    // ---- endpoints ----

    /** pushButton 1 = income push on, 0 = off */
    static JsonObject switchPower(Call call) {
        String push = call.str("pushButton");
        if (!"0".equals(push) && !"1".equals(push)) return Reply.fail("参数错误");
        call.agent().addProperty("pushButton", Integer.parseInt(push));
        return Reply.ok("1".equals(push) ? "开启成功" : "关闭成功");
    }

    static JsonObject updateNickname(Call call) {
        String nickname = call.str("nickname");
        if (nickname.isEmpty()) return Reply.fail("请输入昵称");
        call.agent().addProperty("nickname", nickname);
        return Reply.ok("修改成功");
    }

    /** new login password with a PWD code sent to the agent's own phone */
    static JsonObject updateLoginPwd(Call call) {
        JsonObject agent = call.agent();
        String cellphone = call.aes("aesCellphone");
        String password = call.aes("aesPwdNew");
        if (!cellphone.equals(Store.text(agent, "cellphone"))) return Reply.fail("手机号与当前账号不一致");
        if (password.isEmpty()) return Reply.fail("请输入新密码");
        if (!call.store().useSmsCode(cellphone, "PWD", call.str("smsCode"))) return Reply.fail("验证码错误");
        agent.addProperty("password", password);
        return Reply.ok("修改成功");
    }

    /** pay password step 1: the PWD code of the agent's phone, answers a token for step 2 */
    static JsonObject updatePayPwd1(Call call) {
        String cellphone = call.aes("aesCellphone");
        if (!cellphone.equals(Store.text(call.agent(), "cellphone"))) return Reply.fail("手机号与当前账号不一致");
        if (!call.store().useSmsCode(cellphone, "PWD", call.str("smsCode"))) return Reply.fail("验证码错误");
        return withToken(call, "pay2");
    }

    /** pay password step 2: real name and ID number on record, answers a token for step 3 */
    static JsonObject updatePayPwd2(Call call) {
        if (!sameIdentity(call.agent(), call.aes("aesIdName"), call.aes("aesIdNumbers"))) {
            return Reply.fail("姓名或身份证号不正确");
        }
        if (!useToken(call, "pay2")) return Reply.fail("验证已失效，请重新获取验证码");
        return withToken(call, "pay3");
    }

    /** pay password step 3: the new 6-digit pay password, typed twice */
    static JsonObject updatePayPwd3(Call call) {
        String pwd1 = call.aes("aesPayPwd1");
        if (!pwd1.equals(call.aes("aesPayPwd2"))) return Reply.fail("两次输入的支付密码不一致");
        if (!pwd1.matches("\\d{6}")) return Reply.fail("支付密码为6位数字");
        if (!useToken(call, "pay3")) return Reply.fail("验证已失效，请重新验证");
        call.agent().addProperty("payPassword", pwd1);
        call.agent().addProperty("payPwdFlag", 1);
        return Reply.ok("修改成功");
    }

    /** phone change step 1: the PHONE code of the current phone, answers a token for step 2 */
    static JsonObject updatePhoneStep1(Call call) {
        String cellphone = call.str("agentPhone");
        if (!cellphone.equals(Store.text(call.agent(), "cellphone"))) return Reply.fail("手机号与当前账号不一致");
        if (!call.store().useSmsCode(cellphone, "PHONE", call.str("smsCode"))) return Reply.fail("验证码错误");
        return withToken(call, "phone");
    }

    static JsonObject updatePhoneStep2(Call call) {
        return changePhone(call, call.str("agentPhone"));
    }

    /** phone change without the old phone, step 1: real name and ID number on record */
    static JsonObject certUpdatePhoneStep1(Call call) {
        if (!sameIdentity(call.agent(), call.aes("aesIdName"), call.aes("aesIdCard"))) {
            return Reply.fail("姓名或身份证号不正确");
        }
        return withToken(call, "phone");
    }

    static JsonObject certUpdatePhoneStep2(Call call) {
        return changePhone(call, call.aes("aesCellphone"));
    }

    /** the last step of both phone changes: a PHONE code sent to the new phone, and the step token */
    private static JsonObject changePhone(Call call, String cellphone) {
        if (cellphone.isEmpty()) return Reply.fail("请输入手机号");
        JsonObject owner = call.store().agentByPhone(cellphone);
        if (owner != null) return Reply.fail("该手机号已注册");
        if (!call.store().useSmsCode(cellphone, "PHONE", call.str("smsCode"))) return Reply.fail("验证码错误");
        if (!useToken(call, "phone")) return Reply.fail("验证已失效，请重新验证");
        call.agent().addProperty("cellphone", cellphone);
        return Reply.ok("修改成功");
    }

    /**
     * First-login completion: a COMMON code for the agent's phone, real name and ID number, login and
     * pay passwords.
     */
    static JsonObject idAuth(Call call) {
        JsonObject agent = call.agent();
        String cellphone = call.aes("aesCellphone");
        String name = call.aes("aesIdName");
        String cardNum = call.aes("aesIdNumbers");
        String password = call.aes("aesLoginPwd");
        String payPassword = call.aes("aesPayPwd");
        if (!cellphone.equals(Store.text(agent, "cellphone"))) return Reply.fail("手机号与当前账号不一致");
        if (name.isEmpty()) return Reply.fail("请输入真实姓名");
        if (!cardNum.matches("\\d{17}[\\dXx]")) return Reply.fail("身份证号格式不正确");
        if (password.isEmpty()) return Reply.fail("请输入登录密码");
        if (!payPassword.matches("\\d{6}")) return Reply.fail("支付密码为6位数字");
        if (!call.store().useSmsCode(cellphone, "COMMON", call.str("smsCode"))) return Reply.fail("验证码错误");
        agent.addProperty("name", name);
        agent.addProperty("cardNum", cardNum);
        agent.addProperty("password", password);
        agent.addProperty("payPassword", payPassword);
        agent.addProperty("isIdAuth", 1);
        agent.addProperty("payPwdFlag", 1);
        return Reply.ok("认证成功");
    }

    /**
     * The invite poster for type 1 (service provider) or 2 (partner): a QR code of the invite text,
     * written once as PNG into the files folder; data is its URL on this machine.
     */
    static JsonObject recommendedCode(Call call) throws Exception {
        String type = call.str("type");
        if (!"1".equals(type) && !"2".equals(type)) return Reply.fail("参数错误");
        String name = "invite-" + call.agentId() + "-" + type + ".png";
        Path poster = call.store().uploadDir().resolve(name);
        if (!Files.exists(poster)) {
            String text = "sjdl-invite?inviter=" + Store.text(call.agent(), "cellphone") + "&type=" + type;
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ImageIO.write(image, "png", poster.toFile());
        }
        return Reply.ok("成功", new JsonPrimitive(call.backend().url() + Backend.FILES + name));
    }

    /** the real name and ID number match the agent's record (an ID's final X in either case) */
    private static boolean sameIdentity(JsonObject agent, String name, String cardNum) {
        return !name.isEmpty() && name.equals(Store.text(agent, "name"))
                && !cardNum.isEmpty() && cardNum.equalsIgnoreCase(Store.text(agent, "cardNum"));
    }
}
