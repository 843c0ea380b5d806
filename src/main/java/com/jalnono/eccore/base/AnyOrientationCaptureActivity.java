package com.jalnono.eccore.base;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The QR scanner screen; unlike the library's own it is not locked to one orientation (the
 * manifest entry declares no screenOrientation).
 */
public class AnyOrientationCaptureActivity extends CaptureActivity {
}
