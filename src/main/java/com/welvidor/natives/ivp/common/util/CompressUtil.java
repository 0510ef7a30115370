/*
 * Wraps zip4j to zip a file or folder and to extract an archive. The zip helpers funnel into
 * zipFile, which resolves the target path with resolveZipPath and catches ZipException. The
 * extract helpers funnel into extract, which lets ZipException propagate.
 */
package com.welvidor.natives.ivp.common.util;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.exception.ZipException;
import net.lingala.zip4j.model.FileHeader;
import net.lingala.zip4j.model.ZipParameters;

public class CompressUtil {

    /**
     * 获取压缩后的zip文件路径
     */
    public static String resolveZipPath(File unzipPath, String zipName) {
        // With no name given, the zip goes beside the source: directory /a/b gives /a/b.zip, and
        // file /a/c.txt gives /a/c.zip, with only the last extension dropped.
        if (TextUtils.isEmpty(zipName)) {
            if (unzipPath.isDirectory()) {
                zipName = unzipPath.getParent() + File.separator + unzipPath.getName() + ".zip";
            } else {
                String fileName = unzipPath.getName().lastIndexOf(".") < 0 ? unzipPath.getName() : unzipPath.getName().substring(0, unzipPath.getName().lastIndexOf("."));
                zipName = unzipPath.getParent() + File.separator + fileName + ".zip";
            }
        } else {
            // A given name is used as-is unless it ends with a separator. In that case it is a
            // directory: "/out/" plus source /a/c.txt gives /out/c.zip. Its directories are
            // created first.
            ensureParentDir(zipName);
            if (zipName.endsWith(File.separator)) {
                String fileName;
                if (unzipPath.isDirectory()) {
                    fileName = unzipPath.getName();
                } else {
                    fileName = unzipPath.getName().lastIndexOf(".") < 0 ? unzipPath.getName() : unzipPath.getName().substring(0, unzipPath.getName().lastIndexOf("."));
                }
                zipName = zipName + fileName + ".zip";
            }
        }
        return zipName;
    }

    /**
     * Ensure parent directories are created.
     */
    public static void ensureParentDir(String dir) {
        File file;
        // A trailing separator means the path is itself the directory to create. Otherwise its
        // parent is created. The mkdirs result is not checked.
        if (dir.endsWith(File.separator)) {
            file = new File(dir);
        } else {
            file = new File(dir).getAbsoluteFile().getParentFile();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static File[] extract(File zipFile, String outPath, String password) throws ZipException {
        ZipFile zFile = new ZipFile(zipFile);
        // Entry names are decoded as GBK.
        zFile.setFileNameCharset("GBK");
        //是否有效压缩文件
        if (!zFile.isValidZipFile()) {
            throw new ZipException("压缩文件不合法,可能被损坏.");
        }

        File destDir = new File(outPath);
        if (destDir.isDirectory() && !destDir.exists()) {
            destDir.mkdir();
        }

        // password is used only for an encrypted archive and must then be non-null, since
        // toCharArray is called on it.
        if (zFile.isEncrypted()) {
            zFile.setPassword(password.toCharArray());
        }

        zFile.extractAll(outPath);
        List files = zFile.getFileHeaders();
        List<File> list = new ArrayList<>();
        // Lists only non-directory entries, resolved against outPath. Extraction has already
        // happened by this point.
        for (Object object : files) { // 循环每个文件
            FileHeader fileHeader = (FileHeader) object;
            if (!fileHeader.isDirectory()) {
                list.add(new File(destDir,fileHeader.getFileName()));
            }
        }
        File[] ret = new File[list.size()];
        list.toArray(ret);
        return ret;
    }

    public static File[] extractFromPath(String zipPath, String password) throws ZipException {
        File zipFile = new File(zipPath);
        // Extracts into the directory that contains the zip.
        String outPath = zipFile.getParentFile().getAbsolutePath();
        return extract(zipFile, outPath, password);
    }

    public static File[] extractTo(String zipPath, String outPath, String password) throws ZipException {
        File zipFile = new File(zipPath);
        return extract(zipFile, outPath, password);
    }

    /**
     * compress file
     */
    public static String zip(String filePath) {
        // A null password means no encryption, because TextUtils.isEmpty(null) is true.
        return zipWithPassword(filePath, null);
    }

    /**
     * compress file with password and save the zip file in the same directory.
     */
    public static String zipWithPassword(String unzipPath, String password) {
        return zipToDest(unzipPath,null,password);
    }

    /**
     * compress file with password and save to destination directory.
     */
    public static String zipToDest(String unzipPath, String zipName, String password) {
        // Passes includeRootDir as true, so a folder is stored under its own name.
        return zipFile(unzipPath,zipName,true,password);
    }

    public static String zipFile(String unzipPath, String zipName, boolean includeRootDir, String password) {
        File unzipFile = new File(unzipPath);
        String destZipPath = resolveZipPath(unzipFile, zipName);
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(8);
        parameters.setCompressionLevel(5);
        // Encryption is set only for a non-empty password. Otherwise the archive is written
        // unencrypted.
        if (!TextUtils.isEmpty(password)) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(0);
            parameters.setPassword(password.toCharArray());
        }
        try {
            ZipFile zipFile = new ZipFile(destZipPath);
            if (unzipFile.isDirectory()) {
                if (includeRootDir) {
                    zipFile.addFolder(unzipFile, parameters);
                } else {
                    // Without the root directory, the folder's direct children are added as
                    // top-level entries.
                    File[] files = unzipFile.listFiles();
                    ArrayList<File> list = new ArrayList<>();
                    Collections.addAll(list, files);
                    zipFile.addFiles(list, parameters);
                }
            } else {
                zipFile.addFile(unzipFile, parameters);
            }
            return destZipPath;
        } catch (ZipException e) {
            e.printStackTrace();
        }
        // Null signals that zip4j failed, and the stack trace has already been printed.
        return null;
    }
}
