// Stand-in for com.king.zxing.CameraScan (zxing-lite; its scanner needs androidx.camera, not served):
// the Intent extra that carries a scanned code back to the screen that asked for it.
package com.king.zxing;

public class CameraScan {

    public static final String SCAN_RESULT = "SCAN_RESULT";
}
