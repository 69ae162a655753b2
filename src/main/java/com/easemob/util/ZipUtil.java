/*
 * Writes a file or a whole directory tree into one zip archive. zip opens the target stream and
 * starts addToZip with an empty prefix; addToZip recurses through directories, building
 * slash-joined entry names, and hands each regular file to writeFileEntry, which copies its bytes
 * into a new entry. Empty directories produce no entries, and a missing source returns before the
 * target is opened.
 */
package com.easemob.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtil {
    static void addToZip(File srcFile, ZipOutputStream out, String dirName)
            throws IOException {
        if (!srcFile.exists())
            return;
        // Only a top-level file gets its bare name. Files under a directory get entry names built
        // from the slash-separated paths below.
        if (srcFile.isDirectory()) {
            File[] files = srcFile.listFiles();
            if (files == null)
                return;
            for (File file : files)// 如果目录不为空,则分别处理目录和文件.
                addToZip(file, out, "".equals(dirName) ? file.getName() : dirName + "/" + file.getName());

        } else
            writeFileEntry(srcFile, out, dirName);
    }

    static void writeFileEntry(File srcFile, ZipOutputStream out, String dirName)
            throws IOException {
        int bufSize = 1024 * 1024;
        byte[] buf = new byte[bufSize];
        int readCount;
        // Opened before the try, so a file that cannot be opened throws before any entry is
        // started.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(srcFile), bufSize);
        try {
        String zipEntryName;
        if ("".equals(dirName))
            zipEntryName = srcFile.getName();
        else
            // for files inside a directory, dirName already ends with the file name
            zipEntryName = dirName;
        ZipEntry zipEntry = new ZipEntry(zipEntryName);
        out.putNextEntry(zipEntry);
        while ((readCount = in.read(buf)) != -1)
            out.write(buf, 0, readCount);
        } finally {
            in.close();
        }
        out.flush();
        out.closeEntry();
    }

    public static void zip(File source ,File target) throws IOException{
        if(!source.exists()){
            return;
        }
        int bufSize = 1024 * 1024;
        // Closed in the finally block, which also completes the archive even when adding entries
        // fails.
        ZipOutputStream zos = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(target),bufSize));
        try {
            addToZip(source, zos , "");
            zos.flush();
        } finally {
            zos.close();
        }
    }

}
