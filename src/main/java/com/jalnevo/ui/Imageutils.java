/*
 * Runs a take-or-pick photo flow for an activity that must implement ImageAttachmentListener.
 * imagepicker records the caller's from value and shows a three-item chooser. The camera path may
 * first ask for permission, so the activity has to forward its permission results and activity
 * results to request_permission_result and onActivityResult. onActivityResult reads the picture as
 * a Bitmap, writes it out as a JPEG file, and passes from, the file name, the bitmap and a Uri to
 * the listener.
 */
package com.jalnevo.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Lets the user take a photo or pick one from the gallery for the activity that owns it. The
 * picture is saved as a JPEG under ImageAttach on external storage and handed to the activity's
 * image_attachment.
 */
public class Imageutils {

    public interface ImageAttachmentListener {
        void image_attachment(int from, String filename, Bitmap file, Uri uri);
    }

    /**
     * Distinct request codes let onActivityResult and request_permission_result tell camera,
     * gallery and permission answers apart.
     */
    private static final int REQUEST_CAMERA = 1001;
    private static final int REQUEST_GALLERY = 1002;
    private static final int PERMISSION_CAMERA = 1003;

    private final Activity activity;
    private final ImageAttachmentListener listener;
    /** The from value of the current pick, handed back with the picture. */
    private int from;

    public Imageutils(Activity activity) {
        this.activity = activity;
        // Throws ClassCastException here if the activity does not implement the listener.
        this.listener = (ImageAttachmentListener) activity;
    }

    public void imagepicker(final int from) {
        // Kept in a field because the answer comes back later through onActivityResult; a second
        // pick made before the first returns overwrites it.
        this.from = from;
        new AlertDialog.Builder(activity)
                .setTitle("Add Photo")
                .setItems(new String[]{"Camera", "Gallery", "Cancel"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item indexes: 0 is camera and 1 is gallery; 2, Cancel, only closes the
                        // dialog.
                        if (which == 0) {
                            openCamera();
                        } else if (which == 1) {
                            activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_GALLERY);
                        }
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void openCamera() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            // Returns without opening the camera; request_permission_result opens it once the
            // grant arrives.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, PERMISSION_CAMERA);
            return;
        }
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    public void request_permission_result(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks and empty results end here without calling the listener.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            if (requestCode == REQUEST_CAMERA && data.getExtras() != null) {
                // without EXTRA_OUTPUT the camera returns its picture in the "data" extra
                bitmap = (Bitmap) data.getExtras().get("data");
            } else if (requestCode == REQUEST_GALLERY && data.getData() != null) {
                bitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), data.getData());
            }
        } catch (Exception e) {
            Log.e("Imageutils", "onActivityResult: " + e.getMessage());
        }
        // A failed read, or a request code this class did not start, stops here, so the listener
        // only ever receives a non-null bitmap.
        if (bitmap == null) {
            return;
        }
        // The name is based on the time, so repeated picks do not overwrite one another unless
        // they fall in the same millisecond.
        String filename = "IMG_" + System.currentTimeMillis() + ".jpg";
        Uri uri = data.getData();
        File dir = new File(Environment.getExternalStorageDirectory(), "ImageAttach");
        File file = new File(dir, filename);
        try {
            dir.mkdirs();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            // The Uri switches to the saved file only after a successful write; on failure the
            // listener gets whatever Uri the result intent carried.
            uri = Uri.fromFile(file);
        } catch (Exception e) {
            Log.e("Imageutils", "saving " + file + ": " + e.getMessage());
        }
        listener.image_attachment(from, filename, bitmap, uri);
    }
}
