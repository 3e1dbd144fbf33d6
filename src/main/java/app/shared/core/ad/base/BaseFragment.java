package app.shared.core.ad.base;

import android.app.Fragment;

/**
 * The fragment a BaseActivity shows.
 */
public abstract class BaseFragment extends Fragment {
}
