/*
 * Static helpers for an Android screen layer. They convert dp to pixels, parse and format
 * timestamps in the default time zone, pull numbers or a device code out of typed or scanned text,
 * mask phone numbers and open the dialer. They also turn integer codes from the server into
 * Chinese display labels. Every method is static and stands alone. The only shared state is
 * lastClickTime, which isFastClick reads and updates to debounce taps for every caller in the
 * process.
 */
package com.elberel.sjdl.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyUtils {
    /**
     * Epoch milliseconds of the last tap that isFastClick accepted. It starts at 0, so a first
     * call is far outside the window and is accepted.
     */
    private static long lastClickTime = 0;

    public static int dip2px(Context context, float f) {
        // Scales by screen density and adds 0.5 before the int cast, which truncates, so positive
        // results round to nearest. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) ((context.getResources().getDisplayMetrics().density * f) + 0.5f);
    }

    /**
     * Parses a "yyyy-MM-dd HH:mm:ss" string in the default time zone and returns epoch
     * milliseconds, not seconds. Input that fails to parse is only logged, and the result stays 0.
     */
    public static long toUnix(String time) {
        //获取时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        //开始时间
        Date start_date = null;
        try {
            start_date = sdf.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long start_time = 0;
        if (start_date != null) {
            start_time = start_date.getTime();
        }
        return start_time;
    }

    /**
     * Renders epoch milliseconds as a date only, using the default locale and time zone.
     * getOutTradeNo below adds hours and minutes, and getOutTradeNo3 gives the time of day with
     * seconds.
     */
    public static String getOutTradeNo2(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getOutTradeNo(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = new Date(time);
        return format.format(date);
    }

    public static String getOutTradeNo3(long time) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(time);
        return format.format(date);
    }


    // 以"."开头时补前导0再解析
    public static double numberGroup(String s) {
        String orts = "";
        // Only a bare leading dot is padded. Anything else reaches Double.parseDouble unchanged,
        // which throws NumberFormatException for text that is not a number. A null s throws
        // NullPointerException at startsWith.
        if (s.startsWith(".")) {
            orts = "0" + s;
        } else {
            orts = s;
        }
        return Double.parseDouble(orts);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call
        // itself. The given context must be able to start an activity.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Returns the text after a device marker in a scanned string that contains "scan". "sn=" is
     * preferred over "scan/"; if neither marker appears, or the input is empty, the result is an
     * empty string.
     */
    public static String scanContent(String result) {
        String sn = "";
        if (!TextUtils.isEmpty(result) && Pattern.matches(".*(scan).*", result)) {
            if (Pattern.matches(".*(sn=).*", result)) {
                // With limit -1 the split keeps trailing empties, so index 1 always exists once
                // the marker is present. For example, "x/scan?sn=AB12" gives "AB12". If "sn="
                // appears twice, only the text between the first and second occurrence is
                // returned.
                String market = result.split("sn=", -1)[1];
                sn = market;
            } else if (result.contains("scan/")) {
                String market = result.split("scan/", -1)[1];
                sn = market;
            }
        }
        return sn;

    }

    public static String getSlotType(int slotCount, int slotKind) {

        // A slot count of 0 wins over slotKind and always gives the line-charge label. Kinds 1 and
        // 2 give fixed labels whatever the count. Any other kind builds the label from
        // NumToChineseUtil.int2chineseNum(slotCount) followed by "口机".
        if (slotCount != 0) {
            if (slotKind == 1) {
                return "彩虹机";
            } else if (slotKind == 2) {
                return "新彩虹机";
            } else {
                return NumToChineseUtil.int2chineseNum(slotCount) + "口机";
            }
        } else {
            return "线充";
        }
    }

    public static int getScreenWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Returns the first decimal number if the text has one, even when a plain integer comes before
     * it. For example, "7台 3.5元" gives "3.5". Otherwise it returns the first run of digits, such
     * as "共3台" giving "3". Text with no digits gives an empty string.
     */
    public static String getNumber(String s) {
        String str = "";
        Pattern pat = Pattern.compile("(\\d+\\.\\d+)");//正则表达式
        Matcher m = pat.matcher(s);
        if (m.find()) {
            if (m.group(1) != null) {
                str = m.group(1);
            }
        } else {
            pat = Pattern.compile("(\\d+)");//正则表达式
            m = pat.matcher(s);
            if (m.find()) {
                if (m.group(1) != null) {
                    str = m.group(1);
                }
            }
        }
        return str;
    }

    //两次点击按钮之间的点击间隔不能少于1000毫秒
    private static final int MIN_CLICK_DELAY_TIME = 1000;

    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        // The window is measured from the last accepted tap, because rejected taps do not update
        // lastClickTime. For example, accepted at 10000 ms, a tap at 10800 is fast (true) and one
        // at 11200 is accepted. A negative diff, from a clock moved backwards, is treated as
        // accepted and resets the time.
        long diff = (curClickTime - lastClickTime);
        if (diff >= 0 && diff <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    /**
     * Numbers of 7 or more characters keep the first 3 and last 4 around "****", so "13812345678"
     * becomes "138****5678". Exactly 7 characters overlap: "1234567" becomes "123****4567".
     * Shorter strings are returned unchanged, and null or empty input returns null.
     */
    public static String hidePhone(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            if (phone.length() >= 7) {
                phone = phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4, phone.length());
            }
        } else {
            phone = null;
        }
        return phone;
    }

    /**
     * Codes 1 to 3 map to three account labels; any other code gives an empty string.
     */
    public static String getAccountType(int type) {
        String result;
        switch (type) {
            case 1:
                result = "银行卡";
                break;
            case 2:
                result = "支付宝";
                break;
            case 3:
                result = "微信";
                break;
            default:
                result = "";
                break;
        }

        return result;
    }

    /**
     * Unlike the other lookups, an unknown code, including 10 and 0, falls through to the same
     * label as code 1 instead of an empty string.
     */
    public static String getBusinessType(int type) {
        String result;
        switch (type) {

            case 2:
                result = "遗失收益";
                break;
            case 3:
                result = "回退";
                break;
            case 4:
                result = "提现";
                break;
            case 5:
                result = "其他";
                break;
            case 6:
                result = "重新分配";
                break;
            case 7:
                result = "线充藏单";
                break;
            case 8:
                result = "藏单回退";
                break;
            case 9:
                result = "流量年费";
                break;
            case 11:
                result = "服务费";
                break;
            case 1:
            default:
                result = "收益";
                break;
        }

        return result;
    }


    /**
     * Codes 0 to 5 map to payment channel labels; anything else gives an empty string.
     */
    public static String getOderPayType(int type) {
        String result;
        switch (type) {

            case 0:
                result = "APP";
                break;
            case 1:
                result = "微信";
                break;
            case 2:
                result = "支付宝";
                break;
            case 3:
                result = "预授权";
                break;
            case 4:
                result = "微信分";
                break;
            case 5:
                result = "农行";
                break;
            default:
                result = "";
                break;
        }

        return result;
    }

    /**
     * Codes 0 to 5 map to reasons for a manual order operation; other codes give an empty string.
     */
    public static String getOptType(int type) {
        String result;
        switch (type) {
            case 0:
                result = "宝或线充不了电";
                break;
            case 1:
                result = "延时归还";
                break;
            case 2:
                result = "底座损坏";
                break;
            case 3:
                result = "宝或线损坏";
                break;
            case 4:
                result = "商家使用";
                break;
            case 5:
                result = "其他";
                break;
            default:
                result = "";
                break;
        }

        return result;
    }

    public static String getOrderStateDiscription(int status) {
        String result;
        // Code 5 has no case, so it and any code outside 0 to 7 display as an empty string.
        switch (status) {
            case 0:
                result = "租借中";
                break;
            case 1:
                result = "使用中";
                break;
            case 2:
                result = "已归还";
                break;
            case 3:
                result = "故障归还";
                break;
            case 4:
                result = "遗失";
                break;
            case 6:
                result = "取消";
                break;
            case 7:
                result = "异常";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }

    public static String notNull(String value) {
        // Lets callers put a possibly null server field straight into a text view.
        if (value == null) return "";
        else return value;
    }

    public static String withdrawStatusToText(int status) {
        String result;
        // Codes 0 to 3 map to withdrawal states; unknown codes give an empty string.
        switch (status) {
            case 0:
                result = "到账中";
                break;
            case 1:
                result = "提现成功";
                break;
            case 2:
                result = "提现失败";
                break;
            case 3:
                result = "提现处理中";
                break;
            default:
                result = "";
                break;
        }
        return result;
    }


}
