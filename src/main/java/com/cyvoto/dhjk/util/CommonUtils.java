/*
 * Stateless static helpers for UI and text. They cover capping an EditText's length with a toast
 * warning, formatting second counts and millisecond timestamps for display, and converting
 * full-width to half-width characters. They also strip whitespace, parse chat message JSON into
 * model classes with Gson, and show a dialog, a repeated toast and a popup menu. Each call builds
 * its own formatter, Gson, pattern or timer.
 */
package com.cyvoto.dhjk.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.cyvoto.dhjk.model.AtlasItem;
import com.cyvoto.dhjk.model.ChatExamBean;
import com.cyvoto.dhjk.model.ChatItemBean;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <b>通用的一些工具类</b>
 */

public class CommonUtils {

    /**
     * 限制输入数字
     *
     * @param editText
     * @param context
     * @param n
     */
    public static void editNumbers(EditText editText, final Context context, final int n) {
        // The length filter caps the text at n characters; setFilters replaces any filters the
        // field already had.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(n)});
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The toast appears once the text reaches the cap, for example on typing the 11th
                // character when n is 11, and on any later change that leaves it at 11.
                if (editable.length() >= n) {
                    Toast.makeText(context, "只能输入这么多哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static String formatSecond(int second) {
        String formatStr = null;
        // For example, 3725 gives hours 1, minutes 62 - 60 = 2 and seconds 3725 - 120 - 3600 = 5,
        // so the result is "1时2分5秒".
        Integer hours = second / (60 * 60);
        Integer minutes = second / 60 - hours * 60;
        Integer seconds = second - minutes * 60 - hours * 60 * 60;
        Object[] array = null;
        // Leading zero units are dropped: 65 gives "1分5秒", 5 gives "5秒" and 0 gives "0秒". The ","
        // flag groups digits only at 1000 or more of a unit.
        if (hours > 0) {
            formatStr = "%1$,d时%2$,d分%3$,d秒";
            array = new Object[]{hours, minutes, seconds};
        } else if (minutes > 0) {
            formatStr = "%1$,d分%2$,d秒";
            array = new Object[]{minutes, seconds};
        } else {
            formatStr = "%1$,d秒";
            array = new Object[]{seconds};
        }
        return String.format(formatStr, array);
    }


    /**
     * 全角转半角
     * @param input String.
     * @return 半角字符串.
     */
    public static String fullToHalf(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space U+3000 becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uff00' && c[i] < '\uff5f') {
                c[i] = (char) (c[i] - 65248);

            }
        }
        return new String(c);
    }

    public static String getAudioTime(int time) {
        String strAudioTime = "";
        // Times under an hour give mm:ss and longer ones hh:mm:ss, each field padded to two
        // digits; for example, 7 gives "00:07" and 42 gives "00:42".
        if (time < 10) {
            strAudioTime = "00:0" + time;
        } else if (time < 60) {
            strAudioTime = "00:" + time;
        } else if (time < 60 * 60) {
            // 75 gives min 1 and sec 15, so "01:15"; 754 gives "12:34".
            int min = time / 60;
            int sec = time - min * 60;
            if (min < 10) {
                if (sec < 10) {
                    strAudioTime = "0" + min + ":0" + sec;
                } else {
                    strAudioTime = "0" + min + ":" + sec;
                }
            } else {
                if (sec < 10) {
                    strAudioTime = min + ":0" + sec;
                } else {
                    strAudioTime = min + ":" + sec;
                }
            }
        } else {
            // 3725 gives hour 1, rest 125, min 2 and sec 5, so "01:02:05". Hours of 100 or more
            // print all their digits.
            int hour = time / (60 * 60);
            int rest = time - hour * 60 * 60;
            int min = rest / 60;
            int sec = rest - min * 60;
            if (hour < 10) {
                if (min < 10) {
                    if (sec < 10) {
                        strAudioTime = "0" + hour + ":0" + min + ":0" + sec;
                    } else {
                        strAudioTime = "0" + hour + ":0" + min + ":" + sec;
                    }
                } else {
                    if (sec < 10) {
                        strAudioTime = "0" + hour + ":" + min + ":0" + sec;
                    } else {
                        strAudioTime = "0" + hour + ":" + min + ":" + sec;
                    }
                }
            } else {
                if (min < 10) {
                    if (sec < 10) {
                        strAudioTime = hour + ":0" + min + ":0" + sec;
                    } else {
                        strAudioTime = hour + ":0" + min + ":" + sec;
                    }
                } else {
                    if (sec < 10) {
                        strAudioTime = hour + ":" + min + ":0" + sec;
                    } else {
                        strAudioTime = hour + ":" + min + ":" + sec;
                    }
                }
            }
        }
        return strAudioTime;
    }

