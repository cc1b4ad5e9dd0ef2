/*
 * Tests PermissionsUtils against a Robolectric FragmentActivity in which only the camera
 * permission is granted. Requests must name only the missing permissions and return false; nothing
 * missing returns true and asks nothing. When a fragment is given, the request goes through that
 * fragment. A non-empty explanation shows a popup at the top after a posted step, and the
 * permission result closes it. The popup reference is static, shared across tests, and reset
 * before each one.
 */
package com.tormenix.xsb_permissions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PermissionsUtilsTest {
    private static final String CAMERA = Manifest.permission.CAMERA;
    private static final String AUDIO = Manifest.permission.RECORD_AUDIO;
    private static final String CONTACTS = Manifest.permission.READ_CONTACTS;

    private FragmentActivity activity;

    @Before
    public void setUp() {
        // A popup left over from an earlier test would otherwise make the null checks below fail
        // or pass for the wrong reason.
        PermissionsUtils.explainPopupRef = null;
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With CAMERA granted and AUDIO and CONTACTS denied, each request below drops CAMERA and
        // asks only for the rest.
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
    }

    @Test
    public void partlyDeniedSetAsksTheActivityForTheMissingOnesOnly() {
        assertFalse(PermissionsUtils.requestPermissions(activity, 7, CAMERA, AUDIO, CONTACTS));

        // The request code 7 reaches the activity unchanged, and the missing permissions keep the
        // order in which they were passed.
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(new String[]{AUDIO, CONTACTS}, request.requestedPermissions);
    }

    @Test
    public void grantedOrEmptySetReturnsTrueAndAsksNothing() {
        assertTrue(PermissionsUtils.requestPermissions(activity, 7, CAMERA));
        // A call with no permissions at all counts as fully granted.
        assertTrue(PermissionsUtils.requestPermissions(activity, 7));
        assertNull(shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void fragmentGivenRequestGoesThroughTheFragment() {
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment at once, so it can make a request on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();

        assertFalse(PermissionsUtils.checkAndRequest(activity, fragment, null, 9, CAMERA, AUDIO));

        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // A fragment's request reaches the activity with the fragment's index in the upper bits.
        assertEquals(9, request.requestCode & 0xffff);
        // A non-zero upper half shows that the request took the fragment's path rather than going
        // to the activity directly.
        assertTrue((request.requestCode >>> 16) > 0);
        // Only AUDIO is asked, since CAMERA is already granted.
        assertArrayEquals(new String[]{AUDIO}, request.requestedPermissions);
    }

    @Test
    public void explanationShowsAtTheTopUntilTheResultArrives() {
        PermissionsUtils.requestPermissions(activity, "需要录音权限", 3, AUDIO);
        assertNull("the show is posted, not immediate", PermissionsUtils.explainPopupRef);

        // Draining the looper runs the posted show, after which the reference is set.
        ShadowLooper.idleMainLooper();
        PopupWindow popup = PermissionsUtils.explainPopupRef.get();
        assertTrue(popup.isShowing());
        assertEquals("需要录音权限",
                ((TextView) popup.getContentView().findViewById(R.id.tvText)).getText().toString());
        WindowManager.LayoutParams params =
                (WindowManager.LayoutParams) popup.getContentView().getRootView().getLayoutParams();
        // Masking keeps only the vertical bits, so TOP combined with any horizontal gravity still
        // passes.
        assertEquals(Gravity.TOP, params.gravity & Gravity.VERTICAL_GRAVITY_MASK);

        // A result with the same code 3 dismisses the popup and clears the static reference.
        PermissionsUtils.onRequestPermissionsResult(activity, 3, new String[]{AUDIO}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertFalse(popup.isShowing());
        assertNull(PermissionsUtils.explainPopupRef);
    }

    @Test
    public void noExplanationNoPopup() {
        // An empty explanation skips the popup, but the request itself is still made, with code 3.
        PermissionsUtils.requestPermissions(activity, "", 3, AUDIO);
        ShadowLooper.idleMainLooper();
        assertNull(PermissionsUtils.explainPopupRef);
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);
    }
}
