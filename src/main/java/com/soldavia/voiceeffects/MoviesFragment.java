/*
 * Turns a page of twelve buttons into a sound board: each button is tied to one raw sound, from
 * sonido1 to sonido12, and a short click plays that sound once while a long press starts or stops
 * a looping copy of it. onCreateView inflates the fragment_movies layout, and onActivityCreated
 * then finds the twelve buttons in that view and gives each two listeners. One-shot players all
 * pass through the single field mp and free themselves from their completion callbacks. Each
 * button keeps its own loop player field and a boolean that records whether that loop is running,
 * and the boolean also picks the icon drawn above the button text. onDestroy releases the loop
 * players still referenced when the fragment goes away.
 */
package com.soldavia.voiceeffects;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import soldavia.voiceeffects.R;

public class MoviesFragment extends Fragment {

    /**
     * Holds the newest one-shot player from any of the twelve click listeners; each click
     * overwrites it. Players that are overwritten while still playing keep sounding and are freed
     * by their own completion callbacks, which act on the callback argument rather than on this
     * field.
     */
    MediaPlayer mp;
    /**
     * Loop player for the capricornio button, with one such field per button below. It stays null
     * until that button's first long press, and afterwards it still refers to the last player
     * created, even after the stop branch has released it.
     */
    MediaPlayer mpcapricornio;
    /**
     * True while the matching loop plays and its button shows the pressed icon. Each long press
     * flips it, so the flag alone decides whether the next long press starts or stops the loop;
     * the other flags below work the same way for their buttons.
     */
    boolean btn_capricorniopressed = false;
    MediaPlayer mpleo;
    boolean btn_leopressed = false;
    MediaPlayer mpcancer;
    boolean btn_cancerpressed = false;
    MediaPlayer mparies;
    boolean btn_ariespressed = false;
    MediaPlayer mplibra;
    boolean btn_librapressed = false;
    MediaPlayer mppiscis;
    boolean btn_piscispressed = false;
    MediaPlayer mptauro;
    boolean btn_tauropressed = false;
    MediaPlayer mpvirgo;
    boolean btn_virgopressed = false;
    MediaPlayer mpgeminis;
    boolean btn_geminispressed = false;
    MediaPlayer mpacuario;
    boolean btn_acuariopressed = false;
    MediaPlayer mpescorpio;
    boolean btn_escorpiopressed = false;
    MediaPlayer mpsagitario;
    boolean btn_sagitariopressed = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // This runs after onCreateView has returned the inflated layout, which is why getView()
        // below already holds the buttons.
        super.onActivityCreated(savedInstanceState);

        // The buttons are looked up once and kept as finals so the anonymous listeners can capture
        // them. The layout must contain all twelve ids: a missing one gives null here, and the
        // setOn...Listener call on it would throw a NullPointerException.
        final Button btn_capricornio = (Button)getView().findViewById(R.id.btn_capricornio);
        final Button btn_leo = (Button)getView().findViewById(R.id.btn_leo);
        final Button btn_cancer = (Button)getView().findViewById(R.id.btn_cancer);
        final Button btn_aries = (Button)getView().findViewById(R.id.btn_aries);
        final Button btn_libra = (Button)getView().findViewById(R.id.btn_libra);
        final Button btn_piscis = (Button)getView().findViewById(R.id.btn_piscis);
        final Button btn_tauro = (Button)getView().findViewById(R.id.btn_tauro);
        final Button btn_virgo = (Button)getView().findViewById(R.id.btn_virgo);
        final Button btn_geminis = (Button)getView().findViewById(R.id.btn_geminis);
        final Button btn_acuario = (Button)getView().findViewById(R.id.btn_acuario);
        final Button btn_escorpio = (Button)getView().findViewById(R.id.btn_escorpio);
        final Button btn_sagitario = (Button)getView().findViewById(R.id.btn_sagitario);

