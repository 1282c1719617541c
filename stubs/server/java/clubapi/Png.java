// Stand-in for the club API server's picture storage: every image URL in the data file is drawn
// here as a small PNG, so Picasso and the download job fetch real image bytes over loopback.
package clubapi;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * A minimal PNG encoder (8-bit RGB, no interlace): a picture filled with one colour and a darker
 * band across its lower third, so two images of the same colour family still differ.
 */
final class Png {

    private Png() {
    }

    /**
     * The picture for an image name: its colour is taken from the name's hash, so a name always
     * gives the same picture.
     */
    static byte[] forName(String name, int width, int height) {
        int hash = name.hashCode();
        // keep each channel between 40 and 230 so the band below stays visible
        int r = 40 + Math.floorMod(hash, 191);
        int g = 40 + Math.floorMod(hash >> 8, 191);
        int b = 40 + Math.floorMod(hash >> 16, 191);
        return encode(width, height, r, g, b);
    }

    static byte[] encode(int width, int height, int r, int g, int b) {
        try {
            // raw scanlines: filter byte 0, then RGB triples
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                boolean band = y >= height * 2 / 3;
                for (int x = 0; x < width; x++) {
                    raw.write(band ? r * 3 / 5 : r);
                    raw.write(band ? g * 3 / 5 : g);
                    raw.write(band ? b * 3 / 5 : b);
                }
            }
            ByteArrayOutputStream compressed = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(compressed)) {
                raw.writeTo(deflater);
            }

            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.writeByte(8);  // bit depth
            h.writeByte(2);  // colour type: truecolour
            h.writeByte(0);  // compression
            h.writeByte(0);  // filter
            h.writeByte(0);  // interlace

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(png);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", compressed.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            // in-memory streams do not fail
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        out.writeInt(data.length);
        out.write(typeBytes);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        out.writeInt((int) crc.getValue());
    }
}
