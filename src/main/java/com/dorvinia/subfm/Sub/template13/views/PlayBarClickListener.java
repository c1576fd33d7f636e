/*
 * Click handler for the play bar that opens the radio info screen for the playlist's radio id,
 * read at the moment of the tap.
 */
package com.dorvinia.subfm.Sub.template13.views;

import android.content.Intent;
import android.view.View;

import com.dorvinia.subfm.Sub.template13.activities.SubTem13RadioInfoActivity;
import com.dorvinia.subfm.audioengine.playlist.PlaylistManager;

/**
 * Opens the playing radio's screen when the play bar is tapped.
 */
final class PlayBarClickListener implements View.OnClickListener {

	final Tem13PlayProgressView owner;

	PlayBarClickListener(Tem13PlayProgressView tem13PlayProgressView) {
		owner = tem13PlayProgressView;
	}

	@Override
	public final void onClick(View v) {
		// The activity reads radio_id with getLongExtra, so the long from getRadioId arrives
		// unchanged. Before any setProgram, it is 0.
		owner.context.startActivity(new Intent(owner.context, SubTem13RadioInfoActivity.class)
				.putExtra("radio_id", PlaylistManager.getInstance().getRadioId()));
	}

}
