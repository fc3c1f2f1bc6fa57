// Stand-in for the camera SDK's camera screen (com.android.cameraagm, not served by any
// registry): the phone camera that the watch's shutter drives is a device, so this is a plain
// screen that closes on a tap. See stubs/README.md.
package com.android.cameraagm;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView view = new TextView(this);
        view.setText("Camera");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> finish());
        setContentView(view);
    }
}
