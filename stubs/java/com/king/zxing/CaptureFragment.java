// Stand-in for com.king.zxing.CaptureFragment (zxing-lite; its scanner needs androidx.camera, not served).
// It shows no camera, only "扫描中"; onScanResult stands where the camera reads a code.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class CaptureFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText("扫描中");
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A code was read: its activity finishes with RESULT_OK and the text under CameraScan.SCAN_RESULT. */
    public void onScanResult(String text) {
        Activity activity = requireActivity();
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        activity.finish();
    }
}
