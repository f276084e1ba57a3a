/*
 * Shows the settings page by inflating fragment_setting into the container without attaching it,
 * since the fragment manager adds the returned view itself. Neither constructor keeps anything, so
 * both build the same page.
 */
package com.lanvezo.xjcbuguvoice.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanvezo.xjcbuguvoice.R;

/**
 * The settings tab. A plain page for now.
 */
public class SettingFragment extends Fragment {

    public SettingFragment() {
    }

    public SettingFragment(Context context) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }
}
