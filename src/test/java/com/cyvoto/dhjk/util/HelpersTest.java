/*
 * Robolectric tests of the app's helper classes, each checked through worked inputs. They cover
 * time and text formatting in CommonUtils, token appending and parameter reading in UrlParams, and
 * NumberInputFilter's typing rules. They also cover StorageUtils' folders, copying and clearing,
 * and AppUtils' JSON, phone, header and image helpers. Finally they check the CountDownHelper
 * singleton's tick, stop and finish. The tests share no fields; the preferences and files they
 * touch belong to the Robolectric application context.
 */
package com.cyvoto.dhjk.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Creates the parent folders first so nested paths such as sub/b.txt can be written, then
     * returns the file for later checks.
     */
    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(file)) {
            out.write(text);
        }
        return file;
    }

    @Test
    public void timesAndTextAreFormatted() {
        // 3725 seconds is 1 hour, 2 minutes and 5 seconds. Hours are left out when zero, while
        // zero minutes or seconds are still written, as 3605 and 120 show.
        assertEquals("1时2分5秒", CommonUtils.formatSecond(3725));
        assertEquals("1时0分5秒", CommonUtils.formatSecond(3605));
        assertEquals("2分0秒", CommonUtils.formatSecond(120));
        assertEquals("9秒", CommonUtils.formatSecond(9));
        // getAudioTime pads every part to two digits. It writes mm:ss below an hour and hh:mm:ss
        // from 3600 up: 725 is 12:05 and 37230 is 10:20:30.
        assertEquals("00:09", CommonUtils.getAudioTime(9));
        assertEquals("01:15", CommonUtils.getAudioTime(75));
        assertEquals("12:05", CommonUtils.getAudioTime(725));
        assertEquals("01:02:05", CommonUtils.getAudioTime(3725));
        assertEquals("10:20:30", CommonUtils.getAudioTime(37230));
        // Full-width letters, digits and commas become ASCII, and the ideographic space U+3000
        // becomes a plain space.
        assertEquals("A1, b", CommonUtils.fullToHalf("Ａ１，\u3000ｂ"));
        // All spaces, newlines and tabs are removed, and null gives an empty string rather than
        // null.
        assertEquals("ab", CommonUtils.replaceBlank(" a b\n\t"));
        assertEquals("", CommonUtils.replaceBlank(null));
    }

    @Test
    public void urlParamsAppendTheTokenAndReadQueryOrFragment() {
        // The token is joined with ? when the URL has no query and with & when it already has one.
        assertEquals("https://h/p?token=t", UrlParams.appendToken("https://h/p", "t"));
        assertEquals("https://h/p?a=1&token=t", UrlParams.appendToken("https://h/p?a=1", "t"));
        // Pairs without exactly one = (b and c=2=3) are dropped, and a repeated key keeps its last
        // value, so only a=4 is left.
        Map<String, String> query = UrlParams.extractParams("https://h/p?a=1&b&c=2=3&a=4");
        assertEquals(1, query.size());
        assertEquals("4", query.get("a"));
        // Parameters are also read from a query inside the # fragment. A URL with no query at all
        // gives null, not an empty map.
        assertEquals("7", UrlParams.extractParams("https://h/index.html#/order?id=7").get("id"));
        assertNull(UrlParams.extractParams("https://h/index.html#/order"));
    }

    /**
     * Feeds typed as if it were appended at the end of field, and returns what the field would
     * then hold. A null from filter, which InputFilter uses to mean keep the input as is, would
     * show up here as the text null.
     */
    private static String type(NumberInputFilter filter, String field, CharSequence typed) {
        SpannableStringBuilder dest = new SpannableStringBuilder(field);
        CharSequence kept = filter.filter(typed, 0, typed.length(), dest, field.length(), field.length());
        return field + kept;
    }

    @Test
    public void numberFilterKeepsTwoDecimalsAndOnePoint() {
        NumberInputFilter filter = new NumberInputFilter();
        // Up to two digits after the point are accepted. A third decimal, a second point, a
        // leading point or a letter is dropped.
        assertEquals("12.3", type(filter, "12", ".3"));
        assertEquals("12.34", type(filter, "12.3", "4"));
        assertEquals("12.34", type(filter, "12.34", "5"));
        assertEquals("12.3", type(filter, "12.3", "."));
        assertEquals("", type(filter, "", "."));
        assertEquals("12", type(filter, "12", "a"));
        // A digit that would take the number past 2147483647, Integer.MAX_VALUE, is dropped.
        assertEquals("2147483647", type(filter, "2147483647", "9"));
        assertEquals("12.3", type(filter, "12.3", new SpannableStringBuilder(".")));
        // Pasted text is judged as a whole: 4.5 and 1.2.3 would each break the rules, so none of
        // either is kept.
        assertEquals("12.3", type(filter, "12.3", "4.5"));
        assertEquals("12", type(filter, "12", "1.2.3"));
        SpannableStringBuilder field = new SpannableStringBuilder("123");
        // Replacing the middle digit passes dstart 1 and dend 2; the filter keeps the 7 and the
        // field reads 173.
        field.replace(1, 2, filter.filter("7", 0, 1, field, 1, 2));
        assertEquals("173", field.toString());
    }

    @Test
    public void storageMakesItsFoldersCopiesAndClearsAllButBin() throws Exception {
        // cachePath must end with a separator, since the folder names are appended to it directly.
        StorageUtils.initSDCard(context);
        assertTrue(StorageUtils.dataDirCreated(context));
        for (String name : new String[]{"download", "bin", "image"}) {
            assertTrue(name, new File(StorageUtils.cachePath + name).isDirectory());
        }
        assertTrue(new File(StorageUtils.downloadPath).isDirectory());

        File from = new File(context.getCacheDir(), "from");
        write(new File(from, "a.txt"), "a");
        write(new File(from, "sub/b.txt"), "b");
        File to = new File(context.getCacheDir(), "to");
        StorageUtils.copyFolder(from.getPath(), to.getPath());
        assertTrue(new File(to, "a.txt").isFile() && new File(to, "sub/b.txt").isFile());

        // Clearing cachePath spares everything under bin, deletes the files elsewhere, and leaves
        // the image folder itself in place.
        File kept = write(new File(StorageUtils.cachePath + "bin/kept.so"), "x");
        File dropped = write(new File(StorageUtils.cachePath + "image/i.png"), "x");
        StorageUtils.deleteFileOrPath(StorageUtils.cachePath);
        assertTrue(kept.exists());
        assertFalse(dropped.exists());
        assertTrue(dropped.getParentFile().isDirectory());
    }

    @Test
    public void appUtilsReadJsonValidateNumbersAndBuildHeaders() {
        String json = "{\"name\":\"张三\",\"count\":3,\"vip\":true}";
        assertEquals("张三", AppUtils.parseJsonString(json, "name"));
        // Missing keys give null for strings, -1 for ints (as does text that is not JSON) and
        // false for booleans.
        assertNull(AppUtils.parseJsonString(json, "none"));
        assertEquals(3, AppUtils.parseJsonInt(json, "count"));
        assertEquals(-1, AppUtils.parseJsonInt("not json", "count"));
        assertTrue(AppUtils.parseJsonBoolean(json, "vip"));
        assertFalse(AppUtils.parseJsonBoolean(json, "none"));

        EditText phone = new EditText(context);
        // An 11-digit number starting with 1 passes and leaves no error. A rejected number puts
        // the error message on the EditText, and a null EditText is allowed.
        assertTrue(AppUtils.validateMobileNumber("13812345678", phone));
        assertNull(phone.getError());
        assertFalse(AppUtils.validateMobileNumber("2381234567", phone));
        assertEquals("无效的手机号", phone.getError().toString());
        assertFalse(AppUtils.validateMobileNumber("", null));

        // Kilobytes are counted in whole 1024s, so 1500 bytes gives 1.
        assertEquals(2, AppUtils.bytesIntKb(2048));
        assertEquals(1, AppUtils.bytesIntKb(1500));

        List<String> provinces = AppUtils.getCityList();
        assertEquals(34, new HashSet<>(provinces).size());
        assertTrue(provinces.contains("陕西省"));
        Bitmap noise = Bitmap.createBitmap(1500, 1500, Bitmap.Config.ARGB_8888);
        // The fixed seed makes the same random pixels on every run. Noise of this size is expected
        // to come back from compressImage at full width.
        Random random = new Random(7);
        for (int y = 0; y < 1500; y++) {
            for (int x = 0; x < 1500; x++) {
                noise.setPixel(x, y, 0xff000000 | random.nextInt(0x1000000));
            }
        }
        assertEquals(1500, AppUtils.compressImage(noise).getWidth());

        // Without a stored token, no X-Auth-Token header is sent. Once the token and device id are
        // stored, they appear along with the fixed device type and version.
        Map<String, String> anonymous = AppUtils.getTokenHeaders(context);
        assertFalse(anonymous.containsKey("X-Auth-Token"));
        AppUtils.saveDeviceId("device-1", context);
        context.getSharedPreferences("private", 0).edit().putString("token", "t-1").commit();
        Map<String, String> headers = AppUtils.getTokenHeaders(context);
        assertEquals("t-1", headers.get("X-Auth-Token"));
        assertEquals("device-1", headers.get("X-Device-Id"));
        assertEquals("3", headers.get("X-Device-Type"));
        assertEquals("1.0.0", headers.get("X-Version"));
    }

    @Test
    public void countDownTicksThenFinishes() {
        final List<String> calls = new ArrayList<>();
        // setTime replaces the singleton's listener and sets a 3000 ms duration, and its result is
        // started at once.
        CountDownHelper.getInstance().setTime(new CountDownHelper.CountDownListener() {
            @Override
            public void onTick(long l) {
                calls.add("tick");
            }

            @Override
            public void onFinish() {
                calls.add("finish");
            }
        }, 3000).start();
        // Advancing the main looper 4 seconds runs the whole 3-second countdown: at least three
        // ticks, with a tick first and the finish last.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(calls.toString(), calls.size() >= 3 && calls.get(0).equals("tick"));
        assertEquals("finish", calls.get(calls.size() - 1));

        calls.clear();
        // start again reuses the listener and time set above. stop, called before the clock moves,
        // keeps onFinish from running, while finish calls it at once.
        CountDownHelper.getInstance().start();
        CountDownHelper.getInstance().stop();
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertFalse(calls.contains("finish"));
        CountDownHelper.getInstance().finish();
        assertEquals("finish", calls.get(calls.size() - 1));
    }
}
