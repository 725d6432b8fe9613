package com.lp.translate.activity.local;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

import javax.imageio.ImageIO;

/**
 * Job F2: a gallery picture is read on the device (OCR), each block translated once the language
 * model is downloaded, and the translation laid over the picture. The screen reads what its views
 * draw, so pictures are drawn for real (native graphics).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureTranslateTest {

    @Test
    public void aPictureIsReadAndItsTextTranslatedOverIt() throws Exception {
        StandIn.server();
        StandIn.deviceId();
        SpUtils.saveValue(false, SpConstants.IS_SHOW_BACK);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = main.findViewById(R.id.function_recycle);
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 3000);
        grid.findViewHolderForAdapterPosition(7).itemView.performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(LocalImageActivity.class.getName(), open.getComponent().getClassName());
        LocalImageActivity pick = Robolectric.buildActivity(LocalImageActivity.class, open).setup().get();

        // a photo of a sign, as the camera would have stored it
        BufferedImage sign = new BufferedImage(600, 160, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = sign.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 600, 160);
        g.setColor(Color.BLACK);
        g.setFont(new Font("DejaVu Sans", Font.PLAIN, 56));
        g.drawString("Good morning", 40, 100);
        File photo = new File(pick.getCacheDir(), "sign.png");
        ImageIO.write(sign, "png", photo);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA);
        // the picker ignores a tap that comes too soon after start (as a double tap)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        pick.findViewById(R.id.lin_add).performClick();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        chosen.add(LocalMedia.generateLocalMedia(photo.getPath(), "image/png"));
        chosen.get(0).setRealPath(photo.getPath());
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        TextView add = pick.findViewById(R.id.tv_add);
        assertTrue(StandIn.idleUntil(() -> pick.getString(R.string.change_image).contentEquals(add.getText()), 5000));

        // the Chinese model isn't on the device yet: it is downloaded first
        pick.findViewById(R.id.tv_start).performClick();
        StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 2000);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        assertTrue(StandIn.idleUntil(() -> pick.getString(R.string.load_success).equals(ShadowToast.getTextOfLatestToast()), 5000));
        pick.findViewById(R.id.tv_start).performClick();
        StandIn.idleUntil(() -> shadowOf(pick).peekNextStartedActivity() != null, 3000);
        Intent result = shadowOf(pick).getNextStartedActivity();
        assertEquals(LocalImageResultActivity.class.getName(), result.getComponent().getClassName());

        LocalImageResultActivity shown = Robolectric.buildActivity(LocalImageResultActivity.class, result).setup().get();
        ViewGroup overlay = shown.findViewById(R.id.fra);
        assertTrue(StandIn.idleUntil(() -> StandIn.texts(overlay).stream().anyMatch(t -> t.contains("Good morning") && t.contains("zh")), 20000));
    }
}
