/*
 * Opens the leads screen and shows the account's own QR code. The test reads the image back with
 * zxing's QRCodeReader and compares the decoded text with the expected attendee code.
 */
package com.jalnono.myleads;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalnono.AppTest;
import com.jalnono.attendees.Screens;
import com.jalnono.eccore.R;

import org.junit.Test;

/** The leads screen shows my own code as a QR that reads back as my attendee code. */
public class ShowMyQRTest extends AppTest {

    @Test
    public void myQRReadsAsMyAttendeeCode() throws Exception {
        Leads.open(driver);
        driver.click(R.id.button_show_qr);
        // The QR image is the first ImageView found in the first fragment's view.
        ImageView qr = Screens.find(driver.fragments().get(0).getView(), ImageView.class);
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        // The pixels are copied row by row with a stride equal to the width, the layout
        // RGBLuminanceSource expects; a 200 by 200 bitmap fills 40000 ints.
        b.getPixels(pixels, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // HybridBinarizer turns luminance into black and white for the reader; decode throws if no
        // code is found, which fails the test.
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), pixels)))).getText();
        assertEquals("ATT-1001", read);
    }
}
