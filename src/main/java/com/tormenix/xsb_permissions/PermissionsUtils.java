/*
 * Checks a set of runtime permissions and requests only the ones not yet granted, through either
 * an Activity or a Fragment, and can show an explanation popup at the top of the screen while the
 * request runs. checkAndRequest does the work, and the four requestPermissions overloads only fill
 * in its null arguments. The popup is tracked in the static weak reference explainPopupRef, which
 * showExplainPopup sets and dismissExplainPopup clears, so only the latest popup is referenced.
 * Callers are expected to forward their permission result to onRequestPermissionsResult, which
 * removes the popup.
 */
package com.tormenix.xsb_permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class PermissionsUtils {
    /**
     * Weak, so this static field holds no strong reference to the popup or, through its content
     * view, to the Activity. It is set only inside the block that showExplainPopup posts, and it
     * is nulled by dismissExplainPopup.
     */
    public static WeakReference<PopupWindow>  explainPopupRef;
    PopupWindow popupWindow = null;

    public PermissionsUtils() {
    }

    /**
     * 检查是否具有指定权限
     * @param activity
     * @param fragment
     * @param explain
     * @param requestCode
     * @param permissions
     * @return true 已经获得权限；false 未获得权限，权限申请弹出中
     */
    public static boolean checkAndRequest(Activity activity, Fragment fragment,String explain, int requestCode, String... permissions) {
        // A null array is treated the same as an empty one, so nothing is requested.
        if (permissions == null || permissions.length == 0) {
            // 长度为0 返回校验结果通过
            return true;
        }
        // With neither host there is nothing to check against or request from, so it reports not
        // granted and shows no popup.
        if (activity == null && fragment == null) {
            return false;
        }

        int length = permissions.length;
        // Works on a copy so granted entries can be removed while the loop walks the original
        // array. For example, {CAMERA, RECORD_AUDIO} with CAMERA granted leaves {RECORD_AUDIO} to
        // request.
        ArrayList<String> permissionsList = new ArrayList<>(length);
        permissionsList.addAll(Arrays.asList(permissions));
        // When both hosts are passed, the Activity is used as the context for the checks.
        Context context = activity == null ? fragment.getContext() : activity;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                // 有权限 删除
                permissionsList.remove(permission);
            }
        }

        if (permissionsList.size() == 0) {
            // 长度为0 返回校验结果通过
            return true;
        }
        String[] requestsPermissions = permissionsList.toArray(new String[permissionsList.size()]);
        // When both hosts are passed, the Fragment makes the request, so the result arrives in the
        // Fragment's callback. This is the opposite of the context choice above.
        if (fragment != null) {
            // 权限增加说明
            requestFragmentPermissions(fragment,explain,requestCode,requestsPermissions);
        } else {
            // 权限增加说明
            requestActivityPermissions(activity,explain,requestCode,requestsPermissions);
        }

        // False means a request was started, and the caller learns the outcome only through its
        // permission-result callback.
        return false;
    }

    public static boolean requestPermissions(Activity activity, int requestCode, String... permissions) {
        return checkAndRequest(activity,null,null,requestCode,permissions);
    }

    public static boolean requestPermissions(Activity activity,String explain, int requestCode, String... permissions) {
        return checkAndRequest(activity,null,explain,requestCode,permissions);
    }

    public static boolean requestPermissions(Fragment fragment, int requestCode, String... permissions) {
        return checkAndRequest(null,fragment,null,requestCode,permissions);
    }

    public static boolean requestPermissions(Fragment fragment,String explain, int requestCode, String... permissions) {
        return checkAndRequest(null,fragment,explain,requestCode,permissions);
    }

    /**
     * Dismiss errors are swallowed so the reference is still cleared afterwards. If the field is
     * null or its popup has already been collected, nothing is done and the field is left as it
     * is.
     */
    public static void dismissExplainPopup(){
        if(explainPopupRef != null && explainPopupRef.get() != null) {
            try {
                explainPopupRef.get().dismiss();
            } catch (Exception e) {
            }
            explainPopupRef.clear();
            explainPopupRef = null;
        }
    }

    /**
     * Only dismisses the explanation popup. The arguments are not read, so it can be called for
     * any request code.
     */
    public static void onRequestPermissionsResult(Activity activity,int requestCode, String[] permissions, int[] grantResults){
        dismissExplainPopup();
    }

    public static void requestActivityPermissions(Activity activity,String explain, int requestCode, String... permissions){
        if(activity == null) {
            return;
        }
        // The popup is only queued here and the system request follows at once, so the request
        // does not wait for the popup.
        showExplainPopup(activity,explain,requestCode,permissions);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    public static void requestFragmentPermissions(Fragment fragment,String explain, int requestCode, String... permissions){
        if(fragment == null) {
            return;
        }
        // If the Fragment has no Activity, showExplainPopup only clears any earlier popup, and the
        // request still goes through the Fragment.
        showExplainPopup(fragment.getActivity(),explain,requestCode,permissions);
        fragment.requestPermissions(permissions, requestCode);
    }

    /**
     * requestCode is not read. The popup is full width, sized to its content, and pinned to the
     * top of the decor view.
     */
    public static void showExplainPopup(Activity activity,String explain, int requestCode, String... permissions) {
        // If anything is missing, no popup is shown. An earlier popup is dismissed and its
        // reference dropped.
        if(TextUtils.isEmpty(explain) || activity == null || activity.isFinishing() || activity.isDestroyed() || permissions == null || permissions.length <= 0) {
            dismissExplainPopup();
            // dismissExplainPopup leaves the field alone when its popup has already been
            // collected, so the field is also cleared here to drop that stale reference.
            if(explainPopupRef != null) {
                explainPopupRef.clear();
                explainPopupRef = null;
            }
            return;
        }
        View explainPopupView = LayoutInflater.from(activity).inflate(R.layout.permissions_explain_popup, null);
        TextView tvText = explainPopupView.findViewById(R.id.tvText);
        tvText.setText(explain);

        PopupWindow popupWindow = new PopupWindow(explainPopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Elevation is only set from Lollipop on, so on older versions the popup is shown
            // without a shadow.
            popupWindow.setElevation(100);
        }
        // Not touchable, so taps are not taken by the popup itself.
        popupWindow.setTouchable(false);
        try {
            // Showing is deferred to the decor view's queue, so the window is attached before
            // showAtLocation. The catch covers only post itself, not the deferred show. An earlier
            // popup is dismissed before this one takes its place.
            activity.getWindow().getDecorView().post(() -> {
                dismissExplainPopup();
                popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
                // The reference is stored only after showing, so a dismiss that runs before this
                // posted block finds no reference to this popup.
                explainPopupRef = new WeakReference<>(popupWindow);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
