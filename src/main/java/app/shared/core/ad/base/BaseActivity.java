package app.shared.core.ad.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.ad.BaseInterstitialActivity;

/**
 * An ad activity that shows the fragment its subclass creates.
 */
public abstract class BaseActivity extends BaseInterstitialActivity {

    public abstract BaseFragment createFragment();

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .add(android.R.id.content, createFragment())
                    .commit();
        }
    }
}
