package com.tencent.turingfd.sdk.ams.ad;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Appends one entry to a shared file of comma-separated records, each read back as two
 * ":"-separated tokens, and trims the oldest records past a size cap.
 */
public final class Quarenden implements Runnable {

    // 当前值
    public final Rambutan entry;

    public Quarenden(Rambutan rambutan) {
        this.entry = rambutan;
    }

    @Override
    public final void run() {
        System.currentTimeMillis();
        String currentEntry = entry.toString();
        File file = Raspberry.getFile();
        // 文件最大的体积，大致分配
        int maxSize = 50 * (currentEntry.length() + 1);
        // The monitor serializes threads in this process; the FileLock taken below covers other
        // processes using the same file.
        synchronized (Raspberry.lock) {
            ByteArrayOutputStream byteArrayOutputStream =
                    new ByteArrayOutputStream();
            RandomAccessFile randomAccessFile = null;
            FileChannel channel = null;
            FileLock fileLock = null;
            try {
                randomAccessFile = new RandomAccessFile(file, "rw");
                channel = randomAccessFile.getChannel();
                fileLock = channel.lock();
                StringBuilder container = new StringBuilder();
                if (randomAccessFile.length() != 0) {

                    // 先将原来的所有记录全部放入进去
                    ByteBuffer byteBuffer = ByteBuffer.allocate(1024);
                    int bytesRead;
                    // The channel is freshly opened at position 0, so this reads the whole
                    // existing file.
                    while ((bytesRead = channel.read(byteBuffer)) > 0) {
                        byteArrayOutputStream.write(
                                byteBuffer.array(), 0, bytesRead);
                        byteBuffer.clear();
                    }

                    // 将这条记录放入进去
                    container.append(byteArrayOutputStream).append(",")
                            .append(currentEntry);

                    // 检查是否超过阈值
                    while (container.length() > maxSize) {
                        int substringIndexEnd = container.indexOf(",");
                        if (substringIndexEnd >= 0) {
                            // 将前面的记录删除
                            String entryString =
                                    container.substring(0, substringIndexEnd);
                            Rambutan rambutan =
                                    parseEntry(new StringTokenizer(entryString, ":"));
                            // A record that fails to parse is still dropped from the file, but
                            // nothing is removed from the cache.
                            if (rambutan != null) {
                                // Evicted records are also removed from Raspberry.cache under the
                                // string of Bullace.hash of the value bytes, keeping the cache in
                                // step with the file.
                                String key = String.valueOf(Bullace.hash(rambutan.value.getBytes()));
                                HashMap cache = Raspberry.cache;
                                synchronized (cache) {
                                    cache.remove(key);
                                }
                            }
                            container =
                                    new StringBuilder(
                                            container.substring(substringIndexEnd + 1));
                        } else {
                            break;
                        }
                    }
                } else {
                    // 如果没有，直接降当前的放入进去即可
                    container = new StringBuilder(currentEntry);
                }

                // 更新文件记录
                channel.position(0L);
                ByteBuffer buffer = ByteBuffer.wrap(container.toString().getBytes());
                while (buffer.hasRemaining()) {
                    channel.write(buffer);
                }
                channel.truncate(buffer.position());
            } catch (Throwable t) {
            } finally {
                // Released before the channel is closed; isValid skips a lock that is already
                // invalid.
                if (fileLock != null && fileLock.isValid()) {
                    try {
                        fileLock.release();
                    } catch (IOException e) {
                    }
                }
                GalacticCore.closeQuietly(channel);
                GalacticCore.closeQuietly(randomAccessFile);
            }
        }
    }

    /**
     * Returns null when a token is missing or the first token is not a long.
     */
    private Rambutan parseEntry(StringTokenizer stringTokenizer) {
        Rambutan rambutan = null;
        try {
            long entryTimestamp = Long.parseLong(stringTokenizer.nextToken());
            String entryValue = stringTokenizer.nextToken();
            rambutan = new Rambutan(entryTimestamp, entryValue);
        } catch (Throwable t) {
            // Ignore
        }
        return rambutan;
    }
}
