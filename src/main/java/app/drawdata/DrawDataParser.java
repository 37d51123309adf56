/*
 * Decodes a draw record from absolute byte positions 0 up to the buffer's limit, ignoring its
 * position. Byte 0 is the game type and bytes 1–4 are a big-endian draw number. Byte 5 is a tool
 * count, and the bytes from 6 on are the drawn numbers. Each field is set only when its bytes fit
 * under the limit. The offsets still advance for a field that is skipped, so later fields keep
 * their fixed positions. Any exception is logged and yields null.
 */
package app.drawdata;

import hk.braderix.utils.KLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import drawdata.DrawData;

public abstract class DrawDataParser {
    /**
     * Joins four bytes from loc, most significant first. For example, bytes 0x00 0x00 0x01 0x02
     * give 258. Each mask strips the sign extension of its shifted byte.
     */
    public static int readInt(byte[] _b,int loc) {
        return _b[loc + 3] & 0xFF | (_b[loc + 2] << 8) & 0xFF00 | (_b[loc + 1] << 16) & 0xFF0000
                | (_b[loc ] << 24) & 0xFF000000;
    }

    /**
     * 从协议中解析数据
     *
     * @param buffer 数据
     * @return 解析出的数据，出错时返回 null
     */
    public static DrawData parseDrawData(ByteBuffer buffer) {
        try {
            //第1个字节标识类型索引
            int index = 0;
            DrawData drawData = new DrawData();
            if (index <= buffer.limit() - 1) {
                int gameTypeInteger = (int) buffer.get(index);
                // Masking turns the signed byte into an unsigned value from 0 to 255.
                gameTypeInteger = gameTypeInteger & 0xff;
                drawData.setGameType(gameTypeInteger);
            }
            index++;

            //第2到第5个字节标识期号，将4个字节的数据转化为int
            if (index + 3 <= buffer.limit() - 1) {
                int drawNumber = 0;
                // Reads the backing array directly. A buffer without an accessible array throws
                // here, and the catch below turns that into null.
                drawNumber = readInt(buffer.array(), index);
                drawData.setDrawNumber(drawNumber);
            }
            index += 4;

            if (index <= buffer.limit() - 1) {
                int toolCount = (int) buffer.get(index) & 0xff;
                // A raw 255 is stored as -1 instead of as a count.
                if (toolCount == 255) {
                    toolCount = -1;
                }
                drawData.setToolCount(toolCount);
            }
            //第七个字节标识开始获取号码
            index++;

            // 号码仅在数据至少有14个字节时解析
            if (index + 7 <= buffer.limit() - 1) {
                List<Integer> tNums = new ArrayList<>();
                // Each byte from offset 6 becomes an unsigned number. The listed game type names
                // stop after a fixed count, so STAR_3 keeps bytes 6–8 and WIN_WIN keeps twelve
                // bytes. Any other name reads every byte up to the limit.
                for (int tBuffer = index; tBuffer < buffer.limit(); tBuffer++) {
                    if (drawData.getGameTypeName().equals("LIU_HE_CHAI")) {
                        if (tBuffer - index >= 7) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("DA_LE_TOU")) {
                        if (tBuffer - index >= 7) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("WEI_LI_CHAI")) {
                        if (tBuffer - index >= 7) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("JIN_QI_539")) {
                        if (tBuffer - index >= 5) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("DA_FU_CHAI_NEW")) {
                        if (tBuffer - index >= 8) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("STAR_3")) {
                        if (tBuffer - index >= 3) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("STAR_4")) {
                        if (tBuffer - index >= 4) {
                            break;
                        }
                    }
                    if (drawData.getGameTypeName().equals("WIN_WIN")) {
                        if (tBuffer - index >= 12) {
                            break;
                        }
                    }

                    if (drawData.getGameTypeName().equals("FANTASY_5")) {
                        if (tBuffer - index >= 5) {
                            break;
                        }
                    }

                    int anumber = (int) buffer.get(tBuffer) & 0xff;
                    tNums.add(anumber);
                }
                drawData.setNumbers(tNums);
            }
            return drawData;
        } catch (Exception e) {
            // Any failure during parsing ends here and falls through to the null return.
            KLog.e("DrawDataConveter+change2DrawDataSocketVo", e);
        }
        return null;
    }
}
