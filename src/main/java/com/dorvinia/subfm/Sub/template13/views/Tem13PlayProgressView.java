/*
 * Mini play bar showing the current program's cover and name, a play/pause button and a progress
 * bar. The constructor registers this view with the player state dispatcher and the playlist
 * manager. It reads the current player state to set the button and the progress poller, and draws
 * the current program once. Player state callbacks are posted to the application's shared handler
 * as StartedStateRunnable, StoppedStateRunnable or ResumedStateRunnable. Program changes update
 * the name, notify an optional ProgramChangeListener and load the radio cover. Registration
 * happens in the constructor, so unregisterListeners must be called when the view is discarded.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvinia.image.loader.core.ImageFetcher;
import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.LizhiFMApplication;
import com.dorvinia.subfm.R;
import com.dorvinia.subfm.audioengine.PlayerStateDispatcher;
import com.dorvinia.subfm.audioengine.PlayerStateListener;
import com.dorvinia.subfm.audioengine.playlist.PlaylistChangeListener;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;
import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.framework.util.PollingTimer;
import com.dorvinia.subfm.model.PlayingProgramData;
import com.dorvinia.subfm.model.Program;
import com.dorvinia.subfm.model.RadioInfo;
import com.dorvinia.subfm.util.DrawableCache;

public class Tem13PlayProgressView extends RelativeLayout implements PlayerStateListener, PlaylistChangeListener {

///---------------------------------------------------------------------------------------------------
/// FIELDS ----------------------------------------------------------------------------------
///---------------------------------------------------------------------------------------------------	

	Context context;
	
	private ImageView coverView;
	private ImageView playPauseButton;
	private TextView programName;
	
	private ProgressBar progressBar;
	private ProgramChangeListener programChangeListener;
	
	/**
	 * A PollingTimer running a ProgressPollTask. It is started with an argument of 10 while the
	 * player is playing and stopped otherwise.
	 */
	PollingTimer seekPoller = new PollingTimer(new ProgressPollTask(this), false);
	
//---------------------------------------------------------------------------------------------------
// CONSTRUCTERS ----------------------------------------------------------------------------------
//---------------------------------------------------------------------------------------------------

	public Tem13PlayProgressView(Context context) {
		this(context, null);
	}
	
	public Tem13PlayProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflate(context, R.layout.sub_tem13_play_progress, this);
		
		coverView = (ImageView) findViewById(R.id.radio_cover);
		playPauseButton = (ImageView) findViewById(R.id.play_pause);
		programName = (TextView) findViewById(R.id.program_name);
		
		progressBar = (ProgressBar) findViewById(R.id.progress_bar);
		
		playPauseButton.setOnClickListener(new PlayPauseClickListener(this));
		
		setOnClickListener(new PlayBarClickListener(this));
		
		PlayerStateDispatcher.getInstance().addListener(this);
		PlaylistManager.addListener(this);
		
		// The state is read only once here. Later changes arrive through onStateChanged.
		int state = AppComponents.getPlayer().getState();
		// states 0, 2 and 3 count as playing
		boolean playing = (state == 3 || state == 2 || state == 0);
		
		setBtnPlayOrPauseState(playing);
		setBtnFwdRwdSeekBarEnabled(playing);
		
		// The first draw passes random as true along with the playlist's current program.
		// programChangeListener can only be set after construction, so it is still null and is not
		// told about this first program.
		onProgramChanged(true, PlaylistManager.getInstance().getRadioId(), PlaylistManager.getInstance().getCurrentProgram());
	}
	
///---------------------------------------------------------------------------------------------------
/// IMPLEMENT INTERFACE OR EXTEND CLASS -----------------------------------------------------
///---------------------------------------------------------------------------------------------------
	final void setBtnFwdRwdSeekBarEnabled(boolean playing) {
        // Polling runs only while playing, so a paused player leaves the progress bar where it
        // was.
        if (playing) {
        	seekPoller.start(10L);
        } else {
        	seekPoller.stop();
        }
    }

    final void setBtnPlayOrPauseState(boolean playing) {
		try {
			// Playing shows the stop drawable and anything else shows the play drawable. An
			// OutOfMemoryError while loading is logged, and the button keeps its previous image.
			if (playing) {
				playPauseButton.setImageDrawable(DrawableCache.getInstance().getDrawable(R.drawable.btn_play_bar_stop, context));
	        } else {
	        	playPauseButton.setImageDrawable(DrawableCache.getInstance().getDrawable(R.drawable.btn_play_bar_play, context));
	        }
		} catch (OutOfMemoryError e) {
			LogUtil.error(e);
		}
    }
    
    private void setRadioCover(long radioId) {
    	// Ids of 0 or less are skipped. A radio missing from storage leaves the previous cover in
    	// place.
    	if(radioId > 0) {
    		RadioInfo radioInfo = AppComponents.getStorage().radioStorage.getRadio(radioId);
    		if(radioInfo != null) {
    			ImageFetcher.getInstance().display(radioInfo.images.cover.url, coverView);
    		}
    	}
    }
    
    /**
     * Undoes the constructor's two registrations and stops the poller.
     */
    public final void unregisterListeners() {
    	PlayerStateDispatcher.getInstance().removeListener(this);
    	PlaylistManager.removeListener(this);
    	seekPoller.stop();
    }

	@Override
	public final void onPlayingDataChanged(PlayingProgramData playingProgramData, boolean playing) {
	}

	@Override
	public final void onPlayerEvent(String method, int type) {
	}

	@Override
	public final void onStateChanged(String method, int result, long flag, boolean seekable) {
		// Results 0 and 2 post the started runnable, 1 and 4 the stopped one, and 3 the resumed
		// one. Other values are ignored. Each runnable is posted rather than run here, so its view
		// work happens on the handler's thread.
		switch (result) {
		case 0:
		case 2:
			LogUtil.info("mediaPlayer state notify playing");
	        LizhiFMApplication.handler.post(new StartedStateRunnable(this));
			break;
		case 1:
		case 4:
			LogUtil.info("mediaPlayer state notify stop");
			LizhiFMApplication.handler.post(new StoppedStateRunnable(this));
			break;
		case 3:
        	LogUtil.info("mediaPlayer state notify playing");
	        LizhiFMApplication.handler.post(new ResumedStateRunnable(this));
	        break;
		default:
			break;
		}
	}

	@Override
	public final void onProgramChanged(boolean random, long radioId, Program programInfo) {
		// The name and the listener are updated first, even for a null program. The cover is
		// loaded from the program's own radioId, not from the radioId argument.
		onProgramUpdated(random, programInfo);
		
		if(programInfo != null) {
			setRadioCover(programInfo.radioId);
		}
	}

	@Override
	public final void onProgramUpdated(boolean random, Program programInfo) {
		// A null program clears the name.
		programName.setText(programInfo != null ? programInfo.name : "");
		if(programChangeListener != null) {
			programChangeListener.onProgramChanged(programInfo);
			LogUtil.debug("XYZ fireProgramChange");
		} else {
			LogUtil.debug("XYZ mProgramChangeListener is null");
		}
	}

	@Override
	public final void onBufferingUpdate(String method, int percent) {
	}
	
	public void setPlayProgress(float progress) {
		// Clamps to the range 0 to 1, then sets progress times 100, truncated. For example, 1.3
		// gives 100, 0.456 gives 45 and -0.2 gives 0.
		progress = Math.min(1.0f, Math.max(0f, progress));
	    progressBar.setProgress((int)(progress * 100));
	}
	
	public void setProgramChangeListener(ProgramChangeListener listener) {
		this.programChangeListener = listener;
	}
	
}
