/*
 * Shows the static help layout; apart from naming that layout, it only copies two optional string
 * arguments from its bundle in onCreate and adds no view logic.
 */
package com.example.activity.chessgame.media.fragment;

import android.os.Bundle;

import com.example.activity.chessgame.media.app.BaseFrameFrag;
import com.example.activity.chessgame.media.base.MLSActivity;
import com.calnorio.sleeptimer.R;

public class HelpFragment extends BaseFrameFrag<MLSActivity> {

    private String param1Value;
    private String param2Value;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_help;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }
}