        // A long press toggles looped playback; a short click plays the sound once.
        btn_capricornio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Worked trace: the first long press sees false, so it builds a looping sonido1
                // player, shows the pressed icon, sets the flag and starts playback. The second
                // long press sees true, restores the default icon, clears the flag, and stops and
                // releases that player. A third long press builds a new player, because a released
                // MediaPlayer cannot be started again.
                if(btn_capricorniopressed == false) {
                    // MediaPlayer.create hands back a player that is already prepared, so start()
                    // can follow without a separate prepare call.
                    mpcapricornio = MediaPlayer.create(getActivity(), R.raw.sonido1);
                    // With looping on, playback jumps back to the start at the end of the clip
                    // instead of stopping, so the sound runs until the else branch stops it.
                    mpcapricornio.setLooping(true);

                    // This local shadows the captured btn_capricornio and looks the button up
                    // again through getView(). As long as the fragment keeps the view built at
                    // setup, it is the same button.
                    Button btn_capricornio = (Button) getView().findViewById(R.id.btn_capricornio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    // The drawable goes into the top slot, above the button text, sized to its own
                    // intrinsic bounds; passing null clears the left, right and bottom slots.
                    btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_capricorniopressed = true;

                    // This callback releases whatever player the field holds when it runs, not
                    // necessarily the player it was set on.
                    mpcapricornio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mpcapricornio.release();
                        }
                    });
                    // start() returns at once, and the loop keeps playing while the UI thread goes
                    // on handling touches.
                    mpcapricornio.start();
                }
                else{
                    // This branch runs only when the flag is true, and the flag is set only after
                    // the field has been assigned a player, so mpcapricornio is not null here.
                    Button btn_capricornio = (Button) getView().findViewById(R.id.btn_capricornio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_capricorniopressed = false;
                    // A looping player never completes, so it is released here. The next loop start
                    // replaces the field with a new player.
                    mpcapricornio.stop();
                    mpcapricornio.release();
                }
                // Returning true consumes the long press, so the view does not also deliver a
                // click when the finger lifts, and the one-shot listener below stays silent for
                // that gesture.
                return true;
            }
        });
        // Both listeners sit on the same button: a quick tap reaches onClick, and a held press
        // reaches the long-click listener above, which consumes it.
        btn_capricornio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a fresh player, so rapid taps overlap several copies of
                // sonido1 at once, while the field keeps only the newest.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido1);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        // Inside the callback, mp is the parameter, which shadows the field. The
                        // player that finished therefore releases itself even if the field has
                        // already moved on to a newer player.
                        mp.release();
                    }
                });
                // This listener does not check the capricornio flag, so a tap plays the one-shot
                // copy on top of a loop that is already running.
                mp.start();
            }
        });

        btn_leo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The same toggle as the capricornio block, using sonido2 with the leo field and
                // flag.
                if(btn_leopressed == false) {
                    mpleo = MediaPlayer.create(getActivity(), R.raw.sonido2);
                    mpleo.setLooping(true);

                    Button btn_leo = (Button) getView().findViewById(R.id.btn_leo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_leo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_leopressed = true;

                    mpleo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        // Here release acts on the player passed to the callback, which is the
                        // player this listener was set on, not whatever mpleo holds.
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Because the player releases itself through the argument, this
                            // callback does not depend on what mpleo holds at that moment.
                            mp.release();
                        }
                    });
                    mpleo.start();
                }
                else{
                    Button btn_leo = (Button) getView().findViewById(R.id.btn_leo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_leo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_leopressed = false;
                    // stop() comes before release(), so playback ends before the player's
                    // resources are freed. The field keeps the released player until the next long
                    // press replaces it.
                    mpleo.stop();
                    mpleo.release();
                }
                return true;
            }
        });

        btn_leo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player is created and given its callback even when the check below skips
                // start(). In that case it is never started, so it is released at once.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido2);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Of the twelve click listeners, this is the only one that checks its loop flag.
                // While the leo loop runs a tap gives no sound; otherwise the sound plays once and
                // frees itself when it ends.
                if(btn_leopressed == false) {
                    mp.start();
                }
                else {
                    mp.release();
                }
            }
        });

        btn_cancer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The toggle for the cancer button uses sonido3; its steps and their order match
                // the capricornio block.
                if(btn_cancerpressed == false) {
                    mpcancer = MediaPlayer.create(getActivity(), R.raw.sonido3);
                    mpcancer.setLooping(true);

                    Button btn_cancer = (Button) getView().findViewById(R.id.btn_cancer);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_cancerpressed = true;

                    mpcancer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // As in the capricornio block, the release goes through the field
                            // mpcancer, not through the callback argument.
                            mpcancer.release();
                        }
                    });
                    mpcancer.start();
                }
                else{
                    Button btn_cancer = (Button) getView().findViewById(R.id.btn_cancer);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    // Clearing the flag before stop and release means the next long press takes
                    // the start branch and creates a new player instead of reusing this one.
                    btn_cancerpressed = false;
                    mpcancer.stop();
                    mpcancer.release();
                }
                return true;
            }
        });

        btn_cancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A single tap on cancer plays sonido3 once, whether or not its loop is running.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido3);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_aries.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The aries toggle uses sonido4. The flag changes in step with the icon, so the
                // two stay in agreement after every long press.
                if(btn_ariespressed == false) {
                    mparies = MediaPlayer.create(getActivity(), R.raw.sonido4);
                    mparies.setLooping(true);

                    Button btn_aries = (Button) getView().findViewById(R.id.btn_aries);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_aries.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_ariespressed = true;

                    mparies.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mparies.release();
                        }
                    });
                    mparies.start();
                }
                else{
                    Button btn_aries = (Button) getView().findViewById(R.id.btn_aries);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_aries.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_ariespressed = false;
                    // This stops and releases the player the field holds, which is the one created
                    // by the start branch on the previous long press.
                    mparies.stop();
                    mparies.release();
                }
                return true;
            }
        });

        btn_aries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Like the other click listeners, this one stores its new player in the shared mp,
                // replacing whichever button's player was there.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido4);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_libra.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The libra toggle uses sonido5 and follows the same create, mark, flag, start
                // order.
                if(btn_librapressed == false) {
                    mplibra = MediaPlayer.create(getActivity(), R.raw.sonido5);
                    mplibra.setLooping(true);

                    Button btn_libra = (Button) getView().findViewById(R.id.btn_libra);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_libra.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_librapressed = true;

                    mplibra.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mplibra.release();
                        }
                    });
                    mplibra.start();
                }
                else{
                    Button btn_libra = (Button) getView().findViewById(R.id.btn_libra);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_libra.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_librapressed = false;
                    // Only this fragment's libra loop is stopped here; loops on other buttons keep
                    // playing, because each button has its own field and flag.
                    mplibra.stop();
                    mplibra.release();
                }
                return true;
            }
        });

        btn_libra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one-shot sonido5 player is independent of mplibra, so a tap never stops or
                // restarts the libra loop.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido5);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_piscis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The piscis toggle uses sonido6 with its own field and flag.
                if(btn_piscispressed == false) {
                    mppiscis = MediaPlayer.create(getActivity(), R.raw.sonido6);
                    mppiscis.setLooping(true);

                    Button btn_piscis = (Button) getView().findViewById(R.id.btn_piscis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_piscis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_piscispressed = true;

                    mppiscis.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Since the player is looping, this callback is not expected to run
                            // before the stop branch releases it.
                            mppiscis.release();
                        }
                    });
                    mppiscis.start();
                }
                else{
                    Button btn_piscis = (Button) getView().findViewById(R.id.btn_piscis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_piscis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_piscispressed = false;
                    mppiscis.stop();
                    mppiscis.release();
                }
                return true;
            }
        });

        btn_piscis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh sonido6 player is built per tap and freed by its own completion
                // callback.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido6);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_tauro.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The tauro toggle uses sonido7 in the same pattern.
                if(btn_tauropressed == false) {
                    mptauro = MediaPlayer.create(getActivity(), R.raw.sonido7);
                    mptauro.setLooping(true);

                    Button btn_tauro = (Button) getView().findViewById(R.id.btn_tauro);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_tauro.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_tauropressed = true;

                    mptauro.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mptauro.release();
                        }
                    });
                    mptauro.start();
                }
                else{
                    Button btn_tauro = (Button) getView().findViewById(R.id.btn_tauro);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_tauro.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_tauropressed = false;
                    // After stop(), release() frees the player, so it cannot be restarted; the
                    // start branch always creates a new one.
                    mptauro.stop();
                    mptauro.release();
                }
                return true;
            }
        });

        btn_tauro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on tauro plays sonido7 once through a new player stored in mp.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido7);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_virgo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The virgo toggle uses sonido8 in the same pattern.
                if(btn_virgopressed == false) {
                    mpvirgo = MediaPlayer.create(getActivity(), R.raw.sonido8);
                    mpvirgo.setLooping(true);

                    Button btn_virgo = (Button) getView().findViewById(R.id.btn_virgo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_virgo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_virgopressed = true;

                    mpvirgo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mpvirgo.release();
                        }
                    });
                    mpvirgo.start();
                }
                else{
                    Button btn_virgo = (Button) getView().findViewById(R.id.btn_virgo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_virgo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_virgopressed = false;
                    // Stopping and releasing here runs only after a loop was started, as the flag
                    // guarantees.
                    mpvirgo.stop();
                    mpvirgo.release();
                }
                return true;
            }
        });

        btn_virgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.sonido8);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_geminis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The geminis toggle uses sonido9 in the same pattern.
                if(btn_geminispressed == false) {
                    mpgeminis = MediaPlayer.create(getActivity(), R.raw.sonido9);
                    mpgeminis.setLooping(true);

                    Button btn_geminis = (Button) getView().findViewById(R.id.btn_geminis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_geminis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_geminispressed = true;

                    mpgeminis.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mpgeminis.release();
                        }
                    });
                    mpgeminis.start();
                }
                else{
                    Button btn_geminis = (Button) getView().findViewById(R.id.btn_geminis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_geminis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_geminispressed = false;
                    // Stopping before releasing ends the geminis loop first, then frees the
                    // player.
                    mpgeminis.stop();
                    mpgeminis.release();
                }
                return true;
            }
        });

        btn_geminis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.sonido9);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_acuario.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The acuario toggle uses sonido10 in the same pattern.
                if(btn_acuariopressed == false) {
                    mpacuario = MediaPlayer.create(getActivity(), R.raw.sonido10);
                    mpacuario.setLooping(true);

                    Button btn_acuario = (Button) getView().findViewById(R.id.btn_acuario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_acuario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_acuariopressed = true;

                    mpacuario.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mpacuario.release();
                        }
                    });
                    mpacuario.start();
                }
                else{
                    Button btn_acuario = (Button) getView().findViewById(R.id.btn_acuario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_acuario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_acuariopressed = false;
                    // Stopping and releasing here run only after an earlier long press has started
                    // this loop, as the flag guarantees.
                    mpacuario.stop();
                    mpacuario.release();
                }
                return true;
            }
        });

        btn_acuario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.sonido10);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_escorpio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The escorpio toggle uses sonido11 in the same pattern.
                if(btn_escorpiopressed == false) {
                    mpescorpio = MediaPlayer.create(getActivity(), R.raw.sonido11);
                    mpescorpio.setLooping(true);

                    Button btn_escorpio = (Button) getView().findViewById(R.id.btn_escorpio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_escorpio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_escorpiopressed = true;

                    mpescorpio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mpescorpio.release();
                        }
                    });
                    mpescorpio.start();
                }
                else{
                    Button btn_escorpio = (Button) getView().findViewById(R.id.btn_escorpio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_escorpio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_escorpiopressed = false;
                    // Stopping and releasing end only the escorpio loop; the other buttons' loops
                    // keep playing.
                    mpescorpio.stop();
                    mpescorpio.release();
                }
                return true;
            }
        });

        btn_escorpio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.sonido11);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

        btn_sagitario.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The sagitario toggle uses sonido12, the last of the twelve sounds.
                if(btn_sagitariopressed == false) {
                    mpsagitario = MediaPlayer.create(getActivity(), R.raw.sonido12);
                    mpsagitario.setLooping(true);

                    Button btn_sagitario = (Button) getView().findViewById(R.id.btn_sagitario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_sagitario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_sagitariopressed = true;

                    mpsagitario.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            mpsagitario.release();
                        }
                    });
                    mpsagitario.start();
                }
                else{
                    Button btn_sagitario = (Button) getView().findViewById(R.id.btn_sagitario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_sagitario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);

                    btn_sagitariopressed = false;
                    // This is the same stop-then-release step as the other stop branches, applied
                    // to the sagitario player.
                    mpsagitario.stop();
                    mpsagitario.release();
                }
                return true;
            }
        });

        btn_sagitario.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on sagitario plays sonido12 once through a new player stored in mp.
                mp = MediaPlayer.create(getActivity(), R.raw.sonido12);
                mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                mp.start();
            }
        });

    }

    /**
     * Loops outlive the page's view, so they are released with the fragment. Releasing a player
     * twice does no harm.
     */
    @Override
    public void onDestroy() {
        // super.onDestroy() runs first. The loop players are then released whatever the flags say,
        // and the flags are not reset here.
        super.onDestroy();
        // The array is built when onDestroy runs, so it holds whatever the twelve loop fields
        // refer to at that moment. mp is not in it, so one-shot players rely only on their
        // completion callbacks.
        for (MediaPlayer loop : new MediaPlayer[] {mpcapricornio, mpleo, mpcancer, mparies, mplibra,
                mppiscis, mptauro, mpvirgo, mpgeminis, mpacuario, mpescorpio, mpsagitario}) {
            // A null entry means that button never had a long press while this fragment existed.
            if (loop != null) {
                loop.release();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Passing the container still lets the layout's root take its layout
        // parameters from it.
        View rootView = inflater.inflate(R.layout.fragment_movies, container, false);

        // The returned view is what getView() gives back afterwards, and onActivityCreated
        // searches it for the twelve buttons.
        return rootView;
    }
}
