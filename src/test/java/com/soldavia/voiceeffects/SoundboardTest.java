/*
 * Exercises the two soundboard pages, whose twelve buttons share ids and each play a raw clip
 * listed in CLIPS. setUp gives the shadow player a length for every clip, collects each
 * MediaPlayer created, then builds and resumes the activity. The tests check that a tap plays its
 * clip once and that a long press toggles a looping player, shown by the button's top icon. They
 * also check that leo's tap is muted only while leo loops, that closing the activity releases
 * every loop, and that each clip file is packaged as a RIFF file.
 */
package com.soldavia.voiceeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import soldavia.voiceeffects.R;

/** The Games (page 1) and Movies (page 2) soundboards, driven through MainActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class SoundboardTest {

    /**
     * Button i on either soundboard plays CLIPS[page][i], so the order here must match the rows of
     * CLIPS.
     */
    private static final int[] BUTTONS = {R.id.btn_capricornio, R.id.btn_leo, R.id.btn_cancer,
            R.id.btn_aries, R.id.btn_libra, R.id.btn_piscis, R.id.btn_tauro, R.id.btn_virgo,
            R.id.btn_geminis, R.id.btn_acuario, R.id.btn_escorpio, R.id.btn_sagitario};

    /** Per pager page, the clip of each button in BUTTONS; page 0 is the recorder. */
    private static final int[][] CLIPS = {null,
            {R.raw.virtual_dj_001, R.raw.virtual_dj_002, R.raw.virtual_dj_003, R.raw.virtual_dj_004,
                    R.raw.virtual_dj_005, R.raw.virtual_dj_006, R.raw.virtual_dj_007,
                    R.raw.virtual_dj_008, R.raw.virtual_dj_009, R.raw.virtual_dj_010,
                    R.raw.virtual_dj_011, R.raw.virtual_dj_012},
            {R.raw.sonido1, R.raw.sonido2, R.raw.sonido3, R.raw.sonido4, R.raw.sonido5,
                    R.raw.sonido6, R.raw.sonido7, R.raw.sonido8, R.raw.sonido9, R.raw.sonido10,
                    R.raw.sonido11, R.raw.sonido12}};

    private final List<MediaPlayer> created = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // The host's part: Robolectric's player reads no file, it needs each clip's length.
        for (int page = 1; page <= 2; page++) {
            for (int clip : CLIPS[page]) {
                // Each clip is registered under this package's android.resource URI with its
                // resource id as the path. It is given a length of 250 ms and no preparation
                // delay.
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                        "android.resource://soldavia.voiceeffects/" + clip),
                        new ShadowMediaPlayer.MediaInfo(250, 0));
            }
        }
        // Registered before the activity is built, so no player it creates is missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Assumes the last action created a player; on an empty list, get(-1) throws
     * IndexOutOfBoundsException.
     */
    private MediaPlayer lastPlayer() {
        return created.get(created.size() - 1);
    }

    private static void assertPlaying(int clip, boolean looping, MediaPlayer player) {
        // The source resource id identifies which clip a player was made from.
        assertEquals(clip, shadowOf(player).getSourceResId());
        assertEquals(State.STARTED, shadowOf(player).getState());
        assertEquals(looping, player.isLooping());
    }

    private static int topDrawable(Button button) {
        return shadowOf(button.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void tapPlaysItsOwnClipOnce() {
        for (int page = 1; page <= 2; page++) {
            View view = MainActivityTest.openPage(activity, page).getView();
            for (int i = 0; i < BUTTONS.length; i++) {
                view.findViewById(BUTTONS[i]).performClick();
                assertPlaying(CLIPS[page][i], false, lastPlayer());
            }
        }
    }

    @Test
    public void longPressTogglesALoopWhileOtherButtonsPlay() {
        for (int page = 1; page <= 2; page++) {
            View view = MainActivityTest.openPage(activity, page).getView();
            for (int i = 0; i < BUTTONS.length; i++) {
                Button button = (Button) view.findViewById(BUTTONS[i]);
                assertEquals(R.drawable.boton_default, topDrawable(button));

                button.performLongClick();
                MediaPlayer loop = lastPlayer();
                assertPlaying(CLIPS[page][i], true, loop);
                assertEquals(R.drawable.boton_pressed, topDrawable(button));

                // Picks the button two places on, wrapping at twelve: i = 10 gives 0 and i = 11
                // gives 1, so the other button is never the looping one.
                int other = (i + 2) % BUTTONS.length;
                view.findViewById(BUTTONS[other]).performClick();
                assertPlaying(CLIPS[page][other], false, lastPlayer());

                // The second long press on the same button releases its loop.
                button.performLongClick();
                assertEquals(State.END, shadowOf(loop).getState());
                assertEquals(R.drawable.boton_default, topDrawable(button));
            }
        }
    }

    @Test
    public void leoTapIsSilentOnlyWhileLeoLoops() {
        for (int page = 1; page <= 2; page++) {
            View view = MainActivityTest.openPage(activity, page).getView();
            View leo = view.findViewById(R.id.btn_leo);
            View cancer = view.findViewById(R.id.btn_cancer);

            leo.performLongClick();
            MediaPlayer loop = lastPlayer();
            // Tapping leo while it loops creates a player that is already released, and the loop
            // keeps playing.
            leo.performClick();
            assertEquals(State.END, shadowOf(lastPlayer()).getState());
            assertPlaying(CLIPS[page][1], true, loop);

            // Cancer loops too, yet its tap still plays, so the muting applies only to leo.
            cancer.performLongClick();
            cancer.performClick();
            assertPlaying(CLIPS[page][2], false, lastPlayer());

            // Once leo's loop is stopped, its tap plays the clip again.
            leo.performLongClick();
            leo.performClick();
            assertPlaying(CLIPS[page][1], false, lastPlayer());
        }
    }

    @Test
    public void closingTheAppReleasesEveryRunningLoop() {
        List<MediaPlayer> loops = new ArrayList<>();
        for (int page = 1; page <= 2; page++) {
            View view = MainActivityTest.openPage(activity, page).getView();
            // All twelve buttons on both pages loop at once, 24 players in all.
            for (int button : BUTTONS) {
                view.findViewById(button).performLongClick();
                loops.add(lastPlayer());
            }
        }
        // Destroying the activity must bring each of them to END.
        controller.pause().stop().destroy();
        for (MediaPlayer loop : loops) {
            assertEquals(State.END, shadowOf(loop).getState());
        }
    }

    @Test
    public void everyClipIsPackagedAndOpens() throws IOException {
        for (int page = 1; page <= 2; page++) {
            for (int clip : CLIPS[page]) {
                try (InputStream in = activity.getResources().openRawResource(clip)) {
                    // The first four bytes must be the ASCII RIFF tag that opens a RIFF container
                    // such as a WAV file.
                    byte[] header = new byte[4];
                    assertEquals(4, in.read(header));
                    assertEquals("RIFF", new String(header, StandardCharsets.US_ASCII));
                }
            }
        }
    }
}
