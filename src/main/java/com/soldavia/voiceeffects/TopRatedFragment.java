/*
 * Runs a screen with three record-and-play slots. Each slot pairs a start and stop button, which
 * drive a MediaRecorder that writes the microphone to a fixed file on external storage, with a pad
 * button that plays that file back. A long press on a pad toggles a looping MediaPlayer, and a tap
 * plays the file once through a SoundPool shared by the three pads, at the rate set by the speed
 * bar. Per-slot flags in fields (recording running, take exists, loop running) gate the pads and
 * are reapplied to the views in onActivityCreated. A volume bar writes straight to the music
 * stream, and onDestroy releases the players, recorders and pool.
 */
package com.soldavia.voiceeffects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import soldavia.voiceeffects.R;

import java.io.IOException;

public class TopRatedFragment extends Fragment {
	
	/**
	 * Static holder whose field is set to this fragment in onCreate and stays null until an
	 * instance is created.
	 */
	public static final class Config
	{
	  static TopRatedFragment context = null;
	}
	
	
	/**
	 * The capricornio, leo and cancer flags are set by this class; each is true while that pad's
	 * looping MediaPlayer runs, and it picks the pressed drawable when the view is rebuilt.
	 */
	boolean btn_capricorniopressed = false;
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
	public TextView txtText;
	
	/**
	 * Playback rate for pad taps, taken as speed bar progress divided by 100; it holds 0.0 until
	 * the bar first reports a change.
	 */
	public float velocidad;
	private MediaPlayer myPlayer;
	private MediaPlayer myPlayer2;
	private MediaPlayer myPlayer3;
	/**
	 * Each path is assigned by its slot's start method. The pads only read it once the matching
	 * existegrabacion flag is true, which needs a stop click, and the stop button is only enabled
	 * after a start succeeded.
	 */
	private String outputFile = null;
	private String outputFile2 = null;
	private String outputFile3 = null;
	private Button startBtn;
	private Button stopBtn;
	private Button startBtn2;
	private Button stopBtn2;
	private Button startBtn3;
	private Button stopBtn3;
	
	/**
	 * start, start2 and start3 make a new recorder each time. stop, a failed start, or onDestroy
	 * releases it, and the released object stays referenced here.
	 */
	public MediaRecorder myRecorder;
	public MediaRecorder myRecorder2;
	public MediaRecorder myRecorder3;
	public Toast toast;
	
	/**
	 * True only between a successful start and the next stop of that slot; while true, that slot's
	 * pad ignores taps and long presses.
	 */
	public boolean estagrabandomediarecorder = false;
	public boolean estagrabandomediarecorder2 = false;
	public boolean estagrabandomediarecorder3 = false;
	
	/**
	 * Set by the stop button's click even when stop threw, and not cleared anywhere in this class,
	 * so the pad stays usable after the first stop.
	 */
	public boolean existegrabacion1 = false;
	public boolean existegrabacion2 = false;
	public boolean existegrabacion3 = false;
	
	MediaPlayer mp,mpacuario,mpcapricornio,mplibra,mppiscis,mptauro,mpvirgo,mpgeminis,mpcancer,mparies,mpleo,mpescorpio,mpsagitario;
	
	/**
	 * Created by the first pad tap and shared by all three pads; my_sound holds the id of the
	 * sample loaded most recently by any pad.
	 */
	private SoundPool soundPool;
	private int my_sound;
	boolean loaded = false;
	
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets other classes reach this fragment through Config.context
		Config.context = this;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
	    super.onActivityCreated(savedInstanceState);
	    

		// getView is non-null here because this callback runs after onCreateView has returned the
		// inflated layout.
		Button btn_capricornio = (Button) getView().findViewById(R.id.btn_capricornio);
		Button btn_leo = (Button) getView().findViewById(R.id.btn_leo);
		Button btn_cancer = (Button) getView().findViewById(R.id.btn_cancer);
		
