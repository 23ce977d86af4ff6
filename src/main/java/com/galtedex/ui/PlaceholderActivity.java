package com.galtedex.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 占位界面
 */
public class PlaceholderActivity extends AppCompatActivity {
    /**
     * No content view is set, so only the theme's window appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
