package com.lp.translate;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The stand-in backend for tests and tries: one server per class loader, on a free port, that
 * HttpUrl points at; and waiting for the app's answers on the main looper.
 */
public final class StandIn {
    private static StandInServer server;

    private StandIn() {
    }

    public static synchronized StandInServer server() {
        if (server == null) {
            try {
                server = new StandInServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("translate.server", server.url());
            System.setProperty("translate.ws", server.wsUrl());
        }
        return server;
    }

    /** The session a sign-in leaves on the device, for this user of the server. */
    public static void signIn(StandInServer server, StandInServer.User user) {
        com.lp.translate.utils.SpUtils.saveValue(true, com.lp.translate.constants.SpConstants.IS_LOGIN);
        com.lp.translate.utils.SpUtils.saveValue(String.valueOf(user.id), com.lp.translate.constants.SpConstants.USER_ID);
        com.lp.translate.utils.SpUtils.saveValue(com.lp.translate.constants.Constant.Token_Tag + server.issueToken(user),
                com.lp.translate.constants.SpConstants.TOKEN);
    }

    /** A new user of the server, signed in on this device, past the consent dialog and the marketing page. */
    public static StandInServer.User signedInUser(StandInServer server) {
        StandInServer.User user = server.newUser();
        deviceId();
        com.lp.translate.utils.SpUtils.saveValue(true, com.lp.translate.constants.SpConstants.IS_AGREE);
        com.lp.translate.utils.SpUtils.saveValue(false, com.lp.translate.constants.SpConstants.IS_SHOW_BACK);
        signIn(server, user);
        return user;
    }

    /** The screen that from started next, set up. */
    public static <T extends android.app.Activity> T follow(android.app.Activity from, Class<T> expected) {
        android.content.Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing opened", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return org.robolectric.Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Taps the item at this position of a list that shows on its window, scrolled to it as a swipe would. */
    public static void tap(androidx.recyclerview.widget.RecyclerView list, int position) {
        assertRoom(list);
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Taps a view as a person would: part of it shows on its window, a scrolling parent scrolled to it. */
    public static void tap(View view) {
        assertRoom(view);
        view.performClick();
    }

    private static void assertRoom(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        org.junit.Assert.assertTrue("not on a window: " + name, view.isAttachedToWindow());
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertTrue("no room to tap " + name, hasRoom(view));
    }

    /** Whether part of the view shows on its window with a size of its own. */
    public static boolean hasRoom(View view) {
        android.graphics.Rect shown = new android.graphics.Rect();
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(shown) && !shown.isEmpty();
    }

    /** The texts a person sees in this list, laid out as on a screen. */
    public static List<String> shownIn(View list) {
        layOut(list);
        return texts(list);
    }

    private static void layOut(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    /** The device's own id, which a phone always has and Robolectric leaves empty. */
    public static void deviceId() {
        android.provider.Settings.Secure.putString(org.robolectric.RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "7f3e9a1c5b2d4e60");
    }

    /**
     * Drops an app singleton that holds on to an earlier test's application (its database): on a
     * phone there is one application per process, here one per test.
     */
    public static void forget(Class<?> singleton) {
        forget(singleton, "instance");
    }

    /** The same, for a singleton kept in a field of another name. */
    public static void forget(Class<?> singleton, String field) {
        try {
            java.lang.reflect.Field f = singleton.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Drops the file provider's cached roots, which name an earlier test's data folder (a phone
     * keeps one data folder).
     */
    public static void forgetFileRoots() {
        try {
            java.lang.reflect.Field f = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A call of the stand-in server's back office (control/<call>), with these name, value pairs. */
    public static String backOffice(String call, Object... nameValues) {
        StringBuilder url = new StringBuilder(server().url()).append("control/").append(call);
        for (int i = 0; i < nameValues.length; i += 2) {
            url.append(i == 0 ? '?' : '&').append(nameValues[i]).append('=')
                    .append(java.net.URLEncoder.encode(String.valueOf(nameValues[i + 1]), java.nio.charset.StandardCharsets.UTF_8));
        }
        try (java.io.InputStream in = new java.net.URL(url.toString()).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Exports the record a details screen shows as a PDF, through its export dialog: the PDF written. */
    public static String exportedPdf(android.app.Activity details) throws java.io.IOException {
        DeviceMediaStore.FILES.clear();
        org.robolectric.Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
        java.io.File pdf = exported(details, com.lp.translate.R.id.export_pdf, ".pdf");
        return new String(java.nio.file.Files.readAllBytes(pdf.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    /**
     * Taps Export on a details screen and then this button of its dialog: the file with this ending, once written and the
     * dialog closed (the export's callback closes the dialog the screen last opened, so the next Export waits for it).
     */
    public static java.io.File exported(android.app.Activity details, int button, String ending) {
        tap(details.findViewById(com.lp.translate.R.id.ig_export));
        android.app.Dialog export = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        tap(export.findViewById(button));
        org.junit.Assert.assertTrue(idleUntil(() -> !export.isShowing() && DeviceMediaStore.FILES.keySet().stream()
                .anyMatch(n -> n.endsWith(ending) && DeviceMediaStore.FILES.get(n).length() > 0), 10000));
        return DeviceMediaStore.FILES.entrySet().stream().filter(e -> e.getKey().endsWith(ending)).findFirst().get().getValue();
    }

    /** How many times slower than the machine the tests were written on a busy machine may be. */
    static final long SLOWER = 10;

    /** Runs the main looper for ms of real time. */
    public static void pause(long ms) {
        run(() -> false, ms);
    }

    /**
     * Runs the main looper until the condition holds, at most timeoutMs on the machine the tests
     * were written on (SLOWER times that here); it ends as soon as the condition holds.
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        return run(condition, timeoutMs * SLOWER);
    }

    private static boolean run(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /**
     * Moves the main looper's clock on by stepMs at a time (running what falls due: delayed polls,
     * frames) until the condition holds, at most timeoutMs of real time.
     */
    public static boolean clockUntil(BooleanSupplier condition, long stepMs, long timeoutMs) {
        return idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(stepMs));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** This sentence as espeak-ng says it, as 16 kHz 16-bit mono PCM (through sox, without dither, so the same each time). */
    public static byte[] speech(String sentence) throws Exception {
        java.io.File wav = java.io.File.createTempFile("said", ".wav");
        java.io.File raw = java.io.File.createTempFile("said", ".raw");
        org.junit.Assert.assertEquals(0, new ProcessBuilder("espeak-ng", "-v", "en-us", "-s", "130", "-w", wav.getPath(), sentence).start().waitFor());
        org.junit.Assert.assertEquals(0, new ProcessBuilder("sox", "-D", wav.getPath(), "-t", "raw", "-r", "16000", "-e", "signed", "-b", "16", "-c", "1",
                raw.getPath()).start().waitFor());
        return java.nio.file.Files.readAllBytes(raw.toPath());
    }

    /** A copy of a list the app adds to on a thread of its own, to read without racing it. */
    public static <T> List<T> snapshot(List<T> list) {
        return new ArrayList<>(list);
    }

    /** The texts a person sees in a view tree, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, false);
        return out;
    }

    /** The texts this screen shows as it lays itself out: each with room on the window. */
    public static List<String> onScreen(android.app.Activity screen) {
        List<String> out = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), out, true);
        return out;
    }

    private static void collect(View v, List<String> out, boolean laidOut) {
        if (v.getVisibility() != View.VISIBLE || laidOut && !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out, laidOut);
        }
    }
}
