/*
 * Holds six int fields and one untyped header that three separate paths reuse with different
 * meanings: writeHeader emits an RTMP chunk header with header as a MessageType, parseHeader
 * decodes a 32-bit MPEG audio frame header, and setInterlacePass, setRow and advance walk the rows
 * of an interlaced PNG with header as an ImageInfo. The image path needs header set to an
 * ImageInfo before any pass is chosen. The RTMP path reads chunkState.previousHeader for every
 * chunk type but the full one.
 */
package app.rtmp;

import app.chat.ChunkState;
import app.errors.IllegalEnumException;
import mpeg.MpegAudioTables;
import png.ImageInfo;
import app.svg.SvgUtils;

import java.io.IOException;
import java.io.OutputStream;

public final class ChunkStreamInfo {
    /**
     * Field roles per path: parseHeader leaves frame bitrate in rowOffset, frame length in
     * bodyLength, samples per frame in rowIndex, sample rate in chunkSize, version bits in
     * interlacePass and channel count in rowStride; the image path keeps first row, rows in pass,
     * current row, columns in pass, pass number and row step; writeHeader uses rowOffset as
     * message stream id, bodyLength as timestamp, rowIndex as extended timestamp, chunkSize as
     * timestamp delta, interlacePass as chunk stream id and rowStride as payload length.
     */
    public int rowOffset;
    public int bodyLength;
    public int rowIndex;
    public int chunkSize;
    public int interlacePass;
    public int rowStride;

    // Message type for RTMP chunks; holds other objects for the other uses of this class
    public Object header;

    public ChunkStreamInfo() {
    }

    public ChunkStreamInfo(final ChunkType type, final int interlacePass, final MessageType header) {
        chunkSize = -1;
        this.interlacePass = interlacePass;
        this.header = header;
    }

    /**
     * Moves to the next row of the current pass, else to row 0 of the next non-empty pass, and
     * returns false once pass 7 has no rows left. Empty passes are skipped by recursing, so a 1x1
     * image goes from pass 1 row 0 straight to false, as passes 2 to 7 all have no rows or no
     * columns; from pass 0 the first call enters pass 1.
     */
    public final boolean advance() {
        if (bodyLength != 0 && rowIndex < bodyLength - 1) {
            setRow(rowIndex + 1);
            return true;
        }

        if (interlacePass == 7) {
            return false;
        }

        setInterlacePass(interlacePass + 1);
        if (bodyLength == 0) {
            return advance();
        }
        setRow(0);
        return true;
    }

