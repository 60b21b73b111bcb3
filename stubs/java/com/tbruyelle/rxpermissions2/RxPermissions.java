// Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions, not served here): asks Android
// for runtime permissions through a headless fragment and emits the answers as RxJava 2 streams.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.ReplaySubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    public RxPermissions(@NonNull Fragment fragment) {
        this(fragment.requireActivity());
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits true once when every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(list -> {
            for (Permission p : list) {
                if (!p.granted) return false;
            }
            return true;
        }).toObservable();
    }

    /** Emits one Permission for each requested name. */
    public Observable<Permission> requestEach(final String... permissions) {
        List<Permission> done = new ArrayList<>();
        List<String> ask = new ArrayList<>();
        for (String p : permissions) {
            if (isGranted(p)) done.add(new Permission(p, true));
            else ask.add(p);
        }
        if (ask.isEmpty()) return Observable.fromIterable(done);
        // The permission dialog opens when requestEach is called, not when the stream is
        // subscribed, unlike RxPermissions, which defers asking until subscription.
        return Observable.fromIterable(done).concatWith(askFragment().ask(ask.toArray(new String[0])));
    }

    private RequestFragment askFragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Headless fragment that receives the system's answer. */
    public static class RequestFragment extends Fragment {
        private final List<ReplaySubject<Permission>> pending = new ArrayList<>();
        private String[] asked = new String[0];

        Observable<Permission> ask(String[] permissions) {
            ReplaySubject<Permission> subject = ReplaySubject.create();
            pending.add(subject);
            asked = permissions;
            requestPermissions(permissions, 42);
            return subject;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            String[] names = permissions.length > 0 ? permissions : asked;
            List<ReplaySubject<Permission>> subjects = new ArrayList<>(pending);
            pending.clear();
            // Every pending subject gets all names of this one result, unlike RxPermissions, which
            // keeps one subject per permission name.
            for (ReplaySubject<Permission> s : subjects) {
                for (int i = 0; i < names.length; i++) {
                    boolean granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                    s.onNext(new Permission(names[i], granted));
                }
                s.onComplete();
            }
        }
    }
}
