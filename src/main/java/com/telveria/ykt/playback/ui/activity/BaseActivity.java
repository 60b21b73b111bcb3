/*
 * Shared base for the playback activities. At creation it notes whether the display is rotated to
 * landscape. It adds and removes fragments with commits that tolerate state loss, and it shows
 * dialog fragments that are removed again when their dialog is dismissed. The show step and the
 * dismiss step agree on a tag built from the fragment's class name and hash code.
 */
package com.telveria.ykt.playback.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Surface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.telveria.ykt.playback.base.BaseDialogFragment;

public class BaseActivity extends AppCompatActivity {

    protected boolean isLandscape;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only ROTATION_90 counts, so ROTATION_270 leaves this false. The value is read once here
        // and is not refreshed anywhere else in this class.
        isLandscape = getWindowManager().getDefaultDisplay().getRotation() == Surface.ROTATION_90;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    protected void addFragment(int viewId, Fragment fragment, boolean hide, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // With a null tag the fragment is added untagged, so it cannot be found by tag later.
        if (tag == null) {
            transaction.add(viewId, fragment);
        } else {
            transaction.add(viewId, fragment, tag);
        }
        // commitAllowingStateLoss does not throw after state has been saved, but a change
        // committed then may be lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    protected void addFragmentNoTag(int viewId, Fragment fragment, boolean hide) {
        addFragment(viewId, fragment, hide, null);
    }

    protected void addFragmentWithTag(int viewId, Fragment fragment, String tag) {
        addFragment(viewId, fragment, false, tag);
    }

    protected void addFragmentSimple(int viewId, Fragment fragment) {
        addFragmentNoTag(viewId, fragment, false);
    }

    protected void removeFragment(Fragment fragment) {
        if (fragment == null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.remove(fragment);
        transaction.commitAllowingStateLoss();
    }

    protected void showDialogFragment(BaseDialogFragment fragment) {
        // For a class X whose hashCode is 42 the tag is X42; onDialogDismissed rebuilds this exact
        // string to find the fragment.
        fragment.show(getSupportFragmentManager().beginTransaction(), fragment.getClass().getSimpleName() + fragment.hashCode());
        // Runs the show transaction at once, so the dialog exists when getDialog is called on the
        // next line.
        getSupportFragmentManager().executePendingTransactions();
        fragment.getDialog().setOnDismissListener(dialogInterface -> onDialogDismissed(fragment, dialogInterface));
    }

    private void onDialogDismissed(BaseDialogFragment dialogFragment, DialogInterface dialogInterface) {
        // Nothing is removed once the activity is finishing.
        if (isFinishing()) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment previousFragment = getSupportFragmentManager().findFragmentByTag(dialogFragment.getClass().getSimpleName() + dialogFragment.hashCode());
        if (previousFragment != null) {
            transaction.remove(previousFragment);
        }
        transaction.commitAllowingStateLoss();
    }


    /**
     * fullscreen state changed
     *
     * @param isLandscapeFullscreen is video played landscape fullscreen or not
     */
    protected void onFullScreenChanged(boolean isLandscapeFullscreen) {

    }

}
