import java.io.*;
import java.nio.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Swaps two resource type ids of package 0x7f everywhere they occur, because aapt v1 insists that
 * attr is type 0x01 while the app's compiled code needs another type (anim) there.
 *
 * <pre>
 * java ResTypeSwap.java apk  in.ap_ out.ap_ 01:04   - resources.arsc + every binary XML in the zip
 * java ResTypeSwap.java java DIR 01:04              - 0x7fTTxxxx literals in *.java under DIR
 * java ResTypeSwap.java xml  FILE 01:04             - id="0x7fTTxxxx" in a public.xml
 * </pre>
 */
public class ResTypeSwap {
  static int a, b;

  public static void main(String[] args) throws IOException {
    String[] p = args[args.length - 1].split(":");
    a = Integer.parseInt(p[0], 16);
    b = Integer.parseInt(p[1], 16);
    switch (args[0]) {
      case "apk" -> apk(Paths.get(args[1]), Paths.get(args[2]));
      case "java" -> {
        try (Stream<Path> s = Files.walk(Paths.get(args[1]))) {
          for (Path f : s.filter(f -> f.toString().endsWith(".java")).collect(Collectors.toList())) text(f);
        }
      }
      case "xml" -> text(Paths.get(args[1]));
      default -> throw new IllegalArgumentException(args[0]);
    }
  }

  static int swapId(int id) {
    if ((id >>> 24) != 0x7f) return id;
    int t = (id >>> 16) & 0xff;
    if (t == a) return (id & 0xff00ffff) | (b << 16);
    if (t == b) return (id & 0xff00ffff) | (a << 16);
    return id;
  }

  static final Pattern HEX = Pattern.compile("0x7[fF]([0-9a-fA-F]{2})([0-9a-fA-F]{4})\\b");

  static void text(Path f) throws IOException {
    String s = Files.readString(f);
    Matcher m = HEX.matcher(s);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      int id = swapId(0x7f000000 | Integer.parseInt(m.group(1) + m.group(2), 16));
      m.appendReplacement(out, String.format("0x%08x", id));
    }
    m.appendTail(out);
    Files.writeString(f, out.toString());
  }

  static void apk(Path in, Path out) throws IOException {
    try (ZipFile zin = new ZipFile(in.toFile());
        ZipOutputStream zout = new ZipOutputStream(Files.newOutputStream(out))) {
      for (ZipEntry e : Collections.list(zin.entries())) {
        byte[] data = zin.getInputStream(e).readAllBytes();
        ByteBuffer bb = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (e.getName().equals("resources.arsc")) table(bb);
        else if (e.getName().endsWith(".xml") && data.length >= 8 && bb.getShort(0) == 0x0003) xml(bb, 0);
        ZipEntry n = new ZipEntry(e.getName());
        n.setTime(e.getTime());
        if (e.getMethod() == ZipEntry.STORED) {
          CRC32 crc = new CRC32();
          crc.update(data);
          n.setMethod(ZipEntry.STORED);
          n.setSize(data.length);
          n.setCompressedSize(data.length);
          n.setCrc(crc.getValue());
        }
        zout.putNextEntry(n);
        zout.write(data);
        zout.closeEntry();
      }
    }
  }

  static void value(ByteBuffer bb, int pos) { // Res_value: size u16, res0 u8, dataType u8, data u32
    int type = bb.get(pos + 3) & 0xff;
    if (type == 0x01 || type == 0x02 || type == 0x07 || type == 0x08) ref(bb, pos + 4);
  }

  static void ref(ByteBuffer bb, int pos) {
    bb.putInt(pos, swapId(bb.getInt(pos)));
  }

  static void table(ByteBuffer bb) {
    int end = bb.getInt(4);
    for (int c = bb.getShort(2) & 0xffff; c < end; c += bb.getInt(c + 4)) {
      if (bb.getShort(c) == 0x0200) pkg(bb, c);
    }
  }

  static void pkg(ByteBuffer bb, int start) {
    if (bb.getInt(start + 8) != 0x7f) return;
    int headerSize = bb.getShort(start + 2) & 0xffff, end = start + bb.getInt(start + 4);
    // type string pool: swap the offsets of strings a-1 and b-1 so the names follow the ids
    int ts = start + bb.getInt(start + 8 + 4 + 256);
    int count = bb.getInt(ts + 8), offs = ts + (bb.getShort(ts + 2) & 0xffff);
    if (a - 1 < count && b - 1 < count) {
      int oa = bb.getInt(offs + 4 * (a - 1));
      bb.putInt(offs + 4 * (a - 1), bb.getInt(offs + 4 * (b - 1)));
      bb.putInt(offs + 4 * (b - 1), oa);
    } else {
      throw new IllegalStateException("type pool has " + count + " types, cannot swap " + a + "/" + b);
    }
    bb.putInt(ts + 16, bb.getInt(ts + 16) & ~1); // no longer sorted
    for (int c = start + headerSize; c < end; c += bb.getInt(c + 4)) {
      int t = bb.getShort(c) & 0xffff;
      if (t == 0x0202 || t == 0x0201) { // typeSpec / type: id is the byte after the chunk header
        int id = bb.get(c + 8) & 0xff;
        if (id == a) bb.put(c + 8, (byte) b);
        else if (id == b) bb.put(c + 8, (byte) a);
      }
      if (t == 0x0201) type(bb, c);
    }
  }

  static void type(ByteBuffer bb, int c) {
    if ((bb.get(c + 9) & 0x01) != 0) throw new IllegalStateException("sparse type chunk");
    int count = bb.getInt(c + 12), entries = c + bb.getInt(c + 16);
    int offs = c + (bb.getShort(c + 2) & 0xffff);
    for (int i = 0; i < count; i++) {
      int o = bb.getInt(offs + 4 * i);
      if (o == -1) continue;
      int e = entries + o, size = bb.getShort(e) & 0xffff, flags = bb.getShort(e + 2) & 0xffff;
      if ((flags & 0x0001) != 0) { // map entry: parent, count, then (name, Res_value) pairs
        ref(bb, e + 8);
        int n = bb.getInt(e + 12);
        for (int k = 0, m = e + size; k < n; k++, m += 12) {
          ref(bb, m);
          value(bb, m + 4);
        }
      } else {
        value(bb, e + size);
      }
    }
  }

  static void xml(ByteBuffer bb, int start) {
    int end = start + bb.getInt(start + 4);
    for (int c = start + (bb.getShort(start + 2) & 0xffff); c < end; c += bb.getInt(c + 4)) {
      int t = bb.getShort(c) & 0xffff, hs = bb.getShort(c + 2) & 0xffff, size = bb.getInt(c + 4);
      if (t == 0x0180) { // resource map: attribute name ids
        for (int p = c + hs; p < c + size; p += 4) ref(bb, p);
      } else if (t == 0x0102) { // start element
        int ext = c + hs;
        int attrStart = bb.getShort(ext + 8) & 0xffff, attrSize = bb.getShort(ext + 10) & 0xffff;
        int n = bb.getShort(ext + 12) & 0xffff;
        for (int k = 0; k < n; k++) value(bb, ext + attrStart + k * attrSize + 12);
      } else if (t == 0x0104) { // cdata
        value(bb, c + hs + 4);
      }
    }
  }
}
