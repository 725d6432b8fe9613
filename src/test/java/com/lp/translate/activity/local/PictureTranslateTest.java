package com.lp.translate.activity.local;

import static com.lp.translate.StandIn.tap;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;


import com.lp.translate.R;
import com.lp.translate.StandIn;
import com.lp.translate.activity.basic.MainActivity;
import com.lp.translate.constants.SpConstants;
import com.lp.translate.utils.SpUtils;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;

import standin.StandInServer;

import javax.imageio.ImageIO;

/**
 * A camera photo or a gallery picture is read on the device (OCR), each block translated once the language
 * model is downloaded, and the translation laid over the picture. The screen reads what its views
 * draw, so pictures are drawn for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTranslateTest {

    /** A photo of a sign reading "Good morning". */
    private static File sign(File file) throws Exception {
        return goodMorning(file, 600, 160, 56, 40, 100);
    }

    /** A picture this size reading "Good morning", black on white, in DejaVu Sans of this size from (x, y). */
    static File goodMorning(File file, int width, int height, int fontSize, int x, int y) throws Exception {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = picture.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, width, height);
        g.setColor(Color.BLACK);
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, fontSize));
        g.drawString("Good morning", x, y);
        ImageIO.write(picture, "png", file);
        return file;
    }

    private static MainActivity home() {
        com.google.mlkit.common.model.RemoteModelManager.getInstance()
                .deleteDownloadedModel(new com.google.mlkit.nl.translate.TranslateRemoteModel.Builder("zh").build());
        StandIn.server();
        StandIn.deviceId();
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Picks a photo of the sign in the picture picker, as a person would. The picker's guard
     * against double taps keeps the time of the last tap, which an earlier test left ahead of this
     * test's fresh clock (a phone's clock doesn't go back), so that time is dropped first.
     */
    private static void pickSign(android.app.Activity screen) throws Exception {
        File photo = sign(new File(screen.getCacheDir(), "sign.png"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(screen.findViewById(R.id.lin_add));
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/png"));
        chosen.get(0).setRealPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
    }

    /** The screen of that class that from started, set up (past the picker's own screens). */
    private static <T extends android.app.Activity> T followPastOthers(android.app.Activity from, Class<T> screen) {
        Intent[] open = {null};
        assertTrue(screen + " not opened", StandIn.idleUntil(() -> {
            for (Intent i; open[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(i.getComponent().getClassName())) open[0] = i;
            }
            return open[0] != null;
        }, 3000));
        return Robolectric.buildActivity(screen, open[0]).setup().get();
    }

    /** Waits for a translated block of the sign over the picture. */
    private static boolean translatedOver(ViewGroup overlay) {
        return StandIn.idleUntil(() -> StandIn.texts(overlay).stream().anyMatch(t -> t.contains("Good morning") && t.contains("zh")), 20000);
    }

    /** Answers the download offer for the Chinese model, which isn't on the device yet. */
    static void downloadModel(android.app.Activity screen) {
        // (a phone of a fresh install has only the English model)
        String offer = screen.getString(R.string.download_mode_tips);
        java.util.function.Supplier<android.app.Dialog> dialog = () -> ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && StandIn.texts(d.getWindow().getDecorView()).contains(offer)).findFirst().orElse(null);
        assertTrue(StandIn.idleUntil(() -> dialog.get() != null, 3000));
        tap(dialog.get().findViewById(R.id.tv_right));
        assertTrue(StandIn.idleUntil(() -> screen.getString(R.string.load_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aCameraPhotoIsReadAndItsTextTranslatedOverIt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        System.setProperty("camerax.source", sign(File.createTempFile("sign", ".png")).getPath());
        MainActivity main = home();
        tap(main.findViewById(R.id.igb_camera));
        LocalCameraActivity camera = followPastOthers(main, LocalCameraActivity.class);
        tap(camera.findViewById(R.id.ig_take));
        downloadModel(camera);
        tap(camera.findViewById(R.id.ig_take));
        assertTrue(translatedOver(camera.findViewById(R.id.fra)));
    }

    @Test
    public void aPictureIsReadAndItsTextTranslatedOverIt() throws Exception {
        MainActivity main = home();
        StandIn.tap(main.findViewById(R.id.function_recycle), 7);
        LocalImageActivity pick = followPastOthers(main, LocalImageActivity.class);
        pickSign(pick);
        TextView add = pick.findViewById(R.id.tv_add);
        assertTrue(StandIn.idleUntil(() -> pick.getString(R.string.change_image).contentEquals(add.getText()), 5000));

        tap(pick.findViewById(R.id.tv_start));
        downloadModel(pick);
        tap(pick.findViewById(R.id.tv_start));
        LocalImageResultActivity shown = followPastOthers(pick, LocalImageResultActivity.class);
        assertTrue(translatedOver(shown.findViewById(R.id.fra)));
    }

    @Test
    public void anOlderPictureScreenHasItsTextTranslatedByTheServer() throws Exception {
        StandInServer server = StandIn.server();
        StandInServer.User user = server.newUser();
        StandIn.backOffice("balance", "user", user.id, "points", 5);
        StandIn.signIn(server, user);
        home();
        assertTrue(StandIn.idleUntil(() -> SpUtils.getValue(SpConstants.BALANCE, 0.0) > 0, 3000));
        // reached through its manifest entry
        com.lp.translate.activity.function.ImageTranslateActivity pick =
                Robolectric.buildActivity(com.lp.translate.activity.function.ImageTranslateActivity.class).setup().get();
        pickSign(pick);
        tap(pick.findViewById(R.id.tv_start));
        String result = com.lp.translate.activity.function.ImageResultActivity.class.getName();
        java.util.List<String> opened = new ArrayList<>();
        assertTrue(StandIn.idleUntil(() -> {
            for (Intent i; (i = shadowOf(pick).getNextStartedActivity()) != null; ) opened.add(i.getComponent().getClassName());
            return opened.contains(result);
        }, 20000));
        // the translation stands where the sign's words were: tesseract reads it off the result
        File pasted = File.createTempFile("pasted", ".png");
        java.nio.file.Files.write(pasted.toPath(), java.util.Base64.getDecoder().decode(SpUtils.getValue(SpConstants.TRANSLATE_IMAGE, "")));
        Process read = new ProcessBuilder("tesseract", pasted.getPath(), "stdout").redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String text = new String(read.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Good morning") && text.contains("]"));

        // the address tab: the picture at a typed web address goes the same way
        byte[] photo = java.nio.file.Files.readAllBytes(sign(File.createTempFile("sign", ".png")).toPath());
        com.sun.net.httpserver.HttpServer web = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("localhost", 0), 0);
        web.createContext("/sign.png", exchange -> {
            exchange.sendResponseHeaders(200, photo.length);
            exchange.getResponseBody().write(photo);
            exchange.close();
        });
        web.start();
        com.lp.translate.activity.function.ImageTranslateActivity typed =
                Robolectric.buildActivity(com.lp.translate.activity.function.ImageTranslateActivity.class).setup().get();
        tap(typed.findViewById(R.id.tv_upload_address));
        ((TextView) typed.findViewById(R.id.ed_address)).setText("http://localhost:" + web.getAddress().getPort() + "/sign.png");
        tap(typed.findViewById(R.id.tv_start));
        assertTrue(StandIn.idleUntil(() -> {
            for (Intent i; (i = shadowOf(typed).getNextStartedActivity()) != null; ) {
                if (result.equals(i.getComponent().getClassName())) return true;
            }
            return false;
        }, 20000));
        web.stop(0);
    }
}
