/*
 * Empty BaseFragment; MainActivityTest finds it in android.R.id.content after launch.
 */
package com.belranex.answer.main;

import app.shared.core.ad.base.BaseFragment;

public final class MainFragment extends BaseFragment {
}