		Button btn_aries = (Button) getView().findViewById(R.id.btn_aries);
		Button btn_libra = (Button) getView().findViewById(R.id.btn_libra);
		Button btn_piscis = (Button) getView().findViewById(R.id.btn_piscis);
		Button btn_tauro = (Button) getView().findViewById(R.id.btn_tauro);
		Button btn_virgo = (Button) getView().findViewById(R.id.btn_virgo);
		Button btn_geminis = (Button) getView().findViewById(R.id.btn_geminis);
		txtText = (TextView) getView().findViewById(R.id.textView1);
		
		// Declared final so the volume listener below can capture it.
		final AudioManager audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
	    int curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
	     
	    SeekBar VolControl = (SeekBar) getView().findViewById(R.id.volbar);
	    // The bar's max is the stream's max index, so progress maps one to one onto volume: on a
	    // stream with max 15, progress 7 sets index 7.
	    VolControl.setMax(maxVolume);
	    VolControl.setProgress(curVolume);
	    
	    VolControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {	}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Flags of 0 set the volume without showing the system volume panel or playing a
				// feedback sound.
				audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,progress,0);
			}
		});
	    
	    SeekBar  speedC = (SeekBar) getView().findViewById(R.id.speedbar);
	    speedC.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// Progress 150 gives 1.5 and 100 gives normal speed. The value is read when a
				// tapped sample finishes loading, so a change affects the next tap, not a stream
				// already playing.
				velocidad = progress /100f;
			}
		});
	    

	    
	    
		
		startBtn = (Button) getView().findViewById(R.id.start);
		stopBtn = (Button) getView().findViewById(R.id.stop);
		startBtn2 = (Button) getView().findViewById(R.id.start2);
		stopBtn2 = (Button) getView().findViewById(R.id.stop2);
		startBtn3 = (Button) getView().findViewById(R.id.start3);
		stopBtn3 = (Button) getView().findViewById(R.id.stop3);
		
		// Fields outlive the view, so the enabled state of each slot's start and stop buttons is
		// rebuilt from its recording flag.
		if (estagrabandomediarecorder == true)  {
	    	startBtn.setEnabled(false);
			stopBtn.setEnabled(true);
	      }
	    else {
	      startBtn.setEnabled(true);
		  stopBtn.setEnabled(false);
	    }
	    
	    // Restores the pressed drawable for a pad whose loop was marked running before the view
	    // was rebuilt.
	    if (btn_capricorniopressed == true) {
	    	Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
			btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
	    }
	    
	    if (estagrabandomediarecorder2 == true) {
	    	startBtn2.setEnabled(false);
			stopBtn2.setEnabled(true);
	    }
	    else {
	    	startBtn2.setEnabled(true);
			stopBtn2.setEnabled(false);
		}
	    
	    if (btn_leopressed == true) {
	    	Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
			btn_leo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
	    }
	    
	    
	    if (estagrabandomediarecorder3 == true) {
	    	startBtn3.setEnabled(false);
			stopBtn3.setEnabled(true);
	    }
	    else {
	    	startBtn3.setEnabled(true);
			stopBtn3.setEnabled(false);
		}
	    
	    if (btn_cancerpressed == true) {
	    	Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
			btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
	    }
	    
	    startBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				start(v);		
			}
		}); 
	    
		
		stopBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop(v);	
				// Marks the take as present after stop returns, including when stop caught an
				// exception internally.
				existegrabacion1 = true;
			}
		}); 
		    
		startBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				start2(v);
			
			}
		}); 
		    
		stopBtn2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop2(v);	
				existegrabacion2 = true;
			}
		}); 
		
		startBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				start3(v);
			
			}
		}); 
		    
		stopBtn3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				stop3(v);	
				existegrabacion3 = true;
			}
		}); 
		
	    
	    btn_capricornio.setOnLongClickListener(new View.OnLongClickListener() {
	        @Override
	        public boolean onLongClick(View v) {
	        	// The pad responds only when its slot is not recording and a take has been stopped
	        	// at least once.
	        	if (estagrabandomediarecorder == false && existegrabacion1 == true ) {
		        	if (btn_capricorniopressed == false) {
		        		 try {
		        			 // Recording is blocked while the loop plays, so the file being played
		        			 // is not rewritten underneath it.
		        			 startBtn.setEnabled(false);
		        			  mpcapricornio = new MediaPlayer();
		        			  mpcapricornio.setDataSource(outputFile);
			        		  // prepare is synchronous and throws if the file is missing or
			        		  // unreadable. That lands in the catch, which releases the player
			        		  // before the pressed state is set.
			        		  mpcapricornio.prepare();
			        		  mpcapricornio.setLooping(true);
			        		  mpcapricornio.start();
			        	     } catch (Exception e) {
			        	      e.printStackTrace();
			        	      // A take that can't be opened leaves the pad idle and recording allowed.
			        	      mpcapricornio.release();
			        	      startBtn.setEnabled(true);
			        	      return true;
			        	     }
			        		
		        		Button btn_capricornio = (Button) getView().findViewById(R.id.btn_capricornio);
		        		Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
		    			btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		    			btn_capricorniopressed = true;
		    			// With looping on, playback does not reach completion, so this release
		    			// only runs if looping ends.
		    			mpcapricornio.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
		    				public void onCompletion(MediaPlayer mp) {
		    				    mpcapricornio.release();
		    				    }
		    				});
		    			mpcapricornio.start();
		        		}
		        		else {
		        			// Second long press: the loop was running, so the pad and start button
		        			// return to idle before the player is stopped.
		        			Button btn_capricornio = (Button) getView().findViewById(R.id.btn_capricornio);
		            		Drawable top = getResources().getDrawable(R.drawable.botonrecord_default);
		        			btn_capricornio.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		        			btn_capricorniopressed = false;
		        			startBtn.setEnabled(true);
		        			
		        			  // Wrapped because stop throws if the player has left the started
		        			  // state, e.g. after a playback error.
		        			  try {
		        				 mpcapricornio.stop();
		        				 mpcapricornio.release();
		        	        	 } catch (Exception e) {
		        	                e.printStackTrace();
		        	             }
		        	            
		        			
		        		}
	        	
	        	}
	            // Returning true consumes the long press, so the pad's click listener does not
	            // also fire for the same touch.
	            return true;
	        }
	    });
	    
	    // A tap plays the take once through the fragment's SoundPool, made on the first tap. load is
	    // asynchronous, so play can only be issued from the load-complete listener. Each tap
	    // unloads the previous sample, which lets a stream that plays it finish, and replaces
	    // my_sound.
	    btn_capricornio.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View view) {
		    	if (estagrabandomediarecorder == false && existegrabacion1 == true ) {
		    	try {
                    if (soundPool == null) {
                    	// Up to 10 streams can play at once on the music stream; the last argument
                    	// is the sample-rate converter quality, 0 here.
                    	soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
                    }
                    // The pool and my_sound are shared, so a tap on one pad unloads the sample
                    // last loaded by whichever pad was tapped before.
                    soundPool.unload(my_sound);
                    // Same fixed path that start records to, so the tap plays slot 1's latest
                    // take.
                    my_sound = soundPool.load(Environment.getExternalStorageDirectory().getAbsolutePath() + "/virtualdj.mp3", 1);
                    // Each tap installs a new listener that replaces the previous one on the
                    // shared pool.
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				        @Override
				        public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
				            loaded = true;
				            if (loaded) {	                	
	                            // Plays at 0.9 volume on both channels with priority 1, loop 0
	                            // (play once) and rate velocidad, using the id stored in my_sound
	                            // rather than the callback's sampleId.
	                            soundPool.play(my_sound, 0.9f, 0.9f, 1, 0, velocidad);
				            }
				        }
                    });
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
		    }
		    }
		} );
		
	    
	    // Slot 2 long press: same toggle as the capricornio pad, using mpleo, outputFile2 and
	    // startBtn2.
	    btn_leo.setOnLongClickListener(new View.OnLongClickListener() {
	        @Override
	        public boolean onLongClick(View v) {
	        	 if (estagrabandomediarecorder2 == false && existegrabacion2 == true)  {
		        	if (btn_leopressed == false) {
		        		 try {
		        			 startBtn2.setEnabled(false);
		        			 mpleo = new MediaPlayer();
		        			 mpleo.setDataSource(outputFile2);
		        			 mpleo.prepare();
		        			 mpleo.setLooping(true);
		        			 mpleo.start();
			        	     } catch (Exception e) {
			        	      e.printStackTrace();
			        	      // A take that can't be opened leaves the pad idle and recording allowed.
			        	      mpleo.release();
			        	      startBtn2.setEnabled(true);
			        	      return true;
			        	     }
		        		 	Button btn_leo = (Button) getView().findViewById(R.id.btn_leo);
		    				Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
		    				btn_leo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		    				btn_leopressed = true;
				   			mpleo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				   				public void onCompletion(MediaPlayer mp) {
				   				    
				   					// mp here is the same object as mpleo, passed in by the
				   					// callback.
				   					mp.release();
	
				   				    }
				   				});
				   			mpleo.start();
		        		}
		        		else {
		        			Button btn_leo = (Button) getView().findViewById(R.id.btn_leo);
		    				Drawable top = getResources().getDrawable(R.drawable.botonrecord_default);
		    				btn_leo.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		    				startBtn2.setEnabled(true);
		    				btn_leopressed = false;
		    				try {
		           			 mpleo.stop();
		           			 mpleo.release();
			        	    } catch (Exception e) {
			        	         e.printStackTrace();
			        	    }
		        		}
	        	 }

	            return true;
	        }
	    });
	    
	    // Slot 2 tap: loads the file start2 writes and plays it through the shared pool as the
	    // capricornio tap does.
	    btn_leo.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View view) {
		    	if (estagrabandomediarecorder2 == false && existegrabacion2 == true){
			    	try {
	                    if (soundPool == null) {
	                    	soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
	                    }
	                    soundPool.unload(my_sound);
	                    my_sound = soundPool.load(Environment.getExternalStorageDirectory().getAbsolutePath() + "/virtualdj2.mp3", 1);
	                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
					        @Override
					        public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
					            loaded = true;
					            if (loaded) {	                	
		                            soundPool.play(my_sound, 0.9f, 0.9f, 1, 0, velocidad);
					            }
					        }
	                    });
	                    
	                } catch (Exception e) {
	                    e.printStackTrace();
	                }
		    	}
		    	    
		    }
		} );
	    
	    
	    // Slot 3 long press: same toggle as the capricornio pad, using mpcancer, outputFile3 and
	    // startBtn3.
	    btn_cancer.setOnLongClickListener(new View.OnLongClickListener() {
	        @Override
	        public boolean onLongClick(View v) {
	        	if (estagrabandomediarecorder3 == false && existegrabacion3 == true) {
		        	if (btn_cancerpressed == false) {
		        		 try {
		        			 startBtn3.setEnabled(false);
			        		  mpcancer = new MediaPlayer();
			        		  mpcancer.setDataSource(outputFile3);
				        	  mpcancer.prepare();
				        	  mpcancer.setLooping(true);
				        	  mpcancer.start();
			        	     } catch (Exception e) {
			        	      e.printStackTrace();
			        	      // A take that can't be opened leaves the pad idle and recording allowed.
			        	      mpcancer.release();
			        	      startBtn3.setEnabled(true);
			        	      return true;
			        	     }
		        		
		        		Button btn_cancer = (Button) getView().findViewById(R.id.btn_cancer);
		    				Drawable top = getResources().getDrawable(R.drawable.boton_pressed);
		    				btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		    				btn_cancerpressed = true;
		    				mpcancer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

				   				public void onCompletion(MediaPlayer mp) {
				   				    
				   					mpcancer.release();
	
				   				    }
				   				});
				   			mpcancer.start();
		        		}
		        		else {
		        			Button btn_cancer = (Button) getView().findViewById(R.id.btn_cancer);
		    				Drawable top = getResources().getDrawable(R.drawable.botonrecord_default);
		    				btn_cancer.setCompoundDrawablesWithIntrinsicBounds(null, top, null, null);
		    				btn_cancerpressed = false;
		    				startBtn3.setEnabled(true);
		    				try {
		          			 mpcancer.stop();
		          			 mpcancer.release();
			        	    } catch (Exception e) {
			        	         e.printStackTrace();
			        	    }
		        		}
	        	}

	            return true;
	        }
	    });
	    
	    // Slot 3 tap: loads the file start3 writes and plays it through the shared pool.
	    btn_cancer.setOnClickListener(new View.OnClickListener() {
		    public void onClick(View view) {
		    	
		    	// This if has no braces and governs the whole try statement that follows.
		    	if (estagrabandomediarecorder3 == false && existegrabacion3 == true)
		    	try {
                    if (soundPool == null) {
                    	soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
                    }
                    soundPool.unload(my_sound);
                    my_sound = soundPool.load(Environment.getExternalStorageDirectory().getAbsolutePath() + "/virtualdj3.mp3", 1);
                    soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
				        @Override
				        public void onLoadComplete(SoundPool soundPool, int sampleId,int status) {
				            loaded = true;
				            if (loaded) {	                	
	                            soundPool.play(my_sound, 0.9f, 0.9f, 1, 0, velocidad);
				            }
				        }
                    });
                    
                } catch (Exception e) {
                    e.printStackTrace();
                }
			}
		} );
		   
	    
    }
	
	/**
	 * Starts recording slot 1 into its fixed file, overwriting any earlier take. The buttons and
	 * flag change only if the recorder starts.
	 */
	public void start(View view) {
		
		outputFile= Environment.getExternalStorageDirectory().getAbsolutePath() + "/virtualdj.mp3";	
		
		// From API level 10 (GINGERBREAD_MR1) it records AAC at 44100 Hz and 96000 bit/s. Below
		// that it records AMR-NB at 8000 Hz and 12200 bit/s. Both use an MPEG-4 container whatever
		// the file's extension.
		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.GINGERBREAD_MR1){ 
			 myRecorder = new MediaRecorder();
			 // MediaRecorder needs the audio source before the output format, and the format
			 // before the encoder; a different order throws IllegalStateException.
			 myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
				
			 myRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			 myRecorder.setAudioSamplingRate(44100);
			 myRecorder.setAudioEncodingBitRate(96000);
			 myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}else{
			myRecorder = new MediaRecorder();
			myRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			myRecorder.setAudioSamplingRate(8000);
			myRecorder.setAudioEncodingBitRate(12200);
			myRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			myRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		}
		
		
		// The output file has to be set after the format and before prepare.
		myRecorder.setOutputFile(outputFile);

		// A recorder that fails to prepare or start is released, and the slot stays idle.
		try {
			myRecorder.prepare();
			myRecorder.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			myRecorder.release();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			myRecorder.release();
			return;
		}

		// Reached only after start succeeded, so a failed start leaves the stop button disabled
		// and the slot's recording flag false.
		startBtn.setEnabled(false);
		stopBtn.setEnabled(true);
		estagrabandomediarecorder = true;
	}
	
	/**
	 * The buttons and flag are reset before calling stop, so the UI returns to idle even when stop
	 * throws. MediaRecorder.stop throws a RuntimeException when stopped right after start with no
	 * data captured; IllegalStateException is caught first as its subclass. The recorder is then
	 * released, and the next start makes a new one.
	 */
	public void stop(View view) {
		try {
			startBtn.setEnabled(true);
			stopBtn.setEnabled(false);
			estagrabandomediarecorder = false;
			myRecorder.stop();
		}catch (IllegalStateException e) {
		   e.printStackTrace();
		} catch (RuntimeException e) {
		   e.printStackTrace();
		}
		myRecorder.release();
	}
	
	/**
	 * Slot 2 twin of start: records to virtualdj2.mp3 with the same settings and failure handling,
	 * using myRecorder2 and the second button pair.
	 */
	public void start2(View view) {
		
		outputFile2= Environment.getExternalStorageDirectory().getAbsolutePath() + "/virtualdj2.mp3";	
		
		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.GINGERBREAD_MR1){ 
			 myRecorder2 = new MediaRecorder();
			 myRecorder2.setAudioSource(MediaRecorder.AudioSource.MIC);
				
			 myRecorder2.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			 myRecorder2.setAudioSamplingRate(44100);
			 myRecorder2.setAudioEncodingBitRate(96000);
			 myRecorder2.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}else{
			myRecorder2 = new MediaRecorder();
			myRecorder2.setAudioSource(MediaRecorder.AudioSource.MIC);
			myRecorder2.setAudioSamplingRate(8000);
			myRecorder2.setAudioEncodingBitRate(12200);
			myRecorder2.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			myRecorder2.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		}
		
		
		myRecorder2.setOutputFile(outputFile2);

		try {
			myRecorder2.prepare();
			myRecorder2.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			myRecorder2.release();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			myRecorder2.release();
			return;
		}

		startBtn2.setEnabled(false);
		stopBtn2.setEnabled(true);
		estagrabandomediarecorder2 = true;
	}
	
	/**
	 * Slot 2 twin of stop: resets the UI and flag before stopping, and always releases
	 * myRecorder2.
	 */
	public void stop2(View view) {
		try {
			startBtn2.setEnabled(true);
			stopBtn2.setEnabled(false);
			estagrabandomediarecorder2 = false;
			myRecorder2.stop();
		}catch (IllegalStateException e) {
		   e.printStackTrace();
		} catch (RuntimeException e) {
		   e.printStackTrace();
		}
		myRecorder2.release();
	}
	
	
	/**
	 * Slot 3 twin of start, writing virtualdj3.mp3 through myRecorder3 and the third button pair.
	 */
	public void start3(View view) {
		
		outputFile3= Environment.getExternalStorageDirectory().getAbsolutePath() + "/virtualdj3.mp3";	
		
		if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.GINGERBREAD_MR1){ 
			 myRecorder3 = new MediaRecorder();
			 myRecorder3.setAudioSource(MediaRecorder.AudioSource.MIC);
				
			 myRecorder3.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			 myRecorder3.setAudioSamplingRate(44100);
			 myRecorder3.setAudioEncodingBitRate(96000);
			 myRecorder3.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		}else{
			myRecorder3 = new MediaRecorder();
			myRecorder3.setAudioSource(MediaRecorder.AudioSource.MIC);
			myRecorder3.setAudioSamplingRate(8000);
			myRecorder3.setAudioEncodingBitRate(12200);
			myRecorder3.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			myRecorder3.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		}
		
		
		myRecorder3.setOutputFile(outputFile3);

		try {
			myRecorder3.prepare();
			myRecorder3.start();
		} catch (IllegalStateException e) {
			e.printStackTrace();
			myRecorder3.release();
			return;
		} catch (IOException e) {
			e.printStackTrace();
			myRecorder3.release();
			return;
		}

		startBtn3.setEnabled(false);
		stopBtn3.setEnabled(true);
		estagrabandomediarecorder3 = true;
	}
	
	/**
	 * Slot 3 twin of stop: resets the UI and flag before stopping, and always releases
	 * myRecorder3.
	 */
	public void stop3(View view) {
		try {
			startBtn3.setEnabled(true);
			stopBtn3.setEnabled(false);
			estagrabandomediarecorder3 = false;
			myRecorder3.stop();
		}catch (IllegalStateException e) {
		   e.printStackTrace();
		} catch (RuntimeException e) {
		   e.printStackTrace();
		}
		myRecorder3.release();
	}
	
	
	/**
	 * Loops, the tap pool and a running recording outlive the page's view, so they are released
	 * with the fragment. Releasing twice does no harm.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// A null entry means that pad was never long-pressed.
		for (MediaPlayer loop : new MediaPlayer[] {mpcapricornio, mpleo, mpcancer}) {
			if (loop != null) {
				loop.release();
			}
		}
		// A null entry means that slot never started recording.
		for (MediaRecorder recorder : new MediaRecorder[] {myRecorder, myRecorder2, myRecorder3}) {
			if (recorder != null) {
				recorder.release();
			}
		}
		if (soundPool != null) {
			soundPool.release();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.fragment_top_rated, container, false);
		return rootView;
	}
}
