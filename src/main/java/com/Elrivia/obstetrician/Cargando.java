/*
 * Shows a splash screen whose progress bar fills in ten random-length steps, then opens
 * MainActivity. onCreate only starts loadPage: onPreExecute builds the bar on the UI thread,
 * doInBackground steps it from 1 to 10, and onPostExecute hands over to the main screen.
 */
package com.Elrivia.obstetrician;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ProgressBar;

public class Cargando  extends Activity
		implements View.OnClickListener {
            ProgressBar pb;
    		int indice=0;
		@SuppressLint("ResourceAsColor")
	@Override
	 public void onCreate(Bundle icicle) {
 	 super.onCreate(icicle);
 	new loadPage().execute(null,null,null);// aqui inicia la barra de carga
           } 
	
		public void onClick(View v) {
		}
	public class loadPage extends AsyncTask<String,Integer,Void> 
	{
	String urlFilename="DatabaseName";
	String saveFilename="Temp";
	protected void onPreExecute() 
		{
			super.onPreExecute();
	 setContentView(R.layout.splash);
	 pb=(ProgressBar) findViewById(R.id.bar);
    // All four corners get a 5-pixel radius; the ClipDrawable reveals the shape from the left in
    // proportion to progress.
    float[] roundedCorner = new float[] { 5, 5, 5, 5, 5, 5, 5, 5 };
    ShapeDrawable mDrawable = new ShapeDrawable(new RoundRectShape(roundedCorner, null, null));
    mDrawable.getPaint().setColor(Color.parseColor("#8000ff"));
    ClipDrawable mProgressDrawable;
    mProgressDrawable = new ClipDrawable(mDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL);
    pb.setProgressDrawable(mProgressDrawable);
    pb.setBackgroundDrawable(getResources().getDrawable(android.R.drawable.progress_horizontal));
    pb.setMax(10);
		}
		protected void onProgressUpdate(Integer... values)
		{
			super.onProgressUpdate(values);
			indice++;
		}
				@Override
		protected Void doInBackground(String... params) 
			{
		for (int i=1; i<=10; i++)
			{
	    	try
		      {
	    	pb.setProgress(i);
            // Each step waits 0 to 7 times 80 ms, so the whole sequence lasts at most 10 * 560 =
            // 5600 ms.
            int espera=indice=(int)(Math.random()*8);
	    	Thread.sleep(espera*80);
	    	publishProgress(0);
		       }
			     catch (Exception e) 
			     {
			    	 // An exception ends the loop early, but returning still leads to
			    	 // onPostExecute, so the main screen opens anyway.
			    	 return null;
			     }
			}
			return null;
	  }
	protected void onPostExecute(Void result)  
	{
	Intent i = new Intent(Cargando.this, MainActivity.class);
	i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	startActivity(i);
	// Finishing after startActivity keeps the splash out of the back stack.
	finish();
	}
	}
	}
