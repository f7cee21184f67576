/*
 * Builds a page of twelve buttons, each tied to its own raw clip, virtual_dj_001 through
 * virtual_dj_012. A tap plays that clip once through a fresh player stored in the shared field mp,
 * and that player releases itself when it finishes. A long press switches a looping player on or
 * off for the button: the loop lives in a per-button field, a per-button boolean records whether
 * it is on, and the button's top drawable swaps between boton_pressed and boton_default to show
 * it. Listeners are attached in onActivityCreated, which relies on the view already returned by
 * onCreateView, and onDestroy releases every non-null loop field.
 */
package com.soldavia.voiceeffects;

import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import soldavia.voiceeffects.R;

/**
 * Fragment whose only state is the players and toggle flags below; it does no work until the
 * activity is created and the listeners are wired.
 */
public class GamesFragment  extends Fragment{

    /**
     * The twelve named players hold each button's looping clip and are assigned only on a long
     * press that turns a loop on. mp holds just the most recent one-shot player; each tap
     * overwrites it, and the earlier instances still free themselves through their completion
     * callbacks.
     */
    MediaPlayer mpcapricornio, mpleo, mpcancer, mparies, mplibra, mppiscis, mptauro, mpvirgo, mpgeminis,
            mpescorpio,mpacuario, mpsagitario, mp;
    /**
     * Each flag is true from the long press that starts a loop until the long press that stops it,
     * so it decides which branch the next long press takes; leo's flag also gates its tap.
     */
    boolean btn_capricorniopressed= false;
    boolean btn_leopressed = false;
    boolean btn_cancerpressed = false;
    boolean btn_ariespressed = false;
    boolean btn_librapressed = false;
    boolean btn_piscispressed = false;
    boolean btn_tauropressed = false;
    boolean btn_virgopressed = false;
    boolean btn_geminispressed = false;
    boolean btn_acuariopressed = false;
    boolean btn_escorpiopressed = false;
    boolean btn_sagitariopressed = false;
    /**
     * Wiring is done here, not in onCreateView, so that getView() returns the inflated root; each
     * of the twelve buttons receives one long-click and one click listener.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The superclass call comes first so the fragment's own setup finishes before any listener
        // can fire.
        super.onActivityCreated(savedInstanceState);

        // These lookups succeed only because onCreateView already returned the inflated layout; a
        // null here would mean the layout lacks that id.
        final Button btn_capricornio = (Button) getView().findViewById(R.id.btn_capricornio);
        final Button btn_leo = (Button)  getView().findViewById(R.id.btn_leo);
        final Button btn_cancer = (Button)  getView().findViewById(R.id.btn_cancer);
        final Button btn_aries = (Button)  getView().findViewById(R.id.btn_aries);
        final Button btn_libra = (Button)  getView().findViewById(R.id.btn_libra);
        final Button btn_piscis = (Button)  getView().findViewById(R.id.btn_piscis);
        final Button btn_tauro = (Button)  getView().findViewById(R.id.btn_tauro);
        final Button btn_virgo = (Button)  getView().findViewById(R.id.btn_virgo);
        final Button btn_geminis = (Button)  getView().findViewById(R.id.btn_geminis);
        final Button btn_acuario = (Button)  getView().findViewById(R.id.btn_acuario);
        final Button btn_escorpio = (Button)  getView().findViewById(R.id.btn_escorpio);
        final Button btn_sagitario = (Button)  getView().findViewById(R.id.btn_sagitario);


        // Long press acts as a toggle on btn_capricorniopressed: the first press starts a looping
        // virtual_dj_001 and marks the button, and the second stops and frees it and restores the
        // default drawable.
        btn_capricornio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_capricorniopressed) {
                    // MediaPlayer.create returns a player that is already prepared, which is why
                    // start() can follow without a prepare() call.
                    mpcapricornio = MediaPlayer.create(getActivity(), R.raw.virtual_dj_001);
                    // Looping must be set before start so the clip restarts by itself instead of
                    // ending after one pass.
                    mpcapricornio.setLooping(true);
                    Button btn_capricornio = (Button)  getView().findViewById(R.id.btn_capricornio);
                    // The top compound drawable is the only visual sign that a loop is running;
                    // the other three positions are passed as null so only the top image changes.
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    // The flag is set before playback starts, so the next long press always takes
                    // the stop branch even if start were slow.
                    btn_capricorniopressed = true;

                    mpcapricornio.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpcapricornio.release();
                        }
                    });
                    mpcapricornio.start();

                }
                else{
                    Button btn_capricornio = (Button)  getView().findViewById(R.id.btn_capricornio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    // Clearing the flag here means the next long press takes the first branch
                    // again and builds a new looping player.
                    btn_capricorniopressed = false;
                    // A looping player never completes, so it is released here. The next long press
                    // builds a new one.
                    mpcapricornio.stop();
                    mpcapricornio.release();


                }
                // Returning true consumes the long press, so Android does not also deliver a
                // click; without it every long press would add a one-shot play on top of the loop
                // toggle.
                return true;
            }
        });


        // A tap on capricornio builds a new player on every call, so rapid taps overlap. For
        // example, two quick taps give two instances playing at once, with mp pointing at the
        // second. A running loop is not checked, so the tap plays over it.
        btn_capricornio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_001);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        // Here mp is the callback's parameter, which shadows the field, so each
                        // finished instance releases itself even after the field has moved on to a
                        // newer tap.
                        mp.release();
                    }
                });
                mp.start();

            }


        });

        // Leo follows the same toggle as capricornio with clip virtual_dj_002: the flag picks the
        // branch and the drawable mirrors the flag.
        btn_leo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                if(!btn_leopressed) {
                    mpleo = MediaPlayer.create(getActivity(), R.raw.virtual_dj_002);
                    mpleo.setLooping(true);
                    Button btn_leo = (Button) getView().findViewById(R.id.btn_leo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_leo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    // Besides steering the next long press, this flag is read by leo's tap
                    // handler, which stays silent while the loop is on.
                    btn_leopressed = true;

                    mpleo.setOnCompletionListener(new OnCompletionListener() {
                        // This releases the callback argument, the finished instance, rather than
                        // whatever mpleo holds.
                        public void onCompletion(MediaPlayer mp) {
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
                    // stop() ends playback of the looping clip first, then release() frees the
                    // player; the field keeps the released reference until the next long press
                    // replaces it.
                    mpleo.stop();
                    mpleo.release();


                }
                // Consuming the event here matters more for leo, since its click handler would
                // otherwise run right after each long press and build and discard a player.
                return true;
            }
        });
        // Leo's tap plays virtual_dj_002 once when no loop is on; with the loop on, the tap has no
        // audible effect.
        btn_leo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_002);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });
                // Only leo's tap is suppressed while its own loop runs. The player is created
                // above whether or not this check passes, and released unstarted when it fails.
                if(!btn_leopressed) {
                    mp.start();

                }
                else {
                    // Releasing at once stops the unused instance from holding audio resources
                    // until the fragment is destroyed.
                    mp.release();
                }
            }


        });

        // Cancer toggles a loop of virtual_dj_003 in the same steps as capricornio: create, loop,
        // mark the drawable, set the flag, start; the second press undoes each step in turn.
        btn_cancer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_cancerpressed) {
                    mpcancer = MediaPlayer.create(getActivity(), R.raw.virtual_dj_003);
                    mpcancer.setLooping(true);
                    Button btn_cancer = (Button)  getView().findViewById(R.id.btn_cancer);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_cancerpressed = true;

                    mpcancer.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpcancer.release();
                        }
                    });
                    mpcancer.start();

                }
                else{
                    Button btn_cancer = (Button) getView().findViewById(R.id.btn_cancer);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_cancerpressed = false;
                    // Stop then release runs only on the second long press, when mpcancer was
                    // assigned by the first, so this branch always has a player to act on.
                    mpcancer.stop();
                    mpcancer.release();


                }
                return true;
            }
        });

        // Cancer's tap has no pressed check, so a one-shot of virtual_dj_003 can play over its own
        // loop; each instance frees itself on completion.
        btn_cancer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_003);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });

        // Aries is the same long-press toggle, bound to virtual_dj_004 and to btn_ariespressed.
        btn_aries.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_ariespressed) {
                    mparies = MediaPlayer.create(getActivity(), R.raw.virtual_dj_004);
                    mparies.setLooping(true);
                    Button btn_aries = (Button)  getView().findViewById(R.id.btn_aries);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_aries.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_ariespressed = true;

                    mparies.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mparies.release();
                        }
                    });
                    mparies.start();

                }
                else{
                    Button btn_aries = (Button)  getView().findViewById(R.id.btn_aries);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_aries.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_ariespressed = false;
                    mparies.stop();
                    mparies.release();


                }
                return true;
            }
        });

        // Aries' tap plays virtual_dj_004 once through a new mp instance, whatever the loop state.
        btn_aries.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_004);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });

        // Libra's long press toggles a loop of virtual_dj_005; like the others, it relies on the
        // flag alone, not on the player's state, to choose start or stop.
        btn_libra.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_librapressed) {
                    mplibra = MediaPlayer.create(getActivity(), R.raw.virtual_dj_005);
                    mplibra.setLooping(true);
                    Button btn_libra = (Button)  getView().findViewById(R.id.btn_libra);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_libra.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_librapressed = true;

                    mplibra.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mplibra.release();
                        }
                    });
                    mplibra.start();

                }
                else{
                    Button btn_libra = (Button)  getView().findViewById(R.id.btn_libra);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_libra.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_librapressed = false;
                    mplibra.stop();
                    mplibra.release();


                }
                return true;
            }
        });
        // Libra's tap behaves like capricornio's, with clip virtual_dj_005.
        btn_libra.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_005);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });

        // Piscis toggles a loop of virtual_dj_006; an odd count of long presses leaves the loop
        // running and the pressed drawable shown.
        btn_piscis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_piscispressed) {
                    mppiscis = MediaPlayer.create(getActivity(), R.raw.virtual_dj_006);
                    mppiscis.setLooping(true);
                    Button btn_piscis = (Button)  getView().findViewById(R.id.btn_piscis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_piscis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_piscispressed = true;

                    mppiscis.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mppiscis.release();
                        }
                    });
                    mppiscis.start();

                }
                else{
                    Button btn_piscis = (Button)  getView().findViewById(R.id.btn_piscis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_piscis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_piscispressed = false;
                    mppiscis.stop();
                    mppiscis.release();


                }
                return true;
            }
        });

        // Piscis' tap plays virtual_dj_006 once, overlapping any loop or earlier tap still
        // sounding.
        btn_piscis.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_006);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });

        // Tauro's long press toggles virtual_dj_007 with btn_tauropressed as its state.
        btn_tauro.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_tauropressed) {
                    mptauro = MediaPlayer.create(getActivity(), R.raw.virtual_dj_007);
                    mptauro.setLooping(true);
                    Button btn_tauro = (Button)  getView().findViewById(R.id.btn_tauro);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_tauro.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_tauropressed = true;

                    mptauro.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mptauro.release();
                        }
                    });
                    mptauro.start();

                }
                else{
                    Button btn_tauro = (Button)  getView().findViewById(R.id.btn_tauro);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_tauro.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_tauropressed = false;
                    mptauro.stop();
                    mptauro.release();


                }
                return true;
            }
        });
        // Tauro's tap plays virtual_dj_007 once and frees itself on completion.
        btn_tauro.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_007);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });

        // Virgo's long press toggles a loop of virtual_dj_008 in the same order as the others: UI
        // and flag first, then playback.
        btn_virgo.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_virgopressed) {
                    mpvirgo = MediaPlayer.create(getActivity(), R.raw.virtual_dj_008);
                    mpvirgo.setLooping(true);
                    Button btn_virgo = (Button)  getView().findViewById(R.id.btn_virgo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_virgo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_virgopressed = true;

                    mpvirgo.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpvirgo.release();
                        }
                    });
                    mpvirgo.start();

                }
                else{
                    Button btn_virgo = (Button)  getView().findViewById(R.id.btn_virgo);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_virgo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_virgopressed = false;
                    mpvirgo.stop();
                    mpvirgo.release();


                }
                return true;
            }
        });
        // Virgo's tap plays virtual_dj_008 once via the shared mp field.
        btn_virgo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_008);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });
        // Geminis' long press toggles a loop of virtual_dj_009.
        btn_geminis.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_geminispressed) {
                    mpgeminis = MediaPlayer.create(getActivity(), R.raw.virtual_dj_009);
                    mpgeminis.setLooping(true);
                    Button btn_geminis = (Button)  getView().findViewById(R.id.btn_geminis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_geminis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_geminispressed = true;

                    mpgeminis.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpgeminis.release();
                        }
                    });
                    mpgeminis.start();

                }
                else{
                    Button btn_geminis = (Button)  getView().findViewById(R.id.btn_geminis);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_geminis.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_geminispressed = false;
                    mpgeminis.stop();
                    mpgeminis.release();


                }
                return true;
            }
        });
        // Geminis' tap plays virtual_dj_009 once; several loops and taps from different buttons
        // can all sound together, since nothing stops one player when another starts.
        btn_geminis.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_009);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });
        // Acuario's long press toggles a loop of virtual_dj_010 against btn_acuariopressed.
        btn_acuario.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_acuariopressed) {
                    mpacuario = MediaPlayer.create(getActivity(), R.raw.virtual_dj_010);
                    mpacuario.setLooping(true);
                    Button btn_acuario = (Button)  getView().findViewById(R.id.btn_acuario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_acuario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_acuariopressed = true;

                    mpacuario.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpacuario.release();
                        }
                    });
                    mpacuario.start();

                }
                else{
                    Button btn_acuario = (Button)  getView().findViewById(R.id.btn_acuario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_acuario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_acuariopressed = false;
                    mpacuario.stop();
                    mpacuario.release();


                }
                return true;
            }
        });
        // Acuario's tap plays virtual_dj_010 once.
        btn_acuario.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_010);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });
        // Escorpio's long press toggles a loop of virtual_dj_011.
        btn_escorpio.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_escorpiopressed) {
                    mpescorpio = MediaPlayer.create(getActivity(), R.raw.virtual_dj_011);
                    mpescorpio.setLooping(true);
                    Button btn_escorpio = (Button)  getView().findViewById(R.id.btn_escorpio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_escorpio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_escorpiopressed = true;

                    mpescorpio.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpescorpio.release();
                        }
                    });
                    mpescorpio.start();

                }
                else{
                    Button btn_escorpio = (Button)  getView().findViewById(R.id.btn_escorpio);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_escorpio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_escorpiopressed = false;
                    mpescorpio.stop();
                    mpescorpio.release();


                }
                return true;
            }
        });
        // Escorpio's tap plays virtual_dj_011 once.
        btn_escorpio.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_011);
                mp.setOnCompletionListener(new OnCompletionListener() {
                    public void onCompletion(MediaPlayer mp) {
                        mp.release();
                    }
                });

                mp.start();

            }


        });
        // Sagitario's long press toggles a loop of virtual_dj_012, the last of the twelve clip
        // bindings.
        btn_sagitario.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {


                if(!btn_sagitariopressed) {
                    mpsagitario = MediaPlayer.create(getActivity(), R.raw.virtual_dj_012);
                    mpsagitario.setLooping(true);
                    Button btn_sagitario = (Button)  getView().findViewById(R.id.btn_sagitario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
                    btn_sagitario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_sagitariopressed = true;

                    mpsagitario.setOnCompletionListener(new OnCompletionListener() {
                        public void onCompletion(MediaPlayer mp) {
                            mpsagitario.release();
                        }
                    });
                    mpsagitario.start();

                }
                else{
                    Button btn_sagitario = (Button)  getView().findViewById(R.id.btn_sagitario);
                    Drawable top = getResources().getDrawable(R.drawable.boton_default);
                    btn_sagitario.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
                    btn_sagitariopressed = false;
                    mpsagitario.stop();
                    mpsagitario.release();


                }
                return true;
            }
        });
        // Sagitario's tap plays virtual_dj_012 once and frees the player when the clip ends.
        btn_sagitario.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mp = MediaPlayer.create(getActivity(), R.raw.virtual_dj_012);
                mp.setOnCompletionListener(new OnCompletionListener() {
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
        super.onDestroy();
        // The array captures the twelve loop fields as they stand now. A field stays null for a
        // button that was never long-pressed. For example, if only leo and aries were ever looped,
        // ten entries are skipped and two are released. mp is left out because each one-shot frees
        // itself on completion.
        for (MediaPlayer loop : new MediaPlayer[] {mpcapricornio, mpleo, mpcancer, mparies, mplibra,
                mppiscis, mptauro, mpvirgo, mpgeminis, mpescorpio, mpacuario, mpsagitario}) {
            if (loop != null) {
                loop.release();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching here too would add it twice.
        View rootView = inflater.inflate(R.layout.fragment_games, container, false);



        super.onCreate(savedInstanceState);


        // The returned root is what getView() gives back later in onActivityCreated and inside
        // every listener.
        return rootView;

    }
}
