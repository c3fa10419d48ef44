package com.draromex.utillib.activity;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Stand-in for the maker's utility library: the base of the app's fragments, with the
 * subscriptions it ends on destroy and toasts.
 */
public class BaseFragment extends Fragment {
    protected final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public void showToast(String text) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }
}
