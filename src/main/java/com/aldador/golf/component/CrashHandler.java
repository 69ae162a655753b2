/*
 * Installs itself as the process-wide uncaught-exception handler and, on a crash, writes a text
 * report before ending the process. init stores the context and the previous default handler.
 * uncaughtException then calls handleCrash, which gathers app version and Build fields into the
 * shared deviceInfo properties, adds the stack trace and writes everything to errorReport.txt
 * under a nqcb folder in external storage. When the report is written, the app's activities are
 * closed and the process is killed; otherwise control passes to the previous handler if there is
 * one. A separate path deletes .txt files from the internal files directory.
 */
package com.aldador.golf.component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.aldador.golf.util.AppLog;

import common.net.tool.ActivityStack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * Handler that was in place before init ran, or null if none was set; when it is null, a crash
     * always ends in the kill path.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Set by init, which must run before any crash is handled, because handleCrash reads package
     * info through this context.
     */
    private Context context;
    private static CrashHandler instance;
    private static String reportPath = null;

    /**
     * Accumulates key/value pairs across calls: version info, one entry per Build field, and
     * STACK_TRACE, which each crash overwrites.
     */
    private Properties deviceInfo = new Properties();

    private CrashHandler() {
    }

    /**
     * Lists .txt names in the app's internal files directory, sorts them by name through the
     * TreeSet and deletes each file; it does nothing when the list is null or empty.
     */
    private void deleteOldReports(Context ctx) {
        String[] reportFiles = listReportFiles(ctx);
        if (reportFiles == null || reportFiles.length <= 0)
            return;

        TreeSet<String> orderedReportFiles = new TreeSet<String>();
        orderedReportFiles.addAll(Arrays.asList(reportFiles));

        for (String filename : orderedReportFiles) {
            File result = new File(ctx.getFilesDir(), filename);
            discardFile(result);
            result.delete();
        }
    }

    private void discardFile(File result) {

    }

    private void submitReport(String reportFile) {

    }

    /**
     * Returns true when there is nothing to report (null) or when the report file was written,
     * which makes uncaughtException end the process; it returns false only when writing failed.
     */
    private boolean handleCrash(Throwable ex) {
        if (ex == null)
            return true;

        boolean result = false;

        collectCrashDeviceInfo(context);

        String reportFile = writeErrorReport(ex);
        if (reportFile != null) {
            submitReport(reportFile);
            result = true;
        }

        return result;
    }

    /**
     * Builds the report text from the stack trace of ex followed by each cause's trace, stores it
     * as STACK_TRACE, then writes every deviceInfo entry as a key:value line. Returns the file's
     * absolute path, or null if createNewFile returned false or any exception occurred.
     */
    private String writeErrorReport(Throwable ex) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        ex.printStackTrace(pw);

        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(pw);
            cause = cause.getCause();
        }

        String errorFile = sw.toString();
        pw.close();

        deviceInfo.put("STACK_TRACE", errorFile);

        AppLog.debug("CrashHandler", "write trace file:" + deviceInfo);

        try {
            // 创建下保存异常的文件夹
            String path = Environment.getExternalStorageDirectory().getPath();
            File fileDir = new File(path + "/nqcb");
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // Any earlier report is deleted first, so the file only ever holds the latest crash.
            File traceFile = new File(path + "/nqcb/errorReport.txt");
            if (traceFile.exists()) {
                traceFile.delete();
            }

            boolean result = traceFile.createNewFile();
            if (result) {
                FileOutputStream fos = new FileOutputStream(traceFile);
                try {
                    // Properties does not define an iteration order, so the lines come out in no
                    // fixed order; the cast to String holds because only String keys are put.
                    Set<Object> keys = deviceInfo.keySet();
                    for (Object key : keys) {
                        fos.write((key + ":").getBytes());
                        fos.write(deviceInfo.getProperty((String) key).getBytes());
                        fos.write("\n".getBytes());
                    }

                    fos.flush();
                } finally {
                    fos.close();
                }

                return traceFile.getAbsolutePath();
            }
        } catch (Exception e) {
            AppLog.error("CrashHandler", "an error occured while writing report file..." + e);
        }

        return null;
    }

    private String[] listReportFiles(Context ctx) {
        return ctx.getFilesDir().list(new TxtFileFilter());
    }

    /**
     * Created on the first call and the same object returned on later calls.
     */
    public static CrashHandler getInstance() {
        if (instance == null)
            instance = new CrashHandler();
        return instance;
    }

    // 收集设备参数信息
    public void collectCrashDeviceInfo(Context ctx) {
        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                deviceInfo.put("versionName", pi.versionName == null ? "not set" : pi.versionName);
                deviceInfo.put("versionCode", "" + pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            AppLog.error("CrashHandler", "Error while collect package info" + e);
        }

        // 使用反射来收集设备信息.
        Field[] fields = Build.class.getDeclaredFields();
        // Each declared Build field is read with get(null), since they are read as static; a field
        // that cannot be read is logged and skipped, and every value is stored as text under the
        // field's name, e.g. MODEL.
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceInfo.put(field.getName(), "" + field.get(null));
            } catch (Exception e) {
                AppLog.error("CrashHandler", "Error while collect crash info" + e);
            }
        }
    }

    /**
     * Saves the current default handler before replacing it, so uncaughtException can still
     * delegate to it.
     */
    public void init(Context context) {
        this.context = context;
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Delegates to deleteOldReports, which removes the .txt files in the internal files directory.
     */
    public void sendPreviousReportsToServer() {
        deleteOldReports(context);
    }

    public void uncaughtException(Thread thread, Throwable ex) {
        AppLog.error("CrashHandler", "catch uncaughtException:" + ex);
        ex.printStackTrace();
        // Delegates only when no report was written and a previous handler exists. In every other
        // case the process is ended here after a one-second pause, by closing the activity stack,
        // then killing the pid and exiting.
        if (!handleCrash(ex) && defaultHandler != null) {
            AppLog.error("CrashHandler", "user didn't handle exception");
            defaultHandler.uncaughtException(thread, ex);
        } else {
            AppLog.error("CrashHandler", "uncaughtException kill process");
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                AppLog.error("CrashHandler", "Error : " + e);
            }

            ActivityStack.closeAll();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        }
    }
}
