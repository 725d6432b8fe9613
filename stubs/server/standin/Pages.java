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

    /**
     * The AI result page. The app calls receiveContentStart, receiveContentMessage (a streamed
     * piece), receiveContentRecord (a saved result), receiveContentError and exportCurrentMarkmap;
     * the page shows the text, and saving draws it and hands the PNG (Base64) to Android.saveImage.
     */
    static final String AI_RESULT = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>AI result</title></head><body>"
            + "<pre id=\"content\"></pre><button onclick=\"exportCurrentMarkmap()\">Save image</button><script>\n"
            + "var text = '';\n"
            + "function show() { document.getElementById('content').textContent = text; }\n"
            + "function receiveContentStart() { text = ''; show(); }\n"
            + "function receiveContentMessage(piece) { text += piece; show(); }\n"
            + "function receiveContentRecord(record) { text = record; show(); }\n"
            + "function receiveContentError(message) { text = message; show(); }\n"
            + "function exportCurrentMarkmap() {\n"
            + "  var lines = text.split('\\n'), canvas = document.createElement('canvas'), g = canvas.getContext('2d');\n"
            + "  canvas.width = 800; canvas.height = 40 + lines.length * 24;\n"
            + "  g.fillStyle = '#fff'; g.fillRect(0, 0, canvas.width, canvas.height); g.fillStyle = '#000'; g.font = '18px sans-serif';\n"
            + "  lines.forEach(function (line, i) { g.fillText(line, 16, 32 + i * 24); });\n"
            + "  window.Android.saveImage(canvas.toDataURL('image/png').split(',')[1]);\n"
            + "}\n</script></body></html>";

    static String page(String path) {
        if (path.equals("web/airesult.html")) return AI_RESULT;
        String name = path.replaceFirst("^web/", "").replaceFirst("\\.html$", "").replace('/', ' ').replace('_', ' ');
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name + "</title></head>"
                + "<body><h1>" + name + "</h1><p>Stand-in page for " + path + ".</p></body></html>";
    }
}
