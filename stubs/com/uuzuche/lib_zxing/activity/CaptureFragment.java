package com.uuzuche.lib_zxing.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/*
 * Stand-in for the QR-scanning library's camera screen (no registry serves that library). The
 * camera is a device: this shows an empty black preview and, scanning nothing, never calls the
 * callback it is given.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout preview = new FrameLayout(inflater.getContext());
        preview.setBackgroundColor(Color.BLACK);
        return preview;
    }
}
