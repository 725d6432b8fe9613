// Part of the stand-in backend (StandInServer): the web pages the app opens (legal and help
// pages), each a plain page named by its address.
package standin;

final class Pages {
    private Pages() {
    }

    /** The update package: an archive with a manifest entry naming the offered version. */
    static byte[] apk() throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Version-Code: " + Routes.VERSION_CODE + "\n").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** A picture: a solid square in a colour of its own, from the name. */
    static byte[] png(String path) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) image.setRGB(x, y, colour);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    static String page(String path) {
        String name = path.replaceFirst("^web/", "").replaceFirst("\\.html$", "").replace('/', ' ').replace('_', ' ');
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>Stand-in page for " + path + ".</p></body></html>";
    }
}
