/*
 * Exercises the recorder page's three slots, each a start button, a stop button, a pad and a take
 * file on external storage. setUp collects every MediaPlayer Robolectric creates, builds and
 * resumes the activity, and opens page 0, keeping its fragment and view. Recording is checked
 * through the recorder shadows, a pad tap through the fragment's SoundPool and a long press
 * through a looping MediaPlayer. The last test checks that slot state survives the pager
 * rebuilding the view and that closing the activity releases players and recorders.
 */
package com.soldavia.voiceeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import soldavia.voiceeffects.R;

/** The recorder page (pager page 0), driven through MainActivity's pager. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    /**
     * The four arrays are parallel: slot i's start button, stop button, pad and file name all sit
     * at index i.
     */
    private static final int[] STARTS = {R.id.start, R.id.start2, R.id.start3};
    private static final int[] STOPS = {R.id.stop, R.id.stop2, R.id.stop3};
    private static final int[] PADS = {R.id.btn_capricornio, R.id.btn_leo, R.id.btn_cancer};
    private static final String[] FILES = {"/virtualdj.mp3", "/virtualdj2.mp3", "/virtualdj3.mp3"};

    /**
     * Filled in creation order, so the last element is the player made by the most recent action.
     */
    private final List<MediaPlayer> created = new ArrayList<>();
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private TopRatedFragment fragment;
    private View view;

    @Before
    public void setUp() {
        // Registered before the activity is built so that no player created during startup is
        // missed.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> created.add(player));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // This fragment instance is kept for the whole test, and its recorder fields are read even
        // after the page's view is rebuilt.
        fragment = (TopRatedFragment) MainActivityTest.openPage(activity, 0);
        view = fragment.getView();
    }

    /**
     * The path is the external storage root plus the slot's file name; for example, slot 1 gives
     * the root followed by /virtualdj2.mp3, the path the recorder is expected to write.
     */
    private static String take(int slot) {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + FILES[slot];
    }

    /**
     * Completes a take so the pad has something to play. The media info gives the shadow player a
     * length of 1000 ms with no preparation delay, so a long press can start it.
     */
    private void record(int slot) {
        view.findViewById(STARTS[slot]).performClick();
        view.findViewById(STOPS[slot]).performClick();
        // The host's part: Robolectric's player reads no file, it needs the take's length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(take(slot)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /**
     * A slot is idle when start is enabled and stop is disabled, and it is recording when the
     * reverse holds.
     */
    private static void assertRecordButtons(View page, int slot, boolean recording) {
        assertEquals(!recording, page.findViewById(STARTS[slot]).isEnabled());
        assertEquals(recording, page.findViewById(STOPS[slot]).isEnabled());
    }

    private static int topDrawable(View page, int slot) {
        Button pad = (Button) page.findViewById(PADS[slot]);
        // Index 1 of the compound drawables is the top one, and the resource it was created from
        // shows whether the pad is looping.
        return shadowOf(pad.getCompoundDrawables()[1]).getCreatedFromResId();
    }

    @Test
    public void startAndStopRecordEachSlotFromTheMicrophone() {
        for (int slot = 0; slot < 3; slot++) {
            view.findViewById(STARTS[slot]).performClick();
            MediaRecorder recorder = new MediaRecorder[] {
                    fragment.myRecorder, fragment.myRecorder2, fragment.myRecorder3}[slot];
            ShadowMediaRecorder shadow = shadowOf(recorder);
            assertEquals(MediaRecorder.AudioSource.MIC, shadow.getAudioSource());
            assertEquals(MediaRecorder.OutputFormat.MPEG_4, shadow.getOutputFormat());
            assertEquals(MediaRecorder.AudioEncoder.AAC, shadow.getAudioEncoder());
            assertEquals(44100, shadow.getAudioSamplingRate());
            assertEquals(96000, shadow.getAudioEncodingBitRate());
            assertEquals(take(slot), shadow.getOutputPath());
            assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
            assertRecordButtons(view, slot, true);

            view.findViewById(STOPS[slot]).performClick();
            // The test only requires that the recorder has left the recording state, so stop may
            // leave it stopped, reset or released.
            assertNotEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
            assertRecordButtons(view, slot, false);
        }
    }

    @Test
    public void beforeSdk10StartRecordsAmrFromItsOwnRecorder() {
        int sdk = Build.VERSION.SDK_INT;
        // Fakes the platform level as GINGERBREAD, API 9, so the fragment takes its older-device
        // branch. The finally block puts back the real level even if the click throws.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.GINGERBREAD);
        try {
            view.findViewById(STARTS[0]).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The older branch still uses slot 0's own recorder, but it encodes AMR narrowband at 8000
        // Hz.
        ShadowMediaRecorder shadow = shadowOf(fragment.myRecorder);
        assertEquals(MediaRecorder.AudioEncoder.AMR_NB, shadow.getAudioEncoder());
        assertEquals(8000, shadow.getAudioSamplingRate());
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
        assertRecordButtons(view, 0, true);
    }

    /** Another app holds the microphone. */
    @Implements(MediaRecorder.class)
    public static class ShadowBusyMediaRecorder extends ShadowMediaRecorder {
        /**
         * Every start throws IllegalStateException, which drives the fragment's failure path.
         */
        @Implementation
        @Override
        protected void start() {
            throw new IllegalStateException("start failed: microphone busy");
        }
    }

    /**
     * The Config annotation swaps in the busy shadow for this test only.
     */
    @Test
    @Config(shadows = ShadowBusyMediaRecorder.class)
    public void aTakeThatFailsToStartLeavesTheSlotIdle() {
        for (int slot = 0; slot < 3; slot++) {
            view.findViewById(STARTS[slot]).performClick();
            assertRecordButtons(view, slot, false);
            // With no take written, a long press must not start a loop, so the pad keeps its
            // default icon.
            view.findViewById(PADS[slot]).performLongClick();
            assertEquals(R.drawable.botonrecord_default, topDrawable(view, slot));
        }
    }

    @Test
    public void longPressOnATakeThatCannotBeOpenedLeavesThePadIdle() {
        for (int slot = 0; slot < 3; slot++) {
            view.findViewById(STARTS[slot]).performClick();
            view.findViewById(STOPS[slot]).performClick();
            // Makes the shadow player throw FileNotFoundException when this take's path is set as
            // its data source.
            ShadowMediaPlayer.addException(DataSource.toDataSource(take(slot)),
                    new FileNotFoundException(take(slot)));
            view.findViewById(PADS[slot]).performLongClick();
            assertEquals(R.drawable.botonrecord_default, topDrawable(view, slot));
            assertRecordButtons(view, slot, false);
        }
    }

    @Test
    public void tapPlaysTheTakeOnceAtTheSpeedBarsRateOnlyOnceRecorded() {
        ((SeekBar) view.findViewById(R.id.speedbar)).setProgress(150);
        // The speed bar was set to progress 150 just above, and it must give the rate of 1.5
        // checked at the end of each pass.
        SoundPool first = null;
        for (int slot = 0; slot < 3; slot++) {
            View pad = view.findViewById(PADS[slot]);
            // Taps before recording and while recording must neither create nor replace the
            // soundPool field.
            SoundPool before = ReflectionHelpers.getField(fragment, "soundPool");
            pad.performClick();
            view.findViewById(STARTS[slot]).performClick();
            pad.performClick();
            assertSame(before, ReflectionHelpers.getField(fragment, "soundPool"));

            view.findViewById(STOPS[slot]).performClick();
            pad.performClick();
            // The pool seen after the first completed take must be the one reused for every later
            // slot.
            if (first == null) {
                first = ReflectionHelpers.getField(fragment, "soundPool");
            }
            assertSame(first, ReflectionHelpers.getField(fragment, "soundPool"));
            ShadowSoundPool pool = shadowOf(first);
            // Nothing plays until notifyPathLoaded reports the load as finished. After that,
            // exactly one playback is expected, with loop 0, meaning it plays once.
            assertFalse(pool.wasPathPlayed(take(slot)));
            pool.notifyPathLoaded(take(slot), true);
            List<ShadowSoundPool.Playback> plays = pool.getPathPlaybacks(take(slot));
            assertEquals(1, plays.size());
            assertEquals(0, plays.get(0).loop);
            assertEquals(1.5f, plays.get(0).rate, 0f);
        }
    }

    @Test
    public void longPressLoopsTheTakeUntilTheNextLongPress() {
        for (int slot = 0; slot < 3; slot++) {
            record(slot);
            View pad = view.findViewById(PADS[slot]);
            pad.performLongClick();
            MediaPlayer loop = created.get(created.size() - 1);
            assertEquals(DataSource.toDataSource(take(slot)), shadowOf(loop).getDataSource());
            assertEquals(State.STARTED, shadowOf(loop).getState());
            assertTrue(loop.isLooping());
            assertEquals(R.drawable.boton_pressed, topDrawable(view, slot));
            assertFalse(view.findViewById(STARTS[slot]).isEnabled());

            // The second long press releases the loop, so the shadow player reaches END and the
            // pad and start button go back to idle.
            pad.performLongClick();
            assertEquals(State.END, shadowOf(loop).getState());
            assertEquals(R.drawable.botonrecord_default, topDrawable(view, slot));
            assertTrue(view.findViewById(STARTS[slot]).isEnabled());
        }
    }

    @Test
    public void volumeBarShowsAndSetsTheMusicStream() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        SeekBar bar = (SeekBar) view.findViewById(R.id.volbar);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(audio.getStreamVolume(AudioManager.STREAM_MUSIC), bar.getProgress());

        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void pageKeepsItsStateWhenThePagerRebuildsItAndReleasesItWhenClosed() {
        record(0);
        view.findViewById(PADS[0]).performLongClick();
        MediaPlayer loop = created.get(created.size() - 1);
        // Slot 1 starts recording while slot 0 loops, so both kinds of state must survive the
        // rebuild.
        view.findViewById(STARTS[1]).performClick();

        // Page 2 is two pages from page 0, beyond the pager's default offscreen limit of one. So
        // page 0's view is destroyed, and it is made again when reopened.
        MainActivityTest.openPage(activity, 2);
        View rebuilt = MainActivityTest.openPage(activity, 0).getView();
        assertNotSame(view, rebuilt);
        assertEquals(R.drawable.boton_pressed, topDrawable(rebuilt, 0));
        assertRecordButtons(rebuilt, 1, true);
        assertRecordButtons(rebuilt, 2, false);

        // The rebuilt pad must still control the loop started from the old view, and the rebuilt
        // stop button must still control the old recording.
        rebuilt.findViewById(PADS[0]).performLongClick();
        assertEquals(State.END, shadowOf(loop).getState());
        rebuilt.findViewById(STOPS[1]).performClick();
        assertRecordButtons(rebuilt, 1, false);

        rebuilt.findViewById(PADS[0]).performLongClick();
        loop = created.get(created.size() - 1);
        // A new loop on slot 0 and a recording on slot 2 are left running, so closing the activity
        // has both a player and a recorder to release.
        rebuilt.findViewById(STARTS[2]).performClick();
        controller.pause().stop().destroy();
        assertEquals(State.END, shadowOf(loop).getState());
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(fragment.myRecorder3).getState());
    }
}
