/*
 * Button that shows and toggles the download of one program. setProgram looks up the program's
 * download in the download manager and either hands it to setDownload or shows the start icon.
 * setDownload seeds the single-slot progress state and draws the matching state; for state 2 it
 * starts a DownloadProgressTask that polls the download service every second and calls
 * updateState. A click pauses or resumes an existing download through the remote service, or opens
 * the download dialog when no download exists. Pending polls are removed on detach and whenever a
 * new download is set.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.content.Context;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvinia.subfm.AppComponents;
import com.dorvinia.subfm.R;
import com.dorvinia.subfm.activities.BaseActivity;
import com.dorvinia.subfm.framework.util.LogUtil;
import com.dorvinia.subfm.model.Download;
import com.dorvinia.subfm.model.Program;
import com.dorvinia.subfm.service.download.IDownloadService;
import com.dorvinia.subfm.util.DownloadDialogs;
import com.dorvinia.subfm.util.DownloadServiceHolder;
import com.dorvinia.subfm.util.file.StoragePaths;

public class Tem13DownloadBtn extends FrameLayout implements OnClickListener {

	/**
	 * Package-visible because DownloadProgressTask reads them to choose the id to match, checking
	 * program before download. onClick checks them the other way round: download first, then a
	 * lookup by program id.
	 */
	Download download;
	Program program;
	
	private TextView statusText;
	private ImageView iconView;
	
	/**
	 * The last percentage passed to updateState, returned by getProgress. It is 0 after setProgram
	 * finds no download.
	 */
	private int progress;
	private View shadowView;
	/**
	 * There is one task per button, so a single removeCallbacks call cancels the first post and
	 * every delayed re-post.
	 */
	private DownloadProgressTask progressTask = new DownloadProgressTask(this);
	/**
	 * Shared with progressTask. The service writes into its arrays, and only index 0 is read.
	 */
	DownloadProgress progressState = new DownloadProgress();
	DownloadViewsRender downloadViewsRender;
	
	public Tem13DownloadBtn(Context context) {
		this(context, null);
	}
	
	public Tem13DownloadBtn(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		inflate(context, R.layout.sub_tem13_download_btn, this);
		statusText = (TextView) findViewById(R.id.download_status);
		iconView = (ImageView) findViewById(R.id.download_icon);
		
		shadowView = new View(getContext());
		shadowView.setClickable(false);
		shadowView.setFocusable(false);
		shadowView.setBackgroundResource(R.drawable.bg_list_play_btn_press_shadow);
		
		setOnClickListener(this);
	}
	
	// states 1 and 2 show the progress, 4 is paused, 8 is complete
	public final void updateState(int state, int progress) {
		// Progress is stored for every state, including unknown ones where nothing is redrawn.
		// State 4 recolours the current text without changing it, so callers set the text first.
		this.progress = progress;
		switch (state) {
		case 1:
		case 2:
			statusText.setText(progress + "%");
			statusText.setTextColor(getResources().getColor(R.color.button_text_download_downloading));
			statusText.setVisibility(View.VISIBLE);
			iconView.setImageDrawable(null);
			break;
		case 4:
			statusText.setTextColor(getResources().getColor(R.color.button_text_download_paused));
			statusText.setVisibility(View.VISIBLE);
			iconView.setImageResource(R.drawable.icon_right_action_button_download_start);
			break;
		case 8:
			iconView.setImageResource(R.drawable.icon_right_action_button_download_complete);
			statusText.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	public int getProgress() {
		return this.progress;
	}
	
	@Override
	public void onClick(View v) {
		try {
			Download download = this.download;
			// A download already set is used as is. Otherwise the manager is asked by program id.
			// If neither yields one, the dialog opens and the click ends there.
			if(download == null && program != null) {
				download = AppComponents.getStorage().downloadManager.getDownload(program.id);
			}
			
			if(download == null) {
				DownloadDialogs.showDownloadDialog((BaseActivity) getContext(), program);
				return;
			}
			
			IDownloadService service = DownloadServiceHolder.getService();
			// With no connected service, the click only asks for binding and changes no download
			// state.
			if(service == null) {
				AppComponents.getStorage().downloadManager.bindService();
			} else {
				// States 1 and 2 become 4 and are paused. State 4 becomes 1 and is started with
				// the path download dir + programId + ".prop"; id 42 gives "<dir>42.prop". Other
				// states, such as 8, are left alone, but the download is still saved and the
				// service refreshed.
				switch (download.state) {
				case 1:
				case 2:
					download.state = 4;
					service.pause(download);
					break;
					
				case 4:
					download.state = 1;
					service.start(download, StoragePaths.getDownloadDir()
								+ download.programId
								+ ".prop");
					break;
				}

				AppComponents.getStorage().downloadManager.save(download);
				
				// After saving, a paused download is also marked paused in the service by program
				// id.
				if(4 == download.state) {
					service.setPaused(download.programId, true);
				}
				
				service.refresh();
			}
			
		} catch (RemoteException e) {
			// A RemoteException from any service call is logged. A state already changed on the
			// object stays changed in memory, while the save may not have run.
			LogUtil.error(e);
		}
	}
	
	@Override
	protected void onDetachedFromWindow() {
		// Stops polling so the task does not keep posting onto a view that is no longer attached.
		removeCallbacks(progressTask);
		super.onDetachedFromWindow();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
	
	/**
	 * download must not be null. This resets the single-slot progress state and the run count,
	 * then draws by state. Only state 2 starts polling.
	 */
	public void setDownload(Download download) {
		this.download = download;
		removeCallbacks(progressTask);
		// Seeded from the download's stored sizes, so the state 1 draw and the first poll have
		// values before the service answers.
		progressState.ids[0] = download.programId;
		progressState.currentSizes[0] = download.downloadedSize;
		progressState.totalSizes[0] = download.totalSize;
		progressState.speeds[0] = 0f;
		progressState.running[0] = false;
		// Reset so the next poll updates the view on its first run without checking the id.
		progressTask.runCount = 0;
		int progress = 0;
		switch (download.state) {
		// State 1 is drawn as state 2 with the computed percentage; 250 of 1000 gives 25. A zero
		// total gives 0.
		case 1:{
			if(progressState.totalSizes[0] != 0){
				progress = (int) (progressState.currentSizes[0] * 100L / progressState.totalSizes[0]);	
			} else {
				progress = 0;
			}
			updateState(2, progress);
			statusText.setText(progress + "%");
			break;
		}
		case 2:{
			// Only state 2 polls. The first run happens on a later pass of the message queue, not
			// inside this call.
			post(progressTask);
			break;
		}
		case 4:{
			// With a zero total, progress stays 0 and the previous text remains, recoloured by
			// updateState.
			if(download.totalSize != 0){
				progress = (int) (download.downloadedSize * 100L / download.totalSize);	
				statusText.setText(progress + "%");
			}
			updateState(4, progress);
			break;
		}
		case 8:
			updateState(8, 100);
			break;
			
		default:
			break;
		}
	}
	
	public void setDownloadViewsRender(DownloadViewsRender render){
		this.downloadViewsRender = render;
	}
	
	public void setProgram(Program program) {
		this.program = program;
		// A null program changes nothing, so the previous download and display remain.
		if(this.program != null) {
			Download download = AppComponents.getStorage().downloadManager.getDownload(this.program.id);
			if(download != null) {
				setDownload(download);
			} else {
				// Cleared so a later click looks the download up again by program id.
				this.download = null;
				progress = 0;
				statusText.setText("");
				iconView.setVisibility(View.VISIBLE);
				iconView.setImageResource(R.drawable.icon_right_action_button_download_start);
			}
		}
	}
	
	public void setShadowPressed(boolean pressed) {
		if(pressed) {
			shadowView.setBackgroundResource(R.drawable.bg_list_play_btn_press_shadow_pressed);
		}else {
			shadowView.setBackgroundResource(R.drawable.bg_list_play_btn_press_shadow);
		}
	}

}
