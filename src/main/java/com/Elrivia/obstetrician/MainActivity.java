package com.Elrivia.obstetrician;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Main menu: opens the questions of raw/texto in order (Base) or at random (random), sending the
 * four extras that both screens read.
 */
public class MainActivity extends Activity
    implements View.OnClickListener {
	// raw/texto holds 28 question/answer pairs, 56 lines, the last question on line 54.
	static final int LINEAS = 56;
	/**
	 * Clicks on the two buttons are the only way to open Base or random from this menu.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		findViewById(R.id.orden).setOnClickListener(this);
		findViewById(R.id.azar).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent i;
		switch (v.getId()) {
		case R.id.orden:
			// Base adds 2 to param2, so Next stops on the last question, line LINEAS-2.
			i = new Intent(this, Base.class).putExtra("param2", LINEAS - 4);
			break;
		case R.id.azar:
			// random draws even lines below param2, so every question of the file can come up.
			i = new Intent(this, random.class).putExtra("param2", LINEAS);
			break;
		default:
			// A click from any other view starts nothing.
			return;
		}
		// Both screens get all four extras. param4 must stay 0: another code makes Base read no
		// file at all.
		i.putExtra("param1", 0);
		i.putExtra("param3", getString(R.string.titulo));
		i.putExtra("param4", 0);
		startActivity(i);
	}
}