    //转换时间显示格式
    public static String getStrTime(String timeStamp) {
        String timeString = null;
        // timeStamp must be epoch milliseconds as decimal text; Long.parseLong throws
        // NumberFormatException on null or non-numeric text. The pattern has two spaces between
        // date and time, and the output uses the default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
        long times = Long.parseLong(timeStamp);
        timeString = sdf.format(new Date(times));
        return timeString;
    }

    /**
     * 根据时间戳获取完整格式的时间：2017年08月02日
     * param timestamp:
     * return:  2017年08月02日
     */
    public static String getTimestampString(long timestamp) {
        Date date = new Date(timestamp);
        // Uses the default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy" + "年" + "MM" + "月" + "dd" + "日", Locale.getDefault());
        return format.format(date);
    }

    // 转换时间显示格式
    public static String getYearTime(String timeStamp) {
        // Parses like getStrTime but keeps only the date part.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        long times = Long.parseLong(timeStamp);
        return sdf.format(new Date(times));
    }

    public static AtlasItem messageContentToAtlasItem(String messageContent) {
        Gson gson = new Gson();
        // Gson returns null for null or empty input and throws JsonSyntaxException on malformed
        // JSON; the same holds for the two parsers below.
        return gson.fromJson(messageContent, AtlasItem.class);
    }

    public static ChatExamBean messageContentToExamModel(String messageContent) {
        Gson gson = new Gson();
        return gson.fromJson(messageContent, ChatExamBean.class);
    }

    /**
     * 把messageContent转换成item试题类
     *
     * @param messageContent
     * @return
     */
    public static ChatItemBean messageContentToItemModel(String messageContent) {
        Gson gson = new Gson();
        return gson.fromJson(messageContent, ChatItemBean.class);
    }

    // 去空格换行
    public static String replaceBlank(String str) {
        String dest = "";
        if (str != null) {
            // \s* also matches the empty string, so replaceAll removes every run of whitespace;
            // for example, "a b\nc" becomes "abc". Null input returns "".
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("");
        }
        return dest;
    }

    public static void showDialog(Context context, String[] labels, DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // labels needs at least three entries: title, positive label and negative label, and
            // an empty entry leaves that part out. A shorter array throws
            // ArrayIndexOutOfBoundsException, which the catch logs, so no dialog is shown.
            if (AppUtils.notEmpty(labels[0])) {
                builder.setTitle(labels[0]);
            }
            if (AppUtils.notEmpty(labels[1])) {
                builder.setPositiveButton(labels[1], positiveListener);
            }
            if (AppUtils.notEmpty(labels[2])) {
                builder.setNegativeButton(labels[2], negativeListener);
            }
            AlertDialog dialog = builder.create();
            // Not cancelable, so neither the back key nor a touch outside closes it; only a button
            // does.
            dialog.setCancelable(false);
            dialog.show();
        } catch (Throwable e) {
            // Throwable is caught, so any failure while building or showing the dialog is only
            // logged.
            AppUtils.logException(e);
        }
    }

    /**
     * Shows the toast immediately and then every 3000 ms. After duration milliseconds it cancels
     * both the toast and the repeating timer.
     */
    public static void showMyToast(final Toast toast, final int duration) {
        // The first timer fires at once and then every 3000 ms on its own background thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.show();
                }
            }
        }, 0, 3000);
        // A one-shot timer ends both; for example, duration 7000 shows the toast at 0, 3000 and
        // 6000 ms, then cancels at 7000.
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                if (toast != null) {
                    toast.cancel();
                }
                if (timer != null) {
                    timer.cancel();
                }
            }
        }, duration);
    }

    public static void showPopupMenu(Activity activity, View view, int menuId, PopupMenu.OnMenuItemClickListener onMenuItemClickListener) {
        PopupMenu popup = new PopupMenu(activity, view);
        MenuInflater inflater = popup.getMenuInflater();
        // The menuId resource is inflated into the popup's menu before the listener is attached
        // and the popup is shown anchored to view.
        inflater.inflate(menuId, popup.getMenu());
        popup.setOnMenuItemClickListener(onMenuItemClickListener);
        popup.show();
    }
}
