package org.cyrovio.gms.crashlog;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.google.android.gms.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.cyrovio.gms.common.PackageUtils;

/**
 * Installs a {@link Thread.UncaughtExceptionHandler} for the current process. When a crash happens,
 * it writes a crash log to its own text file, shows a short toast while blocking the crashing thread,
 * and then hands the crash on to the previous default handler.
 */
public final class CrashLogWriter {
    private static final String TAG = "GmsCrashLog";
    private static final long TOAST_DISPLAY_MILLISECONDS = 2000L;
    private static final String CRASH_LOG_SUB_FOLDER = "MicroG";
    private static final String MANAGER_PACKAGE_NAME = "app.morphe.manager";
    private static volatile boolean handlerInstalled = false;
    private static volatile boolean handlingCrash = false;

    private CrashLogWriter() {
    }

    /**
     * Installs the handler if this is the first call in this process.
     * Any failure inside the handler still passes the crash on to the previous handler.
     */
    public static void install(Context context) {
        try {
            // Later calls return here, so a second install cannot wrap this handler around itself.
            if (handlerInstalled) return;
            handlerInstalled = true;
            // The handler keeps the application context rather than the caller's context for the
            // life of the process.
            final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            // This is read before the new handler is set, so the chain keeps the earlier handler
            // and not this one.
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
                try {
                    // Only the first crash in the process writes a log and shows the toast. A
                    // crash on another thread, or one raised while the log is being written, skips
                    // straight to the previous handler.
                    if (!handlingCrash) {
                        handlingCrash = true;
                        String savedPath = writeCrashLog(appContext, thread, throwable);
                        showToastAndWait(appContext, savedPath);
                    }
                } catch (Throwable t) {
                    Log.e(TAG, "uncaughtException failure", t);
                } finally {
                    // This runs even if logging or the toast failed, so the previous handler
                    // always sees the crash. If there was no previous handler, nothing is
                    // forwarded.
                    if (previous != null) previous.uncaughtException(thread, throwable);
                }
            });
            Log.d(TAG, "Crash log handler installed");
        } catch (Exception e) {
            Log.e(TAG, "install failure", e);
        }
    }

    /**
     * Writes the crash log to a file with a timestamped name so no crash is overwritten.
     * API 29+ uses MediaStore in Documents/MicroG, older versions write to the public
     * Documents/MicroG folder if storage permission is granted.
     * If neither works, falls back to the app-scoped external files dir.
     *
     * @return message shown in toast.
     */
    private static String writeCrashLog(Context context, Thread thread, Throwable throwable) throws IOException {
        Date now = new Date();
        // The name has second resolution in UTC, for example
        // crash_<package>_yyyy-MM-dd_HH-mm-ss.txt.
        String timestamp = formatUtc("yyyy-MM-dd_HH-mm-ss", now);
        String fileName = "crash_" + context.getPackageName() + "_" + timestamp + ".txt";
        byte[] content = buildCrashLog(context, now, thread, throwable).getBytes(StandardCharsets.UTF_8);
        String savedLocation = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            savedLocation = writeToMediaStoreDocuments(context, fileName, content);
        } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            File documentsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
            savedLocation = writeToFolder(new File(documentsDir, CRASH_LOG_SUB_FOLDER), fileName, content);
        }
        if (savedLocation != null) {
            Log.i(TAG, "Crash log saved: " + savedLocation);
            return context.getString(R.string.crash_log_saved_documents, fileName);
        }
        // This is null when shared storage is not mounted, which ends in an IOException caught by
        // the handler.
        File appDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (appDir == null) throw new IOException("External storage is not available");
        String fallbackPath = writeToFolder(appDir, fileName, content);
        if (fallbackPath == null) throw new IOException("Could not write crash log");
        Log.i(TAG, "Crash log saved: " + fallbackPath);
        // The fallback toast shows the full path, because the app-scoped folder is hard to find by
        // hand.
        return context.getString(R.string.crash_log_saved, fallbackPath);
    }

    /**
     * Shows the toast from a new thread with its own looper and blocks the caller long enough for it to appear.
     */
    private static void showToastAndWait(Context context, String message) throws InterruptedException {
        Thread toastThread = new Thread(() -> {
            try {
                // Toast needs a Looper on its thread. The crashing thread may be the main thread,
                // whose loop is no longer running, so this thread prepares its own.
                Looper.prepare();
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
                // loop() does not return here.
                Looper.loop();
            } catch (Exception e) {
                Log.e(TAG, "showToastAndWait failure", e);
            }
        }, "MicroG crash log toast");
        // As a daemon, the looping thread does not keep the process alive.
        toastThread.setDaemon(true);
        toastThread.start();
        // This blocks the crashing thread for 2000 ms before the crash is handed on, so the toast
        // has time to appear before the process goes down.
        Thread.sleep(TOAST_DISPLAY_MILLISECONDS);
    }

    /**
     * Creates a document in Documents/MicroG through MediaStore. Needs API 29+.
     */
    private static String writeToMediaStoreDocuments(Context context, String fileName, byte[] content) {
        ContentResolver resolver = context.getContentResolver();
        String relativePath = Environment.DIRECTORY_DOCUMENTS + File.separator + CRASH_LOG_SUB_FOLDER;
        Uri uri = null;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Downloads.DISPLAY_NAME, fileName);
            values.put(MediaStore.Downloads.MIME_TYPE, "text/plain");
            values.put(MediaStore.Downloads.RELATIVE_PATH, relativePath);
            uri = resolver.insert(MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), values);
            if (uri == null) {
                Log.d(TAG, "MediaStore insert returned null");
                return null;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                if (out == null) throw new IOException("Could not open output stream: " + uri);
                out.write(content);
            }
            // This is only checked for null by the caller. The toast shows the file name, not this
            // path.
            return relativePath + File.separator + fileName;
        } catch (Exception e) {
            Log.e(TAG, "writeToMediaStoreDocuments failure", e);
            // remove the inserted entry on failure
            if (uri != null) resolver.delete(uri, null, null);
            return null;
        }
    }

    /**
     * Writes the content to a file in the given folder, creating the folder if needed.
     *
     * @return absolute path of the written file, or null on failure.
     */
    private static String writeToFolder(File folder, String fileName, byte[] content) {
        try {
            // isDirectory is checked first because mkdirs returns false when the folder already
            // exists.
            if (!folder.isDirectory() && !folder.mkdirs())
                throw new IOException("Could not create folder: " + folder);
            File file = new File(folder, fileName);
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(content);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e(TAG, "writeToFolder failure: " + folder, e);
            return null;
        }
    }

    private static String formatUtc(String pattern, Date date) {
        // Locale.US keeps the digits ASCII whatever the device locale is.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    private static String buildCrashLog(Context context, Date now, Thread thread, Throwable throwable) {
        StringWriter stackTrace = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stackTrace));
        return "MicroG crash log" + "\n\n" + "Time: " + formatUtc("yyyy-MM-dd HH:mm:ss.SSS", now) + " UTC" + "\n" + "App: " + context.getPackageName() + " " + getInstalledVersion(context, context.getPackageName()) + "\n" + "Manager: " + getInstalledVersion(context, MANAGER_PACKAGE_NAME) + "\n" + "Device: " + Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + ")" + "\n" + "Android: " + Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")" + "\n" + "ABIs: " + Arrays.toString(Build.SUPPORTED_ABIS) + "\n" + "Process: " + getProcessName() + " (" + (is64BitProcess() ? "64-bit" : "32-bit") + ")" + "\n" + "RAM: " + getRamInfo(context) + "\n" + "Heap: " + getHeapInfo() + "\n" + "Thread: " + thread.getName() + "\n\n" + "Stack trace:\n" + stackTrace;
    }

    private static String getProcessName() {
        try {
            String name = PackageUtils.getProcessName();
            return name != null ? name : "Unknown";
        } catch (Exception e) {
            Log.e(TAG, "getProcessName failure", e);
            return "Unknown";
        }
    }

    /**
     * Process.is64Bit was added in API 23. On older runtimes fall back to os.arch.
     */
    private static boolean is64BitProcess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.os.Process.is64Bit();
        }
        String arch = System.getProperty("os.arch");
        // For example, "aarch64" and "x86_64" count as 64-bit, while "armv7l" does not.
        return arch != null && arch.contains("64");
    }

    private static String getRamInfo(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return "Unknown";
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memInfo);
        // 0x100000 is 1,048,576 bytes and the division rounds down. For example, 3,221,225,472
        // bytes gives 3072 MB.
        long availableMegabytes = memInfo.availMem / 0x100000L;
        long totalMegabytes = memInfo.totalMem / 0x100000L;
        return availableMegabytes + " MB available / " + totalMegabytes + " MB" + (memInfo.lowMemory ? " (low memory)" : "");
    }

    /**
     * Used Java heap against the maximum the runtime allows.
     */
    private static String getHeapInfo() {
        Runtime runtime = Runtime.getRuntime();
        // Used heap is the allocated heap minus its free part, not counting room the heap may
        // still grow into up to maxMemory.
        long usedMegabytes = (runtime.totalMemory() - runtime.freeMemory()) / 0x100000L;
        long maxMegabytes = runtime.maxMemory() / 0x100000L;
        return usedMegabytes + " MB used / " + maxMegabytes + " MB";
    }

    /**
     * Returns version name, version code and signature hash, or "Not installed" if the package is missing.
     */
    private static String getInstalledVersion(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the flags are passed as PackageInfoFlags.
                info = pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNATURES));
            } else {
                //noinspection deprecation
                info = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            }
            String versionName = info.versionName != null ? info.versionName : "Unknown";
            String signatureHash = getSignatureHash(info.signatures);
            String signatureSuffix = signatureHash != null ? ", sig: " + signatureHash : "";
            // The result looks like "1.2 (42, sig: 0123456789abcdef)". The sig part is left out
            // when no hash is available.
            return versionName + " (" + info.versionCode + signatureSuffix + ")";
        } catch (PackageManager.NameNotFoundException e) {
            return "Not installed";
        }
    }

    /**
     * Hex of the first 8 bytes of the SHA-256 of the first signature.
     */
    private static String getSignatureHash(Signature[] signatures) {
        // Returns null when the package has no readable signature, and the caller then leaves the
        // sig part out.
        if (signatures == null || signatures.length == 0 || signatures[0] == null) return null;
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            // SHA-256 gives 32 bytes, so reading the first 8 is always in range. They become 16
            // hex characters.
            for (int i = 0; i < 8; i++) {
                hex.append(String.format("%02x", hash[i]));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            Log.e(TAG, "getSignatureHash failure", e);
            return null;
        }
    }
}
