package com.evtenix.peiwan.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.evtenix.peiwan.R;
import com.evtenix.peiwan.manage.AppConfig;

import java.security.MessageDigest;
import java.util.regex.Pattern;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

/**
 * App-wide helpers: image loading, input checks, share, paging and process checks.
 */
public class Utils {

    /**
     * Page sizes of the list requests: a page that came back full may have a next one.
     */
    private static final int PAGE_SIZE = 20;
    private static final int PAGE_SIZE_SMALL = 10;

    /**
     * Words a live room title may not contain.
     */
    private static final String[] DIRTY_WORDS = {"赌博", "色情", "毒品", "枪支", "代开发票", "办证", "裸聊"};

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Shares the page at url to the named ShareSDK platform, with img as its picture.
     */
    public static void showShare(Context context, String platformName, String url, String img, PlatformActionListener listener) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(context.getString(R.string.app_name));
        params.setUrl(url);
        params.setImageUrl(img);
        platform.setPlatformActionListener(listener);
        platform.share(params);
    }

    /**
     * A path the server gave without a host is completed with the server address ({@link AppConfig#MAIN_URL}); full URLs are
     * returned as they are, so calling this twice changes nothing.
     */
    public static String getCompleteImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        String base = AppConfig.MAIN_URL;
        if (base.endsWith("/") && url.startsWith("/")) {
            return base + url.substring(1);
        }
        if (!base.endsWith("/") && !url.startsWith("/")) {
            return base + "/" + url;
        }
        return base + url;
    }

    public static boolean isMobile(String mobile) {
        return !TextUtils.isEmpty(mobile) && MOBILE.matcher(mobile).matches();
    }

    /**
     * Checks an 18-digit resident ID number: birth date and the ISO 7064 check digit.
     */
    public static boolean isIDCardNo(String idCard) {
        if (idCard == null || !idCard.matches("^\\d{17}[0-9Xx]$")) {
            return false;
        }
        String birth = idCard.substring(6, 14);
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA);
        format.setLenient(false);
        try {
            if (format.parse(birth).getTime() > System.currentTimeMillis()) {
                return false;
            }
        } catch (java.text.ParseException e) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        char[] checks = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * weights[i];
        }
        return checks[sum % 11] == Character.toUpperCase(idCard.charAt(17));
    }

    /**
     * @return true when the text holds none of the forbidden words
     */
    public static boolean dirtyWordFilter(String text) {
        if (text == null) {
            return true;
        }
        for (String word : DIRTY_WORDS) {
            if (text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isHasNextPage(int size) {
        return size > 0 && size % PAGE_SIZE == 0;
    }

    public static boolean isHasNextPageSmall(int size) {
        return size > 0 && size % PAGE_SIZE_SMALL == 0;
    }

    /**
     * Ticket counts: below ten thousand as a whole number ("150.0" gives "150"), above in units of
     * ten thousand with one decimal ("123456" gives "12.3w").
     */
    public static String ticketFormat(String value) {
        double ticket;
        try {
            ticket = Double.parseDouble(value);
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
        if (Math.abs(ticket) >= 10000) {
            return String.format(java.util.Locale.CHINA, "%.1fw", ticket / 10000);
        }
        return String.valueOf((long) ticket);
    }

    public static boolean isBackground() {
        return !CuckooLifecycleHandler.isApplicationInForeground();
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        int pid = android.os.Process.myPid();
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        return true;
    }

    public static void openWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * SHA1 of the app's signing certificate as colon-separated upper-case hex, "" if unknown.
     */
    public static String sHA1(Context context) {
        byte[] cert = signature(context);
        if (cert == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest("SHA-1", cert)) {
            if (sb.length() > 0) {
                sb.append(':');
            }
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * MD5 of the app's signing certificate as lower-case hex, "" if unknown.
     */
    public static String getSign(Context context) {
        byte[] cert = signature(context);
        if (cert == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest("MD5", cert)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private static byte[] signature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            return signatures == null || signatures.length == 0 ? null : signatures[0].toByteArray();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static byte[] digest(String algorithm, byte[] data) {
        try {
            return MessageDigest.getInstance(algorithm).digest(data);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void loadHttpImg(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadHttpImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * @param placeholder drawable shown while loading and on failure, 0 for none
     */
    public static void loadHttpImg(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(placeholder(placeholder)).into(imageView);
    }

    /**
     * Round icon.
     */
    public static void loadHttpIconImg(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(placeholder(placeholder).circleCrop()).into(imageView);
    }

    /**
     * Without the cross-fade, so CircleImageView targets draw the image too.
     */
    public static void loadHeadHttpImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).dontAnimate().into(imageView);
    }

    /**
     * Blurred, as a background.
     */
    public static void loadHttpImgBlue(Context context, String url, ImageView imageView, int placeholder) {
        Glide.with(context).load(url).apply(placeholder(placeholder).transform(new GlideUtils.BlurTransformation())).into(imageView);
    }

    /**
     * Center-cropped with corners of the given radius in dp.
     */
    public static void loadCropRadius(String path, ImageView imageView, int radiusDp) {
        int radius = Math.max(1, Math.round(radiusDp * imageView.getResources().getDisplayMetrics().density));
        Glide.with(imageView).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    private static RequestOptions placeholder(int placeholder) {
        RequestOptions options = new RequestOptions();
        return placeholder == 0 ? options : options.placeholder(placeholder).error(placeholder);
    }
}
