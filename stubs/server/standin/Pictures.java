// Part of the stand-in backend (StandInServer): picture translation. The uploaded picture is
// read by Debian's tesseract (its word boxes, tsv); each line it finds is covered with a white box
// that holds the line's plain translation, and the result goes back as Base64 PNG in pasteImg,
// with the lines' boxes in content. A picture without text answers no pasteImg. The pages of an
// uploaded PDF (as the app's PDF writer makes them, a page an image) are read the same way.
package standin;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

final class Pictures {
    private Pictures() {
    }

    static void install(StandInServer s) {
        s.userRoute("api/Translation/BaiduTanslation", c -> {
            StandInServer.Part file = c.parts().get("file");
            if (file == null) throw new StandInServer.Failure("file is needed");
            return translate(file.bytes, c.q("to"));
        });
    }

    /** The text lines on the pages of a PDF whose pages are images (8-bit RGB, Flate). */
    static List<String> pdfLines(byte[] pdf) throws Exception {
        List<String> lines = new ArrayList<>();
        String text = new String(pdf, StandardCharsets.ISO_8859_1);
        java.util.regex.Matcher image = java.util.regex.Pattern.compile(
                "/Width (\\d+) /Height (\\d+) /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length (\\d+) >>\nstream\n").matcher(text);
        while (image.find()) {
            int w = Integer.parseInt(image.group(1)), h = Integer.parseInt(image.group(2));
            byte[] rgb = new java.util.zip.InflaterInputStream(new ByteArrayInputStream(pdf, image.end(), Integer.parseInt(image.group(3)))).readAllBytes();
            BufferedImage page = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i + 2 < rgb.length && i / 3 < w * h; i += 3) {
                page.setRGB(i / 3 % w, i / 3 / w, (rgb[i] & 0xff) << 16 | (rgb[i + 1] & 0xff) << 8 | rgb[i + 2] & 0xff);
            }
            File png = File.createTempFile("page", ".png");
            try {
                ImageIO.write(page, "png", png);
                Process p = tesseract(png);
                for (String line : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                    if (!line.trim().isEmpty()) lines.add(line.trim());
                }
                p.waitFor();
            } finally {
                Files.deleteIfExists(png.toPath());
            }
        }
        return lines;
    }

    /** tesseract reading the picture to its output, on one thread (on every core, a busy machine slows it many times over). */
    private static Process tesseract(File png, String... format) throws java.io.IOException {
        List<String> command = new ArrayList<>(List.of("tesseract", png.getPath(), "stdout"));
        command.addAll(List.of(format));
        ProcessBuilder tesseract = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD);
        tesseract.environment().put("OMP_THREAD_LIMIT", "1");
        return tesseract.start();
    }

    private static Map<String, Object> translate(byte[] picture, String to) throws Exception {
        System.setProperty("java.awt.headless", "true");
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(picture));
        if (image == null) throw new StandInServer.Failure("not a picture");
        // a line's words and box {left, top, right, bottom}, by tesseract's block/paragraph/line
        Map<String, StringBuilder> words = new LinkedHashMap<>();
        Map<String, int[]> boxes = new LinkedHashMap<>();
        File png = File.createTempFile("picture", ".png");
        try {
            ImageIO.write(image, "png", png);
            Process p = tesseract(png, "tsv");
            try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
                String row;
                while ((row = r.readLine()) != null) {
                    String[] f = row.split("\t");
                    if (f.length < 12 || !f[0].equals("5") || f[11].trim().isEmpty()) continue;
                    String line = f[2] + "/" + f[3] + "/" + f[4];
                    int left = Integer.parseInt(f[6]), top = Integer.parseInt(f[7]);
                    int right = left + Integer.parseInt(f[8]), bottom = top + Integer.parseInt(f[9]);
                    words.computeIfAbsent(line, k -> new StringBuilder()).append(words.get(line).length() > 0 ? " " : "").append(f[11].trim());
                    int[] b = boxes.computeIfAbsent(line, k -> new int[]{left, top, right, bottom});
                    b[0] = Math.min(b[0], left);
                    b[1] = Math.min(b[1], top);
                    b[2] = Math.max(b[2], right);
                    b[3] = Math.max(b[3], bottom);
                }
            }
            p.waitFor();
        } finally {
            Files.deleteIfExists(png.toPath());
        }
        if (words.isEmpty()) return Routes.map("data", Routes.map("pasteImg", "", "content", new ArrayList<>()));
        BufferedImage out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = out.createGraphics();
        g.drawImage(image, 0, 0, null);
        List<Object> content = new ArrayList<>();
        for (Map.Entry<String, StringBuilder> line : words.entrySet()) {
            int[] b = boxes.get(line.getKey());
            g.setColor(Color.WHITE);
            g.fillRect(b[0], b[1], b[2] - b[0], b[3] - b[1]);
            g.setColor(Color.BLACK);
            g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, Math.max(8, (b[3] - b[1]) * 3 / 4)));
            g.drawString(Routes.translate(line.getValue().toString(), to), b[0], b[3] - (b[3] - b[1]) / 5);
            content.add(Routes.map("points", List.of(Routes.map("x", b[0], "y", b[1]), Routes.map("x", b[2], "y", b[1]),
                    Routes.map("x", b[2], "y", b[3]), Routes.map("x", b[0], "y", b[3])), "pasteImg", ""));
        }
        g.dispose();
        ByteArrayOutputStream encoded = new ByteArrayOutputStream();
        ImageIO.write(out, "png", encoded);
        return Routes.map("data", Routes.map("pasteImg", Base64.getEncoder().encodeToString(encoded.toByteArray()), "content", content));
    }
}
