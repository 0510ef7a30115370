package com.welvidor.natives.ivp.common.util;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件与Base64相互转换的工具类
 */
public class Base64Utils {
    /**
     * 缓存大小
     */
    public final static int BUFFER_SIZE = 1024;

    /**
     * 将传入数据写入文件
     *
     * @param data          字节数组
     * @param targetFileUrl 目标文件路径
     * @throws Exception 发生错误时抛出异常
     */
    public static void writeBytesToFile(byte[] data, String targetFileUrl) throws Exception {
        ByteArrayInputStream ins  = new ByteArrayInputStream(data);
        File                 file = new File(targetFileUrl);
        //如果该文件目录不存，先创建
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        file.createNewFile();
        OutputStream os     = new FileOutputStream(file);
        byte[]       buffer = new byte[BUFFER_SIZE];
        int          len;
        try {
            while ((len = ins.read(buffer)) != -1) {
                os.write(buffer, 0, len);
                os.flush();
            }
        } finally {
            os.close();
        }
        ins.close();
    }

    /**
     * Base64字符串解码
     *
     * @param base64 字符串内容
     * @return 字节数组
     */
    public static byte[] decodeBase64(String base64) {
        return decodeBase64WithFlag(base64, 2);
    }

    /**
     * Base64字符串解码，带标志位
     *
     * @param base64 字符串内容
     * @param flag   标志位
     * @return 字节数组
     */
    public static byte[] decodeBase64WithFlag(String base64, int flag) {
        return Base64.decode(base64.getBytes(), flag);
    }

    /**
     * 根据Base64字串创建文件
     *
     * @param targetFileUrl 目标文件路径
     * @param base64        Base64字串
     * @throws Exception 发生错误时抛出异常
     */
    public static void writeBase64ToFile(String targetFileUrl, String base64) throws Exception {
        byte[] data = decodeBase64(base64);
        writeBytesToFile(data, targetFileUrl);
    }

    /**
     * 将字节数据转字符串
     *
     * @param data 字节数组
     * @return 字节数组字串
     */
    public static String encodeBase64ToString(byte[] data) {
        return new String(Base64.encode(data, 2));
    }

    /**
     * 读取根据指定文件地址读取文件转成Base64字串
     *
     * @param fileUrl 文件路径
     * @return Base64字串
     * @throws Exception 发生错误时抛出异常
     */
    public static String readBase64FromFile(String fileUrl) throws Exception {
        return encodeBase64ToString(readFileBytes(fileUrl));
    }

    /**
     * 根据指定文件地址读取文件字节数据
     *
     * @param fileUrl 文件路径
     * @return 文件字节数据
     * @throws Exception 发生错误时抛出异常
     */
    public static byte[] readFileBytes(String fileUrl) throws Exception {
        byte[] buff = new byte[0];
        File   file = new File(fileUrl);
        if (file.exists()) {
            InputStream           ins  = new FileInputStream(file);
            ByteArrayOutputStream os   = new ByteArrayOutputStream(2 * BUFFER_SIZE);
            byte[]                buff_ = new byte[BUFFER_SIZE];
            int                   len;
            while ((len = ins.read(buff_)) != -1) {
                os.write(buff_, 0, len);
                os.flush();
            }
            os.close();
            ins.close();
            buff = os.toByteArray();
        }
        return buff;
    }
}
