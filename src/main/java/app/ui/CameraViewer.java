/*
 * Finds a camera by id and hands its stream address to whatever app the system picks for that
 * scheme.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;

import com.example.sanwexs800_v2.MainActivity;

/**
 * Opens a camera of MainActivity.cameras by its id.
 */
public final class CameraViewer {

    /**
     * A camera: id, name and the address of its stream (e.g. "rtsp://..." or "http://...").
     */
    public static final class Camera {
        public int id;
        public String name;
        public String address;
    }

    // Shows the camera's stream in the app the phone has for its address.
    public static void open(int id) {
        // Linear search: only the first camera with the id is used, and a null address or an
        // unknown id does nothing.
        for (int i = 0; i < MainActivity.cameras.size(); i++) {
            Camera camera = MainActivity.cameras.get(i);
            if (camera.id == id) {
                if (camera.address != null) {
                    MainActivity.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(camera.address)));
                }
                return;
            }
        }
    }
}