    /**
     * Returns false without touching any field unless the top 11 sync bits are all set, the
     * version is not 1, the layer code is nonzero, the bitrate index is 1 to 14 and the
     * sample-rate index is below 3.
     */
    public final boolean parseHeader(final int data) {
        if ((data & 0xFFE00000) != 0xFFE00000) {
            return false;
        } else {
            // 版本：MPEG Version 2.5 | MPEG Version 2 | MPEG Version 1
            int version = (data >>> 19 & 0b11);
            if (version == 1) {
                return false;
            } else {
                int layerCode = (data >>> 17 & 0b11);
                if (layerCode != 0) {
                    int bitrateIndex = (data >>> 12 & 0b1111);
                    if (bitrateIndex != 0 && bitrateIndex != 15) {
                        int sampleRateIndex = (data >>> 10 & 0b11);
                        if (sampleRateIndex == 3) {
                            return false;
                        } else {
                            this.interlacePass = version;
                            this.header = MpegAudioTables.LAYERS[3 - layerCode];
                            // Version 2 halves the table rate and version 0 quarters it; version 3
                            // keeps it.
                            this.chunkSize = MpegAudioTables.SAMPLE_RATES[sampleRateIndex];
                            if (version == 2) {
                                chunkSize /= 2;
                            } else if (version == 0) {
                                chunkSize /= 4;
                            }

                            int paddingBit = (data >>> 9 & 1);

                            // 每帧采样数
                            int samplesPerFrame = 1152;
                            // Layer code 2 keeps 1152 and code 3 gives 384; code 1 keeps 1152 only
                            // for version 3 and gives 576 otherwise.
                            if (layerCode != 1) {
                                if (layerCode != 2) {
                                    if (layerCode != 3) {
                                        throw new IllegalArgumentException();
                                    }
                                    samplesPerFrame = 384;
                                }
                            } else if (version != 3) {
                                samplesPerFrame = 576;
                            }
                            this.rowIndex = samplesPerFrame;

                            int bodyLength;
                            // Layer code 3 counts the frame in 4-byte slots: if frameBitrate were
                            // 384000, chunkSize 48000 and the padding bit 1, the length would be
                            // ((12 * 384000 / 48000) + 1) * 4 = 388 bytes.
                            if (layerCode == 3) {
                                final int frameBitrate;
                                if (version == 3) {
                                    frameBitrate = MpegAudioTables.BITRATES_MPEG1_L1[bitrateIndex - 1];
                                } else {
                                    frameBitrate = MpegAudioTables.BITRATES_MPEG2_L1[bitrateIndex - 1];
                                }

                                this.rowOffset = frameBitrate;
                                bodyLength = ((12 * frameBitrate / chunkSize) + paddingBit) * 4;
                            } else if (version == 3) {
                                final int frameBitrate;
                                if (layerCode == 2) {
                                    frameBitrate = MpegAudioTables.BITRATES_MPEG1_L2[bitrateIndex - 1];
                                } else {
                                    frameBitrate = MpegAudioTables.BITRATES_MPEG1_L3[bitrateIndex - 1];
                                }

                                this.rowOffset = frameBitrate;
                                bodyLength = 144 * frameBitrate / chunkSize + paddingBit;
                            } else {
                                final int frameBitrate = MpegAudioTables.BITRATES_MPEG2_L23[bitrateIndex - 1];
                                this.rowOffset = frameBitrate;
                                bodyLength = (layerCode == 1 ? 72 : 144) * frameBitrate / chunkSize + paddingBit;
                            }

                            boolean channelMono = (data >> 6 & 0b11) == 3;
                            this.rowStride = !channelMono ? 2 : 1;
                            this.bodyLength = bodyLength;

                            return true;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Recomputes the geometry for Adam7 passes 1 to 7 and throws for any other number; asking for
     * the pass already current returns at once without recomputing.
     */
    public final void setInterlacePass(final int pass) {
        if (interlacePass == pass) {
            return;
        }
        interlacePass = pass;

        // {column step, row step, first column, first row}
        final byte[] passInfo;
        switch (pass) {
            case 1:
                passInfo = new byte[]{8, 8, 0, 0};
                break;
            case 2:
                passInfo = new byte[]{8, 8, 4, 0};
                break;
            case 3:
                passInfo = new byte[]{4, 8, 0, 4};
                break;
            case 4:
                passInfo = new byte[]{4, 4, 2, 0};
                break;
            case 5:
                passInfo = new byte[]{2, 4, 0, 2};
                break;
            case 6:
                passInfo = new byte[]{2, 2, 1, 0};
                break;
            case 7:
                passInfo = new byte[]{1, 2, 0, 1};
                break;
            default:
                throw new IllegalEnumException(SvgUtils.concatIntString(pass, "bad interlace pass"));
        }

        final byte columnStep = passInfo[0];
        final byte rowStep = passInfo[1];
        rowStride = rowStep;
        final byte firstColumn = passInfo[2];
        final byte firstRow = passInfo[3];
        rowOffset = firstRow;

        ImageInfo imageInfo = (ImageInfo) header;
        // Rows in the pass are firstRow, firstRow + rowStep and so on, rounded up: height 10 in
        // pass 3 (step 8, first row 4) gives (10 + 8 - 1 - 4) / 8 = 1 row.
        this.bodyLength = imageInfo.height > firstRow ? (imageInfo.height + rowStep - 1 - firstRow) / rowStep : 0;
        this.chunkSize = imageInfo.width > firstColumn ? (imageInfo.width + columnStep - 1 - firstColumn) / columnStep : 0;
        // A pass with no columns is made empty too so advance skips it; width 3 has no columns in
        // pass 2, whose first column is 4.
        if (this.chunkSize == 0) {
            bodyLength = 0;
        }
    }

    /**
     * Checks that the image row it maps to, rowOffset + row * rowStride, lies inside the image: in
     * pass 3, row 1 maps to 4 + 1 * 8 = 12, which throws when height is 12 or less.
     */
    public final void setRow(final int row) {
        rowIndex = row;
        int y = rowOffset + row * rowStride;

        if (y < 0 || y >= ((ImageInfo) header).height) {
            throw new IllegalEnumException("bad row - this should not happen");
        }
    }

    /**
     * The first byte packs the type code into the top two bits and interlacePass into the rest, so
     * TYPE_3 with interlacePass 3 gives 0xC3. Types 1 to 3 derive the absolute timestamp as the
     * previous header's bodyLength plus the elapsed delta, so chunkState.previousHeader must be
     * set for them.
     */
    public final void writeHeader(final OutputStream outputStream, final ChunkType type, final ChunkState chunkState) throws IOException {
        int b = (type.code << 6) | interlacePass;

        /*
         * 当type为type_0的时候，依次填充以下的数据：
         * 1.起始时间戳（表示当前块开始时的绝对时间戳）
         * 2.消息长度
         * 3.消息类型（1字节）
         * 4.消息流ID（小端序4字节）
         */
        outputStream.write((byte) b);
        switch (type) {
            case TYPE_0_FULL:
                chunkState.elapsedSinceLast();

                // For example, 0x1000000 writes 0xFFFFFF here and the full value as a 4-byte
                // extended field after the stream id.
                b = bodyLength;
                // 若超过了0x00FF FFFF，那么就先把时间戳的值写成0x00FFFFFF（即最大值），真正的时间戳值随后写入扩展字段
                if (b >= 0x00FFFFFF) {
                    b = 0x00FFFFFF;
                }
                com.bumptech.glide.RtmpWireUtils.writeUnsignedInt24(outputStream, b);
                com.bumptech.glide.RtmpWireUtils.writeUnsignedInt24(outputStream, rowStride);
                outputStream.write(((MessageType) header).code);
                outputStream.write((byte) rowOffset);
                outputStream.write((byte) (rowOffset >>> 8));
                outputStream.write((byte) (rowOffset >>> 16));
                outputStream.write((byte) (rowOffset >>> 24));
                if (bodyLength >= 0x00FFFFFF) {
                    rowIndex = bodyLength;
                    com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, rowIndex);
                }
                break;
            case TYPE_1_RELATIVE_LARGE:
                // Only the delta since the previous chunk is sent; the absolute sum decides
                // whether the field is capped and the extended value follows.
                chunkSize = (int) chunkState.elapsedSinceLast();
                bodyLength = chunkState.previousHeader.bodyLength + chunkSize;
                b = bodyLength >= 0x00FFFFFF ? 0x00FFFFFF : chunkSize;
                com.bumptech.glide.RtmpWireUtils.writeUnsignedInt24(outputStream, b);
                com.bumptech.glide.RtmpWireUtils.writeUnsignedInt24(outputStream, rowStride);
                outputStream.write(((MessageType) header).code);
                if (bodyLength >= 0x00FFFFFF) {
                    rowIndex = bodyLength;
                    com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, rowIndex);
                }
                break;
            case TYPE_2_RELATIVE_TIMESTAMP_ONLY:
                chunkSize = (int) chunkState.elapsedSinceLast();
                bodyLength = chunkState.previousHeader.bodyLength + chunkSize;
                com.bumptech.glide.RtmpWireUtils.writeUnsignedInt24(outputStream, bodyLength >= 0x00FFFFFF ? 0x00FFFFFF : chunkSize);
                if (bodyLength >= 0x00FFFFFF) {
                    rowIndex = bodyLength;
                    com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, rowIndex);
                }
                break;
            case TYPE_3_RELATIVE_SINGLE_BYTE:
                // Type 3 sends no header fields; only an absolute timestamp at or above 0xFFFFFF
                // adds the 4-byte extended value.
                chunkSize = (int) chunkState.elapsedSinceLast();
                bodyLength = chunkState.previousHeader.bodyLength + chunkSize;
                if (bodyLength >= 0x00FFFFFF) {
                    rowIndex = bodyLength;
                    com.bumptech.glide.RtmpWireUtils.writeInt(outputStream, rowIndex);
                }
                break;
            default:
                throw new IOException("Invalid chunk type: " + type);
        }
    }
}
