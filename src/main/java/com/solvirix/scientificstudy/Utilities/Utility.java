package com.solvirix.scientificstudy.Utilities;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class Utility {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean IsCameraPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * From Android 13 these permissions are never granted, and the app needs none for its own files
     * and what the pickers hand it.
     */
    public static boolean isReadAndWriteStoragePermissionGranted(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                || isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                && isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static boolean isRecordAudioPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.RECORD_AUDIO);
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Opens url in whatever app views it, or tells with errorRes that none can. */
    public static void openLinkInSystemBrowser(String url, int errorRes, Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(context, context.getString(errorRes));
        }
    }

    /** The date from inFormat in outFormat; a date that doesn't read in inFormat is given back as it is. */
    public static String GetFormattedDateDMY(String date, String inFormat, String outFormat) {
        try {
            return new SimpleDateFormat(outFormat, Locale.getDefault())
                    .format(new SimpleDateFormat(inFormat, Locale.getDefault()).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static String GetFormattedDateMDY(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** Titles the activity's action bar (its toolbar, set before) and shows its up arrow. */
    public static void SetToolbar(Context context, String title, String subtitle) {
        ActionBar actionBar = ((AppCompatActivity) context).getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    /** Whether an audio file is on the device: a path of its own, or a file of the server fetched before. */
    public static boolean IsAudioFileExists(Context context, String path) {
        return FileDownloader.localFile(context, path).isFile();
    }

    /** The name a picked file had, or the last part of its address. */
    public static String GetFileName(Uri uri, Context context) {
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        }
        return uri.getLastPathSegment();
    }

    /** The file extension of a picked file's type, or of its address; "" when there is none. */
    public static String getMimeType(Context context, Uri uri) {
        String extension = "content".equals(uri.getScheme())
                ? MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri))
                : MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        return extension == null ? "" : extension;
    }

    /** A colour picked at random from the colour array resource of that name. */
    public static int GetRandomMaterialColor(String typeColor, Context context) {
        int arrayId = context.getResources().getIdentifier(typeColor, "array", context.getPackageName());
        TypedArray colors = context.getResources().obtainTypedArray(arrayId);
        int color = colors.getColor(new Random().nextInt(colors.length()), Color.GRAY);
        colors.recycle();
        return color;
    }
}
