/*
 * Shared base for screens hosted by MainActivity. It makes the toolbar visible when a view is
 * created and offers calls to show or hide the progress bar. Each call first checks that the host
 * is a MainActivity and otherwise does nothing, which also covers a detached fragment whose
 * getActivity is null.
 */
package base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import dynamic.school.ui.MainActivity;

/** Base of the app's screens: progress bar and base toolbar of MainActivity. */
public class BaseFragment extends Fragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A subclass that wants the toolbar hidden must hide it after calling super.onViewCreated,
        // because this call makes it visible again.
        setToolbarVisible(true);
    }

    public void showProgress() {
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setProgressVisible(true);
    }

    public void hideProgress() {
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setProgressVisible(false);
    }

    public void setToolbarVisible(boolean visible) {
        if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setToolbarVisible(visible);
    }
}
